/*
 * Declares a callback that receives a block id, its cumulative byte count and a cancel array.
 */
package GallaRa;

public interface BlockProgressListener extends EventSink
{
    public void onBlockProgress(int id, int cumulativeBytes, boolean[] cancel);
}
