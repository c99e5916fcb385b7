/*
 * Maps a block number to its BlockInfo: length and location.
 */
package GallaRa;

interface BlockResolver {
    BlockInfo resolve(int blockNum);
}
