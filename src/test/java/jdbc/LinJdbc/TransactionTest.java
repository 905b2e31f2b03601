/*
 * Checks commit, rollback and the autocommit setting by watching a table from a second connection,
 * which sees only committed rows under the default read-committed isolation.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class TransactionTest extends StandInTest {

  static int count(Connection con, String table) throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select count(*) from " + table);
    assertTrue(rs.next());
    return rs.getInt(1);
  }

  /**
   * con starts in autocommit. Once autocommit is off, its insert stays unseen by other until
   * commit, and a rolled-back insert leaves the count at 1 on both connections.
   */
  @Test void commitsAndRollsBackAsSeenFromAnotherConnection() throws Exception {
    try (Connection con = connect(); Connection other = connect()) {
      con.createStatement().executeUpdate("create table tx (n int)");
      assertTrue(con.getAutoCommit());
      assertEquals(Connection.TRANSACTION_READ_COMMITTED, con.getTransactionIsolation());
      con.setAutoCommit(false);
      assertFalse(con.getAutoCommit());
      Statement st = con.createStatement();
      st.executeUpdate("insert into tx values (1)");
      assertEquals(0, count(other, "tx"));
      con.commit();
      assertEquals(1, count(other, "tx"));
      st.executeUpdate("insert into tx values (2)");
      con.rollback();
      assertEquals(1, count(other, "tx"));
      assertEquals(1, count(con, "tx"));
    }
  }

  /**
   * Setting the mode property to 1 or 2 must open the connection with autocommit off; rows are
   * deleted after each mode so the next mode starts from a count of zero.
   */
  @Test void modesOneAndTwoStartWithoutAutocommit() throws Exception {
    try (Connection other = connect()) {
      other.createStatement().executeUpdate("create table modes (n int)");
      for (String mode : new String[] {"1", "2"}) {
        try (Connection con = connect("mode", mode)) {
          assertFalse(con.getAutoCommit());
          con.createStatement().executeUpdate("insert into modes values (" + mode + ")");
          assertEquals(0, count(other, "modes"), "mode " + mode);
          con.commit();
          assertEquals(1, count(other, "modes"), "mode " + mode);
          other.createStatement().executeUpdate("delete from modes");
        }
      }
    }
  }
}
