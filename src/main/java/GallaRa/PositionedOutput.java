/*
 * Output stream with a settable position and a written-byte count.
 */
package GallaRa;

import java.io.OutputStream;

interface PositionedOutput {
    long getPosition();

    void setPosition(long position);

    OutputStream getOutputStream();

    long getBytesWritten();
}
