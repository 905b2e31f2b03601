/*
 * Extends ResultSet with a row count and a trim switch, redeclaring the standard scrolling and
 * positioning methods and adding getBigDecimal overloads by index and by name that take no scale
 * argument.
 */
package jdbc.LinJdbc;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface ResultSetEx extends ResultSet
{
	public int getRowCount() throws SQLException;
	public boolean previous() throws SQLException;
	public boolean first() throws SQLException;
	public boolean last() throws SQLException;
	public boolean relative(int rowsCount) throws SQLException;
	public boolean absolute(int row) throws SQLException;
	public int getRow() throws SQLException;
	public void beforeFirst() throws SQLException;
	public void afterLast() throws SQLException;
	public boolean isFirst() throws SQLException;
	public boolean isLast() throws SQLException;
	public boolean isBeforeFirst() throws SQLException;
	public boolean isAfterLast() throws SQLException;
	public void enableTrim(boolean value);
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException;
	public BigDecimal getBigDecimal(String columnName) throws SQLException;
}
