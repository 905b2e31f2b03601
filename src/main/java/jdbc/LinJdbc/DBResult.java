/*
 * Holds the columns and rows of one query result and serves them by row and column number, both
 * counted from 1. The constructors fill the column data from given arrays, from given descriptors,
 * or from descriptors requested from a cursor. SetRowCount then caps the row count and sets up one
 * empty slot per row. Rows are filled by addRows, either from the first answer or through Fetch,
 * which GetRaw calls when it meets an empty slot. getValue decodes the raw bytes by the column's
 * API type, and the stream getters wrap those bytes or a blob stream.
 */
package jdbc.LinJdbc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

//
// The rows of a result: the first bucket comes with the answer,
// the others are fetched from the cursor when they are asked for
//

public class DBResult
{
protected DBStmt dbstmt;		// the statement the result belongs to
protected DBCursor dbcur;		// the cursor holding the result
protected DBClient dbclnt;

protected int colCount;
protected String[] colName;
protected byte[] colType;
protected int[] colApiType;
protected int[] colDisplaySize;
protected DBFldDesc[] desc;		// the columns' descriptors

protected Row[] rows;			// rows by number, null until fetched
protected int totalRows;
protected int currentRow = 0;		// 0: before the first, totalRows+1: after the last

protected boolean isTrimEnabled;
protected boolean isProcCursor = false;	// a procedure's cursor, closed with the result
protected boolean ResultIsClosed = false;

protected int cursorCount = 0;		// columns holding procedures' cursors
/**
 * Holds the 1-based numbers of the columns flagged as cursors, in increasing order; only the first
 * cursorCount entries are used.
 */
protected short[] cursorColumns;

private DBResult( DBStmt stmt, DBCursor cur, boolean isTrimEnabled )
	{
	dbstmt = stmt;
	dbcur  = cur;
	dbclnt = stmt.dbclnt;
	this.isTrimEnabled = isTrimEnabled;
	}

// result of the first form: names and types came with the answer
public DBResult( DBStmt stmt, int rowsHint, int nColumns, String[] colNames,
		byte[] colTypes, int[] colApiTypes,
		boolean retValueWasBinded, boolean isTrimEnabled ) throws SQLException
	{
	this( stmt, stmt.dbcur, isTrimEnabled );
	colCount = nColumns;
	colName = colNames;
	colType = colTypes;
	colApiType = colApiTypes;
	desc = GetDescriptors();
	SetRowCount( dbcur.getRowCount() );
	}

// result of the second form: the descriptors came with the answer
public DBResult( DBStmt stmt, int rowsHint, int nColumns, int nTotalRows,
		DBFldDesc[] desc2, boolean retValueWasBinded, boolean isTrimEnabled )
	{
	this( stmt, stmt.dbcur, isTrimEnabled );
	SetColumns( desc2 );
	SetRowCount( nTotalRows );
	}

// the rows of a procedure, held by a cursor of the server
public DBResult( DBStmt stmt, short cursorId ) throws SQLException
	{
	// A new DBCursor is opened on the server's cursor id, so these rows do not use the statement's
	// own cursor.
	this( stmt, new DBCursor(), stmt.isTrimEnabled );
	dbcur.OpenCursor( stmt.dbcon, cursorId );
	isProcCursor = true;
	SetColumns( GetDescriptors() );
	SetRowCount( dbcur.getRowCount() );
	}

/**
 * Requests descriptors starting at column got+1 until nTotalColumns are held. For example, 10
 * columns answered as 6 and then 4 take requests from column 1 and then from column 7. The array
 * is sized after the first answer, once nTotalColumns is known. An empty part throws, even on the
 * first answer.
 */
private DBFldDesc[] GetDescriptors() throws SQLException
	{
	DBFldDesc[] all = null;
	int got = 0;
	do
		{
		DBFldDesc[] part = dbcur.GetAnsDesc2( got+1, 0 );
		if( all == null )
			all = new DBFldDesc[ dbcur.nTotalColumns ];
		if( part.length == 0 )
			throw new SQLException( "[JDBC] Internal error : no column descriptors", "HY000" );
		System.arraycopy( part, 0, all, got, part.length );
		got += part.length;
		}
	while( got < all.length );
	return all;
	}

private void SetColumns( DBFldDesc[] desc2 )
	{
	desc = desc2;
	colCount = desc.length;
	colName = new String[ colCount ];
	colType = new byte[ colCount ];
	colApiType = new int[ colCount ];
	for( int i=0; i<colCount; i++ )
		{
		colName[i] = desc[i].Column;
		// colType keeps the type narrowed to a byte, while colApiType keeps the full int that
		// getValue switches on.
		colType[i] = (byte)desc[i].Type;
		colApiType[i] = desc[i].Type;
		}
	}

private void SetRowCount( int count )
	{
	int maxRows = dbstmt.maxRows;
	// With maxRows 100 and 250 rows the result holds 100 rows; maxRows 0 or below means no cap.
	totalRows = ( maxRows > 0 && count > maxRows ) ? maxRows : count;
	rows = new Row[ totalRows ];
	colDisplaySize = new int[ colCount ];
	for( int i=0; i<colCount; i++ )
		colDisplaySize[i] = DisplaySize( i );
	}

/**
	Adds nRows rows from buf, the first of them numbered firstRow.
*/
public void addRows( byte[] buf, int offset, int nRows, int firstRow )
	{
	// Each row holds one flag byte per column. Unless the NULL flag is set, the flag is followed
	// by a two-byte length and that many bytes. A three-byte value therefore moves offset by 1+2+3
	// = 6, and a NULL value moves it by 1 and leaves the value null.
	for( int r=0; r<nRows; r++ )
		{
		Object[] values = new Object[ colCount ];
		byte[] flags = new byte[ colCount ];
		for( int i=0; i<colCount; i++ )
			{
			flags[i] = buf[ offset++ ];
			if( ( flags[i] & DBDf.fNULL ) != 0 )
				continue;
			// The mask reads the length as unsigned, from 0 to 65535.
			int len = DBClient.BytesToShort( buf, offset ) & 0xffff;
			values[i] = DBClient.GetBytes( buf, offset+2, len );
			offset += 2+len;
			// A column is added only if its number is above the last one recorded. A cursor column
			// seen again on later rows is therefore not added twice, and the list cannot grow past
			// colCount.
			if( ( flags[i] & DBDf.fCursor ) != 0 && ( cursorCount == 0 || cursorColumns[ cursorCount-1 ] < i+1 ) )
				{
				if( cursorCount == 0 ) cursorColumns = new short[ colCount ];
				cursorColumns[ cursorCount++ ] = (short)(i+1);
				}
			}
		int rowNum = firstRow + r;
		// Rows beyond totalRows, cut off by maxRows, are still parsed so that offset moves past
		// them, but they are not kept.
		if( rowNum <= totalRows )
			rows[ rowNum-1 ] = new Row( rowNum, values, flags );
		}
	}

/**
 * Requests rows by absolute number starting at row. The 6-byte payload is a short plus an int. The
 * answer buffer starts with a two-byte row count, and the rows begin at offset 2.
 */
private void Fetch( int row ) throws SQLException
	{
	synchronized( dbclnt )
		{
		dbclnt.sendMsg( DBDf.oFetch, dbcur.CursorID, (short)0, "", 6 );
		dbclnt.sendShort( DBDf.toAbsNumber );
		dbclnt.sendInt( row );
		dbclnt.receiveMsg( dbcur );
		byte[] buf = dbcur.ansBArr;
		addRows( buf, 2, DBClient.BytesToShort( buf, 0 ), row );
		}
	// Throws when the answer did not include the requested row, which would otherwise fail later
	// on a null slot.
	if( rows[ row-1 ] == null )
		throw new SQLException( "[JDBC] Internal error : row " + row + " was not fetched", "HY000" );
	}

private byte[] GetRaw( int row, int col ) throws SQLException
	{
	CheckColumn( col );
	// Row 0 is before the first row and row totalRows+1 is after the last, so neither has values
	// to read.
	if( row < 1 || row > totalRows )
		throw new SQLException( LinterException.msgInvSeq + ": no current row", "24000" );
	if( rows[ row-1 ] == null )
		Fetch( row );
	return (byte[])rows[ row-1 ].values[ col-1 ];
	}

// Navigation

public boolean Next()
	{
	// The position stops at totalRows+1. With 3 rows, moving from 3 goes to 4 and returns false,
	// and further calls stay at 4.
	if( currentRow <= totalRows ) currentRow++;
	return currentRow <= totalRows;
	}

public boolean Previous()
	{
	if( currentRow > 0 ) currentRow--;
	return currentRow > 0;
	}

public boolean Absolute( int row )
	{
	// A negative row counts from the end. With 5 rows, -1 becomes 5, and -7 becomes -1, which is
	// clamped to 0 (before the first row). Rows above totalRows go to after the last row.
	if( row < 0 ) row += totalRows+1;
	currentRow = row < 0 ? 0 : ( row > totalRows ? totalRows+1 : row );
	return currentRow > 0 && currentRow <= totalRows;
	}

public boolean Relative( int step )
	{
	int row = currentRow + step;
	// A negative sum is passed as 0 so that Absolute does not read it as counted from the end. For
	// example, row 2 with step -5 gives -3, which becomes 0.
	return Absolute( row < 0 ? 0 : row );
	}

public boolean Last()
	{
	return Absolute( -1 );
	}

public void AfterLast()
	{
	currentRow = totalRows+1;
	}

// Values

public Object getValue( int row, int col ) throws SQLException
	{
	byte[] b = GetRaw( row, col );
	if( b == null )
		return null;
	int len = b.length;
	try
		{
		// Int and smallint are decoded from binary bytes. Bigint, real, double and decimal are
		// parsed from the server's number text, and a parse failure is rethrown by SEH as an
		// SQLException.
		switch( colApiType[ col-1 ] )
			{
			case DBDf.tInt:		return Integer.valueOf( DBClient.BytesToInt( b, 0 ) );
			case DBDf.tSmallInt:	return Short.valueOf( DBClient.BytesToShort( b, 0 ) );
			case DBDf.tBoolean:	return Boolean.valueOf( b[0] != 0 );
			case DBDf.tBigInt:	return Long.valueOf( dbclnt.GetNumberString( b, 0, len ) );
			case DBDf.tReal:	return Float.valueOf( dbclnt.GetNumberString( b, 0, len ) );
			case DBDf.tDouble:	return Double.valueOf( dbclnt.GetNumberString( b, 0, len ) );
			case DBDf.tDecimal:	return new BigDecimal( dbclnt.GetNumberString( b, 0, len ) );
			case DBDf.tDate:	return dbclnt.GetTimestamp( b, 0, len );
			case DBDf.tNChar:
			case DBDf.tNVarChar:	return DBClient.GetCharsAsString( b, 0, len );
			case DBDf.tByte:
			case DBDf.tVarByte:	return b;
			// A blob's value in the row only marks that the blob is not NULL; its data is read
			// through a blob stream.
			case DBDf.tBlob:	return ReadBlob( row, col );
			// Character and other types are returned as strings, trimmed when isTrimEnabled is
			// set.
			default:
				return isTrimEnabled ? dbclnt.GetTrimmedString( b, 0, len )
					: dbclnt.GetNonTrimmedString( b, 0, len );
			}
		}
	catch( NumberFormatException e )
		{
		DBConnect.SEH( e );
		// SEH always throws, so this return is only reached in form.
		return null;
		}
	}

private BlobStream OpenBlob( int row, int col ) throws SQLException
	{
	synchronized( dbclnt )
		{
		// Fetch runs even when the row is already held, so that the server's current row is this
		// one. The lock keeps other requests from moving it before the stream is created.
		Fetch( row );		// the server reads the blob of its current row
		return new BlobStream( dbcur, col );
		}
	}

private byte[] ReadBlob( int row, int col ) throws SQLException
	{
	try
		{
		InputStream in = OpenBlob( row, col );
		byte[] data = new byte[ in.available() ];
		if( data.length > 0 ) in.read( data );
		return data;
		}
	catch( IOException e )
		{
		DBConnect.SEH( e );
		return null;
		}
	}

private final boolean IsBinary( int col )
	{
	int type = colApiType[ col-1 ];
	return type == DBDf.tByte || type == DBDf.tVarByte || type == DBDf.tBlob;
	}

public InputStream GetBinaryStream( int col ) throws SQLException
	{
	// GetRaw checks the column and current row and fetches the row if needed; a null result means
	// SQL NULL.
	if( GetRaw( currentRow, col ) == null )
		return null;
	if( colApiType[ col-1 ] == DBDf.tBlob )
		return OpenBlob( currentRow, col );
	Object o = getValue( currentRow, col );
	// Values that are not byte arrays are streamed as the bytes of their text in the client's
	// encoding.
	return new ByteArrayInputStream( o instanceof byte[] ? (byte[])o : dbclnt.getBytes( o.toString() ) );
	}

// binary columns as hex digits, others as their text
public InputStream GetAsciiStream( int col ) throws SQLException
	{
	InputStream in = GetBinaryStream( col );
	// Binary columns are wrapped in AsciiStream, which BlobTest shows producing the hex text;
	// other columns are returned unchanged.
	return ( in != null && IsBinary( col ) ) ? new AsciiStream( this, col, in ) : in;
	}

public InputStream GetUnicodeStream( int col ) throws SQLException
	{
	if( IsBinary( col ) )
		{
		InputStream in = GetBinaryStream( col );
		return in == null ? null : new UnicodeStream( this, col, in );
		}
	Object o = getValue( currentRow, col );
	// Non-binary values are streamed as UTF-16BE text, two bytes per character.
	return o == null ? null : new ByteArrayInputStream( o.toString().getBytes( StandardCharsets.UTF_16BE ) );
	}

// Columns

private final void CheckColumn( int col ) throws SQLException
	{
	if( col < 1 || col > colCount )
		throw new SQLException( LinterException.msgNoSuchColumn + " : " + col, "07009" );
	}

public int findByName( String name ) throws SQLException
	{
	// Names match without regard to case, and the first matching column wins.
	for( int i=0; i<colCount; i++ )
		if( colName[i].equalsIgnoreCase( name ) )
			return i+1;
	throw new SQLException( LinterException.msgNoSuchColumn + " : " + name, "42S22" );
	}

public short getApiType( int col ) throws SQLException
	{
	CheckColumn( col );
	return (short)colApiType[ col-1 ];
	}

public int getSqlType( int col ) throws SQLException
	{
	// The declared length is passed along with the type, because the mapping takes it into
	// account.
	return DBTypes.mapLinApiType2SQLType( getApiType( col ), desc[ col-1 ].Length );
	}

public String getSqlTypeName( int col ) throws SQLException
	{
	return DBTypes.mapLinApiType2SQLTypeName( getApiType( col ) );
	}

public String getOwnerName( int col ) throws SQLException
	{
	CheckColumn( col );
	return desc[ col-1 ].Owner;
	}

public String getTableName( int col ) throws SQLException
	{
	CheckColumn( col );
	return desc[ col-1 ].Table;
	}

public int getPrecision( int col ) throws SQLException
	{
	CheckColumn( col );
	return Precision( col-1 );
	}

private int Precision( int i )
	{
	switch( colApiType[i] )
		{
		case DBDf.tInt:		return 10;
		case DBDf.tSmallInt:	return 5;
		case DBDf.tBigInt:	return 19;
		case DBDf.tReal:	return 7;
		case DBDf.tDouble:	return 15;
		case DBDf.tDecimal:	return desc[i].Prec;
		case DBDf.tDate:	return 22;	// MM/DD/YYYY:hh:mm:ss.ff
		case DBDf.tBoolean:	return 1;
		// Character, binary and other types report their declared length.
		default:		return desc[i].Length;
		}
	}

public int getScale( int col ) throws SQLException
	{
	CheckColumn( col );
	return desc[ col-1 ].Scale;
	}

/**
 * Adds room for sign, point or hex digits to the precision. For example, an int (precision 10)
 * gives 11, a decimal of precision 8 gives 10, and a varbyte of length 4 gives 8.
 */
private int DisplaySize( int i )
	{
	int prec = Precision( i );
	switch( colApiType[i] )
		{
		case DBDf.tInt:
		case DBDf.tSmallInt:
		case DBDf.tBigInt:	return prec+1;		// the sign
		case DBDf.tReal:
		case DBDf.tDouble:
		case DBDf.tDecimal:	return prec+2;		// the sign and the point
		case DBDf.tBoolean:	return 5;
		case DBDf.tByte:
		case DBDf.tVarByte:	return prec*2;		// hex digits
		default:		return prec;
		}
	}

// a result of a closed statement is refused
public void CheckResult() throws SQLException
	{
	if( dbstmt.isClosedStmt )
		throw new SQLException( "[JDBC] Statement is closed", "HY010" );
	}
}
