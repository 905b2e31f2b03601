/*
 * Implements JDBC callable statements on top of the prepared-statement class: execution, closing
 * and index-based binding come from the superclass, and out values are read back through
 * outparam_rs, a result set inherited from it. Every index-based getter first calls checkForGet,
 * which fails with HY010 while outparam_rs is null, then turns the parameter index into a column
 * with mapParameter before reading. Out-parameter registration by index is accepted and ignored.
 * Everything addressed by parameter name throws HYC00, as do the Calendar, LOB, array, ref, URL,
 * row id, XML and national-character reads. getParamInOutType and paramIsCursor describe
 * parameters from the statement's dbstmt data.
 */
package jdbc.LinJdbc;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class LinterCallableStatement extends LinterPreparedStatement
	implements CallableStatement, CallableStatementEx
{

	/**
	 * Passes false as the third argument, the same value LinterConnection.prepareStatement uses
	 * for SQL text; prepareStatementFromFile passes true with a file name.
	 */
	public LinterCallableStatement(LinterConnection p_parentcon, String p_sql)
		throws SQLException
	{
		super(p_parentcon, p_sql, false);
	}

	/**
	 * Debug helper that prints each column's table, name, type name, precision, scale, display
	 * size and auto-increment flag through DBStmt.println. Columns are numbered from 1 to
	 * getColumnCount, as JDBC requires. A failure on one column is printed with its stack trace
	 * and the loop goes on, but a failure in getColumnCount itself propagates to the caller.
	 */
	public static void printRSMD(ResultSetMetaData rsmd)
		throws SQLException
	{
		int num_cols = rsmd.getColumnCount();
		for(int i = 1; i <= num_cols; i++)
			try
			{
				DBStmt.println("---------------------------------------------------");
				String Name = rsmd.getColumnName(i);
				String SQLTypeName = rsmd.getColumnTypeName(i);
				int Precision = rsmd.getPrecision(i);
				int Scale = rsmd.getScale(i);
				DBStmt.println(i + ":\"" + rsmd.getTableName(i) + "\"\"" + Name + "\"");
				DBStmt.println("Column SQL  Type Name : " + SQLTypeName);
				DBStmt.println("Column Precision      : " + Precision);
				DBStmt.println("Column Scale          : " + Scale);
				DBStmt.println("Column Display Size   : " + rsmd.getColumnDisplaySize(i));
				DBStmt.println("isAutoIncrement       : " + rsmd.isAutoIncrement(i));
			}
			catch(Exception ex)
			{
				DBStmt.println("Catched :" + ex + " mess= " + ex.getMessage());
				ex.printStackTrace();
			}

	}

	/**
	 * Nothing is recorded, so sqlType has no effect on later getters: values come from outparam_rs
	 * whatever type was registered here.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType)
		throws SQLException
	{
	}

	/**
	 * The scale is not kept either; getBigDecimal(int) returns whatever scale outparam_rs gives.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType, int scale)
		throws SQLException
	{
	}

	/**
	 * Delegates unchanged to the prepared-statement execute; the getters below still fail with
	 * HY010 for as long as outparam_rs is null.
	 */
	public boolean execute()
		throws SQLException
	{
		return super.execute();
	}

	/**
	 * With a null outparam_rs there is nothing to read, so every getter throws HY010, the standard
	 * SQLState for a function sequence error, instead of a NullPointerException.
	 */
	private final void checkForGet()
		throws SQLException
	{
		if(outparam_rs == null)
			throw new SQLException(LinterException.msgInvSeq, "HY010");
	}

	/**
	 * Reports on the value last read from outparam_rs, so it must follow one of the getters, just
	 * as ResultSet.wasNull follows a column read.
	 */
	public boolean wasNull()
		throws SQLException
	{
		checkForGet();
		return outparam_rs.wasNull();
	}

	/**
	 * The index getters below all follow one pattern: check outparam_rs, map the parameter index
	 * with mapParameter, and read with the ResultSet getter of the same name. Conversions and null
	 * handling are therefore those of that result set.
	 */
	public String getString(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getString(mapParameter(parameterIndex));
	}

	public boolean getBoolean(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getBoolean(mapParameter(parameterIndex));
	}

	public byte getByte(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getByte(mapParameter(parameterIndex));
	}

	public short getShort(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getShort(mapParameter(parameterIndex));
	}

	public int getInt(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getInt(mapParameter(parameterIndex));
	}

	public long getLong(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getLong(mapParameter(parameterIndex));
	}

	public float getFloat(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getFloat(mapParameter(parameterIndex));
	}

	public double getDouble(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getDouble(mapParameter(parameterIndex));
	}

	/**
	 * Passes scale unchanged to the result set's scale-taking getBigDecimal.
	 */
	public BigDecimal getBigDecimal(int parameterIndex, int scale)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getBigDecimal(mapParameter(parameterIndex), scale);
	}

	public byte[] getBytes(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getBytes(mapParameter(parameterIndex));
	}

	public Date getDate(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getDate(mapParameter(parameterIndex));
	}

	public Time getTime(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getTime(mapParameter(parameterIndex));
	}

	public Timestamp getTimestamp(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getTimestamp(mapParameter(parameterIndex));
	}

	/**
	 * The Java class of the result comes from outparam_rs alone, since registerOutParameter
	 * records no type.
	 */
	public Object getObject(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getObject(mapParameter(parameterIndex));
	}

	/**
	 * Adds no cleanup of its own; closing is left entirely to the superclass, as is finalize
	 * below.
	 */
	public void close()
		throws SQLException
	{
		super.close();
	}

	protected void finalize()
		throws Throwable
	{
		super.finalize();
	}

	/**
	 * Maps a 1-based parameter number to a DatabaseMetaData procedureColumn constant. The number
	 * becomes 0-based before checkParamNumber and the parmInOut lookup. When a return value was
	 * bound, position 0 (parameter 1) reports procedureColumnReturn whatever its direction, and a
	 * direction code other than input, output or in-out gives procedureColumnUnknown.
	 */
	public int getParamInOutType(int i)
		throws SQLException
	{
		i--;
		checkParamNumber(i);
		short ParmInOut = dbstmt.parmInOut[i];
		if(dbstmt.retValueWasBinded && i == 0)
			return DatabaseMetaData.procedureColumnReturn;
		switch(ParmInOut)
		{
		case DBDf.pInput:
			return DatabaseMetaData.procedureColumnIn;

		case DBDf.pOutput:
			return DatabaseMetaData.procedureColumnOut;

		case DBDf.pInputOutput:
			return DatabaseMetaData.procedureColumnInOut;
		}
		return DatabaseMetaData.procedureColumnUnknown;
	}

	/**
	 * Scans dbres.cursorColumns, which holds 1-based parameter numbers: paramIsCursor(3) makes i 2
	 * and then matches an entry equal to 3. With a cursorCount of 0 the answer is false without a
	 * scan.
	 */
	public boolean paramIsCursor(int i)
		throws SQLException
	{
		i--;
		DBResult _dbres = dbstmt.dbres;
		checkParamNumber(i);
		if(_dbres.cursorCount > 0)
		{
			for(int k = 0; k < _dbres.cursorCount; k++)
				if(_dbres.cursorColumns[k] == i + 1)
					return true;
			return false;
		} else
		{
			return false;
		}
	}

	/**
	 * Same as the scale-taking form, except the scale is left to outparam_rs.
	 */
	public BigDecimal getBigDecimal(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getBigDecimal(mapParameter(parameterIndex));
	}

	/**
	 * HYC00 is the standard SQLState for an optional feature that is not implemented. Every
	 * refusal in this class throws it with the method name appended to msgNotSupported; with no
	 * type-map support, callers must use getObject(int) and convert the value themselves.
	 */
	public Object getObject(int parameterIndex, Map<String, Class<?>> map)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getObject", "HYC00");
	}

	public Ref getRef(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getRef", "HYC00");
	}

	/**
	 * Out values cannot be obtained as Blob or Clob; getBytes(int) and getString(int) are the
	 * index-based readers that work.
	 */
	public Blob getBlob(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBlob", "HYC00");
	}

	public Clob getClob(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getClob", "HYC00");
	}

	public Array getArray(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getArray", "HYC00");
	}

	/**
	 * Calendar-aware reads are refused rather than falling back to getDate(int), so a time-zone
	 * adjustment is never silently skipped.
	 */
	public Date getDate(int parameterIndex, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getDate", "HYC00");
	}

	public Time getTime(int parameterIndex, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTime", "HYC00");
	}

	public Timestamp getTimestamp(int parameterIndex, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTimestamp", "HYC00");
	}

	/**
	 * Like the other index-based registrations, this one is accepted and ignored; only the
	 * name-based forms throw.
	 */
	public void registerOutParameter(int parameterIndex, int sqlType, String typeName)
		throws SQLException
	{
	}

	/**
	 * No method of this class taking a parameterName works: each named setter, getter and
	 * registration throws HYC00, so callers must bind and read by position.
	 */
	public void registerOutParameter(String parameterName, int sqlType)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "registerOutParameter", "HYC00");
	}

	public void registerOutParameter(String parameterName, int sqlType, int scale)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "registerOutParameter", "HYC00");
	}

	public void registerOutParameter(String parameterName, int sqlType, String typeName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "registerOutParameter", "HYC00");
	}

	/**
	 * URL values are refused by index as well as by name.
	 */
	public URL getURL(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getURL", "HYC00");
	}

	public void setURL(String parameterName, URL x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setURL", "HYC00");
	}

	/**
	 * Null values must be bound with the index-based setNull inherited from the prepared
	 * statement.
	 */
	public void setNull(String parameterName, int sqlType)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNull", "HYC00");
	}

	public void setBoolean(String parameterName, boolean x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBoolean", "HYC00");
	}

	public void setByte(String parameterName, byte x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setByte", "HYC00");
	}

	public void setShort(String parameterName, short x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setShort", "HYC00");
	}

	public void setInt(String parameterName, int x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setInt", "HYC00");
	}

	public void setLong(String parameterName, long x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setLong", "HYC00");
	}

	public void setFloat(String parameterName, float x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setFloat", "HYC00");
	}

	public void setDouble(String parameterName, double x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setDouble", "HYC00");
	}

	public void setBigDecimal(String parameterName, BigDecimal x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBigDecimal", "HYC00");
	}

	/**
	 * The index-based setString from the superclass is the form that works.
	 */
	public void setString(String parameterName, String x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setString", "HYC00");
	}

	public void setBytes(String parameterName, byte[] x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBytes", "HYC00");
	}

	public void setDate(String parameterName, Date x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setDate", "HYC00");
	}

	public void setTime(String parameterName, Time x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setTime", "HYC00");
	}

	public void setTimestamp(String parameterName, Timestamp x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setTimestamp", "HYC00");
	}

	public void setAsciiStream(String parameterName, InputStream x, int length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setAsciiStream", "HYC00");
	}

	public void setBinaryStream(String parameterName, InputStream x, int length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBinaryStream", "HYC00");
	}

	/**
	 * None of the three setObject forms by name is supported, including the scaled one.
	 */
	public void setObject(String parameterName, Object x, int targetSqlType, int scale)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setObject", "HYC00");
	}

	public void setObject(String parameterName, Object x, int targetSqlType)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setObject", "HYC00");
	}

	public void setObject(String parameterName, Object x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setObject", "HYC00");
	}

	public void setCharacterStream(String parameterName, Reader reader, int length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setCharacterStream", "HYC00");
	}

	public void setDate(String parameterName, Date x, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setDate", "HYC00");
	}

	public void setTime(String parameterName, Time x, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setTime", "HYC00");
	}

	public void setTimestamp(String parameterName, Timestamp x, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setTimestamp", "HYC00");
	}

	public void setNull(String parameterName, int sqlType, String typeName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNull", "HYC00");
	}

	/**
	 * Named reads mirror the named setters; getString(int) is the form that passes through
	 * checkForGet and outparam_rs.
	 */
	public String getString(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getString", "HYC00");
	}

	public boolean getBoolean(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBoolean", "HYC00");
	}

	public byte getByte(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getByte", "HYC00");
	}

	public short getShort(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getShort", "HYC00");
	}

	public int getInt(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getInt", "HYC00");
	}

	public long getLong(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getLong", "HYC00");
	}

	public float getFloat(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getFloat", "HYC00");
	}

	public double getDouble(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getDouble", "HYC00");
	}

	public byte[] getBytes(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBytes", "HYC00");
	}

	public Date getDate(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getDate", "HYC00");
	}

	public Time getTime(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTime", "HYC00");
	}

	public Timestamp getTimestamp(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTimestamp", "HYC00");
	}

	/**
	 * Use getObject(int), whose result class comes from outparam_rs.
	 */
	public Object getObject(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getObject", "HYC00");
	}

	public BigDecimal getBigDecimal(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBigDecimal", "HYC00");
	}

	public Object getObject(String parameterName, Map<String, Class<?>> map)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getObject", "HYC00");
	}

	public Ref getRef(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getRef", "HYC00");
	}

	public Blob getBlob(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getBlob", "HYC00");
	}

	public Clob getClob(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getClob", "HYC00");
	}

	public Array getArray(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getArray", "HYC00");
	}

	public Date getDate(String parameterName, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getDate", "HYC00");
	}

	public Time getTime(String parameterName, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTime", "HYC00");
	}

	public Timestamp getTimestamp(String parameterName, Calendar cal)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getTimestamp", "HYC00");
	}

	public URL getURL(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getURL", "HYC00");
	}

	/**
	 * Row ids are refused by index as well as by name.
	 */
	public RowId getRowId(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getRowId", "HYC00");
	}

	public RowId getRowId(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getRowId", "HYC00");
	}

	public void setRowId(String parameterName, RowId x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setRowId", "HYC00");
	}

	public void setNString(String parameterName, String x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNString", "HYC00");
	}

	public void setNCharacterStream(String parameterName, Reader reader, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNCharacterStream", "HYC00");
	}

	public void setNClob(String parameterName, NClob x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNClob", "HYC00");
	}

	public void setClob(String parameterName, Reader reader, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setClob", "HYC00");
	}

	public void setBlob(String parameterName, InputStream inputStream, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBlob", "HYC00");
	}

	public void setNClob(String parameterName, Reader reader, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNClob", "HYC00");
	}

	/**
	 * NClob reads are refused in both forms, just as Blob and Clob are.
	 */
	public NClob getNClob(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNClob", "HYC00");
	}

	public NClob getNClob(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNClob", "HYC00");
	}

	public void setSQLXML(String parameterName, SQLXML x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setSQLXML", "HYC00");
	}

	public SQLXML getSQLXML(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSQLXML", "HYC00");
	}

	public SQLXML getSQLXML(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getSQLXML", "HYC00");
	}

	/**
	 * National-character reads are refused by index too; getString(int) is the text reader that
	 * works.
	 */
	public String getNString(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNString", "HYC00");
	}

	public String getNString(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNString", "HYC00");
	}

	public Reader getNCharacterStream(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNCharacterStream", "HYC00");
	}

	public Reader getNCharacterStream(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getNCharacterStream", "HYC00");
	}

	/**
	 * Streaming readers are refused in both forms, so values must be read whole through
	 * getString(int) or getBytes(int).
	 */
	public Reader getCharacterStream(int parameterIndex)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getCharacterStream", "HYC00");
	}

	public Reader getCharacterStream(String parameterName)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getCharacterStream", "HYC00");
	}

	public void setBlob(String parameterName, Blob x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBlob", "HYC00");
	}

	public void setClob(String parameterName, Clob x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setClob", "HYC00");
	}

	public void setAsciiStream(String parameterName, InputStream x, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setAsciiStream", "HYC00");
	}

	public void setBinaryStream(String parameterName, InputStream x, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBinaryStream", "HYC00");
	}

	public void setCharacterStream(String parameterName, Reader reader, long length)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setCharacterStream", "HYC00");
	}

	public void setAsciiStream(String parameterName, InputStream x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setAsciiStream", "HYC00");
	}

	public void setBinaryStream(String parameterName, InputStream x)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBinaryStream", "HYC00");
	}

	public void setCharacterStream(String parameterName, Reader reader)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setCharacterStream", "HYC00");
	}

	public void setNCharacterStream(String parameterName, Reader reader)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNCharacterStream", "HYC00");
	}

	public void setClob(String parameterName, Reader reader)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setClob", "HYC00");
	}

	public void setBlob(String parameterName, InputStream inputStream)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setBlob", "HYC00");
	}

	public void setNClob(String parameterName, Reader reader)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "setNClob", "HYC00");
	}

	/**
	 * The Class-typed getObject is refused in both forms; getObject(int) returns whatever class
	 * outparam_rs produces.
	 */
	public <T> T getObject(int parameterIndex, Class<T> type)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getObject", "HYC00");
	}

	public <T> T getObject(String parameterName, Class<T> type)
		throws SQLException
	{
		throw new SQLException(LinterException.msgNotSupported + "getObject", "HYC00");
	}
}
