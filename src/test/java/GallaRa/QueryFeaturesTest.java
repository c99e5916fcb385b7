/*
 * Checks driver features beyond plain selects against the local API server that SelectTest starts:
 * custom-field columns under each IncludeCustomFields setting, paging by id, list views, Udate
 * filters on child tables, the ASCII and MEDIAN functions, and prepared parameters across pages.
 * Each test opens its own connection through SelectTest.connect with extra properties, runs SQL,
 * and compares whole columns in row order through SelectTest.column or read. The server's request
 * log and rows are shared, so a check on requests clears the log just before the query it
 * inspects, and a test that edits a row puts it back.
 */
package GallaRa;

import static GallaRa.SelectTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The connection helpers and the stand-in are SelectTest's. */
class QueryFeaturesTest {
    @BeforeAll
    static void start() throws Exception {
        // Delegates to SelectTest.start so this class uses the shared static api field that
        // connect and sent read.
        SelectTest.start();
    }

    @AfterAll
    static void stop() {
        SelectTest.stop();
    }

    /**
     * Collects one column from each remaining row, in order; unlike SelectTest.column it takes a
     * ResultSet already obtained, such as a metadata or prepared-statement result, and leaves it
     * open.
     */
    static List<String> read(ResultSet rs, String column) throws SQLException {
        List<String> values = new ArrayList<String>();
        while (rs.next()) values.add(rs.getString(column));
        return values;
    }

    @Test
    void customFieldValues() throws Exception {
        try (Connection c = connect(";IncludeCustomFields=ReadWrite")) {
            // Row order is fixed: six contacts, three deals and three accounts, with null wherever
            // a record has no value for the field.
            assertEquals(Arrays.asList("Blue", "Green", null, null, null, null), column(c, "SELECT * FROM Contacts", "CF_Color"));
            assertEquals(Arrays.asList("Web", "Referral", null), column(c, "SELECT * FROM Deals", "CF_Source"));
            assertEquals(Arrays.asList("Software", "Retail", null), column(c, "SELECT * FROM Accounts", "CF_Industry"));
            // Clears the log so the next check sees only the requests of the single-row query.
            api.requests().clear();
            assertEquals(List.of("Blue"), column(c, "SELECT Id, CF_Color FROM Contacts WHERE Id = '1'", "CF_Color"));
            // Filtering by one Id must read that contact's own field values and not the bulk
            // field-value list.
            assertTrue(sent("GET /api/3/contacts/1/fieldValues") && !sent("GET /api/3/fieldValues"), api.requests().toString());
            // One row per stored value, so CF_Color appears twice when two contacts have it.
            assertEquals(List.of("CF_Color", "CF_Interests", "CF_Color", "CF_Birthday"), column(c, "SELECT * FROM ContactCustomFieldData", "CustomFieldName"));
        }
        try (Connection c = connect(";IncludeCustomFields=ReadWrite;PageSize=2")) {
            ResultSet rs = c.getMetaData().getColumns(null, null, "Contacts", "CF_%");
            // Custom columns are named CF_ plus the field title, and the pattern CF_% selects just
            // these five.
            assertEquals(List.of("CF_Color", "CF_Interests", "CF_Birthday", "CF_Nickname", "CF_Referrer"), read(rs, "COLUMN_NAME"));
            // The IN subquery keeps only contacts present in ContactLists, five here, and just one
            // of them has a birthday.
            assertEquals(Arrays.asList(null, null, "1990-05-01", null, null), column(c, "SELECT Id, CF_Birthday FROM Contacts WHERE Id IN (SELECT ContactId FROM ContactLists)", "CF_Birthday"));
            assertEquals(List.of("4"), column(c, "SELECT * FROM ContactCustomFieldData WHERE FieldId = '3'", "Id"));
        }
        try (Connection c = connect(";IncludeCustomFields=None")) {
            ResultSet rs = c.getMetaData().getColumns(null, null, "Contacts", null);
            // With None, no column of Contacts carries the CF_ prefix.
            assertFalse(read(rs, "COLUMN_NAME").stream().anyMatch(n -> n.startsWith("CF_")));
        }
    }

