package jdbc.LinJdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class DBTypes
{

	public static final byte mapSQLType2LinApiType(int SQLType, int sign)
		throws SQLException
	{
		switch(SQLType)
		{
		case -7: // -7
			return 6;

		case -6: // -6
			return 6;

		case -5: // -5
			return 10;

		case -4: // -4
			return 12;

		case -3: // -3
			return 12;

		case -2: // -2
			return 6;

		case -1: // -1
			return 11;

		case 1: // 1
			return 1;

		case 2: // 2
			return 5;

		case 3: // 3
			return 5;

		case 4: // 4
			return 2;

		case 5: // 5
			return 8;

		case 7: // 7
			return 3;

		case 8: // 8
			return 9;

		case 12: // 12
			return 11;

		case 91: // 91
		case 92: // 92
		case 93: // 93
			return 4;
		}
		throw new SQLException(new StringBuffer().append("[JDBC] unknown SQL type").append(SQLType).toString());
	}

	public static final int mapLinApiType2SQLType(int LinApiType, int flag)
	{
		switch(LinApiType)
		{
		case 1: // '\001'
			return 1;

		case 2: // '\002'
			return 4;

		case 4: // '\004'
			return 93;

		case 9: // '\t'
			return 8;

		case 5: // '\005'
			return 3;

		case 3: // '\003'
			return 7;

		case 10: // '\n'
			return -5;

		case 11: // '\013'
			return 12;

		case 12: // '\f'
			return -3;

		case 8: // '\b'
			return 5;

		case 13: // '\r'
			return -7;

		case 7: // '\007'
			return -4;

		case 6: // '\006'
			if(flag == 0)
				return -6;
			else
				return -2;

		default:
			return 1111;
		}
	}

	public static final String mapLinApiType2SQLTypeName(short LinApiType)
		throws SQLException
	{
		switch(LinApiType)
		{
		case 1: // '\001'
			return "char";

		case 11: // '\013'
			return "varchar";

		case 12: // '\f'
			return "varbyte";

		case 15: // '\017'
			return "varchar";

		case 6: // '\006'
			return "byte";

		case 4: // '\004'
			return "date";

		case 2: // '\002'
			return "int";

		case 8: // '\b'
			return "smallint";

		case 10: // '\n'
			return "bigint";

		case 3: // '\003'
			return "real";

		case 9: // '\t'
			return "double";

		case 5: // '\005'
			return "numeric";

		case 7: // '\007'
			return "blob";

		case 13: // '\r'
			return "boolean";
		}
		throw new SQLException(new StringBuffer().append("[JDBC] unknown LinApi type ").append(LinApiType).toString());
	}

	public static final Object ConvertSqlObject(Object obj_in, int SQLType, int SQLprecision)
		throws SQLException
	{
		Object recast = null;
		if(obj_in == null)
			return obj_in;
		String SourceType = obj_in.getClass().getName();
		switch(SQLType)
		{
		case -7: // -7
			if(obj_in instanceof Boolean)
				recast = new Boolean(((Boolean)obj_in).booleanValue());
			if(obj_in instanceof Number)
				recast = new Boolean(((Number)obj_in).intValue() != 0);
			break;

		case -6: // -6
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				if(Value < -128 || Value > 127)
					break;
				recast = new Byte((byte)Value);
			}
			break;

		case -5: // -5
			if(obj_in instanceof Number)
			{
				double Value = ((Number)obj_in).doubleValue();
				if(Value >= -9.2233720368547758E+18D && Value <= 9.2233720368547758E+18D)
					recast = new Long(((Number)obj_in).longValue());
			}
			break;

		case -4: // -4
		case 0: // 0
			recast = null;
			break;

		case -1: // -1
		case 1: // 1
		case 12: // 12
			if((obj_in instanceof Number) || (obj_in instanceof String) || (obj_in instanceof Date) || (obj_in instanceof Time) || (obj_in instanceof Timestamp))
				recast = obj_in.toString();
			else
				throw makeInvConversionException(SourceType, "(VAR)CHAR");
			break;

		case 3: // 3
			if(obj_in instanceof Number)
			{
				recast = new BigDecimal(obj_in.toString());
			}
			break;

		case 4: // 4
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				if(Value >= 0xffffffff80000000L && Value <= 0x7fffffffL)
					recast = new Integer(((Number)obj_in).intValue());
				break;
			}
			if(obj_in instanceof String)
				recast = ConvertStringToInteger((String)obj_in);
			break;

		case 5: // 5
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				if(Value >= -32768 && Value <= 32767)
					recast = new Short(((Number)obj_in).shortValue());
				break;
			}
			if(obj_in instanceof String)
			{
				recast = ConvertStringToShort((String)obj_in);
				break;
			}
			throw makeInvConversionException(SourceType, "SHORT");

		case 7: // 7
			if(obj_in instanceof Number)
				recast = new Float(((Number)obj_in).floatValue());
			break;

		case 8: // 8
			if(obj_in instanceof Number)
			{
				double Value = ((Number)obj_in).doubleValue();
				recast = new Double(Value);
			}
			break;

		case 1111: 
			throw new SQLException(new StringBuffer().append("[JDBC] can not convert java type ").append(SourceType).append(" to SQL TYPE java.sql.OTHER").toString());
		}
		return recast;
	}

	public static final Integer ConvertStringToInteger(String argInt)
		throws SQLException
	{
		try
		{
			long val = Long.valueOf(argInt).longValue();
			if(val < 0xffffffff80000000L || val > 0x7fffffffL)
				throw makeDataTruncationException();
			else
				return new Integer((int)val);
		}
		catch(NumberFormatException e)
		{
			throw makeInvConversionException("java.lang.String", "Integer");
		}
	}

	public static final Short ConvertStringToShort(String argShort)
		throws SQLException
	{
		try
		{
			long val = Long.valueOf(argShort).longValue();
			if(val < -32768L || val > 32767L)
				throw makeDataTruncationException();
			else
				return new Short((short)(int)val);
		}
		catch(NumberFormatException e)
		{
			throw makeInvConversionException("java.sql.String", "Short");
		}
	}

	public static final double ConvertStringToDouble(String argFloat)
		throws SQLException
	{
		try
		{
			if(argFloat == null)
				return 0.0D;
			else
				return Double.valueOf(argFloat).doubleValue();
		}
		catch(NumberFormatException e)
		{
			throw makeInvConversionException("java.lang.String", "Double");
		}
	}

	protected static SQLException makeInvConversionException(String SourceType, String TargetType)
	{
		return new SQLException(new StringBuffer().append("[JDBC] invalid data conversion :").append(SourceType).append(" to ").append(TargetType).toString());
	}

	public static final SQLException makeDataTruncationException()
	{
		return new SQLException("[JDBC] numeric value out of range", "22003");
	}

}
