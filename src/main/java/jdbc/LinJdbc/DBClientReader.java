/*
 * Callback that decodes a successful reply's body, chosen by operation code.
 */
package jdbc.LinJdbc;

import java.io.DataInputStream;
import java.sql.SQLException;

public interface DBClientReader
  {
  public int read(short operCode, DataInputStream data, int offset) throws SQLException;
  }
