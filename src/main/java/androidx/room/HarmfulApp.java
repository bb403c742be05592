package androidx.room;

/**
 * A harmful app that the SafetyNet scan reported (kind 6): its category, package name and SHA-256 digest.
 */
public final class HarmfulApp {
    public final int kind;
    public final int category;
    public final String packageName;
    public final byte[] digest;

    public HarmfulApp(int category, int kind, String packageName, byte[] digest) {
        this.category = category;
        this.kind = kind;
        this.packageName = packageName;
        this.digest = digest;
    }
}
