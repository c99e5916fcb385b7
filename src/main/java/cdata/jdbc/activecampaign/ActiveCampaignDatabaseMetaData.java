package cdata.jdbc.activecampaign;

import GallaRa.ActiveCampaignSchemas;
import GallaRa.Column;
import GallaRa.ConfigParser;
import GallaRa.ConnectionSession;
import GallaRa.DriverHelper;
import GallaRa.PropertyUtils;
import GallaRa.Record;
import GallaRa.RecordLoader;
import GallaRa.Resource;
import GallaRa.ResultBuilder;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Describes the driver and the SQL it takes. The API has no transactions, keys between tables,
 * indexes or user types, so those lists are empty.
 */
public class ActiveCampaignDatabaseMetaData implements DatabaseMetaData {
    private static final String NAME = "ActiveCampaign";
    private static final String KEYS = "PKTABLE_CAT,PKTABLE_SCHEM,PKTABLE_NAME,PKCOLUMN_NAME,FKTABLE_CAT,FKTABLE_SCHEM,FKTABLE_NAME,FKCOLUMN_NAME,KEY_SEQ,UPDATE_RULE,DELETE_RULE,FK_NAME,PK_NAME,DEFERRABILITY";
    private final ConnectionSession connection;

    ActiveCampaignDatabaseMetaData(ConnectionSession connection) {
        this.connection = connection;
    }

    /**
     * A result with the given comma-separated column names and rows of Object[].
     */
    private ResultSet rows(String columnNames, Vector rows) throws SQLException {
        String[] names = columnNames.split(",");
        Column[] columns = new Column[names.length];
        for (int i = 0; i < names.length; i++) columns[i] = new Column(names[i], Types.VARCHAR, 255);
        return connection.getFactory().createResultSet(new ResultBuilder(connection, null).withRows(columns, rows).build(), connection);
    }

    private static Vector rows(Object[]... rows) {
        return new Vector(Arrays.asList(rows));
    }

    /**
     * The rows of sys_tables whose TableName matches the pattern.
     */
    private List<Record> tables(String pattern) throws SQLException {
        List<Record> tables = new ArrayList<Record>();
        for (Record table : RecordLoader.load("SELECT * FROM sys_tables", connection.getContext())) {
            if (like(table.getValue("TableName"), pattern)) tables.add(table);
        }
        return tables;
    }

    /**
     * The procedures (the .RSB scripts) that are not hidden, whose name matches the pattern.
     */
    private static List<Resource> procedures(String pattern) throws SQLException {
        List<Resource> procedures = new ArrayList<Resource>();
        ActiveCampaignSchemas schemas = ActiveCampaignSchemas.forActiveCampaign();
        for (String name : schemas.getPropertyNames()) {
            Resource p = name.endsWith(".RSB") ? new Resource(schemas.getProperty(name), "PROCEDURE") : null;
            if (p != null && !PropertyUtils.parseBoolean(p.getProperty("other:ishidden"), false) && like(p.getTableName(), pattern)) procedures.add(p);
        }
        return procedures;
    }

    /**
     * Whether a name matches a metadata pattern, where % stands for any text and _ for one
     * character, ignoring case; a null pattern matches every name.
     */
    private static boolean like(String name, String pattern) {
        if (pattern == null) return true;
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        return name != null && Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE).matcher(name).matches();
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException { return DriverHelper.unwrap(this, iface); }

    @Override
    public boolean isWrapperFor(Class<?> iface) { return iface.isInstance(this); }

