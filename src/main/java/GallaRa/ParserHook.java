package GallaRa;

/**
 * Lets a caller parse parts of a statement first; a null result falls back to the built-in parser.
 */
public interface ParserHook {
    AlterAction parseAlterTable(TokenStream ts) throws Exception;

    /**
     * Returns the definition of one column, or null.
     */
    ColumnDef parseColumnDefinition(TokenStream ts) throws Exception;
}
