/*
 * Runs SQL statements against a server over the connection's DBClient, either in one direct round
 * trip or by preparing a statement, binding its parameters and executing it once or as a batch.
 * Each exchange is done inside a block synchronized on dbclnt: a request is sent, then this object
 * is passed to receiveMsg, and read decodes the reply by message id into the ans*,
 * parameter-descriptor and result fields. For queries, CreateResult then turns those fields into a
 * DBResult. A prepare call must come first, since its reply sizes the parameter arrays that
 * binding and execution rely on. After that, parameters are bound by position and then sent, and
 * blob contents follow as a separate step through the cursor.
 */
package jdbc.LinJdbc;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Vector;

//
// This class is SQL - statement abstraction
//

public class DBStmt implements DBClientReader
{
	/**
	 * Kept false, so the debug blocks in SetParamAsObject and calcParamsSize print nothing.
	 */
	protected final static boolean debug = false;	// debugging output enabled
protected DBClient dbclnt;	// the communication mechanism 
protected DBConnect dbcon;
protected DBCursor dbcur;	// the cursor holding the statement
/**
 * The ans* fields hold the values decoded from the latest reply by read; ansBArr keeps the raw
 * column and row bytes that CreateResult parses.
 */
protected String ansString;
protected short ansShort;
protected int ansInt;
protected DBFldDesc ansDBFldDesc;
protected byte[] ansBArr;
/**
 * Self reference that CloseStmt sets to null.
 */
protected DBStmt dbstmt = this;

/**
 * Status of the last server exchange or blob append.
 */
private int status;
protected DBResult dbres;	// the current result

protected short StmtID;		// statement ID
/**
 * Statement kind byte taken from a reply; it stays -1 until one arrives.
 */
protected int stmtType  = -1;
/**
 * True for every statement kind except sySelect, syExecute and syTestTable; it decides whether a
 * reply carries an affected-row count or a row set.
 */
protected boolean isUpdateQuery;	// result in ExecRow
protected int ExecRow   = -1;		// number of affected rows

protected String sql;
protected String nativeSql;
protected boolean escapeProcessing = true;		// do we need to process escape clauses?
    
protected int maxRows;		// number of rows to be fetched
	
// Prepare + bind parameters support
private byte[] buf;		// the buffer containing parms
private int total;		// amount of data
/**
 * Set by the prepare reply; only input and input-output parameters must be bound, and output ones
 * are never sent.
 */
protected short parmCount;	// number of parameters to bind
protected short inParmCount;	// number of input parameters
protected short outParmCount;
protected short inOutParmCount;

/**
 * The descriptor arrays are indexed by zero-based parameter position; precision and scale stay 0
 * except for tDecimal.
 */
protected byte[]  parmType;	// the types of the parameters
protected short[] parmLength;	// length of the parameters
protected byte[]  parmPrec;	// maximum precision of a given parameter
protected byte[]  parmScale;	// scale for type DECIMAL

/**
 * Set to 0 for each parameter unless the statement kind is syExecute.
 */
protected short[] parmInOut;	// parameter type (  in/out/inout) for stored procedures
/**
 * One slot per parameter, null until bound.
 */
private DBParameter[] parm;	// the parameters	
/**
 * Each element is a whole DBParameter array, one per batch row.
 */
private Vector parmBatch;	// batches
private int batchSize;		// batch's dimension
private int[] batchUpdateCounts;	// the affected row counters
/**
 * Zero-based parameter position mapped to its index among parameters whose parmInOut is nonzero,
 * or -1 otherwise.
 */
protected int[] parmMap;		// mapping from parameter number to the inout/out parameter index
	
// parameter binding state
private short bindedParmCount;	// binded parameters counters
protected boolean[] parmRegistered;
protected boolean retValueWasBinded = false;
protected short registeredParmCount;

// Result receving
private int nColumns;			// number of columns
/**
 * Nonzero only in the block-descriptor reply form, where this many descriptors arrive inline and
 * the rest are fetched by CreateResult.
 */
private int nContainColumns;		// number of real columns
private	int nTotalRows;			// total number of rows
private	int AnsDescSize;		// length of field descriptors
protected DBFldDesc[] desc2;		// array of fields descriptors
private int nRowsInBucket;		// number of rows in bucket

/**
 * Records which of the three creator calls ran last; -1 before any.
 */
protected int  crType = -1;		 // type of SQL query creator

protected static final int crPrepareFromFile = 0;
protected static final int crPrepare         = 1;
protected static final int crExecDirect      = 2;

// ------------------------------- Setter part for binded large objects
protected InputStream parmStream[];	// InputStreams of binary/char Lobs
protected static final int maxPortion = 4048;

/**
 * blobParmCount counts parameters of type tBlob, and blobParmIndexes lists their zero-based
 * positions in order.
 */
protected int blobParmCount;	// number of blob parameters in the SQL
protected int[] blobParmIndexes;
	
// Columns's names and comments should be trimmed
protected boolean isTrimEnabled = false;

// The following flag is used to know when the statement
// is explicitly closed. Calling Close method more than once
// is harmless.
protected boolean isClosedStmt = false;

private static final String msgInvStmtId =
	"[JDBC] Internal error : DBStmt.Free StmtID=";

/**
 * Creates only a cursor; dbcon and dbclnt stay null.
 */
public DBStmt()
	{
	dbcur =new DBCursor();
	}
public DBStmt( DBConnect cnct ) throws SQLException
	{
	dbcon  = cnct;
	dbclnt = dbcon.dbclnt;

	// Needs dbcon and dbclnt to be set first, because getCursor reads the connection's mode and
	// pool.
	getCursor();
	}

/**
	Get a cursor.
	@exception SQLException
*/
private void getCursor() throws SQLException
{
	// In manual-commit mode the pool's cursor is reused; when the pool returns null, or in
	// autocommit mode, a new cursor is opened with its own txn_mode.
	if( !dbcon.isAutoCommit )
		// Get the active cursor.
		dbcur = dbcon.pool.GetCursor();

	if( dbcur == null )
	{
		dbcur = new DBCursor( dbcon );
		dbcur.OpenCursor( dbcur.txn_mode );
	}
}

/**
 * When fromMode is true, the argument is taken as SQL text and prepared; otherwise it is sent as a
 * file name.
 */
public int Create( String fileName, boolean fromMode )
	throws SQLException
	{
	if( fromMode )
		return Prepare( fileName );
	else
		return PrepareFromFile( fileName );
	}

/**
 * One round trip with no statement ID kept; the reply fills the result fields, and CreateResult
 * builds a DBResult when the statement is not an update.
 */
protected int ExecuteDirect( String request ) throws SQLException
	{
	DBClient dbclnt = this.dbclnt;

 	ClearResult();
	crType = crExecDirect;
		
	synchronized( dbclnt )
		{
		byte[] sqlBArr = dbclnt.getBytes( request );
		// The 6 covers the int option flag and the short length that go before the text; for
		// example, 10 bytes of encoded SQL give 16.
		int lenOfSend  = 6 + sqlBArr.length;
	
		dbclnt.sendMsg( DBDf.oExecDirect3,
			dbcur.CursorID, (short)0, "", lenOfSend );

		// Option 3 asks for escape processing and option 2 does not; Prepare uses 1 and 0 instead.
		dbclnt.sendInt( escapeProcessing ? 3 : 2 );
		dbclnt.sendShort( (short)sqlBArr.length );			
		dbclnt.sendBytes( sqlBArr );

		// The reply must be decoded before CreateResult, which reads nColumns, ansBArr and the
		// descriptors that read stores.
		status = dbclnt.receiveMsg( this );
		CreateResult();
		}
	return( status );
	}
		
/**
 * The reply sets StmtID, the statement kind and all parameter descriptors; after that the bind
 * slots are sized and the batch and bind state are reset.
 */
protected int Prepare( String request ) throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;

