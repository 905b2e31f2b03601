/*
 * Extends PreparedStatement with per-parameter queries for count, API and SQL type, type name,
 * precision, scale and length, a trim switch, and redeclared batch methods.
 */
package jdbc.LinJdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface PreparedStatementEx extends PreparedStatement
{
	public int getParamCount() throws SQLException;
	public int getParamApiType(int n) throws SQLException;
	public int getParamSqlType(int n) throws SQLException;
	public String getParamSqlTypeName(int n) throws SQLException;
	public int getParamPrecision(int n) throws SQLException;
	public int getParamScale(int n) throws SQLException;
	public int getParamLength(int n) throws SQLException;
	public void enableTrim(boolean val);
  public void addBatch() throws SQLException;
  public void clearBatch() throws SQLException;
  public int[] executeBatch() throws SQLException;
}
