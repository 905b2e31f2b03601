/*
 * Provides the JDBC connection: it holds a session opened through the inherited dbcon and creates
 * statement objects bound to itself. The constructor opens the session at once. commit, rollback
 * and close go straight to dbcon and keep the returned status, auto-commit changes only adjust the
 * mode bits in dbclnt, and isClosed and isValid answer from the local opened flag. Statement
 * creation ignores result set type, concurrency and holdability, and savepoints, type maps, client
 * info, schemas, LOB factories and timeouts throw HYC00.
 */
package jdbc.LinJdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public class LinterConnection extends DBConnect
	implements Connection
{

	private static final boolean debug = false;
	/**
	 * Becomes true only once dbcon.Open has returned and false once dbcon.Close has returned;
	 * isClosed and isValid read it.
	 */
	private boolean opened = false;
	private String node = "";
	private String name = "";
	private String pass = "";
	private String host = "";
	protected String url = "";
	private int port = DBDf.defaultPort;
	/**
	 * Holds the value returned by the most recent dbcon call made in this class.
	 */
	private int status;

	/**
	 * Opens the session before returning, so if dbcon.Open throws, construction fails and opened
	 * is never set. A node of null or "local" is passed on as an empty string.
	 * LinterDriver.parseUrl supplies "local" when the URL has no node part, so such URLs reach
	 * dbcon.Open with node "".
	 */
	public LinterConnection(String url, String name, String pass, String host, int port, String node, int mode, String encoding)
		throws SQLException
	{
		this.url = url;
		this.host = host;
		this.port = port;
		this.node = (node == null || node.equals("local") ? "" : node);
		this.name = name;
		this.pass = pass;
		status = dbcon.Open(this.name, this.pass, this.host, this.port, this.node, mode, encoding);
		opened = true;
	}

	public Statement createStatement()
		throws SQLException
	{
		return new LinterStatement(this);
	}

	public PreparedStatement prepareStatement(String prepareSQLSTR)
		throws SQLException
	{
		return new LinterPreparedStatement(this, prepareSQLSTR, false);
	}

	/**
	 * Same as prepareStatement but passes true, so the string goes on as a file name (sqlfile)
	 * rather than as SQL text.
	 */
	public PreparedStatement prepareStatementFromFile(String sqlfile)
		throws SQLException
	{
		return new LinterPreparedStatement(this, sqlfile, true);
	}

	public CallableStatement prepareCall(String callSQLSTR)
		throws SQLException
	{
		return new LinterCallableStatement(this, callSQLSTR);
	}

	/**
	 * Null text is rejected with HY009, the standard SQLState for invalid use of a null pointer.
	 * Empty text returns "" without calling dbcon, and anything else is translated by
	 * dbcon.GetNativeSQL.
	 */
	public String nativeSQL(String SQLSTR)
		throws SQLException
	{
		if(SQLSTR == null)
			throw new SQLException("[JDBC] SQL query in null", "HY009");
		if(SQLSTR.length() == 0)
			return "";
		else
			return dbcon.GetNativeSQL(SQLSTR);
	}

	public void setAutoCommit(boolean autoCommit)
		throws SQLException
	{
		// getAutoCommit reports this stored flag; the server is not asked.
		isAutoCommit = autoCommit;
		// Both the exclusive and optimistic bits are cleared first, so an optimistic mode chosen
		// at connect time is dropped by either call. false then sets mExclusive, and true sets
		// mAutocommit.
		dbclnt.Mode &= ~(DBDf.mExclusive | DBDf.mOptimistic);
		dbclnt.Mode |= !autoCommit ? DBDf.mExclusive : DBDf.mAutocommit;
	}

	public boolean getAutoCommit()
		throws SQLException
	{
		return isAutoCommit;
	}

	public void commit()
		throws SQLException
	{
		// Commit goes straight to dbcon whatever the auto-commit setting; the status is stored but
		// not checked here.
		status = dbcon.Commit();
	}

	public void rollback()
		throws SQLException
	{
		status = dbcon.RollBack();
	}

	public void close()
		throws SQLException
	{
		// opened becomes false only after dbcon.Close returns, so if Close throws, isClosed keeps
		// reporting false.
		status = dbcon.Close();
		opened = false;
	}

	public boolean isClosed()
		throws SQLException
	{
		return !opened;
	}

	public DatabaseMetaData getMetaData()
		throws SQLException
	{
		return new LinterDatabaseMetaData(this);
	}

	public String getCatalog()
		throws SQLException
	{
		return null;
	}

	/**
	 * The flag is stored before an SQLWarning is thrown; because SQLWarning extends SQLException,
	 * every call ends in an exception carrying HYC00, and isReadOnly still answers false.
	 */
	public void setReadOnly(boolean readOnly)
		throws SQLException
	{
		isReadOnly = readOnly;
		throw new SQLWarning("[JDBC] setReadOnly not implemented", "HYC00");
	}

	public boolean isReadOnly()
		throws SQLException
	{
		return false;
	}

	public void setCatalog(String catalog)
		throws SQLException
	{
	}

	public String getCatalog(String catalog)
		throws SQLException
	{
		return null;
	}

	public void setTransactionIsolation(int level)
		throws SQLException
	{
	}

	/**
	 * This is a fixed answer: setTransactionIsolation records nothing, and the mode bits in dbclnt
	 * are not consulted.
	 */
	public int getTransactionIsolation()
		throws SQLException
	{
		return Connection.TRANSACTION_READ_COMMITTED;
	}

	public void setAutoClose(boolean b)
		throws SQLException
	{
		isAutoClose = b;
	}

	public boolean getAutoClose()
		throws SQLException
	{
		return isAutoClose;
	}

	public SQLWarning getWarnings()
		throws SQLException
	{
		// A newly created SQLWarning has no next warning, so this always returns null.
		return (new SQLWarning()).getNextWarning();
	}

	public void clearWarnings()
		throws SQLException
	{
		// Walks the chain of a newly created warning, which is empty, so no stored state changes.
		SQLWarning warn;
		for(warn = new SQLWarning(); (warn = warn.getNextWarning()) != null;);
	}

	/**
	 * Type and concurrency are discarded, so every statement is a plain LinterStatement; the
	 * holdability overloads below forward down to this one.
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return createStatement();
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return prepareStatement(sql);
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
		throws SQLException
	{
		return prepareCall(sql);
	}

	public Map<String, Class<?>> getTypeMap()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTypeMap", "HYC00");
	}

	public void setTypeMap(Map<String, Class<?>> map)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setTypeMap", "HYC00");
	}

	public void setHoldability(int holdability)
		throws SQLException
	{
		// Only CLOSE_CURSORS_AT_COMMIT, the value getHoldability reports, is accepted, and
		// accepting it changes nothing.
		if(holdability != ResultSet.CLOSE_CURSORS_AT_COMMIT)
			throw new SQLException(LinterException.msgNotSupported + "setHoldability", "HYC00");
	}

	public int getHoldability()
		throws SQLException
	{
		return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	public Savepoint setSavepoint()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setSavepoint", "HYC00");
	}

	public Savepoint setSavepoint(String name)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setSavepoint", "HYC00");
	}

	public void rollback(Savepoint savepoint)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "rollback", "HYC00");
	}

	public void releaseSavepoint(Savepoint savepoint)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "releaseSavepoint", "HYC00");
	}

	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return createStatement(resultSetType, resultSetConcurrency);
	}

	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return prepareStatement(sql, resultSetType, resultSetConcurrency);
	}

	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
		throws SQLException
	{
		return prepareCall(sql, resultSetType, resultSetConcurrency);
	}

	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "prepareStatement", "HYC00");
	}

	public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "prepareStatement", "HYC00");
	}

	public PreparedStatement prepareStatement(String sql, String[] columnNames)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "prepareStatement", "HYC00");
	}

	public Clob createClob()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createClob", "HYC00");
	}

	public Blob createBlob()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createBlob", "HYC00");
	}

	public NClob createNClob()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createNClob", "HYC00");
	}

	public SQLXML createSQLXML()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createSQLXML", "HYC00");
	}

	/**
	 * The timeout is not used and no server round trip is made; the answer is only the negation of
	 * isClosed.
	 */
	public boolean isValid(int timeout)
		throws SQLException
	{
		return !isClosed();
	}

	public void setClientInfo(String name, String value)
		throws SQLClientInfoException
	{
		throw new SQLClientInfoException(LinterException.msgNotSupported + "setClientInfo", "HYC00", Collections.emptyMap());
	}

	public void setClientInfo(Properties properties)
		throws SQLClientInfoException
	{
		throw new SQLClientInfoException(LinterException.msgNotSupported + "setClientInfo", "HYC00", Collections.emptyMap());
	}

	public String getClientInfo(String name)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getClientInfo", "HYC00");
	}

	public Properties getClientInfo()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getClientInfo", "HYC00");
	}

	public Array createArrayOf(String typeName, Object[] elements)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createArrayOf", "HYC00");
	}

	public Struct createStruct(String typeName, Object[] attributes)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "createStruct", "HYC00");
	}

	public void setSchema(String schema)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setSchema", "HYC00");
	}

	public String getSchema()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSchema", "HYC00");
	}

	public void abort(Executor executor)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "abort", "HYC00");
	}

	public void setNetworkTimeout(Executor executor, int milliseconds)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNetworkTimeout", "HYC00");
	}

	public int getNetworkTimeout()
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNetworkTimeout", "HYC00");
	}

	/**
	 * Only this object itself can be unwrapped, for example as LinterConnection or Connection; any
	 * other interface throws HY000.
	 */
	public <T> T unwrap(Class<T> iface)
		throws SQLException
	{
		if(iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("[JDBC] Not a wrapper for " + iface.getName(), "HY000");
	}

	public boolean isWrapperFor(Class<?> iface)
		throws SQLException
	{
		return iface.isInstance(this);
	}

}
