package app.ui;

import java.util.HashMap;
import java.util.Map;

/** Error entries the app's catch blocks read (imported from app.ui, helpers and ui; one class). */
public final class ErrorLog {
    public static final Map entries = new HashMap();

    private ErrorLog() {
    }
}
