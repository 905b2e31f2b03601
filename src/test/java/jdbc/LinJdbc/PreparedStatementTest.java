/*
 * Exercises the driver's prepared and callable statements against the in-memory server that the
 * base class starts, over one shared connection opened before the tests and closed after them.
 * Setup creates the tables vals and batched and registers twice and numbers as H2 aliases, so
 * procedure calls run these static methods inside the server's database. Tests writing to vals
 * pick distinct i values (1, 2, 40, 42, 44) so their rows do not collide whatever order they run
 * in. Tests that could leave a connection stuck or dropped open a connection of their own.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class PreparedStatementTest extends StandInTest {
  /**
   * Shared by every test of the class; it is set in createTables and closed in closeConnection, so
   * no test may close it.
   */
  static Connection con;

  /** Procedures of the stand-in are H2 aliases of Java methods. */
  public static Integer twice(Integer x) { return x == null ? null : 2 * x; }

  /**
   * Backs the numbers alias by building an H2 result with one INTEGER column N holding 1 to n:
   * numbers(3) yields rows 1, 2, 3, and n of zero or less yields no rows.
   */
  public static ResultSet numbers(int n) {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("N", Types.INTEGER, 10, 0);
    for (int i = 1; i <= n; i++) rs.addRow(i);
    return rs;
  }

  /**
   * JUnit 5 runs the superclass's startServer before this method, so connect() finds the server
   * already listening.
   */
  @BeforeAll static void createTables() throws Exception {
    con = connect();
    try (Statement st = con.createStatement()) {
      // The 13 columns follow the order in which bindsEverySetterAndExecutesAgain binds them, one
      // column per setter type, with o taking setObject.
      st.executeUpdate("create table vals (i int, s smallint, b bigint, r real, d double, m decimal(10,2),"
          + " v varchar(20), bin varbinary(8), dt date, tm time, ts timestamp, f boolean, o varchar(20))");
      st.executeUpdate("create table batched (n int, v varchar(10))");
      // The alias names the fully qualified class and method so H2 can load it; renaming or moving
      // this class breaks both aliases and every procedure test.
      st.executeUpdate("create alias twice for 'jdbc.LinJdbc.PreparedStatementTest.twice'");
      st.executeUpdate("create alias numbers for 'jdbc.LinJdbc.PreparedStatementTest.numbers'");
    }
  }

  /**
   * JUnit runs this before the superclass's stopServer, so the connection closes while the server
   * is still up.
   */
  @AfterAll static void closeConnection() throws Exception { con.close(); }

  /**
   * The second execution changes only parameters 1 and 7, so the other eleven bindings must carry
   * over between executions; that is why row 2 still holds o = 'object'.
   */
  @Test void bindsEverySetterAndExecutesAgain() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into vals values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    ps.setInt(1, 1);
    ps.setShort(2, (short) 2);
    ps.setLong(3, 3000000000L);
    ps.setFloat(4, 4.5f);
    ps.setDouble(5, 5.25);
    ps.setBigDecimal(6, new BigDecimal("6.75"));
    ps.setString(7, "seven");
    ps.setBytes(8, new byte[] {8, 9});
    ps.setDate(9, java.sql.Date.valueOf("2026-09-09"));
    ps.setTime(10, Time.valueOf("10:11:12"));
    ps.setTimestamp(11, Timestamp.valueOf("2026-11-11 11:11:11"));
    ps.setBoolean(12, true);
    ps.setObject(13, "object");
    assertEquals(1, ps.executeUpdate());
    ps.setInt(1, 2);
    ps.setNull(7, Types.VARCHAR);
    // execute returns false because an insert yields an update count, not a result set.
    assertFalse(ps.execute());

    PreparedStatement q = con.prepareStatement("select * from vals where i = ?");
    q.setInt(1, 1);
    ResultSet rs = q.executeQuery();
    assertTrue(rs.next());
    assertEquals(2, rs.getShort(2));
    assertEquals(3000000000L, rs.getLong(3));
    assertEquals(4.5f, rs.getFloat(4));
    assertEquals(5.25, rs.getDouble(5));
    assertEquals(new BigDecimal("6.75"), rs.getBigDecimal(6));
    assertEquals("seven", rs.getString(7));
    assertArrayEquals(new byte[] {8, 9}, rs.getBytes(8));
    assertEquals(java.sql.Date.valueOf("2026-09-09"), rs.getDate(9));
    assertEquals(Time.valueOf("10:11:12"), rs.getTime(10));
    assertEquals(Timestamp.valueOf("2026-11-11 11:11:11"), rs.getTimestamp(11));
    assertTrue(rs.getBoolean(12));
    assertEquals("object", rs.getString(13));
    // Rebinding reruns the same query; row 2 must show the NULL bound by setNull and column 13
    // kept from the first binding.
    q.setInt(1, 2);
    assertTrue(q.execute());
    rs = q.getResultSet();
    assertTrue(rs.next());
    assertNull(rs.getString(7));
    assertEquals("object", rs.getString(13));
    // Passing SQL text to execute runs that text instead of the prepared query; the count of 2
    // needs both inserts above to have landed.
    assertTrue(q.execute("select count(*) from vals where i in (1, 2)"));
    assertTrue(q.getResultSet().next());
    assertEquals(2, q.getResultSet().getInt(1));
  }

  /**
   * With scale 30 an exact binary value would survive storage: 0.1f is really
   * 0.100000001490116119384765625 and 0.1 as a double is 0.1000000000000000055511151231257827...,
   * so compareTo with 0.1 gives 0 only if the decimal text 0.1 is what gets stored.
   */
  @Test void bindsFloatsAndDoublesToDecimalsAsTheirDecimalText() throws Exception {
    try (Statement st = con.createStatement()) { st.executeUpdate("create table tenths (m decimal(38,30))"); }
    PreparedStatement ps = con.prepareStatement("insert into tenths values (?)");
    ps.setFloat(1, 0.1f);
    ps.executeUpdate();
    ps.setDouble(1, 0.1);
    ps.executeUpdate();
    ResultSet rs = con.createStatement().executeQuery("select m from tenths");
    while (rs.next()) assertEquals(0, new BigDecimal("0.1").compareTo(rs.getBigDecimal(1)), rs.getString(1));
  }

  /**
   * PreparedStatementEx exposes what the server reports for each parameter; here they take the
   * types of vals.m, decimal(10,2), and vals.v, varchar(20).
   */
  @Test void describesParameters() throws Exception {
    PreparedStatementEx ps = (PreparedStatementEx) con.prepareStatement("select i from vals where m = ? and v = ?");
    assertEquals(2, ps.getParamCount());
    // 5 is the API type that the server's type mapping gives DECIMAL and NUMERIC, and 11 is the
    // text type it gives VARCHAR.
    assertEquals(5, ps.getParamApiType(1));
    assertEquals(Types.DECIMAL, ps.getParamSqlType(1));
    assertEquals("numeric", ps.getParamSqlTypeName(1));
    assertEquals(10, ps.getParamPrecision(1));
    assertEquals(2, ps.getParamScale(1));
    assertEquals(11, ps.getParamApiType(2));
    // The length of a text parameter is its declared precision, 20, which the server's length rule
    // keeps within 0 to 32767.
    assertEquals(20, ps.getParamLength(2));
  }

  /**
   * A batch must hold only what addBatch captured: the plain executeUpdate before it is not
   * queued, bindings set after the last addBatch are not sent, and clearBatch drops a queued row.
   */
  @Test void executesBatchesAfterAnExecution() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into batched values (?, ?)");
    ps.setInt(1, 1);
    ps.setString(2, "one");
    ps.executeUpdate();
    for (int n = 2; n <= 3; n++) {
      ps.setInt(1, n);
      ps.setString(2, "b" + n);
      ps.addBatch();
    }
    ps.setInt(1, 9);
    ps.setString(2, "unsent");
    // One update count per queued row, for rows 2 and 3; the 'unsent' bindings are left out.
    assertArrayEquals(new int[] {1, 1}, ps.executeBatch());
    ps.setInt(1, 9);
    ps.setString(2, "cleared");
    ps.addBatch();
    ps.clearBatch();
    ps.setInt(1, 4);
    ps.setString(2, "b4");
    ps.addBatch();
    // Only row 4 is sent, because clearBatch dropped the 'cleared' row.
    assertArrayEquals(new int[] {1}, ps.executeBatch());
    ps.setInt(1, 5);
    ps.setString(2, "five");
    // A normal execution still works after a batch and uses the bindings just set.
    assertEquals(1, ps.executeUpdate());
    ResultSet rs = con.createStatement().executeQuery("select n, v from batched order by n");
    StringBuilder rows = new StringBuilder();
    while (rs.next()) rows.append(rs.getInt(1)).append(rs.getString(2)).append(' ');
    // Row 9 never appears, neither in its unsent form nor in its cleared form.
    assertEquals("1one 2b2 3b3 4b4 5five ", rows.toString());
  }

  /**
   * prepareStatementFromFile on the driver's connection class reads the SQL text from the named
   * file; the row with i = 40 is inserted first so the query has a row to find.
   */
  @Test void preparesFromFile() throws Exception {
    Path file = Files.createTempFile("linter", ".sql");
    Files.writeString(file, "select v from vals where i = ? and v = ?");
    con.createStatement().executeUpdate("insert into vals (i, v) values (40, 'from file')");
    PreparedStatement ps = ((LinterConnection) con).prepareStatementFromFile(file.toString());
    ps.setInt(1, 40);
    ps.setString(2, "from file");
    ResultSet rs = ps.executeQuery();
    assertTrue(rs.next());
    assertEquals("from file", rs.getString(1));
    Files.delete(file);
  }

  /**
   * The file name starts with Cyrillic letters, which take two bytes each in UTF-8, so the name is
   * longer in bytes than in chars; the test is skipped where the default charset cannot encode
   * them.
   */
  @Test void preparesFromAFileWhoseNameTakesMoreBytesThanChars() throws Exception {
    assumeTrue(java.nio.charset.Charset.defaultCharset().newEncoder().canEncode("запрос"));
    Path file = Files.createTempFile("запрос", ".sql");
    Files.writeString(file, "select count(*) from vals where i = ?");
    LinterConnection own = (LinterConnection) connect();   // a request out of step would hold only this one
    // assertTimeoutPreemptively runs the lambda on another thread and abandons it after five
    // seconds, so a request that never gets an answer fails the test instead of hanging it.
    ResultSet rs = assertTimeoutPreemptively(java.time.Duration.ofSeconds(5), () -> {
      PreparedStatement ps = own.prepareStatementFromFile(file.toString());
      // -1 matches no row, so the count must be 0.
      ps.setInt(1, -1);
      return ps.executeQuery();
    });
    assertTrue(rs.next());
    assertEquals(0, rs.getInt(1));
    own.close();
    Files.delete(file);
  }

  /**
   * In the call escape, parameter 1 is the return value of twice(21), and 42 must come back the
   * same through each typed getter.
   */
  @Test void callsAProcedureWithAnOutParameter() throws Exception {
    CallableStatement cs = con.prepareCall("{? = call twice(?)}");
    cs.registerOutParameter(1, Types.INTEGER);
    cs.setInt(2, 21);
    cs.execute();
    assertEquals(42, cs.getInt(1));
    assertFalse(cs.wasNull());
    assertEquals("42", cs.getString(1));
    assertEquals(42.0, cs.getDouble(1));
    assertEquals(new BigDecimal(42), cs.getBigDecimal(1));
    CallableStatementEx ex = (CallableStatementEx) cs;
    assertEquals(5, ex.getParamInOutType(1));
    assertEquals(1, ex.getParamInOutType(2));
    assertFalse(ex.paramIsCursor(1));
    // A NULL input makes twice return null; getInt then gives 0, and wasNull is what tells it
    // apart from a real zero.
    cs.setNull(2, Types.INTEGER);
    cs.execute();
    assertEquals(0, cs.getInt(1));
    assertTrue(cs.wasNull());
  }

  /**
   * numbers returns a result set, so the return parameter is a cursor, execute returns true, and
   * the rows are read through getResultSet.
   */
  @Test void readsTheRowsOfAProcedure() throws Exception {
    CallableStatement cs = con.prepareCall("{? = call numbers(?)}");
    cs.setInt(2, 3);
    assertTrue(cs.execute());
    assertTrue(((CallableStatementEx) cs).paramIsCursor(1));
    ResultSet rs = cs.getResultSet();
    int n = 0;
    while (rs.next()) assertEquals(++n, rs.getInt(1));
    assertEquals(3, n);
    rs.close();
    cs.close();
  }

  /**
   * trickle hands back at most three bytes per read, so each 4-byte value arrives as 3 bytes and
   * then 1, and the driver must keep reading until it has the stated length.
   */
  @Test void sendsStreamsThatReadInPiecesOrFails() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into vals (i, v, bin) values (?, ?, ?)");
    ps.setInt(1, 42);
    ps.setAsciiStream(2, trickle("abcd".getBytes()), 4);
    ps.setBinaryStream(3, trickle(new byte[] {1, 2, 3, 4}), 4);
    ps.executeUpdate();
    ResultSet rs = con.createStatement().executeQuery("select v, bin from vals where i = 42");
    assertTrue(rs.next());
    assertEquals("abcd", rs.getString(1));
    assertArrayEquals(new byte[] {1, 2, 3, 4}, rs.getBytes(2));
    ps.setInt(1, 44);
    // setUnicodeStream takes UTF-16BE bytes, two per char, so the four chars of abcd give a length
    // of 8.
    ps.setUnicodeStream(2, new ByteArrayInputStream("abcd".getBytes(StandardCharsets.UTF_16BE)), 8);
    ps.setNull(3, Types.BINARY);
    ps.executeUpdate();
    rs = con.createStatement().executeQuery("select v from vals where i = 44");
    assertTrue(rs.next());
    assertEquals("abcd", rs.getString(1));
    Connection own = connect();          // a failure halfway through a request drops the connection
    PreparedStatement bad = own.prepareStatement("insert into vals (i, bin) values (43, ?)");
    bad.setBinaryStream(1, failing(), 4);
    // 08S01 is the SQLState for a communication link failure, raised here when the stream read
    // throws partway through the request.
    assertEquals("08S01", assertThrows(SQLException.class, bad::executeUpdate).getSQLState());
    own.close();
    // The insert of i = 43 must not have been stored; the check runs on the shared connection
    // because own is already closed.
    assertFalse(con.createStatement().executeQuery("select i from vals where i = 43").next());
  }

  /**
   * ConvertSqlObject must check the range of the full value instead of casting first: 65537 cast
   * to byte would be 1 and 0x100000005L cast to short would be 5, so both must come back null,
   * while -1 and 5 fit and convert.
   */
  @Test void convertsNumbersWithoutNarrowingThemFirst() throws Exception {
    assertNull(DBTypes.ConvertSqlObject(65537, Types.TINYINT, 0));
    assertEquals((byte) -1, DBTypes.ConvertSqlObject(-1L, Types.TINYINT, 0));
    assertNull(DBTypes.ConvertSqlObject(0x100000005L, Types.SMALLINT, 0));
    assertEquals((short) 5, DBTypes.ConvertSqlObject(5L, Types.SMALLINT, 0));
    // Text out of range throws instead of returning null: 99999999999 exceeds int, and 40000
    // exceeds short's 32767.
    assertThrows(SQLException.class, () -> DBTypes.ConvertSqlObject("99999999999", Types.INTEGER, 0));
    assertThrows(SQLException.class, () -> DBTypes.ConvertSqlObject("40000", Types.SMALLINT, 0));
    // Both values have 19 significant digits, more than a double holds exactly, so they must
    // convert without passing through floating point.
    assertEquals(new BigDecimal("12345678901234567.89"),
        DBTypes.ConvertSqlObject(new BigDecimal("12345678901234567.89"), Types.DECIMAL, 0));
    assertEquals(new BigDecimal("1234567890123456789"), DBTypes.ConvertSqlObject(1234567890123456789L, Types.DECIMAL, 0));
  }

  @Test void refusesWrongBindings() throws Exception {
    CallableStatement cs = con.prepareCall("{? = call twice(?)}");
    // Parameter 1 of this call is the return value, so binding an input to it is refused.
    assertTrue(assertThrows(SQLException.class, () -> cs.setInt(1, 1)).getMessage().contains("output parameter"));
    PreparedStatement ps = con.prepareStatement("select i from vals where i = ? and v = ?");
    // 07009 is the SQLState for an invalid descriptor index; the query has only two parameters.
    assertEquals("07009", assertThrows(SQLException.class, () -> ps.setInt(3, 1)).getSQLState());
    ps.setInt(1, 1);
    // Execution is refused while parameter 2 is still unbound.
    assertTrue(assertThrows(SQLException.class, ps::executeQuery).getMessage().contains("Not all"));
    ps.clearParameters();
    ps.setInt(1, 1);
    ps.setString(2, "x");
    // clearParameters drops both bindings, so the query fails again.
    ps.clearParameters();
    assertThrows(SQLException.class, ps::executeQuery);
    // Parameter 1 is compared with the int column i, so the text abc cannot be converted; the
    // check looks for the wording of the driver's own message.
    assertTrue(assertThrows(SQLException.class, () -> ps.setString(1, "abc")).getMessage().contains("convertation"));
    PreparedStatement narrow = con.prepareStatement("insert into vals (i, s) values (?, ?)");
    // 22003 is the SQLState for a numeric value out of range: 5000000000 exceeds int column i,
    // 70000 exceeds smallint column s, and both are caught when bound.
    assertEquals("22003", assertThrows(SQLException.class, () -> narrow.setLong(1, 5000000000L)).getSQLState());
    assertEquals("22003", assertThrows(SQLException.class, () -> narrow.setInt(2, 70000)).getSQLState());
  }
}
