/*
 * Per-connection stack of idle cursors: DBCursor.Close pushes a cursor here when not in
 * auto-commit mode, GetCursor pops the newest one or returns null when empty, and ClearPool closes
 * any still open on the server.
 */
package jdbc.LinJdbc;

import java.sql.SQLException;

public class DBCursorPool
{
    /**
     * The limit is checked by DBCursor.Close, not by AddCursor.
     */
    protected static int maxPoolSize=3;

    protected DBConnect dbcon;
    protected DBCursorListItem head;
    protected int count;

    public DBCursorPool(DBConnect connect)
    {
        dbcon = connect;
        count = 0;
    }

    protected synchronized void ClearPool() throws SQLException
    {
        while(head!=null)
        {
            // Already closed cursors are skipped because __Close throws on a second close; if
            // __Close throws, head stays at that node and count is not reset.
            if(!head.dbcur.isCursorClosed) head.dbcur.__Close();
            head = head.next;
        }
        count = 0;
    }


    protected synchronized void AddCursor(DBCursor cursor)
    {
        DBCursorListItem item = new DBCursorListItem(cursor);
        item.next = head;
        head = item;
        count++;
    }

    protected synchronized DBCursor GetCursor()
    {
        if(head == null) return null;
        DBCursorListItem tmp = head;
        head = head.next;
        count--;
        return tmp.dbcur;
    }
}
