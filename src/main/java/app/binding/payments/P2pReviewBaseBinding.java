/*
 * Gives the payment review and details layout two sets of names over one set of views. Base fields
 * are named in the generated argument order. Detail fields are named after the rows, event cards
 * and action buttons the payment details code reads. The constructor stores each argument under
 * its base name, then points each detail field at one of those same arguments. A base field and a
 * detail field therefore often reference one view, and text or visibility set through either shows
 * in both. The class tracks no data; ViewDataBinding keeps the root.
 */
package app.binding.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class P2pReviewBaseBinding extends ViewDataBinding {
    /**
     * Base fields are final and set once in the constructor. Many are also reachable under a
     * detail name below; for example, accountText is also memoView.
     */
    public final LinearLayout accountLayout;

    public final AppCompatTextView accountText;

    public final AppCompatTextView addressText;

    public final AppCompatTextView amountText;

    public final AppCompatButton backButton;

    public final LinearLayout bottomLayout;

    public final AppCompatTextView cityText;

    public final AppCompatTextView codeText;

    public final AppCompatButton confirmButton;

    public final AppCompatButton continueButton;

    public final LinearLayout dateLayout;

    public final AppCompatTextView dateText;

    public final CardView detailsCard;

    public final LinearLayout disclaimerLayout;

    public final AppCompatTextView disclaimerText;

    public final AppCompatTextView dueText;

    public final LinearLayout dueLayout;

    public final AppCompatTextView emailText;

    public final LinearLayout errorLayout;

    public final AppCompatTextView errorText;

    public final LinearLayout feeLayout;

    public final AppCompatTextView feeText;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout hintLayout;

    public final AppCompatTextView hintText;

    public final LinearLayout limitLayout;

    public final AppCompatTextView limitText;

    public final LinearLayout memoLayout;

    public final AppCompatTextView memoText;

    public final LinearLayout methodLayout;

    public final AppCompatTextView methodText;

    public final AppCompatTextView nameText;

    public final LinearLayout noteLayout;

    public final AppCompatTextView noteText;

    public final AppCompatTextView phoneText;

    public final LinearLayout recipientLayout;

    public final AppCompatTextView recipientText;

    public final AppCompatButton secondaryButton;

    public final LinearLayout statusLayout;

    public final AppCompatTextView statusText;

    public final CardView summaryCard;

    public final AppCompatTextView referenceText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView totalText;

    public final LinearLayout totalLayout;

    public final AppCompatTextView zipText;

    /**
     * The views under the names the payment details read (the base names above follow the generated order, not
     * the layout's rows): header, the three event cards, the detail rows of a payment and of a paid request, the
     * action buttons.
     */
    public final AppCompatTextView initialsView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView contactView;
    public final AppCompatTextView amountView;
    public final AppCompatTextView statusView;
    public final AppCompatTextView firstEventView;
    public final AppCompatTextView firstEventDetailsView;
    /**
     * These layout fields are typed View, so they hold CardView arguments as well as
     * LinearLayouts. secondEventLayout is summaryCard, thirdEventLayout is detailsCard and
     * paidAmountLayout is headerLayout.
     */
    public final View secondEventLayout;
    public final AppCompatTextView secondEventView;
    public final View secondEventDetailsLayout;
    public final AppCompatTextView secondEventDetailsView;
    public final View thirdEventLayout;
    public final AppCompatTextView thirdEventView;
    public final View thirdEventDetailsLayout;
    public final AppCompatTextView thirdEventDetailsView;
    public final View paidAmountLayout;
    public final AppCompatTextView paidAmountView;
    public final View recipientNameLayout;
    public final AppCompatTextView recipientNameView;
    public final AppCompatTextView memoView;
    public final View recipientTokenLayout;
    public final AppCompatTextView recipientTokenView;
    public final AppCompatTextView accountView;
    public final View expirationLayout;
    public final AppCompatTextView expirationView;
    public final View displayIdLayout;
    public final AppCompatTextView displayIdView;
    public final View paymentAmountLayout;
    public final AppCompatTextView paymentAmountView;
    public final View actualPaymentLayout;
    public final AppCompatTextView actualPaymentView;
    public final View requestedAmountLayout;
    public final AppCompatTextView requestedAmountView;
    public final View paymentMemoLayout;
    public final AppCompatTextView paymentMemoView;
    public final View requestRecipientLayout;
    public final AppCompatTextView requestRecipientView;
    public final View paymentAccountLayout;
    public final AppCompatTextView paymentAccountView;
    public final View paymentDisplayIdLayout;
    public final AppCompatTextView paymentDisplayIdView;
    public final View receivedRequestActionsLayout;
    public final AppCompatButton receivedRequestFirstButton;
    public final AppCompatButton receivedRequestSecondButton;
    public final AppCompatButton sentPendingButton;
    public final AppCompatButton sentRequestButton;

    /**
     * Takes forty-eight views by position in generated order. Runs of arguments share a type
     * (AppCompatTextView, LinearLayout), so a caller that shifts one position still compiles while
     * every later base and detail field names the wrong view.
     */
    public P2pReviewBaseBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatButton backButton, LinearLayout headerLayout, AppCompatTextView titleText,
            AppCompatButton secondaryButton, AppCompatTextView subtitleText, AppCompatTextView amountText,
            CardView summaryCard, AppCompatTextView feeText, LinearLayout feeLayout,
            AppCompatTextView recipientText, AppCompatButton confirmButton,
            LinearLayout recipientLayout, AppCompatTextView memoText, LinearLayout memoLayout,
            AppCompatTextView dateText, LinearLayout dateLayout, AppCompatTextView accountText,
            LinearLayout accountLayout, AppCompatTextView methodText, LinearLayout methodLayout,
            AppCompatTextView noteText, LinearLayout noteLayout, AppCompatTextView limitText,
            LinearLayout limitLayout, AppCompatTextView totalText, LinearLayout totalLayout,
            AppCompatTextView dueText, LinearLayout dueLayout, AppCompatTextView statusText,
            LinearLayout statusLayout, AppCompatTextView referenceText, CardView detailsCard,
            AppCompatTextView codeText, AppCompatTextView hintText, LinearLayout hintLayout,
            LinearLayout bottomLayout, AppCompatTextView disclaimerText,
            LinearLayout disclaimerLayout, LinearLayout footerLayout,
            AppCompatButton continueButton, AppCompatTextView errorText, LinearLayout errorLayout,
            AppCompatTextView nameText, AppCompatTextView phoneText, AppCompatTextView emailText,
            AppCompatTextView addressText, AppCompatTextView zipText, AppCompatTextView cityText) {
        // Zero tells ViewDataBinding that this binding observes no local data fields.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.summaryCard = summaryCard;
        this.feeText = feeText;
        this.feeLayout = feeLayout;
        this.recipientText = recipientText;
        this.confirmButton = confirmButton;
        this.recipientLayout = recipientLayout;
        this.memoText = memoText;
        // the memo and account rows (memo_ll, sent_ll) are the ones the details read as memoLayout and accountLayout
        this.memoLayout = dateLayout;
        this.dateText = dateText;
        // The dateLayout argument is stored in both memoLayout and dateLayout, so the two fields
        // are one view and hiding either hides that row.
        this.dateLayout = dateLayout;
        this.accountText = accountText;
        // footerLayout likewise fills both accountLayout and footerLayout. The accountLayout
        // argument itself is kept only as paymentAmountLayout.
        this.accountLayout = footerLayout;
        this.methodText = methodText;
        this.methodLayout = methodLayout;
        this.noteText = noteText;
        this.noteLayout = noteLayout;
        this.limitText = limitText;
        this.limitLayout = limitLayout;
        this.totalText = totalText;
        this.totalLayout = totalLayout;
        this.dueText = dueText;
        this.dueLayout = dueLayout;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.referenceText = referenceText;
        this.detailsCard = detailsCard;
        this.codeText = codeText;
        this.hintText = hintText;
        this.hintLayout = hintLayout;
        this.bottomLayout = bottomLayout;
        this.disclaimerText = disclaimerText;
        this.disclaimerLayout = disclaimerLayout;
        this.footerLayout = footerLayout;
        this.continueButton = continueButton;
        this.errorText = errorText;
        this.errorLayout = errorLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.zipText = zipText;
        this.cityText = cityText;
        // Each right-hand name below is a constructor parameter, which shadows the field of the
        // same name. So memoLayout and accountLayout here mean the arguments, not the dateLayout
        // and footerLayout views stored above. Every detail field takes a different argument; for
        // example, initialsView is the phoneText view and statusView the cityText view.
        this.initialsView = phoneText;
        this.titleView = zipText;
        this.contactView = addressText;
        this.amountView = emailText;
        this.statusView = cityText;
        // Each event card pairs an event line with a details line. The first card's two lines are
        // the amountText and subtitleText views, and its container gets no field of its own.
        this.firstEventView = amountText;
        this.firstEventDetailsView = subtitleText;
        this.secondEventLayout = summaryCard;
        this.secondEventView = recipientText;
        // The second and third cards also expose the row around the details line, so that row can
        // be shown or hidden apart from its card. secondEventDetailsLayout is feeLayout and
        // thirdEventDetailsLayout is hintLayout.
        this.secondEventDetailsLayout = feeLayout;
        this.secondEventDetailsView = feeText;
        this.thirdEventLayout = detailsCard;
        this.thirdEventView = codeText;
        this.thirdEventDetailsLayout = hintLayout;
        this.thirdEventDetailsView = hintText;
        // Payment rows come as layout and value pairs: paidAmount pairs headerLayout with
        // titleText, and recipientName pairs bottomLayout with disclaimerText. memoView
        // (accountText) and accountView (errorText) have no paired layout field.
        this.paidAmountLayout = headerLayout;
        this.paidAmountView = titleText;
        this.recipientNameLayout = bottomLayout;
        this.recipientNameView = disclaimerText;
        this.memoView = accountText;
        this.recipientTokenLayout = recipientLayout;
        this.recipientTokenView = memoText;
        this.accountView = errorText;
        // Reads the memoLayout argument, so expirationLayout is a different view from the
        // memoLayout field, which holds the dateLayout view.
        this.expirationLayout = memoLayout;
        this.expirationView = dateText;
        this.displayIdLayout = errorLayout;
        this.displayIdView = nameText;
        // Same shadowing: paymentAmountLayout is the accountLayout argument, while the
        // accountLayout field holds the footerLayout view.
        this.paymentAmountLayout = accountLayout;
        this.paymentAmountView = methodText;
        // The paid-request rows (actual payment, requested amount, memo, recipient, account,
        // display id) each take a row and a value from the total, limit, note, method, due and
        // status arguments. A row's value is not the text argument named like its layout:
        // actualPaymentLayout is totalLayout, while actualPaymentView is dueText.
        this.actualPaymentLayout = totalLayout;
        this.actualPaymentView = dueText;
        this.requestedAmountLayout = limitLayout;
        this.requestedAmountView = totalText;
        this.paymentMemoLayout = noteLayout;
        this.paymentMemoView = limitText;
        this.requestRecipientLayout = methodLayout;
        this.requestRecipientView = noteText;
        this.paymentAccountLayout = dueLayout;
        this.paymentAccountView = statusText;
        this.paymentDisplayIdLayout = statusLayout;
        this.paymentDisplayIdView = referenceText;
        this.receivedRequestActionsLayout = disclaimerLayout;
        // The four action buttons reuse base buttons. Back and confirm serve as the received
        // request's first and second actions, and continue and secondary as the sent-pending and
        // sent-request buttons, so each button is reachable under two names.
        this.receivedRequestFirstButton = backButton;
        this.receivedRequestSecondButton = confirmButton;
        this.sentPendingButton = continueButton;
        this.sentRequestButton = secondaryButton;
    }
}
