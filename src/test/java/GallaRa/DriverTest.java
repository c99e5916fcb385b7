/*
 * Checks how DriverManager reaches the driver and how connection settings are parsed. The cases
 * cover which URL prefixes are accepted, a system property that limits them to the prefixed form,
 * and refusal of unknown property names unless validation is turned off. They also cover merging
 * of URL values with a Properties object. getPropertyInfo is checked for the count, order and
 * values of its definitions. The pooled data source is checked for handing out a reusable handle.
 * The helper config unwraps a connection to read the ConnectionConfig the driver built.
 */
package GallaRa;

import static org.junit.jupiter.api.Assertions.*;

import cdata.jdbc.activecampaign.ActiveCampaignConnectionPoolDataSource;
import cdata.jdbc.activecampaign.IDriverSQLException;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import org.junit.jupiter.api.Test;

class DriverTest {
    static final String URL = "jdbc:activecampaign:URL=https://localhost:1;APIKey=k";

    static ConnectionConfig config(Connection c) throws SQLException {
        return c.unwrap(ConnectionSession.class).getConfig();
    }

    @Test
    void urlFormsAreAcceptedOrRefused() throws Exception {
        try (Connection c = DriverManager.getConnection(URL)) {
            assertEquals("https://localhost:1", config(c).getProperty("URL"));
            assertEquals("ActiveCampaign", c.getMetaData().getDatabaseProductName());
        }
        try (Connection c = DriverManager.getConnection("jdbc:cdata:activecampaign:URL=https://localhost:1;APIKey=k")) {
            assertEquals("k", config(c).getProperty("APIKey"));
        }
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:other:x"));
        assertTrue(e.getMessage().contains("No suitable driver"));
        // While this system property is true, the short URL is refused and only the prefixed form
        // connects; finally clears it so later tests see the default.
        System.setProperty("cdata.jdbc.useCDataPrefixOnly", "true");
        try {
            assertThrows(SQLException.class, () -> DriverManager.getConnection(URL));
            assertNotNull(DriverManager.getConnection("jdbc:cdata:activecampaign:APIKey=k"));
        } finally {
            System.clearProperty("cdata.jdbc.useCDataPrefixOnly");
        }
    }

    @Test
    void propertyNamesAreCheckedAndMerged() throws Exception {
        // An unknown name fails with the driver's own IDriverSQLException, whether it comes in the
        // URL or in Properties.
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(URL + ";Colour=red"));
        assertInstanceOf(IDriverSQLException.class, e);
        Properties p = new Properties();
        p.setProperty("Colour", "red");
        assertInstanceOf(IDriverSQLException.class, assertThrows(SQLException.class, () -> DriverManager.getConnection(URL, p)));
        // The novalidation segment lets the same unknown name through; the config segment sets
        // DriverConfigOnly to "true".
        assertNotNull(DriverManager.getConnection("jdbc:activecampaign:novalidation:APIKey=k;Colour=red"));
        assertEquals("true", config(DriverManager.getConnection("jdbc:cdata:activecampaign:config:APIKey=k")).getProperty("DriverConfigOnly"));

        Properties props = new Properties();
        // Names are matched loosely: "API Key" and "page_size" are read as ApiKey and PageSize.
        props.setProperty("API Key", "fromProps");
        props.setProperty("page_size", "7");
        props.setProperty("RTK", "");
        ActiveCampaignDriver.runtimeKey = "fallback";
        try {
            ConnectionConfig c = config(DriverManager.getConnection("jdbc:activecampaign:APIKey='from;url'", props));
            // The URL's value wins over "API Key" from Properties, and single quotes let the value
            // contain a semicolon.
            assertEquals("from;url", c.getProperty("ApiKey"));
            assertEquals("7", c.getProperty("PageSize"));
            // An empty RTK counts as unset, so the static runtimeKey supplies it; finally resets
            // the static so other tests are unaffected.
            assertEquals("fallback", c.getProperty("rtk"));
            // PaginationMode was given nowhere, so its default shows.
            assertEquals("LimitOffset", c.getProperty("PaginationMode"));
        } finally {
            ActiveCampaignDriver.runtimeKey = null;
        }
    }

    @Test
    void propertyInfoListsTheDefinitions() throws Exception {
        Driver d = DriverManager.getDriver(URL);
        DriverPropertyInfo[] info = d.getPropertyInfo("JDBC:ActiveCampaign:APIKey=abc", new Properties());
        // 50 definitions in a fixed order: APIKey at 0 (required), PaginationMode at 39 with two
        // choices, UserDefinedViews last at 49; the upper-case prefix shows the URL is matched
        // without regard to case.
        assertEquals(50, info.length);
        assertEquals("APIKey", info[0].name);
        assertEquals("abc", info[0].value);
        assertTrue(info[0].required);
        assertEquals("UserDefinedViews", info[49].name);
        DriverPropertyInfo mode = info[39];
        assertEquals("PaginationMode", mode.name);
        assertEquals("LimitOffset", mode.value);
        assertArrayEquals(new String[]{"LimitOffset", "LimitID"}, mode.choices);
        assertFalse(mode.description.isEmpty());
    }

    @Test
    void propertyInfoShowsConfigNovalidationAndInfoValues() throws Exception {
        Driver d = DriverManager.getDriver(URL);
        DriverPropertyInfo[] info = d.getPropertyInfo("jdbc:cdata:activecampaign:config:APIKey=k2;PageSize=6", new Properties());
        assertEquals("k2", info[0].value);
        // Values from the config form are filled in too; index 38 holds PageSize.
        assertEquals("6", info[38].value);
        // A null Properties is accepted.
        assertEquals("k3", d.getPropertyInfo("jdbc:activecampaign:novalidation:APIKey=k3;PageSize=7", null)[0].value);
        Properties p = new Properties();
        p.setProperty("URL", "https://x");
        p.setProperty("API Key", "k4");
        // With nothing after the prefix, Properties supply APIKey (index 0, via "API Key") and URL
        // (index 1).
        info = d.getPropertyInfo("jdbc:activecampaign:", p);
        assertEquals("k4", info[0].value);
        assertEquals("https://x", info[1].value);
        // When both give an APIKey, the URL's value is shown.
        assertEquals("k5", d.getPropertyInfo("jdbc:activecampaign:APIKey=k5", p)[0].value);
    }

    @Test
    void pooledConnectionHandsOutHandles() throws Exception {
        ActiveCampaignConnectionPoolDataSource ds = new ActiveCampaignConnectionPoolDataSource();
        ds.setURL(URL);
        PooledConnection pooled = ds.getPooledConnection();
        List<ConnectionEvent> closed = new ArrayList<ConnectionEvent>();
        pooled.addConnectionEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent event) { closed.add(event); }
            public void connectionErrorOccurred(ConnectionEvent event) { }
        });
        Connection handle = pooled.getConnection();
        assertInstanceOf(PooledConnectionHandle.class, handle);
        // The handle wraps the physical ConnectionSession, which unwrap reaches.
        Connection physical = handle.unwrap(ConnectionSession.class);
        // Closing the handle fires connectionClosed once but keeps the physical connection open,
        // and the next getConnection returns the same handle object.
        handle.close();
        assertEquals(1, closed.size());
        assertFalse(physical.isClosed());
        assertSame(handle, pooled.getConnection());
        // Only closing the PooledConnection closes the physical connection.
        pooled.close();
        assertTrue(physical.isClosed());
    }
}
