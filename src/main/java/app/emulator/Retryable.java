package app.emulator;

/** The owner of a device check's retry timer (HandlerHolder): MessageHandler runs its attestation again. */
public interface Retryable {
}
