/*
 * Runs the first step of an external payment form, in which each step is driven by PaymentEvent
 * codes on the default EventBus. A "request" code makes the host activity's callService run a
 * Callable, which shows progress, registers the PaymentsBusinessLogic singleton under a code and
 * fires a CallbackAdapter request. A later "result" code hides progress and pushes the payload,
 * items or message into the PaymentDetailsFragmentView. A date picked in another screen comes back
 * through onActivityResult and starts the same kind of validation request. The host is cast to
 * SchedulePaymentActivity and to BaseActivity, so it must be both.
 */
package com.welriren.mobilebanking.controllers.fragments.payments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentDetailsFragmentView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AnalyticsTracker;
import app.events3.PaymentEvent;
import app.logging.Logger;
import app.ui.UiUtils;
import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import com.welriren.mobilebanking.businesslogic.payments.PaymentsBusinessLogic;

public class PaymentDetailsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; event cases write its fields directly, and only case 943 checks it
     * for null first.
     */
    public PaymentDetailsFragmentView detailsView;
    public static final Logger logger = Logger.initLogger("PaymentDetailsFragment");
    /**
     * Holds the default bus so onDestroy unregisters the same instance that onCreate registered.
     */
    public EventBus eventBus;

    public PaymentDetailsFragment() {
    }

    public PaymentDetailsFragment(int i) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The page name depends on whether the host is editing a scheduled request, and only the
        // new-payment branch sends a page-view event from here.
        if (((SchedulePaymentActivity) getActivity()).isScheduleRequest()) {
            adobePageName = "externalPaymentsEditDetailsStep1";
        } else {
            adobePageName = "externalPaymentsDetailsStep1";

            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap(
                    "pageName", "MB:externalPaymentsDetailsStep1"));

        }
        // The view inflates against container and gets this fragment; its rootView is what the
        // fragment displays.
        detailsView = new PaymentDetailsFragmentView(inflater, container, this);

        return detailsView.rootView;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for onOptionsItemSelected to receive the toolbar home item at all.
        setHasOptionsMenu(true);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home closes the whole host activity, and the keyboard is hidden first so it does not
        // stay up over the previous screen.
        if (item.getItemId() == android.R.id.home) {
            UiUtils.hideSoftKeyboard2(getActivity());
            PaymentDetailsFragment.this.getActivity().finish();

        }
        // Every item, not just home, is reported as consumed.
        return true;
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 2 with result code -2 is acted on, and the returned extras must carry
        // "selectedDate".
        if (requestCode == 2) {
            if (resultCode == -2) {
                final String string = data.getExtras().getString("selectedDate");
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // Clears any earlier date error before the new validation, and turns on
                        // the progress indicator that a later result event turns off.
                        detailsView.tvDateError.setVisibility(View.GONE);
                        UiUtils.showProgress(getActivity(), true, false);
                        PaymentsBusinessLogic validateDate = PaymentsBusinessLogic.getInstance();
                        // The singleton is registered with code 937 before its requestCode is
                        // given to the request as listener, so the reply is routed under that
                        // registration.
                        validateDate.register(937);
                        // The picked date arrives as MM/dd/yyyy and is sent as a path segment, so
                        // slashes become hyphens, giving MM-dd-yyyy.
                        final String date = string.replace("/", "-");
                        CallbackAdapter request = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.validateDate);
                        request.setListener(validateDate.requestCode);
                        request.addPathParameter(date);
                        request.build().execute();
                        return 1;
                    }
                }, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (((SchedulePaymentActivity) getActivity()).isScheduleRequest()) {
            adobePageName = "externalPaymentsEditDetailsStep1";
        } else {
            adobePageName = "externalPaymentsDetailsStep1";
        }
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(final PaymentEvent event) {

        // Sticky subscription: the last PaymentEvent posted is delivered again on
        // registration, which is why result cases remove it once handled so a recreated fragment
        // doesn't replay them.
        switch (event.code) {

            // Cases 900 and 904 do the same bank lookup on event.text; they differ only in the
            // code passed to register, taken from event.code.
            case 900:
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        UiUtils.showProgress(getActivity(), true, false);
                        PaymentsBusinessLogic fetchBank = PaymentsBusinessLogic.getInstance();
                        fetchBank.register(event.code);
                        fetchBank.fetchBankDetails(event.text);
                        return 1;
                    }
                }, true);
                break;

            case 901:
                // The lookup result: the payload goes to showBankName, while 902 and 903 both show
                // event.message as a routing error.
                UiUtils.showProgress(getActivity(), false, false);
                detailsView.showBankName(event.payload);
                break;

            case 902:
            case 903:
                UiUtils.showProgress(getActivity(), false, false);
                detailsView.showRoutingError(event.message);
                break;

            case 904:
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        UiUtils.showProgress(getActivity(), true, false);
                        PaymentsBusinessLogic fetchBankDetails = PaymentsBusinessLogic.getInstance();
                        fetchBankDetails.register(event.code);
                        fetchBankDetails.fetchBankDetails(event.text);
                        return 1;
                    }
                }, true);
                break;

            // Asks for recent transactions with no parameters; the answer returns as case 909.
            case 908:
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        UiUtils.showProgress(getActivity(), true, false);
                        PaymentsBusinessLogic showRecent = PaymentsBusinessLogic.getInstance();
                        showRecent.register(event.code);
                        CallbackAdapter request = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.getRecentTransaction);
                        request.setListener(showRecent.requestCode);
                        request.build().execute();
                        return 1;
                    }
                }, true);
                break;

            case 909:
                UiUtils.showProgress(getActivity(), false, false);
                // The payload must be an ExternalAccountDetails; it becomes the view's
                // from-account and is flagged as external before display.
                final ExternalAccountDetails accountDetails = (ExternalAccountDetails) event.payload;
                detailsView.fromAccountDetails = accountDetails;
                accountDetails.setExternalAccount(true);
                final String fromAccountType = detailsView.fromAccountDetails.getFromAccountType();
                // "<institution> <nickname>" when both are known, otherwise the account type
                final String displayName = !TextUtils.isEmpty(detailsView.fromAccountDetails.getInstitution())
                        && !TextUtils.isEmpty(detailsView.fromAccountDetails.getFromAccountNickName())
                        ? detailsView.fromAccountDetails.getInstitution() + " "
                        + detailsView.fromAccountDetails.getFromAccountNickName()
                        : fromAccountType;
                detailsView.fromAccountDetails.setDisplayabaleAccountName(displayName);
                // The account is shown at position 0, and the sticky event is then removed so
                // re-registration does not set it up again.
                detailsView.setupFromAccount(detailsView.fromAccountDetails, 0);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 910:
                UiUtils.closePopup2();
                UiUtils.showProgress(getActivity(), false, false);
                // Priority 401404 adds an entry to the from-spinner with the add-account label as
                // its institution and resets the selection to 0. Any other priority shows
                // event.message as a link error, or the generic unavailable text when that message
                // is empty.
                if (event.priority == 401404) {
                    // offer an entry for adding an external bank account
                    final ExternalAccountDetails addAccount = new ExternalAccountDetails();
                    addAccount.setInstitution("Add An External Bank Account");
                    detailsView.items.add(addAccount);
                    detailsView.spinnerTransferFrom.setAccounts(detailsView.items);
                    detailsView.spinnerTransferFrom.setSelection(0);
                } else {
                    final String error;
                    if (TextUtils.isEmpty(event.message))
                        error = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                    else
                        error = event.message;
                    detailsView.showLinkError(error, false, false);
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 911:
                // Unlike 910, this case ignores the event's message and always shows the generic
                // unavailable text.
                UiUtils.closePopup2();
                String linkerror = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                detailsView.showLinkError(linkerror, false, false);
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 925:
                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        UiUtils.showProgress(getActivity(), true, false);
                        PaymentsBusinessLogic dropDownToAccounts = PaymentsBusinessLogic.getInstance();
                        dropDownToAccounts.register(event.code);
                        // Asks for the to-account list, passing Module=ExternalPayment as a
                        // parameter; the list returns as case 926.
                        CallbackAdapter request = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.getToDropDown);
                        request.setListener(dropDownToAccounts.requestCode);
                        request.addParameter("Module", "ExternalPayment");
                        request.build().execute();
                        return 1;
                    }
                }, true);
                break;

            case 926:
                UiUtils.showProgress(getActivity(), false, false);
                // Fills spinnerTransferTo with event.items, selects index 0, and drops the sticky
                // copy.
                detailsView.setupToAccount(detailsView.spinnerTransferTo, event.items, 0);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 927:
                // Cases 927, 928, 938 and 941 only hide the progress indicator.
                UiUtils.showProgress(getActivity(), false, false);
                break;

            case 928:
                UiUtils.showProgress(getActivity(), false, false);
                break;

            case 938:
                UiUtils.showProgress(getActivity(), false, false);
                break;

            case 940:
                UiUtils.showProgress(getActivity(), false, false);
                // A date validation failure: event.text is shown in tvDateError, made visible, and
                // announced for accessibility users.
                final String msg = event.text;
                detailsView.tvDateError.setVisibility(View.VISIBLE);
                detailsView.tvDateError.setText(msg);
                detailsView.tvDateError.announceForAccessibility(msg);
                break;

            case 941:
                UiUtils.showProgress(getActivity(), false, false);
                break;

            case 942:
                final String strDate = event.text;
                // An empty date sends no request; otherwise the next business date is asked for
                // under code 942, with the date hyphenated as in onActivityResult, and no progress
                // indicator is shown.
                if (!TextUtils.isEmpty(strDate)) {
                    ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                        @Override
                        public Integer call() {

                            PaymentsBusinessLogic getNearestBusinessDate = PaymentsBusinessLogic.getInstance();
                            getNearestBusinessDate.register(942);
                            final String date = strDate.replace("/", "-");
                            CallbackAdapter request = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.getNextBusinessDate);
                            request.setListener(getNearestBusinessDate.requestCode);
                            request.addPathParameter(date);
                            request.build().execute();
                            return 1;
                        }
                    }, true);
                }
                break;

            case 943:
                final String strDateTime = event.text;
                if (detailsView != null && !TextUtils.isEmpty(strDateTime)) {
                    // The service reply arrives wrapped in double quotes, which must be stripped
                    // before parsing.
                    final String nearestDate = strDateTime.replace("\"", "");
                    final String DATE_FORMAT = "MM/dd/yyyy";
                    // Parsing and then formatting with the same US-locale MM/dd/yyyy pattern
                    // normalises the text, so a one-digit month or day comes out zero-padded.
                    final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.US);
                    try {
                        Date parsedDate = sdf.parse(nearestDate);
                        String transferDate = sdf.format(parsedDate);
                        // The date is written only when the view has neither isPayee nor flagR
                        // set.
                        if (!detailsView.isPayee && !detailsView.flagR)
                            detailsView.setTransferDate(transferDate);

                    } catch (final ParseException e) {
                        // Text that will not parse is logged, and the transfer date is left
                        // unchanged.
                        logger.logMessage(e.getMessage());
                    }
                }
                break;
        }
    }
}
