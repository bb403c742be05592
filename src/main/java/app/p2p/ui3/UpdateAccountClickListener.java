package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateAccountFragmentView;

import binding.DebouncedClickListener;

/**
 * Mode 0 sends clicks to delete, and any other value sends them to save.
 */
public final class UpdateAccountClickListener extends DebouncedClickListener {

    public final int AccountArrayListener;
    public final P2PUpdateAccountFragmentView AccountData;

    public UpdateAccountClickListener(P2PUpdateAccountFragmentView p2PUpdateAccountFragmentView, int i2) {
        this.AccountArrayListener = i2;
        this.AccountData = p2PUpdateAccountFragmentView;
    }

    @Override
    public final void doClick(View v) {
        switch (this.AccountArrayListener) {
            case 0:
                this.AccountData.handleDeleteButton();
                return;
            default:
                this.AccountData.handleSaveButton();
                return;
        }
    }
}
