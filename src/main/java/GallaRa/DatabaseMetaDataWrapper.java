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
    private final DatabaseMetaData inner;

    public DatabaseMetaDataWrapper(DatabaseMetaData inner) {
        this.inner = inner;
    }

    public boolean allProceduresAreCallable() throws SQLException { return inner.allProceduresAreCallable(); }
    public boolean allTablesAreSelectable() throws SQLException { return inner.allTablesAreSelectable(); }
    public boolean autoCommitFailureClosesAllResultSets() throws SQLException { return inner.autoCommitFailureClosesAllResultSets(); }
    public boolean dataDefinitionCausesTransactionCommit() throws SQLException { return inner.dataDefinitionCausesTransactionCommit(); }
    public boolean dataDefinitionIgnoredInTransactions() throws SQLException { return inner.dataDefinitionIgnoredInTransactions(); }
    public boolean deletesAreDetected(int a0) throws SQLException { return inner.deletesAreDetected(a0); }
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { return inner.doesMaxRowSizeIncludeBlobs(); }
    public boolean generatedKeyAlwaysReturned() throws SQLException { return inner.generatedKeyAlwaysReturned(); }
    public ResultSet getAttributes(String a0, String a1, String a2, String a3) throws SQLException { return inner.getAttributes(a0, a1, a2, a3); }
    public ResultSet getBestRowIdentifier(String a0, String a1, String a2, int a3, boolean a4) throws SQLException { return inner.getBestRowIdentifier(a0, a1, a2, a3, a4); }
    public String getCatalogSeparator() throws SQLException { return inner.getCatalogSeparator(); }
    public String getCatalogTerm() throws SQLException { return inner.getCatalogTerm(); }
    public ResultSet getCatalogs() throws SQLException { return inner.getCatalogs(); }
    public ResultSet getClientInfoProperties() throws SQLException { return inner.getClientInfoProperties(); }
    public ResultSet getColumnPrivileges(String a0, String a1, String a2, String a3) throws SQLException { return inner.getColumnPrivileges(a0, a1, a2, a3); }
    public ResultSet getColumns(String a0, String a1, String a2, String a3) throws SQLException { return inner.getColumns(a0, a1, a2, a3); }
    public Connection getConnection() throws SQLException { return inner.getConnection(); }
    public ResultSet getCrossReference(String a0, String a1, String a2, String a3, String a4, String a5) throws SQLException { return inner.getCrossReference(a0, a1, a2, a3, a4, a5); }
    public int getDatabaseMajorVersion() throws SQLException { return inner.getDatabaseMajorVersion(); }
    public int getDatabaseMinorVersion() throws SQLException { return inner.getDatabaseMinorVersion(); }
    public String getDatabaseProductName() throws SQLException { return inner.getDatabaseProductName(); }
    public String getDatabaseProductVersion() throws SQLException { return inner.getDatabaseProductVersion(); }
    public int getDefaultTransactionIsolation() throws SQLException { return inner.getDefaultTransactionIsolation(); }
    public int getDriverMajorVersion() { return inner.getDriverMajorVersion(); }
    public int getDriverMinorVersion() { return inner.getDriverMinorVersion(); }
    public String getDriverName() throws SQLException { return inner.getDriverName(); }
    public String getDriverVersion() throws SQLException { return inner.getDriverVersion(); }
    public ResultSet getExportedKeys(String a0, String a1, String a2) throws SQLException { return inner.getExportedKeys(a0, a1, a2); }
    public String getExtraNameCharacters() throws SQLException { return inner.getExtraNameCharacters(); }
    public ResultSet getFunctionColumns(String a0, String a1, String a2, String a3) throws SQLException { return inner.getFunctionColumns(a0, a1, a2, a3); }
    public ResultSet getFunctions(String a0, String a1, String a2) throws SQLException { return inner.getFunctions(a0, a1, a2); }
    public String getIdentifierQuoteString() throws SQLException { return inner.getIdentifierQuoteString(); }
    public ResultSet getImportedKeys(String a0, String a1, String a2) throws SQLException { return inner.getImportedKeys(a0, a1, a2); }
    public ResultSet getIndexInfo(String a0, String a1, String a2, boolean a3, boolean a4) throws SQLException { return inner.getIndexInfo(a0, a1, a2, a3, a4); }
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
    public String getNumericFunctions() throws SQLException { return inner.getNumericFunctions(); }
    public ResultSet getPrimaryKeys(String a0, String a1, String a2) throws SQLException { return inner.getPrimaryKeys(a0, a1, a2); }
    public ResultSet getProcedureColumns(String a0, String a1, String a2, String a3) throws SQLException { return inner.getProcedureColumns(a0, a1, a2, a3); }
    public String getProcedureTerm() throws SQLException { return inner.getProcedureTerm(); }
    public ResultSet getProcedures(String a0, String a1, String a2) throws SQLException { return inner.getProcedures(a0, a1, a2); }
    public ResultSet getPseudoColumns(String a0, String a1, String a2, String a3) throws SQLException { return inner.getPseudoColumns(a0, a1, a2, a3); }
    public int getResultSetHoldability() throws SQLException { return inner.getResultSetHoldability(); }
    public RowIdLifetime getRowIdLifetime() throws SQLException { return inner.getRowIdLifetime(); }
    public String getSQLKeywords() throws SQLException { return inner.getSQLKeywords(); }
    public int getSQLStateType() throws SQLException { return inner.getSQLStateType(); }
    public String getSchemaTerm() throws SQLException { return inner.getSchemaTerm(); }
    public ResultSet getSchemas() throws SQLException { return inner.getSchemas(); }
    public ResultSet getSchemas(String a0, String a1) throws SQLException { return inner.getSchemas(a0, a1); }
    public String getSearchStringEscape() throws SQLException { return inner.getSearchStringEscape(); }
    public String getStringFunctions() throws SQLException { return inner.getStringFunctions(); }
    public ResultSet getSuperTables(String a0, String a1, String a2) throws SQLException { return inner.getSuperTables(a0, a1, a2); }
    public ResultSet getSuperTypes(String a0, String a1, String a2) throws SQLException { return inner.getSuperTypes(a0, a1, a2); }
    public String getSystemFunctions() throws SQLException { return inner.getSystemFunctions(); }
    public ResultSet getTablePrivileges(String a0, String a1, String a2) throws SQLException { return inner.getTablePrivileges(a0, a1, a2); }
    public ResultSet getTableTypes() throws SQLException { return inner.getTableTypes(); }
    public ResultSet getTables(String a0, String a1, String a2, String[] a3) throws SQLException { return inner.getTables(a0, a1, a2, a3); }
    public String getTimeDateFunctions() throws SQLException { return inner.getTimeDateFunctions(); }
    public ResultSet getTypeInfo() throws SQLException { return inner.getTypeInfo(); }
    public ResultSet getUDTs(String a0, String a1, String a2, int[] a3) throws SQLException { return inner.getUDTs(a0, a1, a2, a3); }
    public String getURL() throws SQLException { return inner.getURL(); }
    public String getUserName() throws SQLException { return inner.getUserName(); }
    public ResultSet getVersionColumns(String a0, String a1, String a2) throws SQLException { return inner.getVersionColumns(a0, a1, a2); }
    public boolean insertsAreDetected(int a0) throws SQLException { return inner.insertsAreDetected(a0); }
    public boolean isCatalogAtStart() throws SQLException { return inner.isCatalogAtStart(); }
    public boolean isReadOnly() throws SQLException { return inner.isReadOnly(); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return inner.isWrapperFor(iface); }
    public boolean locatorsUpdateCopy() throws SQLException { return inner.locatorsUpdateCopy(); }
    public boolean nullPlusNonNullIsNull() throws SQLException { return inner.nullPlusNonNullIsNull(); }
    public boolean nullsAreSortedAtEnd() throws SQLException { return inner.nullsAreSortedAtEnd(); }
    public boolean nullsAreSortedAtStart() throws SQLException { return inner.nullsAreSortedAtStart(); }
    public boolean nullsAreSortedHigh() throws SQLException { return inner.nullsAreSortedHigh(); }
    public boolean nullsAreSortedLow() throws SQLException { return inner.nullsAreSortedLow(); }
    public boolean othersDeletesAreVisible(int a0) throws SQLException { return inner.othersDeletesAreVisible(a0); }
    public boolean othersInsertsAreVisible(int a0) throws SQLException { return inner.othersInsertsAreVisible(a0); }
    public boolean othersUpdatesAreVisible(int a0) throws SQLException { return inner.othersUpdatesAreVisible(a0); }
    public boolean ownDeletesAreVisible(int a0) throws SQLException { return inner.ownDeletesAreVisible(a0); }
    public boolean ownInsertsAreVisible(int a0) throws SQLException { return inner.ownInsertsAreVisible(a0); }
    public boolean ownUpdatesAreVisible(int a0) throws SQLException { return inner.ownUpdatesAreVisible(a0); }
    public boolean storesLowerCaseIdentifiers() throws SQLException { return inner.storesLowerCaseIdentifiers(); }
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { return inner.storesLowerCaseQuotedIdentifiers(); }
    public boolean storesMixedCaseIdentifiers() throws SQLException { return inner.storesMixedCaseIdentifiers(); }
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { return inner.storesMixedCaseQuotedIdentifiers(); }
    public boolean storesUpperCaseIdentifiers() throws SQLException { return inner.storesUpperCaseIdentifiers(); }
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { return inner.storesUpperCaseQuotedIdentifiers(); }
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
    public boolean supportsConvert(int a0, int a1) throws SQLException { return inner.supportsConvert(a0, a1); }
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
    public boolean supportsResultSetConcurrency(int a0, int a1) throws SQLException { return inner.supportsResultSetConcurrency(a0, a1); }
    public boolean supportsResultSetHoldability(int a0) throws SQLException { return inner.supportsResultSetHoldability(a0); }
    public boolean supportsResultSetType(int a0) throws SQLException { return inner.supportsResultSetType(a0); }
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
    public boolean supportsTransactionIsolationLevel(int a0) throws SQLException { return inner.supportsTransactionIsolationLevel(a0); }
    public boolean supportsTransactions() throws SQLException { return inner.supportsTransactions(); }
    public boolean supportsUnion() throws SQLException { return inner.supportsUnion(); }
    public boolean supportsUnionAll() throws SQLException { return inner.supportsUnionAll(); }
    public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(inner) ? iface.cast(inner) : inner.unwrap(iface); }
    public boolean updatesAreDetected(int a0) throws SQLException { return inner.updatesAreDetected(a0); }
    public boolean usesLocalFilePerTable() throws SQLException { return inner.usesLocalFilePerTable(); }
    public boolean usesLocalFiles() throws SQLException { return inner.usesLocalFiles(); }
}
