/*
 * Client end of a binary request/reply protocol over one TCP socket to a database server. The
 * constructor picks a string converter from the code page name, ORs the matching code page bits
 * into the mode word and opens buffered data streams. A request is a header written by sendMsg
 * followed by send* payload calls. receiveMsg then flushes, reads the reply length and status,
 * turns error statuses into chained SQLExceptions and otherwise hands the stream to a
 * DBClientReader with the operation code remembered by sendMsg. Write failures close the
 * connection through handleNetFailure, while read failures only record a status; static helpers
 * decode fixed-width fields, convert date formats and build hex text.
 */
package jdbc.LinJdbc;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.Socket;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.StringTokenizer;

public class DBClient implements DBClientReader
  {

  private long			start_time;
  public  static final boolean debug = false; /* trace */
  public  static final boolean debug_msg = false; /* trace messages */
  private Socket	    socket;
  private InputStream	sock_in;
  private OutputStream	sock_out;
  private DataOutputStream dos;
  private DataInputStream dis;
  private BufferedOutputStream buf_dos;
  private PushbackInputStream buf_dis;

  public String cp;
  protected UnicodeConverter conv;

  /**
   * Caller's mode flags, plus the code page bit the constructor adds when it recognises the code
   * page.
   */
  public int Mode;
  /**
   * Operation code of the last request; receiveMsg passes it to the reader so the reply is decoded
   * for that request.
   */
  public short currentOper;
  /**
   * Status word of the last reply, or the value from DBConnect.SEH after a failed read.
   */
  public short statusOper;
  /**
   * Error codes from the last error reply; sendMsg resets all three to zero before each request.
   */
  public int ApiCode;
  public int LinCode;
  public int SysCode;
  /**
   * Set by handleNetFailure; once true, sendMsg refuses new requests.
   */
  protected boolean isClosed = false;
  public DBDesc dbdesc;
  /**
   * Server version as major*100+minor*10; stays 590 until GetLinterInfo reads the real one.
   */
  public int _VER_MAX = 590;
  /**
   * Name length for this server version; GetLinterInfo drops it to 18 for versions below 590.
   */
  public int linNameLen = DBDf.linNameLen;

  public final DBClient dbclnt = this;
  /**
   * Reply of the last GetLinterInfo call, filled in by read.
   */
  private DBDesc ansDBDesc;

  /**
   * cp is compared by exact, case-sensitive name and must not be null; any other name falls back
   * to SystemUnicodeConverter and leaves Mode without code page bits.
   */
  public DBClient(String host, int port, String db_name, String user, String pswd, int mode, String cp)
    throws SQLException 
    {
    this.cp = cp;
    Mode = mode;
    /* code page bits of the mode word */
    if (this.cp.equals("Cp1251"))
      {
	Mode |= DBDf.mAnsi;
	conv = new UnicodeConverterImpl(DBDf.mAnsi);
      }
    else
      if (this.cp.equals("Cp866"))
        {
	  Mode |= DBDf.mCp866;
	  conv = new UnicodeConverterImpl(DBDf.mCp866);
	}
      else
	if (this.cp.equals("KOI8_R") || this.cp.equals("KOI8-R"))
	  {
	    Mode |= DBDf.mKoi8;
	    conv = new UnicodeConverterImpl(DBDf.mKoi8);
	  }
	else
	    	conv = new SystemUnicodeConverter();

    try
      {
	socket = new Socket(host, port);
        // Disables Nagle's algorithm so each small flushed request goes out at once instead of
        // waiting to be coalesced.
        socket.setTcpNoDelay(true);
	sock_out = socket.getOutputStream();
	sock_in = socket.getInputStream();
	dis = new DataInputStream(sock_in);
	// Requests collect in a 4096-byte buffer; nothing reaches the socket until receiveMsg flushes
	// it or the buffer fills.
	buf_dos = new BufferedOutputStream(sock_out, 4096);
	dos = new DataOutputStream(buf_dos);
      }
    catch(Exception e)
      {
	// A connect or stream setup error goes down the same path as a later network failure.
	handleNetFailure(new  SQLException("[JDBC] IO error: "+e.toString(), "08S01"));
      }
    }


  public byte[] getBytes(String str) throws SQLException
    {
    return conv.getBytes(str);
    }



  /**
   * Writes a request header: a length word, the operation code and two short arguments, then the
   * optional xStr encoded with the connection's converter. sendSize is the byte count of payload
   * the caller will append afterward with send* calls, and the length word covers everything after
   * itself. For example, xStr null and sendSize 10 give a length word of 16 (6 header bytes plus
   * 10). Nothing is flushed here.
   */
  public int sendMsg(short operCode, short argNode, short argInt, String xStr, int sendSize)
     throws SQLException
    {
    try
      {
      ApiCode = LinCode = SysCode = 0;
      currentOper = operCode;
      // Requests on a connection closed by a network failure fail at once instead of writing to a
      // dead socket.
      if (isClosed)
        throw new SQLException("[JDBC] Connection is closed", "");
      byte[] data = xStr == null ? null : getBytes(xStr);
      int xStrLen = data == null ? 0 : data.length;
      dos.writeShort(sendSize = xStrLen + 6 + sendSize);
      dos.writeShort(operCode);
      dos.writeShort(argNode);
      dos.writeShort(argInt);

      if (xStrLen > 0)
        {
	dos.write(data);
        }
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  /**
   * Asks the server for its description and version. The payload is a short holding the name's
   * char count followed by the encoded name, so the declared extra size is nameLen+2. The reply is
   * decoded by this object's read, which stores it in ansDBDesc.
   */
  public synchronized DBDesc GetLinterInfo(String node_name)
      throws SQLException
      {
      int nameLen = node_name.length();

      if (nameLen <= 8)
          {
          byte[] convertedName = getBytes(node_name);
          dbclnt.sendMsg(DBDf.oGetLinterInfo, (short)0, (short)0, "", nameLen+2);
          dbclnt.sendShort((short)nameLen);
          dbclnt.sendBytes(convertedName);
          dbclnt.receiveMsg(this);
          // For example, version 5.9 gives 590 and keeps DBDf.linNameLen, while 5.8 gives 580 and
          // selects 18.
          _VER_MAX = ansDBDesc.VerMajor*100+ansDBDesc.VerMinor*10;
          linNameLen = (_VER_MAX >= 590) ? DBDf.linNameLen : 18;
          return ansDBDesc;
          }
      else
          throw new SQLException("[JDBC] Node name to long - "+nameLen+" max 8 chars", "01S00");
      }

  /**
   * Appends a big-endian short to the pending request; like the other send helpers it returns 0,
   * or whatever handleNetFailure returns on error.
   */
  public int sendShort(short scode) throws SQLException
    {
    try
      {
      dos.writeShort(scode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  /**
   * Bytes readable from the socket without blocking.
   */
  public int available() throws SQLException
    {
    try {
        return dis.available();
    }
    catch (Exception e) {
      return handleNetFailure(e);
    }
  }

  public int sendByte(byte scode) throws SQLException
    {
    try
      {
      dos.writeByte(scode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  public int sendInt(int icode) throws SQLException
    {
    try
      {
      dos.writeInt(icode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  public int sendLong(long lcode) throws SQLException
    {
    try
      {
      dos.writeLong(lcode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  public int sendDouble(double dcode) throws SQLException
    {
    try
      {
      dos.writeDouble(dcode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  public int sendFloat(float fcode) throws SQLException
    {
    try
      {
      dos.writeFloat(fcode);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

  /**
   * Writes the whole array; a zero-length array writes nothing.
   */
  public int sendBytes(byte[] sdata) throws SQLException
    {
    int len = sdata.length;
    try
      {
      if (len > 0)
	dos.write(sdata, 0, len);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }


  public int sendBytes(byte[] sdata, int off, int len) throws SQLException
    {
    try
      {
      if (len > 0)
	dos.write(sdata, off, len);
      return 0;
      }
    catch (Exception e)
      {
      return handleNetFailure(e);
      }
    }

    /**
     * Fills dest[offset] through dest[offset+length-1]; a non-positive length does nothing.
     */
    public static final void memset(byte[] dest, int offset, int length, byte val)
        {
        if (length <= 0) return;
        int end = offset+length;
        for (int i = offset; i < end; i++)
            dest[i] = val;
        }

    static public final void memset(byte[] dest, byte val)
        {
        int dest_len = dest.length;
        for (int i = 0; i < dest_len; i++)
            dest[i] = val;
        }

  /**
   * Streams exactly length bytes in portions of at most 4096, so 10000 bytes go as 4096, 4096 and
   * 1808. The buffer is zeroed before each read, so if the stream ends early the rest of that
   * portion is sent as zero bytes and the declared length still holds.
   */
  public void sendBinaryStream(InputStream stream,int length) throws SQLException {
       int max_length=4096;
       byte buffer[]=new byte[max_length];
       int portion;
       while (length>0)
       {
         portion=Math.min(length,max_length);
         memset(buffer, (byte)0);
         try {
           stream.readNBytes(buffer, 0, portion);
         }
         catch (java.io.IOException e){
           handleNetFailure(e);
         }
         sendBytes(buffer,0,portion);
         length=length-portion;
       }
    }


  /**
   * Writes the encoded string with no length prefix or padding.
   */
  public int sendStr(String sdata) throws SQLException
    {
    try
      {
	byte[] abs = conv.getBytes(sdata);
	int len = abs.length;
	if (len > 0)
	  dos.write(abs, 0, len);
	return 0;
      }
    catch (Exception e)
      {
	return handleNetFailure(e);
      }
    }



  /**
   * Sends the string as UTF-16 big-endian, two bytes per char in the basic plane, so "ab" writes 4
   * bytes.
   */
  public int sendUnicodeStr(String sdata) throws SQLException
    {
    byte[]abs = null;
    try
     {
     abs = sdata.getBytes("UnicodeBig");
     int len = sdata.length();
     /* skip the byte order mark */
     if (len > 0)
       dos.write(abs, 2, abs.length-2);
     return 0;
     }
   catch (Exception e)
     {
     return handleNetFailure(e);
     }
  }

  /**
   * Writes a fixed-width field of bytelen bytes: the text is padded with spaces to bytelen chars,
   * so "AB" with 5 becomes "AB   ", five bytes.
   */
  public int sendStr(String sdata, int bytelen) throws SQLException
    {
    String s = PadString(sdata, bytelen);
    /* the field takes bytelen bytes: a text longer in chars or in bytes is cut to it */
    return sendBytes(conv.getBytes(s), 0, bytelen);
    }

  /**
   * Writes a 2-byte length and then the encoded bytes; readVarChar reads this layout back.
   */
  public int sendVarChar(String sdata) throws SQLException
    {
    try
      {
	byte[] abs = conv.getBytes(sdata);
	int len = abs.length;
	dos.writeShort((short)len);
	if (len > 0)
	  dos.write(abs, 0, len);
	return 0;
      }
    catch (Exception e)
      {
	return handleNetFailure(e);
      }
    }

  /**
   * Booleans go on the wire as one byte, 1 or 0; readBoolean treats any non-zero byte as true.
   */
  public int sendBoolean(boolean bval) throws SQLException
    {
    return sendByte(bval ? (byte)1 : (byte)0);
    }

  /**
   * Dumps the error to standard output, marks the connection closed and closes the socket,
   * ignoring errors from the close itself, then hands the exception to DBConnect.SEH and returns
   * its result.
   */
  int handleNetFailure(Exception net_e) throws SQLException
    {
    try
      {
      System.out.println("DBClient.handleNetFailure: closing socket ++++++");
      System.out.println("error message = "+net_e.getMessage());
      net_e.printStackTrace(System.out);
      System.out.println("DBClient.handleNetFailure: closing socket ++++++");
      System.out.flush();
      isClosed = true;
      socket.close();
      }
    catch (Exception e) /* no matter */
      {
      }
    return (DBConnect.SEH(net_e));
    }

 /**
  * Reads exactly size bytes and decodes them. Sizes up to 8192 reuse the per-connection tmp_buf
  * and larger ones allocate, so the string is built before the next read reuses the buffer. A
  * failed read stores DBConnect.SEH's result in statusOper instead of closing the connection.
  */
 public String readStr(int size) throws SQLException
    {
      byte[] inAcc = size > tmp_buf_len ? new byte[size] : tmp_buf;
      try
	{
	  dis.readFully(inAcc, 0, size);
	}
      catch (Exception e)
	{
	  statusOper = (short) DBConnect.SEH(e);
	}
      return conv.getString(inAcc, 0, size);
    }

  public String readVarChar() throws SQLException
    {
    String res = "";
    // Holding the stream lock keeps the length and its text together against other readers that
    // also lock dis.
    synchronized (dis)
      {
	// A zero or negative length yields an empty string.
	short len = readShort();
	if (len > 0)
	  res = readStr(len);
      }
    return res;
    }

  public String readLongVarChar() throws SQLException
    {
    String res = "";
    synchronized (dis)
      {
	// Same layout as readVarChar, but with a 4-byte length.
	int len = readInt();
	if (len > 0)
	  res = readStr(len);
      }
    return res;
    }



  /**
   * Reads a fixed-length row into a new array; on failure statusOper is set and the array is
   * returned as it stands.
   */
  public byte[] readRow(int row_len) throws SQLException
    {
      byte [] inAcc = new byte[row_len];
      try
	{
	  dis.readFully(inAcc);
	}
      catch (Exception e)
	{
	  statusOper = (short) DBConnect.SEH(e);
	}
    return inAcc;
    }

  /**
   * Read helpers return 0 after a failure and record the error in statusOper, so a 0 result alone
   * does not tell a real zero from a failure.
   */
  public int readInt() throws SQLException
    {
    try
      {
	return dis.readInt();
      }
    catch (Exception e)
      {
	statusOper = (short) DBConnect.SEH(e);
      }
    return 0;
    }

  /**
   * The value arrives as decimal text in a varchar, not as 8 binary bytes, so " 42 " parses to 42.
   * Text that does not parse leaves 0 and sets statusOper.
   */
  public long readLong() throws SQLException
    {
    long ret = 0;
    try
      {
	String srec = readVarChar();
	ret = Long.parseLong(srec.trim());
      }
    catch (Exception e)
      {
	statusOper = (short) DBConnect.SEH(e);
      }
    return ret;
    }

  public byte readByte() throws SQLException
    {
    try
      {
	return dis.readByte();
      }
    catch (Exception e)
      {
	statusOper = (short) DBConnect.SEH(e);
      }
    return 0;
    }

  public short readShort() throws SQLException
    {
    try
      {
	return dis.readShort();
      }
    catch (Exception e)
      {
	statusOper = (short) DBConnect.SEH(e);
      }
    return 0;
    }
  public boolean readBoolean() throws SQLException
    {
    return readByte() != 0;
    }


  /**
   * Parses month/day/year:hour:minute:second.fraction, split on ':', '/' and '.'. The fraction
   * counts hundredths, so it is scaled by 10^7 to nanoseconds. The deprecated Timestamp
   * constructor takes years from 1900 and zero-based months. For example, "12/31/1999:23:59:58.50"
   * gives tokens 12,31,1999,23,59,58,50 and the timestamp 1999-12-31 23:59:58.5. Missing trailing
   * fields stay 0, and more than seven fields overflow the token array.
   */
  public static Timestamp ConvertLinterTimestamp(String Linter_timestamp)
    {
    int token[] = new int[7];
    int i = 0;

    StringTokenizer st = new StringTokenizer(Linter_timestamp, ":/.");
    while (st.hasMoreTokens())
       token[i++] = Integer.parseInt(st.nextToken());

    return new Timestamp(token[2]-1900,
			 token[0]-1,
			 token[1],
			 token[3],
			 token[4],
			 token[5],
			 token[6]*10000000);
    }

  /**
   * Turns JDBC text yyyy-mm-dd hh:mm:ss.f into month/day/year:h:m:s. The fraction is parsed but
   * dropped and leading zeros vanish, so "2001-02-03 04:05:06.7" becomes "2/3/2001:4:5:6".
   */
  public static String ConvertJdbcTimestamp2Linter(String jdbc_timestamp)
    {
    if (jdbc_timestamp == null)
	return null;

    int token[] = new int[7];
    int i = 0;

    StringTokenizer st = new StringTokenizer(jdbc_timestamp, "- :.");
    while (st.hasMoreTokens())
       token[i++] = Integer.parseInt(st.nextToken());

     return token[1]+"/"+token[2]+"/"+token[0]+":"+token[3]+":"+token[4]+":"+token[5];
    }

  /**
   * Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.f form the string overload expects.
   */
  public static String ConvertJdbcTimestamp2Linter(Timestamp tstamp)
    {
    if (tstamp == null)
	return null;
    else
     return ConvertJdbcTimestamp2Linter(tstamp.toString());
    }

  /**
   * Same target format with the time fixed at midnight, so "2001-02-03" becomes "2/3/2001:0:0:0".
   */
  public static String ConvertJdbcDate2Linter(String jdbc_date)
    {
    if (jdbc_date == null)
	return null;

    int token[] = new int[7];
    int i = 0;

    StringTokenizer st = new StringTokenizer(jdbc_date, "-");
    while (st.hasMoreTokens())
       token[i++] = Integer.parseInt(st.nextToken());

     return token[1]+"/"+token[2]+"/"+token[0]+":"+"0:0:0";
    }

  /**
   * Date.toString gives the yyyy-mm-dd form the string overload expects.
   */
  public static String ConvertJdbcDate2Linter(Date date)
    {
    if (date == null)
	return null;
    else
     return ConvertJdbcDate2Linter(date.toString());
    }



  /**
   * An empty text field maps to null instead of a timestamp.
   */
  public Timestamp readTimestamp() throws SQLException
    {
    String  Linter_timestamp = readVarChar();
    if ( Linter_timestamp.length() <= 0)
     return null;
    return ConvertLinterTimestamp(Linter_timestamp);
    }

  /**
   * Completes a request/reply exchange. offs is the reply length after the length word, status
   * included. A zero status hands the rest of the reply to rcvr with the operation code saved by
   * sendMsg. SQLExceptions built here propagate without closing the connection; only I/O and
   * number format errors go through handleNetFailure.
   */
  public int receiveMsg(DBClientReader rcvr) throws SQLException
    {
    try
      {
        // The request sits in the output buffer until this flush; reading first would block on a
        // reply to a request the server never got.
        dos.flush();
	short offs = dis.readShort();
	if (buf_dis != null)
          {
          byte[] b = new byte[offs];
          buf_dis.read(b);
          buf_dis.unread(b);
          }

	statusOper = dis.readShort();
	if (statusOper != 0)
	  {
	    // These statuses carry no error body, so they throw before reading one.
	    if (statusOper == DBDf.LINAPI_INV_ID)
	      throw new SQLException("[JDBC] INV_ID",	"HY000");
	    if (statusOper == DBDf.LINAPI_NO_MEM)
	      throw new SQLException("[JDBC] LINAPI memory allocation error",	"HY001");
	    if (statusOper == DBDf.ESC_PROCESSING_ERROR)
	      throw new SQLException("[JDBC] Invalid escape sequence",	"22025");
	    ApiCode = dis.readInt();
	    LinCode = dis.readInt();
	    SysCode = dis.readInt();
	    short errlen = dis.readShort();
	    String lastex = readStr(errlen);
            SQLException head_exc = new SQLException(lastex, "HY000", LinCode);
            SQLException last_exc = head_exc;
	    // The first error takes 2 status bytes, three 4-byte codes, a 2-byte length and the text,
	    // 16+errlen bytes in all; if that fills offs, there is only one error.
	    if (16+errlen == offs)
		throw head_exc;
            // Each further entry is two ints, two skipped shorts, a length short and the text,
            // 14+errlen bytes. For example, offs 40 with a first errlen of 10 leaves 14, exactly
            // one more entry with empty text.
            int rest = offs-(16+errlen);
            /* chain the remaining server errors */
            do
              {
                ApiCode = dis.readInt();
                LinCode = dis.readInt();
                dis.readShort();
                dis.readShort();
                errlen = dis.readShort();
                lastex = readStr(errlen);
                SQLException cur_exc = new SQLException(lastex, "HY000", LinCode);
                last_exc.setNextException(cur_exc);
                last_exc = cur_exc;
                rest -= 14+errlen;
              }
            while (rest > 0);
	    throw head_exc;
          }
        
	return rcvr.read(currentOper, dis, offs);
      }
    catch (java.io.IOException io_e)
      {
	return handleNetFailure(io_e);
      }
    catch (java.lang.NumberFormatException nf_e)
    {
	return handleNetFailure(nf_e);
    }
    }


  /**
   * Big-endian 4 bytes from off, so 00 00 01 02 gives 258.
   */
  public static final int BytesToInt(byte[] b, int off)
    {
    return
    (b[3+off]&255)|
    (b[2+off]&255)<<8|
    (b[1+off]&255)<<16|
    (b[0+off]&255)<<24;
    }

  /**
   * Big-endian 2 bytes; the cast keeps the sign, so FF FE gives -2.
   */
  public static final short BytesToShort(byte[] b, int off)
    {
    return (short) (
    (b[1+off]&255)|
    (b[0+off]&255)<<8);
    }

  /**
   * Pads with spaces up to l chars; a longer string comes back unchanged.
   */
  public static final String PadString(String s, int l)
    {
    StringBuffer b = new StringBuffer(s);
    for (int i = s.length(); i < l; i++)
      b.append(" ");
    return b.toString();
    }



  public String GetNonTrimmedString(byte []out, int offset, int len)
    {
      return conv.getString(out, offset, len);
    }

  /**
   * Drops trailing NUL and space bytes by shrinking len before decoding. Bytes 'A','B',' ',0 give
   * "AB", and an all-blank field gives an empty string.
   */
  public final String GetTrimmedString(byte []out, int offset, int len)
    {
      int left_cnt = offset;
      int right_cnt = offset+len;
      right_cnt--;
      int ch = 0;
      while (right_cnt >= left_cnt)
        {
          ch = out[right_cnt];
          if (ch != 0 &&
              ch != 32)
            break;
          else
              len--;
          right_cnt--;
        }
      return GetNonTrimmedString(out, offset, len);
    }


  /**
   * Decodes up to the first NUL byte within len, so 'A','B',0,'C' gives "AB".
   */
  public final String GetAscizString(byte []out, int offset, int len)
    {
    int left_cnt = 0;
    while (left_cnt < len
           && out[offset+left_cnt] != 0)
      {
      left_cnt++;
      }
     len = left_cnt;
     return GetNonTrimmedString(out, offset, len);
    }
 /**
  * Strips NUL and space bytes from both ends, so ' ','1','2',0 gives "12". An all-blank field
  * leaves left_cnt one past right_cnt, so len becomes 0.
  */
 public final String GetNumberString(byte []out, int off, int len)
    {
    int left_cnt = off;
    int right_cnt = off+len;
    right_cnt--;
	int ch = 0;
    while (left_cnt <= right_cnt)
      {
        ch = out[left_cnt];
        if (ch != 0 &&
            ch != 32)
          break;
        left_cnt++;
      }
    while (left_cnt <= right_cnt)
      {
        ch = out[right_cnt];
        if (ch != 0 &&
            ch != 32)
          break;
        right_cnt--;
      }
    off = left_cnt;
    len = right_cnt-left_cnt+1;
    return GetNonTrimmedString(out, off, len);
    }

  public static final byte[] GetBytes(byte []out, int offset, int len)
    {
    byte[] retval = new byte[len];
    System.arraycopy(out, offset, retval, 0, len);
    return retval;
    }

  /**
   * Reads len bytes as big-endian UTF-16 units and ignores an odd last byte, so 00 41 00 42 gives
   * 'A','B'.
   */
  public static final char[] GetChars(byte []out, int offset, int len)
    {
    int clen = len>>1;
    char[] c = new char[clen];
    for (int i = 0; i < clen; i++)
      {
      c[i] = (char)(out[offset+1]&255|(out[offset]&255)<<8);
      offset += 2;
      }
    return c;
    }

  public static final String GetCharsAsString(byte []out, int offset, int len)
    {
    int clen = len>>1;
    char[] c = new char[clen];
    for (int i = 0; i < clen; i++)
      {
      c[i] = (char)(out[offset+1]&255|(out[offset]&255)<<8);
      offset += 2;
      }
    return new String(c);
    }

  /**
   * As GetCharsAsString, but trailing NUL chars become spaces, stopping at the first non-NUL from
   * the end, so 00 41 00 00 gives "A ".
   */
  public static final String GetChars2AsString(byte []out, int offset, int len)
    {
    int clen = len>>1;
    char[] c = new char[clen];
    for (int i = 0; i < clen; i++)
      {
      c[i] = (char)(out[offset+1]&255|(out[offset]&255)<<8);
      offset += 2;
      }
    for (int i = clen-1; i >= 0; i--)
      if (c[i] == 0)
        c[i] = ' ';
      else
        break;
    return new String(c);
    }

  /**
   * Walks back two bytes at a time from the end, dropping units that decode to NUL or space, then
   * decodes what remains. With bytes 00 41 00 20 00 00 the last two units are dropped and the
   * result is "A". If every unit is dropped, i ends at off and the result is empty. len is
   * expected to be even.
   */
  public static final String GetTrimmedChars2AsString(byte []out, int off, int len)
    {
    int  i = off+len;
    do
      {
        i = i-2;
      }
    while (i >= off && out[i] == 0 && (out[i+1] == 0 || out[i+1] == 32));
    i = i+2;
    len = i-off;
    if (len == 0) return "";
    char[] c = new char[len>>1];
    int j = 0;
    do
    {
        c[j++] = (char)((out[off++]&255)<<8|out[off++]&255);
    }
    while (off<i);
    return new String(c);
    }



  /**
   * Trims trailing NUL and space bytes first, since the field is fixed-width.
   */
  public final Timestamp GetTimestamp(byte []out, int offset, int len)
    {
     return ConvertLinterTimestamp(GetTrimmedString(out, offset, len));
    }

  /**
   * This object's own reply reader, used by GetLinterInfo. Only oGetLinterInfo is decoded, into a
   * new DBDesc stored in ansDBDesc; any other code is reported on standard output and yields -1.
   */
  public int read(short operCode, DataInputStream data, int offset)
    throws SQLException
    {
    switch (operCode)
      {
      case DBDf.oGetLinterInfo:
          ansDBDesc = new DBDesc();
          ansDBDesc.recv(dbclnt);
          return dbclnt.statusOper;
      default:
	System.out.println("DBClient::read() invalid function code "+operCode);
	System.out.flush();
	return -1;
      }
    }

    protected static final byte[] digits =
            {
            '0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'
            };
    /**
     * Lookup tables giving the high and low hex digit of each byte value 0..255, filled by the
     * static initializer.
     */
    protected static byte[] digits_hi;
    protected static byte[] digits_lo;


    /**
     * Expands len bytes in place and returns the new length. CVT_BOTH writes 0,hi,0,lo per byte,
     * CVT_ASCII writes hi,lo, and any other non-zero code writes 0 and the byte. src needs room
     * for 4 or 2 bytes per input byte. Working from the last byte down means each write lands at
     * or beyond index i, so unread bytes are never overwritten. For example, byte 0x3C with
     * CVT_ASCII becomes '3','C' and returns 2. CVT_NONE or len 0 returns len unchanged.
     */
    protected static int convertData(byte[] src, int len, int encoding)
        {
        int retval = len;
        int i = len-1;
        if (encoding != CVT_NONE && len > 0)
            {
            int ch;
            if (encoding == CVT_BOTH)
                do
                    {
                    ch = src[i]&255;
                    src[i << 2] = 0;
                    src[(i << 2) + 1] = digits_hi[ch];
                    src[(i << 2) + 2] = 0;
                    src[(i << 2) + 3] = digits_lo[ch];
                    }
                while (--i >= 0);
            else
                    if (encoding == CVT_ASCII)
                        do
                            {
                            ch = src[i]&255;
                            src[i << 1] = digits_hi[ch];
                            src[(i << 1) + 1] = digits_lo[ch];
                            }
                        while (--i >= 0);
                    else
                        do
                            {
                            ch = src[i]&255;
                            src[i << 1] = 0;
                            src[(i << 1) + 1] = (byte)ch;
                            }
                        while (--i >= 0);
            retval = (encoding == CVT_BOTH) ? len << 2 : len << 1;
            }
        return retval;
        }

    /**
     * Two upper-case hex digits per byte, so 0x0F,0xA0 gives "0FA0".
     */
    public static final String hexDump(byte[] b, int offset, int len)
        {
        StringBuffer buf = new StringBuffer();
        int ch;
        len += offset;
        for (int i = offset; i < len; i++)
            {
            ch = b[i]&0xff;
            buf.append((char)digits_hi[ch]);
            buf.append((char)digits_lo[ch]);
            }
        return buf.toString();
        }

    public static final String hexDump(byte[] b)
        {
        return hexDump(b, 0, b.length);
        }


    /**
     * Runs at class load, before any static method can use the tables; for example, 0xA7 maps to
     * 'A' in digits_hi and '7' in digits_lo.
     */
    static
        {
        digits_lo = new byte[256];
        digits_hi = new byte[256];
        for (int i = 0; i < 256; i++)
            {
            digits_lo[i] = digits[i&0xf];
            digits_hi[i] = digits[(i>>4)&0xf];
            }
        }


    /**
     * Read buffer for readStr, one per connection, reused on every call of up to 8192 bytes.
     */
    private static final int tmp_buf_len = 8192;
    private final byte[] tmp_buf = new byte[tmp_buf_len];

    /**
     * Expansion modes for convertData.
     */
    public static final int CVT_NONE = 0;
    public static final int CVT_UNICODE = 1;
    public static final int CVT_ASCII = 2;
    public static final int CVT_BOTH = 3;

    public static final byte ASCII = 0x1;
    public static final byte UNICODE = 0x2;
    public static final byte BINARY = 0x3;
    public static final byte LOCAL = 0x4;

  }
