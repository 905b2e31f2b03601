package jdbc.LinJdbc;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import linter.server.LinterServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Starts the stand-in Linter server (stubs/) on a free port for the tests of a class. */
abstract class StandInTest {
  static LinterServer server;

  /**
   * Runs once before the tests of each class that extends this one, so every such class gets its
   * own server.
   */
  @BeforeAll static void startServer() throws Exception {
    // Port 0 takes any free port; url() reads the bound port back after start().
    server = new LinterServer(0);
    server.start();
    // Loads the driver class before any test calls DriverManager.
    Class.forName("jdbc.LinJdbc.LinterDriver");
  }

  @AfterAll static void stopServer() { server.close(); }

  static String url() { return "jdbc:Linter:localhost:" + server.getPort() + ":local"; }

  /** SYSTEM / MANAGER8, then the given name-value pairs. */
  static Properties props(String... pairs) {
    Properties p = new Properties();
    p.setProperty("user", "SYSTEM");
    p.setProperty("password", "MANAGER8");
    // Arguments must come in name-value pairs, because an odd count throws
    // ArrayIndexOutOfBoundsException. They are set after user and password, so a pair can override
    // those two.
    for (int i = 0; i < pairs.length; i += 2) p.setProperty(pairs[i], pairs[i + 1]);
    return p;
  }

  static Connection connect(String... pairs) throws SQLException {
    return DriverManager.getConnection(url(), props(pairs));
  }

  /** A stream of the bytes that hands back at most three bytes a read, as sockets and pipes may. */
  static InputStream trickle(byte[] b) {
    return new FilterInputStream(new ByteArrayInputStream(b)) {
      @Override public int read(byte[] buf, int off, int len) throws IOException {
        // Caps each bulk read at three bytes, so a reader that expects one read to fill its buffer
        // will fail. The single-byte read() passes through unchanged.
        return super.read(buf, off, Math.min(len, 3));
      }
    };
  }

  /** A stream whose reads fail. */
  static InputStream failing() {
    return new InputStream() {
      // InputStream's bulk reads call read(), so they throw as well.
      @Override public int read() throws IOException { throw new IOException("disk gone"); }
    };
  }
}
