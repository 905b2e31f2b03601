// A stand-in for the Linter DBMS server, for tests and tries: it is backed by H2 in memory and is not the real server.
// This file: a result kept whole on a server cursor, H2 types as Linter API types, and rows and descriptors as bytes.
package linter.server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class Result {
    /** The id of a server cursor held in a column (sent with flag fCursor). */
    record CursorRef(int id) {}

    final int n;
    final String[] label, schema, table;
    final int[] sqlType, api, prec, scale;
    final boolean[] nullable, autoInc;
    final List<Object[]> rows = new ArrayList<>();
    int current; // 1-based; 0: none

    Result(int n) {
        this.n = n;
        label = new String[n]; schema = new String[n]; table = new String[n];
        sqlType = new int[n]; api = new int[n]; prec = new int[n]; scale = new int[n];
        nullable = new boolean[n]; autoInc = new boolean[n];
    }

    /** Reads the whole result set (it is not closed here). */
    static Result read(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Result r = new Result(md.getColumnCount());
        for (int i = 0; i < r.n; i++) {
            int c = i + 1;
            r.label[i] = nz(md.getColumnLabel(c));
            r.schema[i] = nz(md.getSchemaName(c));
            r.table[i] = nz(md.getTableName(c));
            r.sqlType[i] = md.getColumnType(c);
            r.api[i] = apiType(r.sqlType[i]);
            r.prec[i] = md.getPrecision(c);
            r.scale[i] = md.getScale(c);
            r.nullable[i] = md.isNullable(c) != ResultSetMetaData.columnNoNulls;
            r.autoInc[i] = md.isAutoIncrement(c);
        }
        while (rs.next()) {
            Object[] row = new Object[r.n];
            for (int i = 0; i < r.n; i++) row[i] = fetch(rs, i + 1, r.api[i], r.sqlType[i]);
            r.rows.add(row);
        }
        return r;
    }

    /** A result of one row and one column (a procedure's result). */
    static Result single(String label, int sqlType, int api, int prec, int scale, Object value) {
        Result r = new Result(1);
        r.label[0] = label; r.schema[0] = ""; r.table[0] = "";
        r.sqlType[0] = sqlType; r.api[0] = api; r.prec[0] = prec; r.scale[0] = scale;
        r.nullable[0] = true;
        r.rows.add(new Object[] {value});
        return r;
    }

    private static String nz(String s) { return s == null ? "" : s; }

    /** H2 (java.sql.Types) type to Linter API type. */
    static int apiType(int sqlType) {
        switch (sqlType) {
            case Types.INTEGER: return 2;
            case Types.SMALLINT: case Types.TINYINT: return 8;
            case Types.BIGINT: return 10;
            case Types.REAL: return 3;
            case Types.DOUBLE: case Types.FLOAT: return 9;
            case Types.DECIMAL: case Types.NUMERIC: return 5;
            case Types.CHAR: return 1;
            case Types.DATE: case Types.TIME: case Types.TIMESTAMP: return 4;
            case Types.BINARY: return 6;
            case Types.VARBINARY: case Types.LONGVARBINARY: return 12;
            case Types.BOOLEAN: case Types.BIT: return 13;
            case Types.BLOB: return 7;
            default: return 11; // VARCHAR, CLOB and anything else: text
        }
    }

    /** The length field of a parameter or descriptor. */
    static int length(int api, int prec) {
        switch (api) {
            case 2: case 3: case 4: return 4;
            case 8: return 2;
            case 9: case 10: return 8;
            case 13: return 1;
            default: return clamp(prec, 0, 32767); // char, binary, BLOB types, decimal: the precision
        }
    }

    static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

    /** One value of the current row of rs, as kept for the given API type; null for SQL NULL. */
    static Object fetch(ResultSet rs, int c, int api, int sqlType) throws SQLException {
        Object v;
        switch (api) {
            case 2: v = rs.getInt(c); break;
            case 8: v = rs.getShort(c); break;
            case 10: v = rs.getLong(c); break;
            case 3: v = rs.getFloat(c); break;
            case 9: v = rs.getDouble(c); break;
            case 5: v = rs.getBigDecimal(c); break;
            case 13: v = rs.getBoolean(c); break;
            case 6: case 7: case 12: v = rs.getBytes(c); break;
            case 4:
                if (sqlType == Types.DATE) {
                    LocalDate d = rs.getObject(c, LocalDate.class);
                    v = d == null ? null : d.atStartOfDay();
                } else if (sqlType == Types.TIME) {
                    LocalTime t = rs.getObject(c, LocalTime.class);
                    v = t == null ? null : LocalDate.of(1970, 1, 1).atTime(t);
                } else v = rs.getObject(c, LocalDateTime.class);
                break;
            default: v = rs.getString(c);
        }
        return rs.wasNull() ? null : v;
    }

    /** Row r (0-based) in the wire layout: per column byte flags, then unless NULL short n and n bytes. */
    byte[] encodeRow(int r, Charset cs) {
        Out o = new Out();
        Object[] row = rows.get(r);
        for (int i = 0; i < n; i++) {
            Object v = row[i];
            if (v == null) { o.b(0x02); continue; }
            if (v instanceof CursorRef ref) { o.b(0x04).s(4).i(ref.id()); continue; }
            byte[] b;
            switch (api[i]) {
                case 2: b = new Out().i(((Number) v).intValue()).toByteArray(); break;
                case 8: b = new Out().s(((Number) v).shortValue()).toByteArray(); break;
                case 13: b = new byte[] {(byte) ((Boolean) v ? 1 : 0)}; break;
                case 5: b = ((BigDecimal) v).toPlainString().getBytes(cs); break;
                case 4: {
                    LocalDateTime t = (LocalDateTime) v;
                    b = String.format("%02d/%02d/%04d:%02d:%02d:%02d.%02d", t.getMonthValue(), t.getDayOfMonth(),
                            t.getYear(), t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000).getBytes(cs);
                    break;
                }
                case 6: case 12: b = (byte[]) v; break;
                case 7: b = new byte[0]; break; // read with 46/44
                default: b = v.toString().getBytes(cs); // 10, 3, 9: Long/Float/Double.toString; 1, 11: text
            }
            o.b(0).s(b.length).bytes(b);
        }
        return o.toByteArray();
    }

    /** Descriptor of column i (0-based) in DBFldDesc.read2 layout. */
    byte[] descriptor(int i, Charset cs) {
        int len = length(api[i], prec[i]);
        boolean dec = api[i] == 5;
        return new Out().varchar(schema[i], cs).varchar(table[i], cs).varchar(label[i], cs)
                .s(len).b(api[i]).b(dec ? clamp(prec[i], 0, 127) : 0).b(dec ? clamp(scale[i], 0, 127) : 0)
                .b(nullable[i] ? 1 : 0).i(len).b(0).i(0).toByteArray();
    }

    /** A growing answer. */
    static final class Out extends ByteArrayOutputStream {
        Out b(int v) { write(v); return this; }
        Out s(int v) { write(v >> 8); write(v); return this; }
        Out i(int v) { s(v >> 16); s(v); return this; }
        Out bytes(byte[] b) { write(b, 0, b.length); return this; }
        Out varchar(String v, Charset cs) { byte[] b = v.getBytes(cs); return s(b.length).bytes(b); }
        /** A name field: the text cut to len bytes and padded with blanks. */
        Out name(String v, int len, Charset cs) {
            byte[] b = v.getBytes(cs);
            while (b.length > len) { v = v.substring(0, v.length() - 1); b = v.getBytes(cs); }
            bytes(b);
            for (int k = b.length; k < len; k++) write(' ');
            return this;
        }
    }
}
