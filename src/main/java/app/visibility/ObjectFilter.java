/*
 * Predicate over arbitrary objects, returning true when one is accepted.
 */
package app.visibility;

public interface ObjectFilter {
    boolean accepts(Object obj);
}
