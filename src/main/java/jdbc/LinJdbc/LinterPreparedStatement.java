/*
 * Implements JDBC prepared statements on the inherited DBStmt handle. The constructor normalizes
 * the SQL text and prepares it once. The fixed-width and date/time setters pass each value to
 * dbstmt tagged with a java.sql.Types code. execute() runs the prepared plan and wraps any
 * returned rows in a LinterResultSet; when a procedure call reports a cursor, a second DBResult is
 * opened over that cursor and becomes the visible result set. Parameter metadata getters turn
 * 1-based JDBC numbers into checked zero-based indexes into dbstmt's arrays, and features the
 * driver lacks throw SQLState HYC00.
 */
package jdbc.LinJdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

public class LinterPreparedStatement extends LinterStatement implements PreparedStatement,PreparedStatementEx {
  /**
   * Gates the trace output written through DBStmt.println in the constructor and in execute().
   */
  private boolean debug = false;
  /**
   * True while dbstmt holds a prepared plan; execute(String) uses it to decide whether there is a
   * plan to free before preparing a new one.
   */
  private boolean isPrepared = false;
  /**
   * Output-parameter row of the last procedure call, already moved onto its first row; the cursor
   * handle for the procedure's result set is read from it.
   */
  protected ResultSet outparam_rs;

  /**
   * Stores the statement text in this.sql and adds " ;" to inline SQL that lacks a terminator, so
   * "select * from t" becomes "select * from t ;"; when fromSqlFile is set, the text is a file
   * reference and is kept unchanged.
   */
  private void preprocessQuery( String sql, boolean fromSqlFile ) throws java.sql.SQLException {
    if( fromSqlFile ) { this.sql = sql; return; }
    if( !sql.endsWith(";") ) sql = sql+" ;";    
    this.sql = sql;
  }

  public LinterPreparedStatement(LinterConnection conn,String inSql,boolean fromSqlFile) throws java.sql.SQLException {
    super(conn);
    // The constructor prepares at once, so the flag starts true and a later execute(String) frees
    // this plan first.
    isPrepared = true;
    // preprocessQuery replaces this value with the normalized text right after.
    sql = inSql;
    preprocessQuery(inSql,fromSqlFile);
    if( debug ) DBStmt.println((fromSqlFile?"sqlFile=\"":"query=\"")+sql+"\"");
    // Preparation happens once here; each execute() call reruns the plan prepared at this point.
    if( fromSqlFile ) dbstmt.PrepareFromFile(sql); else dbstmt.Prepare(sql);
  }

  /**
   * Replaces the prepared plan with inSql: it clears the old result, frees the previous plan,
   * normalizes and prepares the new text, then runs it through execute().
   */
  public boolean execute(String inSql) throws java.sql.SQLException {
    clearResultSet();
    // Free's return code goes to the inherited status field; the flag is cleared first, so if
    // Prepare below throws it stays false.
    if( isPrepared ) { status = dbstmt.Free(); isPrepared = false; }
    preprocessQuery(inSql,false);
    status = dbstmt.Prepare(sql);
    isPrepared = true;
    return execute();
  }

  /**
   * Returns true only when a result set was built; when isUpdateQuery is true nothing is wrapped
   * and the result is false, leaving executeUpdate to read ExecRow.
   */
  public boolean execute() throws java.sql.SQLException {
    // Any result set left from an earlier run is cleared before the plan runs again.
    clearResultSet(); boolean res = false;
    dbstmt.ExecutePrepared();
    if(debug) { DBStmt.println("LinterPreparedStatement.execute(): isUpdateQuery="+isUpdateQuery); DBStmt.flush(); }
    if( !isUpdateQuery ) {
      // Statements other than procedure calls (stmtType not syExecute) expose dbres directly as
      // the result set.
      if( stmtType!=DBDf.syExecute ) {
        rs = new LinterResultSet(dbres); res = true;
      } else {
        // stored procedure call: output parameters first, then the cursor they reference
        outparam_rs = new LinterResultSet(dbres); outparam_rs.next(); 
        if( dbres.cursorCount>0 ) {
          // cursorColumns[0] is the column of the first cursor-valued output; only that first
          // cursor becomes the result set, so with cursorCount 2 the second cursor is not opened
          // here.
          short pos = dbres.cursorColumns[0]; 
          short cursor = outparam_rs.getShort(pos);
          // The short read from that column is the cursor handle, and a new DBResult on the same
          // statement reads its rows.
          DBResult r = new DBResult(dbstmt,cursor);
          rs = new LinterResultSet(r);
          res = true;
        }
      }
      // done is set for every non-update statement, including a procedure call with no cursor,
      // where res stays false.
      done=true; 
    }
    return res;
  }