	ClearResult();
	crType = crPrepare;
		
	synchronized( dbclnt )
		{
		byte[] sqlBArr = dbclnt.getBytes( request );
		int lenOfSend  = 6 + sqlBArr.length;

		dbclnt.sendMsg( DBDf.oCreateStmt3,
			dbcur.CursorID, (short) 0, "", lenOfSend );

		dbclnt.sendInt( escapeProcessing ? 1 : 0 );
		dbclnt.sendShort( (short)sqlBArr.length );
		dbclnt.sendBytes( sqlBArr );
		status = dbclnt.receiveMsg( this );
		}
		
	// With no parameters, parm is not reallocated, and sendParams and calcParamsSize loop zero
	// times.
	if( parmCount>0 ) 	
		parm = new DBParameter[ parmCount ];

	parmBatch = new Vector();
	batchSize = 0;
	bindedParmCount = 0;

	return( status );
	}
	
protected int PrepareFromFile(String fileName) 	
		throws SQLException	
	{
     	DBClient dbclnt = this.dbclnt;
	
	ClearResult();
	crType= crPrepareFromFile;
		
	synchronized( dbclnt )
		{
		// The file name goes in the message's string field, with no extra payload.
		dbclnt.sendMsg( DBDf.oCreateFromFile,
			dbcur.CursorID, (short)0, String.valueOf(fileName), 0);
		status = dbclnt.receiveMsg( this );
		}
	if( parmCount>0 )
		parm = new DBParameter[ parmCount ];
	parmBatch = new Vector();
	batchSize = 0;
	return( status );
	}
		
