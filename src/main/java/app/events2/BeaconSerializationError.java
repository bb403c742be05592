/*
 * Stateless marker for a beacon serialization failure, shared through one instance; unlike most
 * error types here it extends only Object.
 */
package app.events2;

/**
 * Error related to beacon serialization.
 */
public final class BeaconSerializationError {
    public static final BeaconSerializationError instance = new BeaconSerializationError();

    @Override
    public final String toString() {
        return "BeaconSerializationError.BeaconSerialization";
    }
}