    @Test
    void contactsPagedById() throws Exception {
        try (Connection c = connect(";PageSize=2;PaginationMode=LimitID")) {
            api.requests().clear();
            // With PageSize=2 the six ids come back over three pages.
            assertEquals(List.of("1", "2", "3", "4", "5", "6"), column(c, "SELECT Id FROM Contacts", "Id"));
            // LimitID asks for each next page by ids above the last one read: pages end at ids 2
            // and 4, so the third request carries id_greater=4.
            assertTrue(sent("GET /api/3/contacts?limit=2&orders[id]=ASC&id_greater=4"), api.requests().toString());
        }
        try (Connection c = connect(";PaginationMode=Bogus")) {
            SQLException e = assertThrows(SQLException.class, () -> column(c, "SELECT Id FROM Contacts", "Id"));
            // An unknown mode fails when the query runs, and the message lists the accepted
            // values.
            assertTrue(e.getMessage().contains("LimitOffset, LimitID"), e.getMessage());
        }
    }

    @Test
    void listViews() throws Exception {
        try (Connection c = connect("")) {
            // Passing the VIEW type limits getTables to views.
            List<String> views = read(c.getMetaData().getTables(null, null, "%", new String[] {"VIEW"}), "TABLE_NAME");
            assertTrue(views.containsAll(List.of("Newsletter", "Customers", "Prospects")), views.toString());
            assertEquals(List.of("1", "4"), column(c, "SELECT * FROM Customers", "Id"));
        }
    }

    @Test
    void udateOfContactChildTablesGoesToContacts() throws Exception {
        try (Connection c = connect("")) {
            // Expected ids pin which child rows pass each Udate cutoff; TrackingLogs is checked
            // with an earlier date than the other two tables.
            assertEquals(List.of("4"), column(c, "SELECT * FROM ContactTags WHERE Udate > '2024-01-01'", "Id"));
            assertEquals(List.of("5", "6"), column(c, "SELECT Id FROM ContactLists WHERE Udate > '2024-01-01'", "Id"));
            assertEquals(List.of("2"), column(c, "SELECT Id FROM TrackingLogs WHERE Udate > '2023-12-20'", "Id"));
        }
    }

    @Test
    void asciiAndMedian() throws Exception {
        // Blanks the sixth contact's first name so ASCII meets an empty string; the finally block
        // restores Frank because the server's rows outlive this test.
        api.rows("contacts").get(5).put("firstName", "");
        try (Connection c = connect("")) {
            // ASCII gives the code of the first character, 65 through 69 for the names starting A
            // to E, and 0 for the empty name.
            assertEquals(List.of("65", "66", "67", "68", "69", "0"), column(c, "SELECT ASCII(FirstName) FROM Contacts", "ASCII"));
            assertEquals(List.of("120000"), column(c, "SELECT MEDIAN(Value) FROM Deals", "MEDIAN"));
            // The alias M becomes the label the value is read by.
            assertEquals(List.of("310000"), column(c, "SELECT MEDIAN(Value) AS M FROM Deals WHERE Currency = 'usd'", "M"));
            // With no matching deal MEDIAN still yields one row, holding null.
            assertEquals(Arrays.asList((String) null), column(c, "SELECT MEDIAN(Value) FROM Deals WHERE Title = 'none'", "MEDIAN"));
            // A text column gives null rather than an error.
            assertEquals(Arrays.asList((String) null), column(c, "SELECT MEDIAN(Description) FROM Deals", "MEDIAN"));
        } finally {
            api.rows("contacts").get(5).put("firstName", "Frank");
        }
    }

    @Test
    void preparedParametersOnEveryPage() throws Exception {
        // PageSize=2 splits the six contacts into three requests.
        try (Connection c = connect(";PageSize=2")) {
            PreparedStatement ps = c.prepareStatement("SELECT Id FROM Contacts WHERE FirstName = ? OR FirstName = ?");
            ps.setString(1, "Alice");
            ps.setString(2, "Erin");
            // Alice (id 1) and Erin (id 5) sit on the first and third pages, so both bound values
            // must be applied to every page, not just the first.
            assertEquals(List.of("1", "5"), read(ps.executeQuery(), "Id"));
        }
    }
}
