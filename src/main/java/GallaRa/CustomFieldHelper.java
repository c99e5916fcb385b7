/*
 * Shared helpers for a connection with three object tables (Accounts, Contacts, Deals) and their
 * custom field data tables. Connection properties from the request context are checked and turned
 * into a base URL, an API key, a page size and a pagination mode, and createRequest combines these
 * into a JSON request carrying an Api-Token header. Custom field values and labels live in the
 * session cache and are read or cleared here. Static maps link each custom field data table to its
 * id column, and each object table to its metadata keys.
 */
package GallaRa;

import java.util.ArrayList;
import java.util.Hashtable;

public class CustomFieldHelper {

	/**
	 * Keyed by the custom field data table names, not the object table names, and looked up
	 * case-sensitively, so only the exact names ContactCustomFieldData, AccountCustomFieldData and
	 * DealCustomFieldData find an id column.
	 */
	public static final Hashtable<String, String> CUSTOM_FIELD_ID_KEYS = new Hashtable<String, String>();

	public static final String CONTACTS_TABLE = "Contacts";
	public static final String ACCOUNTS_TABLE = "Accounts";
	public static final String DEALS_TABLE = "Deals";

	/**
	 * Object tables whose metadata may carry custom fields; shouldIncludeCustomFields checks
	 * metadata requests against this list.
	 */
	public static final String[] OBJECT_TYPES = new String[]{ACCOUNTS_TABLE, CONTACTS_TABLE, DEALS_TABLE};
	public static final String CONTACTS_CF_TABLE = "ContactCustomFieldData";
	public static final String ACCOUNTS_CF_TABLE = "AccountCustomFieldData";
	public static final String DEALS_CF_TABLE = "DealCustomFieldData";
	public static final String[] CUSTOM_FIELD_TABLES = new String[]{CONTACTS_CF_TABLE, ACCOUNTS_CF_TABLE, DEALS_CF_TABLE};
	

	static{
		// Filled once at class load; each data table maps to the column that names its owning
		// record.
		CUSTOM_FIELD_ID_KEYS.put(CONTACTS_CF_TABLE, "contactId");
		CUSTOM_FIELD_ID_KEYS.put(ACCOUNTS_CF_TABLE, "accountId");
		CUSTOM_FIELD_ID_KEYS.put(DEALS_CF_TABLE, "dealId");
	}

	public static String getBaseUrl(RequestContext srContext) throws DataException{
		String baseUrl = srContext.getProperty("URL");

		if(PropertyUtils.isEmpty(baseUrl)){
			throw ErrorFactory.create("The {0} connection property is required.", "URL");
		}

		if(!baseUrl.startsWith("https://")){
			throw ErrorFactory.create("The URL connection property should should begin with 'https://'.");
		}

		// Keeps exactly one separator before the API path: a value ending in / gets api/3/, and
		// any other value gets /api/3/, so both forms end in /api/3/.
		if(baseUrl.endsWith("/")){
			baseUrl += "api/3/";
		}
		else{
			baseUrl += "/api/3/";
		}

		return baseUrl;
	}

	public static String getApiKey(RequestContext srContext) throws DataException{
		String apiKey = srContext.getProperty("ApiKey");

		if(PropertyUtils.isEmpty(apiKey)){
			throw ErrorFactory.create("The {0} connection property is required.", "ApiKey");
		}
		return apiKey;
	}

	/**
	 * Builds a request from the shared connection config, then adds error paths, the API key
	 * header, the JSON content type and the path. getApiKey runs before the path is set, so a
	 * missing key throws and no request is returned.
	 */
	public static HttpRequest createRequest(RequestContext srContext, String url) throws DataException{
		HttpRequest request = ConfigParser.createRequest(srContext);
		request.setOptions(getErrorOptions());
		request.setHeader("Api-Token", getApiKey(srContext));
		request.getSensitiveHeaders().add("Api-Token");
		request.setContentType("application/json");
		request.setPath(url);
		return request;
	}

	/**
	 * A new table is built on each call, so one request's options never share a table with
	 * another's. The errormessagepath entry lists three response paths to read an error message
	 * from.
	 */
	public static Hashtable<String, String[]> getErrorOptions(){
		Hashtable<String, String[]> result = new Hashtable<String, String[]>();
		result.put("errormessagepath", new String[]{"/json/errors/*/title", "json/message", "json/error"});
		return result;
	}

