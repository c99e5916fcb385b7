/*
 * A BaseCodec part adding nothing, so it reads only its type code.
 */
package GallaRa;

class BodyCodec extends BaseCodec {
}