/**
 * Returns true when the statement yields a result set and false for an update.
 */
protected boolean ExecutePrepared() 
		throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;
	
	if( batchSize > 0 )
		throw new SQLException( "[JDBC] Prepared batch update must be executed via executeBach method", "HY000");
	// Every input and input-output position must be bound; output positions never count.
	if( bindedParmCount != inParmCount+inOutParmCount )
		throw new SQLException( "[JDBC] Not all parametenrs were binded", "HY000");
	// With more than one blob parameter, execution is refused if any of them holds a value; a
	// single blob is sent after the row is written, through sendBlobParams.
	if( blobParmCount > 1 )
		for( int b=0; b<blobParmCount; b++ )
			if( parm[ blobParmIndexes[b] ].parmValue != null )
				throw new SQLException( "[JDBC] Prepared statements do not work with more than one blob parameter", "HY000");

	// The current bindings go in as a batch of one so that calcParamsSize, which walks parmBatch,
	// counts them.
	parmBatch.addElement( parm );
	batchSize = 1;

	int len = calcParamsSize();

	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oExecute2,
                	dbcur.CursorID, StmtID, "", len+4 );
		dbclnt.sendInt( 1 );    
		try {
	   	status = sendParams();
		} finally {
		batchSize = 0;
		parmBatch.removeElement( parm );
		}
		status = dbclnt.receiveMsg( this );
		// send blob's data for a single affected row
		if( isUpdateQuery && (stmtType == DBDf.syUpdate ||
			stmtType == DBDf.syInsert ) && ExecRow == 1 )
				sendBlobParams();
		CreateResult();
		}
	if( isUpdateQuery )	return false;
	else				return true;
	}

/**
 * Sends the same execute request without the batch guard, the blob check or the temporary batch
 * entry around the parameters.
 */
protected boolean OLD_ExecutePrepared() 
		throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;
	
	int len = calcParamsSize();
	if( bindedParmCount != inParmCount+inOutParmCount )
		throw new SQLException( "[JDBC] Not all parametenrs were binded", "HY000");
	
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oExecute2,
                	dbcur.CursorID, StmtID, "", len+4 );
		dbclnt.sendInt( 1 );    
	   	status = sendParams();
		status = dbclnt.receiveMsg( this );
		// send blob's data for a single affected row
		if( isUpdateQuery && (stmtType == DBDf.syUpdate ||
					stmtType == DBDf.syInsert ) &&
					ExecRow == 1 )
				sendBlobParams();
		CreateResult();
		}
	if( isUpdateQuery )	return false;
	else				return true;
	}

/**
 * Snapshots the current bindings as one batch row. The array clone is shallow, but rebinding
 * stores a new DBParameter in the slot, so earlier snapshots keep their values. The bindings are
 * not cleared afterwards, so the next row only needs to rebind the positions that change.
 */
protected void AddBatchForPreparedStmt()
		throws SQLException
	{
		try {

		if( blobParmCount != 0 )
			throw new SQLException( "[JDBC] Prepared batch updates do not work with blob parameters", "HY000");
		if( bindedParmCount != inParmCount+inOutParmCount )
			throw new SQLException( "[JDBC] Not all parameters were binded", "HY000");

		parmBatch.addElement( parm.clone() );	// clone

		batchSize++;

		// Any Throwable is rethrown unchanged, without being declared
        	} catch(Throwable e) { throw rethrow(e);}

	}
/**
 * Sends every stored batch row in order. The extra 8 bytes cover the two leading ints, and read
 * fills one update count per row.
 */
protected int[] ExecutePreparedBatch()
		throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;
	int[] rc = null;
	int len = calcParamsSize();
 		
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oExecutePreparedBatch,
			dbcur.CursorID, StmtID, "", len+8 );
		dbclnt.sendInt( 1 );
		dbclnt.sendInt( batchSize );	// number of batches

		for( int j=0; j<batchSize; j++ )
			{
			// put the next row of parameters
			parm = (DBParameter[])parmBatch.elementAt( j );
			status = sendParams();
			flush();
			}	
		status = dbclnt.receiveMsg( this );
		// Cleared only after receiveMsg, because read sizes batchUpdateCounts from batchSize.
		ClearPreparedBatch();
		CreateResult();
		}
	return( batchUpdateCounts );
	}

