/*
 * Presents a DBResult as a scroll-insensitive, read-only JDBC ResultSet. Navigation calls move
 * dbres.currentRow, and each typed getter fetches the raw value of the current row through
 * getObject, records whether it was null for wasNull, and converts it to the requested Java type.
 * Row numbers are 1-based: 0 means before the first row and anything past totalRows means after
 * the last. getObject and most navigation run check() first, which rejects missing references and
 * a closed result. close() marks the DBResult closed and closes the cursor only for procedure
 * cursors, and update methods throw SQLState HYC00.
 */
package jdbc.LinJdbc;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * ResultSet over the rows of a Linter DBResult.
 */
public class LinterResultSet implements ResultSet, ResultSetEx {
  private static final boolean debug = false;
  /**
   * Row source passed to the constructor; its currentRow, totalRows and ResultIsClosed fields hold
   * this result set's position and open state.
   */
  private DBResult dbres;
  /**
   * Taken from dbres in the constructor and tested for null by check().
   */
  private DBStmt dbstmt;
  /**
   * Cursor of dbres, which supplies the cursor name and is closed by close() only for procedure
   * cursors.
   */
  private DBCursor dbcur;
  /**
   * Receives the return code of dbcur.Close().
   */
  private int status;
  private int[] sc=new int[1];
  private String mess;
  /**
   * Set by each getObject call, so wasNull answers for the most recent getter that read through
   * getObject; the stream getters do not touch it.
   */
  private boolean wasNullFlag;

  /**
   * Caches res's statement and cursor, then has res validate itself with CheckResult before the
   * object is handed out.
   */
  public LinterResultSet(DBResult res) throws java.sql.SQLException {
    dbres = res; dbstmt = res.dbstmt; dbcur = res.dbcur;
    res.CheckResult();
  }

  /**
   * Missing references and a closed result raise HY000, and otherwise dbres.CheckResult() decides.
   * The method either throws or returns true, so callers ignore the value.
   */
  private final boolean check() throws SQLException {
    if( dbres==null ) throw new SQLException("[JDBC] internal error dbres is null.","HY000");
    if( dbstmt==null ) throw new SQLException("[JDBC] internal error dbstmt is null.","HY000");
    if( dbcur==null ) throw new SQLException("[JDBC] internal error dbcur is null.","HY000");
    if (dbres.ResultIsClosed) throw new SQLException("[JDBC] ResultSet is closed.","HY000");
    dbres.CheckResult();
    return true;
  }

  /**
   * Returns the driver's own type code for the column, the same code getString and getBytes use to
   * choose how they read.
   */
  public int getColumnApiType(int posnum) throws SQLException { check(); return dbres.getApiType(posnum); }

  public String getCursorName() throws java.sql.SQLException  { check(); return dbcur.GetCursorName(); }

  /**
   * Builds a new metadata object over the same dbres on each call.
   */
  public ResultSetMetaData getMetaData() throws java.sql.SQLException { check(); return new LinterResultSetMetaData(dbres); }

  /**
   * Warnings are not kept: clearWarnings only runs check(), and getWarnings always returns null.
   */
  public void clearWarnings() throws java.sql.SQLException { check(); }

  public SQLWarning getWarnings() throws java.sql.SQLException { check(); return null; }

  /**
   * Closing twice does nothing, because the flag is already set. Only a procedure cursor
   * (isProcCursor) gets dbcur.Close(); otherwise just the flag changes, and after that check()
   * rejects reads with "ResultSet is closed".
   */
  public void close() throws SQLException { 
    DBResult res = dbres;
    if( !res.ResultIsClosed )  {
      if( res.isProcCursor ) status = dbcur.Close();
      res.ResultIsClosed = true;
    }
  }

  /**
   * Reflects the last getObject call, not the column as such.
   */
  public boolean wasNull() throws java.sql.SQLException { check(); return wasNullFlag; }
  
  /**
   * Each move returns what dbres reports, and the row number it leaves in currentRow is what
   * getObject reads from.
   */
  public boolean next() throws java.sql.SQLException { check(); return dbres.Next(); }

