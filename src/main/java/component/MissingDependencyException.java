package component;

/** An exception indicating that a required dependency was not registered in the {@link ComponentRuntime}. */
public final class MissingDependencyException extends ComponentException {
    /**
     * The message names the component and the missing interface.
     */
    public MissingDependencyException(String message) {
        super(message);
    }
}
