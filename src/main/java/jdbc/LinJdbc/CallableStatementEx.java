/*
 * Adds to JDBC's CallableStatement queries for a parameter's in/out type and whether it holds a
 * cursor.
 */
package jdbc.LinJdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

public interface CallableStatementEx extends CallableStatement,
  PreparedStatementEx{

  int getParamInOutType(int paramIndex) throws SQLException;
  boolean paramIsCursor(int paramIndex) throws SQLException;

}
