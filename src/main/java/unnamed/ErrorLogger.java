package unnamed;

import app.events3.P2PRequest;
import org.greenrobot.eventbus.EventBus;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import app.adapter.CallbackAdapter;
import app.logging.Logger;
import app.prefs.AppSession;

/**
 * The app's shared helpers for log messages, resource text on views, the session's object cache and sending a built
 * request. The shrunk build merged them into this one class, and its callers use several names for each.
 */
public final class ErrorLogger {

    public static final Map errors = new HashMap();

    private ErrorLogger() {
    }

    // ---- live data: whether a value may be set at once (the caller is on the main thread) or must be posted

    public static boolean isMainThread(Object liveData, String name) {
        if (liveData == null) {
            throw new NullPointerException(name);
        }
        return Looper.getMainLooper().isCurrentThread();
    }

    // ---- log messages: "<tag>: <text>", completed by the caller

    public static StringBuilder buildMessage(String tag, String text) {
        return new StringBuilder(tag).append(": ").append(text);
    }

    public static StringBuilder formatMessage(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static StringBuilder messageBuilder(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static StringBuilder newLogBuilder(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static StringBuilder newMessage(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static StringBuilder startMessage(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static StringBuilder format(String tag, String text) {
        return buildMessage(tag, text);
    }

    public static String wrapWithTags(String open, String text, String close) {
        return open + text + close;
    }

    // ---- an exception with the message built for it

    public static void logError(Throwable e, StringBuilder message) {
        Logger.logMessage(message.append(e.getMessage()).toString());
    }

    public static void logError(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void logException(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void logException(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void log(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void log(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void logCrash(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void logNonFatal(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void logGenericError(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void logThrowable(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void printError(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void reportError(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void report(Throwable e, StringBuilder message) {
        logError(e, message);
    }

    public static void logExceptionWith(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void logExceptionWithLogger(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void logServiceError(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void logWarning(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    public static void reportWith(Throwable e, StringBuilder message, Logger logger) {
        logError(e, message);
    }

    // ---- a service result's text after its context

    public static void logError(String context, String result, Logger logger) {
        Logger.logMessage(context + result);
    }

    public static void logMessage(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logResult(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logErrorEvent(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logEventFailure(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logWithResult(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logWithValue(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    public static void logPrefixed(String context, String result, Logger logger) {
        logError(context, result, logger);
    }

    // ---- P2P activity

    /** Whether a P2P activity item is of the type the bank names so (SentPayment, ReceivedRequest, ...). */
    public static boolean hasType(com.welriren.mobilebanking.model.p2p.Transaction transaction, String type) {
        return transaction.getType() != null && type.equalsIgnoreCase(transaction.getType().getDesc());
    }

    public static boolean hasStatus(com.welriren.mobilebanking.model.p2p.Transaction transaction, String status) {
        return transaction.getStatus() != null && status.equalsIgnoreCase(transaction.getStatus().getDesc());
    }

    // ---- resource text through a view's context

    public static String getString(View view, int resId) {
        return view.getContext().getResources().getString(resId);
    }

    public static String getResString(View view, int resId) {
        return getString(view, resId);
    }

    public static String getResourceString(View view, int resId) {
        return getString(view, resId);
    }

    public static String getViewString(View view, int resId) {
        return getString(view, resId);
    }

    public static String getErrorString(View view, int resId) {
        return getString(view, resId);
    }

    public static String resolveError(View view, int resId) {
        return getString(view, resId);
    }

    public static String resolveString(View view, int resId) {
        return getString(view, resId);
    }

    public static String resolveText(View view, int resId) {
        return getString(view, resId);
    }

    public static void setTextFromResource(View view, int resId, TextView target) {
        target.setText(getString(view, resId));
    }

    public static void setErrorText(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setText(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void showErrorText(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setResourceText(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setStatusFromResource(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setStringResource(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setTextRes(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setTextResource(View view, int resId, TextView target) {
        setTextFromResource(view, resId, target);
    }

    public static void setHintText(View view, int resId, TextView target) {
        target.setHint(getString(view, resId));
    }

    // ---- the session's object cache

    public static Object getObject(String key) {
        return AppSession.getObject(key);
    }

    public static Object get(String key) {
        return getObject(key);
    }

    public static Object getCachedObject(String key) {
        return getObject(key);
    }

    public static Object getCachedResponse(String key) {
        return getObject(key);
    }

    public static Object getCachedValue(String key) {
        return getObject(key);
    }

    public static Object readObject(String key) {
        return getObject(key);
    }

    // ---- a built request sent under the caller's request code

    public static void execute(CallbackAdapter adapter, int requestCode) {
        adapter.setRequestCode(requestCode);
        adapter.createHolder().execute();
    }

    public static void executeRequest(CallbackAdapter adapter, int requestCode) {
        execute(adapter, requestCode);
    }

    public static void sendRequest(CallbackAdapter adapter, int requestCode) {
        execute(adapter, requestCode);
    }

    public static void send(CallbackAdapter adapter, int requestCode) {
        execute(adapter, requestCode);
    }

    public static void submit(CallbackAdapter adapter, int requestCode) {
        execute(adapter, requestCode);
    }

    // ---- a P2P error or failure answer, posted sticky under its result code with the message to show

    public static void postError(int code, String message, EventBus eventBus) {
        eventBus.postSticky(new P2PRequest(code, message));
    }
    // ---- data-class hash steps and toString endings

    /** One step of a data class's hash: (hash + value's hash) * multiplier. */
    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
