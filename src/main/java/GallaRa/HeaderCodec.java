/*
 * Declares a package-private codec that adds nothing to BaseCodec.
 */
package GallaRa;

class HeaderCodec extends BaseCodec {
}
