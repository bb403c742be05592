package app.events2;

/**
 * {@link RecordingState}'s companion (no member is called).
 */
public final class RecordingStateCompanion {
}
