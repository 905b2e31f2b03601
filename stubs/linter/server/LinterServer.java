// A stand-in for the Linter DBMS server, for tests and tries: it is backed by H2 in memory and is not the real server.
// It speaks the driver's wire protocol (shared/PROTOCOL.md) on the loopback address, one thread per client connection.
package linter.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LinterServer implements AutoCloseable {
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private final int requestedPort;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private ServerSocket serverSocket;
    private Thread acceptor;
    private Connection admin;
    private String url;
    private volatile boolean closed;

    /** A server for the given port; 0 takes any free port. Nothing happens before start(). */
    public LinterServer(int port) {
        requestedPort = port;
    }

    /** Creates the H2 database (admin SYSTEM / MANAGER8), binds to the loopback address and starts accepting. */
    public synchronized void start() throws IOException, SQLException {
        if (serverSocket != null || closed) throw new IllegalStateException("the stand-in was started already");
        url = "jdbc:h2:mem:linter_" + DATABASES.incrementAndGet() + ";DB_CLOSE_DELAY=-1";
        admin = connectH2("SYSTEM", "MANAGER8");
        try {
            serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            shutdownH2();
            throw e;
        }
        acceptor = new Thread(this::acceptLoop, "linter-stand-in-accept-" + serverSocket.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The port listened on (after start()). */
    public int getPort() {
        return serverSocket == null ? requestedPort : serverSocket.getLocalPort();
    }

    /** Stops accepting, ends the sessions (rolling back what they left open) and drops the H2 database. */
    @Override
    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        if (serverSocket != null) Session.quietly(serverSocket::close);
        try {
            if (acceptor != null) acceptor.join(2000); // a connection that it still took is ended below
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (Session s : sessions) s.kill();
        for (Session s : sessions) s.await(2000);
        shutdownH2();
    }

    /** A new connection to this server's H2 database. */
    Connection connectH2(String user, String password) throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", user);
        p.setProperty("password", password);
        return new org.h2.Driver().connect(url, p);
    }

    void ended(Session s) {
        sessions.remove(s);
    }

    private void shutdownH2() {
        if (admin == null) return;
        Session.quietly(() -> { try (Statement st = admin.createStatement()) { st.execute("SHUTDOWN"); } });
        Session.quietly(admin::close);
        admin = null;
    }

    private void acceptLoop() {
        while (!closed) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (closed || serverSocket.isClosed()) break;
                continue;
            }
            Session.quietly(() -> socket.setTcpNoDelay(true));
            Session s = new Session(this, socket);
            sessions.add(s);
            if (closed) s.kill();
            s.start();
        }
    }

    /** Port from args[0] (1070 by default); runs until killed. */
    public static void main(String[] args) throws Exception {
        LinterServer server = new LinterServer(args.length > 0 ? Integer.parseInt(args[0]) : 1070);
        server.start();
        System.out.println("Linter stand-in listening on localhost:" + server.getPort());
        System.out.flush();
        Thread.currentThread().join();
    }
}
