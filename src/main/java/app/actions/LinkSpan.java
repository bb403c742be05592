package app.actions;

import android.text.style.ClickableSpan;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.Refreshable;

// Custom ClickableSpan for handling clickable text links
public final class LinkSpan extends ClickableSpan {

    // Mode to determine which type of link is clicked
    public final int mode;

    // Holds callback or fragment reference depending on mode
    public final Object target;

    // Constructor for P2PTermsFragment-based spans (modes 0 and 1)
    public LinkSpan(P2PTermsFragment fragment, int mode) {
        // Only modes 0 and 1 suit this constructor; any other mode reaches the default branch,
        // which casts the fragment to Refreshable.
        this.mode = mode;
        this.target = fragment;
    }

    // Constructor for generic Refreshable-based spans (mode 2)
    public LinkSpan(Refreshable refreshable) {
        // Mode 2 sends clicks to the default branch.
        this.mode = 2;
        this.target = refreshable;
    }

    // Handle click event for the span
    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Open Checking Account web page
            case 0: {
                // The target is a P2PTermsFragment whenever the mode is 0 or 1.
                P2PTermsFragment fragment = (P2PTermsFragment) target;
                ((BaseActivity) fragment.requireActivity()).openWebViewWithTitle(
                        fragment.getString(R.string.p2p_checking_account_link),
                        "https://www.bank.example/olb-openchecking",
                        false
                );
                break;
            }

            // Open Saving Account web page
            case 1: {
                P2PTermsFragment fragment = (P2PTermsFragment) target;
                ((BaseActivity) fragment.requireActivity()).openWebViewWithTitle(
                        fragment.getString(R.string.p2p_saving_account_link),
                        "https://www.bank.example/olb-opensavings",
                        false
                );
                break;
            }

            // Call refresh on the Refreshable object
            default:
                Refreshable refreshable = (Refreshable) target;
                // Null only when the constructor was given null.
                if (refreshable != null) {
                    refreshable.refresh();
                }
                break;
        }
    }
}
