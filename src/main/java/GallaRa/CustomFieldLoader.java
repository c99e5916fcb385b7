/*
 * Builds the column list for a table and applies it to the service cursor. initialize loads the
 * base columns for the table's internal resource. When custom fields are enabled, it then requests
 * the table's custom field definitions page by page over HTTP and adds one column per returned
 * record. fetchPage and the onRow callback share the columns list and the offset, page and hasMore
 * state: fetchPage clears hasMore before each request, and onRow sets it again while records
 * remain. loadFieldConfig must run before paging, because the request path, row path, label column
 * and type column all come from it.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Custom field loader. It loads the column information required to process
 * the sql request, paging through the custom fields of the table.
 */
public class CustomFieldLoader implements Initializable, Pageable {

  private ArrayList<ColumnInfo.Builder> columns = new ArrayList<ColumnInfo.Builder>();
  private String tableName ;
  private String resource;
  private String label;
  private String type;
  private String xpath;
  private int limit;
  private int offset = 0;
  private int page = 1;
  private boolean hasMore = true;
 

  @Override
  public void initialize(RequestContext context, RequestInfo request, ServiceContext service)
      throws DataException {
	RecordCursor serviceCursor = service.getCursor(); 
	//Set Table name
	this.tableName = (String) serviceCursor.getParameter("TableName");
    //Get page size
    this.limit = CustomFieldHelper.getPageSize(context);
    //Get table resource
    Resource r = ConfigParser.getResource(context, tableName, true);
    // A resource with a list id is loaded with the contacts columns and gets no custom fields.
    if (!PropertyUtils.isEmpty(r.getProperty("other:listId"))) {
      columns = ColumnLoader.loadColumns(this.tableName, resourceMap().get("contacts"), context);
    } else {
      columns = ColumnLoader.loadColumns(this.tableName,resourceMap().get(this.tableName.toLowerCase()), context);
      loadFieldConfig(this.tableName.toLowerCase());
      if (CustomFieldHelper.shouldIncludeCustomFields(context, this.tableName, false)) {
        // Runs fetchPage until a page ends without onRow setting hasMore again; hasMore starts
        // true, so at least one page is requested.
        while (hasMore) {
          this.fetchPage(context, serviceCursor);
        }
      }
     }
    for (ColumnInfo.Builder col : columns) {
      // Every column of a VIEW resource is marked read-only before it is built and applied.
      if (PropertyUtils.areEqual(r.type(), "VIEW")) {
        col.readOnly(true);
      }
      ColumnInfo v = col.build();
      ColumnLoader.applyColumn(v, serviceCursor, v.getOrigin());
    }
  }
  
  private void fetchPage(RequestContext context, RecordCursor serviceCursor) throws DataException {
    this.hasMore = false;
    // Example: with limit 100 on the third page, the query ends "?limit=100&offset=200".
    String url = CustomFieldHelper.getBaseUrl(context) + this.resource + "?limit=" + this.limit + "&offset=" + this.offset;
    HttpRequest request = CustomFieldHelper.createRequest(context, url);
    JsonRowReader recordReader = new JsonRowReader(serviceCursor);
    recordReader.setRowXPath(this.xpath);
    Hashtable<String, String> hashtable = new Hashtable<String, String>();
    // Maps the response total onto a totalRecordsCount value in each row, which onRow reads to
    // decide whether to fetch another page.
    hashtable.put("/json/meta/total", "totalRecordsCount");
    recordReader.setExtraPaths(hashtable);
    recordReader.setRowHandler(this);
    

    HttpTask loader = null;
    try {
      loader = new HttpTask(request, recordReader);
      loader.setHandler(loader);
      loader.executeGet();
    } catch (DataException e) {
      final String errorMessage = e.getMessage();
      // authorization failures are flagged differently
      final boolean tokenRefresh = PropertyUtils.contains(errorMessage,
          "403 Forbidden", true)
          || PropertyUtils.contains(errorMessage, "401 Unauthorized", true);
      // Wrap receives false for 401 or 403 failures and true for every other error, with the
      // original message in the text.
      throw ErrorFactory.wrap(e, !tokenRefresh,
          "Cannot retrieve metadata: {0}", new Object[] { errorMessage });
    }
    
  }
  
