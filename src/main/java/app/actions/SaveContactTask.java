/*
 * Runs one of two alert-contact requests for VerifyCodeFragment as a Callable that the fragment
 * hands to BaseActivity.callService. An action of 0 activates the contact carried by the
 * P2PRequest, and any other action sends the activation code again. Both branches show a progress
 * indicator, register the event's type with the AlertSettingsBusinessLogic singleton, and then
 * choose the phone or email call by matching the dashed NNN-NNN-NNNN pattern. Both return 1.
 */
package app.actions;

import java.util.concurrent.Callable;

import app.alerts.ContactTypeId;
import app.events3.P2PRequest;
import app.ui.UiUtils;
import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;

public final class SaveContactTask implements Callable {
    public final VerifyCodeFragment fragment;

    /**
     * 0 selects activation, and every other value selects resending, because the switch falls to
     * default.
     */
    public final int action;

    public SaveContactTask(VerifyCodeFragment verifyCodeFragment, P2PRequest p2PRequest, int action) {
        this.action = action;
        this.fragment = verifyCodeFragment;
        this.event = p2PRequest;
    }

    public final P2PRequest event;

    @Override
    public final Object call() {
        switch (this.action) {
            case 0:
                // Activates the contact; a value like 555-555-5555 is treated as a mobile number.
                UiUtils.showProgress(this.fragment.getActivity(), true, false);
                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                alertSettingsBusinessLogic.register(this.event.type);
                P2PRequest p2PRequest = this.event;
                // firstName carries the contact value, and lastName is trimmed before it is passed
                // as the second argument.
                if (p2PRequest.firstName.matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    alertSettingsBusinessLogic.activateMobileNumber(p2PRequest.firstName, p2PRequest.lastName.trim());
                } else {
                    alertSettingsBusinessLogic.activateEmail(p2PRequest.firstName, p2PRequest.lastName.trim());
                }
                return 1;
            default:
                // Sends the activation code again; phone numbers are passed without dashes.
                VerifyCodeFragment verifyCodeFragment = this.fragment;
                UiUtils.closePopup2();
                UiUtils.showProgress(verifyCodeFragment.getActivity(), true, false);
                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                businessLogic.register(this.event.type);
                P2PRequest tokenRequest = this.event;
                // Only the exact dashed form counts as a phone number, so an undashed 5555555555
                // takes the email branch.
                if (tokenRequest.contactToken.matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    String contactToken = tokenRequest.contactToken;
                    businessLogic.sendActivationCode(contactToken.replaceAll("[-]", ""), ContactTypeId.MOBILE_PHONE.getValue());
                } else {
                    businessLogic.sendActivationCode(tokenRequest.contactToken, ContactTypeId.EMAIL.getValue());
                }
                return 1;
        }
    }
}
