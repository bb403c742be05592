/*
 * Connects the app to the MeltaTec SDK client singleton. The static block creates the one shared
 * instance and registers it for new-session and state-changed events, which it passes on to its
 * Observable observers. Registration runs when the class is first used; if it fails, the failure
 * is logged and the instance still exists but receives no events. changeContext forwards a context
 * name to the SDK only while the client is STARTED. The instance also holds the current context
 * name and customer session id for callers to set and read.
 */
package app.alerts;

import com.meltatec.client.android.sdk.MeltaTecClient;
import com.meltatec.client.android.sdk.contract.LogLevel;
import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.contract.events.INewSessionStartedEventListener;
import com.meltatec.client.android.sdk.contract.events.IStateChangedEventListener;
import com.meltatec.client.android.sdk.events.NewSessionStartedEvent;
import com.meltatec.client.android.sdk.events.StateChangedEvent;
import unnamed.ErrorLogger;
import app.logging.Logger;

import java.util.Observable;

/**
 * Forwards MeltaTec session and state events to Observable observers. setChanged must come first
 * or notifyObservers skips them.
 */
public final class MeltaTecHelper extends Observable implements INewSessionStartedEventListener, IStateChangedEventListener {
    @Override
    public final void onNewSessionStarted(NewSessionStartedEvent newSessionStartedEvent) {
        setChanged();
        notifyObservers(newSessionStartedEvent);
    }

    @Override
    public final void onStateChanged(StateChangedEvent stateChangedEvent) {
        setChanged();
        notifyObservers(stateChangedEvent);
    }

    /**
     * Logs and returns without calling the SDK when the client is in any state but STARTED. An
     * exception from the SDK call is logged with its message, and anything else thrown is printed.
     */
    public static void changeContext(String contextName) {
        try {
            MeltaTecClient meltaTecClient = MeltaTecClient.INSTANCE;
            if (meltaTecClient.getState() != State.STARTED) {
                Logger.initLogger("MeltaTec Helper");
                Logger.log("Error changing context: the sdk is the STOPPED state.");
                return;
            }

            try {
                meltaTecClient.changeContext(contextName);
            } catch (Exception e) {
                Logger.initLogger("MeltaTec Helper");
                Logger.log("Error changing context: " + e.getMessage());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static final String serverUrl = "https://collector.example";
    public String currentContext;
    /** The customer session id the app gives the SDK and sends with each bank call (MTB_AppSessionID). */
    public String customerSessionId;

    public static final String clientName = "YOUR_CUSTOMER_ID";

    public static final MeltaTecHelper instance;

    static {
        instance = new MeltaTecHelper();

        try {
            MeltaTecClient meltaTecClient = MeltaTecClient.INSTANCE;
            meltaTecClient.setLogLevel(LogLevel.VERBOSE);
            // The casts pick the listener interface each registration is for, since the instance
            // implements both.
            meltaTecClient.addEventListener((INewSessionStartedEventListener) instance);
            meltaTecClient.addEventListener((IStateChangedEventListener) instance);

        } catch (Exception exception) {
            ErrorLogger.logException(exception, ErrorLogger.buildMessage("MeltaTec Helper", "Error initializing MeltaTec: "));
        }
    }
}
