/*
 * Answers JDBC column-metadata questions for one query result by reading the column arrays and
 * helper methods of the DBResult given to the constructor. Column numbers are 1-based and are
 * mapped to array index column-1. Some methods call checkColumnNumber first, which throws for a
 * column outside 1..colCount; others index directly or pass the number on to DBResult. The
 * auto-increment question goes to the cursor reached through the result's statement. Nullability,
 * currency, catalog and writability answers are fixed values.
 */
package jdbc.LinJdbc;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class LinterResultSetMetaData implements ResultSetMetaData
{
	private DBResult dbres;
	private DBStmt dbstmt;
	private DBCursor dbcur;
	private int status = 0;
	
	public LinterResultSetMetaData(DBResult dbres) throws SQLException
	{
		this.dbres = dbres;
		// The cursor is reached through the result's statement, so dbres.dbstmt must be non-null
		// here or the chained field read throws.
		this.dbstmt = this.dbres.dbstmt;
		this.dbcur = this.dbstmt.dbcur;
	}
	
	public int getColumnCount() throws SQLException {
	  return dbres.colCount;
  }

	public boolean isAutoIncrement(int column) throws SQLException {
	  int[] result = new int[1];
	  // GetCursorOption fills result[0]; any nonzero value means the column is auto-increment.
	  dbcur.GetCursorOption(DBDf.cIsAutoInc,(short)column,result);
	  if(result[0]==0)
	  	return false;  	
	  else
	  	return true;
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		// This method has no range check, so column 0 reads index -1 and the array access throws
		// instead of an SQLException.
		byte colType = dbres.colType[column-1];
		if(colType!=DBDf.tChar && colType!=DBDf.tVarChar &&
			 colType!=DBDf.tNChar && colType!=DBDf.tNVarChar
			)
			return false;
		else return true;
  }

	public boolean isSearchable(int column) throws SQLException {
		checkColumnNumber(column);
	  // Only blob columns are reported as unsearchable.
	  if( dbres.colType[column-1] == DBDf.tBlob )
	  	return false;
		return true;
	}

	public boolean isCurrency(int column) throws SQLException {
	  return false;
	}

	public int isNullable(int column) throws SQLException {
	  return ResultSetMetaData.columnNullable;
  }

	public boolean isSigned(int column) throws SQLException {
		checkColumnNumber(column);
		byte colType = dbres.colType[column-1];
		// Only the six numeric types listed count as signed; char or blob columns, for example,
		// return false.
		if(colType!=DBDf.tSmallInt &&
			colType!=DBDf.tInt      &&
			colType!=DBDf.tBigInt   &&
			colType!=DBDf.tDecimal  &&
			colType!=DBDf.tReal     &&
			colType!=DBDf.tDouble
		)
			return false;
		else return true;
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		checkColumnNumber(column);
		return dbres.colDisplaySize[column-1];
	}

	public String getColumnLabel(int column) throws SQLException {
		// A column's label is always its name.
		return getColumnName(column);
	}

	public String getColumnName(int column) throws SQLException {
		checkColumnNumber(column);
		return dbres.colName[column-1];
	}

	public String getSchemaName(int column) throws SQLException {
	  return dbres.getOwnerName(column);
	}

	public int getPrecision(int column) throws SQLException {
	  return dbres.getPrecision((short)column);
	}

	public int getScale(int column) throws SQLException {
	  return dbres.getScale(column);
	}

	public String getTableName(int column) throws SQLException {
	  return dbres.getTableName(column);
	}

	public String getCatalogName(int column) throws SQLException {
	  return null;
	}

	public int getColumnType(int column) throws SQLException {
	  return dbres.getSqlType(column);
	}

	public String getColumnTypeName(int column) throws SQLException {
	  return dbres.getSqlTypeName(column);
	}

	public boolean isReadOnly(int column) throws SQLException {
	  return false;
	}

	public boolean isWritable(int column) throws SQLException {
	  return true;
	}

	public boolean isDefinitelyWritable(int column) throws SQLException {
	  return true;
	}

	private final boolean checkColumnNumber(int column) throws SQLException
	{
		// With colCount 3, column 0 or 4 throws and 1 to 3 pass; when the method returns, the
		// value is always true.
		if(column < 1 || column > dbres.colCount)
			throw new SQLException(LinterException.msgNoSuchColumn);
		return true;
	}

	public String getColumnClassName(int column) throws SQLException {
		throw new SQLException(LinterException.msgNotSupported + "getColumnClassName", "HYC00");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		if(iface.isInstance(this))
			return iface.cast(this);
		throw new SQLException("[JDBC] Not a wrapper for " + iface.getName(), "HY000");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}
}