  /**
   * totalRows is the count dbres reports, and the position tests below compare currentRow with it.
   */
  public int getRowCount() throws java.sql.SQLException { check(); return dbres.totalRows; }

  public boolean previous() throws java.sql.SQLException {  check(); return dbres.Previous(); }

  /**
   * Absolute(0) places the position before the first row; this method does not run check() first.
   */
  public void beforeFirst() throws java.sql.SQLException { dbres.Absolute(0); }

  /**
   * first() is the same as absolute position 1.
   */
  public boolean first() throws java.sql.SQLException { check(); return dbres.Absolute(1); }

  public boolean last() throws java.sql.SQLException { check(); return dbres.Last(); }

  public void afterLast () throws java.sql.SQLException { check(); dbres.AfterLast(); }

  public boolean relative(int step) throws java.sql.SQLException { check(); return dbres.Relative(step); }

  public boolean absolute(int step) throws java.sql.SQLException { check(); return dbres.Absolute(step); }

  /**
   * Reads currentRow while holding the lock on dbres.
   */
  public int getRow() throws java.sql.SQLException {
    synchronized(dbres) { check(); return dbres.currentRow; }
  } 

  /**
   * The position tests follow the numbering rule, so with 5 rows currentRow 0 is before first, 1
   * is first, and 6 makes isAfterLast true.
   */
  public boolean isBeforeFirst() throws java.sql.SQLException {
    synchronized(dbres) { return dbres.currentRow==0; }
  }

  public boolean isFirst() throws java.sql.SQLException {
    synchronized(dbres) { return dbres.currentRow==1; }
  }

  public boolean isLast() throws java.sql.SQLException {
    synchronized(dbcur) { check(); return dbres.currentRow==dbres.totalRows; }
  }

  public boolean isAfterLast() throws java.sql.SQLException { 
    synchronized(dbres) { check(); return dbres.currentRow>dbres.totalRows; }
  }

  /**
   * Sets a flag on dbres itself without check(), so any other result set over the same dbres sees
   * the change too.
   */
  public void enableTrim(boolean mode) { 
    dbres.isTrimEnabled = mode; 
  }

  /**
   * Name lookup is done by dbres after check(), so a closed result fails here before any value is
   * read.
   */
  public int findColumn(String colname) throws java.sql.SQLException { check(); return dbres.findByName(colname); }

  /**
   * Builds text from the column value: null stays null, byte arrays become DBClient.hexDump
   * output, and anything else uses toString, so a BigDecimal or Timestamp comes back in its Java
   * string form.
   */
  public String getString(int posn) throws java.sql.SQLException {
    String res;
    // The type is read without check(); the check runs inside getObject or getBytes.
    int type = dbres.getApiType(posn);
    // BLOB columns are read through their binary stream
    Object o = (type==DBDf.tBlob)?getBytes(posn):getObject(posn);
    if( o==null ) 
      res = null;
   else if( o instanceof byte[] )
      res = DBClient.hexDump((byte[])o);
    else res = o.toString();
    return res;
  }

  /**
   * Each String-keyed getter resolves the name with findColumn and then calls the positional form.
   */
  public String getString(String colname) throws java.sql.SQLException { 
    return getString(findColumn(colname));
  }

  /**
   * Every value getter reads through this method, which is where check() runs and wasNullFlag is
   * updated.
   */
  public Object getObject(int posn) throws java.sql.SQLException {
    check(); Object o = dbres.getValue(dbres.currentRow,posn);
    wasNullFlag = (o==null);
    return o;
  }

  public Object getObject(String colname) throws java.sql.SQLException { 
    return getObject(findColumn(colname));
  }

