package jdbc.LinJdbc;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * UnicodeToAsciiFilter --- filter,  which convert streams of UNICODE (2 byte)
 characters to streams of ASCII characters   
 */
public class UnicodeToAsciiFilter extends FilterInputStream
{
  /**
   * Constructs a UnicodeToAsciiFilter with the specified input stream
   * @param in InputStream for filter
   */
	public UnicodeToAsciiFilter(InputStream in)
	{
	  super(in);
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
		// Each output byte needs two input bytes, so len 3 requests up to 6 bytes.
		byte[] unicode=new byte[len<<1];
		int count=in.read(unicode);
		if(count<0)
			return count;
		int c;
		if((count&1)!=0&&(c=in.read())>=0) // half a character: read its other byte
			unicode[count++]=(byte)c;
		// Decodes big-endian UTF-16 pairs. (count>>1)*2 drops an odd byte left at the end of the
		// stream. Non-ASCII chars become '?', so the output never exceeds len.
		byte[] ascii=new String(unicode,0,(count>>1)*2,"UnicodeBig").getBytes("US-ASCII");
		System.arraycopy(ascii,0,cbuf,off,ascii.length);
		return ascii.length;
	}
	/**
	 * @return the next character, or -1 at the end of the stream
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
		// Halved because two source bytes make one output byte.
		return in.available()>>1;
	}
	/**
	 * @return the number of bytes skipped
	 */
	public long skip(long n) throws IOException {
		return in.skip(n<<1)>>1;
	}
	/**
	 * @param readlimit max mark length
	 */
	synchronized public void mark(int readlimit)
	{
		in.mark(readlimit<<1);
	}
}
