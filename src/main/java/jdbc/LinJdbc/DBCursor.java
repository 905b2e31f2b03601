/*
 * Client-side handle for one server cursor: each request method locks the shared DBClient, sends a
 * header carrying CursorID and the payload length, writes the payload fields, then calls
 * receiveMsg(this) so that read, the DBClientReader method, parses the reply body by operation
 * code into the ans* fields, which the caller then copies out. Close either parks the cursor in
 * the connection's DBCursorPool or sends the server close via __Close, after which the client
 * reference is dropped.
 */
package jdbc.LinJdbc;

import java.io.DataInputStream;
import java.sql.SQLException;

public class DBCursor implements DBClientReader
{
	private static final boolean debug = false;
    final protected DBCursor dbcur = this;
    protected DBConnect dbcon;
    protected DBClient dbclnt;
    /**
     * Copied from the client's Mode when the cursor is bound to a connection.
     */
    protected int txn_mode;
    protected boolean isAutoCommit;
	/**
	 * Server-assigned id sent with every request; set from the oOpenCurs reply in read or passed
	 * to OpenCursor(DBConnect, short).
	 */
	protected short CursorID;
	protected String CursorName = "";
	/**
	 * True once a name has been sent to the server; GetCursorName uses it to create a name lazily
	 * only once.
	 */
	protected boolean nameWasSet = false;
	protected int status;
	/**
	 * Stays -1 until getRowCount stores the server's answer.
	 */
	protected int rowCount = -1;

	/**
	 * Scratch fields written by read while a reply is parsed and copied out by the method that
	 * sent the request.
	 */
	protected String ansString;
	protected short ansShort;
	protected int ansInt;
	protected DBFldDesc ansDBFldDesc;
	protected byte ansBArr[];
	protected boolean select;
	/**
	 * Set by __Close and checked by finalize and DBCursorPool.ClearPool to skip a second server
	 * close.
	 */
	protected  boolean isCursorClosed = false;

	/**
	 * Filled by the oGetAnsDesc2 reply: the total column count, the number of descriptors actually
	 * sent, and those descriptors.
	 */
	protected DBFldDesc desc2[];
	protected int nTotalColumns;
	protected int nContainColumns;

    /**
     * Leaves the connection unset, so OpenCursor(DBConnect, short) must bind one before any
     * request.
     */
    public DBCursor()
    {}

    public DBCursor(DBConnect connect)
    {
        dbcon = connect;
		dbclnt = dbcon.dbclnt;
		txn_mode = dbclnt.Mode;
        isAutoCommit = dbcon.isAutoCommit;
    }

	/**
	 * Takes the counter under the connection lock so two cursors of one connection never get the
	 * same name; with cursorCount at 7 this returns the prefix followed by 7 and leaves 8.
	 */
	protected String getUniqueCursorName()
	{
		final String cname = "JDBC_QURSOR__";
		String s;

		synchronized(dbcon){
			s = cname + dbcon.cursorCount;
			dbcon.cursorCount++;
		}
		return s;
	}

	public int OpenCursor(int Oper) throws SQLException
	{
		return (OpenCursor(getUniqueCursorName(), Oper));
	}

    /**
     * Payload is the name in a field of linNameLen bytes plus the 4-byte Oper; the reply's cursor
     * id is stored by read, and the name is recorded only after receiveMsg returns normally.
     * Always returns 0.
     */
    public int OpenCursor(String CurName, int Oper) throws SQLException
    {
        synchronized(dbclnt){
	        dbclnt.sendMsg(DBDf.oOpenCurs, (short)0, (short)0, "", dbclnt.linNameLen+4);
    	    dbclnt.sendStr(CurName,dbclnt.linNameLen);
        	dbclnt.sendInt(Oper);
	        dbclnt.receiveMsg(this);
		}

         CursorName = CurName;
		nameWasSet = true;

        return 0;
    }


	/**
	 * Binds an already opened server cursor by id without sending any message.
	 */
	public int OpenCursor(DBConnect connect, short cursorId)
	{
		dbcon = connect;
		dbclnt = dbcon.dbclnt;
		txn_mode = dbclnt.Mode;
        isAutoCommit = dbcon.isAutoCommit;
		this.CursorID = cursorId;

		return 0;
	}