/**
 * Leaves the last snapshot's slots null, since parm was pointing at it after the send loop.
 */
protected void ClearPreparedBatch() 
		throws SQLException
	{
	batchSize = 0;
	bindedParmCount = 0;
	for( int i=0; i<parmCount; i++ ) parm[i] = null;
	parmBatch.removeAllElements();
	}

private void ClearResult()
	{
	dbres	    = null;
	nColumns    = 0;
	nContainColumns = 0;
	desc2 	    = null;
	}

/**
 * Does nothing for updates. In the plain form, each column header takes 3 + linNameLen bytes (a
 * 2-byte API type, a 1-byte type and the name), so the row data starts at nColumns × (3 +
 * linNameLen) in ansBArr.
 */
private void CreateResult() 
	throws SQLException
	{
	DBClient dbclnt = this.dbclnt;
	int offset = 0;

	if( !isUpdateQuery )    // result set
		{
		if( nContainColumns == 0 ) // usual select
			{
			String[] colNames = new String[ nColumns ];
			byte[] colTypeArr = new byte[ nColumns ];
			int[]  colApiTypes = new int[  nColumns ];
		
			for( int i=0; i<nColumns; i++ )
				{
				colApiTypes[i] = dbclnt.BytesToShort( ansBArr, offset );
				offset += 2;
				colTypeArr[i] = ansBArr[offset++];
				colNames[i] = dbclnt.GetTrimmedString( ansBArr, offset, dbclnt.linNameLen );
				offset += dbclnt.linNameLen;
				}
			dbres = new DBResult( this, 
					nRowsInBucket*3, 
					nColumns, 
					colNames, 
					colTypeArr, 
					colApiTypes,
					retValueWasBinded, isTrimEnabled );

			dbres.addRows( ansBArr, offset, nRowsInBucket, 1 );
			}
		else
			{
			DBFldDesc[] desc = null;
			int count=0;
			// receive the whole field descriptor array
			for( int i=nContainColumns; 
				 i<nColumns; i+=count )
				{
				desc = dbcur.GetAnsDesc2( i+1, 0 );
				count = desc.length;
				for( int j=0; j<count; j++ )
					desc2[i+j] = desc[j];
				}
			dbres = new DBResult( this, 
						nRowsInBucket*3, 
						nColumns, 
						nTotalRows,
						desc2, 
						false, isTrimEnabled );
			// In block form a bucket may hold no rows, so addRows is skipped then.
			if( nRowsInBucket>0 )
				{
				dbres.addRows( ansBArr, offset, nRowsInBucket, 1 );
				}
			}
		}
	}

// Communicational part

public int Free() throws SQLException
	{
	// Releases the server-side statement, which needs a positive StmtID from an earlier prepare.
	DBClient dbclnt = this.dbclnt;
	if( StmtID<=0 )
		throw new SQLException( 
			msgInvStmtId + StmtID, "HY000");
		
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oFree,
			dbcur.CursorID, StmtID, "", 0 );
		status = dbclnt.receiveMsg( this );
		}
	return status;
	}	

public int GetOption( int stmtOption, short stmtValue, int[] ret )
		throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;
        
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oGetStmtOpt,
			dbcur.CursorID, StmtID, "", 4 );
		dbclnt.sendShort( (short) stmtOption );
		dbclnt.sendShort( stmtValue );
		status = dbclnt.receiveMsg( this );
		}       
	ret[0] = ansInt;
	return status;
	}
	
public DBFldDesc GetFldDesc( short colNum, short infoType )
		throws SQLException
	{
     	DBClient dbclnt = this.dbclnt;
	DBFldDesc desc = new DBFldDesc();

	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oGetAnsDesc,
			dbcur.CursorID, StmtID, "", 6 );
		dbclnt.sendShort( colNum );
		dbclnt.sendInt( infoType );
		status = dbclnt.receiveMsg( this );
		}
	return( ansDBFldDesc );
	}

//   BindParameter support	

public int ClearParameters()
	{
	// Keeps the parm array itself, so it must exist whenever parmCount is above zero.
	bindedParmCount = 0;
	for( int i=0; i<parmCount; i++ )
		parm[i] = null;
	return 0;
	}


