/*
 * Tests blob, binary and varbinary columns from end to end: writing through each parameter setter,
 * reading through each getter, mark, reset and skip on the returned streams, NULL blobs, and the
 * refusal of batches and two-blob statements. All tests share one connection and one table, filled
 * once with a 20000-byte blob in row 1 and a NULL blob in row 2; each test then inserts under its
 * own ids. The hex decoding filters are also tested directly on byte streams.
 */
package jdbc.LinJdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlobTest extends StandInTest {
  static Connection con;
  static final byte[] BIG = new byte[20000];

  @BeforeAll static void createTable() throws Exception {
    // The byte changes with position, so a read from the wrong offset would not match. For
    // example, i = 300 gives 2100+1 = 2101, which is 0x35 as a byte.
    for (int i = 0; i < BIG.length; i++) BIG[i] = (byte) (i * 7 + i / 256);
    con = connect();
    try (Statement st = con.createStatement()) {
      st.executeUpdate("create table blobs (id int primary key, b blob, bin binary(3), vb varbinary(10))");
      PreparedStatement ps = con.prepareStatement("insert into blobs (id, b) values (?, ?)");
      ps.setInt(1, 1);
      ps.setBytes(2, BIG);
      assertEquals(1, ps.executeUpdate());
      st.executeUpdate("insert into blobs (id) values (2)");
    }
  }

  @AfterAll static void closeConnection() throws Exception { con.close(); }

  /**
   * Asserts that the row exists and leaves the result positioned on it.
   */
  static ResultSet row(int id) throws SQLException {
    ResultSet rs = con.createStatement().executeQuery("select * from blobs where id = " + id);
    assertTrue(rs.next());
    return rs;
  }

  static byte[] readAll(InputStream in) throws Exception {
    byte[] all = in.readAllBytes();
    in.close();
    return all;
  }

  @Test void writesBlobsThroughEverySetter() throws Exception {
    byte[] data = {1, 2, (byte) 0xAB, (byte) 0xFF};
    String hex = "0102ABFF";
    PreparedStatement ps = con.prepareStatement("insert into blobs (id, b) values (?, ?)");
    ps.setInt(1, 10);
    // Raw bytes, ASCII hex, UTF-16BE hex and a hex string set through setString are all expected
    // to store the same four bytes.
    ps.setBinaryStream(2, new ByteArrayInputStream(data), data.length);
    ps.executeUpdate();
    ps.setInt(1, 11);
    ps.setAsciiStream(2, new ByteArrayInputStream(hex.getBytes(StandardCharsets.US_ASCII)), hex.length());
    ps.executeUpdate();
    ps.setInt(1, 12);
    // The length is in bytes: 8 hex characters at two bytes each give 16.
    ps.setUnicodeStream(2, new ByteArrayInputStream(hex.getBytes(StandardCharsets.UTF_16BE)), hex.length() * 2);
    ps.executeUpdate();
    ps.setInt(1, 13);
    ps.setString(2, hex);
    ps.executeUpdate();
    for (int id = 10; id <= 13; id++) assertArrayEquals(data, row(id).getBytes("b"), "row " + id);
    PreparedStatement up = con.prepareStatement("update blobs set b = ? where id = ?");
    up.setBytes(1, new byte[] {5});
    up.setInt(2, 13);
    assertEquals(1, up.executeUpdate());
    assertArrayEquals(new byte[] {5}, row(13).getBytes(2));
  }

  @Test void filtersDecodeStreamsThatComeInShortReads() throws Exception {
    byte[] data = {1, 2, (byte) 0xAB, (byte) 0xFF};
    byte[] hex = "0102ABFF".getBytes(StandardCharsets.US_ASCII);
    assertArrayEquals(data, new AsciiToBinaryFilter(trickle(hex)).readAllBytes());
    // Offset 4 and length 2 select the characters "AB", which decode to 0xAB = 171.
    assertEquals(0xAB, new AsciiToBinaryFilter(new ByteArrayInputStream(hex, 4, 2)).read());
    byte[] wideHex = "0102ABFF".getBytes(StandardCharsets.UTF_16BE);
    assertArrayEquals(data, new UnicodeToBinaryFilter(trickle(wideHex)).readAllBytes());
    // In UTF-16BE, offset 8 and length 4 select the fifth and sixth characters, again "AB".
    assertEquals(0xAB, new UnicodeToBinaryFilter(new ByteArrayInputStream(wideHex, 8, 4)).read());
    byte[] abc = "abc".getBytes(StandardCharsets.UTF_16BE);
    assertEquals("abc", new String(new UnicodeToAsciiFilter(trickle(abc)).readAllBytes(), StandardCharsets.US_ASCII));
    InputStream text = new UnicodeToAsciiFilter(new ByteArrayInputStream(abc));
    assertEquals(3, text.available());
    assertEquals('a', text.read());
    // skip counts output characters, so one skip passes over 'b'.
    assertEquals(1, text.skip(1));
    assertEquals('c', text.read());
    // The non-ASCII character is expected to still yield one byte; its value is not checked.
    assertEquals(1, new UnicodeToAsciiFilter(new ByteArrayInputStream("\u00e9".getBytes(StandardCharsets.UTF_16BE))).read(new byte[1]));
  }

  @Test void sendsABlobStreamThatReadsInPiecesOrFails() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into blobs (id, b) values (?, ?)");
    ps.setInt(1, 14);
    ps.setBinaryStream(2, trickle(BIG), BIG.length);
    ps.executeUpdate();
    assertArrayEquals(BIG, row(14).getBytes(2));
    ps.setInt(1, 15);
    ps.setBinaryStream(2, failing(), 10);
    assertThrows(SQLException.class, ps::executeUpdate);
  }

  @Test void readsABlobThroughEveryGetter() throws Exception {
    ResultSet rs = row(1);
    assertArrayEquals(BIG, readAll(rs.getBinaryStream("b")));
    assertArrayEquals(BIG, rs.getBytes(2));
    assertArrayEquals(BIG, (byte[]) rs.getObject(2));
    String hex = DBClient.hexDump(BIG);
    assertEquals(hex, rs.getString(2));
    assertEquals(hex, new String(readAll(rs.getAsciiStream(2)), StandardCharsets.US_ASCII));
    assertEquals(hex, new String(readAll(rs.getUnicodeStream(2)), StandardCharsets.UTF_16BE));
  }

  @Test void blobInfoTakesTheOneAnswerOfItsRequest() throws Exception {
    Connection own = connect();            // a hung answer would hold only this one
    Statement st = own.createStatement();
    ResultSet rs = st.executeQuery("select b from blobs where id = 1");
    assertTrue(rs.next());
    rs.getBinaryStream(1).close();        // fetches the row on the server
    DBCursor cur = ((DBStmt) st).dbres.dbcur;
    int[] aloc = new int[1], code = new int[1];
    // The call fails the test if it waits more than 5 seconds; code[0] is expected to hold the
    // blob's length.
    assertTimeoutPreemptively(Duration.ofSeconds(5), () -> cur.GetBlobInfo(0, 1, aloc, code));
    assertEquals(BIG.length, code[0]);
    assertArrayEquals(BIG, rs.getBytes(1));
    own.close();
  }

  @Test void marksResetsAndSkipsOnABlobStream() throws Exception {
    InputStream in = row(1).getBinaryStream(2);
    assertTrue(in.markSupported());
    // After skipping 100 and reading one byte the position is 101. Marking there, reading 10 and
    // resetting returns to 101.
    assertEquals(100, in.skip(100));
    assertEquals(BIG[100] & 0xff, in.read());
    in.mark(10000);
    assertEquals(10, in.read(new byte[10]));
    in.reset();
    assertEquals(BIG[101] & 0xff, in.read());
    // From 102, skipping 3900 reaches 4002. After the reset, reading one byte leaves 20000 - 4003
    // = 15997 bytes available.
    assertEquals(3900, in.skip(3900));
    in.mark(10000);                      // near the end of the portion read
    assertEquals(500, in.read(new byte[500]));
    in.reset();
    assertEquals(BIG[4002] & 0xff, in.read());
    assertEquals(BIG.length - 4003, in.available());
    in = row(1).getBinaryStream(2);
    in.mark(10000);                      // before anything is read
    assertEquals(100, in.skip(100));
    in.reset();
    assertArrayEquals(Arrays.copyOf(BIG, 100), in.readNBytes(100));
    in.mark(10000);
    // A skip past the bytes read so far still resets to the mark at 100.
    assertEquals(4000, in.skip(4000));   // past the portion read
    in.reset();
    assertEquals(BIG[100] & 0xff, in.read());
  }

  @Test void marksResetsAndSkipsOnAHexStream() throws Exception {
    String hex = DBClient.hexDump(BIG);
    InputStream in = row(1).getAsciiStream(2);
    assertEquals(hex.charAt(0), in.read());
    // One character read plus 9 skipped puts the position at 10.
    assertEquals(9, in.skip(9));
    assertEquals(hex.charAt(10), in.read());
    in.mark(40000);
    // The mark is set at position 11; after reading 5 characters, the reset returns there and the
    // rest of the text is read from 11.
    assertEquals(hex.substring(11, 16), new String(in.readNBytes(5), StandardCharsets.US_ASCII));
    in.reset();
    assertEquals(hex.substring(11), new String(in.readAllBytes(), StandardCharsets.US_ASCII));
  }

  @Test void readsANullBlobAsNull() throws Exception {
    ResultSet rs = row(2);
    assertNull(rs.getBinaryStream(2));
    assertNull(rs.getBytes(2));
    assertNull(rs.getObject(2));
    assertTrue(rs.wasNull());
  }

  @Test void keepsBinaryColumnsInTheRows() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into blobs (id, bin, vb) values (?, ?, ?)");
    ps.setInt(1, 20);
    ps.setBytes(2, new byte[] {1, 2, 3});
    ps.setBytes(3, new byte[] {(byte) 0xCA, (byte) 0xFE});
    ps.executeUpdate();
    ResultSet rs = row(20);
    assertArrayEquals(new byte[] {1, 2, 3}, rs.getBytes("bin"));
    assertArrayEquals(new byte[] {(byte) 0xCA, (byte) 0xFE}, readAll(rs.getBinaryStream("vb")));
    // A varbinary column read as a string is expected to come back as uppercase hex.
    assertEquals("CAFE", rs.getString("vb"));
  }

  @Test void refusesBatchesWithBlobsAndStatementsWithTwo() throws Exception {
    PreparedStatement ps = con.prepareStatement("insert into blobs (id, b) values (?, ?)");
    ps.setInt(1, 30);
    ps.setBytes(2, new byte[] {1});
    // The blob parameter is refused when the batch entry is added, not when the batch runs.
    assertTrue(assertThrows(SQLException.class, ps::addBatch).getMessage()
        .contains("Prepared batch updates do not work with blob parameters"));
    con.createStatement().executeUpdate("create table two_blobs (b1 blob, b2 blob)");
    PreparedStatement two = con.prepareStatement("insert into two_blobs values (?, ?)");
    two.setBytes(1, new byte[] {1});
    two.setBytes(2, new byte[] {2});
    assertThrows(SQLException.class, two::executeUpdate);     // the protocol carries one blob's data
    // The refused insert must leave no row behind.
    assertFalse(con.createStatement().executeQuery("select * from two_blobs").next());
    two.setNull(1, java.sql.Types.BLOB);
    two.setNull(2, java.sql.Types.BLOB);
    assertEquals(1, two.executeUpdate());                     // no data to carry
  }
}
