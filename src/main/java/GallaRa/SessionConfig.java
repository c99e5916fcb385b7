package GallaRa;

/**
 * Settings a managed session is created with.
 */
public class SessionConfig {
}
