package component;

/** The top-level exception class for the dependency injection system. */
public abstract class ComponentException extends RuntimeException {

    /**
     * Unchecked, so failures propagate without throws clauses.
     */
    public ComponentException(String message) {
        super(message);
    }
}
