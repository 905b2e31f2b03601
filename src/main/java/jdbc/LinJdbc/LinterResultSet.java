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
  private DBResult dbres;
  private DBStmt dbstmt;
  private DBCursor dbcur;
  private int status;
  private int[] sc=new int[1];
  private String mess;
  private boolean wasNullFlag;

  public LinterResultSet(DBResult res) throws java.sql.SQLException {
    dbres = res; dbstmt = res.dbstmt; dbcur = res.dbcur;
    res.CheckResult();
  }

  private final boolean check() throws SQLException {
    if( dbres==null ) throw new SQLException("[JDBC] internal error dbres is null.","HY000");
    if( dbstmt==null ) throw new SQLException("[JDBC] internal error dbstmt is null.","HY000");
    if( dbcur==null ) throw new SQLException("[JDBC] internal error dbcur is null.","HY000");
    if (dbres.ResultIsClosed) throw new SQLException("[JDBC] ResultSet is closed.","HY000");
    dbres.CheckResult();
    return true;
  }

  public int getColumnApiType(int posnum) throws SQLException { check(); return dbres.getApiType(posnum); }

  public String getCursorName() throws java.sql.SQLException  { check(); String s = dbcur.GetCursorName(); return new String(s); }

  public ResultSetMetaData getMetaData() throws java.sql.SQLException { check(); return new LinterResultSetMetaData(dbres); }

  public void clearWarnings() throws java.sql.SQLException { check(); }

  public SQLWarning getWarnings() throws java.sql.SQLException { check(); return null; }

  public void close() throws SQLException { 
    DBResult res = dbres;
    if( res.ResultIsClosed == false)  {
      if( res.isProcCursor ) status = dbcur.Close();
      res.ResultIsClosed = true;
    }
  }

  public boolean wasNull() throws java.sql.SQLException { check(); return wasNullFlag; }
  
  public boolean next() throws java.sql.SQLException { check(); return dbres.Next(); }

  public int getRowCount() throws java.sql.SQLException { check(); return dbres.totalRows; }

  public boolean previous() throws java.sql.SQLException {  check(); return dbres.Previous(); }

  public void beforeFirst() throws java.sql.SQLException { dbres.Absolute(0); }

  public boolean first() throws java.sql.SQLException { check(); return dbres.Absolute(1); }

  public boolean last() throws java.sql.SQLException { check(); return dbres.Last(); }

  public void afterLast () throws java.sql.SQLException { check(); dbres.AfterLast(); }

  public boolean relative(int step) throws java.sql.SQLException { check(); return dbres.Relative(step); }

  public boolean absolute(int step) throws java.sql.SQLException { check(); return dbres.Absolute(step); }

  public int getRow() throws java.sql.SQLException {
    synchronized(dbres) { check(); return dbres.currentRow; }
  } 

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

  public void enableTrim(boolean mode) { 
    dbres.isTrimEnabled = mode; 
  }

  public int findColumn(String colname) throws java.sql.SQLException { check(); return dbres.findByName(colname); }

  public String getString(int posn) throws java.sql.SQLException {
    String res;
    int type = dbres.getApiType(posn);
    // api type 7 columns are read through their binary stream
    Object o = (type==7)?getBytes(posn):getObject(posn);
    if( o==null ) 
      res = null;
   else if( o instanceof byte[] )
      res = DBClient.hexDump((byte[])o);
    else res = o.toString();
    return res;
  }

  public String getString(String colname) throws java.sql.SQLException { 
    return getString(findColumn(colname));
  }

  public Object getObject(int posn) throws java.sql.SQLException {
    check(); Object o = dbres.getValue(dbres.currentRow,posn);
    wasNullFlag = (o==null);
    return o;
  }

  public Object getObject(String colname) throws java.sql.SQLException { 
    return getObject(findColumn(colname));
  }

  public BigDecimal getBigDecimal(int posn) throws java.sql.SQLException {
    Object o = getObject(posn);
    if( o==null ) return null;
    if( o instanceof BigDecimal )  return (BigDecimal)o;
    if( o instanceof BigInteger )  return new BigDecimal((BigInteger)o);
    if( o instanceof Number )      return new BigDecimal(((Number)o).doubleValue());
    if( o instanceof Boolean )     return new BigDecimal((double)(((Boolean)o).booleanValue()==true?1:0));
    String s = o.toString().trim();
    BigDecimal decim;
    try { decim = new java.math.BigDecimal(s); }
    catch( NumberFormatException exc ) { throw new SQLException("[JDBC] Can not convert \""+s+"\" to BigDecimal","07006"); }
    return decim;
  }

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

  public boolean getBoolean(int posn) throws java.sql.SQLException {
    Object o = getObject(posn);
    if( o==null ) return false;
    if( o instanceof Boolean ) return ((Boolean)o).booleanValue();
    if( o instanceof Number ) return ((Number)o).doubleValue()==0 ? false: true;
    if( o instanceof String) return new Boolean(((String)o).trim()).booleanValue();
    return false;
  }

  public boolean getBoolean(String colname) throws java.sql.SQLException { 
    return getBoolean(findColumn(colname));
  }

  public byte getByte(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()==true?1:0;
      else
        d = Double.valueOf(o.toString().trim()).doubleValue();
    } catch (NumberFormatException exc) {
      throw new SQLException("[JDBC] Bad format for Byte '"+o.toString()+"' in column "+posn,"07006");
    }
    return (byte)(int)d;
  }

  public byte getByte(String colname) throws java.sql.SQLException { return getByte(findColumn(colname)); }

  public short getShort(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return (short)0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()==true?1:0;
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

  public int getInt(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0;
    try {
      if(o instanceof Number) 
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()==true?1:0;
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

  public long getLong(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return 0L;
    if( o instanceof Long ) return ((Long)o).longValue();
    try {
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

  public float getFloat(int posn) throws java.sql.SQLException {
    double d;
    Object o = getObject(posn);
    if( o==null ) return (float)0.0;
    try {
      if(o instanceof Number)
        d = ((Number)o).doubleValue();
      else if(o instanceof Boolean)
        d = ((Boolean)o).booleanValue()==true?1:0;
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

  public double getDouble(int posn) throws java.sql.SQLException {
    double d;
    Object obj = getObject(posn);
    if( obj==null ) return 0.0;
    try {
      Number o;
      if(obj instanceof Boolean) {
        d = ((Boolean)obj).booleanValue()==true?1:0;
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

  public java.sql.Time getTime (int posn) throws java.sql.SQLException {
    java.sql.Timestamp stamp = getTimestamp(posn);
    return stamp==null ? null : new java.sql.Time(stamp.getHours(),stamp.getMinutes(),stamp.getSeconds());
  }

  public java.sql.Time getTime (String colname) throws java.sql.SQLException {
    return getTime(findColumn(colname));
  }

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
        stamp = Timestamp.valueOf((String)temp);
      } catch( IllegalArgumentException exc ) {
        String e = "[JDBC] Can not convert s\""+(String)temp+"\" "+exc.getMessage();
        throw new SQLException(e,"22007");
      }
    } else throw new SQLException("[JDDC] Invalid data conversion : get Timestamp not applicable for "+dbres.getSqlTypeName(posn)+" field ","07006");
    return stamp;
  }

  public java.sql.Timestamp getTimestamp(String s) throws java.sql.SQLException {
    return getTimestamp(findColumn(s));
  }

  public byte[] getBytes(int posn) throws java.sql.SQLException {
    short type = dbres.getApiType(posn);
    byte[] bytes = null;
    Object temp = getObject(posn);
    // only binary api types (6, 12 and 7) can be read as bytes
    switch( type ) {
      case 6:
      case 12: bytes = temp==null ? null : (byte[])temp; break;
      case 7: break;
      default: throw new SQLException("Invalid data conversion : GetBytes not applicable for "+dbres.getSqlTypeName(posn)+" fields" );
    }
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

  public InputStream getAsciiStream(int posn) throws java.sql.SQLException { return dbres.GetAsciiStream(posn); }
  
  public InputStream getAsciiStream(String colname) throws java.sql.SQLException { return dbres.GetAsciiStream(findColumn(colname)); }

  public InputStream getUnicodeStream(int posn) throws java.sql.SQLException { return dbres.GetUnicodeStream(posn); }

  public InputStream getUnicodeStream(String colname) throws java.sql.SQLException { return dbres.GetUnicodeStream(findColumn(colname)); }

  public InputStream getBinaryStream(int posn) throws java.sql.SQLException { return dbres.GetBinaryStream(posn); }

  public InputStream getBinaryStream(String colname) throws java.sql.SQLException { return dbres.GetBinaryStream(findColumn(colname)); }
}