  /**
   * Converts in this order: BigDecimal as is, BigInteger exactly, any other Number through its
   * decimal text (a Double 0.1 gives 0.1, not the binary expansion), Boolean to 1 or 0, and
   * anything else as trimmed text; text that is not a number raises 07006.
   */
  public BigDecimal getBigDecimal(int posn) throws java.sql.SQLException {
    Object o = getObject(posn);
    if( o==null ) return null;
    if( o instanceof BigDecimal )  return (BigDecimal)o;
    if( o instanceof BigInteger )  return new BigDecimal((BigInteger)o);
    if( o instanceof Number )      return new BigDecimal(o.toString());
    // new BigDecimal(1.0) from a true value gives 1 with scale 0.
    if( o instanceof Boolean )     return new BigDecimal((double)(((Boolean)o).booleanValue()?1:0));
    String s = o.toString().trim();
    BigDecimal decim;
    try { decim = new java.math.BigDecimal(s); }
    catch( NumberFormatException exc ) { throw new SQLException("[JDBC] Can not convert \""+s+"\" to BigDecimal","07006"); }
    return decim;
  }

  /**
   * Rounds half-even to the requested scale: 2.345 at scale 2 becomes 2.34, and 2.355 becomes
   * 2.36; a null value stays null.
   */
  public BigDecimal getBigDecimal(int posn,int scale) throws java.sql.SQLException {
    BigDecimal decim = getBigDecimal(posn);
    if(decim!=null) decim = decim.setScale(scale,BigDecimal.ROUND_HALF_EVEN);
    return decim;
  }

  public BigDecimal getBigDecimal(String colname,int scale) throws java.sql.SQLException {
    return getBigDecimal(findColumn(colname),scale);
  }

  public BigDecimal getBigDecimal(String colname) throws java.sql.SQLException {
    return getBigDecimal(findColumn(colname));
  }

  /**
   * SQL NULL reads as false. Numbers are true when non-zero (0.5 gives true); strings are true
   * only for "true" in any letter case after trimming, so "1" and "yes" give false; other types
   * give false.
   */
  public boolean getBoolean(int posn) throws java.sql.SQLException {
    Object o = getObject(posn);
    if( o==null ) return false;
    if( o instanceof Boolean ) return ((Boolean)o).booleanValue();
    if( o instanceof Number ) return ((Number)o).doubleValue()!=0;
    if( o instanceof String) return new Boolean(((String)o).trim()).booleanValue();
    return false;
  }

  public boolean getBoolean(String colname) throws java.sql.SQLException { 
    return getBoolean(findColumn(colname));
  }

