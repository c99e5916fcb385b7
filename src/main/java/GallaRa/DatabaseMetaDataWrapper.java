/*
 * Implements DatabaseMetaData by forwarding each call to the object it wraps. Arguments go on
 * unchanged, and results and exceptions come back as the inner object gives them. Nothing is
 * cached or changed, so each call reaches the inner object again. The one method with logic of its
 * own is unwrap.
 */
package GallaRa;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * Hands every call on to the database metadata it wraps.
 */
public class DatabaseMetaDataWrapper implements DatabaseMetaData {
    /**
     * Set once in the constructor; every method below depends on it.
     */
    private final DatabaseMetaData inner;

    public DatabaseMetaDataWrapper(DatabaseMetaData inner) {
        this.inner = inner;
    }

    /**
     * Each method from here on has the same shape: a one-line pass-through with no checks,
     * conversions or state of its own.
     */
    public boolean allProceduresAreCallable() throws SQLException { return inner.allProceduresAreCallable(); }
    public boolean allTablesAreSelectable() throws SQLException { return inner.allTablesAreSelectable(); }
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException { return inner.autoCommitFailureClosesAllResultSets(); }
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return inner.dataDefinitionCausesTransactionCommit(); }
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return inner.dataDefinitionIgnoredInTransactions(); }
    public boolean deletesAreDetected(int type) throws SQLException { return inner.deletesAreDetected(type); }
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return inner.doesMaxRowSizeIncludeBlobs(); }
    public boolean generatedKeyAlwaysReturned() throws SQLException { return inner.generatedKeyAlwaysReturned(); }
    /**
     * Result sets come straight from the inner object, not wrapped, so reading and closing them is
     * entirely that object's business.
     */
    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException { return inner.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern); }
    public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException { return inner.getBestRowIdentifier(catalog, schema, table, scope, nullable); }
    public String getCatalogSeparator() throws SQLException { return inner.getCatalogSeparator(); }
    public String getCatalogTerm() throws SQLException { return inner.getCatalogTerm(); }
    public ResultSet getCatalogs() throws SQLException { return inner.getCatalogs(); }
    public ResultSet getClientInfoProperties() throws SQLException { return inner.getClientInfoProperties(); }
    public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException { return inner.getColumnPrivileges(catalog, schema, table, columnNamePattern); }
    /**
     * Name patterns, including any "%" or "_" wildcards, reach the inner object exactly as given,
     * with no escaping.
     */
    public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { return inner.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern); }
    /**
     * Returns the inner object's connection, not one tied to this wrapper.
     */
    public Connection getConnection() throws SQLException { return inner.getConnection(); }
    public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException { return inner.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable); }
    public int getDatabaseMajorVersion() throws SQLException { return inner.getDatabaseMajorVersion(); }
    public int getDatabaseMinorVersion() throws SQLException { return inner.getDatabaseMinorVersion(); }
    public String getDatabaseProductName() throws SQLException { return inner.getDatabaseProductName(); }
    public String getDatabaseProductVersion() throws SQLException { return inner.getDatabaseProductVersion(); }
    public int getDefaultTransactionIsolation() throws SQLException { return inner.getDefaultTransactionIsolation(); }
    /**
     * These two version getters declare no SQLException, matching the interface, so whatever the
     * inner object throws here is unchecked.
     */
    public int getDriverMajorVersion() { return inner.getDriverMajorVersion(); }
    public int getDriverMinorVersion() { return inner.getDriverMinorVersion(); }
    public String getDriverName() throws SQLException { return inner.getDriverName(); }
    public String getDriverVersion() throws SQLException { return inner.getDriverVersion(); }
    public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException { return inner.getExportedKeys(catalog, schema, table); }
    public String getExtraNameCharacters() throws SQLException { return inner.getExtraNameCharacters(); }
    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException { return inner.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern); }
    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException { return inner.getFunctions(catalog, schemaPattern, functionNamePattern); }
    public String getIdentifierQuoteString() throws SQLException { return inner.getIdentifierQuoteString(); }
    public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException { return inner.getImportedKeys(catalog, schema, table); }
    public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException { return inner.getIndexInfo(catalog, schema, table, unique, approximate); }
    public int getJDBCMajorVersion() throws SQLException { return inner.getJDBCMajorVersion(); }
    public int getJDBCMinorVersion() throws SQLException { return inner.getJDBCMinorVersion(); }
    public int getMaxBinaryLiteralLength() throws SQLException { return inner.getMaxBinaryLiteralLength(); }
    public int getMaxCatalogNameLength() throws SQLException { return inner.getMaxCatalogNameLength(); }
    public int getMaxCharLiteralLength() throws SQLException { return inner.getMaxCharLiteralLength(); }
    public int getMaxColumnNameLength() throws SQLException { return inner.getMaxColumnNameLength(); }
    public int getMaxColumnsInGroupBy() throws SQLException { return inner.getMaxColumnsInGroupBy(); }
    public int getMaxColumnsInIndex() throws SQLException { return inner.getMaxColumnsInIndex(); }
    public int getMaxColumnsInOrderBy() throws SQLException { return inner.getMaxColumnsInOrderBy(); }
    public int getMaxColumnsInSelect() throws SQLException { return inner.getMaxColumnsInSelect(); }
    public int getMaxColumnsInTable() throws SQLException { return inner.getMaxColumnsInTable(); }
    public int getMaxConnections() throws SQLException { return inner.getMaxConnections(); }
    public int getMaxCursorNameLength() throws SQLException { return inner.getMaxCursorNameLength(); }
    public int getMaxIndexLength() throws SQLException { return inner.getMaxIndexLength(); }
    public int getMaxProcedureNameLength() throws SQLException { return inner.getMaxProcedureNameLength(); }
    public int getMaxRowSize() throws SQLException { return inner.getMaxRowSize(); }
    public int getMaxSchemaNameLength() throws SQLException { return inner.getMaxSchemaNameLength(); }
    public int getMaxStatementLength() throws SQLException { return inner.getMaxStatementLength(); }
    public int getMaxStatements() throws SQLException { return inner.getMaxStatements(); }
    public int getMaxTableNameLength() throws SQLException { return inner.getMaxTableNameLength(); }
    public int getMaxTablesInSelect() throws SQLException { return inner.getMaxTablesInSelect(); }
    public int getMaxUserNameLength() throws SQLException { return inner.getMaxUserNameLength(); }
    /**
     * The function-list strings come back exactly as the inner object builds them.
     */
    public String getNumericFunctions() throws SQLException { return inner.getNumericFunctions(); }
    public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException { return inner.getPrimaryKeys(catalog, schema, table); }
    public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException { return inner.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern); }
    public String getProcedureTerm() throws SQLException { return inner.getProcedureTerm(); }
    public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException { return inner.getProcedures(catalog, schemaPattern, procedureNamePattern); }
    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException { return inner.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern); }
    /**
     * Holdability reported here is the inner object's, which may differ from the holdability set
     * on a connection.
     */
    public int getResultSetHoldability() throws SQLException { return inner.getResultSetHoldability(); }
    public RowIdLifetime getRowIdLifetime() throws SQLException { return inner.getRowIdLifetime(); }
    public String getSQLKeywords() throws SQLException { return inner.getSQLKeywords(); }
    public int getSQLStateType() throws SQLException { return inner.getSQLStateType(); }
    public String getSchemaTerm() throws SQLException { return inner.getSchemaTerm(); }
    public ResultSet getSchemas() throws SQLException { return inner.getSchemas(); }
    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException { return inner.getSchemas(catalog, schemaPattern); }
    public String getSearchStringEscape() throws SQLException { return inner.getSearchStringEscape(); }
    public String getStringFunctions() throws SQLException { return inner.getStringFunctions(); }
    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { return inner.getSuperTables(catalog, schemaPattern, tableNamePattern); }
    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException { return inner.getSuperTypes(catalog, schemaPattern, typeNamePattern); }
    public String getSystemFunctions() throws SQLException { return inner.getSystemFunctions(); }
    public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException { return inner.getTablePrivileges(catalog, schemaPattern, tableNamePattern); }
    public ResultSet getTableTypes() throws SQLException { return inner.getTableTypes(); }
    /**
     * The types array is passed by reference, so the inner object sees the caller's array itself.
     */
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException { return inner.getTables(catalog, schemaPattern, tableNamePattern, types); }
    public String getTimeDateFunctions() throws SQLException { return inner.getTimeDateFunctions(); }
    public ResultSet getTypeInfo() throws SQLException { return inner.getTypeInfo(); }
    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException { return inner.getUDTs(catalog, schemaPattern, typeNamePattern, types); }
    public String getURL() throws SQLException { return inner.getURL(); }
    public String getUserName() throws SQLException { return inner.getUserName(); }
    public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException { return inner.getVersionColumns(catalog, schema, table); }
    public boolean insertsAreDetected(int type) throws SQLException { return inner.insertsAreDetected(type); }
    public boolean isCatalogAtStart() throws SQLException { return inner.isCatalogAtStart(); }
    public boolean isReadOnly() throws SQLException { return inner.isReadOnly(); }
    /**
     * Asks the inner object only, so it answers false for DatabaseMetaDataWrapper itself unless
     * the inner object says otherwise.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    public boolean locatorsUpdateCopy() throws SQLException { return inner.locatorsUpdateCopy(); }
    public boolean nullPlusNonNullIsNull() throws SQLException { return inner.nullPlusNonNullIsNull(); }
    public boolean nullsAreSortedAtEnd() throws SQLException { return inner.nullsAreSortedAtEnd(); }
    public boolean nullsAreSortedAtStart() throws SQLException { return inner.nullsAreSortedAtStart(); }
    public boolean nullsAreSortedHigh() throws SQLException { return inner.nullsAreSortedHigh(); }
    public boolean nullsAreSortedLow() throws SQLException { return inner.nullsAreSortedLow(); }
    public boolean othersDeletesAreVisible(int type) throws SQLException { return inner.othersDeletesAreVisible(type); }
    public boolean othersInsertsAreVisible(int type) throws SQLException { return inner.othersInsertsAreVisible(type); }
    public boolean othersUpdatesAreVisible(int type) throws SQLException { return inner.othersUpdatesAreVisible(type); }
    public boolean ownDeletesAreVisible(int type) throws SQLException { return inner.ownDeletesAreVisible(type); }
    public boolean ownInsertsAreVisible(int type) throws SQLException { return inner.ownInsertsAreVisible(type); }
    public boolean ownUpdatesAreVisible(int type) throws SQLException { return inner.ownUpdatesAreVisible(type); }
    public boolean storesLowerCaseIdentifiers() throws SQLException { return inner.storesLowerCaseIdentifiers(); }
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return inner.storesLowerCaseQuotedIdentifiers(); }
    public boolean storesMixedCaseIdentifiers() throws SQLException { return inner.storesMixedCaseIdentifiers(); }
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { return inner.storesMixedCaseQuotedIdentifiers(); }
    public boolean storesUpperCaseIdentifiers() throws SQLException { return inner.storesUpperCaseIdentifiers(); }
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return inner.storesUpperCaseQuotedIdentifiers(); }
    /**
     * Every supports... method reports the inner object's capability; the wrapper neither adds nor
     * removes one.
     */
    public boolean supportsANSI92EntryLevelSQL() throws SQLException { return inner.supportsANSI92EntryLevelSQL(); }
    public boolean supportsANSI92FullSQL() throws SQLException { return inner.supportsANSI92FullSQL(); }
    public boolean supportsANSI92IntermediateSQL() throws SQLException { return inner.supportsANSI92IntermediateSQL(); }
    public boolean supportsAlterTableWithAddColumn() throws SQLException { return inner.supportsAlterTableWithAddColumn(); }
    public boolean supportsAlterTableWithDropColumn() throws SQLException { return inner.supportsAlterTableWithDropColumn(); }
    public boolean supportsBatchUpdates() throws SQLException { return inner.supportsBatchUpdates(); }
    public boolean supportsCatalogsInDataManipulation() throws SQLException { return inner.supportsCatalogsInDataManipulation(); }
    public boolean supportsCatalogsInIndexDefinitions() throws SQLException { return inner.supportsCatalogsInIndexDefinitions(); }
    public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { return inner.supportsCatalogsInPrivilegeDefinitions(); }
    public boolean supportsCatalogsInProcedureCalls() throws SQLException { return inner.supportsCatalogsInProcedureCalls(); }
    public boolean supportsCatalogsInTableDefinitions() throws SQLException { return inner.supportsCatalogsInTableDefinitions(); }
    public boolean supportsColumnAliasing() throws SQLException { return inner.supportsColumnAliasing(); }
    public boolean supportsConvert() throws SQLException { return inner.supportsConvert(); }
    public boolean supportsConvert(int fromType, int toType) throws SQLException { return inner.supportsConvert(fromType, toType); }
    public boolean supportsCoreSQLGrammar() throws SQLException { return inner.supportsCoreSQLGrammar(); }
    public boolean supportsCorrelatedSubqueries() throws SQLException { return inner.supportsCorrelatedSubqueries(); }
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { return inner.supportsDataDefinitionAndDataManipulationTransactions(); }
    public boolean supportsDataManipulationTransactionsOnly() throws SQLException { return inner.supportsDataManipulationTransactionsOnly(); }
    public boolean supportsDifferentTableCorrelationNames() throws SQLException { return inner.supportsDifferentTableCorrelationNames(); }
    public boolean supportsExpressionsInOrderBy() throws SQLException { return inner.supportsExpressionsInOrderBy(); }
    public boolean supportsExtendedSQLGrammar() throws SQLException { return inner.supportsExtendedSQLGrammar(); }
    public boolean supportsFullOuterJoins() throws SQLException { return inner.supportsFullOuterJoins(); }
    public boolean supportsGetGeneratedKeys() throws SQLException { return inner.supportsGetGeneratedKeys(); }
    public boolean supportsGroupBy() throws SQLException { return inner.supportsGroupBy(); }
    public boolean supportsGroupByBeyondSelect() throws SQLException { return inner.supportsGroupByBeyondSelect(); }
    public boolean supportsGroupByUnrelated() throws SQLException { return inner.supportsGroupByUnrelated(); }
    public boolean supportsIntegrityEnhancementFacility() throws SQLException { return inner.supportsIntegrityEnhancementFacility(); }
    public boolean supportsLikeEscapeClause() throws SQLException { return inner.supportsLikeEscapeClause(); }
    public boolean supportsLimitedOuterJoins() throws SQLException { return inner.supportsLimitedOuterJoins(); }
    public boolean supportsMinimumSQLGrammar() throws SQLException { return inner.supportsMinimumSQLGrammar(); }
    public boolean supportsMixedCaseIdentifiers() throws SQLException { return inner.supportsMixedCaseIdentifiers(); }
    public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { return inner.supportsMixedCaseQuotedIdentifiers(); }
    public boolean supportsMultipleOpenResults() throws SQLException { return inner.supportsMultipleOpenResults(); }
    public boolean supportsMultipleResultSets() throws SQLException { return inner.supportsMultipleResultSets(); }
    public boolean supportsMultipleTransactions() throws SQLException { return inner.supportsMultipleTransactions(); }
    public boolean supportsNamedParameters() throws SQLException { return inner.supportsNamedParameters(); }
    public boolean supportsNonNullableColumns() throws SQLException { return inner.supportsNonNullableColumns(); }
    public boolean supportsOpenCursorsAcrossCommit() throws SQLException { return inner.supportsOpenCursorsAcrossCommit(); }
    public boolean supportsOpenCursorsAcrossRollback() throws SQLException { return inner.supportsOpenCursorsAcrossRollback(); }
    public boolean supportsOpenStatementsAcrossCommit() throws SQLException { return inner.supportsOpenStatementsAcrossCommit(); }
    public boolean supportsOpenStatementsAcrossRollback() throws SQLException { return inner.supportsOpenStatementsAcrossRollback(); }
    public boolean supportsOrderByUnrelated() throws SQLException { return inner.supportsOrderByUnrelated(); }
    public boolean supportsOuterJoins() throws SQLException { return inner.supportsOuterJoins(); }
    public boolean supportsPositionedDelete() throws SQLException { return inner.supportsPositionedDelete(); }
    public boolean supportsPositionedUpdate() throws SQLException { return inner.supportsPositionedUpdate(); }
    /**
     * Type, concurrency and holdability codes are forwarded as plain ints, without checking that
     * they are valid JDBC constants.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException { return inner.supportsResultSetConcurrency(type, concurrency); }
    public boolean supportsResultSetHoldability(int holdability) throws SQLException { return inner.supportsResultSetHoldability(holdability); }
    public boolean supportsResultSetType(int type) throws SQLException { return inner.supportsResultSetType(type); }
    public boolean supportsSavepoints() throws SQLException { return inner.supportsSavepoints(); }
    public boolean supportsSchemasInDataManipulation() throws SQLException { return inner.supportsSchemasInDataManipulation(); }
    public boolean supportsSchemasInIndexDefinitions() throws SQLException { return inner.supportsSchemasInIndexDefinitions(); }
    public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { return inner.supportsSchemasInPrivilegeDefinitions(); }
    public boolean supportsSchemasInProcedureCalls() throws SQLException { return inner.supportsSchemasInProcedureCalls(); }
    public boolean supportsSchemasInTableDefinitions() throws SQLException { return inner.supportsSchemasInTableDefinitions(); }
    public boolean supportsSelectForUpdate() throws SQLException { return inner.supportsSelectForUpdate(); }
    public boolean supportsStatementPooling() throws SQLException { return inner.supportsStatementPooling(); }
    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { return inner.supportsStoredFunctionsUsingCallSyntax(); }
    public boolean supportsStoredProcedures() throws SQLException { return inner.supportsStoredProcedures(); }
    public boolean supportsSubqueriesInComparisons() throws SQLException { return inner.supportsSubqueriesInComparisons(); }
    public boolean supportsSubqueriesInExists() throws SQLException { return inner.supportsSubqueriesInExists(); }
    public boolean supportsSubqueriesInIns() throws SQLException { return inner.supportsSubqueriesInIns(); }
    public boolean supportsSubqueriesInQuantifieds() throws SQLException { return inner.supportsSubqueriesInQuantifieds(); }
    public boolean supportsTableCorrelationNames() throws SQLException { return inner.supportsTableCorrelationNames(); }
    /**
     * Isolation levels pass through unchecked as well.
     */
    public boolean supportsTransactionIsolationLevel(int level) throws SQLException { return inner.supportsTransactionIsolationLevel(level); }
    public boolean supportsTransactions() throws SQLException { return inner.supportsTransactions(); }
    public boolean supportsUnion() throws SQLException { return inner.supportsUnion(); }
    public boolean supportsUnionAll() throws SQLException { return inner.supportsUnionAll(); }
    /**
     * If the inner object is itself an instance of the interface, it is returned directly;
     * otherwise the inner object's unwrap decides. Example: unwrap(DatabaseMetaData.class) returns
     * the inner object, not this wrapper.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
    public boolean updatesAreDetected(int type) throws SQLException { return inner.updatesAreDetected(type); }
    public boolean usesLocalFilePerTable() throws SQLException { return inner.usesLocalFilePerTable(); }
    /**
     * Ends the forwarding; no method here keeps state between calls.
     */
    public boolean usesLocalFiles() throws SQLException { return inner.usesLocalFiles(); }
}
