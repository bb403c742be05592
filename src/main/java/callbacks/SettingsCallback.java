package callbacks;

/** The Zelle settings screen's view (P2PSettingsView) is one; nothing is called on it through this type. */
public interface SettingsCallback {
}