	/**
	 * For metadata, custom fields are included only when the table is one of OBJECT_TYPES and
	 * IncludeCustomFields is ReadWrite in any case. Otherwise any value except None includes them.
	 */
	public static boolean shouldIncludeCustomFields(RequestContext srContext, String tableName, boolean forMetadata) {
		String includeCustomFields = srContext.getProperty("IncludeCustomFields");

		if(forMetadata){
			return PropertyUtils.contains(OBJECT_TYPES, tableName, true) && PropertyUtils.equalsIgnoreCase(includeCustomFields, "ReadWrite");
		}
		return !(PropertyUtils.equalsIgnoreCase(includeCustomFields, "None"));
	}

	/**
	 * With an empty key the whole table is selected; with a key, the filter is on the table's id
	 * column. For example, table DealCustomFieldData and key 4'2 give SELECT * FROM
	 * DealCustomFieldData WHERE dealId = '4''2'.
	 */
	public static String buildSelectQuery(String tableName, String tableKey) throws DataException{
		String query = "SELECT * FROM " + tableName;

		if(PropertyUtils.isEmpty(tableKey)){
			return query;
		}

		// Quotes in the key are doubled so the value stays a single literal.
		return query + " WHERE " +  resolveColumnName(null, tableName) + " = '" + tableKey.replace("'", "''") + "'";
	}

	/**
	 * With a record, returns that record's value in the table's id column; without one, returns
	 * the id column name itself, which is what buildSelectQuery uses.
	 */
	public static String resolveColumnName(Record crsRecord, String tableName) throws DataException {
		if(crsRecord != null){
			return crsRecord.getValue(CUSTOM_FIELD_ID_KEYS.get(tableName));
		}

		return CUSTOM_FIELD_ID_KEYS.get(tableName);
	}

	/**
	 * Maps an object table name, in any letter case, to its custom field data table; any other
	 * name gives null.
	 */
	public static String getCustomFieldTableName(String tableName) {
		if(PropertyUtils.equalsIgnoreCase(tableName, DEALS_TABLE)) {
			return DEALS_CF_TABLE;
		}
		if(PropertyUtils.equalsIgnoreCase(tableName, CONTACTS_TABLE)) {
			return CONTACTS_CF_TABLE;
		}
		if(PropertyUtils.equalsIgnoreCase(tableName, ACCOUNTS_TABLE)) {
			return ACCOUNTS_CF_TABLE;
		}

		return null;
	}

	/**
	 * Drops both cached tables from the session, so the next getCustomFieldValues or
	 * getCustomFieldLabels call returns an empty table.
	 */
	public static void clearCustomFieldCache(RequestContext srContext) {
		ConfigParser.removeCached(srContext.getSession(), "CustomFieldValues");
		ConfigParser.removeCached(srContext.getSession(), "CustomFieldLabels");
	}

	/**
	 * Never returns null. A missing cache entry yields a new empty table, and that table is not
	 * written back to the session cache.
	 */
	public static Hashtable<String, ArrayList<CustomFieldValue>> getCustomFieldValues(RequestContext srContext) throws DataException{
		Hashtable<String, ArrayList<CustomFieldValue>> cfValues = (Hashtable<String, ArrayList<CustomFieldValue>>) ConfigParser.getCached(srContext.getSession(), "CustomFieldValues");
		return cfValues != null ? cfValues : new Hashtable<String, ArrayList<CustomFieldValue>>();
	}

	public static Hashtable<String, String> getCustomFieldLabels(RequestContext srContext) throws DataException {
		Hashtable<String, String> customFieldLabels = (Hashtable<String, String>) ConfigParser.getCached(srContext.getSession(), "CustomFieldLabels");
		return customFieldLabels != null ? customFieldLabels : new Hashtable<String, String>();
	}

	/**
	 * Maps each column's customFieldId property to the column name. Columns without that property
	 * are skipped, and when an id repeats, the last column with it wins.
	 */
	public static Hashtable<String, String> mapCustomFieldIds(MetadataCatalog metaCatalog) {
		Hashtable<String, String> mappings = new Hashtable<String, String>();
		for(Column col : metaCatalog.getColumns()){
			if(col.getProperty("customFieldId") != null){
				mappings.put(col.getProperty("customFieldId"), col.getName());
			}
		}
		return mappings;
	}

