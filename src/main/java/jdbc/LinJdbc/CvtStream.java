/*
 * Reads raw bytes from a wrapped stream, converts them with DBClient.convertData and serves the
 * converted bytes from a buffer. Subclasses set convertType and convertMultiplier after calling
 * this constructor. The multiplier limits how many raw bytes one buffer fill takes and scales the
 * counts for available, mark and skip. The buffer is refilled only when it is empty. mark saves
 * the unread converted bytes, so reset can restore them along with the wrapped stream's own reset.
 */
package jdbc.LinJdbc;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Arrays;

abstract public class CvtStream extends InputStream{
    protected int column;
    protected DBResult dbres;
    protected DBCursor dbcur;
    protected DBClient dbclnt;
    protected InputStream in;
    protected static final int dataBufSize = 16384; 
    protected byte dataBuf[] = new byte[dataBufSize];
    protected int dataOff; // current offset in data
    protected int dataSize; // filled size of data
    protected boolean endStream = false;
    protected boolean isClosed = false;
    protected int convertType;
    protected int convertMultiplier;
    protected byte markData[]; // the converted bytes read ahead of the mark
    
    public CvtStream(DBResult dbres,int column, InputStream in)
	throws SQLException{
	this.dbres = dbres;
	dbcur = dbres.dbcur;
	dbclnt = dbcur.dbclnt;
	this.in = in;
    }

    private void convError() throws IOException{
	throw new IOException("Convertation error");
    }


    public int read() throws IOException{
	checkClosed();
	if (endStream) return -1;
	if (dataOff >= dataSize){
	    dataOff = 0;
	    // The raw read is limited to dataBufSize/convertMultiplier, for example 8192 bytes for
	    // multiplier 2, so a result grown by the multiplier fits the buffer.
	    int res = in.read(dataBuf,0,dataBufSize/convertMultiplier);
	    if (res == -1) {
		endStream = true;
		return -1;
	    }
	    // The converted bytes are read back from dataBuf, and the returned count becomes its fill
	    // level.
	    dataSize = DBClient.convertData(dataBuf,res,convertType);
	}
	int res = (dataBuf[dataOff] & 0xff);
	dataOff++;
	return res;	
    }

    public int read(byte[] b) throws IOException{
	checkClosed();
	return read(b,0,b.length);
    }

    
    public int available() throws IOException{
	checkClosed();
	return in.available() * convertMultiplier;
    }
    
    public boolean markSupported(){
	return in.markSupported();
    }
    
    public synchronized void mark(int limit){
	if (limit <= 0) return;
	in.mark(limit/convertMultiplier);
	markData = Arrays.copyOfRange(dataBuf,dataOff,dataSize);
    }
    
    public void reset() throws IOException{
	checkClosed();
	in.reset();
	dataSize = markData == null ? 0 : markData.length;
	if (dataSize > 0) System.arraycopy(markData,0,dataBuf,0,dataSize);
	dataOff = 0;
	endStream = false;
    }
    
    public long skip(long n) throws IOException{
	checkClosed();
	// Buffered converted bytes are used up first. Example: n=10, 4 buffered, multiplier 2 skips 3
	// raw bytes and reports 4+6=10.
	long buffered = Math.max(0,Math.min(n,dataSize-dataOff)); // converted bytes read ahead
	dataOff += buffered;
	long raw = in.skip((n-buffered)/convertMultiplier);
	return buffered + Math.max(raw,0)*convertMultiplier;
    }

    public void close() throws IOException{
	if (isClosed) return; // closing again does nothing
	isClosed = true;
	in.close();
    }

    private void checkClosed() throws IOException{
	if (isClosed) throw new IOException("Stream is closed.");
    }
}
