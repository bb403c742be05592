/*
 * Binds a progress-indicator layout: it looks up a circular progress indicator and its label
 * inside a given root view and returns them wrapped, failing at once when either is absent.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.lanlazo.misnap.workflow.R;

import binding.LayoutBinding;

public final class ProgressIndicatorBinding implements LayoutBinding {

    public final ViewGroup rootView;
    public final MaterialTextView labelView;

    public ProgressIndicatorBinding(ViewGroup rootView, MaterialTextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    /**
     * The indicator is only checked for presence and is not kept. The id variable is reassigned
     * before the label lookup, so on failure it names whichever view was missing; for example, a
     * found indicator with no label reports progressIndicatorLabel.
     */
    public static ProgressIndicatorBinding bind(View rootView) {
        int id = R.id.progressIndicator;
        CircularProgressIndicator progressIndicatorView = rootView.findViewById(id);

        if (progressIndicatorView != null) {
            id = R.id.progressIndicatorLabel;
            MaterialTextView labelTextView = rootView.findViewById(id);

            if (labelTextView != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ProgressIndicatorBinding((ConstraintLayout) rootView, labelTextView);
            }
        }

        // getResourceName gives the full package:type/entry name, so the message identifies the
        // exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