public void showParams()
	{
	// Writes each slot to standard output and flushes at the end.
	for( int i=0; i<parmCount; i++ )
		{
		DBParameter p= parm[i];
		println( "---- Parameter " + (i+1) 
			+ " of " + parmCount + " --------" );
		if( p != null )
			{
			println (" Number   =" + p.parmNumber );
			println (" ApiType  =" + p.parmApiType );
			println (" strValue =" + p.strValue );
			println (" Length   =" + p.parmLength );
			}
		else
			println( "parm[" + i + "] is null" );
		}
		flush();
	}

protected void SetParamAsNull( int pNum, int pType)
	throws SQLException
	{
	// Binds a null value; the stored type still comes from the prepared descriptor.
	SetParamAsObject(pNum, null, pType, 0);
	}

protected void SetParamAsObject( int pNum, Object parmVal )
	throws SQLException
	{
	SetParamAsObject(pNum, parmVal, 0, 0);
	}

protected void SetParamAsObject( int pNum, Object parmVal, int pType)
	throws SQLException
	{
	SetParamAsObject(pNum, parmVal, pType, 0);
	}


protected void SetParamAsObject( int pNum, Object parmVal, int pType, int scale )
	throws SQLException
	{
	int pos, save_scale;
	boolean rebind;

	// Fails when nothing was prepared, when the count of bound parameters already exceeds the
	// bindable ones, or when pNum falls outside 1..parmCount.
	if( parmCount == 0 )
		throw new SQLException(LinterException.msgNothingToBind, "07009");
	if( bindedParmCount > (inParmCount + inOutParmCount))
		throw new SQLException(LinterException.msgToManyParams, "07009");
	if( pNum < 1 || pNum > parmCount )
		throw new SQLException("[JDBC] Invalid parameter numner : " + pNum, "07009");

	pos = pNum - 1;
	save_scale = scale;
	// A scale of 0 or less falls back to the described scale; for example, a parameter described
	// as DECIMAL with scale 2, bound with scale 0, is sent with scale 2.
	if(scale <= 0) scale = parmScale[pos];

	if( debug )
		{
		String className = "<null>";
		if( parmVal != null )
			className = parmVal.getClass().getName();
		println("DBStmt.SetParamAsObject: bind parameter"
			+ " #" + pNum
			+ " save_scale=" + save_scale
			+ " scale=" + scale
			+ " parmVal=" + (parmVal == null ? "<null>"
				: "\"" + parmVal + "\"" + " parmValClassName=\"" + className + "\"")
			);
		flush();
		}

	if( parmInOut[pos] == DBDf.pOutput )
		throw new  SQLException( "[JDBC] Can't bind output parameter : " + pNum, "07009" );
	
	// Replacing an existing binding does not raise bindedParmCount, so binding the same position
	// twice still counts once.
	rebind = (parm[pos] != null);		
	parm[pos] = new DBParameter( dbclnt, pNum, 
					parmType[pos], parmPrec[pos], (byte)scale, parmVal, 0 );
	if( !rebind ) bindedParmCount++;	
	}
	
/**
 * Sums getSizeToSend over every non-output parameter of every batch row; with batchSize 0 the
 * result is 0. It fails on an unbound slot before anything is sent.
 */
private int calcParamsSize() throws SQLException
	{
	DBParameter[] parameters;
	int parms_size = 0;
	int send_size;
	DBParameter parameter;

	for( int b=0; b<batchSize; b++ )
        	{
		parameters = (DBParameter[])parmBatch.elementAt(b);
		for( int i=0; i<parmCount; i++)
                	{
               		parameter= parameters[i];

			if( parmInOut[i] == DBDf.pOutput )	continue;

			if( parameter == null ) 
				throw new SQLException( 
					"[JDBC] Parameter " + (i+1) + " binded or "
					+ "some parameters bind multiple times", "HY000");

			send_size= parameter.getSizeToSend();
			parms_size += send_size;

			if(debug)
				{
				println("DBStmt.calcParamsSize: b=" + b 
					+ " i=" + i
					+ " parmNumber=" + parameter.parmNumber
					+ " parmApiType=" + parameter.parmApiType
					+ " parmLength=" + parameter.parmLength
					+ " strValueLength=" + parameter.strValueLength
					+ " send_size=" + send_size
					+ " parms_size=" + parms_size
					);
				flush();
				}
			}
		}

	if(debug)
		{
		println("DBStmt.calcParamsSize: done, parms_size=" + parms_size);
		flush();
		}

	return parms_size;
	}