    @Override
    public boolean allProceduresAreCallable() throws SQLException { return true; }
    @Override
    public boolean allTablesAreSelectable() throws SQLException { return true; }
    @Override
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException { return false; }
    @Override
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return false; }
    @Override
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return false; }
    @Override
    public boolean deletesAreDetected(int type) throws SQLException { return false; }
    @Override
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return false; }
    @Override
    public boolean generatedKeyAlwaysReturned() throws SQLException { return false; }
    @Override
    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException { return rows("TYPE_CAT,TYPE_SCHEM,TYPE_NAME,ATTR_NAME,DATA_TYPE,ATTR_TYPE_NAME,ATTR_SIZE,DECIMAL_DIGITS,NUM_PREC_RADIX,NULLABLE,REMARKS,ATTR_DEF,SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SCOPE_CATALOG,SCOPE_SCHEMA,SCOPE_TABLE,SOURCE_DATA_TYPE", new Vector()); }
    @Override
    public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException { return rows("SCOPE,COLUMN_NAME,DATA_TYPE,TYPE_NAME,COLUMN_SIZE,BUFFER_LENGTH,DECIMAL_DIGITS,PSEUDO_COLUMN", new Vector()); }
    @Override
    public String getCatalogSeparator() throws SQLException { return "."; }
    @Override
    public String getCatalogTerm() throws SQLException { return "catalog"; }
    @Override
    public ResultSet getCatalogs() throws SQLException { return rows("TABLE_CAT", rows(new Object[]{NAME})); }
    @Override
    public ResultSet getClientInfoProperties() throws SQLException { return rows("NAME,MAX_LEN,DEFAULT_VALUE,DESCRIPTION", new Vector()); }
    @Override
    public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException { return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,GRANTOR,GRANTEE,PRIVILEGE,IS_GRANTABLE", new Vector()); }
    @Override
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        Vector rows = new Vector();
        for (Record table : tables(tableNamePattern)) {
            Column[] columns = ConfigParser.getMetadata(connection.getContext(), table.getValue("TableName")).getColumns();
            for (int i = 0; i < columns.length; i++) {
                Column c = columns[i];
                if (!like(c.getName(), columnNamePattern)) continue;
                rows.add(new Object[]{NAME, NAME, table.getValue("TableName"), c.getName(), c.getDataType(), c.getTypeName(), c.getSize(), null, c.getScale(), 10,
                        c.getNullability(), c.getDescription(), c.getDefaultValue(), null, null, c.getSize(), i + 1, c.getNullability() == columnNoNulls ? "NO" : "YES",
                        null, null, null, null, c.isAutoIncrement() ? "YES" : "NO", "NO"});
            }
        }
        return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,DATA_TYPE,TYPE_NAME,COLUMN_SIZE,BUFFER_LENGTH,DECIMAL_DIGITS,NUM_PREC_RADIX,NULLABLE,REMARKS,COLUMN_DEF,SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SCOPE_CATALOG,SCOPE_SCHEMA,SCOPE_TABLE,SOURCE_DATA_TYPE,IS_AUTOINCREMENT,IS_GENERATEDCOLUMN", rows);
    }
    @Override
    public Connection getConnection() throws SQLException { return connection; }
    @Override
    public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException { return rows(KEYS, new Vector()); }
    @Override
    public int getDatabaseMajorVersion() throws SQLException { return 3; }
    @Override
    public int getDatabaseMinorVersion() throws SQLException { return 0; }
    @Override
    public String getDatabaseProductName() throws SQLException { return "ActiveCampaign"; }
    @Override
    public String getDatabaseProductVersion() throws SQLException { return "3"; }
    @Override
    public int getDefaultTransactionIsolation() throws SQLException { return Connection.TRANSACTION_NONE; }
    @Override
    public int getDriverMajorVersion() { return 25; }
    @Override
    public int getDriverMinorVersion() { return 0; }
    @Override
    public String getDriverName() throws SQLException { return "ActiveCampaign JDBC Driver"; }
    @Override
    public String getDriverVersion() throws SQLException { return "25.0"; }
    @Override
    public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException { return rows(KEYS, new Vector()); }
    @Override
    public String getExtraNameCharacters() throws SQLException { return "#"; }
    @Override
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException { return rows("FUNCTION_CAT,FUNCTION_SCHEM,FUNCTION_NAME,COLUMN_NAME,COLUMN_TYPE,DATA_TYPE,TYPE_NAME,PRECISION,LENGTH,SCALE,RADIX,NULLABLE,REMARKS,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SPECIFIC_NAME", new Vector()); }
    @Override
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException { return rows("FUNCTION_CAT,FUNCTION_SCHEM,FUNCTION_NAME,REMARKS,FUNCTION_TYPE,SPECIFIC_NAME", new Vector()); }
    @Override
    public String getIdentifierQuoteString() throws SQLException { return "\""; }
    @Override
    public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException { return rows(KEYS, new Vector()); }
    @Override
    public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException { return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,NON_UNIQUE,INDEX_QUALIFIER,INDEX_NAME,TYPE,ORDINAL_POSITION,COLUMN_NAME,ASC_OR_DESC,CARDINALITY,PAGES,FILTER_CONDITION", new Vector()); }
    @Override
    public int getJDBCMajorVersion() throws SQLException { return 4; }
    @Override
    public int getJDBCMinorVersion() throws SQLException { return 2; }
    @Override
    public int getMaxBinaryLiteralLength() throws SQLException { return 0; }
    @Override
    public int getMaxCatalogNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxCharLiteralLength() throws SQLException { return 0; }
    @Override
    public int getMaxColumnNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxColumnsInGroupBy() throws SQLException { return 0; }
    @Override
    public int getMaxColumnsInIndex() throws SQLException { return 0; }
    @Override
    public int getMaxColumnsInOrderBy() throws SQLException { return 0; }
    @Override
    public int getMaxColumnsInSelect() throws SQLException { return 0; }
    @Override
    public int getMaxColumnsInTable() throws SQLException { return 0; }
    @Override
    public int getMaxConnections() throws SQLException { return 0; }
    @Override
    public int getMaxCursorNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxIndexLength() throws SQLException { return 0; }
    @Override
    public int getMaxProcedureNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxRowSize() throws SQLException { return 0; }
    @Override
    public int getMaxSchemaNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxStatementLength() throws SQLException { return 0; }
    @Override
    public int getMaxStatements() throws SQLException { return 0; }
    @Override
    public int getMaxTableNameLength() throws SQLException { return 0; }
    @Override
    public int getMaxTablesInSelect() throws SQLException { return 0; }
    @Override
    public int getMaxUserNameLength() throws SQLException { return 0; }
    @Override
    public String getNumericFunctions() throws SQLException { return "MEDIAN"; }
    @Override
    public ResultSet getPrimaryKeys(String catalog, String schema, String tableName) throws SQLException {
        Vector rows = new Vector();
        for (Record table : tables(tableName)) {
            int seq = 0;
            for (Column c : ConfigParser.getMetadata(connection.getContext(), table.getValue("TableName")).getColumns()) {
                if (c.isKey()) rows.add(new Object[]{NAME, NAME, table.getValue("TableName"), c.getName(), ++seq, null});
            }
        }
        return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,KEY_SEQ,PK_NAME", rows);
    }
    @Override
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
        Vector rows = new Vector();
        for (Resource p : procedures(procedureNamePattern)) {
            int position = 0;
            for (Hashtable<String, String> input : p.getInputs()) {
                boolean required = PropertyUtils.parseBoolean(input.get("required"), false);
                if (like(input.get("name"), columnNamePattern)) rows.add(new Object[]{NAME, NAME, p.getTableName(), input.get("name"), procedureColumnIn, Types.VARCHAR, "VARCHAR", 2000, 2000, null, null,
                        required ? procedureNoNulls : procedureNullable, input.get("desc"), null, null, null, 2000, ++position, required ? "NO" : "YES", p.getTableName()});
            }
        }
        return rows("PROCEDURE_CAT,PROCEDURE_SCHEM,PROCEDURE_NAME,COLUMN_NAME,COLUMN_TYPE,DATA_TYPE,TYPE_NAME,PRECISION,LENGTH,SCALE,RADIX,NULLABLE,REMARKS,COLUMN_DEF,SQL_DATA_TYPE,SQL_DATETIME_SUB,CHAR_OCTET_LENGTH,ORDINAL_POSITION,IS_NULLABLE,SPECIFIC_NAME", rows);
    }
    @Override
    public String getProcedureTerm() throws SQLException { return "procedure"; }
    @Override
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
        Vector rows = new Vector();
        for (Resource p : procedures(procedureNamePattern)) rows.add(new Object[]{NAME, NAME, p.getTableName(), null, null, null, p.getProperty("description"), procedureReturnsResult, p.getTableName()});
        return rows("PROCEDURE_CAT,PROCEDURE_SCHEM,PROCEDURE_NAME,RESERVED1,RESERVED2,RESERVED3,REMARKS,PROCEDURE_TYPE,SPECIFIC_NAME", rows);
    }
    @Override
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,DATA_TYPE,COLUMN_SIZE,DECIMAL_DIGITS,NUM_PREC_RADIX,COLUMN_USAGE,REMARKS,CHAR_OCTET_LENGTH,IS_NULLABLE", new Vector()); }
    @Override
    public int getResultSetHoldability() throws SQLException { return ResultSet.CLOSE_CURSORS_AT_COMMIT; }
    @Override
    public RowIdLifetime getRowIdLifetime() throws SQLException { return RowIdLifetime.ROWID_UNSUPPORTED; }
    @Override
    public String getSQLKeywords() throws SQLException { return "UPSERT,EXEC"; }
    @Override
    public int getSQLStateType() throws SQLException { return sqlStateSQL; }
    @Override
    public String getSchemaTerm() throws SQLException { return "schema"; }
    @Override
    public ResultSet getSchemas() throws SQLException { return getSchemas(null, null); }
    @Override
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException { return rows("TABLE_SCHEM,TABLE_CATALOG", like(NAME, schemaPattern) ? rows(new Object[]{NAME, NAME}) : new Vector()); }
    @Override
    public String getSearchStringEscape() throws SQLException { return "\\"; }
    @Override
    public String getStringFunctions() throws SQLException { return "ASCII"; }
    @Override
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,SUPERTABLE_NAME", new Vector()); }
    @Override
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException { return rows("TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SUPERTYPE_CAT,SUPERTYPE_SCHEM,SUPERTYPE_NAME", new Vector()); }
    @Override
    public String getSystemFunctions() throws SQLException { return ""; }
    @Override
    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,GRANTOR,GRANTEE,PRIVILEGE,IS_GRANTABLE", new Vector()); }
    @Override
    public ResultSet getTableTypes() throws SQLException { return rows("TABLE_TYPE", rows(new Object[]{"TABLE"}, new Object[]{"VIEW"})); }
    /**
     * The tables and views of sys_tables whose name matches the pattern and whose type is asked
     * for.
     */
    @Override
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException {
        Vector rows = new Vector();
        for (Record table : tables(tableNamePattern)) {
            String type = table.getValue("TableType");
            if (types == null || Arrays.asList(types).contains(type)) rows.add(new Object[]{NAME, NAME, table.getValue("TableName"), type, table.getValue("Description"), null, null, null, null, null});
        }
        return rows("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,TABLE_TYPE,REMARKS,TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SELF_REFERENCING_COL_NAME,REF_GENERATION", rows);
    }
    @Override
    public String getTimeDateFunctions() throws SQLException { return ""; }
    @Override
    public ResultSet getTypeInfo() throws SQLException { return rows("TYPE_NAME,DATA_TYPE,PRECISION,LITERAL_PREFIX,LITERAL_SUFFIX,CREATE_PARAMS,NULLABLE,CASE_SENSITIVE,SEARCHABLE,UNSIGNED_ATTRIBUTE,FIXED_PREC_SCALE,AUTO_INCREMENT,LOCAL_TYPE_NAME,MINIMUM_SCALE,MAXIMUM_SCALE,SQL_DATA_TYPE,SQL_DATETIME_SUB,NUM_PREC_RADIX", new Vector()); }
    @Override
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException { return rows("TYPE_CAT,TYPE_SCHEM,TYPE_NAME,CLASS_NAME,DATA_TYPE,REMARKS,BASE_TYPE", new Vector()); }
    @Override
    public String getURL() throws SQLException { return connection.getUrl(); }
    @Override
    public String getUserName() throws SQLException { return ""; }
    @Override
    public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException { return rows("SCOPE,COLUMN_NAME,DATA_TYPE,TYPE_NAME,COLUMN_SIZE,BUFFER_LENGTH,DECIMAL_DIGITS,PSEUDO_COLUMN", new Vector()); }
    @Override
    public boolean insertsAreDetected(int type) throws SQLException { return false; }
    @Override
    public boolean isCatalogAtStart() throws SQLException { return false; }
    @Override
    public boolean isReadOnly() throws SQLException { return connection.isReadOnly(); }
    @Override
    public boolean locatorsUpdateCopy() throws SQLException { return false; }
    @Override
    public boolean nullPlusNonNullIsNull() throws SQLException { return true; }
    @Override
    public boolean nullsAreSortedAtEnd() throws SQLException { return false; }
    @Override
    public boolean nullsAreSortedAtStart() throws SQLException { return false; }
    @Override
    public boolean nullsAreSortedHigh() throws SQLException { return false; }
    @Override
    public boolean nullsAreSortedLow() throws SQLException { return true; }
    @Override
    public boolean othersDeletesAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean othersInsertsAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean othersUpdatesAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean ownDeletesAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean ownInsertsAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean ownUpdatesAreVisible(int type) throws SQLException { return false; }
    @Override
    public boolean storesLowerCaseIdentifiers() throws SQLException { return false; }
    @Override
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return false; }
    @Override
    public boolean storesMixedCaseIdentifiers() throws SQLException { return true; }
    @Override
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { return true; }
    @Override
    public boolean storesUpperCaseIdentifiers() throws SQLException { return false; }
    @Override
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return false; }
    @Override
    public boolean supportsANSI92EntryLevelSQL() throws SQLException { return false; }
    @Override
    public boolean supportsANSI92FullSQL() throws SQLException { return false; }
    @Override
    public boolean supportsANSI92IntermediateSQL() throws SQLException { return false; }
    @Override
    public boolean supportsAlterTableWithAddColumn() throws SQLException { return false; }
    @Override
    public boolean supportsAlterTableWithDropColumn() throws SQLException { return false; }
    @Override
    public boolean supportsBatchUpdates() throws SQLException { return true; }
    @Override
    public boolean supportsCatalogsInDataManipulation() throws SQLException { return true; }
    @Override
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException { return false; }
    @Override
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { return false; }
    @Override
    public boolean supportsCatalogsInProcedureCalls() throws SQLException { return true; }
    @Override
    public boolean supportsCatalogsInTableDefinitions() throws SQLException { return true; }
    @Override
    public boolean supportsColumnAliasing() throws SQLException { return true; }
    @Override
    public boolean supportsConvert() throws SQLException { return false; }
    @Override
    public boolean supportsConvert(int fromType, int toType) throws SQLException { return false; }
    @Override
    public boolean supportsCoreSQLGrammar() throws SQLException { return false; }
    @Override
    public boolean supportsCorrelatedSubqueries() throws SQLException { return false; }
    @Override
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { return false; }
    @Override
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException { return false; }
    @Override
    public boolean supportsDifferentTableCorrelationNames() throws SQLException { return false; }
    @Override
    public boolean supportsExpressionsInOrderBy() throws SQLException { return false; }
    @Override
    public boolean supportsExtendedSQLGrammar() throws SQLException { return false; }
    @Override
    public boolean supportsFullOuterJoins() throws SQLException { return false; }
    @Override
    public boolean supportsGetGeneratedKeys() throws SQLException { return true; }
    @Override
    public boolean supportsGroupBy() throws SQLException { return false; }
    @Override
    public boolean supportsGroupByBeyondSelect() throws SQLException { return false; }
    @Override
    public boolean supportsGroupByUnrelated() throws SQLException { return false; }
    @Override
    public boolean supportsIntegrityEnhancementFacility() throws SQLException { return false; }
    @Override
    public boolean supportsLikeEscapeClause() throws SQLException { return false; }
    @Override
    public boolean supportsLimitedOuterJoins() throws SQLException { return false; }
    @Override
    public boolean supportsMinimumSQLGrammar() throws SQLException { return true; }
    @Override
    public boolean supportsMixedCaseIdentifiers() throws SQLException { return false; }
    @Override
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { return false; }
    @Override
    public boolean supportsMultipleOpenResults() throws SQLException { return true; }
    @Override
    public boolean supportsMultipleResultSets() throws SQLException { return false; }
    @Override
    public boolean supportsMultipleTransactions() throws SQLException { return false; }
    @Override
    public boolean supportsNamedParameters() throws SQLException { return true; }
    @Override
    public boolean supportsNonNullableColumns() throws SQLException { return true; }
    @Override
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException { return false; }
    @Override
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException { return false; }
    @Override
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException { return false; }
    @Override
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException { return false; }
    @Override
    public boolean supportsOrderByUnrelated() throws SQLException { return false; }
    @Override
    public boolean supportsOuterJoins() throws SQLException { return false; }
    @Override
    public boolean supportsPositionedDelete() throws SQLException { return false; }
    @Override
    public boolean supportsPositionedUpdate() throws SQLException { return false; }
    @Override
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException { return type == ResultSet.TYPE_FORWARD_ONLY && concurrency == ResultSet.CONCUR_READ_ONLY; }
    @Override
    public boolean supportsResultSetHoldability(int holdability) throws SQLException { return holdability == ResultSet.CLOSE_CURSORS_AT_COMMIT; }
    @Override
    public boolean supportsResultSetType(int type) throws SQLException { return type == ResultSet.TYPE_FORWARD_ONLY; }
    @Override
    public boolean supportsSavepoints() throws SQLException { return false; }
    @Override
    public boolean supportsSchemasInDataManipulation() throws SQLException { return true; }
    @Override
    public boolean supportsSchemasInIndexDefinitions() throws SQLException { return false; }
    @Override
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { return false; }
    @Override
    public boolean supportsSchemasInProcedureCalls() throws SQLException { return true; }
    @Override
    public boolean supportsSchemasInTableDefinitions() throws SQLException { return true; }
    @Override
    public boolean supportsSelectForUpdate() throws SQLException { return false; }
    @Override
    public boolean supportsStatementPooling() throws SQLException { return false; }
    @Override
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { return false; }
    @Override
    public boolean supportsStoredProcedures() throws SQLException { return true; }
    @Override
    public boolean supportsSubqueriesInComparisons() throws SQLException { return true; }
    @Override
    public boolean supportsSubqueriesInExists() throws SQLException { return false; }
    @Override
    public boolean supportsSubqueriesInIns() throws SQLException { return true; }
    @Override
    public boolean supportsSubqueriesInQuantifieds() throws SQLException { return false; }
    @Override
    public boolean supportsTableCorrelationNames() throws SQLException { return true; }
    @Override
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException { return level == Connection.TRANSACTION_NONE; }
    @Override
    public boolean supportsTransactions() throws SQLException { return false; }
    @Override
    public boolean supportsUnion() throws SQLException { return false; }
    @Override
    public boolean supportsUnionAll() throws SQLException { return false; }
    @Override
    public boolean updatesAreDetected(int type) throws SQLException { return false; }
    @Override
    public boolean usesLocalFilePerTable() throws SQLException { return false; }
    @Override
    public boolean usesLocalFiles() throws SQLException { return false; }
}
