package app.actions;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.Refreshable;

// Custom action handler for policy links
public final class PolicyLinkAction implements Refreshable {

    // Mode to distinguish between Digital Services Agreement and Privacy Policy
    public final int mode;

    // Reference to the parent fragment for accessing context and resources
    public final P2PTermsFragment owner;

    // Constructor to initialize mode and owner reference
    public PolicyLinkAction(P2PTermsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Method to handle refresh action based on mode
    @Override
    public final void refresh() {
        // Mode 0 opens the agreement; every other mode opens the privacy notice.
        switch (this.mode) {
            // Case 0: Handle Digital Services Agreement link click
            case 0: {
                // Get context from the message text view and launch the appropriate webpage
                ((BaseActivity) owner.binding.messageText.getContext())
                        .openWebViewWithTitle("Digital Services Agreement", "https://asset.bank.example/Documents/html/DSA.htm#ZELLE", false);
                break;
            }

            // Default case: Handle Privacy Policy link click
            default: {
                // Get context from the message text view and launch the appropriate webpage
                ((BaseActivity) owner.binding.messageText.getContext())
                        .openWebViewWithTitle(owner.getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
            }
        }
    }
}
