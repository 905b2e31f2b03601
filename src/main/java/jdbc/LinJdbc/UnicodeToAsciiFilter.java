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
		byte[] unicode=new byte[len<<1];
		int count=in.read(unicode);
		if(count<0)
			return count;
		byte[] ascii=new String(unicode,0,(count>>1)*2,"UnicodeBig").getBytes();
		System.arraycopy(ascii,0,cbuf,off,ascii.length);
		return ascii.length;
	}
}
