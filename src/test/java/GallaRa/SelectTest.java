/*
 * Starts the local API server that the test classes here share and gives them helpers: connect
 * builds a JDBC URL pointing at it, column runs a query and gathers one column, and sent searches
 * the server's request log. Its own tests cover reading each table, paging by offset, which WHERE
 * conditions become API requests, result-set metadata and types, child tables read through a
 * contact, database metadata and system tables, and error messages. Tests that check requests
 * clear the log first, since it builds up across queries.
 */
package GallaRa;

import static org.junit.jupiter.api.Assertions.*;

import acstub.ActiveCampaignApiStub;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SelectTest {
    /**
     * Set by start and also read by QueryFeaturesTest and WriteTest; it exposes the server's rows
     * and the log of requests it received.
     */
    static ActiveCampaignApiStub api;

    @BeforeAll
    static void start() throws Exception {
        // The key passed here matches the APIKey that connect sends; errorsAreClear shows another
        // key is refused with 401.
        api = ActiveCampaignApiStub.start(0, "test");
    }

    @AfterAll
    static void stop() {
        api.stop();
    }

    static Connection connect(String extra) throws SQLException {
        // The port is read back from the running server; extra is appended as is, so when not
        // empty it must begin with a semicolon.
        return DriverManager.getConnection("jdbc:activecampaign:URL=https://localhost:" + api.getPort() + ";APIKey=test;SSLServerCert=*" + extra);
    }

    /**
     * Runs sql on a new statement and returns the named column of every row as a string, nulls
     * kept, closing the result set when done.
     */
    static List<String> column(Connection c, String sql, String column) throws SQLException {
        List<String> values = new ArrayList<String>();
        try (ResultSet rs = c.createStatement().executeQuery(sql)) {
            while (rs.next()) values.add(rs.getString(column));
        }
        return values;
    }

    static boolean sent(String request) {
        // Prefix match: a logged request passes if it starts with the given method and path,
        // whatever query string follows.
        return api.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    @Test
    void everyTableAndViewReturnsRows() throws Exception {
        try (Connection c = connect("")) {
            // Twenty-two names, views included, since metadataAndSystemTables shows Tags is
            // reported as a view.
            String[] tables = {"AccountContacts", "AccountCustomFieldData", "Accounts", "Addresses", "Automations", "Campaigns", "ContactAutomations",
                    "ContactCustomFieldData", "ContactLists", "Contacts", "ContactTags", "DealActivities", "DealCustomFieldData", "DealGroups", "Deals",
                    "DealStages", "Lists", "Scores", "Tags", "Tasks", "TrackingLogs", "Users"};
            // Each must return at least one row; the table name is the failure message.
            for (String table : tables) assertTrue(c.createStatement().executeQuery("SELECT * FROM " + table).next(), table);
            assertTrue(column(c, "SELECT * FROM Contacts", "Email").contains("alice@example.com"));
            assertTrue(column(c, "SELECT * FROM Contacts", "FirstName").contains("Bob"));
            assertTrue(column(c, "SELECT * FROM Deals", "Title").contains("Website redesign"));
            // Counts deal rows whatever their values: three.
            assertEquals(3, column(c, "SELECT * FROM Deals", "Value").size());
            assertTrue(column(c, "SELECT * FROM Tags", "Tag").contains("vip"));
            assertTrue(column(c, "SELECT * FROM Tasks", "Title").contains("Call Alice"));
        }
    }

    @Test
    void contactsArePagedOnce() throws Exception {
        try (Connection c = connect(";PageSize=2")) {
            api.requests().clear();
            // PageSize=2 over six contacts means requests at offsets 0, 2 and 4.
            List<String> ids = column(c, "SELECT * FROM Contacts", "Id");
            assertEquals(List.of("1", "2", "3", "4", "5", "6"), ids);
            // Either order of the two query parameters is accepted; the request for offset 4 shows
            // the third page was read.
            assertTrue(sent("GET /api/3/contacts?limit=2&offset=4") || sent("GET /api/3/contacts?offset=4&limit=2"), api.requests().toString());
        }
    }

    @Test
    void conditionsGoToTheApiOrAreEvaluatedInTheDriver() throws Exception {
        try (Connection c = connect("")) {
            api.requests().clear();
            // An equality on Id becomes a direct GET of that one contact.
            assertEquals(List.of("3"), column(c, "SELECT * FROM Contacts WHERE Id = '3'", "Id"));
            assertTrue(sent("GET /api/3/contacts/3"));
            assertEquals(List.of("1", "3"), column(c, "SELECT * FROM Contacts WHERE Id IN ('1', '3')", "Id"));
            // An IN list on Id is sent as ids[] parameters.
            assertTrue(api.requests().stream().anyMatch(r -> r.contains("ids[]=1")));
            assertEquals(List.of("2"), column(c, "SELECT * FROM Contacts WHERE Email = 'bob@example.com'", "Id"));
            assertTrue(api.requests().stream().anyMatch(r -> r.contains("email=bob@example.com")));
            // Cdate > is sent as a created_after filter.
            assertEquals(List.of("4", "5", "6"), column(c, "SELECT * FROM Contacts WHERE Cdate > '2024-01-01'", "Id"));
            assertTrue(api.requests().stream().anyMatch(r -> r.contains("filters[created_after]=")));
            // No request is checked for FirstName; only the result is pinned.
            assertEquals(List.of("3"), column(c, "SELECT * FROM Contacts WHERE FirstName = 'Carol'", "Id"));
            // Mixes the Cdate filter with a negated OR: of contacts 4, 5 and 6, Dave and Erin drop
            // out, leaving 6.
            assertEquals(List.of("6"), column(c, "SELECT * FROM Contacts WHERE Cdate > '2024-01-01' AND NOT (FirstName = 'Dave' OR FirstName = 'Erin')", "Id"));
            // An OR across an Id and a FirstName condition must still return both 1 and 5.
            assertEquals(List.of("1", "5"), column(c, "SELECT * FROM Contacts WHERE Id = '1' OR FirstName = 'Erin'", "Id"));
        }
    }

    @Test
    void selectedColumnsAndTheirTypes() throws Exception {
        try (Connection c = connect("")) {
            ResultSet rs = c.createStatement().executeQuery("SELECT FirstName, Email AS Mail, Cdate FROM Contacts WHERE Id = '1'");
            ResultSetMetaData md = rs.getMetaData();
            // Only the three selected columns appear, in select order.
            assertEquals(3, md.getColumnCount());
            assertEquals("FirstName", md.getColumnName(1));
            // getColumnLabel gives the alias Mail, and getObject then finds the column by that
            // label.
            assertEquals("Mail", md.getColumnLabel(2));
            assertEquals(Types.VARCHAR, md.getColumnType(1));
            // Cdate is typed TIMESTAMP, while text columns are VARCHAR.
            assertEquals(Types.TIMESTAMP, md.getColumnType(3));
            assertTrue(rs.next());
            assertEquals("Alice", rs.getString(1));
            assertEquals("alice@example.com", rs.getObject("Mail"));
            // Timestamp.valueOf reads this text in the JVM's default time zone, so the check is
            // against that local time.
            assertEquals(Timestamp.valueOf("2023-11-02 09:00:00"), rs.getTimestamp("Cdate"));
            assertFalse(rs.next());
            rs = c.createStatement().executeQuery("SELECT Value FROM Deals WHERE Id = '1'");
            assertTrue(rs.next());
            // Value reads as an int: 500000 for deal 1.
            assertEquals(500000, rs.getInt(1));
        }
    }

    @Test
    void contactChildTableReadsThroughTheContact() throws Exception {
        try (Connection c = connect("")) {
            api.requests().clear();
            // Contact 1 has two tags.
            assertEquals(2, column(c, "SELECT * FROM ContactTags WHERE ContactId = '1'", "Id").size());
            // Filtering a child table by ContactId reads the tags under that contact's own path.
            assertTrue(sent("GET /api/3/contacts/1/contactTags"));
        }
    }

    @Test
    void metadataAndSystemTables() throws Exception {
        try (Connection c = connect("")) {
            DatabaseMetaData md = c.getMetaData();
            List<String> tables = new ArrayList<String>();
            ResultSet rs = md.getTables(null, null, "%", null);
            while (rs.next()) tables.add(rs.getString("TABLE_NAME") + ":" + rs.getString("TABLE_TYPE"));
            // Each entry is NAME:TYPE, so Contacts must be a TABLE and Tags a VIEW.
            assertTrue(tables.contains("Contacts:TABLE") && tables.contains("Tags:VIEW"), tables.toString());
            List<String> columns = new ArrayList<String>();
            rs = md.getColumns(null, null, "Contacts", null);
            while (rs.next()) columns.add(rs.getString("COLUMN_NAME"));
            // Without any IncludeCustomFields property, Contacts still lists CF_Color.
            assertTrue(columns.contains("Email") && columns.contains("CF_Color"), columns.toString());
            rs = md.getPrimaryKeys(null, null, "Contacts");
            assertTrue(rs.next());
            // Only the first key row is checked, and its column must be Id.
            assertEquals("Id", rs.getString("COLUMN_NAME"));
            // sys_tables and sys_tablecolumns are queried like tables; the WHERE on TableName
            // narrows the columns to those of Deals.
            assertTrue(column(c, "SELECT * FROM sys_tables", "TableName").contains("Deals"));
            assertTrue(column(c, "SELECT * FROM sys_tablecolumns WHERE TableName = 'Deals'", "ColumnName").contains("Title"));
            // Sys_Connect only has to execute; its result is closed unread.
            c.createStatement().executeQuery("SELECT * FROM Sys_Connect").close();
        }
    }

    @Test
    void errorsAreClear() throws Exception {
        // The key is left off so each case appends its own.
        String url = "jdbc:activecampaign:URL=https://localhost:" + api.getPort() + ";SSLServerCert=*;APIKey=";
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url + "wrong").createStatement().executeQuery("SELECT * FROM Tags"));
        // A wrong key gives a message with the HTTP status 401 and the Api-Token header name.
        assertTrue(e.getMessage().contains("401") && e.getMessage().contains("Api-Token"), e.getMessage());
        e = assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:activecampaign:URL=http://localhost:1;APIKey=test").createStatement().executeQuery("SELECT * FROM Tags"));
        assertTrue(e.getMessage().contains("https://"), e.getMessage());
        e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url + "test").createStatement().executeQuery("SELECT * FROM Nowhere"));
        // An unknown table is named in the error.
        assertTrue(e.getMessage().contains("Nowhere"), e.getMessage());
    }
}
