/*
 * Exercises the driver's bulk write paths against the ActiveCampaign API stub that SelectTest
 * starts once for the class and that WriteTest's helpers also read. Each test fills a #TEMP table
 * or a batch, clears the stub's recorded requests, runs one INSERT, UPSERT or UPDATE ... SELECT,
 * and then checks two things: the HTTP requests returned by sent, and the rows read back through
 * column. Contacts rows go to the bulk import endpoint in groups of up to 250. Rows of the other
 * tables tested here cost one request each. All tests share the one stub, so each clears its
 * requests right before the statement under test.
 */
package GallaRa;

import static GallaRa.SelectTest.column;
import static GallaRa.SelectTest.connect;
import static GallaRa.WriteTest.error;
import static GallaRa.WriteTest.sent;
import static org.junit.jupiter.api.Assertions.*;

import acstub.ActiveCampaignApiStub;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BulkTest {
    /**
     * The same stub object as SelectTest.api, kept here so tests can clear its requests and seed
     * its rows.
     */
    static ActiveCampaignApiStub api;

    @BeforeAll
    static void start() throws Exception {
        SelectTest.start();
        // WriteTest's helpers such as sent and field read WriteTest.api, so it is pointed at the
        // stub just started.
        api = WriteTest.api = SelectTest.api;
    }

    @AfterAll
    static void stop() {
        SelectTest.stop();
    }

    /** The rows of the statement's generated keys, each as "Id|Success|ErrorMessage". */
    static List<String> results(Statement s) throws Exception {
        List<String> rows = new ArrayList<String>();
        // Walks every generated-keys row; after a bulk insert each row carries a per-row outcome,
        // and a refused row shows Success false with the API's message.
        for (ResultSet rs = s.getGeneratedKeys(); rs.next(); ) rows.add(rs.getString("Id") + "|" + rs.getString("Success") + "|" + rs.getString("ErrorMessage"));
        return rows;
    }

    @Test
    void tempTableRowsGoToTheBulkImport() throws Exception {
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            for (String name : new String[] {"ann", "ben", "cy"}) {
                assertEquals(1, s.executeUpdate("INSERT INTO Contacts#TEMP (Email, FirstName) VALUES ('" + name + "@bulk.org', '" + name + "')"));
            }
            // Clearing here leaves only the requests the INSERT ... SELECT causes, so the single
            // bulk_import POST can be compared exactly.
            api.requests().clear();
            // The count is the three temp rows imported, even though they went out in one request.
            assertEquals(3, s.executeUpdate("INSERT INTO Contacts (Email, FirstName) SELECT Email, FirstName FROM Contacts#TEMP"));
            assertEquals(List.of("POST /api/3/import/bulk_import"), sent("import"));
            assertTrue(column(c, "SELECT * FROM Contacts", "Email").containsAll(List.of("ann@bulk.org", "ben@bulk.org", "cy@bulk.org")));
        }
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            assertEquals(1, s.executeUpdate("INSERT INTO Contacts (Email) VALUES ('x+y@bulk.org')"));
            assertEquals(3, s.executeUpdate("INSERT INTO Contacts#TEMP (Email, FirstName) VALUES ('alice@example.com', 'Al'), ('dee@bulk.org', 'Dee'), ('x+y@bulk.org', 'Again')"));
            api.requests().clear();
            // Only one row is created; the two duplicates do not fail the statement but are
            // reported through the generated keys.
            assertEquals(1, s.executeUpdate("INSERT INTO Contacts (Email, FirstName) SELECT Email, FirstName FROM Contacts#TEMP"));
            // The first contacts request looks up the first temp address by email.
            assertEquals("GET /api/3/contacts?email=alice@example.com", sent("contacts").get(0));
            List<String> results = results(s);
            assertTrue(results.contains("alice@example.com|false|The contact with the email: alice@example.com, already exists!"), results.toString());
            assertTrue(results.contains("x+y@bulk.org|false|The contact with the email: x+y@bulk.org, already exists!"), results.toString());
            assertEquals("Dee", WriteTest.field("contacts", column(c, "SELECT * FROM Contacts WHERE Email = 'dee@bulk.org'", "Id").get(0), "firstName"));
            String message = error(() -> s.executeUpdate("INSERT INTO Contacts (Email) SELECT Email FROM Contacts#TEMP"));
            assertTrue(message.contains("The specified contacts already exist"), message);
        }
    }

    @Test
    void bulkUpsertAndUpdateImportInUpdateMode() throws Exception {
        for (String[] form : new String[][] {{"UPSERT INTO", "Alicia"}, {"UPDATE", "Ally"}}) {
            try (Connection c = connect("")) {
                Statement s = c.createStatement();
                s.executeUpdate("INSERT INTO Contacts#TEMP (Email, FirstName) VALUES ('alice@example.com', '" + form[1] + "')");
                api.requests().clear();
                assertEquals(1, s.executeUpdate(form[0] + " Contacts (Email, FirstName) SELECT Email, FirstName FROM Contacts#TEMP"));
                assertEquals(List.of("POST /api/3/import/bulk_import"), sent("import"));
                // No contacts endpoint call at all, unlike the plain INSERT case above, which
                // looked the address up first.
                assertEquals(List.of(), sent("contacts"));
                // The two passes use different names, so this proves each pass overwrote the
                // field.
                assertEquals(form[1], WriteTest.field("contacts", "1", "firstName"));
            }
        }
    }

    @Test
    void contactsGoInBatchesOf250() throws Exception {
        // Checks the batch edge: the expected count is n/250 rounded up, so 250 gives 1 import
        // request and 251 gives 250/250 = 1 plus 1 for the remainder of 1, which is 2.
        for (int n : new int[] {250, 251}) {
            try (Connection c = connect("")) {
                PreparedStatement ps = c.prepareStatement("INSERT INTO Contacts#TEMP (Email) VALUES (?)");
                for (int i = 0; i < n; i++) {
                    // The n suffix keeps the two passes' addresses apart, so every contact in the
                    // second pass is new.
                    ps.setString(1, "c" + i + "-" + n + "@bulk.org");
                    ps.addBatch();
                }
                // executeBatch returns one count per added row, so its length equals n.
                assertEquals(n, ps.executeBatch().length);
                api.requests().clear();
                assertEquals(n, c.createStatement().executeUpdate("INSERT INTO Contacts (Email) SELECT Email FROM Contacts#TEMP"));
                assertEquals(n / 250 + (n % 250 > 0 ? 1 : 0), sent("import").size());
            }
        }
    }

    @Test
    void rowsOfOtherTablesArePostedOneByOne() throws Exception {
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            assertEquals(2, s.executeUpdate("INSERT INTO DealStages#TEMP (Title, GroupId) VALUES ('Lead', '1'), ('Lost', '2')"));
            api.requests().clear();
            // Unlike Contacts, each DealStages row is sent as its own POST, two here.
            assertEquals(2, s.executeUpdate("INSERT INTO DealStages (Title, GroupId) SELECT Title, GroupId FROM DealStages#TEMP"));
            assertEquals(List.of("POST /api/3/dealStages", "POST /api/3/dealStages"), sent("dealStages"));
            assertEquals(List.of("1", "2"), List.of(column(c, "SELECT * FROM DealStages WHERE Title = 'Lead'", "GroupId").get(0),
                    column(c, "SELECT * FROM DealStages WHERE Title = 'Lost'", "GroupId").get(0)));
            api.requests().clear();
            // Selecting Id from the target table makes each row an update, so stages 1 and 2 each
            // get a PUT to their own path.
            s.executeUpdate("UPSERT INTO DealStages (Id, Title, GroupId) SELECT Id, 'Renamed', GroupId FROM DealStages WHERE Id IN ('1', '2')");
            // subList(1, 3) skips the first recorded dealStages request, made before the two PUTs.
            assertEquals(List.of("PUT /api/3/dealStages/1", "PUT /api/3/dealStages/2"), sent("dealStages").subList(1, 3));
            assertEquals(List.of("1", "2"), column(c, "SELECT * FROM DealStages WHERE Title = 'Renamed'", "Id"));
        }
    }

    @Test
    void insertSelectWritesEachRowInBatches() throws Exception {
        for (int i = 4; i <= 6; i++) api.rows("deals").add(new JSONObject().put("id", "" + i).put("title", "D" + i).put("currency", "usd").put("contact", "" + i).put("account", "3"));
        // BatchSize=2 groups the five rows for writing, yet the stub is still expected to see one
        // accountContacts request per row.
        try (Connection c = connect(";BatchSize=2")) {
            Statement s = c.createStatement();
            api.requests().clear();
            // Aliases Cid and Aid differ from the target names; the links checked below show the
            // values landing in ContactId and AccountId by position, and the literal '3' is
            // repeated into every row.
            assertEquals(5, s.executeUpdate("INSERT INTO AccountContacts (ContactId, AccountId) SELECT Id AS Cid, '3' AS Aid FROM Contacts WHERE Id IN ('1', '2', '4', '5', '6')"));
            assertEquals(5, sent("accountContacts").size());
            List<String> links = new ArrayList<String>();
            // Each stub row is turned into "contact-account" so the check does not depend on write
            // order.
            for (JSONObject row : api.rows("accountContacts")) links.add(row.optString("contact") + "-" + row.optString("account"));
            assertTrue(links.containsAll(List.of("1-3", "2-3", "4-3", "5-3", "6-3")), links.toString());
            // TrackingLogs.UDateLink is a pseudo column: it is dropped from the source, so no row is written.
            api.requests().clear();
            assertTrue(error(() -> s.executeUpdate("INSERT INTO AccountContacts (ContactId, AccountId) SELECT ContactId, UDateLink FROM TrackingLogs")).contains("Column count"));
            // The column count error comes before any write, so no accountContacts request is
            // recorded.
            assertEquals(List.of(), sent("accountContacts"));
        }
    }

    @Test
    void preparedBatchInsertsEachRow() throws Exception {
        try (Connection c = connect("")) {
            PreparedStatement ps = c.prepareStatement("INSERT INTO DealStages (Title, GroupId) VALUES (?, ?)");
            for (String title : new String[] {"One", "Two", "Three"}) {
                ps.setString(1, title);
                ps.setString(2, "9");
                ps.addBatch();
            }
            api.requests().clear();
            // Each of the three executions of the one prepared INSERT reports one row and causes
            // its own request.
            assertArrayEquals(new int[] {1, 1, 1}, ps.executeBatch());
            assertEquals(3, sent("dealStages").size());
            // Titles come back in the order they were added to the batch.
            assertEquals(List.of("One", "Two", "Three"), column(c, "SELECT * FROM DealStages WHERE GroupId = '9'", "Title"));
        }
    }
}