  /**
   * Date and datetime keep the given text, currency and number become double, and any other type
   * becomes string.
   */
  private String mapType(String type) {
    if (PropertyUtils.equalsIgnoreCase(type, "date") || PropertyUtils.equalsIgnoreCase(type, "datetime")) {
      return type;
    } else if (PropertyUtils.equalsIgnoreCase(type, "currency") || PropertyUtils.equalsIgnoreCase(type, "number")) {
      return "double";
    } else {
      return "string";
    }
  }

	private void loadFieldConfig(String tableName)
	{
		tableName = tableName.toLowerCase();
      // Keys are the lowercase table name plus a suffix, such as accountsCFLabel for Accounts; a
      // missing key leaves its field null.
      Hashtable<String,String> colNames = CustomFieldHelper.getCustomFieldMetaKeys(tableName.toLowerCase());
		this.resource = colNames.get(tableName + "CFResource");
		this.label = colNames.get(tableName + "CFLabel");
		this.type = colNames.get(tableName + "CFType");
		this.xpath = colNames.get(tableName + "CFXPath");
	}
	/**
	 * Row callback for each custom field record returned by the service.
	 */
	@Override
	public void onRow(RecordCursor serviceCursor) throws DataException
	{
	  // Records without an id add no column but still take part in the paging check below.
	  if (!PropertyUtils.isEmpty(serviceCursor.getCurrentRow().getValue("id"))) {
	    Hashtable<String,String> hashtable = new Hashtable<String,String>();
	    hashtable.put("customFieldId",serviceCursor.getCurrentRow().getValue("id"));
	    // Multiselect, checkbox and listbox types mark the column as multi-valued.
	    if (PropertyUtils.areEqual(serviceCursor.getCurrentRow().getValue(this.type), "multiselect")
	       || PropertyUtils.areEqual(serviceCursor.getCurrentRow().getValue(this.type), "checkbox")
	       || PropertyUtils.areEqual(serviceCursor.getCurrentRow().getValue(this.type), "listbox")) {
	         hashtable.put("ismultifield","true"); 
	    } 
	    // The column name is CF_ plus the record's label value, for example CF_Region for a label
	    // of Region.
	    this.columns.add((new ColumnInfo.Builder()).table(this.tableName).name("CF_" + serviceCursor.getCurrentRow().getValue(this.label)).properties(hashtable).description("Custom field column.").dataType(this.mapType(serviceCursor.getCurrentRow().getValue(this.type))));  
      }
	   // With a limit of 100 and a total of 250, page 1 sets offset 100 and page 2 sets offset
	   // 200; at page 3, 300 is not less than 250, so paging stops. The total is on every row, so
	   // only the first row of a page moves the offset. A non-numeric total throws
	   // NumberFormatException.
	   if (!this.hasMore && !PropertyUtils.isEmpty(serviceCursor.getCurrentRow().getValue("totalRecordsCount")) && Integer.parseInt(serviceCursor.getCurrentRow().getValue("totalRecordsCount")) > (this.limit * this.page)) {
	      this.offset = this.limit * this.page;
	      this.page += 1;
	      hasMore = true;
	    }
	}
  /**
   * Lowercase table names map to their internal resource files; any other name gets null.
   */
  private Hashtable<String,String> resourceMap() {
     Hashtable<String,String> resources = new Hashtable<String,String>();
     resources.put("accounts", "AccountsInternal.rsd");
     resources.put("contacts", "ContactsInternal.rsd");
     resources.put("deals","DealsInternal.rsd");
     return resources;
  }
    
}
