/*
 * Holds a media entry's name, title, active and hidden flags, size and path, which are set by a
 * constructor and read through getters. The start, end and limit values can only be set; they
 * start at 0, -1 and -1.
 */
package GallaRa;

public class MediaEntry
    extends BaseEntry {
  
    protected String name;
    
    protected String title;
    
    protected boolean active;
    
    protected boolean hidden;
    
    protected long size;
    
    protected String path;

    private int position = 0;

    private int start = 0;

    private int end = -1;

    private int limit = -1;

    private String label = "";

    private String tag = "";
    
    private String comment = "";

    public MediaEntry(String name, String title, boolean active, boolean hidden, long size, String path) {
        this.name = name;
        this.title = title;
        this.active = active;
        this.hidden = hidden;
        this.size = size;
        this.path = path;
    }
    
    /**
     * Creates an entry with empty strings, false flags and a size of zero rather than nulls.
     */
    public MediaEntry() {
        this.name = "";
        this.title = "";
        this.active = false;
        this.hidden = false;
        this.size = 0;
        this.path = "";
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public long getSize() {
        return this.size;
    }

    public String getPath() {
        return this.path;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
    
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns whatever the superclass clone returns, so the copying behaviour comes from
     * BaseEntry.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
