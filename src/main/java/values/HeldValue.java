package values;

/**
 * A value a viewtypes.StorageHolder can be given (setValue); named only as that parameter's type.
 */
public interface HeldValue {
}
