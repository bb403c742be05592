/*
 * Drives the first step of security-question setup by reacting to sticky ErrorResponse events on
 * the default EventBus, with the event's type choosing the action. Type 606 requests the question
 * list through a CallbackAdapter after registering LoginBusinessLogic under 607, and 607 fills the
 * spinners. Type 608 stores the answer and asks LoginBusinessLogic to submit it, and type 0 opens
 * the next screen with that stored answer. Types 1 and 9 show errors. The fragment registers in
 * onCreate and onResume and unregisters in onPause, so sticky events posted while it is paused
 * wait until it resumes.
 */
package com.welriren.mobilebanking.controllers.fragments.RSA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.transfer.RSAAnswerSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.RSASelectQuestionFragmentView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.ErrorResponse;

public class RSASelectQuestionFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;
    public RSASelectQuestionFragmentView fragmentView;
    /**
     * Set from the 608 event and kept so that a later 0 event can pass it to the next screen. It
     * is still null if 0 arrives before any 608.
     */
    public RSAAnswerSubmissionModel answerSubmission;

    public RSASelectQuestionFragment() {
    }

    /**
     * This function gets the instance of RSASelectQuestionFragmentView object
     */
    @Override
    public BaseView getBaseView() {
        return this.fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registering here as well as in onResume delivers already-posted sticky events as soon as
        // the fragment is created. The isRegistered check stops a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "securityQuestionStep1";
        fragmentView = new RSASelectQuestionFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorResponse error) {
        // Types not listed here do nothing, but they are still removed as sticky at the end of the
        // method.
        switch (error.type) {
            case 1:
                /*
                 * Displays error message that comes from the server
                 */
                UiUtils.showProgress(getActivity(), false, false);
                int errorCode = error.errorCode;
                String errorMessage = error.message;
                // Code 40301 shows the snackbar with its third flag set. Any other code shows it
                // with that flag cleared. The second flag is false in both cases.
                if (errorCode == 40301) {
                    fragmentView.showErrorSnackbar(errorMessage, false, true);
                } else {
                    fragmentView.showErrorSnackbar(errorMessage, false, false);
                }
                break;
            case 607:
               /*
                * Loads the generated response into spinner
                */
                UiUtils.showProgress(getActivity(), false, false);
                // The question list is read from the event's errors field, not from its message.
                fragmentView.populateSpinners(error.errors);
                break;
            case 606:
                /*
                 * Get the list of questions
                 */
                ((BaseActivity) getActivity()).callService(() -> {
                    try {
                        UiUtils.showProgress(getActivity(), true, false);
                        LoginBusinessLogic loginLogic = LoginBusinessLogic.getInstance();
                        loginLogic.registerListener(607);
                        CallbackAdapter callback = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.getSetupRSAQuestions);
                        // The request code comes from the business logic's rsaFlowId rather than a
                        // fixed value, and pageId names the setup wizard step.
                        callback.setRequestCode(loginLogic.rsaFlowId);
                        callback.setRequestParam("pageId", "Login:SecurityQuestionSetupWizard:Step1");
                        callback.createHolder().execute();

                    } catch (Exception e) {
                        // Failures hide the progress and show an error here, and no error event is
                        // posted from this block.
                        Map errorMap = AppUtils.cachedValues;
                        UiUtils.showProgress(getActivity(), false, false);
                        fragmentView.showErrorSnackbar("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                    }
                    return 1;
                }, true);
                break;
            case 608:
                /*
                 * Service call for validating answer
                 */
                answerSubmission=error.rsaAnswer;
                ((BaseActivity) getActivity()).callService(() -> {
                    RSAAnswerSubmissionModel answer = error.rsaAnswer;
                    try {
                        UiUtils.showProgress(getActivity(), true, false);
                        LoginBusinessLogic loginLogic = LoginBusinessLogic.getInstance();
                        // Assigns the default bus to loginLogic.eventBus and registers loginLogic
                        // only if it is not already registered, so repeated submissions do not
                        // register it twice.
                        if (!(loginLogic.eventBus = EventBus.getDefault()).isRegistered(loginLogic)) {
                            loginLogic.eventBus.register(loginLogic);
                        }
                        loginLogic.submitSecurityQuestions(answer);

                    } catch (Exception e) {
                        Map errorMap = AppUtils.cachedValues;
                        UiUtils.showProgress(getActivity(), false, false);
                        fragmentView.showErrorSnackbar("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                    }
                    return 1;
                }, true);
                break;
            case 0:
                /*
                 * Navigates to the next screen
                 */
                UiUtils.showProgress(getActivity(), false, false);
                // The answer is put under RSA_ANSWER so that the screen at index 1 of the fragment
                // switcher can read it.
                Bundle args = new Bundle();
                args.putSerializable("RSA_ANSWER", answerSubmission);
                fragmentSwitcher.switchFragment(1, args);
                break;
            case 9:
                UiUtils.showProgress(getActivity(), false, false);
                fragmentView.showErrorSnackbar("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                break;
        }
        // Runs after every type, handled or not, so the same event is not delivered again when
        // onResume registers once more.
        EventBus.getDefault().removeStickyEvent(error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up/home closes the whole activity. Returning true marks every menu selection as
                // consumed, including unrecognised items.
                getActivity().finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While unregistered, newly posted sticky events stay queued for onResume instead of being
        // handled off screen.
        UiUtils.hideSoftKeyboard2(getActivity());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public RSASelectQuestionFragment(int i) {
    }
}
