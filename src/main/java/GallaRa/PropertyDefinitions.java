package GallaRa;

/**
 * A cursor over property definition rows. next moves to the next row and tells whether there
 * is one, like ResultSet.next.
 */
public class PropertyDefinitions {
    private final String[][] rows;
    /**
     * The cursor starts before the first row, so next must be called before get. get throws once
     * next has returned false.
     */
    private int position = -1;

    PropertyDefinitions(String[][] rows) {
        this.rows = rows;
    }

    public boolean next() {
        return ++position < rows.length;
    }

    public boolean isEnabled() {
        return true;
    }

    public String get(int column) {
        return rows[position][column];
    }
}
