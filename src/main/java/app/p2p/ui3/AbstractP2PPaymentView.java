/*
 * Binds a P2P payment screen's layout and fills it from the `P2PPaymentSubmissionModel` passed in
 * the hosting activity's intent. `bindLayout` must run first, because it sets the public `binding`
 * and `rootView` fields that `onFocusChange` and `ScrollToBottomListener` read. It works out a
 * display name for the selected contact, shows the phone or e-mail, and decides whether an
 * "Enrolled as" label is needed. When the screen is opened with `isFromActivity`, transaction data
 * replaces those values, and a background task may start. The view's context must be an
 * `AppCompatActivity`, since toolbar and intent access go through that cast.
 */
package app.p2p.ui3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welriren.mobilebanking.DataBinderMapperImpl;

import app.actions.BackgroundActionTask;
import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;
import app.binding.payments.PaymentBaseBinding;
import app.logging.Logger;
import app.ui.AppUtils;
import com.lanlazo.misnap.workflow.fragment.MultiModeTextWatcher;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;

import unnamed.ErrorLogger;

import java.text.DecimalFormat;
import java.util.Map;

public abstract class AbstractP2PPaymentView extends BaseView implements IView, View.OnFocusChangeListener, DialogActionListener {

    /**
     * Stays null unless the intent extras carry a `paymentModel` entry.
     */
    public P2PPaymentSubmissionModel paymentSubmission;
    public View rootView;
    public View rootLayout, contentView;
    public PaymentBaseBinding binding;
    /**
     * Nickname, or "First Last", of the selected contact; stays empty when no contact was passed.
     */
    public String contactName = "";
    /**
     * Formatted name shown in `nameText` after trimming; the sender name replaces it on screens
     * opened from activity.
     */
    public String contactKey = "";
    public String amountText = "";

    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    /**
     * Set to true only when the `isFromActivity` extra is present and true.
     */
    public boolean fromActivity = false;

