/*
 * Lets the user block or unblock a P2P contact typed as a phone number or email address. The
 * constructor inflates the layout and binds the views. The two button handlers then validate the
 * text and send a valid entry as a sticky P2PRequest on the default EventBus. Views are bound by
 * ButterKnife, so every bound field is null until the constructor's bind call has run.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;
import app.actions.P2PBlockUnblockFragment;
import app.ui.AppUtils;
import app.ui.UiUtils;

public class P2PBlockRequestsFragmentView extends BaseView implements IView {

    @BindView(R.id.contact_edit)
    CustomEditText contactEdit;

    @BindView(R.id.enter_contact_message)
    AppCompatTextView tvEnterContactMessage;

    @BindView(R.id.contact_error)
    AppCompatTextView tvContactError;

    /**
     * Default bus instance that postBlockRequest posts every request to.
     */
    public final EventBus eventBus;
    /**
     * Supplies the activity that is used to hide the soft keyboard before each request.
     */
    public final P2PBlockUnblockFragment host;
    public final View rootView;

    public P2PBlockRequestsFragmentView(LayoutInflater inflater, ViewGroup parent, P2PBlockUnblockFragment host) {
        // the compiled pattern is not kept
        Pattern.compile("^[a-zA-Z._@-]+$");
        this.rootView = inflater.inflate(R.layout.fragment_block_requests_p2p, parent, false);
        // Binding must come before the listener below, because contactEdit is only assigned here.
        unbinder = ButterKnife.bind(this, rootView);
        this.host = host;
        eventBus = EventBus.getDefault();
            contactEdit.addTextChangedListener(new P2PInputWatcher(this, 0));
    }

    /**
     * Hides the keyboard, then sends a block request only when validateContact passes. The contact
     * is tagged "1" when isNumber holds and "0" otherwise, so "5551234567" goes out as
     * ("5551234567", "1", "block").
     */
    @OnClick(R.id.btn_block)
    public void handleBlockButton() {
        UiUtils.hideSoftKeyboard2(host.getActivity());
        if(validateContact()) {
            tvContactError.setVisibility(View.GONE);
            String contact = contactEdit.getText().toString();
            boolean isNumeric = false;
            if (isNumber(contact)) {
                isNumeric = true;
            }
            if (isNumeric) {
                String numberContact = contact;
                String isNumber = "1";
                postBlockRequest(numberContact, isNumber, "block");
            } else {
                String emailContact = contact;
                String isEmail = "0";
                postBlockRequest(emailContact, isEmail, "block");
            }
        }
    }
    /**
     * Works the same way as handleBlockButton but sends the action "unblock".
     */
    @OnClick(R.id.btn_unblock)
    public void handleUnBlockButton() {
        UiUtils.hideSoftKeyboard2(host.getActivity());
        if(validateContact()) {
            tvContactError.setVisibility(View.GONE);
            String contact = contactEdit.getText().toString();
            boolean isNumeric = false;
            if (isNumber(contact)) {
                isNumeric = true;
            }
            if (isNumeric) {
                String numberContact = contact;
                String isNumber = "1";
                postBlockRequest(numberContact, isNumber, "unblock");
            } else {
                String email = contact;
                String isEmail = "0";
                postBlockRequest(email, isEmail, "unblock");
            }
        }
    }

    /**
     * The request carries the contact in contactToken, the numeric flag in lastName and the action
     * in senderName, with type 3084. postSticky keeps it as the bus's latest event of its type, so
     * a subscriber that registers afterwards still receives it.
     */
    public final void postBlockRequest(String contact, String isNumeric, String type) {
        P2PRequest request = new P2PRequest();
        request.registered = false;
        request.retryCount = 0;
        request.type = 3084;
        request.contactToken = contact;
        request.lastName = isNumeric;
        request.senderName = type;
        eventBus.postSticky(request);
    }

    /**
     * Rejects an empty entry, a numeric entry whose length is not 10, and a non-numeric entry that
     * UiUtils.isValidEmail refuses, and shows the error text for each. On success it leaves the
     * error view as it is, so callers hide it themselves. For example, "555123" fails and
     * "5551234567" passes.
     */
    public final boolean validateContact() {
        String contact = contactEdit.getText().toString();
        String contactType = contact;
        boolean isValid = true;
        try {
            if (TextUtils.isEmpty(contactType) ||
                    (isNumber(contactType) && contactType.length() != 10) ||
                    (!isNumber(contactType) && !UiUtils.isValidEmail(contactType))) {
                isValid = false;
                tvContactError.setVisibility(View.VISIBLE);
                tvContactError.setText(rootView.getContext().getResources().getString(R.string.err_msg_number_email_invalid));
            }
        }
        catch (Exception e){
            Map values = AppUtils.sharedMap;
        }
        return isValid;
    }

    public static boolean isNumber(String number) {
        NumberFormat formatter = NumberFormat.getInstance();
        ParsePosition pos = new ParsePosition(0);
        formatter.parse(number, pos);
        return number.length() == pos.getIndex() && number.matches("[0-9]*");
    }

}
