package GallaRa;

/**
 * A type of the CampaignClient interface, which nothing implements or calls.
 */
public interface ApiRequest {
}
