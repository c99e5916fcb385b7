package GallaRa;

/**
 * What a query processor is created for: the statement it runs.
 */
public class StatementContext {
}
