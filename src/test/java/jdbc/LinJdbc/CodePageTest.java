/*
 * Checks that Cyrillic text stored as a literal and as a parameter comes back unchanged under
 * three single-byte encodings set in the connection properties, and under the system default. It
 * also checks how two-byte text is trimmed. The table is created once, and each round trip tags
 * its rows with its encoding name so that each query sees only its own two rows.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CodePageTest extends StandInTest {
  static final String CYRILLIC = "Съешь же ещё этих булок";

  @BeforeAll static void createTable() throws Exception {
    try (Connection con = connect()) {
      con.createStatement().executeUpdate("create table texts (enc varchar(10), how varchar(10), t varchar(40))");
    }
  }

  static void roundTrip(String text, String... encoding) throws Exception {
    try (Connection con = connect(encoding)) {
      // The encoding is given as a key and value, so element 1 is the encoding's name; without
      // one, the rows are tagged "system".
      String enc = encoding.length == 0 ? "system" : encoding[1];
      con.createStatement().executeUpdate(
          "insert into texts values ('" + enc + "', 'literal', '" + text + "')");
      PreparedStatement ps = con.prepareStatement("insert into texts values (?, 'parameter', ?)");
      ps.setString(1, enc);
      ps.setString(2, text);
      ps.executeUpdate();
      ResultSet rs = con.createStatement().executeQuery("select how, t from texts where enc = '" + enc + "'");
      int n = 0;
      for (; rs.next(); n++) assertEquals(text, rs.getString(2), enc + " " + rs.getString(1));
      assertEquals(2, n);
    }
  }

  @Test void trimsTwoByteText() {
    // Trailing spaces and the NUL are both trimmed. In the second case, offset 2 skips the leading
    // NUL.
    byte[] b = "ab  \0".getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
    assertEquals("ab", DBClient.GetTrimmedChars2AsString(b, 0, b.length));
    b = "\0Ещё".getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
    assertEquals("Ещё", DBClient.GetTrimmedChars2AsString(b, 2, b.length - 2));
  }

  @Test void cp1251() throws Exception { roundTrip(CYRILLIC, "encoding", "Cp1251"); }

  @Test void cp866() throws Exception { roundTrip(CYRILLIC, "encoding", "Cp866"); }

  @Test void koi8r() throws Exception { roundTrip(CYRILLIC, "encoding", "KOI8_R"); }

  @Test void systemCharsetWithoutEncoding() throws Exception {
    // Uses plain text instead when the default charset cannot encode the Cyrillic string.
    roundTrip(Charset.defaultCharset().newEncoder().canEncode(CYRILLIC) ? CYRILLIC : "plain text");
  }
}
