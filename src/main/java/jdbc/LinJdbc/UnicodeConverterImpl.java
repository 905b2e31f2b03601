/*
 * Converts between strings and single-byte encodings using three tables chosen at construction, by
 * an encoding code or by a name mapped to one. Decoding indexes a byte-to-char table by unsigned
 * byte value. Encoding binary-searches a sorted array of Unicode chars and takes the byte at the
 * same position in a parallel array, writing '?' when the char is not found. getBytes and
 * getString allocate buffers and call these two with inclusive ranges, one byte per char.
 */
package jdbc.LinJdbc;

/*
 *Converts between Unicode and single-byte code pages using lookup tables.
*/
public final class UnicodeConverterImpl implements UnicodeConverter
{
	protected char[] unicode_to_bytes_order;
	protected byte[] unicode_to_bytes;
	protected char[] bytes_to_unicode; 	
	public UnicodeConverterImpl(String encodingName)
	{
		this(convertEncodingName(encodingName));
	}
	/**
	 * Unknown names fall back to the Cp866 code, and so does null, because equals is called on the
	 * literal.
	 */
	public final static int convertEncodingName(String name)
	{
		if("Cp866".equals(name))   		return DBDf.mCp866;
		else if("Cp1251".equals(name))  return DBDf.mAnsi;
		else if("KOI8_R".equals(name)) 	return DBDf.mKoi8;
		else                            return DBDf.mCp866;
	}
	public UnicodeConverterImpl(int encoding)
	{
		switch (encoding)
		{
			case DBDf.mCp866: {
				unicode_to_bytes_order = UnicodeTables.unicode_to_Cp866_order;
				unicode_to_bytes = UnicodeTables.unicode_to_Cp866;
				bytes_to_unicode = UnicodeTables.Cp866_to_unicode;
				break;
			}
			case DBDf.mAnsi: {
				unicode_to_bytes_order = UnicodeTables.unicode_to_Cp1251_order;
				unicode_to_bytes = UnicodeTables.unicode_to_Cp1251;
				bytes_to_unicode = UnicodeTables.Cp1251_to_unicode;
				break;
			}
			case DBDf.mKoi8: {
				unicode_to_bytes_order = UnicodeTables.unicode_to_KOI8_R_order; 
				unicode_to_bytes = UnicodeTables.unicode_to_KOI8_R;
				bytes_to_unicode = UnicodeTables.KOI8_R_to_unicode;
				break;
			}
			// Unknown codes get the same Cp866 tables as the first case.
			default: {
				unicode_to_bytes_order = UnicodeTables.unicode_to_Cp866_order;
				unicode_to_bytes = UnicodeTables.unicode_to_Cp866;
				bytes_to_unicode = UnicodeTables.Cp866_to_unicode;
			}
		}
	}
	public void convertBytesToChars(byte[] src, int srcFrom, int srcTo,
	  char[] dst, int dstBegin)
	{
		// srcTo is inclusive, so 0 to 3 gives count 4; the do-while runs at least once, so callers
		// must ensure srcTo is at least srcFrom.
		int count = srcTo - srcFrom + 1;
		int ind_b  = srcFrom;
		int ind_c  = dstBegin;
		int len    = count;
		char[] _bytes_to_unicode = bytes_to_unicode;
		do {
			// The mask turns a signed byte into 0..255, so byte -1 reads entry 255.
			dst[ind_c++] = _bytes_to_unicode[ 0x000000FF & src[ind_b++]];
		} while ( --len > 0 );
	}
	public void convertCharsToBytes(char[] src, int srcFrom, int srcTo,
	  byte[] dst, int dstBegin)
	{
		int count      = srcTo - srcFrom + 1;
		int len        = count;
		char   c;
		byte   b;
		int  ind_c     = srcFrom;
		int  ind_b     = dstBegin;
		int  from;
		int  to;
		int  middle;
		char it;
		char[] _unicode_to_bytes_order = unicode_to_bytes_order;
		byte[] _unicode_to_bytes      = unicode_to_bytes;
		do {
			c = src[ind_c++];
			// '?' for characters missing from the table
			b = '?';
			from = 0;
			// The bounds 0 and 255 require the order table to hold 256 entries sorted ascending.
			to = 255;
			middle = (from + to) / 2;
			// binary search in the sorted table of Unicode characters
			while ( from <= to )
			{
				it = _unicode_to_bytes_order[middle];
				if ( it == c ) {
					b = _unicode_to_bytes[middle];
					break;
				} else if ( it < c ) {
					from = middle + 1;
					// Example: the first probe is 127; if that entry is below c, the range becomes
					// 128..255 and the next probe is 191.
					middle = ((from + to) / 2);
				} else if ( it > c ) {
					to = middle - 1;
					middle = ((from + to) / 2);
				}
			}
			// Each input char yields exactly one output byte, found or not.
			dst[ind_b++] = b;
		} while ( --len > 0 );
	}
	public byte[] getBytes(String str)
	{
		if (str == null)
			return null;
		final int len=str.length();
		// The output length equals the char count; an empty string skips conversion, because the
		// do-while would otherwise convert one char.
		byte[] dst=new byte[len];
		if(len>0){
			char[] chars=new char[len];
			str.getChars(0,len,chars,0);
		  convertCharsToBytes(chars,0,len-1,dst,0);
		}
		return dst;
	}
	public byte[] getBytes(String str, byte[] dst, int off)
	{
		if (str == null)
			return null;
		final int len=str.length();
		// dst must have room for len bytes from off; an empty string returns dst untouched.
		if(len>0){
			char[] chars=new char[len];
			str.getChars(0,len,chars,0);
			convertCharsToBytes(chars,0,len-1,dst,off);
		}
		return dst;
	}
	
	public String getString(byte[] bytes, int off, int len)
	{
		if (bytes == null)
			return null;
		if (len == 0)
			return "";
		char[] chars=new char[len];
		// off+len-1 is the inclusive last index, so len 5 at off 2 converts indexes 2 to 6.
		convertBytesToChars(bytes,off,off+len-1,chars, 0);
		return new String(chars);
	}
	public String getString(byte[] bytes)
	{
		if (bytes == null)
			return null;
		return getString(bytes, 0, bytes.length);
	}
}
