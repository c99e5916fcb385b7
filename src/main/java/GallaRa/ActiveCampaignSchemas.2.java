package GallaRa;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class ActiveCampaignSchemas {
    private static Hashtable<String, Hashtable<String, String>> propertiesByDriver = new Hashtable<String, Hashtable<String, String>>();
    private static Hashtable<String, List<String[]>> tableColumns = new Hashtable<String, List<String[]>>();

    private Hashtable<String, String> properties = new Hashtable<String, String>();
    private List<String[]> entries = new ArrayList<String[]>();

    private ActiveCampaignSchemas() {
    }

    /**
     * Returns the property value for the given name, if it is set.  Otherwise,
     * returns null.
     */
    public String getProperty(String name) {
        String value = null;
        // A null or empty name yields null instead of failing, so hasProperty is false for it.
        if ((name != null) && (name.length() > 0)) {
            // Property names are looked up upper-cased, so stored keys must be upper case to be
            // found.
            name = name.toUpperCase();
            value = properties.containsKey(name) ? properties.get(name) : null;
        }
        return value;
    }

    /**
     * Returns the list of table definitions for the driver.
     */
    public List<String[]> getTables() {
        // Returns the live list, not a copy, and it may be shared with other instances for the
        // same driver, so changes made through it are seen by all of them.
        return entries;
    }

    /**
     * Returns true if the given property name is set; false otherwise.
     */
    public boolean hasProperty(String name) {
        return (getProperty(name) != null);
    }

    /**
     * Returns the list of property names that are set for this schema.
     */
    public String[] getPropertyNames() {
        // Hashtable.keys() is already typed; the cast and suppression only make the element type
        // explicit.
        @SuppressWarnings("unchecked")
        Enumeration<String> keys = (Enumeration<String>)properties.keys();
        // The array is sized from the count taken before enumerating. A key added by another
        // thread during the loop would overrun it.
        String[] names = new String[properties.size()];
        int i = 0;

        // Hashtable enumeration order is unspecified, so the returned names come in no particular
        // order.
        while (keys.hasMoreElements()) {
            names[i++] = keys.nextElement();
        }

        return names;
    }

    /**
     * Returns a ActiveCampaignSchemas containing the property-value pairs and table-column
     * definitions, or "schemas", for ActiveCampaign.
     */
    public static ActiveCampaignSchemas forActiveCampaign() throws DataException {
        return forDriver("ActiveCampaign");
    }

    /**
     * Returns true if properties are registered for the given driver name.
     */
    public static boolean isRegistered(String driverName) {
        // Upper-cased to match the registry keys. A null name throws NullPointerException.
        driverName = driverName.toUpperCase();
        return propertiesByDriver.containsKey(driverName);
    }

    /**
     * Returns a ActiveCampaignSchemas containing the property-value pairs and table-column
     * definitions, or "schemas", for the given driver.
     */
    public static ActiveCampaignSchemas forDriver(String driverName) throws DataException {
        // Registry keys are stored upper-cased, so lookup is case-insensitive; "activecampaign"
        // and "ActiveCampaign" resolve to the same entry. A null name throws NullPointerException
        // here.
        driverName = driverName.toUpperCase();
        // If the driver is not registered, the caller still gets an instance, with empty
        // properties and no tables, rather than null or an exception.
        ActiveCampaignSchemas so = new ActiveCampaignSchemas();

        if (propertiesByDriver.containsKey(driverName)) {
            // The shared registry maps are handed over by reference, not copied, so every instance
            // for the same driver sees the same property table and table list.
            so.properties = propertiesByDriver.get(driverName);
            so.entries = tableColumns.get(driverName);
        }

        return so;
    }

    private static void registerDrivers() {
        List<String[]> selectedDriverTables = new ArrayList<String[]>();
        // The empty list is put into the registry before it is filled. Filling happens in place,
        // so the registered entry ends up complete.
        tableColumns.put("ActiveCampaign".toUpperCase(), selectedDriverTables);
        addActiveCampaignTables(selectedDriverTables);
    }

    /**
      * Adds the ActiveCampaign table and view definitions to the given list.
      */
	private static void addActiveCampaignTables(List<String[]> e) {
        // Each entry is a kind ("TABLE" or "VIEW") followed by alternating name/value pairs, so
        // every array has odd length. For example, ["TABLE", "title", "Deals", ...] gives title =
        // Deals. Pairs may appear in any order, and some keys are absent for some entries.
        // "other:get" holds comma-separated request paths with {placeholders}.
        e.add(new String[]{"TABLE", "title", "AccountContacts", "desc", "Create, modify, delete and query the available account-contact associations in ActiveCampaign.", "other:resourceName", "accountContacts", "other:get", "accountContacts,accountContacts/{id}", "other:relativexpath", "/json/accountContacts", "other:singlerelativexpath", "/json/accountContact"});
        // "other:mainresourcename" names the parent resource that the custom field data belongs
        // to, here accounts.
        e.add(new String[]{"TABLE", "title", "AccountCustomFieldData", "desc", "Create, modify, delete and query the available deal custom field data in ActiveCampaign.", "other:get", "accountCustomFieldData,accountCustomFieldData/{id}", "other:resourceName", "accountCustomFieldData", "other:mainresourcename", "accounts", "other:relativexpath", "/json/accountCustomFieldData", "other:singlerelativexpath", "/json/accountCustomFieldDatum"});
        e.add(new String[]{"TABLE", "title", "Accounts", "desc", "View many or all accounts by including their ID's or various filters.", "other:isinternal", "true", "other:resourceName", "accounts", "other:relativexpath", "/json/accounts", "other:singlerelativexpath", "/json/account"});
        e.add(new String[]{"VIEW", "title", "Addresses", "desc", "Query the available addresses information in your ActiveCampaign account. In ActiveCampaign, every campaign sent via ActiveCampaign is required to have a physical mailing address associated with it.", "other:relativexpath", "/json/addresses", "other:singlerelativexpath", "/json/address", "other:get", "addresses,addresses/{id}"});
        e.add(new String[]{"VIEW", "title", "Automations", "desc", "Query the available automations in your ActiveCampaign account. In ActiveCampaign, automations allow you to automate marketing communications to your contacts, as well as business processes like deals moving between stages, tags being added/removed from contacts, notes being added/removed to deals/contacts, etc.", "other:get", "automations, automations/{id}", "other:resourceName", "automations", "other:relativexpath", "/json/automations", "other:singlerelativexpath", "/json/automation"});
        e.add(new String[]{"VIEW", "title", "Campaigns", "desc", "Query the campaigns information in ActiveCampaign.", "other:get", "campaigns,campaigns/{id}", "other:relativexpath", "/json/campaigns", "other:singlerelativexpath", "/json/campaign"});
        // Entries marked "other:iscontactchildresouce" list a contacts/{contactid}/... path in
        // "other:get", letting them be read per contact. The key is spelled exactly as consumers
        // look it up.
        e.add(new String[]{"VIEW", "title", "ContactAutomations", "desc", "Query the available contact automations by specifying a value for the ContactId column.", "other:iscontactchildresouce", "true", "other:get", "contactAutomations,contactAutomations/{id},contacts/{contactid}/contactAutomations", "other:relativexpath", "/json/contactAutomations", "other:singlerelativexpath", "/json/contactAutomation"});
        e.add(new String[]{"TABLE", "title", "ContactCustomFieldData", "desc", "Create, modify, delete and query the available contact custom field data in ActiveCampaign.", "other:get", "fieldValues,fieldValues/{id},contacts/{contactid}/fieldValues", "other:resourceName", "fieldValues", "other:mainresourcename", "contacts", "other:relativexpath", "/json/fieldValues", "other:singlerelativexpath", "/json/fieldValue"});
        e.add(new String[]{"VIEW", "title", "ContactLists", "desc", "Retrieve ContactList for each contact Group or for the specific Contact group.", "other:iscontactchildresouce", "true", "other:get", "contactLists,contactLists/{id},contacts/{contactid}/contactLists", "other:relativexpath", "/json/contactLists", "other:singlerelativexpath", "/json/contactList"});
        e.add(new String[]{"TABLE", "title", "Contacts", "desc", "View many or all contacts by including their ID's or various filters.", "other:isinternal", "true", "other:resourceName", "contacts", "other:relativexpath", "/json/contacts", "other:singlerelativexpath", "/json/contact"});
        e.add(new String[]{"VIEW", "title", "ContactTags", "desc", "Retrieve tags added for each contact or for the specific Contact Id", "other:iscontactchildresouce", "true", "other:get", "contactTags,contactTags/{id},contacts/{contactid}/contactTags", "other:relativexpath", "/json/contactTags", "other:singlerelativexpath", "/json/contactTag"});
        e.add(new String[]{"VIEW", "title", "DealActivities", "desc", "Retrieve Deal Activities for each Deal or for the specific Deal Id.", "other:get", "dealActivities,deals/{dealId}/dealActivities", "other:relativexpath", "/json/dealActivities"});
        e.add(new String[]{"TABLE", "title", "DealCustomFieldData", "desc", "Create, modify, delete and query the available deal custom field data in ActiveCampaign.", "other:resourceName", "dealCustomFieldData", "other:get", "dealCustomFieldData,dealCustomFieldData/{id}", "other:mainresourcename", "deals", "other:relativexpath", "/json/dealCustomFieldData", "other:singlerelativexpath", "/json/dealCustomFieldDatum"});
        e.add(new String[]{"TABLE", "title", "DealGroups", "desc", "Create, modify, delete and query the available pipelines/dealgroups in ActiveCampaign.","other:get","dealGroups,dealGroups/{id}", "other:resourceName", "dealGroups", "other:relativexpath", "/json/dealGroups", "other:singlerelativexpath", "/json/dealGroup"});
        e.add(new String[]{"TABLE", "title", "Deals", "desc", "Create, modify, delete and query the available deals in ActiveCampaign. You can also modify and create deal custom fields directly from this table.", "other:isinternal", "true", "other:resourceName", "deals", "other:relativexpath", "/json/deals", "other:singlerelativexpath", "/json/deal"});
        e.add(new String[]{"TABLE", "title", "DealStages", "desc", "Create, modify, delete and query the available stages in ActiveCampaign.", "other:get", "dealStages,dealStages/{id}", "other:resourceName", "dealStages", "other:relativexpath", "/json/dealStages", "other:singlerelativexpath", "/json/dealStage"});
        e.add(new String[]{"VIEW", "title", "Lists", "desc", "Query the available lists information in your ActiveCampaign account. A list is a group of contacts that campaigns can be sent to. Driver also supports dinamically retrieving list of contacts as VIEWS. Querying these dynamic lists/group of contacts will return information about the members in that specific list.", "other:resourceName", "lists", "other:get", "lists,lists/{id}", "other:relativexpath", "/json/lists", "other:singlerelativexpath", "/json/list"});
        e.add(new String[]{"VIEW", "title", "Scores", "desc", "Query all scores information in your ActiveCampaign account. Scores are used to evaluate and prioritize the quality of leads.", "other:get", "scores,scores/{id}", "other:resourceName", "scores", "other:relativexpath", "/json/scores", "other:singlerelativexpath", "/json/score"});
        e.add(new String[]{"VIEW", "title", "Tags", "desc", "View many or all tags by including their ID's or various filters.", "other:get", "tags,tags/{id}", "other:resourceName", "tags", "other:relativexpath", "/json/tags", "other:singlerelativexpath", "/json/tag"});
        e.add(new String[]{"TABLE", "title", "Tasks", "desc", "Create, modify, delete and query tasks. In ActiveCampaign, tasks are a way to keep track of what a user needs to do related to a contact or a deal.", "other:get", "dealTasks,dealTasks/{id}", "other:resourceName", "dealTasks", "other:relativexpath", "/json/dealTasks", "other:singlerelativexpath", "/json/dealTask"});
        e.add(new String[]{"VIEW", "title", "TrackingLogs", "desc", "Retrieve trackingLogs for the specific contact or all contacts", "other:iscontactchildresouce", "true", "other:get", "trackingLogs,trackingLogs/{id},contacts/{contactid}/trackingLogs", "other:resourceName", "trackingLogs", "other:relativexpath", "/json/trackingLogs", "other:singlerelativexpath", "/json/trackingLog"});
        e.add(new String[]{"VIEW", "title", "Users", "desc", "Query users who log in and use ActiveCampaign for their business.", "other:resourceName", "users", "other:get", "users,users/{id},users/username/{username},users/email/{email}", "other:relativexpath", "/json/users", "other:singlerelativexpath", "/json/user"});
	}
}
