/*
 * Adds a single enableTrim switch to Statement.
 */
package jdbc.LinJdbc;

import java.sql.Statement;

public interface StatementEx extends Statement
{
	public void enableTrim(boolean value);
}
