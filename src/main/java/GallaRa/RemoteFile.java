package GallaRa;

/**
 * A file listed by a remote provider.
 */
interface RemoteFile {
    String getNormalizedName();
}