    /**
     * Reuses a binding already attached to the view, or creates one from the layout name stored in
     * the view's tag.
     */
    public final void bindLayout(View view) {
        DataBinderMapper mapper = new DataBinderMapperImpl();
        ViewDataBinding boundBinding;
        if (view != null) {
            boundBinding = DataBindingUtil.getBinding(view);
        } else {
            boundBinding = null;
        }
        if (boundBinding == null) {
            Object layoutTag = view.getTag();
            if (!(layoutTag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutName = (String) layoutTag;
            // A result of 0 means the tag names no layout known to `DataBinderMapperImpl`, so
            // binding is refused.
            int layoutId = mapper.getLayoutId(layoutName);
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + layoutTag);
            }
            boundBinding = DataBindingUtil.bind(view, layoutId);
        }

        // The layout must produce a `PaymentBaseBinding`, or this cast throws
        // `ClassCastException`.
        binding = (PaymentBaseBinding) boundBinding;
        rootView = binding.getRoot();
        // All three view fields refer to the same binding root.
        rootLayout = contentView = rootView;
        ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).setSupportActionBar(binding.toolbar);
        ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).setSupportActionBar(binding.toolbar);
        ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.toolbar, true);

        Bundle extras = ((androidx.appcompat.app.AppCompatActivity) rootView.getContext()).getIntent().getExtras();
        if (extras != null && extras.containsKey("paymentModel")) {
            paymentSubmission = (P2PPaymentSubmissionModel) extras.getSerializable("paymentModel");
            amountText = paymentSubmission.getAmount();
            if (paymentSubmission.getSelectedZelleContact() != null) {
                ContactsModel contactItem = paymentSubmission.getSelectedZelleContact();

                // The display name prefers the nickname; otherwise it joins first and last names,
                // so first "Ana" with last "Ruiz" gives "Ana Ruiz", and a last name alone keeps a
                // leading space that `nameText` later trims away.
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(contactItem.getNickName())) {
                    sb.append(contactItem.getNickName());
                } else {
                    if (!TextUtils.isEmpty(contactItem.getFirstName())) {
                        sb.append(contactItem.getFirstName());
                    }
                    if (!TextUtils.isEmpty(contactItem.getLastName())) {
                        sb.append(" ").append(contactItem.getLastName());
                    }
                }

                contactName = sb.toString();
                contactKey = FeatureFlags.formatDisplayName(sb.toString());
                // A phone number is preferred and formatted; the e-mail address is shown as stored
                // only when the number is empty.
                if (!TextUtils.isEmpty(contactItem.getContact().getNumber())) {
                    binding.contactText.setText(AlertSettingsUtils.formatPhoneNumber(contactItem.getContact().getNumber()));
                } else {
                    binding.contactText.setText(contactItem.getContact().getEmailAddress());
                }
                // The label starts hidden and is shown only for a nickname that does not match the
                // enrolled first and last names.
                binding.enrolledText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(contactItem.getNickName())) {

                    StringBuilder name = new StringBuilder();
                    if (!TextUtils.isEmpty(contactItem.getFirstName())) {
                        name.append(contactItem.getFirstName());
                    }
                    if (!TextUtils.isEmpty(contactItem.getLastName())) {
                        name.append(" ").append(contactItem.getLastName());
                    }

                    // Show the enrolled name only when the nickname differs from it
                    if (name.toString().trim().isEmpty()) {
                        binding.enrolledText.setVisibility(View.GONE);
                    } else {
                        // A one-word nickname is compared with the first name only; a longer one
                        // is compared by first and last word. For example, nickname "Ana R" with
                        // last name "Ruiz" fails the last-word check and shows "Enrolled as Ana
                        // Ruiz", while "ana" with first name "Ana" stays hidden.
                        String[] aName = contactItem.getNickName().split(" ");
                        if (aName.length == 1) {
                            if (!aName[0].equalsIgnoreCase(contactItem.getFirstName())) {
                                binding.enrolledText.setVisibility(View.VISIBLE);
                                binding.enrolledText.setText("Enrolled as " + name);
                            }
                        } else {
                            if (!aName[0].equalsIgnoreCase(contactItem.getFirstName())
                                    || !aName[aName.length - 1].equalsIgnoreCase(contactItem.getLastName())) {
                                binding.enrolledText.setVisibility(View.VISIBLE);
                                binding.enrolledText.setText("Enrolled as " + name);
                            }
                        }
                    }

                }

            }
            // Opened from the activity list, the transaction's sender name overrides the enrolled
            // label, the recipient line and `contactKey`, and a stored memo is prefilled.
            if (extras.containsKey("isFromActivity") && extras.getBoolean("isFromActivity")) {
                fromActivity = true;
                Transaction transaction = paymentSubmission.getTransaction();
                P2PPaymentModel paymentModel = paymentSubmission.getPaymentModel();

                if (transaction != null) {
                    String senderName = transaction.getSenderName();
                    String recipient = PaymentTextUtils.concatStrings("to ", senderName);
                    if (!transaction.getSenderName().isEmpty()) {
                        binding.enrolledText.setText("Enrolled as " + transaction.getSenderName());
                        binding.enrolledText.setVisibility(View.VISIBLE);
                    } else {
                        binding.enrolledText.setVisibility(View.GONE);
                    }
                    binding.recipientText.setText(recipient);

                    if (!TextUtils.isEmpty(transaction.getMemo())) binding.memoField.setText(transaction.getMemo());
                    if (!TextUtils.isEmpty(senderName)) contactKey = FeatureFlags.formatDisplayName(senderName);
                }
                // The payee's contact value overrides the phone or e-mail set above, but only when
                // every link in the chain is non-null.
                if (paymentModel != null && paymentModel.getP2PPayee() != null && paymentModel.getP2PPayee().getContact() != null) {
                    binding.contactText.setText(paymentModel.getP2PPayee().getContact().getContactValue());
                }
                // The amount is reformatted to two decimals, so 25 becomes "25.00" and 3.5 becomes
                // "3.50". If formatting throws, `amountText` keeps the submission's amount, and
                // the background task still starts.
                if (extras.containsKey("shouldCallGetDefaultAccount") && extras.getBoolean("shouldCallGetDefaultAccount")) {
                    try {
                        amountText = new DecimalFormat("0.00").format(transaction.getAmount());
                        paymentSubmission.setAmount(amountText);
                    } catch (Exception exception) {
                        Map sharedData = AppUtils.sharedData;
                    }
                    ((BaseActivity) rootView.getContext()).callService(new BackgroundActionTask(6), false);
                }
            }
        }

        // Set after both branches, so this shows whichever `contactKey` value was written last.
        binding.nameText.setText(contactKey.trim());

        // Memo edits and focus changes both report back to this view.
        binding.memoField.addTextChangedListener(new MultiModeTextWatcher(1, this));
        binding.memoField.setOnFocusChangeListener(this);
    }

    /**
     * On gaining focus, the scroll waits for the next layout pass, so the scroll view has its new
     * size before scrolling to the bottom; losing focus scrolls back to the top.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToBottomListener(this));
        } else {
            binding.scrollView.scrollTo(0, 0);
        }
    }
}