// SetAsBinaryStream support

public void sendBinaryStream(short blobType, InputStream vl, int chlen)
	throws SQLException
	{
	// Sends in portions of 4090 bytes; for example, chlen 10000 becomes appends of 4090, 4090 and
	// 1820. The buffer is zeroed each pass, so a short read leaves zeros instead of the previous
	// portion's bytes.
	int portionSize= 4096- 6;
	int len;
	byte[] buf= new byte[portionSize];

	while (chlen>0)
		{
		len= Math.min(chlen, portionSize);
		DBClient.memset(buf, (byte)0);
		try
			{
			vl.readNBytes( buf, 0, len);
			}
		catch (IOException e)
			{
			// The IOException goes to the connection's SEH handler instead of stopping the loop
			// here.
			DBConnect.SEH( e );
			}
		status= dbcur.AppendBlob(blobType,buf,len);
		chlen -= len;
		}
	}

/**
 * Acts only when there is exactly one blob parameter: it takes the host data type from the
 * cursor's blob descriptor, clears the blob and appends the bound stream or byte array, sending
 * parmLength bytes.
 */
protected void sendBlobParams() throws SQLException
	{
	int i;
	InputStream vl;
	DBParameter blobParm;
	int[] maxlen= new int[1];
	short[] hostdatatype= new short[1];

	if(blobParmCount == 1)
		{
		status= dbcur.GetBlobDesc(maxlen, hostdatatype);
		status= dbcur.ClearBlob();
		i= blobParmIndexes[0];

		blobParm= parm[i];
		if(blobParm == null)
			throw new SQLException( "[JDBC] Internal error : DBStmt.sendBlobParams"
				+ " - blobParm is null", "HY000");

		if(blobParm.parmValue != null)
			{
			if(blobParm.parmValue instanceof InputStream)
				vl= (InputStream)blobParm.parmValue;
			else
				vl= new ByteArrayInputStream((byte[])blobParm.parmValue);	
			sendBinaryStream(hostdatatype[0], vl, blobParm.parmLength);
			}
		}
	}

/**
 * Must send parameters in the same order that calcParamsSize counted them: by position, skipping
 * output ones. Every other slot must be non-null.
 */
private int sendParams() throws SQLException 
	{
	DBClient dbclnt   = this.dbclnt;
	DBParameter a_prm;
	for( int i=0; i< parmCount; i++ )
		{
		a_prm = parm[i];
		if( parmInOut[i] == DBDf.pOutput )	continue;
		a_prm.send( dbclnt );
		}
	return( 0 );
	}

/**
 * Decodes one reply; total is the payload length left to read, and message ids not handled here go
 * to the cursor.
 */
