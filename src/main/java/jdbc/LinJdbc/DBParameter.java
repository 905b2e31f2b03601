/*
 * Turns one bound statement parameter into the Linter wire form. The constructor normalises the
 * Java value for the declared type tag, records its character and encoded lengths and sets the
 * payload length, with -1 marking a null. Normalising turns hex strings into bytes, strings and
 * numbers into the matching Number and text, and dates into Linter text. setStreamType may then
 * wrap an InputStream value and rescale its length. getSizeToSend predicts how many bytes send
 * writes, and send writes a type byte, a short length and the payload through the DBClient.
 */
package jdbc.LinJdbc;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

class DBParameter {
  protected int parmNumber;
  protected byte parmApiType;
  /**
   * Payload byte count, or -1 for a null. It is set in the constructor and may be rescaled by
   * setStreamType.
   */
  protected int parmLength;
  protected int parmPrec;
  protected int parmScale;
  protected Object parmValue;
  protected String strValue;
  /**
   * Both lengths stay -1 until the constructor measures a non-null value: strValueLength counts
   * characters, strMultibyteLength counts bytes as encoded by client.getBytes.
   */
  protected int strValueLength = -1;
  protected int strMultibyteLength = -1;
  protected byte streamType;
  /**
   * Normalised number that send reads for tBigInt, tReal and tDouble.
   */
  protected Number numValue;

  private static final boolean debug =  DBDf.debug;

  /**
   * Decodes a hex string two digits per byte, high digit first, accepting either case. For
   * example, "0aFF" gives {0x0A, (byte)0xFF]: '0'→0 and 'a'→10 make 0x0A, and 'F','F' make 0xFF. A
   * null input returns null, while odd lengths and non-hex characters raise SQLException.
   */
  protected byte[] convertStringToBytes(String str) throws SQLException {
    if (str == null) {
      return null;
    }
    int len = str.length();
    if ((len&1) != 0) {
      throw new SQLException("Hexdump string length mast be odd");
    }
    byte buf[] = new byte[len >> 1];
    for (int i = 0; i < len; i += 2) {
      char ch = str.charAt(i);
      int d;
      if (ch >= '0' && ch <= '9') {
        d = ch - '0';
      } else if (ch >= 'a' && ch <= 'f') {
        d = 10 + ch - 'a';
      } else if (ch >= 'A' && ch <= 'F') {
        d = 10 + ch - 'A';
      } else {
        throw new SQLException("Non hex digit");
      }
      ch = str.charAt(i+1);
      int l;
      if (ch >= '0' && ch <= '9') {
        l = ch - '0';
      } else if (ch >= 'a' && ch <= 'f') {
        l = 10 + ch - 'a';
      } else if (ch >= 'A' && ch <= 'F') {
        l = 10 + ch - 'A';
      } else {
        throw new SQLException("Non hex digit");
      }
      buf[i>>1] = (byte)((d << 4) | l);
    }
    return buf;
  }

 protected void convertFromString () throws SQLException {
   strValue = (String)parmValue;
   try {
     switch (parmApiType) {
       // For tInt and tSmallInt the parsed Number also replaces parmValue, because send reads
       // those two types from parmValue. strValue keeps the original text in those cases.
       case DBDf.tInt :

          parmValue = numValue = new Integer(strValue);
          return;

       case DBDf.tVarByte :
       case DBDf.tByte :
       case DBDf.tBlob :

         parmValue = convertStringToBytes(strValue);
         return;

       // tReal, tDouble and tBigInt keep the string in parmValue and set numValue and a
       // re-rendered strValue. For example, "1e2" as tReal becomes 100.0.
       case DBDf.tReal :

         numValue = new Float(strValue);
         strValue = numValue.toString();
         return;

       case DBDf.tDouble :

         numValue = new Double(strValue);
         strValue = numValue.toString();
         return;

       case DBDf.tBigInt :

         numValue = new Long(strValue);
         strValue = numValue.toString();
         return;

       case DBDf.tSmallInt :

          parmValue = numValue = new Short(strValue);
          return;

       case DBDf.tTimeStamp :

         // The string stays in parmValue; only strValue is rewritten into Linter form.
         strValue = DBClient.ConvertJdbcTimestamp2Linter(strValue);
         return;

       case DBDf.tDecimal :

         // Decimal text is rounded half up to parmScale: "2.345" at scale 2 becomes 2.35, and "7"
         // becomes 7.00.
         numValue = new BigDecimal(strValue).setScale(parmScale, BigDecimal.ROUND_HALF_UP);
         strValue = numValue.toString();
         return;

       // Other tags, such as the character tags, keep the string unchanged as both parmValue and
       // strValue.
       default:;
     } // switch
   } catch ( NumberFormatException e) {
     throw new SQLException("Parameter convertation error : invalid string " + "\"" + strValue + "\"");
	 }
	}

