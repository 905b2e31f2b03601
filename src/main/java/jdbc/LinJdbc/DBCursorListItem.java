/*
 * Singly linked node pairing one pooled cursor with the next node.
 */
package jdbc.LinJdbc;

class DBCursorListItem
{
    protected DBCursorListItem next;
    protected DBCursor dbcur;

    public DBCursorListItem(DBCursor cursor)
    {
        dbcur = cursor;
    }


}
