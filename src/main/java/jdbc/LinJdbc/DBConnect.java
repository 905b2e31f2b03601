/*
 * Opens, closes, commits and rolls back a session with the server, and asks the server for the
 * native form of SQL text. Each request is written through the shared DBClient and its answer is
 * read while holding a lock on that client. Open must run first, because it creates dbclnt and the
 * cursor pool that the other methods use. receiveMsg calls back into read, which stores the native
 * SQL text in ansString for GetNativeSQL to return. SEH turns any exception into an SQLException
 * with a state code.
 */
package jdbc.LinJdbc;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.SQLException;

//
// The connection to a Linter server: base class of LinterConnection
//

public class DBConnect implements DBClientReader
{
protected DBConnect dbcon = this;
protected DBClient dbclnt;		// the communication mechanism
protected DBCursorPool pool;		// cursors kept outside auto-commit mode
protected boolean isAutoCommit = true;
protected boolean isReadOnly = false;
protected boolean isAutoClose = false;
protected int cursorCount = 0;		// for unique cursor names
protected String userName = "";
private String ansString;

public int Open( String name, String pass, String host, int port,
		String node, int mode, String encoding ) throws SQLException
	{
	dbclnt = new DBClient( host, port, node, name, pass, mode, encoding );
	dbclnt.dbdesc = dbclnt.GetLinterInfo( node );
	byte[] nameBArr = dbclnt.getBytes( name );
	byte[] passBArr = dbclnt.getBytes( pass );
	int status;

	synchronized( dbclnt )
		{
		// The length counts the payload written next: a two-byte prefix plus the bytes of the
		// name, the same for the password, then four bytes for the mode. For example, SYSTEM and
		// MANAGER8 at one byte per character give 2+6+2+8+4 = 22.
		dbclnt.sendMsg( DBDf.oOpenConn, (short)0, (short)0, "",
			2 + nameBArr.length + 2 + passBArr.length + 4 );
		dbclnt.sendVarChar( name );
		dbclnt.sendVarChar( pass );
		dbclnt.sendInt( dbclnt.Mode );
		status = dbclnt.receiveMsg( this );
		}
	pool = new DBCursorPool( this );
	// Auto-commit stays on only when the mode read back from dbclnt has neither the exclusive nor
	// the optimistic bit set.
	isAutoCommit = ( dbclnt.Mode & ( DBDf.mExclusive | DBDf.mOptimistic ) ) == 0;
	userName = name;
	return status;
	}

public int Close() throws SQLException
	{
	// A second Close returns 0 without sending anything to the server.
	if( dbclnt.isClosed )
		return 0;
	// The pooled cursors are cleared before the close request is sent.
	pool.ClearPool();
	int status = simpleRequest( DBDf.oCloseCon );
	dbclnt.isClosed = true;
	return status;
	}

public int Commit() throws SQLException
	{
	return simpleRequest( DBDf.oCommitCon );
	}

public int RollBack() throws SQLException
	{
	return simpleRequest( DBDf.oRollbackCon );
	}

public String GetNativeSQL( String sql ) throws SQLException
	{
	byte[] sqlBArr = dbclnt.getBytes( sql );
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oGetNativeSQL, (short)0, (short)0, "", 2 + sqlBArr.length );
		dbclnt.sendVarChar( sql );
		dbclnt.receiveMsg( this );
		// ansString is read while the lock is still held, so another request on the same client
		// cannot replace it before it is returned.
		return ansString;
		}
	}

private int simpleRequest( short oper ) throws SQLException
	{
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( oper, (short)0, (short)0, "", 0 );
		return dbclnt.receiveMsg( this );
		}
	}

// interface `DBClientReader' method
public int read( short oper, DataInputStream dis, int total ) throws SQLException
	{
	if( oper == DBDf.oGetNativeSQL )
		ansString = dbclnt.readVarChar();
	return dbclnt.statusOper;
	}

/**
	Throws the SQLException for an exception met while talking to the server.
*/
public static int SEH( Exception e ) throws SQLException
	{
	if( e instanceof SQLException )
		throw (SQLException)e;
	if( e instanceof IOException )
		throw new SQLException( "[JDBC] IO error: " + e, "08S01", DBDf.JDBC_IO_Except );
	if( e instanceof NumberFormatException )
		throw new SQLException( "[JDBC] Number format error: " + e, "08S01", DBDf.JDBC_NumbFormat_Except );
	throw new SQLException( "[JDBC] Unknown error: " + e, "HY000", DBDf.JDBC_Unknown_Except );
	}
}
