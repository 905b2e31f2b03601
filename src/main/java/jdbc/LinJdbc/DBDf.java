/*
 * Gathers the numeric constants that the Linter JDBC classes share, all as static final fields of
 * one final class. They cover request opcodes, API return codes, driver and Linter error numbers,
 * parameter type tags, fetch directions, and cursor, connection and statement option numbers. They
 * also cover field flags, statement type codes, connection mode bits and name widths. DBParameter,
 * for example, switches on the type tags to choose how a value is converted, sized and written.
 * Several tags share one value, so a switch can name only one of each group.
 */
package jdbc.LinJdbc;

public final class DBDf {
  // Linter jdbc api codes
  public static final String base_cp = "Cp866";
  public static final int defaultPort = 1070;

  /**
   * Request opcodes sent as shorts, each naming one server operation, with the operation named in
   * the trailing comment. The codes are not contiguous: 0x02, 0x07, 0x0B–0x1E, 0x31, 0x32 and 0x34
   * do not appear. A new opcode must therefore be checked against the whole list, not just the
   * last entry.
   */
  public static final short oOpenConn        = 0x00;  //		OpenConn,
  public static final short oOpenCurs        = 0x01;  //		OpenCurs,
  public static final short oCloseCon        = 0x03;  //		CloseConn,
  public static final short oGetConOpt       = 0x04;  //		GetConnectOption,
  public static final short oGetDBDesc       = 0x05;  //		GetDBDesc,
  public static final short oGetObjDesc      = 0x06;  //		GetObjectDesc,
  public static final short oSetConOpt       = 0x08;  //		SetConnectOption,
  public static final short oCommitCon       = 0x09;  //		CommitConn,
  public static final short oRollbackCon     = 0x0A;  //		RollbackConn,
  public static final short oCloseCur        = 0x1F;  //		CloseCurs,
  public static final short oGetCurOpt       = 0x20;  //		GetCursorOption,
  public static final short oSetCurOpt       = 0x21;  //		SetCursorOption,
  public static final short oExecDirect      = 0x22;  //		ExecDirect,
  public static final short oGetAnsDesc      = 0x23;  //		GetAnswerDesc,
  public static final short oCommitCur       = 0x24;  //		CommitCurs,
  public static final short oRollbackCur     = 0x25;  //		RollbackCurs,
  public static final short oLockRow         = 0x26;  //		LockRow,
  public static final short oUnLockRow       = 0x27;  //		UnLock,
  public static final short oFetch           = 0x28;  //		Fetch,
  public static final short oNext            = 0x29;  //		Next,
  public static final short oAppendBlob      = 0x2A;  //		AppendBlob,
  public static final short oClearBlob       = 0x2B;  //		ClearBlob,
  public static final short oGetBlob         = 0x2C;  //		GetBlob,
  public static final short oSetBlobType     = 0x2D;  //		SetBlobType,
  public static final short oGetBlobDesc     = 0x2E;  //		GetBlobDesc,
  public static final short oGetCurName      = 0x2F;  //		GetCursorName,
  /**
   * From here most entries carry no trailing name. The codes 0x35 through 0x40 run without gaps.
   */
  public static final short oExecute2        = 0x30;
  public static final short oGetStmtOpt      = 0x33;  //		GetStatementOption
  public static final short oCreate          = 0x35;  //      		Create,
  public static final short oFree            = 0x36;  //      		FreeStatement,
  public static final short oExecute         = 0x37;  //      		Execute,
  public static final short oCreateFromFile  = 0x38;
  public static final short oExecDirect2     = 0x39;
  public static final short oCreate2         = 0x3A;
  public static final short oFetch2          = 0x3B;
  public static final short oAddBlob         = 0x3C;
  public static final short oPurgeBlob       = 0x3D;

  public static final short oFetchBlob		  = 0x3E;
  public static final short oGetBlobInfo		  	    = 0x3F;
  public static final short oExecutePreparedBatch	  = 0x40;