  protected void convertFromNumber() throws SQLException {
    numValue = (Number) parmValue;
    // The rounding runs before the switch, so integer targets see the rounded value: BigDecimal
    // 2.5 at scale 0 becomes 3.
    if (numValue instanceof BigDecimal) {
      numValue = ((BigDecimal)numValue).setScale(parmScale, BigDecimal.ROUND_HALF_UP);
    }
    switch (parmApiType) {
      // Range checks compare longValue with the narrowed value. 70000 narrows to 4464 as a short,
      // so it throws a data truncation exception. A Double 3.7 gives 3 on both sides, however, so
      // it passes as 3.
      case DBDf.tSmallInt :
        if (numValue.longValue() != numValue.shortValue()) throw DBTypes.makeDataTruncationException();
        parmValue = numValue = new Short(numValue.shortValue());
        return;
      case DBDf.tInt :
        if (numValue.longValue() != numValue.intValue()) throw DBTypes.makeDataTruncationException();
        parmValue = numValue = new Integer(numValue.intValue());
        return;
      case DBDf.tBigInt :
        numValue = new Long(numValue.longValue());
        strValue = numValue.toString();
 	      return;
      case DBDf.tReal :
        numValue = new Float(numValue.floatValue());
        strValue = numValue.toString();
        return;
      case DBDf.tDouble :
        numValue = new Double(numValue.doubleValue());
        strValue = numValue.toString();
        return;
      case DBDf.tDecimal :
        // Non-BigDecimal numbers go through their text form: Double 1.5 becomes "1.5" and then
        // 1.50 at scale 2.
        if(!(numValue instanceof BigDecimal)) {
          numValue = new BigDecimal(numValue.toString()).setScale(parmScale, BigDecimal.ROUND_HALF_UP);
        }
        strValue = numValue.toString();
        return;
    	// Every other tag, including the character, date, byte and boolean tags, rejects a Number
    	// value.
    	default:
        throw new SQLException("[JDBC] Parameter convertation impossible :can not convert " + parmValue.getClass().getName()+ "instance ");
    }
  }

  /**
   * Conversion and length setup run only for a non-null value. The parmLength argument is used
   * only for InputStream values and for the null check at the end.
   */
  public DBParameter(DBClient client, int parmNumber, byte parmApiType, byte parmPrec, byte parmScale, Object parmValue, int parmLength) throws SQLException {
    this.parmNumber = parmNumber;
    this.parmApiType = parmApiType;
    this.parmPrec = parmPrec;
    this.parmScale = parmScale;
    this.parmValue = parmValue;
    if (this.parmValue != null) {
      if (this.parmValue instanceof Timestamp) {
        strValue = DBClient.ConvertJdbcTimestamp2Linter((Timestamp)this.parmValue);
      } else if (this.parmValue instanceof java.sql.Date) {
        strValue = DBClient.ConvertJdbcDate2Linter((Date)this.parmValue);
      } else if (this.parmValue instanceof String) {
        convertFromString();
      } else if (this.parmValue instanceof Number) {
        convertFromNumber();
      } else {
        strValue = this.parmValue.toString();
      }
      // The two lengths differ whenever the client encoding writes a character as several bytes. A
      // Number conversion that leaves strValue null counts as zero.
      if ( strValue != null ) {
        strValueLength = strValue.length();
        strMultibyteLength = client.getBytes(strValue).length;
      } else {
        strValueLength = 0;
        strMultibyteLength = 0;
      }
      // Fixed-size types get their binary width. The N types count two bytes per character, so
      // "abc" gives 6. Byte types take the array length, which for a hex string is already the
      // decoded length: "0aFF" gives 2.
      switch ( this.parmApiType ) {
        case DBDf.tSmallInt:
          this.parmLength = 2;
        break;
        case DBDf.tInt:
        case DBDf.tReal:
          this.parmLength = 4;
        break;
        case DBDf.tDouble:
        case DBDf.tBigInt:
          this.parmLength = 8;
        break;
        case DBDf.tBoolean:
          this.parmLength = 1;
        break;
        case DBDf.tByte:
        case DBDf.tBlob:
        case DBDf.tVarByte:
          if ( this.parmValue != null ) {
            if ( this.parmValue instanceof byte[] ) {
              this.parmLength =  ((byte[])this.parmValue).length;
            }
          }
        break;
        case DBDf.tNChar:
        case DBDf.tNVarChar:
          this.parmLength = strValueLength<<1;
        break;
        default:
          this.parmLength = strValueLength;
        break;
      }
      // A stream's length cannot be taken from the value, so the caller's length replaces whatever
      // the switch computed from the stream's toString.
      if ( parmValue instanceof InputStream) {
        this.parmLength = parmLength;
      }
    }
    // A null with zero length becomes -1, which send and getSizeToSend treat as having no payload.
    // A null with a nonzero length leaves the field at its default 0.
    if (this.parmValue == null && parmLength == 0) {
      this.parmLength = -1;
    }
  }

