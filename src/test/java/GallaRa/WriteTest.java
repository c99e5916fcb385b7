/*
 * Checks INSERT, UPDATE, DELETE, UPSERT and procedure calls through the driver against the server
 * that SelectTest starts, verifying results by querying back through the driver or by reading the
 * server's stored rows directly with field. Generated keys are read with key, request paths are
 * checked with sent, and driver failures with error, which also insists the exception is the
 * driver's own type. Changes made to the server's rows stay for later statements in the class.
 */
package GallaRa;

import static GallaRa.SelectTest.connect;
import static org.junit.jupiter.api.Assertions.*;

import acstub.ActiveCampaignApiStub;
import cdata.jdbc.activecampaign.IDriverSQLException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class WriteTest {
    /**
     * Refers to the same server object as SelectTest.api, taken after SelectTest.start assigns it.
     */
    static ActiveCampaignApiStub api;

    @BeforeAll
    static void start() throws Exception {
        SelectTest.start();
        api = SelectTest.api;
    }

    @AfterAll
    static void stop() {
        SelectTest.stop();
    }

    static String field(String resource, String id, String field) {
        // Finds the row with the given id in the server's data for a resource and returns one
        // field as text; null if no row has that id or the field is absent.
        return api.rows(resource).stream().filter(r -> r.optString("id").equals(id)).findFirst().map(r -> r.optString(field, null)).orElse(null);
    }

    /** The requests sent to a resource. */
    static List<String> sent(String resource) {
        // Substring match on /api/3/ plus the resource, so requests for a record's own path, such
        // as contacts/2, count too.
        return api.requests().stream().filter(r -> r.contains("/api/3/" + resource)).toList();
    }

    static String key(Statement s) throws SQLException {
        // Requires at least one generated key and returns the first column of the first row.
        ResultSet keys = s.getGeneratedKeys();
        assertTrue(keys.next());
        return keys.getString(1);
    }

    /** The driver's error, which must implement IDriverSQLException. */
    static String error(Executable run) {
        SQLException e = assertThrows(SQLException.class, run);
        // Fails the test if the driver throws a plain SQLException instead of its own type.
        assertInstanceOf(IDriverSQLException.class, e);
        return e.getMessage();
    }

    @Test
    void insertCreatesTheRecordAndGivesItsId() throws Exception {
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            // One row is reported, and RETURN_GENERATED_KEYS makes the new id available to key.
            assertEquals(1, s.executeUpdate("INSERT INTO Contacts (Email, FirstName) VALUES ('ann@example.org', 'Ann')", Statement.RETURN_GENERATED_KEYS));
            String id = key(s);
            // The new id is spliced into the SQL text to read the record back.
            ResultSet rs = s.executeQuery("SELECT Email, FirstName FROM Contacts WHERE Id = '" + id + "'");
            assertTrue(rs.next());
            assertEquals("ann@example.org", rs.getString(1));
            assertEquals("Ann", rs.getString(2));
            String message = error(() -> s.executeUpdate("INSERT INTO Deals (Currency) VALUES ('usd')"));
            // Leaving out Title gives an API 422, whose text is passed through in the message.
            assertTrue(message.contains("422") && message.contains("\"title\" is required"), message);
        }
    }

    @Test
    void insertWritesCustomFields() throws Exception {
        String deal, contact;
        // WriteOnly lets CF_ columns be written.
        try (Connection c = connect(";IncludeCustomFields=WriteOnly")) {
            Statement s = c.createStatement();
            assertEquals(1, s.executeUpdate("INSERT INTO Deals (Title, Value, Currency, CF_Budget) VALUES ('Big', '100', 'usd', '9000')"));
            deal = key(s);
            assertEquals(1, s.executeUpdate("INSERT INTO Contacts (Email, CF_Color) VALUES ('cf@example.org', 'Red')"));
            contact = key(s);
        }
        // Reading CF_ columns back uses a ReadWrite connection.
        try (Connection c = connect(";IncludeCustomFields=ReadWrite")) {
            ResultSet rs = c.createStatement().executeQuery("SELECT Title, CF_Budget FROM Deals WHERE Id = '" + deal + "'");
            assertTrue(rs.next());
            assertEquals("Big", rs.getString(1));
            // The budget written as the text 9000 reads back as the int 9000.
            assertEquals(9000, rs.getInt(2));
            rs = c.createStatement().executeQuery("SELECT CF_Color FROM Contacts WHERE Id = '" + contact + "'");
            assertTrue(rs.next());
            assertEquals("Red", rs.getString(1));
        }
    }

    @Test
    void preparedInsertTakesParameters() throws Exception {
        try (Connection c = connect("")) {
            // RETURN_GENERATED_KEYS is given when preparing, so key(ps) works after executeUpdate.
            PreparedStatement ps = c.prepareStatement("INSERT INTO Contacts (Email, LastName) VALUES (?, ?)", Statement.RETURN_GENERATED_KEYS);
            ps.setString(1, "pat@example.org");
            ps.setString(2, "Poe");
            assertEquals(1, ps.executeUpdate());
            String id = key(ps);
            // Checks the stored record directly, where the server's field names are camel case,
            // email and lastName.
            assertEquals("pat@example.org", field("contacts", id, "email"));
            assertEquals("Poe", field("contacts", id, "lastName"));
        }
    }

    @Test
    void updateAndDeleteByKeyOrByTheSelectedKeys() throws Exception {
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            api.requests().clear();
            assertEquals(1, s.executeUpdate("UPDATE Contacts SET FirstName = 'Bo' WHERE Id = '2'"));
            // Updating by Id sends exactly one PUT to that contact and no list request.
            assertEquals(List.of("PUT /api/3/contacts/2"), sent("contacts"));
            assertEquals("Bo", field("contacts", "2", "firstName"));
            // Without a key in WHERE the matching rows are updated one by one: contacts 1, 2 and 3
            // were created before 2024, so the count is 3.
            assertEquals(3, s.executeUpdate("UPDATE Contacts SET Phone = '555-0000' WHERE Cdate < '2024-01-01'"));
            for (String id : new String[] {"1", "2", "3"}) assertEquals("555-0000", field("contacts", id, "phone"), id);
            // Contact 4 is outside the filter and keeps its phone.
            assertEquals("555-0104", field("contacts", "4", "phone"));
            assertEquals(1, s.executeUpdate("DELETE FROM DealStages WHERE Id = '3'"));
            // Deleting by Id sends one DELETE to that stage, and the row then disappears from the
            // server.
            assertEquals(List.of("DELETE /api/3/dealStages/3"), sent("dealStages"));
            assertNull(field("dealStages", "3", "id"));
            // A DELETE matching nothing reports 0 rows.
            assertEquals(0, s.executeUpdate("DELETE FROM DealStages WHERE Title = 'None such'"));
            // Tags refuses DELETE with a driver error.
            assertTrue(error(() -> s.executeUpdate("DELETE FROM Tags WHERE Id = '1'")).contains("does not support DELETE"));
        }
    }

    @Test
    void upsertUpdatesByKeyElseInserts() throws Exception {
        try (Connection c = connect("")) {
            Statement s = c.createStatement();
            api.requests().clear();
            // With Id given, UPSERT updates that record with a PUT.
            assertEquals(1, s.executeUpdate("UPSERT INTO Contacts (Id, FirstName) VALUES ('2', 'Cy')"));
            assertEquals(List.of("PUT /api/3/contacts/2"), sent("contacts"));
            assertEquals("Cy", field("contacts", "2", "firstName"));
            // Without Id it inserts, and the new key is returned.
            assertEquals(1, s.executeUpdate("UPSERT INTO Contacts (Email, FirstName) VALUES ('dan@example.org', 'Dan')"));
            assertEquals("dan@example.org", field("contacts", key(s), "email"));
        }
    }

    @Test
    void procedures() throws Exception {
        try (Connection c = connect("")) {
            assertFalse(columns(c).contains("CF_Size"));
            // Adds a field titled Size straight to the server's field list.
            api.rows("fields").add(new JSONObject().put("id", "9").put("title", "Size").put("type", "text"));
            // Column metadata is cached, so the new field is not listed yet.
            assertFalse(columns(c).contains("CF_Size"));
            // execute returns true, so the procedure yields a result set; afterwards CF_Size
            // appears.
            assertTrue(c.createStatement().execute("EXEC SYS_CLEARMETADATACACHE"));
            assertTrue(columns(c).contains("CF_Size"));
            // License activation is refused both as EXEC with named arguments and through a call
            // escape with two parameters.
            assertTrue(error(() -> c.createStatement().execute("EXEC SYS_ACTIVATELICENSE ProductKey = 'x', FileLocation = 'y'")).contains("refused"));
            CallableStatement call = c.prepareCall("{call SYS_ACTIVATELICENSE(?, ?)}");
            assertEquals(2, call.getParameterMetaData().getParameterCount());
            call.setString(1, "x");
            call.setString(2, "y");
            assertTrue(error(call::execute).contains("refused"));
            // No procedures are reported in metadata.
            assertFalse(c.getMetaData().getProcedures(null, null, "%").next());
        }
    }

    static List<String> columns(Connection c) throws SQLException {
        // Lists the column names that getColumns reports for Contacts.
        List<String> names = new ArrayList<String>();
        ResultSet rs = c.getMetaData().getColumns(null, null, "Contacts", null);
        while (rs.next()) names.add(rs.getString("COLUMN_NAME"));
        return names;
    }
}