	/**
	 * Synchronized on the cursor; with maxPoolSize 3 and three cursors already pooled, a fourth is
	 * closed on the server instead. A pooled cursor keeps its server id open.
	 */
	public synchronized int Close() throws SQLException
    {
		final DBCursorPool pool = dbcon.pool;

		// outside auto-commit mode the cursor is kept in the connection's pool for reuse
		if (!isAutoCommit && pool.count<DBCursorPool.maxPoolSize)
		{
			pool.AddCursor(this);
			return 0;
		}
		else return __Close();
	}
    /**
     * A second call throws SQLException; after success dbclnt is null, so any later method that
     * locks dbclnt throws NullPointerException.
     */
    public int __Close() throws SQLException
    {
        short Oper=DBDf.oCloseCur;

        int flen=0;
		int res=0;
		
        if (!isCursorClosed)
		{
			synchronized(dbclnt){
		        dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
		        res = dbclnt.receiveMsg(this);
			}
			// Marked closed whatever status the server returned.
			isCursorClosed = true;
			dbclnt = null;
		  	return res;
		}
		throw new SQLException("[JDBC] Internal error: cursor "+CursorID +" already closed");
    }



	/**
	 * Runs only for a cursor still bound to an open client; every Throwable is swallowed so
	 * nothing escapes the finalizer.
	 */
	protected void finalize () throws Throwable 
	{

		try
		{
			
			if (dbclnt==null || isCursorClosed) return;
			if (!dbclnt.isClosed)this.Close();
			isCursorClosed = true;
			return;
		}
		catch(Throwable t)
		{
			return;
		}
	}


	/**
	 * The 4-byte payload is two shorts, option and CanBrFetch, which is also passed in the header;
	 * the reply int lands in answ[0], so answ needs at least one slot. Returns 0 regardless of
	 * status.
	 */
	public int GetCursorOption(int OptionName,short CanBrFetch, int answ[])
		throws SQLException
	{
        short Oper=DBDf.oGetCurOpt;

        int flen=4;
		int res=0;
        synchronized(dbclnt){
	        dbclnt.sendMsg(Oper, CursorID, CanBrFetch, "", flen);
			dbclnt.sendShort((short)OptionName);
			dbclnt.sendShort(CanBrFetch);
	        res = dbclnt.receiveMsg(this);
		}
	   	answ[0]=ansInt;
		return 0;
    }


	/**
	 * The value is cut to a short, so 70000 is sent as 4464.
	 */
	public int SetOption(int OptionName, int Value) throws SQLException
	{

		short Oper = DBDf.oSetCurOpt;

		int flen = 4;
		int res = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort((short)OptionName);
			dbclnt.sendShort((short)Value);
			res = dbclnt.receiveMsg(this);
		}

