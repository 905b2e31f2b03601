/*
 * Builds a CvtStream over a result column and then sets its conversion type to CVT_BOTH and its
 * multiplier to 4.
 */
package jdbc.LinJdbc;

import java.io.InputStream;
import java.sql.SQLException;

public class UnicodeStream extends CvtStream
{
	public UnicodeStream(DBResult dbres, int index, InputStream is) throws SQLException
	{
		super(dbres,index,is);
		convertType = DBClient.CVT_BOTH;
		convertMultiplier = 4;
	}
}
