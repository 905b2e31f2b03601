/*
 * Translates between java.sql.Types codes and the driver's DBDf type codes, and converts Java
 * values into the object a target SQL type expects. The two mapping methods are nearly inverse,
 * but several SQL types share one DBDf code, so a round trip can change the type: BIT, TINYINT and
 * BINARY all become tByte, which maps back to TINYINT or BINARY depending on flag, and DATE, TIME
 * and TIMESTAMP all come back as TIMESTAMP. ConvertSqlObject uses the string parsers and exception
 * builders at the end, which give out-of-range numbers SQLState 22003.
 */
package jdbc.LinJdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class DBTypes
{

	/**
	 * Any type without a case, such as OTHER or CLOB, falls out of the switch and raises an
	 * SQLException that carries the numeric code.
	 */
	public static final byte mapSQLType2LinApiType(int SQLType, int sign)
		throws SQLException
	{
		switch(SQLType)
		{
		case Types.BIT:
			return DBDf.tByte;

		case Types.TINYINT:
			return DBDf.tByte;

		case Types.BIGINT:
			return DBDf.tBigInt;

		case Types.LONGVARBINARY:
			return DBDf.tVarByte;

		case Types.VARBINARY:
			return DBDf.tVarByte;

		case Types.BINARY:
			return DBDf.tByte;

		case Types.LONGVARCHAR:
			return DBDf.tVarChar;

		case Types.CHAR:
			return DBDf.tChar;

		case Types.NUMERIC:
			return DBDf.tDecimal;

		case Types.DECIMAL:
			return DBDf.tDecimal;

		case Types.INTEGER:
			return DBDf.tInt;

		case Types.SMALLINT:
			return DBDf.tSmallInt;

		case Types.REAL:
			return DBDf.tReal;

		case Types.DOUBLE:
			return DBDf.tDouble;

		case Types.VARCHAR:
			return DBDf.tVarChar;

		// All three temporal types share tDate, so the difference between date, time and timestamp
		// is lost here.
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
			return DBDf.tDate;
		}
		throw new SQLException("[JDBC] unknown SQL type" + SQLType);
	}

	/**
	 * Unlike the opposite direction, this method never throws: unknown codes map to Types.OTHER.
	 */
	public static final int mapLinApiType2SQLType(int LinApiType, int flag)
	{
		switch(LinApiType)
		{
		case DBDf.tChar:
			return Types.CHAR;

		case DBDf.tInt:
			return Types.INTEGER;

		case DBDf.tDate:
			return Types.TIMESTAMP;

		case DBDf.tDouble:
			return Types.DOUBLE;

		case DBDf.tDecimal:
			return Types.DECIMAL;

		case DBDf.tReal:
			return Types.REAL;

		case DBDf.tBigInt:
			return Types.BIGINT;

		case DBDf.tVarChar:
			return Types.VARCHAR;

		case DBDf.tVarByte:
			return Types.VARBINARY;

		case DBDf.tSmallInt:
			return Types.SMALLINT;

		case DBDf.tBoolean:
			return Types.BIT;

		case DBDf.tBlob:
			return Types.LONGVARBINARY;

		// This is the only case where flag counts: 0 gives TINYINT and any other value gives
		// BINARY.
		case DBDf.tByte:
			if(flag == 0)
				return Types.TINYINT;
			else
				return Types.BINARY;

		default:
			return Types.OTHER;
		}
	}

	/**
	 * tString and tVarChar both give "varchar", tDecimal gives "numeric", and unknown codes throw.
	 */
	public static final String mapLinApiType2SQLTypeName(short LinApiType)
		throws SQLException
	{
		switch(LinApiType)
		{
		case DBDf.tChar:
			return "char";

		case DBDf.tVarChar:
			return "varchar";

		case DBDf.tVarByte:
			return "varbyte";

		case DBDf.tString:
			return "varchar";

		case DBDf.tByte:
			return "byte";

		case DBDf.tDate:
			return "date";

		case DBDf.tInt:
			return "int";

		case DBDf.tSmallInt:
			return "smallint";

		case DBDf.tBigInt:
			return "bigint";

		case DBDf.tReal:
			return "real";

		case DBDf.tDouble:
			return "double";

		case DBDf.tDecimal:
			return "numeric";

		case DBDf.tBlob:
			return "blob";

		case DBDf.tBoolean:
			return "boolean";
		}
		throw new SQLException("[JDBC] unknown LinApi type " + LinApiType);
	}

	/**
	 * Returns null for null input. Out-of-range numbers for TINYINT, BIGINT, INTEGER and SMALLINT
	 * give null rather than an exception. Unsuitable classes throw only for the character types
	 * and SMALLINT, OTHER always throws, and every other mismatch, or any SQL type without a case
	 * such as DATE, leaves recast null.
	 */
	public static final Object ConvertSqlObject(Object obj_in, int SQLType, int SQLprecision)
		throws SQLException
	{
		Object recast = null;
		if(obj_in == null)
			return obj_in;
		String SourceType = obj_in.getClass().getName();
		switch(SQLType)
		{
		case Types.BIT:
			if(obj_in instanceof Boolean)
				recast = new Boolean(((Boolean)obj_in).booleanValue());
			// Only the integer part counts: 2 gives true, while 0.5 truncates to 0 and gives
			// false.
			if(obj_in instanceof Number)
				recast = new Boolean(((Number)obj_in).intValue() != 0);
			break;

		case Types.TINYINT:
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				// The range check is done on the long value: 127 becomes a Byte, while 200 leaves
				// recast null.
				if(Value < Byte.MIN_VALUE || Value > Byte.MAX_VALUE)
					break;
				recast = new Byte((byte)Value);
			}
			break;

		case Types.BIGINT:
			if(obj_in instanceof Number)
			{
				// The bounds are compared as a double, so 1e19 gives null; an in-range value is
				// then taken with longValue, which truncates fractions, so 3.9 becomes 3.
				double Value = ((Number)obj_in).doubleValue();
				if(Value >= Long.MIN_VALUE && Value <= Long.MAX_VALUE)
					recast = new Long(((Number)obj_in).longValue());
			}
			break;

		case Types.LONGVARBINARY:
		case Types.NULL:
			recast = null;
			break;

		case Types.LONGVARCHAR:
		case Types.CHAR:
		case Types.VARCHAR:
			// Boolean or byte[] input fails this test and throws; a Date is turned into its
			// yyyy-mm-dd text.
			if((obj_in instanceof Number) || (obj_in instanceof String) || (obj_in instanceof Date) || (obj_in instanceof Time) || (obj_in instanceof Timestamp))
				recast = obj_in.toString();
			else
				throw makeInvConversionException(SourceType, "(VAR)CHAR");
			break;

		case Types.DECIMAL:
			if(obj_in instanceof Number)
			{
				// Because the value goes through toString, the decimal text a Double prints is
				// kept, so 0.1 becomes BigDecimal 0.1 rather than its binary expansion; the NaN or
				// Infinity text of a Double is rejected by the BigDecimal constructor with a
				// NumberFormatException.
				recast = new BigDecimal(obj_in.toString());
			}
			break;

		case Types.INTEGER:
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				// An out-of-range Number such as 3000000000L breaks out with recast null, unlike a
				// String, which throws 22003 through ConvertStringToInteger.
				if(Value >= Integer.MIN_VALUE && Value <= Integer.MAX_VALUE)
					recast = new Integer(((Number)obj_in).intValue());
				break;
			}
			if(obj_in instanceof String)
				recast = ConvertStringToInteger((String)obj_in);
			break;

		case Types.SMALLINT:
			if(obj_in instanceof Number)
			{
				long Value = ((Number)obj_in).longValue();
				if(Value >= Short.MIN_VALUE && Value <= Short.MAX_VALUE)
					recast = new Short(((Number)obj_in).shortValue());
				break;
			}
			if(obj_in instanceof String)
			{
				recast = ConvertStringToShort((String)obj_in);
				break;
			}
			// Any class other than Number or String, for example Boolean, is rejected here,
			// whereas INTEGER returns null for the same input.
			throw makeInvConversionException(SourceType, "SHORT");

		case Types.REAL:
			if(obj_in instanceof Number)
				recast = new Float(((Number)obj_in).floatValue());
			break;

		case Types.DOUBLE:
			if(obj_in instanceof Number)
			{
				double Value = ((Number)obj_in).doubleValue();
				recast = new Double(Value);
			}
			break;

		case Types.OTHER:
			throw new SQLException("[JDBC] can not convert java type " + SourceType + " to SQL TYPE java.sql.OTHER");
		}
		return recast;
	}

	/**
	 * Parsing through long separates too-large values from bad text: "3000000000" throws the 22003
	 * error, while "abc", null, or a value beyond long range throws invalid conversion.
	 */
	public static final Integer ConvertStringToInteger(String argInt)
		throws SQLException
	{
		try
		{
			long val = Long.valueOf(argInt).longValue();
			if(val < Integer.MIN_VALUE || val > Integer.MAX_VALUE)
				throw makeDataTruncationException();
			else
				return new Integer((int)val);
		}
		catch(NumberFormatException e)
		{
			throw makeInvConversionException("java.lang.String", "Integer");
		}
	}

	/**
	 * Uses the same scheme with short bounds: "40000" throws 22003, and "12a" throws invalid
	 * conversion.
	 */
	public static final Short ConvertStringToShort(String argShort)
		throws SQLException
	{
		try
		{
			long val = Long.valueOf(argShort).longValue();
			if(val < Short.MIN_VALUE || val > Short.MAX_VALUE)
				throw makeDataTruncationException();
			else
				return new Short((short)val);
		}
		catch(NumberFormatException e)
		{
			throw makeInvConversionException("java.sql.String", "Short");
		}
	}

	/**
	 * A null string gives 0.0 instead of an error.
	 */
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
		return new SQLException("[JDBC] invalid data conversion :" + SourceType + " to " + TargetType);
	}

	public static final SQLException makeDataTruncationException()
	{
		// 22003 is the standard SQLState for a numeric value out of range, which lets callers tell
		// this case from conversion failures that carry no SQLState.
		return new SQLException("[JDBC] numeric value out of range", "22003");
	}

}
