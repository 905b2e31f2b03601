/*
 * Holds the message texts shared by the driver's SQLExceptions. msgNotSupported is followed by the
 * method name at each use, and the texts are paired with SQLStates such as HYC00 and HY010.
 */
package jdbc.LinJdbc;

public class LinterException
{

	public static final String msgInvUsage = "[JDBC] Incorrect usage";
	public static final String msgInvSeq = "[JDBC] Incorrect command sequence ";
	public static final String msgNotSupported = "[JDBC] Not supported ";
	public static final String msgInvTrMode = "[JDBC] Unsupported transaction isolation level";
	public static final String msgINV_ID = "[JDBC] [Internal error] INV_ID";
	public static final String msgNO_MEM = "[JDBC] [Internal error] NO_MEM";
	public static final String msgNothingToBind = "[JDBC] Nothing to bind";
	public static final String msgToManyParams = "[JDBC] To many parameters ";
	public static final String msgInvParm = "[JDBC] There is no one cursor in OUT/INOUT parameters";
	public static final String msgNonSelectQuery = "[JDBC] This method for SELECT queries";
	public static final String msgNoSuchColumn = "[JDBC] No such column";

}
