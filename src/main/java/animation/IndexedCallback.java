package animation;

import com.qualtrics.digital.IQualtricsInitializationCallback;
import com.qualtrics.digital.InitializationResult;

import app.logging.Logger;

/** Callback of the account summary's survey start-up; kind 2 logs a start-up that failed. */
public final class IndexedCallback implements IQualtricsInitializationCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(InitializationResult result) {
        if (kind == 2 && !result.passed()) {
            Logger.log("Survey start-up failed: " + result.getMessage());
        }
    }
}
