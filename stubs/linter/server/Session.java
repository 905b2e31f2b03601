// A stand-in for the Linter DBMS server, for tests and tries: it is backed by H2 in memory and is not the real server.
// This file: one client connection, its H2 connection, cursors and statements; it serves the ops of shared/PROTOCOL.md.
package linter.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import linter.server.Result.Out;

final class Session implements Runnable {
    private static final int LIMIT = 32765;     // payload bytes of one answer: len = 2 + payload is read as a signed short
    private static final int DESC_ROOM = 8000;  // descriptors in an answer of the second form
    private static final int NAME_LEN = 66;     // linNameLen for server version 6.0
    private static final int NOT_CALL = 0, SCALAR = 1, VOID = 2, TABLE = 3;
    private static final Object BLOB = new Object(); // a BLOB parameter: its data comes by 46/43/42
    private static final Pattern CALL_BRACES = Pattern.compile("(?is)\\s*\\{\\s*(\\?\\s*=\\s*)?call\\s+(.*?)\\s*}\\s*");
    private static final Pattern CALL_PLAIN = Pattern.compile("(?is)\\s*(\\?\\s*=\\s*)?call\\s+(.*)");
    private static final Pattern LIN_DATE =
            Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{1,4})(?::(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,9}))?)?");
    private static final Pattern LIN_TIME = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,9}))?");

    private static final class Cursor {
        final int id, mode;
        String name = "";
        Result result;
        Cursor(int id, int mode) { this.id = id; this.mode = mode; }
        boolean autoCommit() { return (mode & 0x0500) == 0; }
    }

    private static final class Param {
        int sqlType, api, len, prec, scale, inout;
    }

    private static final class Stmt {
        int id, type, kind = NOT_CALL;
        PreparedStatement ps;
        Param[] params; // as the client sees them: out parameters included
        Param[] in;     // the H2 parameters, in order
        boolean ret;    // {? = call ...}
        String routine;
    }

    private static final class Pending {
        Cursor cursor;
        Stmt stmt;
        Object[] values;
        int blobIndex;
        Savepoint savepoint;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    private static final class StandInException extends Exception {
        private static final long serialVersionUID = 1L;
        StandInException(String message) { super(message); }
    }

    interface Action { void run() throws Exception; }

    /** Runs a clean-up step whose failure does not matter. */
    static void quietly(Action a) {
        try {
            a.run();
        } catch (Exception ignored) {
        }
    }

    private final LinterServer server;
    private final Socket socket;
    private Thread thread;
    private Charset cs = Charset.defaultCharset();
    private Connection conn;
    private final Map<Integer, Cursor> cursors = new HashMap<>();
    private final Map<Integer, Stmt> stmts = new HashMap<>();
    private int nextCursor = 1, nextStmt = 1;
    private Pending pending;

    Session(LinterServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    void start() {
        thread = new Thread(this, "linter-stand-in-session-" + socket.getPort());
        thread.setDaemon(true);
        thread.start();
    }

    void kill() {
        quietly(socket::close);
    }

    void await(long millis) {
        try {
            if (thread != null) thread.join(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (true) {
                int len;
                try {
                    len = in.readUnsignedShort();
                } catch (EOFException e) {
                    break;
                }
                int op = in.readShort(), cur = in.readShort(), st = in.readShort();
                byte[] body = new byte[Math.max(0, len - 6)];
                in.readFully(body); // the whole request is read before it is served
                byte[] answer;
                int status = 0;
                try {
                    if (pending != null && !(cur == pending.cursor.id && (op == 42 || op == 43 || op == 46)))
                        completePending();
                    answer = serve(op, cur, st, ByteBuffer.wrap(body));
                    if (answer.length > LIMIT)
                        throw new StandInException("[stand-in] the answer to operation " + op + " is too long");
                } catch (Exception e) {
                    status = -1;
                    answer = error(e);
                }
                out.writeShort(2 + answer.length);
                out.writeShort(status);
                out.write(answer);
                out.flush();
                if (op == 3) break;
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            quietly(() -> { if (pending != null) completePending(); });
            closeConnection();
            kill();
            server.ended(this);
        }
    }

    private byte[] error(Exception e) {
        int code = e instanceof SQLException se ? se.getErrorCode() : 0;
        if (e instanceof BatchUpdateException b && b.getNextException() != null) code = b.getNextException().getErrorCode();
        String msg = e instanceof SQLException || e instanceof StandInException ? e.getMessage() : e.toString();
        if (msg == null) msg = e.toString();
        byte[] b = msg.getBytes(cs);
        while (b.length > 8000) {
            msg = msg.substring(0, (int) ((long) msg.length() * 7999 / b.length));
            b = msg.getBytes(cs);
        }
        return new Out().i(-1).i(code).i(0).s(b.length).bytes(b).toByteArray();
    }

    private byte[] serve(int op, int cur, int st, ByteBuffer in) throws Exception {
        Out o = new Out();
        switch (op) {
            case 1012: // server info, DBDesc.recv layout
                o.i(6).i(0).i(1);
                for (int k = 0; k < 9; k++) o.i(0);
                o.s(0).s(0).i(0).i(0).i(0).i(0).name("H2", 18, cs).i(0);
                break;
            case 0: open(in); break;
            case 3: closeConnection(); break;
            case 9: conn().commit(); break;
            case 10: conn().rollback(); break;
            case 1013: o.varchar(conn().nativeSQL(text(in)), cs); break;
            case 1: {
                byte[] name = bytes(in, in.remaining() - 4);
                int mode = in.getInt();
                conn();
                Cursor c = new Cursor(nextCursor++, mode);
                c.name = new String(name, cs).trim();
                cursors.put(c.id, c);
                o.s(c.id);
                break;
            }
            case 31:
                if (cursors.remove(cur) == null) throw new StandInException("[stand-in] no cursor " + cur);
                break;
            case 32: {
                int option = in.getShort(), arg = in.getShort();
                Result r = cursor(cur).result;
                int v = 0;
                if (option == 200 && r != null) v = r.rows.size();
                if (option == 215 && r != null && arg >= 1 && arg <= r.n && r.autoInc[arg - 1]) v = 1;
                o.i(v);
                break;
            }
            case 33: {
                int option = in.getShort();
                Cursor c = cursor(cur);
                if (option == 213) c.name = new String(bytes(in, in.remaining()), cs).trim();
                break;
            }
            case 1016: {
                int first = in.getShort(), to = in.getShort();
                Result r = result(cursor(cur));
                int last = to <= 0 ? r.n : Math.min(to, r.n), count = 0;
                Out d = new Out();
                for (int i = Math.max(first, 1); i <= last; i++) {
                    byte[] b = r.descriptor(i - 1, cs);
                    if (count > 0 && 4 + d.size() + b.length > LIMIT) break;
                    d.bytes(b);
                    count++;
                }
                o.s(r.n).s(count).bytes(d.toByteArray());
                break;
            }
            case 40: {
                in.getShort(); // the direction: the driver fetches by absolute number (5)
                int row = in.getInt();
                Result r = result(cursor(cur));
                r.current = row;
                Out rows = new Out();
                int count = fit(rows, r, row, LIMIT - 2);
                if (count == 0 && row >= 1 && row <= r.rows.size())
                    throw new StandInException("[stand-in] row " + row + " is too long for one answer");
                o.s(count).bytes(rows.toByteArray());
                break;
            }
            case 1014: execDirect(o, cursor(cur), in.getInt(), strip(text(in))); break;
            case 1015: {
                int flag = in.getInt();
                prepare(o, cursor(cur), text(in), (flag & 1) != 0);
                break;
            }
            case 56: {
                Cursor c = cursor(cur);
                String file = new String(bytes(in, in.remaining()), cs).trim();
                prepare(o, c, Files.readString(Path.of(file), cs), true);
                break;
            }
            case 48: {
                Stmt s = stmt(st);
                Cursor c = cursor(cur);
                in.getInt();
                Object[] values = values(in, s);
                c.result = null;
                execute(o, c, s, values);
                break;
            }
            case 64: batch(o, cursor(cur), stmt(st), in); break;
            case 54: {
                Stmt s = stmts.remove(st);
                if (s != null) s.ps.close();
                break;
            }
            case 46: case 43: case 42: case 44: blob(o, op, cursor(cur), in); break;
            default: throw new StandInException("[stand-in] operation " + op + " is not served");
        }
        return o.toByteArray();
    }

    // ---- connection

    private void open(ByteBuffer in) throws SQLException {
        int mode = in.getInt(in.limit() - 4);
        switch (mode & 0xC000) {
            case 0x4000: cs = Charset.forName("windows-1251"); break;
            case 0x8000: cs = Charset.forName("KOI8-R"); break;
            case 0xC000: cs = Charset.forName("IBM866"); break;
            default: cs = Charset.defaultCharset();
        }
        String user = text(in), password = text(in);
        closeConnection();
        Connection c = server.connectH2(user, password);
        c.setAutoCommit(false);
        conn = c;
    }

    private void closeConnection() {
        if (conn != null) {
            Connection c = conn;
            quietly(c::rollback);
            quietly(c::close);
        }
        conn = null;
        pending = null;
        cursors.clear();
        stmts.clear();
        nextCursor = nextStmt = 1;
    }

    private Connection conn() throws StandInException {
        if (conn == null) throw new StandInException("[stand-in] not connected: operation 0 comes first");
        return conn;
    }

    private Cursor cursor(int id) throws StandInException {
        conn();
        Cursor c = cursors.get(id);
        if (c == null) throw new StandInException("[stand-in] no cursor " + id);
        return c;
    }

    private Stmt stmt(int id) throws StandInException {
        Stmt s = stmts.get(id);
        if (s == null) throw new StandInException("[stand-in] no statement " + id);
        return s;
    }

    private static Result result(Cursor c) throws StandInException {
        if (c.result == null) throw new StandInException("[stand-in] cursor " + c.id + " has no result");
        return c.result;
    }

    // ---- statements

    private void execDirect(Out o, Cursor c, int flag, String sql) throws SQLException {
        c.result = null;
        try (Statement s = conn.createStatement()) {
            s.setEscapeProcessing((flag & 1) != 0);
            if (s.execute(sql)) {
                try (ResultSet rs = s.getResultSet()) {
                    c.result = Result.read(rs);
                }
                o.b(12);
                if (o.size() + 4 + c.result.n * (3 + NAME_LEN) > LIMIT) {
                    secondForm(o, c.result, -1);
                } else { // first form
                    Out rows = new Out();
                    int count = fit(rows, c.result, 1, LIMIT - o.size() - 4 - c.result.n * (3 + NAME_LEN));
                    o.s(count).s(c.result.n);
                    for (int i = 0; i < c.result.n; i++) o.s(c.result.api[i]).b(c.result.api[i]).name(c.result.label[i], NAME_LEN, cs);
                    o.bytes(rows.toByteArray());
                }
            } else {
                o.b(noRowsType(sql)).i(Math.max(0, s.getUpdateCount()));
            }
        }
        if (c.autoCommit()) conn.commit();
    }

    private void secondForm(Out o, Result r, int callFlag) {
        Out d = new Out();
        int nd = 0;
        for (int i = 0; i < r.n; i++) {
            byte[] b = r.descriptor(i, cs);
            if (d.size() + b.length > DESC_ROOM) break;
            d.bytes(b);
            nd++;
        }
        Out rows = new Out();
        int count = fit(rows, r, 1, LIMIT - o.size() - 12 - d.size() - (callFlag >= 0 ? 1 : 0));
        o.s(count).s(-r.n).s(nd).i(r.rows.size()).s(d.size()).bytes(d.toByteArray());
        if (callFlag >= 0) o.b(callFlag);
        o.bytes(rows.toByteArray());
    }

    /** Rows from row `from` (1-based) on, as many as fit in room bytes; the count. */
    private int fit(Out rows, Result r, int from, int room) {
        int count = 0;
        for (int i = from; i >= 1 && i <= r.rows.size() && count < Short.MAX_VALUE; i++) {
            byte[] b = r.encodeRow(i - 1, cs);
            if (rows.size() + b.length > room) break;
            rows.bytes(b);
            count++;
        }
        return count;
    }

    private void prepare(Out o, Cursor c, String sql, boolean escapes) throws SQLException {
        sql = strip(sql);
        Stmt s = new Stmt();
        Matcher m = CALL_BRACES.matcher(sql);
        if (!m.matches()) m = CALL_PLAIN.matcher(sql);
        if (m.matches()) {
            prepareCall(s, m.group(1) != null, m.group(2).trim());
        } else {
            if (escapes) sql = conn.nativeSQL(sql);
            s.ps = conn.prepareStatement(sql);
            s.type = s.ps.getMetaData() != null ? 12 : noRowsType(sql);
            s.params = s.in = fromH2(s.ps.getParameterMetaData());
        }
        s.id = nextStmt++;
        stmts.put(s.id, s);
        o.s(s.id).b(s.type).i(s.params.length);
        for (Param p : s.params) {
            o.s(p.len).b(p.api);
            if (s.type == 30) o.s(p.inout);
            if (p.api == 5) o.b(p.prec).b(p.scale);
        }
    }

    private static Param param(int sqlType, int prec, int scale, int inout) {
        Param p = new Param();
        p.sqlType = sqlType;
        p.api = Result.apiType(sqlType);
        p.len = Result.length(p.api, prec);
        p.prec = Result.clamp(prec, 0, 127);
        p.scale = Result.clamp(scale, 0, 127);
        p.inout = inout;
        return p;
    }

    private static Param[] fromH2(ParameterMetaData pm) throws SQLException {
        Param[] ps = new Param[pm.getParameterCount()];
        for (int i = 0; i < ps.length; i++)
            ps[i] = param(pm.getParameterType(i + 1), pm.getPrecision(i + 1), pm.getScale(i + 1), 0);
        return ps;
    }

    /** {? = call F(args)}, {call F(args)}, call F(args): run as H2's CALL F(args). */
    private void prepareCall(Stmt s, boolean ret, String body) throws SQLException {
        int open = body.indexOf('('), close = body.lastIndexOf(')');
        if (open >= 0 && close < open) throw new SQLException("[stand-in] unbalanced parentheses in call: " + body);
        String name = (open < 0 ? body : body.substring(0, open)).trim();
        List<String> args = split(open < 0 ? "" : body.substring(open + 1, close), ',');
        if (args.size() == 1 && args.get(0).isBlank()) args.clear();
        s.ps = conn.prepareStatement("CALL " + (open < 0 ? body + "()" : body));
        s.type = 30;
        s.ret = ret;
        List<String> parts = split(name, '.');
        for (int i = 0; i < parts.size(); i++) {
            String p = parts.get(i).trim();
            parts.set(i, p.startsWith("\"") && p.endsWith("\"") && p.length() > 1
                    ? p.substring(1, p.length() - 1).replace("\"\"", "\"") : p.toUpperCase(Locale.ROOT));
        }
        s.routine = parts.get(parts.size() - 1);
        String schema = parts.size() > 1 ? parts.get(parts.size() - 2) : conn.getSchema();
        // the routine's declaration: types of its parameters, and whether it returns a value, nothing or a table
        Map<Integer, Param> declared = null;
        s.kind = SCALAR;
        Map<String, TreeMap<Integer, Param>> overloads = new LinkedHashMap<>();
        Map<String, Boolean> returns = new HashMap<>();
        try (ResultSet rs = conn.getMetaData().getProcedureColumns(null, like(schema), like(s.routine), null)) {
            while (rs.next()) {
                if (!schema.equals(rs.getString("PROCEDURE_SCHEM")) || !s.routine.equals(rs.getString("PROCEDURE_NAME"))) continue;
                String specific = rs.getString("SPECIFIC_NAME");
                TreeMap<Integer, Param> ps = overloads.computeIfAbsent(specific, k -> new TreeMap<>());
                int columnType = rs.getInt("COLUMN_TYPE");
                if (columnType == DatabaseMetaData.procedureColumnReturn) returns.put(specific, true);
                else if (columnType == DatabaseMetaData.procedureColumnIn || columnType == DatabaseMetaData.procedureColumnInOut)
                    ps.put(rs.getInt("ORDINAL_POSITION"), param(rs.getInt("DATA_TYPE"), rs.getInt("PRECISION"), rs.getInt("SCALE"), 0));
            }
        }
        for (Map.Entry<String, TreeMap<Integer, Param>> e : overloads.entrySet()) {
            if (e.getValue().size() != args.size()) continue;
            declared = new HashMap<>();
            int k = 0;
            for (Param p : e.getValue().values()) declared.put(k++, p);
            if (!returns.containsKey(e.getKey())) {
                try (PreparedStatement q = conn.prepareStatement(
                        "SELECT ROUTINE_TYPE FROM INFORMATION_SCHEMA.ROUTINES WHERE ROUTINE_SCHEMA = ? AND SPECIFIC_NAME = ?")) {
                    q.setString(1, schema);
                    q.setString(2, e.getKey());
                    try (ResultSet rs = q.executeQuery()) {
                        s.kind = rs.next() && "PROCEDURE".equalsIgnoreCase(rs.getString(1)) ? VOID : TABLE;
                    }
                }
            }
            break;
        }
        // the ? marks: an argument that is just ? takes the declared type, a ? inside an expression VARCHAR
        Param[] h2 = fromH2(s.ps.getParameterMetaData());
        List<Param> in = new ArrayList<>();
        for (int a = 0; a < args.size(); a++) {
            String arg = args.get(a).trim();
            if (arg.equals("?") && declared != null) in.add(declared.get(a));
            else for (int k = marks(arg); k > 0; k--) in.add(param(Types.VARCHAR, 0, 0, 0));
        }
        s.in = in.size() == h2.length ? in.toArray(new Param[0]) : h2;
        Param out;
        if (s.kind == TABLE) out = param(Types.INTEGER, 0, 0, 512);
        else if (s.kind == VOID) out = param(Types.VARCHAR, 0, 0, 512);
        else {
            ResultSetMetaData md = s.ps.getMetaData();
            out = md == null ? param(Types.VARCHAR, 0, 0, 512) : param(md.getColumnType(1), md.getPrecision(1), md.getScale(1), 512);
        }
        s.params = new Param[s.in.length + (ret ? 1 : 0)];
        if (ret) s.params[0] = out;
        System.arraycopy(s.in, 0, s.params, ret ? 1 : 0, s.in.length);
    }

    private static String like(String name) {
        return name.replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%");
    }

    /** Splits at top-level separators (outside quotes and parentheses). */
    private static List<String> split(String text, char sep) {
        List<String> parts = new ArrayList<>();
        int depth = 0, start = 0;
        char quote = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (quote != 0) {
                if (ch == quote) quote = 0;
            } else if (ch == '\'' || ch == '"') quote = ch;
            else if (ch == '(') depth++;
            else if (ch == ')') depth--;
            else if (ch == sep && depth == 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    private static int marks(String text) {
        int count = 0;
        char quote = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (quote != 0) {
                if (ch == quote) quote = 0;
            } else if (ch == '\'' || ch == '"') quote = ch;
            else if (ch == '?') count++;
        }
        return count;
    }

    private void execute(Out o, Cursor c, Stmt s, Object[] values) throws SQLException {
        if (s.kind != NOT_CALL) {
            bind(s, values, -1, null);
            Result out;
            try (ResultSet rs = s.ps.executeQuery()) {
                if (s.kind == TABLE) {
                    Cursor rc = new Cursor(nextCursor++, c.mode);
                    rc.result = Result.read(rs);
                    cursors.put(rc.id, rc);
                    out = Result.single(s.routine, Types.INTEGER, 2, 10, 0, new Result.CursorRef(rc.id));
                } else {
                    Result r = Result.read(rs);
                    out = Result.single(s.routine, r.sqlType[0], r.api[0], r.prec[0], r.scale[0],
                            r.rows.isEmpty() ? null : r.rows.get(0)[0]);
                }
            }
            c.result = out;
            secondForm(o, out, s.ret ? 1 : 0);
        } else if (s.type == 12) {
            bind(s, values, -1, null);
            try (ResultSet rs = s.ps.executeQuery()) {
                c.result = Result.read(rs);
            }
            secondForm(o, c.result, -1);
        } else {
            int blob = -1;
            for (int i = values.length - 1; i >= 0; i--) if (values[i] == BLOB) blob = i;
            if (blob >= 0) { // run it with an empty BLOB under a savepoint; its data may follow (46/43/42)
                Savepoint sp = conn.setSavepoint();
                int count;
                try {
                    bind(s, values, -1, null);
                    count = s.ps.executeUpdate();
                } catch (SQLException e) {
                    quietly(() -> conn.rollback(sp));
                    throw e;
                }
                o.i(count);
                if (count == 1) {
                    pending = new Pending();
                    pending.cursor = c;
                    pending.stmt = s;
                    pending.values = values;
                    pending.blobIndex = blob;
                    pending.savepoint = sp;
                    return; // committed when the data is in
                }
                conn.releaseSavepoint(sp);
            } else {
                bind(s, values, -1, null);
                o.i(s.ps.executeUpdate());
            }
        }
        if (c.autoCommit()) conn.commit();
    }

    private void completePending() throws SQLException {
        Pending p = pending;
        pending = null;
        conn.rollback(p.savepoint);
        bind(p.stmt, p.values, p.blobIndex, p.data.toByteArray());
        p.stmt.ps.executeUpdate();
        quietly(() -> conn.releaseSavepoint(p.savepoint));
        if (p.cursor.autoCommit()) conn.commit();
    }

    private void batch(Out o, Cursor c, Stmt s, ByteBuffer in) throws Exception {
        in.getInt();
        int count = in.getInt();
        List<Object[]> rows = new ArrayList<>();
        for (int k = 0; k < count; k++) rows.add(values(in, s));
        if (4L * count > LIMIT) throw new StandInException("[stand-in] batch of " + count + " rows is too big for one answer");
        int[] counts;
        try {
            for (Object[] values : rows) {
                bind(s, values, -1, null);
                s.ps.addBatch();
            }
            counts = s.ps.executeBatch();
        } catch (SQLException e) {
            quietly(s.ps::clearBatch);
            if (c.autoCommit()) conn.rollback(); // all rows or none
            throw e;
        }
        if (c.autoCommit()) conn.commit();
        for (int n : counts) o.i(n);
    }

    // ---- parameters

    private Object[] values(ByteBuffer in, Stmt s) {
        Object[] values = new Object[s.in.length];
        for (int i = 0; i < values.length; i++) values[i] = value(in, s.in[i]);
        return values;
    }

    /** One parameter as DBParameter.send writes it. */
    private Object value(ByteBuffer in, Param p) {
        int type = in.get();
        if (type == 7) {
            in.getInt();
            in.get();
            return BLOB;
        }
        int len = in.getShort();
        if (len == -1) return null;
        len &= 0xFFFF;
        switch (type) {
            case 8: return in.getShort();
            case 2: return in.getInt();
            case 10: return in.getLong();
            case 3: return in.getFloat();
            case 9: return in.getDouble();
            case 13: return in.get() != 0;
            case 6: case 12: return bytes(in, len);
            case 16: case 17: return new String(bytes(in, len), StandardCharsets.UTF_16BE);
            default: {
                String text = new String(bytes(in, len), cs);
                return p.api == 4 ? dateTime(text.trim(), p.sqlType) : text;
            }
        }
    }

    /** M/D/YYYY:h:m:s or h:m:s, as H2's parameter type wants it; other text as it is. */
    private static Object dateTime(String text, int sqlType) {
        LocalDateTime t;
        Matcher m = LIN_DATE.matcher(text);
        if (m.matches()) {
            t = LocalDateTime.of(num(m, 3), num(m, 1), num(m, 2), num(m, 4), num(m, 5), num(m, 6), nanos(m.group(7)));
        } else {
            m = LIN_TIME.matcher(text);
            if (!m.matches()) return text;
            t = LocalDate.of(1970, 1, 1).atTime(num(m, 1), num(m, 2), num(m, 3), nanos(m.group(4)));
        }
        if (sqlType == Types.DATE) return t.toLocalDate();
        if (sqlType == Types.TIME) return t.toLocalTime();
        return t;
    }

    private static int num(Matcher m, int group) {
        return m.group(group) == null ? 0 : Integer.parseInt(m.group(group));
    }

    private static int nanos(String fraction) {
        return fraction == null ? 0 : Integer.parseInt((fraction + "00000000").substring(0, 9));
    }

    /** Binds the H2 parameters; a BLOB parameter gets data at blobIndex, else an empty BLOB. */
    private static void bind(Stmt s, Object[] values, int blobIndex, byte[] data) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            int type = s.in[i].sqlType;
            if (v == BLOB) s.ps.setBytes(i + 1, i == blobIndex ? data : new byte[0]);
            else if (v == null) s.ps.setNull(i + 1, type == Types.NULL || type == Types.OTHER ? Types.VARCHAR : type);
            else s.ps.setObject(i + 1, v);
        }
    }

    // ---- BLOBs

    private void blob(Out o, int op, Cursor c, ByteBuffer in) throws StandInException {
        if (pending != null && op != 44) { // the BLOB parameter of the row that the last 48 on this cursor touched
            if (op == 46) o.i(pending.data.size()).s(3);
            if (op == 43) pending.data.reset();
            if (op == 42) {
                in.getShort();
                pending.data.writeBytes(bytes(in, in.getInt()));
            }
            return;
        }
        if (op != 46 && op != 44)
            throw new StandInException("[stand-in] no BLOB to write on cursor " + c.id
                    + ": only the BLOB parameter of an insert or update of one row can be written");
        Result r = result(c);
        if (r.current < 1 || r.current > r.rows.size()) throw new StandInException("[stand-in] cursor " + c.id + " has no current row");
        int col = 0;
        while (col < r.n && r.api[col] != 7) col++;
        if (col == r.n) throw new StandInException("[stand-in] the result of cursor " + c.id + " has no BLOB column");
        byte[] v = (byte[]) r.rows.get(r.current - 1)[col];
        if (v == null) v = new byte[0];
        if (op == 46) {
            o.i(v.length).s(3);
        } else {
            int from = Math.max(in.getInt() - 1, 0), n = in.getInt();
            int m = Math.max(0, Math.min(Math.min(n, LIMIT - 4), v.length - from));
            o.i(m);
            o.write(v, from, m);
        }
    }

    // ---- helpers

    private static byte[] bytes(ByteBuffer in, int n) {
        byte[] b = new byte[n];
        in.get(b);
        return b;
    }

    /** short n (unsigned) and n bytes of code-page text. */
    private String text(ByteBuffer in) {
        return new String(bytes(in, in.getShort() & 0xFFFF), cs);
    }

    /** Drops the ";" (or " ;") that the driver appends, and trailing blanks. */
    private static String strip(String sql) {
        int e = sql.length();
        while (e > 0 && (sql.charAt(e - 1) == ';' || Character.isWhitespace(sql.charAt(e - 1)))) e--;
        return sql.substring(0, e);
    }

    /** The statement type of SQL that yields no rows, from its first keyword. */
    private static int noRowsType(String sql) {
        int i = 0, n = sql.length();
        while (i < n) {
            char ch = sql.charAt(i);
            if (Character.isWhitespace(ch) || ch == '(' || ch == '{') i++;
            else if (sql.startsWith("--", i)) i = sql.indexOf('\n', i) < 0 ? n : sql.indexOf('\n', i) + 1;
            else if (sql.startsWith("/*", i)) i = sql.indexOf("*/", i + 2) < 0 ? n : sql.indexOf("*/", i + 2) + 2;
            else break;
        }
        int j = i;
        while (j < n && Character.isLetter(sql.charAt(j))) j++;
        switch (sql.substring(i, j).toUpperCase(Locale.ROOT)) {
            case "INSERT": case "MERGE": return 13;
            case "UPDATE": return 14;
            case "DELETE": return 15;
            case "ALTER": return 17;
            case "DROP": return 18;
            case "GRANT": return 19;
            case "REVOKE": return 20;
            case "SET": return 21;
            case "COMMIT": return 22;
            case "ROLLBACK": return 23;
            default: return 16; // CREATE and the rest
        }
    }
}
