package GallaRa;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The Update and Delete operations: PUT with the body of the written columns, or DELETE, on
 * <resource>/{id}, the id being the Id of the cursor's input row; the record is one affected row.
 */
public class RecordModifier implements Initializable {

    @Override
    public void initialize(RequestContext context, RequestInfo requestInfo, ServiceContext serviceContext) throws DataException {
        RecordCursor cursor = serviceContext.getCursor();
        Resource res = ConfigParser.getResource(context, requestInfo.getStatement().getTableName(), true);
        String id = cursor.getColumnValue("Id");
        // URLEncoder encodes a space as "+", which a URL path reads literally. So "a b" becomes
        // "a%20b".
        String url = CustomFieldHelper.getBaseUrl(context) + res.getProperty("other:resourceName") + "/" + URLEncoder.encode(id, StandardCharsets.UTF_8).replace("+", "%20");
        HttpTask task = new HttpTask(CustomFieldHelper.createRequest(context, url), null);
        boolean delete = requestInfo.getStatement().getType() == StatementType.DELETE;
        // DELETE sends no body.
        if (!delete) {
            task.setBody(CustomFieldHelper.createResourceQuery(requestInfo, res, cursor).buildJsonBody(context));
        }
        task.execute(delete ? "DELETE" : "PUT");
        // The record always reports the id and one affected row once execute returns.
        cursor.setColumnValue("Id", id);
        cursor.setColumnValue("@affectedrows", "1");
        cursor.moveNext();
    }
}
