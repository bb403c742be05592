/*
 * Maps a click on a contact-information screen to one P2PContactInformationFragmentView action,
 * chosen by the actionType fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;

public final class ContactInfoClickHandler extends binding.DebouncedClickListener
{
    public final int actionType;
    public final P2PContactInformationFragmentView view;

    public ContactInfoClickHandler(
            final P2PContactInformationFragmentView viewParam,
            final int actionTypeParam) {
        actionType = actionTypeParam;

        view = viewParam;
    }

    @Override
    public final void doClick(View v)
    {
        // 0 runs onContinueClick, 1 runs privacyTV, and every other value, negative ones included,
        // falls to dsaTV.
        switch (actionType)
        {
            case 0 -> view.onContinueClick();
            case 1 -> view.privacyTV();
            default -> view.dsaTV();
        }
    }
}
