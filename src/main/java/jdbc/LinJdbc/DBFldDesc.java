/*
 * Describes one result column as read from a DBClient in a fixed field order: owner, table and
 * column names, then length, type, precision, scale, null indicator and real length. read takes
 * fixed-width names, while read2 takes names through readVarChar and adds two conversion fields.
 * dump prints every field to standard output.
 */
package jdbc.LinJdbc;

import java.sql.SQLException;

public class DBFldDesc {
  public String Owner         = "";
  public String Table         = "";
  public String Column        = "";
  public short Length;
  public short Type;
  public short Prec;
  public short Scale;
  public short NullIndicator;
  public int RealLength;
  public short CvtType;
  public int CvtLength;

  /**
   * Reads each name as client.linNameLen characters and trims the padding. The reads must follow
   * the incoming field order exactly, since one misplaced read shifts every later field.
   */
  public void read(DBClient client) throws SQLException {
    Owner = client.readStr(client.linNameLen).trim();
    Table = client.readStr(client.linNameLen).trim();
    Column = client.readStr(client.linNameLen).trim();
    Length = client.readShort();
    Type = (short) client.readByte();
    Prec = (short) client.readByte();
    Scale = (short) client.readByte();
    NullIndicator = (short) client.readByte();
    RealLength = client.readInt();
  }

  /**
   * Keeps the same order as read, but names come from readVarChar without trimming. CvtType and
   * CvtLength follow at the end; read never sets these two fields.
   */
  public void read2(DBClient client) throws SQLException {
    Owner = client.readVarChar();
    Table = client.readVarChar();
    Column = client.readVarChar();
    Length = client.readShort();
    Type = (short) client.readByte();
    Prec = (short) client.readByte();
    Scale = (short) client.readByte();
    NullIndicator = (short) client.readByte();
    RealLength = client.readInt();
    CvtType = (short) client.readByte();
    CvtLength = client.readInt();
  }

  public void dump()  {
		System.out.println("AnsDesc =");
		System.out.println("Owner          ="+Owner            );
		System.out.println("Table          ="+Table            );
		System.out.println("Column         ="+Column           );
		System.out.println("Length         ="+Length            );
		System.out.println("Type           ="+Type              );
		System.out.println("Prec           ="+Prec          );
		System.out.println("Scale          ="+Scale          );
		System.out.println("NullIndicator  ="+NullIndicator );
		System.out.println("RealLength     ="+RealLength  );
		System.out.println("CvtType       ="+CvtType );
		System.out.println("CvtLength     ="+CvtLength);
		System.out.flush();
  }
}