public int read( short msgid, DataInputStream dis, int total )
	throws SQLException
	{
	DBClient dbclnt   = this.dbclnt;

	switch( msgid )
		{
		case DBDf.oExecDirect:
		case DBDf.oExecDirect2:
		case DBDf.oExecDirect3:
			// Only the newer direct replies carry a statement kind byte; for plain oExecDirect,
			// isUpdateQuery keeps its earlier value.
			if((msgid == DBDf.oExecDirect2)
			|| (msgid == DBDf.oExecDirect3))
				{
				// read only the type of query.
				stmtType = dbclnt.readByte();
				isUpdateQuery= 
					(stmtType != DBDf.sySelect)
					&& (stmtType != DBDf.syExecute)
					&& (stmtType != DBDf.syTestTable);
				}

			if( isUpdateQuery )
				{
				ExecRow = ansInt = dbclnt.readInt();
				}
			else
				{
				nRowsInBucket = ansInt  = dbclnt.readShort();	
				nColumns      = ansShort = dbclnt.readShort();

				// A negative column count marks the block-descriptor form; for example, -12 means
				// 12 columns, followed by inline descriptors and a total row count.
				if( nColumns < 0 ) // magic numbers for block descriptor
					{
					nColumns    = -nColumns;
					nContainColumns = dbclnt.readShort();
					nTotalRows  = dbclnt.readInt();
					AnsDescSize = dbclnt.readShort();

					desc2 = new DBFldDesc[ nColumns ];
					for( int i=0; i<nContainColumns; i++ )
						{
						desc2[i] = new DBFldDesc();
						desc2[i].read2( dbclnt );
						}
					total -= (9 + AnsDescSize + 6); // magic value
					}
				else
					{
					// Deducts the header bytes already consumed, one more when a kind byte was
					// read, so that readRow takes exactly the rest.
					total -= ((msgid == DBDf.oExecDirect) 
							? 6 : 7);
					}
				ansBArr = dbclnt.readRow( total );
				}
			return( dbclnt.statusOper );
		case DBDf.oExecute:
		case DBDf.oExecute2:
			// For execute replies, isUpdateQuery comes from the prepare reply.
			if( isUpdateQuery )
				{
				ExecRow = ansInt = dbclnt.readInt();
				}
			else
				{
				total -= 6;
				nRowsInBucket = ansShort = dbclnt.readShort();	
				nColumns      = ansInt   = dbclnt.readShort();
				nContainColumns = 0;
				if( nColumns < 0 ) // magic numbers for block descriptor
					{
					nColumns    = -nColumns;
					nContainColumns = dbclnt.readShort();
					nTotalRows  = dbclnt.readInt();
					AnsDescSize = dbclnt.readShort();

					desc2 = new DBFldDesc[ nColumns ];
					for( int i=0; i<nContainColumns; i++ )
						{
						desc2[i] = new DBFldDesc();
						desc2[i].read2( dbclnt );
						}
					total -= (8 + AnsDescSize);
					}
				retValueWasBinded = false;
				// Replies for syExecute carry one extra byte, saying whether a return value was
				// bound, which is taken out of total.
				if( stmtType == DBDf.syExecute )
					{
					retValueWasBinded = dbclnt.readBoolean();
					total--;
					}
				ansBArr = dbclnt.readRow( total );
				}

			return( dbclnt.statusOper );

		case DBDf.oGetStmtOpt:
			ansInt = dbclnt.readInt();
			return( dbclnt.statusOper );

		case DBDf.oFree:
			return( dbclnt.statusOper );

		case DBDf.oGetAnsDesc:
			ansDBFldDesc = new DBFldDesc();
			ansDBFldDesc.read( dbclnt );
			return( dbclnt.statusOper );

		// parameter descriptor prepared statement
		case DBDf.oCreateStmt3:
		case DBDf.oCreateFromFile:
		case DBDf.oCreate2:

			// A prepare reply starts with the statement ID, the kind byte and the parameter count,
			// and the remaining total - 9 bytes are parameter descriptors.
			StmtID = dbclnt.readShort();
			stmtType = dbclnt.readByte();
			isUpdateQuery= (stmtType != DBDf.sySelect)
					&& (stmtType != DBDf.syExecute)
					&& (stmtType != DBDf.syTestTable);
			parmCount = (short)dbclnt.readInt();

			buf = dbclnt.readRow( total - 9 );

			parmLength = new short[ parmCount ];
			parmType   = new   byte[ parmCount ];
			parmPrec   = new   byte[ parmCount ];
			parmScale  = new   byte[ parmCount ];
			parmInOut  = new  short[ parmCount ];
			int pos =0;

			blobParmCount = 0;	
			inParmCount = 0;	
			outParmCount = 0;	
			inOutParmCount = 0;	

			total = 0;
			// Each descriptor holds a 2-byte length and a 1-byte type, then a 2-byte in/out kind
			// for syExecute and precision and scale bytes for tDecimal; for example, a decimal
			// parameter of a stored procedure takes 7 bytes.
			for( int p=0; p<parmCount; p++ )
				{
				parmLength[ p ] = dbclnt.BytesToShort( buf, pos );
				parmType[   p ] = buf[ pos+2 ];
				pos += 3;
				parmInOut[ p ] = 0;
				if( stmtType == DBDf.syExecute )
					{
					parmInOut[ p ] = dbclnt.BytesToShort( buf, pos );
					pos+=2;
					}
				switch( parmInOut[ p ] )
					{
					case DBDf.pInputOutput:
						inOutParmCount++; break;
					case DBDf.pInput:
						inParmCount++; break;
					case DBDf.pOutput:
						outParmCount++; break;
					default: break;
					}

				if(parmType[p] == DBDf.tBlob)
					blobParmCount++;

				parmPrec[p] = parmScale[p] = 0;
				if( parmType[ p ] == DBDf.tDecimal )
					{
					parmPrec[p] = buf[pos++];
					parmScale[p] = buf[pos++];
					}

				// Here total is reused as the sum of the parameter lengths, which sizes the
				// zero-filled buf.
				total += parmLength[ p ]; 
				}

			if( stmtType == DBDf.syExecute )
				makeParamMapTable();

			if( blobParmCount > 0 )
				{
				int blobCount = 0;
				blobParmIndexes = new int[blobParmCount];

				for( int p=0; p<parmCount; p++ )
					{
					if( parmType[p] == DBDf.tBlob )
						blobParmIndexes[blobCount++] = p;
					}
				}

			buf = new byte[ total ];

			for( int p=0; p<total; p++ )
				buf[p] = 0;

			return dbclnt.statusOper;
		
		case DBDf.oExecutePreparedBatch:

			// One update count per batch row, in send order.
			batchUpdateCounts = new int[batchSize];
			for( int b=0; b<batchSize; b++ )
				batchUpdateCounts[b] =  dbclnt.readInt();
			return dbclnt.statusOper;

		default:
			return dbcur.read(msgid, dis, total);
		}
	}

