package cdata.jdbc.activecampaign;

import GallaRa.DataException;

/**
 * Lets callers inspect driver errors by source, code or property, format them, and get the
 * underlying DataException back.
 */
public interface IDriverSQLException {
    public boolean containsErrorSource(String errorString);
    public int getErrorCodeFromSource(String errorString);
    public boolean containsErrorCode(int errorCode);
    public String findErrorProperty(String property);
    public String formatErrorRecords();

    public void visit(Object sqlExceptionModifierVisitor) throws Exception;
    public DataException unwrap();
}
