package jdbc.LinJdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
  InputStream derived class for Blob type
*/
class BlobStream extends InputStream{

    private static final boolean debug = false;
    protected static final int oGetBlob_headerSize = 8;
    // max possible datasize
    protected static final int BlobPortionSize = 4088;

  private DBCursor cur;
    private int[] length = new int[1];
    private short[] type = new short[1];
    private int blobLength = -1;
    /**
     * Positions are 1-based as passed to GetBlob; the stream ends once blobPos exceeds blobLength.
     */
    private int blobPos = 1; // current posistion
    private int column; // column number
    private int bufOffset; // offset in buffer
    private byte[] blobBuf = new byte[BlobPortionSize];
    private long status; // status value of lastcall
    /**
     * Zero means no mark is set, since positions start at 1.
     */
    private int markPos;
    private int markSize;
    private boolean isClosed = false; // return true if did close() call.
    private byte[] outbuf = new byte[1]; // for read() method

  /**
    InputStream derived class constructor for BLOB data type
	
    */
    public BlobStream(DBCursor cur,int column)
    throws SQLException {
	this.cur = cur;
	this.column = column;
	// Get column description and determine actual blob length
	status = this.cur.GetBlobDesc(length,type);
	blobLength = length[0];
	blobPos = 1;
	markPos = 0;
	// forcing to reload full blob buffer from server at first read()
	bufOffset = BlobPortionSize;
  }

  private final void checkClose() throws IOException{
    if (isClosed) throw new IOException("BlobStream closed.");
  }
  // public methods
  public synchronized int available() throws IOException{
    checkClose();
    // Counts every unread byte of the blob, not only the buffered part.
    return blobLength - blobPos + 1;
  }

  public void close() throws IOException{
    if (isClosed) return; // closing again does nothing
    isClosed = true;
  }

  public boolean markSupported(){
    return true;
  }


  public synchronized int read() throws java.io.IOException {
    checkClose();
    if (blobPos > blobLength) return -1; // end of stream
    
    if (bufOffset >= BlobPortionSize){
      bufOffset = 0; // buffer empty - read next part of blob data from server
      // Requests no more than the bytes left in the blob.
      length[0] = Math.min(BlobPortionSize,blobLength-blobPos+1); // length to read
      try{
	status = cur.GetBlob(blobPos,length,blobBuf,bufOffset); // get next blob portion
      }catch(SQLException e){
	throw new IOException(e.getMessage());
      }
    }
    blobPos++;
    return (blobBuf[bufOffset++] & 0xff);
  }

  public int read(byte[] b) throws IOException{
    return read(b,0,b.length);
  }

  public int read(byte[] b, int off, int len) throws IOException{
    return readBinaryData(b,off,len);
  }

  public synchronized int readBinaryData(byte[] b, int off, int len) throws java.io.IOException {
    checkClose();
    int copySize,toEnd;
    int copied = 0;
    int available;
    if (len < 0) throw new IOException("BlobStream.read: length is negative "+len);
    if (blobPos > blobLength) return -1; // end of stream
    // Capped at the bytes left; len 0 returns 0 rather than -1 unless already at the end.
    available = Math.min(len,blobLength-blobPos+1);
    for(;available > 0; off += copySize,available -= copySize, copied += copySize,
	  blobPos += copySize){
      if (bufOffset >= BlobPortionSize){
	bufOffset = 0;
	copySize = Math.min(BlobPortionSize,available);
	// The whole buffer is filled even when less is copied; the rest serves later reads because
	// blobPos advances together with bufOffset.
	length[0] = BlobPortionSize; // read whole blob buffer size
	try {
	  status = cur.GetBlob(blobPos,length,blobBuf,bufOffset); // get next blob portion
	}catch(SQLException e){
	  throw new IOException(e.getMessage());
	}
      } else {
	copySize = Math.min(BlobPortionSize - bufOffset,available);
      }
      System.arraycopy(blobBuf,bufOffset,b,off,copySize); // move data
      bufOffset += copySize;
    }
    return copied;
  }

  public synchronized void mark(int limit){
    markPos = blobPos;
    markSize = limit;
  }

  public synchronized void reset() throws IOException{
    checkClose();
    // Each mark allows one reset, because markPos is cleared below.
    if (markPos == 0) throw new IOException("Blob stream not marked");
    int distance = blobPos - markPos;
    if (Math.abs(distance) > markSize)
      throw new IOException("I/O error : read limit exceeded "+Math.abs(distance)+
			    " > "+markSize);
    // If the marked position is still in the buffer, only the offset is rewound; otherwise the
    // data is fetched again from markPos.
    if (distance <= bufOffset && bufOffset < BlobPortionSize){ // a skip may have left the buffer
      bufOffset -= distance; // distance is in current buffer
    }else{
      bufOffset = 0;
      length[0] = Math.min(BlobPortionSize,blobLength-markPos+1); // length to read;
      try{
	status = cur.GetBlob(markPos,length,blobBuf,bufOffset); // get next blob portion
      }catch(SQLException e){
	throw new IOException(e.getMessage());
      }
    }
    blobPos = markPos;
    markPos = 0;
  }
  // is this method of wrong behaivor by spec ?
  public synchronized long skip(long n) throws IOException{
    checkClose();
    if (blobPos > blobLength) return -1;  // end of stream
    if (n > Integer.MAX_VALUE)
      throw new IOException("BlobStream.skip(): skip size too big "+n);
    if (n <= 0) return 0;
    // Capped at the bytes remaining, so a skip never passes the blob end.
    int skipsize = Math.min((int)n,blobLength-blobPos+1);
    blobPos += skipsize;
    // Skipping to or past the buffer end empties it, so the next read fetches from the new
    // blobPos.
    if (skipsize >= BlobPortionSize-bufOffset){
      bufOffset = BlobPortionSize; // buf become empty
    } else{
      bufOffset += skipsize;
    }
    return skipsize;
  }
}