  // Linter jdbc server xl api codes
  public static final short oGetDBDescription	    = 0x03E8;     //;             =1000
  public static final short oGetTableDescription	= 0x03E9;     // ;            =1001
  public static final short oGetLevelsDescription  = 0x03EA; // ;                =1002
  public static final short oGetUserDescription    = 0x03EB; //                  =1003
  public static final short oBatchExecute          = 0x03EC; //                  =1004
  public static final short oGetTriggerInfo        = 0x03ED;// ;                 =1005
  public static final short oGetProcDescription    = 0x03EE;// ;                                        =1006
  public static final short oGetGroupDescription   = 0x03EF;// ;                                        =1007
  public static final short oGetAuditBaseInfo      = 0x03F0;// ;;                                       =1008
  public static final short oGetAuditUserTableSetup= 0x03F1;// ;                                        =1009
  public static final short oGetAuditUserSetup     = 0x03F2;// ;                                        =1010
  public static final short oGetAuditTableSetup    = 0x03F3;// ;                                        =1011
  public static final short oGetLinterInfo         = 0x03F4;// ;                                        =1012
  public static final short oGetNativeSQL          = 0x03F5; //                                         =1013
  public static final short oExecDirect3           = 0x03F6; //                                         =1014
  public static final short oCreateStmt3           = 0x03F7;//                                          =1015
  public static final short oGetAnsDesc2           = 0x03F8;//                                         =1016


  // Linter jdbc api return codes
  public static final int LINAPI_SUCCESS           = 0;
  /**
   * These hex literals are int values in two's complement, so 0xFFFFFFFF is -1 and 0xFFFFFFFE is
   * -2. A returned int compared with them behaves exactly like a comparison with -1 and -2.
   */
  public static final int LINAPI_ERROR             =0xFFFFFFFF;  //       -1
  public static final int LINAPI_INV_ID            =0xFFFFFFFE;  //       -2
  public static final int LINAPI_NO_MEM            = 3;
  // Linter jdbc errors
  public static final int JDBC_ERROR               = 4;
  public static final int ESC_PROCESSING_ERROR     = 5;

  // Linter jdbc exceptions
  public static final int JDBC_Unknown_Except      =16000;
  /**
   * Exception kinds use their own range starting at 16000, apart from the 14000 range of Linter
   * error numbers below.
   */
  public static final int JDBC_SQL_Except          =16001;
  public static final int JDBC_IO_Except           =16002;
  public static final int JDBC_NumbFormat_Except   =16003;

 	// Linter error codes used by JDBC
  public static final int eLinterError             =14000;
  public static final int eNoMemory                =14001;
  public static final int eIllegalBufferLength     =14002;
  public static final int eNullPointer             =14003;
  public static final int eIllegalSequence         =14004;
  public static final int eSmallBuffer             =14005;
  public static final int eIllegalDirection        =14006;
  public static final int eFunctionNotAvailable    =14007;
  public static final int eIllegalParameterNumber  =14009;
  public static final int eIllegalParam            =14010;
  public static final int eInvalidBlobOperation    =14011;
  public static final int eExistActiveChannel      =14012;
  public static final int eMaxIDNumberExceeded     =14013;
  public static final int eInvalidContext          =14014;  // eInvalid Context
  public static final int eErrorInternalDiagnostic =14015;  // eErrorInternalDiagnostic;

  public static final int eConnectNotFound         =14100;
  public static final int eTooLongUserName         =14101;
  public static final int eTooLongPassWord         =14102;
  public static final int eTooLongServerName       =14103;
  public static final int eIllegalConnectOption    =14104;
  public static final int eConnectIsBusy           =14105;

  public static final int eCursorNotFound          =14200;
  public static final int eIllegalCursorOption     =14201;
  public static final int eCursorIsBusy            =14202;

  public static final int eStatementNotFound       =14300;
  public static final int eIllegalStatementOption  =14301;
  public static final int eInvalidConnectID        =14302;
  public static final int eStatementIsBusy         =14303;

  public static final int eQueryTooLong            =14400;
  public static final int eQueryNotSelect          =14401;
  public static final int eNoAnswer                =14402;
  public static final int eNoBlobColumn            =14403;

  public static final int eIllegalObjectType       =14500;
  public static final int eObjectNotView           =14501;

// Jdbc parameters Opcodes
  public static final byte tChar                   =  1;  /* linNCHAR */
  public static final byte tInteger                =  2;  /* linNINT */
  public static final byte tInt                    =  2;  /* linNINT */
  public static final byte tReal                   =  3;  /* linNFLOAT */
  public static final byte tDate                   =  4;  /* linNDATE */
  public static final byte tTimeStamp              =  4;  /* linNDATE */
  public static final byte tDecimal                =  5;  /* linNDEC */
  public static final byte tDec                    =  5;  /* linNDEC */
  public static final byte tNumeric                =  5;  /* linNDEC */
  public static final byte tBlob                   =  7;  /* linNBLOB */
  public static final byte tByte                   =  6;  /* linNBYTE */
  public static final byte tSmallInt               =  8;  /* linNSMINT */
  public static final byte tDouble                 =  9;  /* linNDOUBLE */
  public static final byte tBigInt                 = 10;  /* linNBIGINT */
  public static final byte tVarChar                = 11;  /* linNVARCHAR */
  public static final byte tVarByte                = 12;  /* linNVARBYTE */
  public static final byte tBoolean                = 13;  /* linNBOOL */
  public static final byte tString                 = 15;  /* linNSTRING */
  public static final byte tNChar                  = 16;  /* linNNCHAR */
  public static final byte tNVarChar        = 17;  /* linNNVARCHAR */
  public static final byte tExtFile                = 18;  /* linNEXTFILE */

