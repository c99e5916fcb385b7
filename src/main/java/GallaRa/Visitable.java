/*
 * Lets an object take a Visitor through accept; any exception the visit throws passes on to the
 * caller.
 */
package GallaRa;

public interface Visitable {
    void accept(Visitor visitor) throws Exception;
}
