package jdbc.LinJdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

public class LinterConnection extends DBConnect
	implements Connection
{

	private static final boolean debug = false;
	private boolean opened = false;
	private String node = "";
	private String name = "";
	private String pass = "";
	private String host = "";
	protected String url = "";
	private int port = 1070;
	private int status;

	public LinterConnection(String url, String name, String pass, String host, int port, String node, int mode_, String wine_encoding_)
		throws SQLException
	{
		this.url = url;
		this.host = host;
		this.port = port;
		this.node = (node == null || node.equals("local") ? "" : new String(node));
		this.name = new String(name);
		this.pass = new String(pass);
		status = dbcon.Open(this.name, this.pass, this.host, this.port, this.node, mode_, wine_encoding_);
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

	public String nativeSQL(String SQLSTR)
		throws SQLException
	{
		if(SQLSTR == null)
			throw new SQLException("[JDBC] SQL query in null", "HY009");
		if(SQLSTR.length() == 0)
			return new String("");
		else
			return dbcon.GetNativeSQL(SQLSTR);
	}

	public void setAutoCommit(boolean AutoCAutoCommitFlag)
		throws SQLException
	{
		isAutoCommit = AutoCAutoCommitFlag;
		dbclnt.Mode &= -1281;
		dbclnt.Mode |= !AutoCAutoCommitFlag ? 1024 : 0;
	}

	public boolean getAutoCommit()
		throws SQLException
	{
		return isAutoCommit;
	}

	public void commit()
		throws SQLException
	{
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
		status = dbcon.Close();
		opened = false;
	}

	public boolean isClosed()
		throws SQLException
	{
		if(opened)
			return false;
		else
			return true;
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

	public void setReadOnly(boolean AutoCReadOnlyFlag)
		throws SQLException
	{
		isReadOnly = AutoCReadOnlyFlag;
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

	public int getTransactionIsolation()
		throws SQLException
	{
		return 2;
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
		return (new SQLWarning()).getNextWarning();
	}

	public void clearWarnings()
		throws SQLException
	{
		SQLWarning warn;
		for(warn = new SQLWarning(); (warn = warn.getNextWarning()) != null;);
	}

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

}
