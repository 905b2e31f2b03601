package jdbc.LinJdbc;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class LinterCallableStatement extends LinterPreparedStatement
	implements CallableStatement, CallableStatementEx
{

	public LinterCallableStatement(LinterConnection p_parentcon, String p_sql)
		throws SQLException
	{
		super(p_parentcon, p_sql, false);
	}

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
				DBStmt.println(new StringBuffer().append(i).append(":").append("\"").append(rsmd.getTableName(i)).append("\"").append("\"").append(Name).append("\"").toString());
				DBStmt.println(new StringBuffer().append("Column SQL  Type Name : ").append(SQLTypeName).toString());
				DBStmt.println(new StringBuffer().append("Column Precision      : ").append(Precision).toString());
				DBStmt.println(new StringBuffer().append("Column Scale          : ").append(Scale).toString());
				DBStmt.println(new StringBuffer().append("Column Display Size   : ").append(rsmd.getColumnDisplaySize(i)).toString());
				DBStmt.println(new StringBuffer().append("isAutoIncrement       : ").append(rsmd.isAutoIncrement(i)).toString());
			}
			catch(Exception ex)
			{
				DBStmt.println(new StringBuffer().append("Catched :").append(ex).append(" mess= ").append(ex.getMessage()).toString());
				ex.printStackTrace();
			}

	}

	public void registerOutParameter(int parameterIndex, int sqlType)
		throws SQLException
	{
	}

	public void registerOutParameter(int parameterIndex, int sqlType, int scale)
		throws SQLException
	{
	}

	public boolean execute()
		throws SQLException
	{
		return super.execute();
	}

	private final void checkForGet()
		throws SQLException
	{
		if(outparam_rs == null)
			throw new SQLException("[JDBC] Incorrect command sequence ", "HY010");
		else
			return;
	}

	public boolean wasNull()
		throws SQLException
	{
		checkForGet();
		return outparam_rs.wasNull();
	}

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

	public Object getObject(int parameterIndex)
		throws SQLException
	{
		checkForGet();
		return outparam_rs.getObject(mapParameter(parameterIndex));
	}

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

	public int getParamInOutType(int i)
		throws SQLException
	{
		i--;
		checkParamNumber(i);
		short ParmInOut = dbstmt.parmInOut[i];
		if(dbstmt.retValueWasBinded && i == 0)
			return 5;
		switch(ParmInOut)
		{
		case 0: // '\0'
			return 1;

		case 512: 
			return 4;

		case 256: 
			return 2;
		}
		return 0;
	}

	public boolean paramIsCursor(int i)
		throws SQLException
	{
		i--;
		DBResult _dbres = dbstmt.dbres;
		checkParamNumber(i);
		if(_dbres.cursorCount > 0)
		{
			if(_dbres.cursorColumns[0] != i + 1)
				return false;
			return true;
		} else
		{
			return false;
		}
	}
}
