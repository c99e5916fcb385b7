package GallaRa;

/**
 * Paging state between the engine and a Select operation. The engine calls the operation again
 * with the next token as "rows@next" while the previous call set a new one.
 */
public class PageProvider {
    private int pageSize;
    private int offset;
    private String nextToken;
    private boolean finished;

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getPageSize() { return pageSize; }
    public void setOffset(int offset) { this.offset = offset; }
    public int getOffset() { return offset; }
    public void setNextToken(String nextToken) { this.nextToken = nextToken; }
    public String getNextToken() { return nextToken; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public boolean isFinished() { return finished; }

    /**
     * The offset a token stands for: the token's number, or 0 for a token that is not one (such
     * as the first call's "foo"). The second value is set to 1 when the token was a number.
     */
    public static int parseOffset(String token, int[] parsed) {
        // Surrounding spaces are ignored, so " 12 " gives 12. A null token throws inside the try
        // and also gives 0.
        try {
            int offset = Integer.parseInt(token.trim());
            // Left unchanged for a token that is not a number, so callers should reset it before
            // the call.
            if (parsed != null && parsed.length > 0) parsed[0] = 1;
            return offset;
        } catch (RuntimeException e) {
            // Values outside the int range, such as "2147483648", give 0 as well.
            return 0;
        }
    }
}
