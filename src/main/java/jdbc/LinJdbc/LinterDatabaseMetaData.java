/*
 * Answers JDBC metadata questions for one Linter connection, mostly with fixed constants. A few
 * answers are read from the connection object each time they are asked: the URL, the user name,
 * the read-only flag, the server version fields under dbclnt.dbdesc, and the name-length limit
 * dbclnt.linNameLen. Every method that would return a catalog ResultSet instead throws
 * SQLException with SQLState HYC00, the standard code for an optional feature that is not
 * implemented. Its message is LinterException.msgNotSupported with the method name appended.
 * Driver version numbers are delegated to a private LinterDriver made by the constructor. No state
 * is cached here, so the live answers follow the connection fields at the moment of the call.
 */
package jdbc.LinJdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

// What the Linter server and this driver support, as known to the connection
public class LinterDatabaseMetaData
	implements DatabaseMetaData
{

	/**
	 * Connection whose fields and methods feed the live answers; it is set once in the constructor
	 * and never reassigned.
	 */
	private LinterConnection con;
	/**
	 * A separate LinterDriver instance, used here only to ask for the driver's major and minor
	 * version numbers.
	 */
	private LinterDriver driver;

	/**
	 * Only stores the connection and builds the driver object; it sends nothing to the server. A
	 * null connection is not rejected here, so it would surface later as a NullPointerException in
	 * any method that reads con.
	 */
	public LinterDatabaseMetaData(LinterConnection con)
		throws SQLException
	{
		this.con = con;
		driver = new LinterDriver();
	}

	public boolean allProceduresAreCallable()
		throws SQLException
	{
		return false;
	}

	public boolean allTablesAreSelectable()
		throws SQLException
	{
		return false;
	}

	/**
	 * Returns the url field kept by the connection rather than rebuilding a URL, so it shows
	 * whatever string the connection stored.
	 */
	public String getURL()
		throws SQLException
	{
		return con.url;
	}

	public String getUserName()
		throws SQLException
	{
		return con.userName;
	}

	/**
	 * Delegates to the connection, so the answer always matches con.isReadOnly() at the time of
	 * the call.
	 */
	public boolean isReadOnly()
		throws SQLException
	{
		return con.isReadOnly();
	}

	/**
	 * All four null-ordering methods return false, so a caller cannot learn from this driver where
	 * NULLs sort.
	 */
	public boolean nullsAreSortedHigh()
		throws SQLException
	{
		return false;
	}

	public boolean nullsAreSortedLow()
		throws SQLException
	{
		return false;
	}

	public boolean nullsAreSortedAtStart()
		throws SQLException
	{
		return false;
	}

	public boolean nullsAreSortedAtEnd()
		throws SQLException
	{
		return false;
	}

	public String getDatabaseProductName()
		throws SQLException
	{
		return "Linter";
	}

	/**
	 * Joins the three version fields with dots; for example, fields 2, 5 and 40 give "2.5.40". It
	 * reads the same fields as getDatabaseMajorVersion and getDatabaseMinorVersion, so those
	 * numbers agree with the first two parts of this string.
	 */
	public String getDatabaseProductVersion()
		throws SQLException
	{
		return con.dbclnt.dbdesc.VerMajor + "." + con.dbclnt.dbdesc.VerMinor + "." + con.dbclnt.dbdesc.VerBuild;
	}

	public String getDriverName()
		throws SQLException
	{
		return "Linter JDBC driver";
	}

	/**
	 * A fixed string, not built from the LinterDriver values that getDriverMajorVersion and
	 * getDriverMinorVersion return.
	 */
	public String getDriverVersion()
		throws SQLException
	{
		return "1.2";
	}

	public int getDriverMajorVersion()
	{
		return driver.getMajorVersion();
	}

	public int getDriverMinorVersion()
	{
		return driver.getMinorVersion();
	}

	public boolean usesLocalFiles()
		throws SQLException
	{
		return false;
	}

	public boolean usesLocalFilePerTable()
		throws SQLException
	{
		return false;
	}

	public boolean supportsMixedCaseIdentifiers()
		throws SQLException
	{
		return false;
	}

	/**
	 * Unquoted identifiers are reported as stored in upper case, while every quoted-identifier
	 * case method below returns false.
	 */
	public boolean storesUpperCaseIdentifiers()
		throws SQLException
	{
		return true;
	}

	public boolean storesLowerCaseIdentifiers()
		throws SQLException
	{
		return false;
	}

	public boolean storesMixedCaseIdentifiers()
		throws SQLException
	{
		return false;
	}

	public boolean supportsMixedCaseQuotedIdentifiers()
		throws SQLException
	{
		return false;
	}

	public boolean storesUpperCaseQuotedIdentifiers()
		throws SQLException
	{
		return false;
	}

	public boolean storesLowerCaseQuotedIdentifiers()
		throws SQLException
	{
		return false;
	}

	public boolean storesMixedCaseQuotedIdentifiers()
		throws SQLException
	{
		return false;
	}

	/**
	 * A double quote is the character callers should wrap around identifiers that need quoting.
	 */
	public String getIdentifierQuoteString()
		throws SQLException
	{
		return "\"";
	}

	/**
	 * An empty comma-separated list, so no extra keywords are reported. The function-list and
	 * escape methods below return empty strings the same way.
	 */
	public String getSQLKeywords()
		throws SQLException
	{
		return "";
	}

	public String getNumericFunctions()
		throws SQLException
	{
		return "";
	}

	public String getStringFunctions()
		throws SQLException
	{
		return "";
	}

	public String getSystemFunctions()
		throws SQLException
	{
		return "";
	}

	public String getTimeDateFunctions()
		throws SQLException
	{
		return "";
	}

	public String getSearchStringEscape()
		throws SQLException
	{
		return "";
	}

	public String getExtraNameCharacters()
		throws SQLException
	{
		return "";
	}

	public boolean supportsAlterTableWithAddColumn()
		throws SQLException
	{
		return false;
	}

	public boolean supportsAlterTableWithDropColumn()
		throws SQLException
	{
		return false;
	}

	public boolean supportsColumnAliasing()
		throws SQLException
	{
		return false;
	}

	public boolean nullPlusNonNullIsNull()
		throws SQLException
	{
		return false;
	}

	public boolean supportsConvert()
		throws SQLException
	{
		return false;
	}

	/**
	 * Returns false for every pair of type codes, whatever the arguments, in line with the
	 * no-argument supportsConvert.
	 */
	public boolean supportsConvert(int fromType, int toType)
		throws SQLException
	{
		return false;
	}

	public boolean supportsTableCorrelationNames()
		throws SQLException
	{
		return false;
	}

	public boolean supportsDifferentTableCorrelationNames()
		throws SQLException
	{
		return false;
	}

	public boolean supportsExpressionsInOrderBy()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOrderByUnrelated()
		throws SQLException
	{
		return false;
	}

	public boolean supportsGroupBy()
		throws SQLException
	{
		return false;
	}

	public boolean supportsGroupByUnrelated()
		throws SQLException
	{
		return false;
	}

	public boolean supportsGroupByBeyondSelect()
		throws SQLException
	{
		return false;
	}

	public boolean supportsLikeEscapeClause()
		throws SQLException
	{
		return false;
	}

	public boolean supportsMultipleResultSets()
		throws SQLException
	{
		return false;
	}

	public boolean supportsMultipleTransactions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsNonNullableColumns()
		throws SQLException
	{
		return false;
	}

	/**
	 * Of the grammar levels, only the ODBC minimum grammar and ANSI-92 entry level return true;
	 * the core, extended, intermediate and full levels return false.
	 */
	public boolean supportsMinimumSQLGrammar()
		throws SQLException
	{
		return true;
	}

	public boolean supportsCoreSQLGrammar()
		throws SQLException
	{
		return false;
	}

	public boolean supportsExtendedSQLGrammar()
		throws SQLException
	{
		return false;
	}

	public boolean supportsANSI92EntryLevelSQL()
		throws SQLException
	{
		return true;
	}

	public boolean supportsANSI92IntermediateSQL()
		throws SQLException
	{
		return false;
	}

	public boolean supportsANSI92FullSQL()
		throws SQLException
	{
		return false;
	}

	public boolean supportsIntegrityEnhancementFacility()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOuterJoins()
		throws SQLException
	{
		return false;
	}

	public boolean supportsFullOuterJoins()
		throws SQLException
	{
		return false;
	}

	public boolean supportsLimitedOuterJoins()
		throws SQLException
	{
		return false;
	}

	/**
	 * The schema and catalog terms are empty, which matches the false answers for schema and
	 * catalog use in the methods that follow.
	 */
	public String getSchemaTerm()
		throws SQLException
	{
		return "";
	}

	public String getProcedureTerm()
		throws SQLException
	{
		return "procedure";
	}

	public String getCatalogTerm()
		throws SQLException
	{
		return "";
	}

	public boolean isCatalogAtStart()
		throws SQLException
	{
		return false;
	}

	public String getCatalogSeparator()
		throws SQLException
	{
		return "";
	}

	public boolean supportsSchemasInDataManipulation()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSchemasInProcedureCalls()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSchemasInTableDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSchemasInIndexDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSchemasInPrivilegeDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCatalogsInDataManipulation()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCatalogsInProcedureCalls()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCatalogsInTableDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCatalogsInIndexDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCatalogsInPrivilegeDefinitions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsPositionedDelete()
		throws SQLException
	{
		return false;
	}

	public boolean supportsPositionedUpdate()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSelectForUpdate()
		throws SQLException
	{
		return false;
	}

	/**
	 * Reports stored procedure support as true, while allProceduresAreCallable returns false and
	 * getProcedures throws. A caller can therefore learn that procedures exist but cannot list
	 * them through this object.
	 */
	public boolean supportsStoredProcedures()
		throws SQLException
	{
		return true;
	}

	public boolean supportsSubqueriesInComparisons()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSubqueriesInExists()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSubqueriesInIns()
		throws SQLException
	{
		return false;
	}

	public boolean supportsSubqueriesInQuantifieds()
		throws SQLException
	{
		return false;
	}

	public boolean supportsCorrelatedSubqueries()
		throws SQLException
	{
		return false;
	}

	public boolean supportsUnion()
		throws SQLException
	{
		return false;
	}

	public boolean supportsUnionAll()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOpenCursorsAcrossCommit()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOpenCursorsAcrossRollback()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOpenStatementsAcrossCommit()
		throws SQLException
	{
		return false;
	}

	public boolean supportsOpenStatementsAcrossRollback()
		throws SQLException
	{
		return false;
	}

	/**
	 * Under JDBC, a getMax method that returns zero means there is no limit or the limit is
	 * unknown. Only the name-length methods below return a real value.
	 */
	public int getMaxBinaryLiteralLength()
		throws SQLException
	{
		return 0;
	}

	public int getMaxCharLiteralLength()
		throws SQLException
	{
		return 0;
	}

	/**
	 * Column, cursor, schema and table name limits all come from the single connection value
	 * linNameLen, so changing it changes all four answers at once.
	 */
	public int getMaxColumnNameLength()
		throws SQLException
	{
		return con.dbclnt.linNameLen;
	}

	public int getMaxColumnsInGroupBy()
		throws SQLException
	{
		return 0;
	}

	public int getMaxColumnsInIndex()
		throws SQLException
	{
		return 0;
	}

	public int getMaxColumnsInOrderBy()
		throws SQLException
	{
		return 0;
	}

	public int getMaxColumnsInSelect()
		throws SQLException
	{
		return 0;
	}

	public int getMaxColumnsInTable()
		throws SQLException
	{
		return 0;
	}

	public int getMaxConnections()
		throws SQLException
	{
		return 0;
	}

	public int getMaxCursorNameLength()
		throws SQLException
	{
		return con.dbclnt.linNameLen;
	}

	public int getMaxIndexLength()
		throws SQLException
	{
		return 0;
	}

	public int getMaxSchemaNameLength()
		throws SQLException
	{
		return con.dbclnt.linNameLen;
	}

	public int getMaxProcedureNameLength()
		throws SQLException
	{
		return 0;
	}

	public int getMaxCatalogNameLength()
		throws SQLException
	{
		return 0;
	}

	public int getMaxRowSize()
		throws SQLException
	{
		return 0;
	}

	public boolean doesMaxRowSizeIncludeBlobs()
		throws SQLException
	{
		return false;
	}

	public int getMaxStatementLength()
		throws SQLException
	{
		return 0;
	}

	public int getMaxStatements()
		throws SQLException
	{
		return 0;
	}

	public int getMaxTableNameLength()
		throws SQLException
	{
		return con.dbclnt.linNameLen;
	}

	public int getMaxTablesInSelect()
		throws SQLException
	{
		return 0;
	}

	public int getMaxUserNameLength()
		throws SQLException
	{
		return 0;
	}

	/**
	 * Read committed is the only level reported, and supportsTransactionIsolationLevel accepts
	 * just this one.
	 */
	public int getDefaultTransactionIsolation()
		throws SQLException
	{
		return Connection.TRANSACTION_READ_COMMITTED;
	}

	public boolean supportsTransactions()
		throws SQLException
	{
		return true;
	}

	public boolean supportsTransactionIsolationLevel(int level)
		throws SQLException
	{
		// An exact comparison: TRANSACTION_READ_COMMITTED gives true, while
		// TRANSACTION_SERIALIZABLE or any other code, including unknown integers, gives false.
		return level == Connection.TRANSACTION_READ_COMMITTED;
	}

	public boolean supportsDataDefinitionAndDataManipulationTransactions()
		throws SQLException
	{
		return false;
	}

	public boolean supportsDataManipulationTransactionsOnly()
		throws SQLException
	{
		return false;
	}

	public boolean dataDefinitionCausesTransactionCommit()
		throws SQLException
	{
		return false;
	}

	public boolean dataDefinitionIgnoredInTransactions()
		throws SQLException
	{
		return false;
	}

	/**
	 * Like the other catalog queries below, it throws at once and ignores its arguments. The
	 * SQLException carries SQLState HYC00 and a message ending in the method name, for example
	 * getProcedures.
	 */
	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getProcedures", "HYC00");
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getProcedureColumns", "HYC00");
	}

	public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTables", "HYC00");
	}

	public ResultSet getSchemas()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSchemas", "HYC00");
	}

	public ResultSet getCatalogs()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getCatalogs", "HYC00");
	}

	public ResultSet getTableTypes()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTableTypes", "HYC00");
	}

	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getColumns", "HYC00");
	}

	public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getColumnPrivileges", "HYC00");
	}

	public ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTablePrivileges", "HYC00");
	}

	public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBestRowIdentifier", "HYC00");
	}

	public ResultSet getVersionColumns(String catalog, String schema, String table)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getVersionColumns", "HYC00");
	}

	public ResultSet getPrimaryKeys(String catalog, String schema, String table)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getPrimaryKeys", "HYC00");
	}

	public ResultSet getImportedKeys(String catalog, String schema, String table)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getImportedKeys", "HYC00");
	}

	public ResultSet getExportedKeys(String catalog, String schema, String table)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getExportedKeys", "HYC00");
	}

	public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getCrossReference", "HYC00");
	}

	public ResultSet getTypeInfo()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTypeInfo", "HYC00");
	}

	public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getIndexInfo", "HYC00");
	}

	/**
	 * Forward-only and scroll-insensitive result sets are accepted. TYPE_SCROLL_SENSITIVE and any
	 * other code give false.
	 */
	public boolean supportsResultSetType(int type)
		throws SQLException
	{
		return type == ResultSet.TYPE_FORWARD_ONLY || type == ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	/**
	 * Needs both a supported type and read-only concurrency. For example,
	 * (TYPE_SCROLL_INSENSITIVE, CONCUR_READ_ONLY) gives true, but (TYPE_FORWARD_ONLY,
	 * CONCUR_UPDATABLE) and (TYPE_SCROLL_SENSITIVE, CONCUR_READ_ONLY) both give false.
	 */
	public boolean supportsResultSetConcurrency(int type, int concurrency)
		throws SQLException
	{
		return supportsResultSetType(type) && concurrency == ResultSet.CONCUR_READ_ONLY;
	}

	/**
	 * This and the eight visibility and detection methods after it return false for every result
	 * set type passed, without checking the argument.
	 */
	public boolean ownUpdatesAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean ownDeletesAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean ownInsertsAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean othersUpdatesAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean othersDeletesAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean othersInsertsAreVisible(int type)
		throws SQLException
	{
		return false;
	}

	public boolean updatesAreDetected(int type)
		throws SQLException
	{
		return false;
	}

	public boolean deletesAreDetected(int type)
		throws SQLException
	{
		return false;
	}

	public boolean insertsAreDetected(int type)
		throws SQLException
	{
		return false;
	}

	/**
	 * Batch updates are reported as supported, and this is the only batch-related answer given
	 * here.
	 */
	public boolean supportsBatchUpdates()
		throws SQLException
	{
		return true;
	}

	public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getUDTs", "HYC00");
	}

	/**
	 * Returns the same connection object passed to the constructor, so callers share it with every
	 * other user of the connection.
	 */
	public Connection getConnection()
		throws SQLException
	{
		return con;
	}

	public boolean supportsSavepoints()
		throws SQLException
	{
		return false;
	}

	public boolean supportsNamedParameters()
		throws SQLException
	{
		return false;
	}

	public boolean supportsMultipleOpenResults()
		throws SQLException
	{
		return false;
	}

	public boolean supportsGetGeneratedKeys()
		throws SQLException
	{
		return false;
	}

	public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSuperTypes", "HYC00");
	}

	public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSuperTables", "HYC00");
	}

	public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getAttributes", "HYC00");
	}

	/**
	 * Only CLOSE_CURSORS_AT_COMMIT is accepted, which is the same value getResultSetHoldability
	 * reports as the default.
	 */
	public boolean supportsResultSetHoldability(int holdability)
		throws SQLException
	{
		return holdability == ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	public int getResultSetHoldability()
		throws SQLException
	{
		return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	/**
	 * Reads the same field as the first part of getDatabaseProductVersion.
	 */
	public int getDatabaseMajorVersion()
		throws SQLException
	{
		return con.dbclnt.dbdesc.VerMajor;
	}

	public int getDatabaseMinorVersion()
		throws SQLException
	{
		return con.dbclnt.dbdesc.VerMinor;
	}

	/**
	 * Together with getJDBCMinorVersion, this reports JDBC 4.2.
	 */
	public int getJDBCMajorVersion()
		throws SQLException
	{
		return 4;
	}

	public int getJDBCMinorVersion()
		throws SQLException
	{
		return 2;
	}

	public int getSQLStateType()
		throws SQLException
	{
		// sqlStateSQL declares that the SQLState codes are in SQL standard form, the form of the
		// HYC00 and HY000 codes this class throws.
		return DatabaseMetaData.sqlStateSQL;
	}

	public boolean locatorsUpdateCopy()
		throws SQLException
	{
		return false;
	}

	public boolean supportsStatementPooling()
		throws SQLException
	{
		return false;
	}

	/**
	 * Row ids are reported as unsupported, so callers should not expect RowId values from this
	 * driver.
	 */
	public RowIdLifetime getRowIdLifetime()
		throws SQLException
	{
		return RowIdLifetime.ROWID_UNSUPPORTED;
	}

	/**
	 * Uses the same message suffix as the no-argument getSchemas, so the exception text does not
	 * show which overload was called.
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSchemas", "HYC00");
	}

	public boolean supportsStoredFunctionsUsingCallSyntax()
		throws SQLException
	{
		return false;
	}

	public boolean autoCommitFailureClosesAllResultSets()
		throws SQLException
	{
		return false;
	}

	public ResultSet getClientInfoProperties()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getClientInfoProperties", "HYC00");
	}

	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getFunctions", "HYC00");
	}

	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getFunctionColumns", "HYC00");
	}

	public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getPseudoColumns", "HYC00");
	}

	public boolean generatedKeyAlwaysReturned()
		throws SQLException
	{
		return false;
	}

	/**
	 * Succeeds only when iface is a type this object already is, such as DatabaseMetaData, Wrapper
	 * or this class. It then returns this object cast to iface, not a separate delegate.
	 */
	public <T> T unwrap(Class<T> iface)
		throws SQLException
	{
		// A null iface fails here with a NullPointerException, because isInstance is called on it.
		if(iface.isInstance(this))
			return iface.cast(this);
		// Any other interface gives SQLState HY000 with the requested type's name in the message,
		// so callers should check isWrapperFor first if they want to avoid the exception.
		throw new SQLException("[JDBC] Not a wrapper for " + iface.getName(), "HY000");
	}

	public boolean isWrapperFor(Class<?> iface)
		throws SQLException
	{
		// Uses the same test as unwrap, so unwrap succeeds for exactly the types for which this
		// returns true.
		return iface.isInstance(this);
	}

}
