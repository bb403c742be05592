/*
 * Runs the account-choice step of P2P enrollment inside P2PEnrollmentActivity. It restores the
 * enrollment model from the fragment arguments, fills a spinner with eligible checking accounts
 * and, on continue, writes the choice back into the arguments. Service results arrive as sticky
 * P2PRequest events through EventBus, and onEvent dispatches on the event type. Several cases
 * chain service calls: token deletion leads to enrollment, enrollment leads to adding the token,
 * and a successful token add moves the activity to step 5.
 */
package app.actions;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;
import app.binding.payments.P2pAccountBindingBase;
import app.logging.Logger;
import app.sync.ActionHolder;
import app.ui.AppUtils;
import app.ui.UiUtils;
import app.events3.P2PRequest;
import unnamed.ErrorLogger;

public class P2PSelectAccountFragment extends  NewBaseFragment {
    /**
     * Enrollment state carried between steps. It is read from the arguments in onViewCreated,
     * replaced by events 3130 and 3024, and written back to the arguments by onContinueClicked and
     * case 3033.
     */
    public P2PEnrollmentModel mEnrollmentModel;
    public P2pAccountBindingBase mBinding;
    public AccountSummaryModel accountSummary;
    public TransferSpinnerModel mSelectedAccount;
    public final Logger logger2 = Logger.initLogger(getClass().getSimpleName());
    /**
     * Restored from the model. Values above 0 become the spinner's initial selection in case 3005,
     * and anything else falls back to index 0.
     */
    public int mSelectedAccountPosition=0;
    /**
     * setupAccountSpinner replaces this with the adapter's own item list, so from then on it holds
     * what the spinner shows. onContinueClicked checks its size.
     */
    public ArrayList<TransferSpinnerModel> mAccounts = new ArrayList<>();

    /**
     * Time of the last accepted continue tap, on the elapsedRealtime clock. Taps less than 1000 ms
     * after it are dropped.
     */
    public long mLastClickTime=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events keep arriving while the fragment is
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        mBinding = (P2pAccountBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_select_account, container, false);
        adobePageName = "p2pEnrollAccount";
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((P2PEnrollmentActivity) mBinding.getRoot().getContext()).enrollmentView.titleView.setText(requireContext().getString(R.string.title_p2p_choose_account));
        MenuItem itemInfo = ((P2PEnrollmentActivity) requireActivity()).closeMenuItem;
        if (itemInfo != null) {
            itemInfo.setVisible(true);
        }
        // The parent of the enrollment toolbar announces the new step title to screen readers.
        View rootView = (View) requireActivity().getWindow().getDecorView().findViewById(R.id.tb_p2p_enrollment).getParent();
        rootView.announceForAccessibility(requireContext().getString(R.string.title_p2p_choose_account));
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // This branch runs only when the arguments carry the model key. A key mapped to null
        // throws from requireNonNull. The token task with argument 1 starts only in this branch.
        if (bundle != null && bundle.containsKey("p2p_enrollment_model")) {
            mEnrollmentModel = (P2PEnrollmentModel) getArguments().getSerializable("p2p_enrollment_model");
            Objects.requireNonNull(mEnrollmentModel);
            accountSummary = mEnrollmentModel.getAccountSummaryModel();
            mSelectedAccount = mEnrollmentModel.getSelectedAccount();
            mSelectedAccountPosition=mEnrollmentModel.getSelectedAccountPosition();
            ((BaseActivity) requireActivity()).callService(new EnrollmentTokenTask(this, 1),false);
        }

        // The continue button is wired even when the arguments held no model.
        mBinding.btnP2pAccountConfirm.setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * Shows progress, registers type 3025 and calls enroll; case 3025 in onEvent continues by
     * adding the token. An exception while starting the call is logged.
     */
    public void submitEnrollment() {
        try {
            UiUtils.showProgress(requireActivity(), true, false);
            logger2.getClass();
            P2PServiceManager manager = P2PServiceManager.getInstance();
            manager.register(3025);
            manager.enroll(mEnrollmentModel);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:callP2PEnrollmentWS(), Type:Service error: "), logger2);
        }
    }

