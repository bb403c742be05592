package app.emulator;

/** Told when the device's own SafetyNet verdict fails both integrity checks. */
public interface IntegrityListener {
    void onIntegrityCheckFailed();
}
