/*
 * Concrete binding for the send-money review screen. It passes thirteen views, among them the send
 * button, memo editor, amount, contact and count texts, to PaymentBaseBinding. It binds no
 * variables, so dirtyFlags is its only rebind state: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it to 0 and hasPendingBindings reports whether it is nonzero,
 * each holding this object's lock.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pSendReviewBinding extends PaymentBaseBinding  {
    /**
     * Maps eighteen layout view ids to the integers 2 through 19, one each in the listed order; no
     * id maps to 1.
     */
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.fdic_layout, 2);
        idIndexMap.put(R.id.tb_p2p_review, 3);
        idIndexMap.put(R.id.scroll_main, 4);
        idIndexMap.put(R.id.inner_layout, 5);
        idIndexMap.put(R.id.tv_send_amount, 6);
        idIndexMap.put(R.id.tv_initial, 7);
        idIndexMap.put(R.id.tv_send_contact, 8);
        idIndexMap.put(R.id.tv_contact_value, 9);
        idIndexMap.put(R.id.tv_enrolled_as, 10);
        idIndexMap.put(R.id.tv_account, 11);
        idIndexMap.put(R.id.layout_memo, 12);
        idIndexMap.put(R.id.edit_memo, 13);
        idIndexMap.put(R.id.line_edit, 14);
        idIndexMap.put(R.id.dummy_view, 15);
        idIndexMap.put(R.id.tv_count_text, 16);
        idIndexMap.put(R.id.tv_memo_error, 17);
        idIndexMap.put(R.id.lbl_hint1, 18);
        idIndexMap.put(R.id.btn_send, 19);
    }
    /**
     * Every access in this class holds this object's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // Nothing is bound to views, so the rebind is just resetting the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    /**
     * Arguments go to PaymentBaseBinding by position. The memo editor is a CustomEditText and most
     * of the others are AppCompatTextViews, so swapping two text views still compiles but hands
     * the base the wrong view.
     */
    public P2pSendReviewBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton sendButton,
            CustomEditText memoEditText, AppCompatTextView sendAmountText,
            ScrollView scrollView, Toolbar toolbar, AppCompatTextView initialText,
            AppCompatTextView sendContactText, AppCompatTextView contactValueText,
            AppCompatTextView enrolledAsText, AppCompatTextView accountText,
            AppCompatTextView countText, AppCompatTextView memoErrorText, AppCompatTextView hintText) {
        super(_bindingComponent, _root, sendButton, memoEditText, sendAmountText, scrollView, toolbar, initialText,
                sendContactText, contactValueText, enrolledAsText, accountText, countText, memoErrorText, hintText);
    }
}
