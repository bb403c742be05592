package app.events2;

/**
 * Serialization error for a disabled event.
 */
public final class SerializationDisabledEvent {
    /**
     * Stateless; equals is not overridden, so compare against this shared instance by identity.
     */
    public static final SerializationDisabledEvent instance = new SerializationDisabledEvent();

    @Override
    public final String toString() {
        return "SerializationError.DisabledEvent";
    }
}
