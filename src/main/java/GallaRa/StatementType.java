/*
 * Statement kinds; a SqlStatement that sets no kind reports DDL.
 */
package GallaRa;

public enum StatementType {
    SELECT, INSERT, UPDATE, DELETE, UPSERT, EXEC, DDL
}