/**
 * Binds a stream of stlen bytes, using the described type, precision and scale; it does not check
 * whether the position is an output parameter.
 */
private void SetStream( int col, InputStream val, int stlen )
	throws  SQLException
	{
	int pos;
	boolean rebind;

	if( parmCount == 0 )
		throw new SQLException(LinterException.msgNothingToBind);
	if( bindedParmCount > parmCount)
		throw new SQLException(LinterException.msgToManyParams);
	if( col < 1 || col > parmCount )
		throw new SQLException("[JDBC] Invalid parameter number : "+ col, " 07009");

	pos = col - 1;
	rebind = (parm[pos] != null);		
	parm[pos] = new DBParameter( dbclnt, col, 
					parmType[pos], parmPrec[pos], parmScale[pos], val, stlen );
	if( !rebind ) bindedParmCount++;  
	}

protected void SetBinaryStream( int col, InputStream val, int stlen )
		throws SQLException
	{
	SetStream( col, val, stlen );
	// The slot at col-1 is the one SetStream just created, so tagging it with the stream kind is
	// safe after validation.
	parm[col-1].setStreamType(DBClient.BINARY);
	}

protected void SetAsciiStream( int col, InputStream val, int stlen )
		throws SQLException
	{
	SetStream( col, val, stlen );
	parm[col-1].setStreamType(DBClient.ASCII);
	}

protected void SetUnicodeStream( int col, InputStream val, int stlen )
		throws SQLException
	{
	SetStream( col, val, stlen );
	parm[col-1].setStreamType(DBClient.UNICODE);
	}

/**
 * Clears the bindings first. On the first call it frees the server statement when one exists and
 * the client is open; closing is marked and the cursor is released even if Free throws. Later
 * calls only clear the bindings.
 */
protected synchronized void CloseStmt() throws SQLException
	{
	ClearParameters();
	if( !isClosedStmt )
		{
		try {
		if( StmtID > 0 && !(dbclnt.isClosed) )
			Free();
		} finally {
		isClosedStmt = true;
		dbstmt=null;
		if( dbcur!=null ) { dbcur.Close(); dbcur = null; }
		}
		}
	}

protected final void CheckStmt()
	throws  SQLException
	{
	if( isClosedStmt )
		throw new SQLException("[JDBC] Statement is closed");
	}


protected void makeParamMapTable() throws SQLException
	{
	parmMap = new int[parmCount];
	int j=0;

	// For example, parmInOut values {0, a, 0, b}, with a and b nonzero, give the map {-1, 0, -1,
	// 1}.
	for(int i=0; i<parmCount; i++)
		parmMap[i] = (parmInOut[i] != 0) ? j++ : -1;
	}

/**
 * Turns a 1-based parameter number into a 1-based index among the in/out parameters; with the map
 * {-1, 0, -1, 1}, parameter 4 gives 2 and parameter 1 throws.
 */
protected int mapParameter(int parameterIndex) throws SQLException
	{
	if( parameterIndex < 1 || parameterIndex > parmCount )
		throw new SQLException("[JDBC] Invalid parameter number");
	
	int j = parmMap[parameterIndex-1];
	if( j != -1) return j+1;
	else
		throw new SQLException("[JDBC] Parameter # " +
				parameterIndex + " not inout/out");
	}

/**
 * These console helpers are used by showParams and the debug blocks.
 */
protected static final void print( String val )
	{
	System.out.print( val );
	}

protected static final void println( String val )
	{
	System.out.println( val );
	}

protected static final void println()
	{
	System.out.println("");
	}

protected static final void flush()
	{
	System.out.flush();
	}

/**
 * Never returns normally; the unchecked cast lets a checked Throwable pass without being declared,
 * and the return type lets callers write throw rethrow(e).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) 
	throws T { throw (T)t;} 
}