  /**
   * SQL NULL reads as 0. Each value is first widened to double, then cast to int and then to byte,
   * so fractions are cut toward zero and out-of-range values wrap: 300 becomes 44 and -1.7 becomes
   * -1.
   */
  public byte getByte(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()?1:0;
      else
        d = Double.valueOf(o.toString().trim()).doubleValue();
    } catch (NumberFormatException exc) {
      // Text that is not a number raises 07006, with the raw value and the column number in the
      // message.
      throw new SQLException("[JDBC] Bad format for Byte '"+o.toString()+"' in column "+posn,"07006");
    }
    return (byte)(int)d;
  }

  public byte getByte(String colname) throws java.sql.SQLException { return getByte(findColumn(colname)); }

  /**
   * Takes the same path as getByte but narrows to short, so 70000 becomes 4464 and 2.9 becomes 2.
   */
  public short getShort(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return (short)0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()?1:0;
      else
        d = Double.valueOf(o.toString().trim()).doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for short '"+o.toString()+"' in column "+posn,"07006");
    }
    return (short)(int)d;
  }

  public short getShort(String colname) throws java.sql.SQLException {
    return getShort(findColumn(colname));
  }

  /**
   * The double-to-int cast saturates instead of wrapping: 3.0E9 becomes 2147483647, and a NaN
   * value becomes 0.
   */
  public int getInt(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0;
    try {
      if(o instanceof Number) 
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()?1:0;
      else
        d = Double.valueOf(o.toString().trim()).doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for int '"+o.toString()+"' in column "+posn,"07006");
    }
    return (int)d;
  }

  public int getInt(String colname) throws java.sql.SQLException {
    return getInt(findColumn(colname));
  }

  /**
   * Long values come back exactly, and BigDecimal through longValue(), which drops the fraction.
   * Every other number passes through double, so integers beyond 2^53 can lose low digits: a
   * BigInteger 9007199254740993 reads as 9007199254740992.
   */
  public long getLong(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0L;
    if( o instanceof Long ) return ((Long)o).longValue();
    if( o instanceof BigDecimal ) return ((BigDecimal)o).longValue();
    try {
      // Non-numbers are parsed by Double.valueOf, which itself ignores surrounding whitespace, and
      // the final cast to long saturates at the long range.
      Number num = (o instanceof Number)? (Number)o : Double.valueOf(o.toString());
      d = num.doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for long '"+o.toString()+"' in column "+posn,"07006");
    }
    return (long)d;
  }

  public long getLong(String colname) throws java.sql.SQLException {
    return getLong(findColumn(colname));
  }

  /**
   * Converts as getInt does, but ends in a float cast that rounds to the nearest float; values
   * beyond the float range become infinity.
   */
  public float getFloat(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return (float)0.0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()?1:0;
      else
        d = Double.valueOf(o.toString().trim()).doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for float '"+o.toString()+"' in column "+posn,"07006");
    }
    return (float)d;
  }

  public float getFloat(String colname) throws java.sql.SQLException {
    return getFloat(findColumn(colname));
  }

  /**
   * Boolean returns 1 or 0 before any parsing. For a Float, the text route turns 0.1f into 0.1
   * instead of 0.10000000149011612, while other Numbers widen directly.
   */
  public double getDouble(int posn) throws java.sql.SQLException {
    double d;
    Object obj = getObject(posn);
    if( obj==null ) return 0.0;
    try {
      Number o;
      if(obj instanceof Boolean) {
        d = ((Boolean)obj).booleanValue()?1:0;
        return d;
      } else
        // Float values are converted through their text form
        o = (obj instanceof Number && !(obj instanceof Float)) ? (Number)obj : Double.valueOf(obj.toString().trim());
      d = o.doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for double '"+obj.toString()+"' in column "+posn,"07006");
    }
    return d;
  }

  public double getDouble(String colname) throws java.sql.SQLException { 
    return getDouble(findColumn(colname));
  }

  /**
   * Built from getTimestamp, so only Timestamp values or text in Timestamp.valueOf form are
   * accepted. Year, month and day come from the deprecated local-time accessors and the time of
   * day is dropped, so a stamp at 13:45:10 yields midnight of the same day.
   */
  public java.sql.Date getDate(int posn) throws java.sql.SQLException {
    java.sql.Date date;
    java.sql.Timestamp stamp = getTimestamp(posn);
    if( stamp==null ) date = null;
    else {
      date = new java.sql.Date(stamp.getYear(),stamp.getMonth(),stamp.getDate());
    }
    return date;
  }

  public java.sql.Date getDate(String colname) throws java.sql.SQLException {
    return getDate(findColumn(colname));
  }

  /**
   * Keeps the timestamp's hours, minutes and seconds and drops its nanoseconds, so 13:45:10.75
   * gives 13:45:10.
   */
  public java.sql.Time getTime (int posn) throws java.sql.SQLException {
    java.sql.Timestamp stamp = getTimestamp(posn);
    return stamp==null ? null : new java.sql.Time(stamp.getHours(),stamp.getMinutes(),stamp.getSeconds());
  }

  public java.sql.Time getTime (String colname) throws java.sql.SQLException {
    return getTime(findColumn(colname));
  }

  /**
   * Timestamp values pass through, strings are parsed, and any other value type, java.sql.Date
   * included, is rejected with 07006, naming the column's SQL type.
   */
  public java.sql.Timestamp getTimestamp(int posn) throws SQLException {
    java.sql.Timestamp stamp;
    Object temp = getObject(posn);
    if( temp==null ) 
      stamp = null;
    else if( temp instanceof Timestamp )
      stamp = (Timestamp)temp;
    else if( temp instanceof String ) {
      stamp = null;
      try {
        // Timestamp.valueOf requires the yyyy-[m]m-[d]d hh:mm:ss[.f...] layout; text that does not
        // match raises 22007.
        stamp = Timestamp.valueOf((String)temp);
      } catch( IllegalArgumentException exc ) {
        String e = "[JDBC] Can not convert s\""+temp+"\" "+exc.getMessage();
        throw new SQLException(e,"22007");
      }
    } else throw new SQLException("[JDDC] Invalid data conversion : get Timestamp not applicable for "+dbres.getSqlTypeName(posn)+" field ","07006");
    return stamp;
  }

  public java.sql.Timestamp getTimestamp(String s) throws java.sql.SQLException {
    return getTimestamp(findColumn(s));
  }

  /**
   * Byte and varbyte columns start from the object value cast to byte[], and BLOB columns start
   * from null; any other type throws an SQLException carrying no SQLState.
   */
  public byte[] getBytes(int posn) throws java.sql.SQLException {
    short type = dbres.getApiType(posn);
    byte[] bytes = null;
    Object temp = getObject(posn);
    // only binary api types can be read as bytes
    switch( type ) {
      case DBDf.tByte:
      case DBDf.tVarByte: bytes = temp==null ? null : (byte[])temp; break;
      case DBDf.tBlob: break;
      default: throw new SQLException("Invalid data conversion : GetBytes not applicable for "+dbres.getSqlTypeName(posn)+" fields" );
    }
    // For any column that passed the switch, a non-null binary stream from dbres replaces the
    // value above. The array is sized by available(), filled by one read call, and the stream is
    // then closed.
    try {
      InputStream instr = this.getBinaryStream(posn);
      if( instr!=null ) {
        int size = instr.available();
        bytes = new byte[size];
        instr.read(bytes);
        instr.close();
      }
    } catch( IOException exc ) { throw new SQLException(exc.getMessage());
    }
    return bytes;
  }

  public byte[] getBytes(String colname) throws java.sql.SQLException {
    return getBytes(findColumn(colname));
  }

  /**
   * The stream getters go straight to dbres without check() and leave wasNull unchanged.
   */
  public InputStream getAsciiStream(int posn) throws java.sql.SQLException { return dbres.GetAsciiStream(posn); }
  
  public InputStream getAsciiStream(String colname) throws java.sql.SQLException { return dbres.GetAsciiStream(findColumn(colname)); }

  public InputStream getUnicodeStream(int posn) throws java.sql.SQLException { return dbres.GetUnicodeStream(posn); }

  public InputStream getUnicodeStream(String colname) throws java.sql.SQLException { return dbres.GetUnicodeStream(findColumn(colname)); }

  public InputStream getBinaryStream(int posn) throws java.sql.SQLException { return dbres.GetBinaryStream(posn); }

  public InputStream getBinaryStream(String colname) throws java.sql.SQLException { return dbres.GetBinaryStream(findColumn(colname)); }

  public Reader getCharacterStream(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getCharacterStream","HYC00"); }

  public Reader getCharacterStream(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getCharacterStream","HYC00"); }

  /**
   * Fetch hints are accepted and ignored, and the values reported back are fixed.
   */
  public void setFetchDirection(int direction) throws SQLException { }

  public int getFetchDirection() throws SQLException { return ResultSet.FETCH_FORWARD; }

  public void setFetchSize(int rows) throws SQLException { }

  public int getFetchSize() throws SQLException { return 0; }

  /**
   * Reported as scroll-insensitive and read-only, which matches the absolute and relative moves
   * above and the update methods below, which all throw.
   */
  public int getType() throws SQLException { return ResultSet.TYPE_SCROLL_INSENSITIVE; }

  public int getConcurrency() throws SQLException { return ResultSet.CONCUR_READ_ONLY; }

  public boolean rowUpdated() throws SQLException { return false; }

  public boolean rowInserted() throws SQLException { return false; }

  public boolean rowDeleted() throws SQLException { return false; }

  /**
   * Each update method throws HYC00 with its own name, in line with the CONCUR_READ_ONLY
   * concurrency reported above.
   */
  public void updateNull(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNull","HYC00"); }

  public void updateBoolean(int columnIndex, boolean x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBoolean","HYC00"); }

  public void updateByte(int columnIndex, byte x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateByte","HYC00"); }

  public void updateShort(int columnIndex, short x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateShort","HYC00"); }

  public void updateInt(int columnIndex, int x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateInt","HYC00"); }

  public void updateLong(int columnIndex, long x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateLong","HYC00"); }

  public void updateFloat(int columnIndex, float x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateFloat","HYC00"); }

  public void updateDouble(int columnIndex, double x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateDouble","HYC00"); }

  public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBigDecimal","HYC00"); }

  public void updateString(int columnIndex, String x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateString","HYC00"); }

  public void updateBytes(int columnIndex, byte[] x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBytes","HYC00"); }

  public void updateDate(int columnIndex, Date x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateDate","HYC00"); }

  public void updateTime(int columnIndex, Time x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateTime","HYC00"); }

  public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateTimestamp","HYC00"); }

  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateObject","HYC00"); }

  public void updateObject(int columnIndex, Object x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateObject","HYC00"); }

  public void updateNull(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNull","HYC00"); }

  public void updateBoolean(String columnLabel, boolean x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBoolean","HYC00"); }

  public void updateByte(String columnLabel, byte x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateByte","HYC00"); }

  public void updateShort(String columnLabel, short x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateShort","HYC00"); }

  public void updateInt(String columnLabel, int x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateInt","HYC00"); }

  public void updateLong(String columnLabel, long x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateLong","HYC00"); }

  public void updateFloat(String columnLabel, float x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateFloat","HYC00"); }

  public void updateDouble(String columnLabel, double x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateDouble","HYC00"); }

  public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBigDecimal","HYC00"); }

  public void updateString(String columnLabel, String x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateString","HYC00"); }

  public void updateBytes(String columnLabel, byte[] x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBytes","HYC00"); }

  public void updateDate(String columnLabel, Date x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateDate","HYC00"); }

  public void updateTime(String columnLabel, Time x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateTime","HYC00"); }

  public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateTimestamp","HYC00"); }

  public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateObject","HYC00"); }

  public void updateObject(String columnLabel, Object x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateObject","HYC00"); }

  /**
   * Row editing is unsupported as well, and rowUpdated, rowInserted and rowDeleted always answer
   * false.
   */
  public void insertRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"insertRow","HYC00"); }

  public void updateRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateRow","HYC00"); }

  public void deleteRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"deleteRow","HYC00"); }

  public void refreshRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"refreshRow","HYC00"); }

  public void cancelRowUpdates() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"cancelRowUpdates","HYC00"); }

  public void moveToInsertRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"moveToInsertRow","HYC00"); }

  public void moveToCurrentRow() throws SQLException { throw new SQLException(LinterException.msgNotSupported+"moveToCurrentRow","HYC00"); }

  public Statement getStatement() throws SQLException { return (Statement)dbstmt; }

  /**
   * The map-taking getObject forms and the Ref, Blob, Clob, Array and URL getters all throw HYC00;
   * only the plain getters convert values.
   */
  public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getObject","HYC00"); }

  public Ref getRef(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getRef","HYC00"); }

  public Blob getBlob(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getBlob","HYC00"); }

  public Clob getClob(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getClob","HYC00"); }

  public Array getArray(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getArray","HYC00"); }

  public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getObject","HYC00"); }

  public Ref getRef(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getRef","HYC00"); }

  public Blob getBlob(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getBlob","HYC00"); }

  public Clob getClob(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getClob","HYC00"); }

  public Array getArray(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getArray","HYC00"); }

  /**
   * The Calendar forms are unsupported; the plain getDate, getTime and getTimestamp work without a
   * Calendar, in the JVM's default time zone.
   */
  public Date getDate(int columnIndex, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getDate","HYC00"); }

  public Date getDate(String columnLabel, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getDate","HYC00"); }

  public Time getTime(int columnIndex, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getTime","HYC00"); }

  public Time getTime(String columnLabel, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getTime","HYC00"); }

  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getTimestamp","HYC00"); }

  public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getTimestamp","HYC00"); }

  public URL getURL(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getURL","HYC00"); }

  public URL getURL(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getURL","HYC00"); }

  public void updateRef(int columnIndex, Ref x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateRef","HYC00"); }

  public void updateRef(String columnLabel, Ref x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateRef","HYC00"); }

  public void updateBlob(int columnIndex, Blob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateBlob(String columnLabel, Blob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateClob(int columnIndex, Clob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateClob(String columnLabel, Clob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateArray(int columnIndex, Array x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateArray","HYC00"); }

  public void updateArray(String columnLabel, Array x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateArray","HYC00"); }

  public RowId getRowId(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getRowId","HYC00"); }

  public RowId getRowId(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getRowId","HYC00"); }

  public void updateRowId(int columnIndex, RowId x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateRowId","HYC00"); }

  public void updateRowId(String columnLabel, RowId x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateRowId","HYC00"); }

  /**
   * Holdability is fixed at CLOSE_CURSORS_AT_COMMIT.
   */
  public int getHoldability() throws SQLException { return ResultSet.CLOSE_CURSORS_AT_COMMIT; }

  /**
   * Reads the flag set by close() without running check(), so it still answers after close.
   */
  public boolean isClosed() throws SQLException { return dbres.ResultIsClosed; }

  public void updateNString(int columnIndex, String x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNString","HYC00"); }

  public void updateNString(String columnLabel, String x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNString","HYC00"); }

  public void updateNClob(int columnIndex, NClob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  public void updateNClob(String columnLabel, NClob x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  /**
   * The national-character, SQLXML and RowId accessors all throw HYC00.
   */
  public NClob getNClob(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNClob","HYC00"); }

  public NClob getNClob(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNClob","HYC00"); }

  public SQLXML getSQLXML(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getSQLXML","HYC00"); }

  public SQLXML getSQLXML(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getSQLXML","HYC00"); }

  public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateSQLXML","HYC00"); }

  public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateSQLXML","HYC00"); }

  public String getNString(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNString","HYC00"); }

  public String getNString(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNString","HYC00"); }

  public Reader getNCharacterStream(int columnIndex) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNCharacterStream","HYC00"); }

  public Reader getNCharacterStream(String columnLabel) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getNCharacterStream","HYC00"); }

  public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNCharacterStream","HYC00"); }

  public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNCharacterStream","HYC00"); }

  public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateClob(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateClob(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNCharacterStream","HYC00"); }

  public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNCharacterStream","HYC00"); }

  public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateAsciiStream","HYC00"); }

  public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBinaryStream","HYC00"); }

  public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateCharacterStream","HYC00"); }

  public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateBlob","HYC00"); }

  public void updateClob(int columnIndex, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateClob(String columnLabel, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateClob","HYC00"); }

  public void updateNClob(int columnIndex, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  public void updateNClob(String columnLabel, Reader reader) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"updateNClob","HYC00"); }

  /**
   * The Class-typed getObject forms are unsupported, so callers get values only through getObject
   * without a type or through the typed getters.
   */
  public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getObject","HYC00"); }

  public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { throw new SQLException(LinterException.msgNotSupported+"getObject","HYC00"); }

  /**
   * Returns this object only when it already is an instance of iface, for example ResultSet or
   * ResultSetEx; any other type raises HY000.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException {
    if( iface.isInstance(this) ) return iface.cast(this);
    throw new SQLException("[JDBC] Not a wrapper for "+iface.getName(),"HY000");
  }

  /**
   * True exactly when unwrap would succeed for the same iface.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