    /**
     * A phone number takes precedence. The label is the mobile-number string when the model has a
     * phone number, else the email string when it has an email, else an empty string. It never
     * returns null.
     */
    public String getContactTypeLabel() {
        String type = "";
         if (mEnrollmentModel!=null && !TextUtils.isEmpty(mEnrollmentModel.getSelectedPhoneNumber())) {
             type = requireContext().getString(R.string.p2p_str_mobile_number);
         }
         else if(mEnrollmentModel != null && !TextUtils.isEmpty(mEnrollmentModel.getSelectedEmail())) {
             type = requireContext().getString(R.string.p2p_str_email);
         }
        return type;
    }

    /**
     * Uses the same precedence as getContactTypeLabel, so the label and value describe the same
     * contact. Returns an empty string when the model is null or neither field is set.
     */
    public String getSelectedContactValue() {
        String contactValue = "";
        if (mEnrollmentModel!=null && !TextUtils.isEmpty(mEnrollmentModel.getSelectedPhoneNumber()))
            contactValue = mEnrollmentModel.getSelectedPhoneNumber();
        else if (mEnrollmentModel != null && !TextUtils.isEmpty(mEnrollmentModel.getSelectedEmail()))
            contactValue = mEnrollmentModel.getSelectedEmail();
        return contactValue;
    }

    /**
     * Checks the choice, stores it in the arguments and starts the token task with argument 0.
     * With exactly one entry in mAccounts the check passes whatever the spinner shows. Otherwise a
     * spinner position of 0 or below shows the not-selected message and returns. A null mAccounts
     * throws from requireNonNull.
     */
    public void onContinueClicked() {
        if (null == mAccounts || mAccounts.size() == 1 || mBinding.spinnerP2pFromAccount.getSelectedItemPosition() <= 0) {
            Objects.requireNonNull(mAccounts);
            if (mAccounts.size() != 1) {
                mBinding.tvChooseAccount.setVisibility(View.VISIBLE);
                mBinding.tvChooseAccount.setText(getString(R.string.p2p_account_not_selected_msg));
                return;
            }
        }
        // The arguments are updated before the tap check below, so even an ignored repeat tap
        // stores the current selection. A null arguments bundle throws at the putSerializable
        // call.
        Bundle bundle = getArguments();
        mEnrollmentModel.setSelectedAccount(mSelectedAccount);
        mEnrollmentModel.setAccountSummaryModel(accountSummary);
        mEnrollmentModel.setSelectedAccountPosition(mSelectedAccountPosition);
        bundle.putSerializable("p2p_enrollment_model", mEnrollmentModel);
        // ignore repeated taps within one second
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        ((BaseActivity) requireActivity()).callService(new EnrollmentTokenTask(this, 0),false);
    }

    /**
     * Loads accountList with a prompt text, points mAccounts at the adapter's items and picks the
     * initial selection. Two entries whose first nickname equals the prompt text both select index
     * 1 and lock the spinner, and so does a single entry. Otherwise selectedPos is used. A null
     * accountList fails the first test and then throws from requireNonNull.
     */
    public void setupAccountSpinner(CustomSpinner accountSpinner, ArrayList<TransferSpinnerModel> accountList, int selectedPos) {
        accountSpinner.setItems(accountList, "Select an Account", true);
        logger2.getClass();
        mAccounts = accountSpinner.adapter.items;
        if (accountList != null && accountList.size() > 0)
            accountSpinner.setItems(accountList, "Select an Account", true);
        // For example, a list of the prompt entry plus one checking account selects the account
        // and disables the spinner. Three accounts keep the spinner enabled at selectedPos.
        if ((accountList != null ? accountList.size() : 0) == 2 && accountList.get(0).getAccountNickName().equals("Select an Account")) {
            accountSpinner.setSelection(1);
            accountSpinner.setEnabled(false);
        } else {
            Objects.requireNonNull(accountList);
            if (accountList.size() == 1) {
                accountSpinner.setSelection(1);
                accountSpinner.setEnabled(false);
            } else {
                accountSpinner.setSelection(selectedPos);
            }
        }
        // The listener goes on the binding's spinner, which is the spinner case 3005 passes as
        // accountSpinner.
        mBinding.spinnerP2pFromAccount.setOnItemSelectedListener(new TransferSpinnerItemListener(this));
    }

