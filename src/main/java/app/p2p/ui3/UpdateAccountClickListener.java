/*
 * Click listener for the update-account fragment view: through DebouncedClickListener's doClick it
 * calls handleDeleteButton for kind 0 and handleSaveButton for any other kind.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateAccountFragmentView;

import binding.DebouncedClickListener;

public final class UpdateAccountClickListener extends DebouncedClickListener {

    /**
     * 0 selects delete; every other value, negative ones included, selects save.
     */
    public final int kind;
    public final P2PUpdateAccountFragmentView accountView;

    public UpdateAccountClickListener(P2PUpdateAccountFragmentView p2PUpdateAccountFragmentView, int i2) {
        this.kind = i2;
        this.accountView = p2PUpdateAccountFragmentView;
    }

    @Override
    public final void doClick(View v) {
        switch (this.kind) {
            case 0:
                this.accountView.handleDeleteButton();
                return;
            default:
                this.accountView.handleSaveButton();
                return;
        }
    }
}