  /**
   * Each branch writes a type byte, a short length and, unless the length is -1, the payload.
   * Lengths are cast to short, so values above 32767 wrap: 40000 would be sent as -25536.
   */
  public void send(DBClient client) throws SQLException {
    switch ( parmApiType ) {
      // Blobs always take six bytes (the type byte, int 1 and byte 0), whatever the value or
      // length. This matches the 6 that getSizeToSend returns for them.
      case DBDf.tBlob:
        client.sendByte(parmApiType);
        client.sendInt(1);
        client.sendByte((byte)0);
      break;
      // Non-null byte values are tagged tByte even when declared tVarByte. A stream is read into a
      // parmLength buffer with readNBytes, which stops early at end of stream and leaves the rest
      // of the buffer zero.
      case DBDf.tByte:
      case DBDf.tVarByte:
        if ( parmLength != -1 ) {
          byte[] b = null;
          if(this.parmValue instanceof byte[]) {
            b = (byte[])this.parmValue;
          } else if(this.parmValue instanceof InputStream) {
            b = new byte[parmLength];
            try {
              ((InputStream)this.parmValue).readNBytes(b, 0, parmLength);
            } catch (IOException ioe) { client.handleNetFailure(ioe); }
          }
          client.sendByte(DBDf.tByte);
          client.sendShort((short)parmLength);
          client.sendBytes(b);
        } else {
          client.sendByte(parmApiType);
          client.sendShort((short)parmLength);
        }
      break;
      // Varying text and external-file text are tagged tChar and sent with their encoded byte
      // count from strMultibyteLength, not their character count.
      case DBDf.tVarChar:
      case DBDf.tExtFile:
        client.sendByte(DBDf.tChar);
        if ( parmLength == -1 )
          client.sendShort((short)parmLength);
        else {
          if(this.parmValue instanceof String) {
            client.sendShort((short)strMultibyteLength);
            client.sendStr(strValue);
          } else {
            byte[] b = new byte[parmLength];
            try {
              ((InputStream)this.parmValue).readNBytes(b, 0, parmLength);
            } catch (IOException ioe) { client.handleNetFailure(ioe); }
            client.sendShort((short)parmLength);
            client.sendBytes(b);
          }
        }
      break;
      // Both N types are tagged tNChar. For strings, parmLength already counts two bytes per
      // character.
      case DBDf.tNVarChar:
      case DBDf.tNChar:
        client.sendByte(DBDf.tNChar);
        if ( parmLength == -1 )
          client.sendShort((short)parmLength);
        else {
          if(this.parmValue instanceof String) {
            client.sendShort((short) parmLength);
            client.sendUnicodeStr(strValue);
          } else {
            byte[] b = new byte[parmLength];
            try {
              ((InputStream)this.parmValue).readNBytes(b, 0, parmLength);
            } catch (IOException ioe) { client.handleNetFailure(ioe); }
            client.sendShort((short)parmLength);
            client.sendBytes(b);
          }
        }
      break;
      case DBDf.tBigInt:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 ) {
          client.sendLong(numValue.longValue());
        }
      break;
      case DBDf.tBoolean:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 ) {
          client.sendBoolean(((Boolean)parmValue).booleanValue());
        }
      break;
      case DBDf.tDouble:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 ) {
          client.sendDouble(numValue.doubleValue());
        }
      break;
      case DBDf.tReal:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 ) {
          client.sendFloat(numValue.floatValue());
        }
      break;
      // tSmallInt and tInt read parmValue rather than numValue. This works because both
      // conversions store the Number in parmValue too.
      case DBDf.tSmallInt:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 ) {
          client.sendShort(((Number)parmValue).shortValue());
        }
      break;
      case DBDf.tInt:
        client.sendByte(parmApiType);
        client.sendShort((short)parmLength);
        if ( parmLength != -1 )
          client.sendInt( ((Number)parmValue).intValue());
      break;
      // tDecimal, tTimeStamp, tString and any other remaining tag are sent as tChar text. For
      // example, a decimal at scale 2 is sent as "1.50".
      default:
        client.sendByte(DBDf.tChar);
        if ( parmLength == -1 )
          client.sendShort((short)parmLength);
        else {
          if(this.parmValue instanceof InputStream) {
            byte[] b = new byte[parmLength];
            try {
              ((InputStream)this.parmValue).readNBytes(b, 0, parmLength);
            } catch (IOException ioe) { client.handleNetFailure(ioe); }
            client.sendShort((short)parmLength);
            client.sendBytes(b);
          } else {
            client.sendShort((short)strMultibyteLength);
            client.sendStr(strValue);
          }
        }
      break;
    } //switch
  }

  /**
   * Adds 3 header bytes (the type byte plus the short length) to the payload size: 5 for
   * tSmallInt, 7 for tInt and tReal, 11 for tDouble and tBigInt, and 4 for tBoolean. A null counts
   * only the header, except a blob, which send always writes as 6 bytes.
   */
  public int getSizeToSend() {
    int size = 0;
    if ( parmLength != -1 ) {
      switch ( parmApiType ) {
        case DBDf.tSmallInt:
          size = 5;
        break;
        case DBDf.tInt:
        case DBDf.tReal:
          size = 7;
        break;
        case DBDf.tDouble:
        case DBDf.tBigInt:
          size = 11;
        break;
        case DBDf.tBoolean:
          size = 4;
        break;
        case DBDf.tByte:
        case DBDf.tVarByte:
          size = 3+parmLength;
        break;
        case DBDf.tBlob:
          size = 6;
        break;
        case DBDf.tChar:
        case DBDf.tVarChar:
        case DBDf.tExtFile:
          // Like send, string values count encoded bytes here, while streams count parmLength.
          if(parmValue instanceof InputStream)
             size = 3+parmLength;
          else
             size = 3+strMultibyteLength;
        break;
        case DBDf.tNChar:
        case DBDf.tNVarChar:
          // Strings of the N types count two bytes per character, matching the parmLength set in
          // the constructor.
          if(parmValue instanceof InputStream)
            size = 3+parmLength;
          else
            size = 3+(strValueLength<<1);
        break;
        default:
          size = 3+strValueLength;
        break;
      }
        } else {
      if (parmApiType == DBDf.tBlob) {
        size = 6;
      } else {
        size = 3;
      }
    }
    return size;
  }

  /**
   * This must run after the constructor, because the listed cases cast parmValue to InputStream
   * and rescale the length taken from the constructor argument. The shifts round down: an 11-byte
   * ASCII stream for a byte type gives 5. A 20-byte UNICODE stream gives 10 for the character
   * types and 5 for the byte types. BINARY leaves both the value and the length unchanged.
   */
  protected void setStreamType(byte streamType) {
    this.streamType = streamType;
    switch (this.streamType) {
      case DBClient.ASCII:
        switch ( parmApiType ) {
          case DBDf.tByte:
          case DBDf.tBlob:
          case DBDf.tVarByte:
            parmValue = new AsciiToBinaryFilter((InputStream)parmValue);
            parmLength = (parmLength>>1);
          break;
        }
      break;
      case DBClient.UNICODE:
        switch ( parmApiType ) {
          case DBDf.tChar:
          case DBDf.tVarChar:
          case DBDf.tExtFile:
            parmValue = new UnicodeToAsciiFilter((InputStream)parmValue);
            parmLength = (parmLength>>1);
          break;
          case DBDf.tByte:
          case DBDf.tBlob:
          case DBDf.tVarByte:
            parmValue = new UnicodeToBinaryFilter((InputStream)parmValue);
            parmLength = (parmLength>>2);
          break;
        }
      break;
      case DBClient.BINARY:
      break;
    }
  }

}
