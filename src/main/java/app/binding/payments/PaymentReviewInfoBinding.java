/*
 * Binding for the payment review screen that holds no bound variables: the constructor forwards 48
 * views to P2pReviewBaseBinding, and the dirty flag only records whether a rebind is pending.
 * viewsWithIds lists 64 view ids of the layout, including titles and containers that have no
 * constructor parameter. When the layout changes, the map and the constructor have to be updated
 * together.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class PaymentReviewInfoBinding extends P2pReviewBaseBinding {

    // Maps each view id of the layout to its index among the bound views.
    public static final SparseIntArray viewsWithIds;
    /**
     * 0 when clean and 1 once invalidateAll has run; read and written only inside blocks
     * synchronized on this binding.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Indices run from 1 to 64 in layout order with no gaps or repeats; give an added view a
        // new index and keep every index unique.
        sparseIntArray.put(R.id.scroll_review_info, 1);
        // The header views come first: initials, the review container, the request label, payee
        // id, amount and account type, at 2 to 7.
        sparseIntArray.put(R.id.tv_initial, 2);
        sparseIntArray.put(R.id.layout_review_info, 3);
        sparseIntArray.put(R.id.tv_payment_request, 4);
        sparseIntArray.put(R.id.tv_payee_id, 5);
        sparseIntArray.put(R.id.tv_money_amount, 6);
        sparseIntArray.put(R.id.zelle_account_type, 7);
        // Two status cards follow, each followed by its title and then a more-info container and
        // text, taking 8 to 11 and 12 to 15.
        sparseIntArray.put(R.id.pending_reminder_card, 8);
        sparseIntArray.put(R.id.pending_reminder_card_title, 9);
        sparseIntArray.put(R.id.pending_reminder_more_info_ll, 10);
        sparseIntArray.put(R.id.pending_reminder_more_info, 11);
        sparseIntArray.put(R.id.current_status_card, 12);
        sparseIntArray.put(R.id.current_status_card_title, 13);
        sparseIntArray.put(R.id.current_status_card_more_info_ll, 14);
        sparseIntArray.put(R.id.current_status_card_more_info, 15);
        // From here ids come in threes, container, title, value: payment_amount takes 16, 17 and
        // 18, and each later field adds 3, up to payment_transaction at 34 to 36.
        sparseIntArray.put(R.id.payment_amount_ll, 16);
        sparseIntArray.put(R.id.payment_amount_title_tv, 17);
        sparseIntArray.put(R.id.payment_amount_tv, 18);
        sparseIntArray.put(R.id.payment_partial_amount_ll, 19);
        sparseIntArray.put(R.id.payment_partial_amount_title_tv, 20);
        sparseIntArray.put(R.id.payment_partial_amount_tv, 21);
        sparseIntArray.put(R.id.payment_original_amount_ll, 22);
        sparseIntArray.put(R.id.payment_original_amount_title_tv, 23);
        sparseIntArray.put(R.id.payment_original_amount_tv, 24);
        sparseIntArray.put(R.id.payment_memo_ll, 25);
        sparseIntArray.put(R.id.payment_memo_title_tv, 26);
        sparseIntArray.put(R.id.payment_memo_tv, 27);
        sparseIntArray.put(R.id.payment_enrolled_ll, 28);
        sparseIntArray.put(R.id.payment_enrolled_title_tv, 29);
        sparseIntArray.put(R.id.payment_enrolled_tv, 30);
        sparseIntArray.put(R.id.payment_sent_ll, 31);
        sparseIntArray.put(R.id.payment_sent_title_tv, 32);
        sparseIntArray.put(R.id.payment_sent_tv, 33);
        sparseIntArray.put(R.id.payment_transaction_ll, 34);
        sparseIntArray.put(R.id.payment_transaction_title_tv, 35);
        sparseIntArray.put(R.id.payment_transaction_tv, 36);
        // card_title and card_more_info at 37 and 38 precede a second run of triples without the
        // payment_ prefix, from amount at 39 to 41 through transaction at 57 to 59.
        sparseIntArray.put(R.id.card_title, 37);
        sparseIntArray.put(R.id.card_more_info, 38);
        sparseIntArray.put(R.id.amount_ll, 39);
        sparseIntArray.put(R.id.amount_title_tv, 40);
        sparseIntArray.put(R.id.amount_tv, 41);
        sparseIntArray.put(R.id.received_at_ll, 42);
        sparseIntArray.put(R.id.received_at_title_tv, 43);
        sparseIntArray.put(R.id.received_at_tv, 44);
        sparseIntArray.put(R.id.memo_ll, 45);
        sparseIntArray.put(R.id.memo_title_tv, 46);
        sparseIntArray.put(R.id.memo_tv, 47);
        sparseIntArray.put(R.id.enrolled_ll, 48);
        sparseIntArray.put(R.id.enrolled_title_tv, 49);
        sparseIntArray.put(R.id.enrolled_tv, 50);
        sparseIntArray.put(R.id.sent_ll, 51);
        sparseIntArray.put(R.id.sent_title_tv, 52);
        sparseIntArray.put(R.id.sent_tv, 53);
        sparseIntArray.put(R.id.expiration_ll, 54);
        sparseIntArray.put(R.id.expiration_title_tv, 55);
        sparseIntArray.put(R.id.expiration_tv, 56);
        sparseIntArray.put(R.id.transaction_ll, 57);
        sparseIntArray.put(R.id.transaction_title_tv, 58);
        sparseIntArray.put(R.id.transaction_tv, 59);
        // Four buttons and the accept and deny row close the list at 60 to 64.
        sparseIntArray.put(R.id.sent_pending_button, 60);
        sparseIntArray.put(R.id.cancel_request_button, 61);
        sparseIntArray.put(R.id.request_accept_deny_ll, 62);
        sparseIntArray.put(R.id.accept_request_btn, 63);
        sparseIntArray.put(R.id.deny_request_btn, 64);
    }

    /**
     * Views arrive sorted by name rather than by map index, so acceptRequestBtn comes first
     * although its index is 63.
     */
    public PaymentReviewInfoBinding(DataBindingComponent bindingComponent, View root, AppCompatButton acceptRequestBtn,
            LinearLayout amountLl, AppCompatTextView amountView, AppCompatButton cancelRequestButton,
            AppCompatTextView cardMoreInfo, AppCompatTextView cardTitle, CardView currentStatusCard,
            AppCompatTextView currentStatusCardMoreInfo, LinearLayout currentStatusCardMoreInfoLl,
            AppCompatTextView currentStatusCardTitle, AppCompatButton denyRequestBtn, LinearLayout enrolledLl,
            AppCompatTextView enrolledView, LinearLayout expirationLl, AppCompatTextView expirationView,
            LinearLayout memoLl, AppCompatTextView memoView, LinearLayout paymentAmountLl,
            AppCompatTextView paymentAmountView, LinearLayout paymentEnrolledLl, AppCompatTextView paymentEnrolledView,
            LinearLayout paymentMemoLl, AppCompatTextView paymentMemoView, LinearLayout paymentOriginalAmountLl,
            AppCompatTextView paymentOriginalAmountView, LinearLayout paymentPartialAmountLl,
            AppCompatTextView paymentPartialAmountView, LinearLayout paymentSentLl, AppCompatTextView paymentSentView,
            LinearLayout paymentTransactionLl, AppCompatTextView paymentTransactionView, CardView pendingReminderCard,
            AppCompatTextView pendingReminderCardTitle, AppCompatTextView pendingReminderMoreInfo,
            LinearLayout pendingReminderMoreInfoLl, LinearLayout receivedAtLl, AppCompatTextView receivedAtView,
            LinearLayout requestAcceptDenyLl, LinearLayout sentLl, AppCompatButton sentPendingButton,
            AppCompatTextView sentView, LinearLayout transactionLl, AppCompatTextView transactionView,
            AppCompatTextView tvInitial, AppCompatTextView tvMoneyAmount, AppCompatTextView tvPayeeId,
            AppCompatTextView tvPaymentRequest, AppCompatTextView zelleAccountType) {
        // Arguments are positional and many share a type, so they must stay in exactly this order;
        // swapping two LinearLayout arguments would still compile but attach each field to the
        // wrong view.
        super(bindingComponent, root, acceptRequestBtn, amountLl, amountView, cancelRequestButton, cardMoreInfo,
                cardTitle, currentStatusCard, currentStatusCardMoreInfo, currentStatusCardMoreInfoLl,
                currentStatusCardTitle, denyRequestBtn, enrolledLl, enrolledView, expirationLl, expirationView, memoLl,
                memoView, paymentAmountLl, paymentAmountView, paymentEnrolledLl, paymentEnrolledView, paymentMemoLl,
                paymentMemoView, paymentOriginalAmountLl, paymentOriginalAmountView, paymentPartialAmountLl,
                paymentPartialAmountView, paymentSentLl, paymentSentView, paymentTransactionLl, paymentTransactionView,
                pendingReminderCard, pendingReminderCardTitle, pendingReminderMoreInfo, pendingReminderMoreInfoLl,
                receivedAtLl, receivedAtView, requestAcceptDenyLl, sentLl, sentPendingButton, sentView, transactionLl,
                transactionView, tvInitial, tvMoneyAmount, tvPayeeId, tvPaymentRequest, zelleAccountType);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views, so binding just clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so a check from another thread already sees
            // the pending rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
