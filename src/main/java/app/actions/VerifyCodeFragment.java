/*
 * Screen where the user verifies a contact code, hosted by either P2PEnrollmentActivity or
 * P2PAddTokenActivity. It registers with the default EventBus and receives results as sticky
 * P2PRequest events, whose type picks a branch. Types 3012 and 3020 start a SaveContactTask
 * (resend or activate). The other types hide progress, send page analytics, show alerts or
 * messages, or move the host activity to its next step. onResume sets the host's step and title
 * and, while autoSendCode is true, posts a TaskRunner to the root view. Each delivered event is
 * removed from the sticky store at the end of onEvent.
 */
package app.actions;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import app.alerts.AlertSettingsUtils;
import app.binding.payments.ValidateAccountBaseBinding;
import app.dispatch.TaskRunner;
import app.events3.P2PRequest;
import app.p2p.ui3.P2PValidateAccountView;
import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.alertsettings.AddContactModel;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class VerifyCodeFragment extends NewBaseFragment {
    /**
     * Set in onCreateView; its inner binding's root supplies the context, post queue and insets,
     * and its verifying flag decides whether resend failures are reported.
     */
    public P2PValidateAccountView binding;
    /**
     * Cleared only by a 3022 result with code 40185 or 40186, after which onResume stops posting
     * the TaskRunner.
     */
    public boolean autoSendCode = true;

    /**
     * Wraps the given name as the second field of an AnalyticsEvent under the page name,
     * serializes it with Gson, and sends it as "PageAnalytics"; any exception is caught so
     * analytics never reaches the caller.
     */
    public static void sendPageAnalytics(String str) {
        try {
            Gson gson = new Gson();
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("p2pEnrollVerificationCode", str, "", "", "");
            AnalyticsSender.send(gson.toJson(analyticsEvent), "PageAnalytics");
        } catch (Exception e) {
            Map regionZones = AppUtils.regionZones;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a sticky subscriber, registering delivers any P2PRequest already posted as sticky.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // 16: adjust the window size for the soft keyboard
        requireActivity().getWindow().setSoftInputMode(16);
        P2PValidateAccountView p2PValidateAccountView = new P2PValidateAccountView(layoutInflater, viewGroup, this);
        this.binding = p2PValidateAccountView;
        this.adobePageName = "p2pEnrollVerificationCode";
        // binding must be assigned here before onViewCreated and onResume dereference it.
        return p2PValidateAccountView.binding.getRoot();
    }

    @Override
    public final BaseView getBaseView() {
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open when the screen is paused.
        UiUtils.hideSoftKeyboard2(getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The host is reached through the root view's context, so that context must be the
        // activity itself for these casts to succeed.
        if (getActivity() instanceof P2PEnrollmentActivity) {
            ((P2PEnrollmentActivity) this.binding.binding.getRoot().getContext()).enrollmentView.step = 4;
            ((P2PEnrollmentActivity) this.binding.binding.getRoot().getContext()).enrollmentView.titleView
                    .setText(R.string.title_p2p_validateAccount);
        }
        if (getActivity() instanceof P2PAddTokenActivity) {
            ((P2PAddTokenActivity) this.binding.binding.getRoot().getContext()).pageState.currentStep = 4;
            ActionBar supportActionBar = ((P2PAddTokenActivity) this.binding.binding.getRoot().getContext()).getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setTitle(this.binding.binding.getRoot().getContext().getResources().getString(R.string.title_p2p_validateAccount));
        }
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        if (this.autoSendCode) {
            // Posting defers the task to the root view's message queue instead of running it
            // inside onResume.
            this.binding.binding.getRoot().post(new TaskRunner(10, this));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.binding.getRoot().setOnApplyWindowInsetsListener(new InsetsListener(this, 1));
    }

    /**
     * Sticky delivery lets a result posted while the fragment was not registered still arrive when
     * it registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest p2PRequest) {
        switch (p2PRequest.type) {
            case 3012:
                ((BaseActivity) requireActivity()).callService(new SaveContactTask(this, p2PRequest, 1), false);
                break;
            case 3013:
                UiUtils.showProgress(getActivity(), false, false);
                sendPageAnalytics("p2pEnrollResendCode");
                break;
            case 3014:
                UiUtils.showProgress(getActivity(), false, false);
                String message = p2PRequest.contactToken;
                int errorCode = p2PRequest.pageSize;
                // Codes 40185 and 40186 go to AlertSettingsUtils.showAlertMessage and send no
                // analytics; every other code shows the event's text in a plain alert.
                if (errorCode == 40186 || errorCode == 40185) {
                    AlertSettingsUtils.showAlertMessage(getActivity(), message);
                } else {
                    if (this.binding.verifying) {
                        sendPageAnalytics("p2pEnrollResendCodeFailed");
                    }
                    UiUtils.showAlert("", message, getActivity());
                }
                break;
            case 3015:
                UiUtils.showProgress(getActivity(), false, false);
                if (this.binding.verifying) {
                    sendPageAnalytics("p2pEnrollResendCodeFailed");
                }
                FragmentActivity activity = getActivity();
                // No text comes with this type, so a fixed service-error string is shown.
                UiUtils.showAlert("", getString(R.string.p2p_sel_account_service_error_msg), activity);
                break;
            case 3020:
                ((BaseActivity) requireActivity()).callService(new SaveContactTask(this, p2PRequest, 0), false);
                break;
            case 3022:
                UiUtils.showProgress(getActivity(), false, false);
                String errorMessage = p2PRequest.contactToken;
                int resultCode = p2PRequest.pageSize;
                if (resultCode == 40186 || resultCode == 40185) {
                    // Stops later resumes, for example after this alert closes, from posting the
                    // auto-send task again.
                    this.autoSendCode = false;
                    AlertSettingsUtils.showAlertMessage(getActivity(), errorMessage);
                } else if (resultCode == 40188) {
                    ValidateAccountBaseBinding validateAccountBaseBinding = this.binding.binding;
                    validateAccountBaseBinding.messageText.setVisibility(View.VISIBLE);
                    validateAccountBaseBinding.messageText.setText(errorMessage);
                    sendPageAnalytics("p2pEnrollVerificationCodeIncorrect");
                } else {
                    sendPageAnalytics("p2pEnrollVerificationCodeFailed");
                    UiUtils.showAlert("", errorMessage, getActivity());
                }
                break;
            case 3023:
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showAlert("", p2PRequest.contactToken, getActivity());
                sendPageAnalytics("p2pEnrollVerificationCodeFailed");
                break;
            // Both results continue with the verified contact.
            case 3021:
            case 3081:
                UiUtils.showProgress(getActivity(), false, false);
                sendPageAnalytics("p2pEnrollVerificationCode");
                // With a null getArguments(), the model is left unchanged and showStep receives null.
                Bundle bundle = this.getArguments();
                if (bundle != null) {
                    // The arguments bundle is changed in place, and that same bundle is passed to
                    // showStep.
                    bundle.putBoolean("from_verify_token", true);
                    P2PEnrollmentModel p2PEnrollmentModel = (P2PEnrollmentModel) bundle.getSerializable("p2p_enrollment_model");
                    // Throws if the arguments hold no enrollment model.
                    Objects.requireNonNull(p2PEnrollmentModel);
                    P2PEnrollmentModel enrollmentModel = p2PEnrollmentModel;
                    AddContactModel addContactModel = p2PRequest.addContact;
                    enrollmentModel.setSelectedContactId(addContactModel.getId());
                    enrollmentModel.setSelectedContactTypeId(addContactModel.getContactType().getContactId());
                    // Type id 0 stores getEmail(); any other id, such as 1, stores getNumber(); a
                    // null id would throw on intValue().
                    if (addContactModel.getContactType().getContactId().intValue() == 0) {
                        enrollmentModel.setSelectedContactValue(addContactModel.getEmail());
                    } else {
                        enrollmentModel.setSelectedContactValue(addContactModel.getNumber());
                    }
                    bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
                }
                if (getActivity() instanceof P2PEnrollmentActivity) {
                    ((P2PEnrollmentActivity) getActivity()).showStep(3, bundle);
                }
                if (getActivity() instanceof P2PAddTokenActivity) {
                    ((P2PAddTokenActivity) getActivity()).showStep(5, bundle);
                    break;
                }
                break;
        }
        // Runs for every type, including unmatched ones, so a handled result is not delivered
        // again when onResume re-registers.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(p2PRequest);
    }

    // From API 30 only the keyboard (IME) insets are passed on.
    public static WindowInsets applyImeInsets(VerifyCodeFragment verifyCodeFragment, WindowInsets windowInsets) {
        Insets insets;
        WindowInsets rootInsets;
        WindowInsets build;
        int type;
        insets = null;
        // getRootWindowInsets is read only from API 30 on, where the IME type exists.
        if (Build.VERSION.SDK_INT >= 30) {
            rootInsets = verifyCodeFragment.binding.binding.getRoot().getRootWindowInsets();
            type = WindowInsets.Type.ime();
            insets = rootInsets.getInsets(type);
        }
        // API 29 and lower return the incoming insets unchanged.
        if (Build.VERSION.SDK_INT >= 29) {
            if (Build.VERSION.SDK_INT < 30) {
                return windowInsets;
            }
            // The new insets carry only the IME type, so listeners downstream see the keyboard
            // height and no system-bar insets.
            WindowInsets.Builder builder = new WindowInsets.Builder();
            type = WindowInsets.Type.ime();
            build = builder.setInsets(type, insets).build();
            return build;
        }
        return windowInsets;
    }
}
