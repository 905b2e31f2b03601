/*
 * Holds server and database settings decoded from a reply: the constructor zeroes every field and
 * sets an empty name, then recv overwrites them from the client's stream. recv must read in the
 * exact order the server writes: twelve ints, two shorts, four ints, the database name in a fixed
 * field of linDBNameLen bytes, then four single bytes.
 */
package jdbc.LinJdbc;

import java.sql.SQLException;

public class DBDesc
{
    public DBDesc()
    {
		VerMajor = 0;VerMinor = 0;VerBuild = 0;

		SortPoolSize = 0;
		KernelPoolSize = 0;

		FileQueueSize = 0;
		UserQueueSize = 0;
		TableQueueSize = 0;
		ColumnQueueSize = 0;
		ChannelQueueSize = 0;
		                    
		SnapTimeout = 0;
		KillTimeout = 0;
		                                             
		NumOfSort = 0;
		
		LReserv2 = 0; LReserv3 = 0; LReserv4 = 0; LReserv5 = 0; 

		SysLog = 0; Sync = 0; Log = 0;	Os = 0; BaseName = "";

    }
    /**
     * Reads are positional with no tags, so inserting, removing or reordering a read misaligns
     * every field after it.
     */
    public void recv(DBClient dbclnt) throws SQLException
    {
		VerMajor = dbclnt.readInt();
		VerMinor = dbclnt.readInt();
		VerBuild = dbclnt.readInt();

		SortPoolSize = dbclnt.readInt();
		KernelPoolSize = dbclnt.readInt();

		FileQueueSize = dbclnt.readInt();
		UserQueueSize = dbclnt.readInt();
		TableQueueSize = dbclnt.readInt();
		ColumnQueueSize = dbclnt.readInt();
		ChannelQueueSize = dbclnt.readInt();
		                    
		SnapTimeout = dbclnt.readInt();
		KillTimeout = dbclnt.readInt();
		                                             
		NumOfSort = dbclnt.readShort();
		WReserv1 = dbclnt.readShort();
		
		LReserv2 = dbclnt.readInt(); LReserv3 = dbclnt.readInt(); LReserv4 = dbclnt.readInt(); LReserv5 = dbclnt.readInt(); 

		// Fixed-width field, so the name always takes linDBNameLen bytes of the stream whatever
		// its length.
		BaseName = dbclnt.readStr(DBDf.linDBNameLen);

		SysLog = dbclnt.readByte(); Sync = dbclnt.readByte(); Log = dbclnt.readByte();	Os = dbclnt.readByte();
		
    }


	public int 
		VerMajor, VerMinor, VerBuild,

		SortPoolSize,
		KernelPoolSize,

        FileQueueSize,
		UserQueueSize,
        TableQueueSize,
		ColumnQueueSize,
		ChannelQueueSize,
                    
        SnapTimeout,
        KillTimeout
    ;
                                             
    public short 
		NumOfSort,
		WReserv1
    ;

	public int LReserv2,LReserv3,LReserv4,LReserv5;
	                                 
    public String BaseName;

	public byte 
		SysLog,
		Sync,
		Log,
		Os
	;

}
