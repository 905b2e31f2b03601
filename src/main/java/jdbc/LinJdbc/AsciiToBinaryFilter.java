/*
 * Decodes hexadecimal text from the wrapped stream into binary. Each pair of digits, upper or
 * lower case, becomes one byte, with the first digit as the high nibble.
 */
package jdbc.LinJdbc;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AsciiToBinaryFilter extends FilterInputStream{

    public AsciiToBinaryFilter(InputStream in){
	super(in);
    }

    public int read() throws IOException{
	byte b[] = new byte[1];
	// The block read fills b, and masking makes byte 0xFF return as 255 rather than -1.
	return read(b,0,1) == 1 ? b[0] & 0xff : -1;
    }
    
    private void convError() throws IOException{
	throw new IOException("Convertation error : not hex digit");
    }

    
    public int read(byte b[], int off, int len) throws IOException{
	int debug = 0;
	byte tmpBuf[] = new byte[len<<1];
	// Reads up to twice len characters, because two characters make one output byte.
	int readed = in.read(tmpBuf);
	if (readed <= 0) return readed;
	int c;
	if ((readed & 1) != 0 && (c = in.read()) >= 0) // an odd digit: read its pair
	    tmpBuf[readed++] = (byte)c;
	int newlen = readed >> 1;
	int i,j;
	for (i=j=0;i<newlen;i++){
	    int val = tmpBuf[j++] & 0xff;
	    if (debug != 0) 
		System.out.print(""+i+" : converting "+Integer.toHexString(val)+",");
	    if ( val >= '0' && val <= '9')
		val = val - '0';
	    else if ( val >= 'A' && val <= 'F')
		val = (val - 'A') + 10;
	    else if ( val >= 'a' && val <= 'f')
		val = (val - 'a') + 10;
	    else convError();
	    // For "4F", '4' gives 0x40 here, and 'F' (15) is ORed in below, giving 0x4F.
	    b[off+i]= (byte)(val << 4);
	    val = tmpBuf[j++] & 0xff;
	    
	    if (debug != 0) System.out.print(Integer.toHexString(val & 0xff));
	    
	    if ( val >= '0' && val <= '9')
		val = val - '0';
	    else if ( val >= 'A' && val <= 'F')
		val = 10 + (val - 'A');
	    else if ( val >= 'a' && val <= 'f')
		val = 10 + (val - 'a');
	    else convError();
	    b[off+i] |= (byte)val;
	    if (debug != 0)
		System.out.println(" to "+Integer.toHexString(b[off+i]&0xff));
	}
	return newlen;
    }
    
    public int available() throws IOException{
	int readed = in.available();
	// This is halved because two hex characters make one decoded byte; skip and mark scale counts
	// the same way.
	return readed >> 1;
    }
    
    public long skip(long n) throws IOException{
	long l = in.skip(n << 1);
	return l >> 1;
    }

    public synchronized void mark(int limit) {
	in.mark(limit<<1);
    }
}