		return res;
	}

	/**
	 * Payload is a 2-byte option code plus the name padded to linNameLen bytes.
	 */
	public void SetCursorName(String Name) throws SQLException
	{
		short Oper = DBDf.oSetCurOpt;

		int flen = 2 + dbclnt.linNameLen;
		int res = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort((short)DBDf.cCursorName);
			dbclnt.sendStr(Name, dbclnt.linNameLen);
			res = dbclnt.receiveMsg(this);
		}
		CursorName = Name;
		nameWasSet = true;

		return;
	}
	

	/**
	 * Generates and registers a unique name on first use; later calls return the cached name
	 * without a server round trip.
	 */
	public String GetCursorName() throws SQLException 
	{
		if (!nameWasSet) 
		{
			CursorName = getUniqueCursorName(); 
			SetCursorName(CursorName);
			nameWasSet = true;
		}
		return CursorName;
	}

	/**
	 * Always asks the server; the oGetCurName case of read fills ansString, which also replaces
	 * the cached name.
	 */
	public String __GetCursorName() throws SQLException 
	{
		short Oper = DBDf.oGetCurName;

		int flen = 4;
		int res = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort((short)DBDf.cCursorName);
			dbclnt.sendShort((short)0);
			res = dbclnt.receiveMsg(this);
		}

		CursorName = ansString;

		return CursorName;
	}

	/**
	 * The status stored here is GetCursorOption's fixed 0, not the server's.
	 */
	public int getRowCount() throws SQLException
	{
		int a[] = new int[1];

		status = this.GetCursorOption(DBDf.cSelectRowCount, (short)0, a);
        rowCount = a[0];
        return rowCount;
	}

	
	/**
	 * Commit, RollBack, LockRow and UnlockRow send only the header with a zero-length payload and
	 * return the status from receiveMsg.
	 */
	public int Commit() throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oCommitCur,CursorID,(short)0,"",0);
			return dbclnt.receiveMsg(this);
		}
	}

	public int RollBack() throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oRollbackCur,CursorID,(short)0,"",0);
			return dbclnt.receiveMsg(this);
		}
	}

	public int LockRow() throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oLockRow,CursorID,(short)0,"",0);
			return dbclnt.receiveMsg(this);
		}
	}


	public int UnlockRow() throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oUnLockRow,CursorID,(short)0,"",0);
			return dbclnt.receiveMsg(this);
		}
	}


	/**
	 * Payload of 6 is a short column number and the int cAnswerDesc; the descriptor is read inside
	 * the lock before it is returned.
	 */
	public DBFldDesc GetAnsDesc(int cNo) throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oGetAnsDesc, CursorID, (short)0, "", 6);
			dbclnt.sendShort((short)cNo);
			dbclnt.sendInt(DBDf.cAnswerDesc);
			dbclnt.receiveMsg(this);
			return ansDBFldDesc;
		}
	}

	/**
	 * Sends the range bounds as shorts; the returned array is sized by the descriptor count the
	 * server reports.
	 */
	public DBFldDesc[] GetAnsDesc2(int f, int t) throws SQLException
	{
        synchronized(dbclnt){
			dbclnt.sendMsg(DBDf.oGetAnsDesc2, CursorID, (short)0, "", 4);
			dbclnt.sendShort((short)f);
			dbclnt.sendShort((short)t);
			dbclnt.receiveMsg(this);
			return desc2;
		}
	}

	/**
	 * Payload length is three shorts, the int size and the bytes: sz of 100 gives 110.
	 */
	public int AddBlob(short n, short c, short code, byte buf[], int sz)	throws SQLException
	{
		short Oper = DBDf.oAddBlob;

		int flen = 3*2+4+ sz;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort(n);
			dbclnt.sendShort(c);
			dbclnt.sendShort(code);
			dbclnt.sendInt(sz);
			dbclnt.sendBytes(buf, 0, sz);
			status = dbclnt.receiveMsg(this);
		}
	    return status;
	}

	public int PurgeBlob(short n) throws SQLException
	{
		short Oper = DBDf.oPurgeBlob;

		int flen = 2;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort(n);
			return dbclnt.receiveMsg(this);
		}
	}

	public int FetchBlob(int n,int c,int code,int  aloc[],byte buf[],int ptr) throws SQLException
	{
		return status;
	}

	/**
	 * Uses the oGetBlobDesc request; the reply's short goes to aloc[0] and its int to code[0].
	 */
	public int GetBlobInfo(int n,int c, int  aloc[], int code[]) throws SQLException
	{
		short Oper = DBDf.oGetBlobDesc;

		int flen = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			status = dbclnt.receiveMsg(this);
			aloc[0] = ansShort;
			code[0] = ansInt;
			return status;
		}
	}

	public int AppendBlob(short n, byte buf[], int sz) throws SQLException
	{
		short Oper = DBDf.oAppendBlob;

		// A short, an int size and sz bytes: sz of 100 gives 106.
		int flen = 2+4+sz;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort(n);
			dbclnt.sendInt(sz);
			dbclnt.sendBytes(buf, 0, sz);
			status = dbclnt.receiveMsg(this);
			return status;
		}
    }

	/**
	 * Asks for rlen[0] bytes at pos; copies the smaller of the request and the server's count,
	 * then returns that count in rlen[0]. Requesting 50 with 30 returned copies 30 and sets 30;
	 * with 80 returned it copies 50 and sets 80.
	 */
	public int GetBlob(int pos,int rlen[],byte buf[],int ptr) throws SQLException
	{
		short Oper = DBDf.oGetBlob;

		int flen = 8;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendInt(pos);
			dbclnt.sendInt(rlen[0]);
			status = dbclnt.receiveMsg(this);
			int copysize;
			if (ptr+ansInt>buf.length)
			{
				System.out.println("DBCursor.GetBlob : buffer too small");
				System.out.flush();
			}
			copysize = rlen[0] > ansInt ? ansInt : rlen[0];
			for(int i=0; i<copysize; i++)buf[ptr+i]=ansBArr[i];
			rlen[0] = ansInt;
			return status;
		}
	}

	public int ClearBlob () throws SQLException
	{
		short Oper = DBDf.oClearBlob;

		int flen = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			status = dbclnt.receiveMsg(this);
		}
	    return status;
    }

	public int SetBlobType(short Type) throws SQLException
	{
		short Oper = DBDf.oSetBlobType;

		int flen = 2;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			dbclnt.sendShort(Type);
			status = dbclnt.receiveMsg(this);
		}
        return status;
	}


	/**
	 * The reply is read as an int size followed by a short type, matching the oGetBlobDesc case of
	 * read.
	 */
	public int GetBlobDesc(int sz[], short Type[]) throws SQLException
	{
		short Oper = DBDf.oGetBlobDesc;

		int flen = 0;
        synchronized(dbclnt){
			dbclnt.sendMsg(Oper, CursorID, (short)0, "", flen);
			status = dbclnt.receiveMsg(this);
		}
		Type[0] = ansShort;
		sz[0] = ansInt;
			return status;
	}

    //////////////////////////////////////////////////////
    // interface `DBClientReader' method
	/////////////////////////////////////////////////////
	public int read(short operCode, DataInputStream din, int msgLen) throws SQLException
	{
		DBClient dbclnt = this.dbclnt;

		// Each case consumes exactly the body for its operation and returns the client's
		// statusOper.
		switch(operCode){

		case DBDf.oOpenCurs:
			CursorID = dbclnt.readShort();
			ansShort = CursorID;
			return dbclnt.statusOper;

		case DBDf.oGetCurOpt:
			ansInt = dbclnt.readInt();
			return dbclnt.statusOper;

		case DBDf.oSetCurOpt:
			return dbclnt.statusOper;

		case DBDf.oCloseCur:
			return dbclnt.statusOper;

		case DBDf.oAddBlob:
			return dbclnt.statusOper;

		case DBDf.oAppendBlob:
			return dbclnt.statusOper;

		case DBDf.oClearBlob:
			return dbclnt.statusOper;

		case DBDf.oGetAnsDesc:
			ansDBFldDesc = new DBFldDesc();
			ansDBFldDesc.read(dbclnt);
			return dbclnt.statusOper;

		case DBDf.oGetAnsDesc2:
			this.nTotalColumns = dbclnt.readShort();
			this.nContainColumns = dbclnt.readShort();
			desc2 = new DBFldDesc[nContainColumns];
			for(int i=0;i < nContainColumns;i++)
			{
				desc2[i] = new DBFldDesc();
				desc2[i].read2(dbclnt);
			}
			return dbclnt.statusOper;

		case DBDf.oPurgeBlob:
			return dbclnt.statusOper;

		case DBDf.oGetBlobDesc:
			ansInt = dbclnt.readInt();
			ansShort = dbclnt.readShort();
			return dbclnt.statusOper;

		case DBDf.oGetBlob:
			ansInt = dbclnt.readInt();
			// The body minus the int just read and the 2 bytes the other cases also exclude:
			// msgLen 106 leaves 100 bytes.
			ansBArr =  dbclnt.readRow(msgLen-6);
			return dbclnt.statusOper;

		case DBDf.oFetch:
			ansBArr =  dbclnt.readRow(msgLen-2);
			return dbclnt.statusOper;
			
		// Both codes reply with a string body of msgLen-2 bytes.
		case DBDf.oGetObjDesc:
		case DBDf.oGetCurName:
			ansString = dbclnt.readStr(msgLen-2);
			return dbclnt.statusOper;

		case DBDf.oFetchBlob:
			return dbclnt.statusOper;

		case DBDf.oGetBlobInfo:
			return dbclnt.statusOper;

		// An unlisted code is accepted only when the reply has no body beyond those 2 bytes;
		// otherwise SQLState HY000 is raised.
		default:if(msgLen==2)return dbclnt.statusOper;
				throw new SQLException("[JDBC] DBCursor.read unknown code "+operCode+", len="+msgLen, "HY000");
		}
	}
	
}
