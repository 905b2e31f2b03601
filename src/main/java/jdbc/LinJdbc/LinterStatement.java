/*
 * Runs SQL text through the statement machinery inherited from DBStmt and exposes it as a JDBC
 * Statement. execute does the core work: it checks the statement, closes any previous result set,
 * makes sure the text ends with a semicolon, runs it directly, and for a non-update query wraps
 * the statement's result in a LinterResultSet. executeQuery and executeUpdate build on it. The
 * fields rs and done hold the latest result and whether anything has run, and getResultSet,
 * getUpdateCount and getMoreResults read them. close releases the result set and the inner
 * statement once, and finalize calls close only while cursor, statement and client are all still
 * open.
 */
package jdbc.LinJdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

public class LinterStatement extends DBStmt implements StatementEx
{
	protected ResultSet rs;
	protected int  status = -1;
	private int ans[]=new int[1];
	/**
	 * Set true by execute and getNextResultSet; until then getResultSet and getMoreResults treat
	 * the statement as never run.
	 */
	protected boolean done=false;
	protected int queryTimeOut;
  
  protected LinterConnection con;
  
	/**
	 * Leaves con null, so getConnection returns null for a statement built this way.
	 */
	public LinterStatement() throws SQLException {
	}

	public LinterStatement(LinterConnection con) throws SQLException {
		// The statement runs on the connection's dbcon; con is kept for getConnection and cleared
		// by close.
		super(con.dbcon);
		this.con = con;
		rs = null;
	}

	private void preprocessQuery(String query) {
		// For example, "select * from t" is stored as "select * from t;", while text already
		// ending in ';' is stored unchanged.
		if(!query.endsWith(";")) this.sql = query+";";
		else this.sql = query;
	}

	protected void clearResultSet()
	{
		if ( rs != null ) {
			// The close runs under the result set's lock; failures are printed and ignored, and rs
			// is cleared either way so the next result starts fresh.
			synchronized(rs) {try{
				rs.close();
			} catch(Exception e) { e.printStackTrace(); }rs=null;}
		} 
  }

	public ResultSet executeQuery(String query) throws SQLException
	{
		// Relies on execute returning true only for non-update text; an update statement throws
		// with state HY000.
		if(!this.execute(query))
			throw new SQLException("[JDBC] No ResultSet was produced","HY000");
		return rs;
	}

	public int executeUpdate(String query) throws SQLException
	{
		execute(query);
		// Returns the inherited ExecRow count left by execution, without checking whether the text
		// was an update.
		return ExecRow;
	}

	public synchronized boolean execute(String query) throws SQLException
	{
	  // The order matters: the old result set is closed before the new text runs, and
	  // isUpdateQuery is read only after ExecuteDirect.
	  CheckStmt();
		clearResultSet();
		preprocessQuery(query);
		// Runs the normalized this.sql rather than the raw query argument.
		dbstmt.ExecuteDirect(sql);
		done = true;
		if(!isUpdateQuery)
			rs = new LinterResultSet(this.dbstmt.dbres);
		if(isUpdateQuery) return false;
		else return true;
	}

	public int getMaxFieldSize() throws SQLException
	{
  	CheckStmt();
  	return 0;
	}

	public void setMaxFieldSize(int max) throws SQLException
	{
  	// SQLWarning extends SQLException, so this call always throws, with state 01S02.
  	throw new SQLWarning("[JDBC] method setMaxFieldSize not implemented","01S02");
	}

	public int getMaxRows() throws SQLException
	{
		CheckStmt();
		return maxRows;
	}

	public void setMaxRows(int max) throws SQLException
	{
  	CheckStmt();
	  // Zero or negative limits are stored as 0; for example -5 becomes 0 and 100 stays 100.
	  maxRows=max<=0?0:max;
	}

	public void setEscapeProcessing(boolean enable) throws SQLException
	{
	  CheckStmt();
	  this.escapeProcessing=enable;
	}

	public int getQueryTimeout() throws SQLException
	{
	  CheckStmt();
	  return 0;
	}

	public void setQueryTimeout(int seconds) throws SQLException
	{
  	CheckStmt();
  	queryTimeOut=seconds;
  	// The value is stored before the warning is thrown, so a caller that catches the warning still
  	// has queryTimeOut set.
  	throw new SQLWarning("[JDBC] method setQueryTimeout not implemented","01S02");
	}

	public void cancel() throws SQLException
	{
  	CheckStmt();
  	throw new SQLException("[JDBC] method cancel not implemented","IM001");
	}

	public SQLWarning getWarnings() throws SQLException
	{
  	CheckStmt();
  	return null;
	}

	public void clearWarnings() throws SQLException
	{
  	CheckStmt();
	}

	public void setCursorName(String name) throws SQLException
	{
  	CheckStmt();
		dbcur.SetCursorName(name);
	}

