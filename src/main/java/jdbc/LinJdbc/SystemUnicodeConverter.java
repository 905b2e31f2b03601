/*
 * Converts between strings and bytes with the platform default charset through String; a null
 * input returns null.
 */
package jdbc.LinJdbc;

/**
 *This class has implementation that uses methods of java.lang.String
 */ 
public final class SystemUnicodeConverter implements UnicodeConverter
{
	public byte[] getBytes(String str)
	{
		if (str == null)
			return null;
		return str.getBytes();
	}
	public byte[] getBytes(String str, byte[] dst, int off)
	{
		if (str == null)
			return null;
		byte[] bytes=str.getBytes();
		// An empty string copies nothing and returns dst unchanged; dst needs room for
		// bytes.length from off.
		if(bytes.length>0)
		  System.arraycopy(bytes,0,dst,off,bytes.length);
		return dst;
	}
	public String getString(byte[] bytes, int off, int len)
	{
		if (bytes == null)
			return null;
		// Returns an empty string when len is zero or off is at or past the end of the array.
		if (len == 0 || bytes.length-off<=0)
			return "";
		return new String(bytes, off, len);
	}
	public String getString(byte[] bytes)
	{
		if (bytes == null)
			return null;
		return getString(bytes, 0, bytes.length);
	}
}
