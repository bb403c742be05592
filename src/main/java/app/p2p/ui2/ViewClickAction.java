/*
 * Click listener that sends a click to one target object chosen by an int kind at construction: a
 * card click on one of three P2P activity view holders, a review click on the request or send
 * amount screen, or the save handler of the default-account screen. The target must match the
 * kind, or the cast in doClick throws ClassCastException.
 */
package app.p2p.ui2;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.adapter.P2PActivityAdapter$PastSentViewHolder;
import com.welriren.mobilebanking.p2p.presentation.adapter.P2PActivityAdapter$ReceivedRequestViewHolder;
import com.welriren.mobilebanking.p2p.presentation.adapter.P2PActivityAdapter$SentViewHolder;
import com.welriren.mobilebanking.p2p.presentation.view.P2PRequestEnterAmountView;
import com.welriren.mobilebanking.p2p.presentation.view.P2PSendEnterAmountView;
import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateDefaultAccountFragmentView;

import binding.DebouncedClickListener;

public final class ViewClickAction extends DebouncedClickListener {
    public final int kind;
    public final Object target;
    public ViewClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void doClick(View view) {
        // 0, 1 and 2 are the past-sent, received-request and sent card holders, 3 and 4 the
        // request and send amount views, and any other kind takes the default branch.
        switch(this.kind) {
            case 0:
                ((P2PActivityAdapter$PastSentViewHolder)this.target).clickOnP2PCard();
                break;
            case 1:
                ((P2PActivityAdapter$ReceivedRequestViewHolder)this.target).clickOnP2PCard();
                break;
            case 2:
                ((P2PActivityAdapter$SentViewHolder)this.target).clickOnP2PCard();
                break;
            case 3:
                ((P2PRequestEnterAmountView)this.target).reviewClick();
                break;
            case 4:
                ((P2PSendEnterAmountView)this.target).reviewClick();
                break;
            default:
                ((P2PUpdateDefaultAccountFragmentView)this.target).handleSaveButton();
        }
    }
}