  public ResultSet executeQuery() throws java.sql.SQLException {
    // A statement that yields no rows, such as an update or a procedure with no cursor output,
    // fails here with SQLState HY000 instead of returning null.
    if( !execute() ) throw new java.sql.SQLException("[JDBC] No ResultSet was produced","HY000"); 
    return rs;
  }

  /**
   * Runs the plan through execute() and returns ExecRow whatever kind of statement ran.
   */
  public int executeUpdate() throws java.sql.SQLException { execute(); return ExecRow; }

  /**
   * The sqltype argument is passed through so that dbstmt can type the null.
   */
  public void setNull(int par, int sqltype ) throws java.sql.SQLException { dbstmt.SetParamAsNull(par,sqltype); }

  /**
   * Each fixed-width setter boxes the value and tags it with the matching java.sql.Types code; the
   * trailing 0 is the length argument, which setObject sets from len only for BigDecimal.
   */
  public void setBoolean(int par, boolean val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,new Boolean(val),Types.BIT,0); }

  public void setByte(int par, byte val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,new Byte(val),Types.TINYINT,0); }

  public void setShort(int par, short val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,new Short(val),Types.SMALLINT,0); }

  public void setInt(int par, int val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,new Integer(val),Types.INTEGER,0); }

  public void setLong(int par, long val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,new Long(val),Types.BIGINT,0); }

  public void setFloat(int par, float val ) throws java.sql.SQLException { 
    // decimal parameters take the value as NUMERIC
    boolean toDecimal = parmType[par-1]==DBDf.tDecimal;
    // par is 1-based, so parmType[par-1] is its declared type; an index outside the array raises
    // ArrayIndexOutOfBoundsException rather than SQLException.
    if(toDecimal) {
      // Going through String.valueOf keeps the float's shortest decimal form: 0.1f binds as 0.1,
      // whereas plain widening would give 0.10000000149011612.
      double d = Double.valueOf(String.valueOf(val)).doubleValue();
      dbstmt.SetParamAsObject(par,BigDecimal.valueOf(d),Types.NUMERIC,0);
    }
    else
      dbstmt.SetParamAsObject(par,new Float(val),Types.FLOAT,0);
  }

  public void setDouble(int par, double val ) throws java.sql.SQLException {
    // Uses the same decimal rule as setFloat; BigDecimal.valueOf works from the double's shortest
    // text, so 0.1 binds as 0.1 rather than its exact binary value.
    if( parmType[par-1]==DBDf.tDecimal ) {
      double d = Double.valueOf(String.valueOf(val)).doubleValue();
      BigDecimal bd = BigDecimal.valueOf(d);
      dbstmt.SetParamAsObject(par,bd,Types.NUMERIC,0);
    } else 
      dbstmt.SetParamAsObject(par,new Double(val),Types.DOUBLE,0);
  }

  /**
   * Passes length 0; setObject passes its len argument for BigDecimal values instead.
   */
  public void setBigDecimal( int par, BigDecimal val ) throws java.sql.SQLException {
    dbstmt.SetParamAsObject(par,val,Types.NUMERIC,0);
  }

  /**
   * Strings and byte arrays use the two-argument form, which carries no Types code.
   */
  public void setString(int par, String val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,val); }

  public void setBytes(int par, byte val[] ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,val); }

  public void setDate(int par, Date val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,val,Types.DATE,0); }

  public void setTime(int par, Time val) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,val,Types.TIME,0); }

  public void setTimestamp (int par, Timestamp val ) throws java.sql.SQLException { dbstmt.SetParamAsObject(par,val,Types.TIMESTAMP,0); }

  /**
   * The stream setters pass the declared length through to dbstmt unchanged.
   */
  public void setAsciiStream(int par, java.io.InputStream val, int len) throws java.sql.SQLException { dbstmt.SetAsciiStream(par,val,len); }

  public void setUnicodeStream(int par, java.io.InputStream val, int len) throws java.sql.SQLException { dbstmt.SetUnicodeStream(par,val,len); }

  public void setBinaryStream(int par, java.io.InputStream val, int len) throws java.sql.SQLException { dbstmt.SetBinaryStream(par,val,len); }

  /**
   * Chooses the binding by the runtime class of val. The type argument matters only for null and
   * len only for BigDecimal. Long, Float, Double and the java.sql date/time types reuse the typed
   * setters, so Float and Double follow the decimal rule of setFloat and setDouble.
   */
  public void setObject(int par, Object val, int type, int len) throws java.sql.SQLException { 
    if( val==null )
      dbstmt.SetParamAsNull(par,type);
    else {
      if( val instanceof String ) setString(par,(String)val);
      else if( val instanceof java.sql.Date ) setDate(par,(java.sql.Date)val);
      else if( val instanceof java.sql.Time ) setTime(par,(java.sql.Time)val);
      else if( val instanceof java.sql.Timestamp ) setTimestamp(par,(java.sql.Timestamp)val);
      else if( val instanceof BigDecimal ) dbstmt.SetParamAsObject(par,val,Types.NUMERIC,len);
      else if( val instanceof Boolean ) dbstmt.SetParamAsObject(par,val,Types.BIT,0);
      else if( val instanceof Long ) setLong(par,((Long)val).longValue());
      else if( val instanceof Integer ) dbstmt.SetParamAsObject(par,val,Types.INTEGER,0);
      else if( val instanceof Short ) dbstmt.SetParamAsObject(par,val,Types.SMALLINT,0);
      else if( val instanceof Float ) setFloat(par,((Float)val).floatValue());
      else if( val instanceof Double ) setDouble(par,((Double)val).doubleValue());
      else if( val instanceof byte[] ) dbstmt.SetParamAsObject(par,val);
      else 
        throw new java.sql.SQLException("[JDBC] Internal error : unimplemented parameter conversion");
    }
  }

  public void setObject(int par, Object val, int type) throws java.sql.SQLException {
    setObject(par,val,type,0);
  }

  public void setObject(int par, Object val) throws java.sql.SQLException {
    // Type 0 is passed, so a null bound through this form is bound with type 0.
    setObject(par,val,0,0);
  }

  public void clearParameters() throws java.sql.SQLException { dbstmt.ClearParameters(); }

  public void close() throws java.sql.SQLException { super.close(); } 

  protected void finalize() throws Throwable { super.finalize(); }

  // Metadata
  public int getParamCount() throws java.sql.SQLException { return dbstmt.parmCount; }

  /**
   * Takes a zero-based index and rejects anything outside 0..parmCount-1 with SQLState 07009; the
   * messages add 1 back to quote the caller's number, so with 2 parameters, index 2 reports
   * "Parameter number 3 too big".
   */
  protected final void checkParamNumber(int par) throws java.sql.SQLException {
    if( par<0 )
      throw new java.sql.SQLException("[JDBC] Parameter number "+(par+1)+" less than 1","07009");
    if( par>=dbstmt.parmCount ) 
      throw new java.sql.SQLException("[JDBC] Parameter number "+(par+1)+" too big, "+dbstmt.parmCount+" parameters aviable","07009");
  }

  /**
   * Each metadata getter decrements JDBC's 1-based number and checks it before reading the dbstmt
   * arrays, so getParamApiType(1) reads parmType[0].
   */
  public int getParamApiType(int param_num) throws java.sql.SQLException { 
    --param_num;
    checkParamNumber(param_num);
    return dbstmt.parmType[param_num]; 
  }

  public int getParamLength(int param_num) throws java.sql.SQLException { 
    --param_num;
    checkParamNumber(param_num);
    return dbstmt.parmLength[param_num]; 
  }

  public int getParamSqlType(int param_num) throws java.sql.SQLException {
    --param_num;
    checkParamNumber(param_num);
    // Both the driver's type code and the length go into the mapping to a java.sql.Types code.
    return DBTypes.mapLinApiType2SQLType(dbstmt.parmType[param_num],dbstmt.parmLength[param_num]);
  }

  public String getParamSqlTypeName(int param_num) throws java.sql.SQLException {
    --param_num;
    checkParamNumber(param_num);
    return DBTypes.mapLinApiType2SQLTypeName(dbstmt.parmType[param_num]);
  }

  public int getParamPrecision(int param_num) throws java.sql.SQLException { 
    --param_num;
    checkParamNumber(param_num);
    return dbstmt.parmPrec[param_num]; 
  }

  public int getParamScale(int param_num) throws java.sql.SQLException { 
    --param_num;
    checkParamNumber(param_num);
    return dbstmt.parmScale[param_num]; 
  }

  /**
   * addBatch, clearBatch and executeBatch go straight to dbstmt's prepared-batch operations.
   */
  public void addBatch() throws java.sql.SQLException { dbstmt.AddBatchForPreparedStmt(); }

  public void clearBatch() throws java.sql.SQLException { dbstmt.ClearPreparedBatch(); }

  public int[] executeBatch() throws java.sql.SQLException { return dbstmt.ExecutePreparedBatch(); }

  /**
   * Unsupported features throw SQLState HYC00, with the method name appended to
   * LinterException.msgNotSupported.
   */
  public void setCharacterStream(int parameterIndex, Reader reader, int length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setCharacterStream","HYC00"); }

  public void setRef(int parameterIndex, Ref x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setRef","HYC00"); }

  public void setBlob(int parameterIndex, Blob x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setBlob","HYC00"); }

  public void setClob(int parameterIndex, Clob x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setClob","HYC00"); }

  public void setArray(int parameterIndex, Array x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setArray","HYC00"); }

  public ResultSetMetaData getMetaData() throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"getMetaData","HYC00"); }

  /**
   * The Calendar-taking date/time setters are unsupported, while their Calendar-free forms bind
   * normally.
   */
  public void setDate(int parameterIndex, Date x, Calendar cal) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setDate","HYC00"); }

  public void setTime(int parameterIndex, Time x, Calendar cal) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setTime","HYC00"); }

  public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setTimestamp","HYC00"); }

  /**
   * typeName is ignored; the call reduces to setNull(int,int).
   */
  public void setNull(int parameterIndex, int sqlType, String typeName) throws java.sql.SQLException { setNull(parameterIndex,sqlType); }

  public void setURL(int parameterIndex, URL x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setURL","HYC00"); }

  public ParameterMetaData getParameterMetaData() throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"getParameterMetaData","HYC00"); }

  public void setRowId(int parameterIndex, RowId x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setRowId","HYC00"); }

  public void setNString(int parameterIndex, String x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNString","HYC00"); }

  public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNCharacterStream","HYC00"); }

  public void setNClob(int parameterIndex, NClob x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNClob","HYC00"); }

  public void setClob(int parameterIndex, Reader reader, long length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setClob","HYC00"); }

  public void setBlob(int parameterIndex, InputStream inputStream, long length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setBlob","HYC00"); }

  public void setNClob(int parameterIndex, Reader reader, long length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNClob","HYC00"); }

  public void setSQLXML(int parameterIndex, SQLXML x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setSQLXML","HYC00"); }

  /**
   * The long length is narrowed by an int cast, which keeps only the low 32 bits, so only lengths
   * up to Integer.MAX_VALUE pass unchanged.
   */
  public void setAsciiStream(int parameterIndex, InputStream x, long length) throws java.sql.SQLException { setAsciiStream(parameterIndex,x,(int)length); }

  public void setBinaryStream(int parameterIndex, InputStream x, long length) throws java.sql.SQLException { setBinaryStream(parameterIndex,x,(int)length); }

  public void setCharacterStream(int parameterIndex, Reader reader, long length) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setCharacterStream","HYC00"); }

  /**
   * The length-free stream forms are unsupported; only the forms that carry a length reach dbstmt.
   */
  public void setAsciiStream(int parameterIndex, InputStream x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setAsciiStream","HYC00"); }

  public void setBinaryStream(int parameterIndex, InputStream x) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setBinaryStream","HYC00"); }

  public void setCharacterStream(int parameterIndex, Reader reader) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setCharacterStream","HYC00"); }

  public void setNCharacterStream(int parameterIndex, Reader reader) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNCharacterStream","HYC00"); }

  public void setClob(int parameterIndex, Reader reader) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setClob","HYC00"); }

  public void setBlob(int parameterIndex, InputStream inputStream) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setBlob","HYC00"); }

  public void setNClob(int parameterIndex, Reader reader) throws java.sql.SQLException { throw new java.sql.SQLException(LinterException.msgNotSupported+"setNClob","HYC00"); }

}
