package jdbc.LinJdbc;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * UnicodeToBinaryFilter --- filter,  which convert streams of UNICODE (2 byte)
 characters to streams of BINARY characters   
 */
public class UnicodeToBinaryFilter extends FilterInputStream
{
	/**
   * Constructs a UnicodeToBinaryFilter with the specified input stream
   * @param in InputStream for filter
   */
  public UnicodeToBinaryFilter(InputStream in)
	{
		super(in);
	}
	
  private void convError() throws IOException
  {
  	throw new IOException("Convertation error : byte pair(unicode char) not hex digit");
  }
  /**
   * Reads up to <code>len</code> bytes of data from the input stream into an array
   * of bytes.
   * @param cbuf destination byte array
   * @param off offset for cbuf
   * @param len number of byte characters to be read
   * @return number of read bytes
   * @exception java.io.IOException
   */
  public int read(byte[] cbuf, int off, int len) throws IOException
	{
  	// Each output byte comes from two hex digits, and each digit is a big-endian UTF-16 pair with
  	// a zero high byte. That is four input bytes per output byte, so len 2 requests 8.
  	byte[] unicode=new byte[len<<2];
		int count=in.read(unicode);
		// The underlying stream's 0 or -1 is passed through unchanged.
		if(count<=0)
			return count;
		int c;
		while((count&3)!=0&&(c=in.read())>=0) // the rest of a split byte pair
			unicode[count++]=(byte)c;
		// count>>2 drops an incomplete group left at the end of the stream.
		int resultLength=count>>2;
		int j=0;
		for(int i=0;i<resultLength;i++){
			// A nonzero high byte puts the char outside the hex digit range.
			if((unicode[j++]&0x00FF)!=0)
				convError();
			int cVal=unicode[j++]&0x00FF;
			if(cVal>='0'&&cVal<='9')
				cVal-='0';
			else if(cVal>='A'&&cVal<='F')
				cVal=cVal-'A'+10;
			else if(cVal>='a'&&cVal<='f')
				cVal=cVal-'a'+10;
			else
				convError();
			// The first digit becomes the high nibble: "4F" gives 0x40, then 0x4F.
			cbuf[off+i]=(byte)(cVal<<4);
			
			if((unicode[j++]&0x00FF)!=0)
				convError();
			cVal=unicode[j++]&0x00FF;
			if(cVal>='0'&&cVal<='9')
				cVal-='0';
			else if(cVal>='A'&&cVal<='F')
				cVal=cVal-'A'+10;
			else if(cVal>='a'&&cVal<='f')
				cVal=cVal-'a'+10;
			else
				convError();
			cbuf[off+i]|=(byte)cVal;
		}
		return resultLength;
	}
	/**
	 * @return the next byte, or -1 at the end of the stream
	 */
	public int read() throws IOException
	{
		byte[] b=new byte[1];
		return read(b,0,1)==1 ? b[0]&0xFF : -1;
	}
	/**
	 * @return the number of bytes can be read
	 */
	public int available() throws IOException
	{
		// Quartered because four source bytes make one output byte.
		return in.available()>>2;
	}
	/**
	 * @return the number of bytes skipped
	 */
	public long skip(long n) throws IOException {
		return in.skip(n<<2)>>2;
	}
	
	/**
   * @param readlimit max mark length
   */
  synchronized public void mark(int readlimit)
  {
  	in.mark(readlimit<<2);
  }
}
