/*
 * Exercises plain statements and their result sets on one shared connection. Setup fills many with
 * 1 to 3000 and gives typed one fully set row plus one row with every column NULL. The tests cover
 * running statements and walking their results, max rows, escapes, cursor names, scrolling, typed
 * getters, trimming, column metadata and error messages. Tests that add tables use their own table
 * names, and tests that could leave a connection stuck open a connection of their own.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StatementTest extends StandInTest {
  static Connection con;

  @BeforeAll static void createTables() throws Exception {
    con = connect();
    try (Statement st = con.createStatement()) {
      st.executeUpdate("create table many (n int)");
      // system_range(1, 3000) is H2's table function of consecutive numbers, which gives the
      // row-reading tests 3000 numbered rows.
      st.executeUpdate("insert into many select x from system_range(1, 3000)");
      st.executeUpdate("create table typed (i int, s smallint, b bigint, r real, d double, m decimal(10,2),"
          + " c char(6), v varchar(20), dt date, ts timestamp, f boolean)");
      st.executeUpdate("insert into typed values (7, 3, 9000000000, 1.5, 2.25, 12.34, 'ab', 'text',"
          + " date '2026-01-02', timestamp '2026-01-02 03:04:05.06', true)");
      // Every column of this row is NULL; readsEveryTypeByIndexAndName reads it second to check
      // wasNull.
      st.executeUpdate("insert into typed (i) values (null)");
    }
  }

  /**
   * Runs before the superclass's stopServer, so the server is still up when the connection closes.
   */
  @AfterAll static void closeConnection() throws Exception { con.close(); }

  /**
   * execute returns false for DDL, and each DML statement reports its own update count; once the
   * current result is a result set, getUpdateCount reports -1.
   */
  @Test void executesDdlDmlAndQueries() throws Exception {
    Statement st = con.createStatement();
    assertFalse(st.execute("create table people (id int, name varchar(20))"));
    assertEquals(1, st.executeUpdate("insert into people values (1, 'Ann')"));
    assertEquals(1, st.executeUpdate("insert into people values (2, 'Bob')"));
    assertEquals(2, st.executeUpdate("update people set name = name || '!'"));
    assertEquals(2, st.getUpdateCount());
    assertEquals(1, st.executeUpdate("delete from people where id = 2"));
    assertTrue(st.execute("select name from people"));
    assertEquals(-1, st.getUpdateCount());
    ResultSet rs = st.getResultSet();
    assertTrue(rs.next());
    assertEquals("Ann!", rs.getString(1));
    assertFalse(rs.next());
    // One statement yields one result, so there is no further result to move to.
    assertFalse(st.getMoreResults());
    st.close();
    assertTrue(st.isClosed());
  }

  /**
   * getMoreResults returns false even before any execution. After an update, moving on sets the
   * count to -1; after a query, moving on closes the open result set and leaves no current result.
   */
  @Test void walksTheResultsToTheirEnd() throws Exception {
    Statement st = con.createStatement();
    assertFalse(st.getMoreResults());
    // n = n matches rows 1 and 2, so the count is 2 and no data changes.
    assertFalse(st.execute("update many set n = n where n < 3"));
    assertNull(st.getResultSet());
    assertEquals(2, st.getUpdateCount());
    assertFalse(st.getMoreResults());
    assertEquals(-1, st.getUpdateCount());
    assertTrue(st.execute("select n from many"));
    ResultSet rs = st.getResultSet();
    assertFalse(st.getMoreResults());
    assertTrue(rs.isClosed());
    assertNull(st.getResultSet());
  }

  /**
   * setMaxRows(5) caps the result, so getRowCount sees 5 of the 3000 rows and last lands on the
   * value 5 because of the order by.
   */
  @Test void maxRowsCutsTheResult() throws Exception {
    Statement st = con.createStatement();
    st.setMaxRows(5);
    ResultSet rs = st.executeQuery("select n from many order by n");
    assertEquals(5, ((ResultSetEx) rs).getRowCount());
    assertTrue(rs.last());
    assertEquals(5, rs.getInt(1));
  }

  /**
   * {fn ucase(...)} and {d '...'} are JDBC escape syntax, which the driver must turn into plain
   * SQL before sending.
   */
  @Test void escapesAreProcessed() throws Exception {
    Statement st = con.createStatement();
    st.setEscapeProcessing(true);
    ResultSet rs = st.executeQuery("select {fn ucase('abc')}, {d '2026-01-02'}");
    assertTrue(rs.next());
    assertEquals("ABC", rs.getString(1));
    assertEquals(java.sql.Date.valueOf("2026-01-02"), rs.getDate(2));
  }

  @Test void namesTheCursor() throws Exception {
    Statement st = con.createStatement();
    st.setCursorName("MY_CURSOR");
    ResultSet rs = st.executeQuery("select n from many where n = 1");
    assertEquals("MY_CURSOR", rs.getCursorName());
    Connection own = connect();          // a request out of step would hold only this one
    Statement longer = own.createStatement();
    longer.setCursorName("C".repeat(70));   // wider than the name field
    // A name wider than the field must not stall the request; the preemptive timeout fails the
    // test after five seconds, and only the connection own is put at risk.
    assertTimeoutPreemptively(java.time.Duration.ofSeconds(5),
        () -> assertTrue(longer.executeQuery("select n from many where n = 1").next()));
    own.close();
  }

  /**
   * Scrolls rows 1 to 4 with each positioning call. relative(5) from row 3 passes the end, returns
   * false and leaves the cursor after the last row; absolute(-1) then goes to row 4.
   */
  @Test void scrollsTheResult() throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select n from many where n <= 4 order by n");
    assertTrue(rs.isBeforeFirst());
    assertTrue(rs.next());
    assertTrue(rs.isFirst());
    assertTrue(rs.last());
    assertTrue(rs.isLast());
    assertEquals(4, rs.getRow());
    assertTrue(rs.previous());
    assertEquals(3, rs.getInt(1));
    assertTrue(rs.absolute(2));
    assertEquals(2, rs.getInt("n"));
    assertTrue(rs.relative(1));
    assertEquals(3, rs.getInt(1));
    assertFalse(rs.relative(5));
    assertTrue(rs.isAfterLast());
    assertTrue(rs.absolute(-1));
    assertEquals(4, rs.getInt(1));
    assertTrue(rs.first());
    assertEquals(1, rs.getInt(1));
    rs.beforeFirst();
    assertTrue(rs.isBeforeFirst());
    rs.afterLast();
    assertFalse(rs.next());
    assertEquals(4, ((ResultSetEx) rs).getRowCount());
  }

  /**
   * The fully set row comes first because NULLs are ordered last, and column names match
   * regardless of case ('I', 's', 'd').
   */
  @Test void readsEveryTypeByIndexAndName() throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select * from typed order by i nulls last");
    assertTrue(rs.next());
    assertEquals(7, rs.getInt(1));
    assertEquals(7, rs.getInt("I"));
    assertEquals(3, rs.getShort("s"));
    assertEquals(3, rs.getByte(2));
    assertEquals(9000000000L, rs.getLong(3));
    assertEquals(1.5f, rs.getFloat(4));
    assertEquals(2.25, rs.getDouble("d"));
    assertEquals(new BigDecimal("12.34"), rs.getBigDecimal(6));
    // char(6) pads 'ab' with four blanks.
    assertEquals("ab    ", rs.getString("c"));
    assertEquals("text", rs.getString(8));
    assertEquals(java.sql.Date.valueOf("2026-01-02"), rs.getDate(9));
    assertEquals(Timestamp.valueOf("2026-01-02 03:04:05.06"), rs.getTimestamp("ts"));
    // getTime on the timestamp column must keep only the time of day to the second, dropping the
    // date and the hundredths.
    assertEquals(java.sql.Time.valueOf("03:04:05"), rs.getTime(10));
    assertTrue(rs.getBoolean(11));
    assertEquals(Boolean.TRUE, rs.getObject("f"));
    assertEquals(7, rs.getObject(1));
    assertEquals(8, rs.findColumn("v"));
    // wasNull refers to the last getter called, getObject(1), which returned 7; findColumn does
    // not count as a getter.
    assertFalse(rs.wasNull());
    assertTrue(rs.next());
    // The second row is all NULLs: getInt gives 0 and wasNull turns true.
    assertEquals(0, rs.getInt(1));
    assertTrue(rs.wasNull());
    assertNull(rs.getString(8));
    assertTrue(rs.wasNull());
  }

  /**
   * 18 digits is beyond a double's exact range (2^53 is about 9.0e15), so getLong must read the
   * decimal whole rather than through a double.
   */
  @Test void readsALongDecimalAsAWholeLong() throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select cast(123456789012345678 as decimal(18,0))");
    assertTrue(rs.next());
    assertEquals(123456789012345678L, rs.getLong(1));
  }

  /**
   * Trailing blanks are kept by default; enableTrim(true) makes getString drop them on the same
   * open result.
   */
  @Test void trimsCharColumnsWhenAsked() throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select c from typed where i = 7");
    assertTrue(rs.next());
    assertEquals("ab    ", rs.getString(1));
    ((ResultSetEx) rs).enableTrim(true);
    assertEquals("ab", rs.getString(1));
  }

  @Test void readsThousandsOfRowsBothWays() throws Exception {
    ResultSet rs = con.createStatement().executeQuery("select n, 'row number ' || n from many order by n");
    int n = 0;
    while (rs.next()) assertEquals(++n, rs.getInt(1));
    assertEquals(3000, n);
    while (rs.previous()) assertEquals("row number " + n, rs.getString(2), "row " + n--);
    assertEquals(0, n);
  }

  /**
   * The identity column must report auto-increment, and unquoted names come back in upper case as
   * H2 stores them.
   */
  @Test void describesColumns() throws Exception {
    Statement st = con.createStatement();
    st.executeUpdate("create table described (id int generated by default as identity, m decimal(8,3), v varchar(12))");
    ResultSetMetaData md = st.executeQuery("select id, m, v from described").getMetaData();
    assertEquals(3, md.getColumnCount());
    assertEquals("M", md.getColumnName(2));
    assertEquals(Types.INTEGER, md.getColumnType(1));
    // The driver reports the decimal type under the lower-case name numeric.
    assertEquals("numeric", md.getColumnTypeName(2));
    assertEquals(8, md.getPrecision(2));
    assertEquals(3, md.getScale(2));
    assertEquals(12, md.getColumnDisplaySize(3));
    assertEquals("DESCRIBED", md.getTableName(3));
    assertEquals("PUBLIC", md.getSchemaName(3));
    assertTrue(md.isSigned(2));
    // Only the text column is unsigned and case-sensitive; the numeric columns are the opposite.
    assertFalse(md.isSigned(3));
    assertTrue(md.isSearchable(3));
    assertTrue(md.isCaseSensitive(3));
    assertFalse(md.isCaseSensitive(1));
    assertTrue(md.isAutoIncrement(1));
    assertFalse(md.isAutoIncrement(2));
  }

  /**
   * Each error must surface as an SQLException with a recognizable message: a syntax error from
   * the server, executeQuery on a statement that yields no rows, an unknown column name, and use
   * after close.
   */
  @Test void reportsErrors() throws Exception {
    Statement st = con.createStatement();
    SQLException syntax = assertThrows(SQLException.class, () -> st.executeQuery("selec 1"));
    assertTrue(syntax.getMessage().toLowerCase().contains("syntax error"), syntax.getMessage());
    assertTrue(assertThrows(SQLException.class, () -> st.executeQuery("create table no_rows (x int)"))
        .getMessage().contains("No ResultSet was produced"));
    ResultSet rs = st.executeQuery("select n from many where n = 1");
    assertTrue(rs.next());
    assertTrue(assertThrows(SQLException.class, () -> rs.getInt("nope")).getMessage().contains("No such column"));
    st.close();
    assertTrue(assertThrows(SQLException.class, () -> st.executeQuery("select 1"))
        .getMessage().contains("Statement is closed"));
  }
}