	public ResultSet getResultSet() throws SQLException
	{
  	CheckStmt();
	  // Returns null before any execution and after an update; otherwise it returns rs, which is
	  // null once getMoreResults has cleared it.
	  if(done)
	  {
	  	if(isUpdateQuery)
	  		return null;
	  	return rs;
	  }
	  else
	  {
	  	return null;
	  }
	}

	private ResultSet getNextResultSet(short cid) throws SQLException
	{
  	CheckStmt();
  	new DBCursor().OpenCursor(dbcon,cid);
	  done = true;
	  clearResultSet();
	  rs = new LinterResultSet(dbres);
	  return rs;
	}

	public int getUpdateCount() throws SQLException
	{
  	CheckStmt();
  	// A query reports -1, meaning no update count.
  	if(isUpdateQuery)
  		return ExecRow;
  	else return -1;
	}

	public boolean getMoreResults() throws SQLException
	{
  	CheckStmt();
	  if(done)
	  {
	  	// A statement yields one result: this closes it and sets ExecRow to -1, so a later
	  	// getUpdateCount on an update also reports -1.
	  	clearResultSet();
	  	ExecRow = -1;
	  	return false;
	  }
	  else
	  {
	  	return false;
	  }
	}

	protected void finalize() throws Throwable
	{
		try {
			// Each guard skips close when something is already gone, since close throws on a null
			// cursor; any throwable is ignored.
			if ( dbcur == null )  return;
			if ( isClosedStmt )   return;
			if ( dbcur.isCursorClosed ) return;
			if ( dbclnt.isClosed ) return;
			this.close();
		} catch(Throwable th) {
			/* errors during finalization are ignored */
		}
	}

	synchronized public void close() throws SQLException
	{
		int traceFlag = 0;
		// A second close returns at once; a null cursor or client throws an internal-error
		// SQLException.
		if ( isClosedStmt ) return;
		if ( dbcur == null ) throw new SQLException("[JDBC] Internal error : dbcur is null in LinterStatement.close()");
		if ( dbclnt == null ) throw new SQLException("[JDBC] Internal error : dbclnt is null in LinterStatement.close()");
		short cid = dbcur.CursorID;
		if ( traceFlag != 0 ) {
			println("LinterStatament.close: CursorID=" + cid + "++++++");
			flush();
		}
		clearResultSet();
		// CloseStmt runs only while the client is open, but the statement is marked closed either
		// way.
		if ( !dbclnt.isClosed ) CloseStmt();
		isClosedStmt = true;
		if ( traceFlag != 0 ) {
			println("LinterStatament.close: CursorID=" + cid + "------");
			flush();
		}
		this.con = null;
	}

	public void enableTrim(boolean val) {
		// Trimming is switched on the inner statement, not on this object.
		dbstmt.isTrimEnabled = val;
	}

	public void setFetchDirection(int direction) throws SQLException
	{
	}

	public int getFetchDirection() throws SQLException
	{
		return ResultSet.FETCH_FORWARD;
	}

	public void setFetchSize(int rows) throws SQLException
	{
	}

	public int getFetchSize() throws SQLException
	{
		return 0;
	}

	public int getResultSetConcurrency() throws SQLException
	{
		return ResultSet.CONCUR_READ_ONLY;
	}

	public int getResultSetType() throws SQLException
	{
		// Reports scroll-insensitive, read-only and forward fetch as fixed values, while
		// setFetchDirection and setFetchSize ignore their arguments.
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
	}

	public void addBatch(String sql) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "addBatch", "HYC00");
	}

	public void clearBatch() throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "clearBatch", "HYC00");
	}

	public int[] executeBatch() throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "executeBatch", "HYC00");
	}

	public Connection getConnection() throws SQLException
	{
		return con;
	}

	public boolean getMoreResults(int current) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getMoreResults", "HYC00");
	}

	public ResultSet getGeneratedKeys() throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getGeneratedKeys", "HYC00");
	}

	public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "executeUpdate", "HYC00");
	}

	public int executeUpdate(String sql, int[] columnIndexes) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "executeUpdate", "HYC00");
	}

	public int executeUpdate(String sql, String[] columnNames) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "executeUpdate", "HYC00");
	}

	public boolean execute(String sql, int autoGeneratedKeys) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "execute", "HYC00");
	}

	public boolean execute(String sql, int[] columnIndexes) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "execute", "HYC00");
	}

	public boolean execute(String sql, String[] columnNames) throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "execute", "HYC00");
	}

	public int getResultSetHoldability() throws SQLException
	{
		return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	public boolean isClosed() throws SQLException
	{
		return isClosedStmt;
	}

	public void setPoolable(boolean poolable) throws SQLException
	{
	}

	public boolean isPoolable() throws SQLException
	{
		return false;
	}

	public void closeOnCompletion() throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "closeOnCompletion", "HYC00");
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		return false;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		if(iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("[JDBC] Not a wrapper for " + iface.getName(), "HY000");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		return iface.isInstance(this);
	}
}
