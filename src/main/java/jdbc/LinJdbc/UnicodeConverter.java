/*
 * Converts between Java strings and encoded bytes, either into new arrays or into a caller's array
 * at an offset.
 */
package jdbc.LinJdbc;

public interface UnicodeConverter
{
	byte[] getBytes(String str);
	byte[] getBytes(String str, byte[] dst, int off);
	String getString(byte[] bytes);
	String getString(byte[] bytes, int off, int len);
}
