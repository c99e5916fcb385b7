/*
 * Declares what a client offers: its settings, session and account, connection status, key lookup
 * and resolution, and building API requests.
 */
package GallaRa;

public interface CampaignClient {
    public ClientSettings getSettings();

    public ClientSession getSession();

    public ClientAccount getAccount();

    public String getAccountId();

    public boolean isConnected();

    public boolean hasKey(String key);

    public String resolveValue(String key);

    public ApiRequest request(String method, RequestModifier modifier);
}
