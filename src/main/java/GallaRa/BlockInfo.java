/*
 * Holds a block's length and location as two plain longs.
 */
package GallaRa;

class BlockInfo {
    long length;
    long location;
}
