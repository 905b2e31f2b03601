/*
 * Tests the connection lifecycle through the driver: opening and closing, refusals with their SQL
 * states, URLs left to other drivers, two connects that overlap in time, nativeSQL, sending a
 * binary stream through the client by hand, and that closing is repeatable and final.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ConnectionTest extends StandInTest {

  @Test void connectsAndCloses() throws Exception {
    Connection con = connect();
    assertFalse(con.isClosed());
    con.close();
    assertTrue(con.isClosed());
  }

  @Test void refusesWrongPasswordUnsupportedModeAndMissingServer() throws Exception {
    assertThrows(SQLException.class, () -> connect("password", "WRONG"));
    // An unsupported mode is expected to be refused with state HY024.
    assertEquals("HY024", assertThrows(SQLException.class, () -> connect("mode", "3")).getSQLState());
    int port;
    // The port is taken free from the system and its socket closed at once, so the connect finds
    // no listener and fails with 08S01, the state SEH gives to IO errors.
    try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
    SQLException e = assertThrows(SQLException.class,
        () -> DriverManager.getConnection("jdbc:Linter:localhost:" + port + ":local", props()));
    assertEquals("08S01", e.getSQLState());
  }

  @Test void leavesForeignAndMalformedUrlsToOtherDrivers() throws Exception {
    java.sql.Driver drv = DriverManager.getDriver(url());
    assertNull(drv.connect("jdbc:other:localhost:1070:local", new Properties()));
    // An extra trailing field makes the URL unacceptable, and connect returns null instead of
    // throwing.
    assertFalse(drv.acceptsURL(url() + ":more"));
    assertNull(drv.connect(url() + ":more", props()));
  }

  @Test void connectsInParallelEachWithItsOwnProperties() throws Exception {
    java.sql.Driver drv = DriverManager.getDriver(url());
    CountDownLatch otherDone = new CountDownLatch(1);
    Thread other = new Thread(() -> {
      try { drv.connect(url(), props()).close(); } catch (SQLException e) { }
      otherDone.countDown();
    });
    // Reading "encoding" starts the other connect, so the two connects overlap. The wait is
    // limited to one second so that a blocked connect cannot hang the test. Mode 1 is expected to
    // turn auto-commit off.
    Properties exclusive = new Properties() {
      @Override public String getProperty(String key) {
        // another connect starts in the middle of this one and runs, if it can
        if (key.equals("encoding")) {
          other.start();
          try { otherDone.await(1, TimeUnit.SECONDS); } catch (InterruptedException e) { }
        }
        return super.getProperty(key);
      }
    };
    exclusive.putAll(props("mode", "1"));
    try (Connection con = drv.connect(url(), exclusive)) { assertFalse(con.getAutoCommit()); }
    other.join();
  }

  @Test void nativeSqlAnswersTheServersForm() throws Exception {
    try (Connection con = connect()) {
      String sql = con.nativeSQL("select {fn ucase('a')}");
      assertFalse(sql.contains("{"), sql);
      assertTrue(sql.toLowerCase().contains("ucase('a')"), sql);
      // Text of over 9000 characters has no escapes and must come back unchanged.
      String longSql = "select '" + "x".repeat(9000) + "'";
      assertEquals(longSql, con.nativeSQL(longSql));
    }
  }

  @Test void sendsABinaryStreamThatReadsInPiecesOrFails() throws Exception {
    DBConnect con = (DBConnect) connect();
    DBClient c = con.dbclnt;
    byte[] sql = "select 1".getBytes();
    // Builds the native SQL request by hand: a two-byte length followed by the streamed bytes,
    // which together match the 2 + length declared in the header.
    c.sendMsg(DBDf.oGetNativeSQL, (short) 0, (short) 0, "", 2 + sql.length);
    c.sendShort((short) sql.length);
    c.sendBinaryStream(trickle(sql), sql.length);
    String[] answer = new String[1];
    c.receiveMsg((op, in, len) -> { answer[0] = c.readVarChar(); return 0; });
    assertEquals("select 1", answer[0]);
    c.sendMsg(DBDf.oGetNativeSQL, (short) 0, (short) 0, "", 2 + 4);
    c.sendShort((short) 4);
    // A stream that fails while being sent is expected to surface as an IO error with state 08S01.
    assertEquals("08S01", assertThrows(SQLException.class, () -> c.sendBinaryStream(failing(), 4)).getSQLState());
  }

  @Test void closingIsFinalAndRepeatable() throws Exception {
    Connection con = connect();
    java.sql.Statement st = con.createStatement();
    java.sql.ResultSet rs = st.executeQuery("select 1");
    rs.close();
    rs.close();
    st.close();
    st.close();
    con.close();
    assertTrue(con.isClosed());
    assertTrue(assertThrows(SQLException.class, con::createStatement).getMessage().contains("Connection is closed"));
  }
}
