package app.alerts;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class MeltaTecHelper {
    public static final MeltaTecHelper instance = new MeltaTecHelper();
    public String sessionId = "";

    public void changeContext(String pageName) {
    }
}
