/*
 * Sets CvtStream to ASCII conversion with multiplier 2, so raw reads fill half the buffer.
 */
package jdbc.LinJdbc;

import java.io.InputStream;
import java.sql.SQLException;

public class AsciiStream extends CvtStream{
    public AsciiStream(DBResult dbres,int column,InputStream in)
	throws SQLException{
	super(dbres,column,in);
	convertType = DBClient.CVT_ASCII;
	convertMultiplier = 2;
    }
}
