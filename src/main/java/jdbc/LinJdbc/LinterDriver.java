/*
 * Registers itself with DriverManager and turns jdbc:Linter URLs plus the user, password, mode and
 * encoding properties into LinterConnection objects. parseUrl fills the host, port and node fields
 * that connect then passes on. Those fields are shared by all calls on the one instance, so
 * connect and acceptsURL are synchronized.
 */
package jdbc.LinJdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class LinterDriver
	implements Driver
{

	private static final boolean debug = false;
	static final String InvTrMode = "[JDBC] Unsupported transaction isolation level";
	private static LinterDriver _drv = null;
	private static boolean registered;
	private String name;
	private String pass;
	private int mode;
	private String host;
	private String node;
	private String _port;
	private int port;

	/**
	 * Creates one instance when the class loads, which registers it. The registered flag makes any
	 * later instance skip DriverManager registration, and a failure here is only printed.
	 */
	static 
	{
		try
		{
			_drv = new LinterDriver();
		}
		catch(SQLException e)
		{
			System.out.println("ignored= " + e);
		}
	}

	public LinterDriver()
		throws SQLException
	{
		name = "";
		pass = "";
		mode = 0;
		host = "";
		node = "";
		_port = "";
		port = DBDf.defaultPort;
		if(!registered)
			DriverManager.registerDriver(this);
		registered = true;
	}

	public synchronized Connection connect(String url, Properties info)
		throws SQLException
	{
		name = info.getProperty("user", "");
		pass = info.getProperty("password", "");
		if(info.getProperty("mode") != null)
		{
			String _mode = info.getProperty("mode");
			try
			{
				// Mode 0, 1 and 2 select autocommit, exclusive and optimistic. Any other number
				// throws HY024, which the NumberFormatException handler does not catch, and
				// non-numeric text throws 01S00.
				int im = Integer.parseInt(_mode);
				if(im == 0)
					mode = DBDf.mAutocommit;
				else
				if(im == 1)
					mode = DBDf.mExclusive;
				else
				if(im == 2)
					mode = DBDf.mOptimistic;
				else
					throw new SQLException(LinterException.msgInvTrMode, "HY024");
			}
			catch(NumberFormatException e)
			{
				throw new SQLException(LinterException.msgInvTrMode, "01S00");
			}
		} else
		{
			mode = DBDf.mAutocommit;
		}
		// Returning null for a URL this driver does not accept tells DriverManager to try the next
		// driver.
		if(!parseUrl(url))
			return null;
		String encoding = info.getProperty("encoding");
		if(encoding == null)
			encoding = "default";
		return new LinterConnection(url, name, pass, host, port, node, mode, encoding);
	}

	/**
	 * Splits the URL on ':' into at most five parts: jdbc and Linter (both matched ignoring case),
	 * then host, port and node, which default to localhost, DBDf.defaultPort and "local".
	 * StringTokenizer drops empty tokens, so "jdbc:Linter::1070" gives host "1070" and the default
	 * port. A non-numeric port, or more than five parts, rejects the URL.
	 */
	private boolean parseUrl(String url)
	{
		int i = 0;
		StringTokenizer tokens = new StringTokenizer(url, ":");
		String drv_info[] = new String[5];
		if(tokens.countTokens() > drv_info.length)
			return false;
		for(; tokens.hasMoreTokens(); i++)
			drv_info[i] = tokens.nextToken();

		if(drv_info[0] == null || !drv_info[0].equalsIgnoreCase("jdbc"))
			return false;
		if(drv_info[1] == null || !drv_info[1].equalsIgnoreCase("Linter"))
			return false;
		host = drv_info[2] == null ? "localhost" : drv_info[2];
		_port = drv_info[3];
		try
		{
			port = _port == null ? DBDf.defaultPort : Integer.parseInt(_port);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		node = drv_info[4] == null ? "local" : drv_info[4];
		return true;
	}

	public synchronized boolean acceptsURL(String url)
		throws SQLException
	{
		System.out.println("acceptsURL" + url);
		return parseUrl(url);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
		throws SQLException
	{
		// Always lists only user and password, whatever url and info hold.
		DriverPropertyInfo dpi[] = new DriverPropertyInfo[2];
		dpi[0] = new DriverPropertyInfo("user", "");
		dpi[1] = new DriverPropertyInfo("password", "");
		return dpi;
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 2;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	private void showProps(Properties p)
	{
		String key = null;
		String val = null;
		for(Enumeration e = p.propertyNames(); e.hasMoreElements();)
			try
			{
				key = (String)e.nextElement();
				val = (String)p.get(key);
				System.out.println("Property " + key + " = \"" + val + "\"");
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
				System.out.println("Can not get property named \"" + key + "\"");
			}

		System.out.flush();
	}

	public Logger getParentLogger()
		throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException(LinterException.msgNotSupported + "getParentLogger", "HYC00");
	}

}
