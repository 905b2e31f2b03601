import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/**
 * Connects to a Linter server (the stand-in of stubs/ will do), creates a table,
 * inserts a few rows with a prepared statement, queries them and prints them.
 * Arguments: host and port, localhost 1070 by default.
 */
public class LinterExample {
  public static void main(String[] args) throws Exception {
    String host = args.length > 0 ? args[0] : "localhost";
    String port = args.length > 1 ? args[1] : "1070";
    Class.forName("jdbc.LinJdbc.LinterDriver");
    Properties props = new Properties();
    props.setProperty("user", "SYSTEM");
    props.setProperty("password", "MANAGER8");
    try (Connection con = DriverManager.getConnection("jdbc:Linter:" + host + ":" + port + ":local", props)) {
      Statement st = con.createStatement();
      st.executeUpdate("create table cities (name varchar(30), people int)");
      PreparedStatement insert = con.prepareStatement("insert into cities values (?, ?)");
      String[] names = {"Voronezh", "Kursk", "Lipetsk"};
      int[] people = {1050000, 440000, 500000};
      for (int i = 0; i < names.length; i++) {
        insert.setString(1, names[i]);
        insert.setInt(2, people[i]);
        insert.executeUpdate();
      }
      ResultSet rs = st.executeQuery("select name, people from cities order by people desc");
      while (rs.next())
        System.out.println(rs.getString("name") + "\t" + rs.getInt("people"));
      st.executeUpdate("drop table cities");
    }
  }
}
