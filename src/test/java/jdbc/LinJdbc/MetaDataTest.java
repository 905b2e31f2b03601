/*
 * Checks what DatabaseMetaData reports about the server and the driver, that the driver is
 * registered only once, and that getTables is refused with HYC00. It also checks that printRSMD
 * prints the column name in quotes and its type name.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class MetaDataTest extends StandInTest {

  @Test void describesTheDatabaseAndTheDriver() throws Exception {
    try (Connection con = connect()) {
      DatabaseMetaData md = con.getMetaData();
      assertEquals("Linter", md.getDatabaseProductName());
      assertEquals("6.0.1", md.getDatabaseProductVersion());
      assertEquals(6, md.getDatabaseMajorVersion());
      assertEquals("1.2", md.getDriverVersion());
      assertEquals(1, md.getDriverMajorVersion());
      assertEquals(2, md.getDriverMinorVersion());
      assertFalse(md.getDriverName().isEmpty());
      assertEquals(url(), md.getURL());
      assertEquals("SYSTEM", md.getUserName());
      assertSame(con, md.getConnection());
      assertTrue(md.supportsTransactions());
      assertTrue(md.supportsBatchUpdates());
      assertTrue(md.supportsStoredProcedures());
      assertTrue(md.supportsResultSetType(ResultSet.TYPE_SCROLL_INSENSITIVE));
      assertFalse(md.supportsResultSetType(ResultSet.TYPE_SCROLL_SENSITIVE));
      // Counts the LinterDriver instances among all registered drivers; there must be exactly one.
      assertEquals(1, Collections.list(DriverManager.getDrivers()).stream()
          .filter(d -> d instanceof LinterDriver).count(), "the driver registers once");
      assertEquals("HYC00", assertThrows(SQLException.class,
          () -> md.getTables(null, null, "%", null)).getSQLState());
    }
  }

  @Test void printsTheColumnsOfAResult() throws Exception {
    try (Connection con = connect()) {
      ResultSet rs = con.createStatement().executeQuery("select 1 as one");
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // Output is captured in a buffer, and System.out is restored in the finally block so that a
      // failure does not leave later output going to the buffer.
      System.setOut(new PrintStream(printed, true));
      try {
        LinterCallableStatement.printRSMD(rs.getMetaData());
      } finally {
        System.setOut(out);
      }
      // The column alias is expected in uppercase and in quotes.
      assertTrue(printed.toString().contains("\"ONE\""), printed.toString());
      assertTrue(printed.toString().contains("Column SQL  Type Name : int"), printed.toString());
    }
  }
}
