/*
 * Defers lifecycle tasks until a callbacks object exists and builds an error panel for Google Play
 * services. The four fields are typed as Object. queueCreate and the tasks read callbacks as
 * LifecycleCallbacks, while propagateToChildren reads all four fields as AccountSummaryLoader, so
 * each caller needs the matching types at run time. queueCreate runs a task at once when callbacks
 * is set. Otherwise it queues the task in pending, merges the bundle into savedState and hands
 * stateHelper to the subclass's updateDelegate.
 */
package app.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.accounts.AccountSummaryLoader;
import app.dispatch2.MultiTypeHandler;
import com.google.android.gms.common.GoogleApiAvailability;
import services.errors.ErrorStrings;

public abstract class LifecycleDelegate {
    public Object callbacks;
    public Object savedState;
    public Object pending;
    public Object stateHelper;

    public LifecycleDelegate() {
        // Only this constructor sets stateHelper, which queueCreate passes to updateDelegate; the
        // int constructor leaves all four fields null.
        this.stateHelper = new MultiTypeHandler(22, this);
    }

    public LifecycleDelegate(int i) {
    }

    public abstract void updateDelegate(MultiTypeHandler multiTypeHandler);

    /**
     * Once callbacks is non-null the bundle argument is ignored, and the task gets only what it
     * captured itself.
     */
    public void queueCreate(Bundle bundle, LifecycleTask lifecycleTask) {
        LifecycleCallbacks callbacks = (LifecycleCallbacks) this.callbacks;
        if (callbacks != null) {
            lifecycleTask.run();
            return;
        }
        // The queue is created on the first deferred task, and tasks are appended in arrival
        // order.
        if (((LinkedList) this.pending) == null) {
            this.pending = new LinkedList();
        }
        ((LinkedList) this.pending).add(lifecycleTask);
        // A null bundle adds no state. The first bundle is cloned into savedState; later bundles
        // are merged with putAll, so a repeated key takes the newest value.
        if (bundle != null) {
            Bundle storedBundle = (Bundle) this.savedState;
            if (storedBundle == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                storedBundle.putAll(bundle);
            }
        }
        // Called for every deferred task, after the task and its state have been stored.
        updateDelegate((MultiTypeHandler) this.stateHelper);
    }

    /**
     * Requires all four fields to be AccountSummaryLoader instances; a null field throws
     * NullPointerException.
     */
    public void propagateToChildren(ArrayList arrayList, List list) {
        ((AccountSummaryLoader) this.callbacks).addAccounts(arrayList, list);
        ((AccountSummaryLoader) this.savedState).addAccounts(arrayList, list);
        ((AccountSummaryLoader) this.pending).addAccounts(arrayList, list);
        ((AccountSummaryLoader) this.stateHelper).addAccounts(arrayList, list);
    }

    /**
     * The Play services status code chooses the message and the action label, and a button is
     * added only when Play services returns a resolution intent for that code.
     */
    public static void showErrorView(FrameLayout frameLayout) {
        GoogleApiAvailability availabilityChecker = GoogleApiAvailability.getInstance();
        Context context = frameLayout.getContext();
        int checkAvailability = availabilityChecker.isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        String errorMessage = ErrorStrings.getErrorMessage(context, checkAvailability);
        String actionLabel = ErrorStrings.getActionLabel(context, checkAvailability);
        Context layoutContext = frameLayout.getContext();
        LinearLayout linearLayout = new LinearLayout(layoutContext);
        // 1 sets vertical orientation, and -2 is WRAP_CONTENT for width and height here and below.
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        Context viewContext = frameLayout.getContext();
        TextView textView = new TextView(viewContext);
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorMessage);
        linearLayout.addView(textView);
        Intent errorResolutionIntent = availabilityChecker.getErrorResolutionIntent(context, checkAvailability, null);
        if (errorResolutionIntent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(actionLabel);
            linearLayout.addView(button);
            // Tapping the button launches the resolution intent; the listener ignores a missing
            // activity.
            button.setOnClickListener(new LaunchIntentClickListener(context, errorResolutionIntent));
        }
    }
}