    /**
     * The overlay is started from the activity, so its request code 11 result reaches the
     * activity's onActivityResult, not this fragment's.
     */
    public void openOverlay(String selectedContactValue) {
        Intent intent = new Intent(requireActivity(), P2POverlayActivity.class);
        intent.putExtra("token", selectedContactValue);
        intent.putExtra("overlayHead", 0);
        requireActivity().startActivityForResult(intent, 11);
    }

    /**
     * Sticky subscription, so the latest event of this type is delivered on registration. In error
     * cases, pageSize carries a status code and contactToken carries message text.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest objEvent) {
        switch (objEvent.type) {
            // Result of the token deletion started in case 3130: hides progress and goes on to
            // enrollment.
            case 3072:
                UiUtils.showProgress(requireActivity(), false, false);
                submitEnrollment();
                break;
            case 3074: {
                UiUtils.showProgress(requireActivity(), false, false);
                // Only the four status codes below produce UI; any other value just hides the
                // progress indicator.
                int transferStatus = objEvent.pageSize;
                if (transferStatus == 40048) {
                    FeatureFlags.recordAlert(
                            requireContext().getString(R.string.p2p_restrict_there_was_problem),
                            requireContext().getString(R.string.p2p_additional_token_transfer_error_desc, getSelectedContactValue()),
                            requireContext().getString(R.string.Ok_btn),
                            "", "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("overlayHead", 9);
                    Intent intent = new Intent(getActivity(), P2POverlayActivity.class);
                    intent.putExtras(bundle);
                    // Request code 48 is answered in onActivityResult, which moves to showStep(2)
                    // on result 11.
                    startActivityForResult(intent, 48, null);
                } else if (transferStatus == 50022 || transferStatus == 401104 || transferStatus == 4003) {
                    UiUtils.showAlert("", objEvent.contactToken, requireActivity());
                }
                break;
            }
            case 3130:
                // Takes the model from the event, then deletes the selected contact's token with
                // type 3072 registered, which leads to enrollment in case 3072. The delete call is
                // skipped when the event carried no model.
                mEnrollmentModel =  objEvent.enrollment;
                if(getSelectedContactValue() != null && getContactTypeLabel() != null) {
                    try {
                        UiUtils.showProgress(requireActivity(), true, false);
                        P2PServiceManager manager = P2PServiceManager.getInstance();
                        manager.register(3072);
                        if (mEnrollmentModel != null) {
                            manager.deleteToken(String.valueOf(mEnrollmentModel.getSelectedContactId()),String.valueOf(mEnrollmentModel.getSelectedContactTypeId()),Boolean.TRUE);
                        }
                    } catch (Exception e) {
                        // a failed token deletion is ignored
                        Map regionZones = AppUtils.regionZones;
                    }
                }
                break;
            // Requests eligible accounts, whose result arrives as type 3005. If starting the call
            // throws, the error is logged and the progress is hidden again.
            case 3004:
                UiUtils.showProgress(requireActivity(), true, false);
                try {
                    logger2.getClass();
                    P2PServiceManager manager = P2PServiceManager.getInstance();
                    manager.register(3005);
                    manager.getEligibleAccounts();
                } catch (Exception e3) {
                    ErrorLogger.logError(e3, new StringBuilder("Method:callEligibleP2PAccounts(), Type:Service error: "), logger2);
                    UiUtils.showProgress(requireActivity(), false, false);
                }
                break;
            case 3005: {
                UiUtils.showProgress(requireActivity(), false, false);
                // A null account summary leaves the spinner as it was.
                AccountSummaryModel accountSummaryModel = objEvent.accountSummary;
                if (accountSummaryModel != null) {
                    try {
                        accountSummary = accountSummaryModel;
                        // Builds one spinner entry per checking account, copying key, nickname,
                        // personal flag and displayable balance. accountSummary is replaced first,
                        // so it stays updated even if mapping then throws and the error is logged.
                        mAccounts = new ArrayList<>();
                        for (int i = 0; i < accountSummaryModel.getCheckingAccountsResults().size(); i++) {
                            CheckingAccountsResult account = accountSummaryModel.getCheckingAccountsResults().get(i);
                            TransferSpinnerModel transferSpinnerModel = new TransferSpinnerModel();
                            transferSpinnerModel.setAccountKey(account.getAccountKey());
                            transferSpinnerModel.setAccountNickName(account.getAccountNickname());
                            transferSpinnerModel.setPersonal(account.getPreferences().getIsPersonal());
                            transferSpinnerModel.setBalanceSummary(account.getDisplayableBalance());
                            mAccounts.add(transferSpinnerModel);
                        }
                        // Positions above 0 are kept, and 0 or negative values start at 0. For
                        // example, a stored position 2 preselects index 2, while -1 becomes 0.
                        if (mSelectedAccountPosition > 0) {
                            setupAccountSpinner(mBinding.spinnerP2pFromAccount, mAccounts, mSelectedAccountPosition);
                        } else {
                            setupAccountSpinner(mBinding.spinnerP2pFromAccount, mAccounts, 0);
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("Method:populateToFromAccountSummary(), Type:Generic error: "), logger2);
                    }
                }
                break;
            }
            // Both types show the same fixed service error text rather than a message from the
            // event.
            case 3006:
            case 3007:
                UiUtils.showProgress(requireActivity(), false, false);
                UiUtils.showAlert("", requireActivity().getResources().getString(R.string.p2p_sel_account_service_error_msg), requireActivity());
                break;
            // Takes the model from the event and enrolls directly, without the token deletion of
            // case 3130.
            case 3024:
                mEnrollmentModel = objEvent.enrollment;
                submitEnrollment();
                break;
            // Enrollment result: progress is hidden, then shown again for the token-add call,
            // whose result is registered as 3033.
            case 3025:
                UiUtils.showProgress(requireActivity(), false, false);
                try {
                    UiUtils.showProgress(requireActivity(), true, false);
                    logger2.getClass();
                    P2PServiceManager manager = P2PServiceManager.getInstance();
                    manager.register(3033);
                    manager.addToken(mEnrollmentModel, Boolean.TRUE);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callP2PEnrollmentWS(), Type:Service error: "), logger2);
                }
                break;
            // Enrollment failure. The nested switch picks the UI from the status code in pageSize
            // and uses contactToken as the message.
            case 3026: {
                UiUtils.showProgress(requireActivity(), false, false);
                int errorStatusCode = objEvent.pageSize;
                String contactToken = objEvent.contactToken;
                switch (errorStatusCode) {
                    case 40185:
                    case 40186:
                        // Both codes show a dialog carrying an ActionHolder with action 8 bound to
                        // this fragment.
                        UiUtils.showDialog(requireActivity(), "", contactToken, new ActionHolder(8, this));
                        break;
                    case 40194:
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_contact_already_inuse_verbiage1),
                                requireContext().getString(R.string.p2p_contact_already_inuse_verbiage2, getContactTypeLabel()),
                                requireContext().getString(R.string.Ok_btn),
                                "", "");
                        openOverlay(getSelectedContactValue());
                        break;
                    case 401130: {
                        // Started from this fragment with request code 22. The intent carries the
                        // contact value, a restrictedSendRequestPayment of 0 and the status code.
                        Intent intent = new Intent(requireActivity(), P2POverlayActivity.class);
                        intent.putExtra("token", getSelectedContactValue());
                        intent.putExtra("restrictedSendRequestPayment", 0);
                        intent.putExtra("status_code",errorStatusCode);
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                requireContext().getString(R.string.p2p_restrict_send_verbiage1),
                                requireContext().getString(R.string.ok),
                                "", "");
                        startActivityForResult(intent, 22, null);
                        break;
                    }
                    case 401305:
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                requireContext().getString(R.string.p2p_payfone_rejected_token_error_msg, getContactTypeLabel()),
                                requireContext().getString(R.string.Ok_btn),
                                "", "");
                        openP2POverlay();
                        break;
                    default:
                        UiUtils.showLinkifiedAlert("", contactToken, requireActivity());
                        break;
                }
                break;
            }
            case 3027:
                UiUtils.showProgress(requireActivity(), false, false);
                UiUtils.showLinkifiedAlert("", objEvent.contactToken, requireActivity());
                break;
            // Token added: the model and enroll_complete=true go into the arguments, and the
            // activity moves to step 5 with them. Nothing happens when the fragment has no
            // arguments.
            case 3033: {
                UiUtils.showProgress(requireActivity(), false, false);
                P2PEnrollmentModel model = mEnrollmentModel;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    bundle.putSerializable("p2p_enrollment_model", model);
                    bundle.putBoolean("enroll_complete", true);
                    ((P2PEnrollmentActivity) requireActivity()).showStep(5, bundle);
                }
                break;
            }
            // Token-add failures. The codes match case 3026, but 40194 clears FeatureFlags before
            // recording its alert, and the fallback is a dialog with action 8 instead of a
            // linkified alert.
            case 3034:
            case 3035: {
                UiUtils.showProgress(requireActivity(), false, false);
                int statusCode = objEvent.pageSize;
                String statusMessage = objEvent.contactToken;
                switch (statusCode) {
                    case 40194:
                        FeatureFlags.clear();
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_contact_already_inuse_verbiage1),
                                requireContext().getString(R.string.p2p_contact_already_inuse_verbiage2, getContactTypeLabel()),
                                requireContext().getString(R.string.Ok_btn),
                                "", "");
                        openOverlay(getSelectedContactValue());
                        break;
                    case 401305:
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                requireContext().getString(R.string.p2p_payfone_rejected_token_error_msg, getContactTypeLabel()),
                                requireContext().getString(R.string.Ok_btn),
                                "", "");
                        openP2POverlay();
                        break;
                    case 401130:
                        Intent overlayIntent = new Intent(requireActivity(), P2POverlayActivity.class);
                        overlayIntent.putExtra("token", getSelectedContactValue());
                        overlayIntent.putExtra("restrictedSendRequestPayment", 0);
                        overlayIntent.putExtra("status_code",statusCode);
                        FeatureFlags.recordAlert(
                                requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                requireContext().getString(R.string.p2p_restrict_send_verbiage1),
                                requireContext().getString(R.string.ok),
                                "", "");
                        startActivityForResult(overlayIntent, 22, null);
                        break;
                    default:
                        UiUtils.showDialog(requireActivity(), "", statusMessage, new ActionHolder(8, this));
                        break;
                }
                break;
            }
            default:
                break;
        }
        // Runs after every branch completes, including unknown types, so the same sticky event is
        // not handled again on the next registration.
        EventBus.getDefault().removeStickyEvent(objEvent);
    }


    /**
     * Request 28 with result 11 clears recorded alerts and closes the whole activity. Request 48
     * with result 11 returns to step 2 with the current arguments. Other combinations do nothing
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (requestCode == 28 && responseCode == 11) {
            FeatureFlags.clear();
            requireActivity().finish();
        } else if (requestCode == 48 && responseCode == 11) {
            ((P2PEnrollmentActivity) requireActivity()).showStep(2, getArguments());
        }
    }
}
