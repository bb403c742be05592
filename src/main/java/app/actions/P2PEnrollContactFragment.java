/*
 * Runs the contact-information step of P2P enrollment, hosted by either P2PEnrollmentActivity or
 * P2PAddTokenActivity, and is driven by sticky P2PRequest events from EventBus. onEvent switches
 * on request.type: some cases start a background service call, others feed results into
 * contactView, show alerts or dialogs, or move the host activity to step 4. The fragment registers
 * in onCreate, unregisters in onStop and re-registers in onResume, so events posted while it is
 * stopped arrive on return. enrollmentArgs is filled by a 3016 event and later read by the
 * 3017/3078 and 3018/3079 cases, so those cases need a 3016 event to come first.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.p2p.MatchRecipient;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;
import app.events3.P2PRequest;
import app.p2p.ui.RecipientActionTask;
import app.ui.UiUtils;
import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

// Fragment for P2P enrollment contact information
public class P2PEnrollContactFragment extends NewBaseFragment implements DialogActionListener {

    // Enrollment data received with the match-recipient event
    public Bundle enrollmentArgs;

    // View to manage contact selection UI
    public P2PContactInformationFragmentView contactView;

    // Registers the fragment with the event bus
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A sticky subscriber gets the latest sticky P2PRequest as soon as it registers, so an
        // event posted before this fragment existed is still handled here.
        EventBus.getDefault().register(this); // Register for event bus events
    }

    // Inflate and initialize fragment view
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Set window soft input mode to adjust resize
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Create contact information view
        contactView = new P2PContactInformationFragmentView(inflater, container, this);

        adobePageName = "p2pEnrollContact"; // Analytics page name

        return contactView.rootView;
    }

    // Unregisters the fragment from the event bus
    @Override
    public final void onStop() {
        super.onStop();
        // onCreate is not called again when a stopped fragment resumes, so onResume has to
        // register again.
        EventBus.getDefault().unregister(this); // Unregister from event bus
    }

    // Hides the keyboard
    @Override
    public final void onPause() {
        super.onPause();
        UiUtils.hideSoftKeyboard(getActivity()); // Hide keyboard
    }

    // Updates the menu, announces the title and re-registers for events
    @Override
    public final void onResume() {
        super.onResume();

        // Update options menu item visibility depending on host activity
        if (getActivity() instanceof P2PEnrollmentActivity) {
            ((P2PEnrollmentActivity) getActivity()).closeMenuItem.setVisible(true);
        } else if (getActivity() instanceof P2PAddTokenActivity) {
            // The add-token host's menuItem may be null, so it is checked before use.
            if (((P2PAddTokenActivity) getActivity()).menuItem != null) {
                ((P2PAddTokenActivity) getActivity()).menuItem.setVisible(true);
            }
        }

        // Announce screen title for accessibility
        ((View) requireActivity().getWindow().getDecorView().findViewById(R.id.tb_p2p_enrollment).getParent())
                .announceForAccessibility(requireContext().getString(R.string.title_p2p_choose_contact));

        // Register for event bus if not already
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check is needed because EventBus throws if the same subscriber
            // registers twice, and on first start onCreate has already registered.
            EventBus.getDefault().register(this);
        }
    }

    // Called after view is created
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // contactView was created in onCreateView, which runs first, so it is non-null here.
        super.onViewCreated(view, savedInstanceState);

        // Set window insets listener on the root view
        contactView.rootView.setOnApplyWindowInsetsListener(new InsetsListener(this, 0));
    }

    // Returns null as this fragment does not have a custom BaseView
    @Override
    public final BaseView getBaseView() {
        return null;
    }

    // Called when confirmation dialog positive button clicked
    @Override
    public final void onPositiveAction() {
        // The dialogs shown for types 3010, 3011, 3116 and 3117 pass this fragment as their
        // listener, so confirming one ends the host with RESULT_CANCELED.
        requireActivity().setResult(Activity.RESULT_CANCELED);
        requireActivity().finish();
    }

    // Called when confirmation dialog negative button clicked
    @Override
    public final void onNegativeAction() {
        // No action
    }

    // Event bus method to handle P2P-related events
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        // Any exception in a case is caught and dropped. If it is thrown before removeStickyEvent,
        // the sticky event stays and is delivered again on the next registration.
        try {
            int type = request.type;
            String contactToken = request.contactToken;

            // Cases 3008, 3115, 3123, 3126 and most of 3127 do not remove the sticky event, so
            // after onStop and onResume the same request is handled again.
            switch (type) {
                // Show progress and run the background task
                case 3008:
                    // Cases that finish a request call showProgress with false, which hides this
                    // indicator.
                    UiUtils.showProgress(getActivity(), true, false);
                    ((BaseActivity) requireActivity()).callService(new BackgroundActionTask(0), false);
                    break;

                case 3017:
                case 3078: {
                    UiUtils.showProgress(getActivity(), false, false);
                    // enrollmentArgs is null until a 3016 event stores it. A null Bundle here
                    // throws, and the catch below swallows it.
                    P2PEnrollmentModel enrollmentModel = (P2PEnrollmentModel) enrollmentArgs.getSerializable("p2p_enrollment_model");
                    if (enrollmentModel != null) {
                        enrollmentModel.setmContactPrefs(null); // Clear contact prefs
                    }
                    // Set flags on activity and navigate to step 4
                    if (getActivity() instanceof P2PEnrollmentActivity) {
                        ((P2PEnrollmentActivity) getActivity()).contactReset = true;
                        // Only the enrollment host gets the model with its contact preferences
                        // cleared put back under the same key. The add-token host gets the bundle
                        // unchanged.
                        enrollmentArgs.putSerializable("p2p_enrollment_model", enrollmentModel);
                        ((P2PEnrollmentActivity) getActivity()).showStep(4, enrollmentArgs);
                    } else if (getActivity() instanceof P2PAddTokenActivity) {
                        ((P2PAddTokenActivity) getActivity()).contactReset = true;
                        ((P2PAddTokenActivity) getActivity()).showStep(4, enrollmentArgs);
                    }
                    EventBus.getDefault().removeStickyEvent(request);
                    break;
                }

                case 3009: {
                    UiUtils.showProgress(getActivity(), false, false);
                    contactView.populateContacts(request.contactPreferences); // Show contacts
                    EventBus.getDefault().removeStickyEvent(request);
                    break;
                }

                case 3016:
                    // Saved so later events can read the enrollment model. It is stored before
                    // RecipientActionTask starts.
                    enrollmentArgs = request.extras; // Store enrollment extras
                    ((BaseActivity) requireActivity())
                            .callService(new RecipientActionTask(this, 4, request),
                                    false);
                    EventBus.getDefault().removeStickyEvent(request);
                    break;

                case 3123:
                    UiUtils.showProgress(getActivity(), false, false);
                    // This case keeps the sticky event, so the token status is applied again on
                    // every new registration.
                    contactView.handleTokenStatus(request.tokenStatus); // Update UI with token status
                    break;

                case 3019:
                case 3080:
                case 3124:
                case 3125:
                case 3128:
                case 3129: {
                    UiUtils.showProgress(getActivity(), false, false);
                    // request.contactToken is used as the alert's message text.
                    UiUtils.showLinkifiedAlert("", contactToken, getActivity()); // Show error alert
                    EventBus.getDefault().removeStickyEvent(request);
                    break;
                }

                case 3018:
                case 3079: {
                    UiUtils.showProgress(getActivity(), false, false);
                    // request.pageSize picks the response. Two values show a plain alert message,
                    // 401305 shows an overlay, and any other value shows a linkified alert.
                    if (request.pageSize == 40186
                            || request.pageSize == 40185) {
                        AlertSettingsUtils.showAlertMessage(getActivity(), contactToken); // Show alert
                    } else if (request.pageSize == 401305) {
                        P2PEnrollmentModel enrollModel = (P2PEnrollmentModel) enrollmentArgs
                                .getSerializable("p2p_enrollment_model");
                        // If the model holds a non-empty phone number, such as "5551234", the
                        // mobile-number label is used. A null model or an empty number falls back
                        // to the email label.
                        String contactString = (enrollModel != null
                                && !TextUtils.isEmpty(enrollModel.getSelectedPhoneNumber()))
                                ? getString(R.string.p2p_str_mobile_number)
                                : getString(R.string.p2p_str_email);

                        // Overlay content must be set before openP2POverlay runs, because the
                        // overlay is filled from it.
                        FeatureFlags.setOverlayContent(
                                requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                requireContext().getString(R.string.p2p_payfone_rejected_token_error_msg, contactString),
                                requireContext().getString(R.string.Ok_btn), "", "");
                        openP2POverlay();
                    } else {
                        UiUtils.showLinkifiedAlert("", contactToken, getActivity());
                    }
                    EventBus.getDefault().removeStickyEvent(request);
                    break;
                }

                case 3115: {
                    UiUtils.showProgress(getActivity(), false, false);
                    contactView.pendingActivities = request.pendingActivities;
                    // The pending activities are stored on contactView before the same background
                    // task used for type 3008 starts.
                    UiUtils.showProgress(getActivity(), true, false);
                    ((BaseActivity) requireActivity()).callService(new BackgroundActionTask(0), false);
                    break;
                }

                case 3010:
                case 3011:
                    UiUtils.showProgress(getActivity(), false, false);
                    UiUtils.showDialog(getActivity(), "", contactToken, this); // Show dialog on contact errors
                    EventBus.getDefault().removeStickyEvent(request);
                    break;

                case 3126: {
                    // The handle and its type are read from whatever contact is selected when the
                    // event arrives.
                    String handle = contactView.selectedContact;
                    int type1 = contactView.selectedContactType;
                    UiUtils.showProgress(getActivity(), true, false);
                    ((BaseActivity) requireActivity()).callService(new P2PZelleTokenTask(request, handle, type1), false);
                    break;
                }

                case 3127: {
                    UiUtils.showProgress(getActivity(), false, false);
                    String handle = contactView.selectedContact;
                    int type1 = contactView.selectedContactType;
                    // A RESTRICTED status starts a status task. An ACTIVE status goes on to the
                    // out-of-network check. A null or any other status falls through to the exit
                    // alert.
                    if (request.recipient.getTokenStatus() != null
                            && request.recipient.getTokenStatus().getId().intValue() == ProductStatus.RESTRICTED.getValue()) {
                        UiUtils.showProgress(getActivity(), true, false);
                        ((BaseActivity) requireActivity()).callService(new P2PTokenStatusTask(handle, type1), false);
                    } else if (request.recipient.getTokenStatus() != null
                            && request.recipient.getTokenStatus().getId().intValue() == ProductStatus.ACTIVE.getValue()) {
                        MatchRecipient recipient = request.recipient;
                        // The null check comes first because unboxing a null Boolean would throw.
                        if (recipient.getIstokenOutOfMNT() != null && recipient.getIstokenOutOfMNT()) {
                            FeatureFlags.setOverlayContent(requireContext().getString(R.string.p2p_token_transfer_title),
                                    requireContext().getString(R.string.p2p_token_transfer_error_desc, contactView.selectedContact, recipient.getOrgName()),
                                    "",
                                    requireContext().getString(R.string.p2p_continue_btn),
                                    requireContext().getString(R.string.p2p_skip_btn));

                            Bundle extras = new Bundle();
                            extras.putInt("overlayHead", 8);
                            Intent intent = new Intent(getActivity(), P2POverlayActivity.class);
                            intent.putExtras(extras);
                            // Request code 33 is handled in onActivityResult, where result 11
                            // shows the exit alert.
                            startActivityForResult(intent, 33, null);
                            EventBus.getDefault().removeStickyEvent(request);
                            // This break leaves the switch, so showExitAlert below is skipped when
                            // the overlay opens.
                            break;
                        }
                        contactView.showExitAlert();
                    } else {
                        contactView.showExitAlert();
                    }
                    break;
                }

                case 3116:
                case 3117:
                    UiUtils.showProgress(getActivity(), false, false);
                    // As in the 3010/3011 case, the sticky event is removed once the dialog is shown.
                    UiUtils.showDialog(getActivity(), "", contactToken, this);
                    EventBus.getDefault().removeStickyEvent(request);
                    break;

                // Request the pending token activities
                case 3114: {
                    // The existing popup is closed before the progress indicator appears.
                    UiUtils.closePopup2();
                    UiUtils.showProgress(getActivity(), true, false);
                    P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                    // requestCode is read only after this event type is registered with the shared
                    // manager.
                    serviceManager.register(request.type);
                    // The callback carries the manager's request code so the response can be
                    // matched to this registered event type.
                    CallbackAdapter callback = new CallbackAdapter(
                            ServiceModule.P2P, ServiceEndpoint.getTokenPendingActivity);
                    callback.setRequestCode(serviceManager.requestCode);
                    callback.createHolder().execute();
                    break;
                }

            }
        } catch (Exception ignored) {
            // Errors while handling an event are ignored
        }
    }

    // Activity result handling
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 11, every result except 12 calls handlePendingPayment. Request 12 finishes
        // the host with RESULT_OK. Request 33 acts only on result 11.
        if (requestCode == 11) {
            if (resultCode != 12) {
                contactView.handlePendingPayment();
            }
        } else if (requestCode == 12) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        } else if (requestCode == 33 && resultCode == 11) {
            contactView.showExitAlert();
            // The exit alert is shown first, then FeatureFlags.enabled is set.
            FeatureFlags.enabled = true;
        }
    }
}