	/**
	 * Key names start with the lowercase table name. The contacts entries use different resource
	 * and field names from accounts and deals, and an unknown table gives an empty table.
	 */
	public static Hashtable<String, String> getCustomFieldMetaKeys(String tableName) {
		Hashtable<String, String> metaKeys = new Hashtable<String, String>();

		if(PropertyUtils.equalsIgnoreCase(tableName, "accounts")){
			metaKeys.put("accountsCFResource", "accountCustomFieldMeta");
			metaKeys.put("accountsCFLabel", "fieldLabel");
			metaKeys.put("accountsCFType", "fieldType");
			metaKeys.put("accountsCFXPath", "/json/accountCustomFieldMeta");
		}
		else if (PropertyUtils.equalsIgnoreCase(tableName, "contacts")){
			metaKeys.put("contactsCFResource", "fields");
			metaKeys.put("contactsCFLabel", "title");
			metaKeys.put("contactsCFType", "type");
			metaKeys.put("contactsCFXPath", "/json/fields");
		}
		else if (PropertyUtils.equalsIgnoreCase(tableName, "deals")){
			metaKeys.put("dealsCFResource", "dealCustomFieldMeta");
			metaKeys.put("dealsCFLabel", "fieldLabel");
			metaKeys.put("dealsCFType", "fieldType");
			metaKeys.put("dealsCFXPath", "/json/dealCustomFieldMeta");
		}

		return metaKeys;
	}

	/**
	 * The rows are read at the rowXPath path. No caller passes custom field ids, and the JSON
	 * reader takes none.
	 */
	public static JsonRowReader createRowReader(RecordCursor crsRecords, String rowXPath, String customFieldIds, Pageable pageable) throws DataException{
		JsonRowReader reader = new JsonRowReader(crsRecords);
		reader.setRowXPath(rowXPath);

		// The paging handler is attached only when one is given, so a null pageable reads rows
		// without it.
		if(pageable != null){
			reader.setRowHandler(pageable);
		}
		return reader;
	}

	/**
	 * PageSize, read with 100 as its default, is kept only within 1 to 100. For example, 0 or 250
	 * both give 100, and 50 stays 50.
	 */
	public static int getPageSize(RequestContext srContext) throws DataException {
		int pageSize = PropertyUtils.toInt(srContext.getProperty("PageSize"), 100);
		if(pageSize > 0 && pageSize <= 100){
			return pageSize;
		}
		return 100;
	}

	public static ResourceQuery createResourceQuery(RequestInfo request, Resource resource, RecordCursor crsRecords) throws DataException {
		String tableName = resource.getTableName();
		ResourceQuery query = new ResourceQuery(request.getStatement(), ConfigParser.getMetadata(crsRecords, tableName));
		query.setResource(resource);
		query.setParameters(request.getParameters());
		// initialize is called last, only after the resource and parameters are set on the query.
		query.initialize();
		return query;
	}

	/**
	 * Only the Contacts table, matched in any case, reads and validates the PaginationMode
	 * property; every other table gets LimitOffset.
	 */
	public static String getPaginationMode(PropertySource connection, String tableName) throws DataException {
		String paginationMode = "LimitOffset";

		if(PropertyUtils.equalsIgnoreCase(tableName, "Contacts")){
			paginationMode = PropertyUtils.defaultIfEmpty(connection.getProperty("PaginationMode"), paginationMode);
			validatePaginationMode(paginationMode);
		}

		return paginationMode;
	}

	private static void validatePaginationMode(String paginationMode) throws DataException {
		String[] supportedModes = { "LimitOffset", "LimitID" };
		// An unsupported value throws an error that lists LimitOffset, LimitID as the allowed
		// values.
		if(!PropertyUtils.contains(supportedModes, paginationMode, true)){
			String supportedModesList = PropertyUtils.join(", ", supportedModes);
			throw ErrorFactory.create("Invalid value provided for the PaginationMode connection property. "
											+ "Must be set to one of the following values: {0}", supportedModesList);
		}
	}
}