  /**
   * Fetch directions as shorts running 1 to 7 without gaps; none of them is 0.
   */
  public static final short toNext                 = 1;
  public static final short toPrevious             = 2;
  public static final short toFirst                = 3;
  public static final short toLast                 = 4;
  public static final short toAbsNumber            = 5;
  public static final short toRelNumber            = 6;
  public static final short toFromEnd              = 7;


// linter Cursor options
  public static final int cDBDesc                  = 101;
  public static final int cNodeName                = 102;
  public static final int cSelectRowCount          = 200;
  public static final int cRowCount                = 201;
  public static final int cColumnCount             = 202;
  public static final int cStmtType                = 203;
  public static final int cCurrentRow              = 204;
  public static final int cCurrentRowID            = 205;
  public static final int cExecStmt                = 206;
  public static final int cExecRow                 = 207;
  public static final int cAnswerDesc              = 208;
  public static final int cStmtNumber              = 209;
  public static final int cParamNumber             = 210;
  public static final int cConnectID               = 211;
  public static final int cAnswerSize              = 212;
  public static final int cCursorName              = 213;
  public static final int cIsAutoInc               = 215;

// linter Connect options
  public static final int cTransMode               = 300;
  public static final int cPriority                = 301;
  public static final int cLinCode                 = 302;
  public static final int cSysCode                 = 303;
  public static final int cStrNumber               = 304;
  public static final int cPosNumber               = 305;

// Linter Statement options
  public static final int sParamCount              = 401;
  public static final int sAnswerDesc              = 402;
  public static final int sColumnCount             = 403;
  public static final int sParamDesc               = 404;
  public static final int sConnectID               = 405;
  public static final int sStmtType                = 408;

// Linter object options
  public static final int oView                    = 0x1F5;

// Linter field flags
  public static final int fNULL                    = 0x02;
  public static final int fCursor                  = 0x04;
  public static final int fName                    = 0x08;

// Linter statement types
  public static final short sySelect                = 12;
  public static final short syInsert                = 13;
  public static final short syUpdate                = 14;
  public static final short syDelete                = 15;
  public static final short syCreate                = 16;
  public static final short syAlter                 = 17;
  public static final short syDrop                  = 18;
  public static final short syGrant                 = 19;
  public static final short syRevoke                = 20;
  public static final short sySet                   = 21;
  public static final short syCommit                = 22;
  public static final short syRollBack              = 23;
  public static final short syPress                 = 24;
  public static final short syRebuild               = 25;
  public static final short syWait                  = 26;
  public static final short syClear                 = 27;
  public static final short syLock                  = 28;
  public static final short syUnlock                = 29;
  public static final short syExecute               = 30;
  public static final short syStartAppend           = 31;
  public static final short syEndAppend             = 32;
  public static final short syTestTable             = 33;

// linter connect mode
  public static final int mAutocommit             = 0x0000;
  public static final int mOptimistic             = 0x0100;
  public static final int mExclusive              = 0x0400;
  public static final int mAnsi                   = 0x4000;
  public static final int mKoi8                   = 0x8000;
  public static final int mCp866                  = 0xC000;


  // Linter names lengths
  public static final int linNameLen              = 66;
  public static final int linDBNameLen            = 18;
  public static final int ODBC_VER                = 30;

  // Procedures' parameters folws types
  public static final short pInput         = 0;
  public static final short pInputOutput   = 256;
  public static final short pOutput        = 512;


  // Extended file max length
  public static final int tExtFile_Length  = 512;

  /**
   * This is a compile-time constant, so classes such as DBParameter that copy it get its value
   * inlined when they are compiled. Changing it takes effect only after those classes are
   * recompiled too.
   */
  public static final boolean debug = false;
}
