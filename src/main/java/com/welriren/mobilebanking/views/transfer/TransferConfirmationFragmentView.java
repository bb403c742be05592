/*
 * Builds the transfer confirmation screen from a TransferSubmissionModel and sends the user onward
 * when a button is tapped. The constructor inflates and binds the layout, reads the model and the
 * sub-user flag, and fills the text views. It then calls updateSubmittedInfoVisibility and
 * updateRunningBalances, which branch on the shared flags isImmediateTransfer, isSubUser and
 * isOneTimeTransfer, so those flags must be set first. After the model is shown it picks a tooltip
 * key for the submitted-info view. The host is cast to ScheduleTransferActivity to read
 * isScheduledTransfer, which separates the Edit Transfer case from a new transfer, and the click
 * handlers end the host through finishWithResult.
 */
package com.welriren.mobilebanking.views.transfer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.AppSession;
import app.events3.AdSpaceRequest;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.ui.AppUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferConfirmationFragment;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

/**
 * Confirmation screen for a submitted transfer. It is filled from the TransferSubmissionModel
 * stored in fragment.getArguments() under "TransferSubmitModel". Fields with no data keep their layout
 * defaults.
 */
public class TransferConfirmationFragmentView extends BaseView implements IView {

    @BindView(R.id.tv_transfer_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_transfer_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_scheduled_for)
    AppCompatTextView tvScheduledFor;

    @BindView(R.id.tv_frequency)
    AppCompatTextView tvFrequency;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;

    @BindView(R.id.tv_confirmation_number)
    AppCompatTextView tvConfirmationNumber;
    @BindView(R.id.layout_confirmation_number)
    LinearLayout layoutConfirmationNumber;

    @BindView(R.id.tv_confirmation)
    AppCompatTextView tvConfirmation;

    @BindView(R.id.tv_confirmation_info)
    AppCompatTextView tvConfirmationInfo;

    @BindView(R.id.link_transfer_activity)
    AppCompatTextView linkTransferActivity;

    @BindView(R.id.tv_confirmation_submitted_info)
    CustomTextViewWithTooltip tvConfirmationSubmittedInfo;

    /**
     * Click-through URL for the ad image. loadAdSpace sets it and handleAdSpaceClick reads it;
     * clicks do nothing while it is null or empty.
     */
    public String adClickUrl;
    @BindView(R.id.layout_ad_space)
    public RelativeLayout layoutAdSpace;

    @BindView(R.id.img_ad_space)
    AppCompatImageView imgAdSpace;

    /**
     * Progress bar handed to the ad image loader in loadAdSpace.
     */
    @BindView(R.id.progress_confirmation_adspace)
    ContentLoadingProgressBar pDialog;

    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;

    @BindView(R.id.lbl_status)
    AppCompatTextView lblStatus;

    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;

    @BindView(R.id.tv_from_newbalance)
    AppCompatTextView tvFromRunningBalance;
    @BindView(R.id.tv_to_newbalance)
    AppCompatTextView tvToRunningBalance;

    /**
     * Read from the fragment arguments in the constructor; stays null when the arguments or their
     * "TransferSubmitModel" entry are missing.
     */
    public TransferSubmissionModel submissionModel;
    public final TransferConfirmationFragment fragment;
    /**
     * Created with rootView's context and used only by loadAdSpace.
     */
    public final AdSpaceLoader imageLoader;
    public final View rootView;

    public final Logger logger = Logger.initLogger(getClass().getSimpleName());

    /**
     * Read from AppSession key "sub_user" in the constructor. It selects the pending-approval
     * tooltip keys, and in updateSubmittedInfoVisibility it lets a "Pending Approval" status keep
     * the submitted-info text visible.
     */
    public boolean isSubUser = false;
    /**
     * True for frequency key "SINGLE" or "one time" in any case. updateSubmittedInfoVisibility
     * overwrites it, updateRunningBalances tests the frequency value instead of the key, and the
     * constructor's tooltip step can only raise it, so its value depends on which of these ran
     * last.
     */
    public boolean isOneTimeTransfer = false;

    /**
     * Parsed from the model's immediate-transfer value; it chooses between the immediate and the
     * scheduled tooltip keys and gates hiding of the submitted-info text.
     */
    public boolean isImmediateTransfer = false;

    public TransferConfirmationFragmentView(LayoutInflater inflater,
                                            ViewGroup parent, TransferConfirmationFragment fragment) {
        // attachToRoot is false, so the view is not added to parent here; parent only supplies
        // layout params for the inflation.
        rootView = inflater.inflate(R.layout.fragment_transfer_confirmation, parent, false);
        this.fragment = fragment;
        // Binding has to follow inflation and come before any use of the @BindView fields below.
        // The returned Unbinder is stored so the bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        imageLoader = new AdSpaceLoader(rootView.getContext());
        // Posts a request with no click URL, unlike handleAdSpaceClick, which posts one that
        // carries adClickUrl.
        EventBus.getDefault().post(new AdSpaceRequest());
        if (fragment.getArguments() != null) {
            if (fragment.getArguments().getSerializable("TransferSubmitModel") != null) {
                submissionModel = (TransferSubmissionModel) fragment.getArguments().getSerializable("TransferSubmitModel");
                // Exceptions in this block are logged by the catches below and not rethrown; views
                // filled before the failing step keep their values, and those after it keep their
                // layout defaults.
                try {
                    AppSession.getInstance();
                    // AppSession.getInstance() is called first and its result ignored; the flag is
                    // then read through the static getBoolean.
                    isSubUser = AppSession.getBoolean("sub_user");
                    if (submissionModel != null) {
                        // Status is matched ignoring case. "Scheduled" or "Completed" show the
                        // confirmation number row and hide the info text; any other status, such
                        // as "Pending Approval", replaces the heading with the pending string and
                        // hides the number row.
                        if (submissionModel.getStatus().equalsIgnoreCase("Scheduled") || submissionModel.getStatus().equalsIgnoreCase("Completed")) {
                            tvConfirmationInfo.setVisibility(View.GONE);
                            layoutConfirmationNumber.setVisibility(View.VISIBLE);
                        } else {
                            tvConfirmation.setText(rootView.getContext().getResources().getString(R.string.transfer_confirmation_pending));
                            layoutConfirmationNumber.setVisibility(View.GONE);
                        }

                        // The cast requires fragment.getActivity() to be a ScheduleTransferActivity; any
                        // other type throws ClassCastException, caught by the generic catch below.
                        if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer()) {
                            // The status row is shown only in the Edit Transfer case; otherwise it
                            // keeps its layout visibility.
                            layoutStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText(submissionModel.getStatus());
                        }

                        tvConfirmationNumber.setText(submissionModel.getConfirmationNumber());
                        tvFrom.setText(submissionModel.getFromAccountName());
                        tvTo.setText(submissionModel.getToAccountName());
                        // If this conversion throws NumberFormatException, the matching catch logs
                        // it and every later field in this block stays unset.
                        tvAmount.setText(CurrencyFormatter.formatAmount(Double.valueOf(submissionModel.getAmount())));
                        tvScheduledFor.setText(AppUtils.formatScheduledDate(submissionModel.getScheduledFor()));
                        tvFrequency.setText(submissionModel.getFrequencyValue());
                        isImmediateTransfer = Boolean.valueOf(submissionModel.getIsImmediateTransfer());
                        // Both calls must come after isImmediateTransfer and isSubUser are set
                        // above, because both methods branch on those flags.
                        updateSubmittedInfoVisibility(submissionModel);
                        updateRunningBalances(submissionModel);

                        // Compares the displayed frequency text, not the key: "One Time" in any
                        // case hides the end row, and any other text shows it.
                        if (tvFrequency.getText().toString().equalsIgnoreCase(("One Time"))) {
                            layoutEnd.setVisibility(View.GONE);
                        } else {

                            layoutEnd.setVisibility(View.VISIBLE);

                            // Open-ended transfers show the no-end-date string. Otherwise getEnd()
                            // is inserted as a count, so an end of 5 gives "After 5 more
                            // transfers" in the Edit Transfer case and "After 5 transfers" for a
                            // new one.
                            if (submissionModel.getIsOpenEnded().equalsIgnoreCase("true")) {
                                tvEnd.setText(rootView.getContext().getResources().getString(R.string.no_end_date));
                            } else {
                                if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer()) {
                                    tvEnd.setText("After " + submissionModel.getEnd() + " more transfers");
                                } else {
                                    tvEnd.setText("After " + submissionModel.getEnd() + " transfers");
                                }
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    // Resource lookups above, such as the pending and no-end-date strings, land
                    // here when missing.
                    Logger.logMessage("Resource not found exception" + e.getMessage());
                } catch (NumberFormatException e) {
                    Logger.logMessage("NumberFormatException exception" + e.getMessage());
                } catch (Exception e) {
                    ErrorLogger.logException(e, new StringBuilder("Common exception"));
                }
            }
        }
        // The title is set through rootView's context, so that context must be the same
        // ScheduleTransferActivity as the fragment's host.
        if (((ScheduleTransferActivity) this.fragment.getActivity()).isScheduledTransfer()) {
            ((ScheduleTransferActivity) rootView.getContext()).getSupportActionBar().setTitle("Edit Transfer");
        }
        String fromProductCode = submissionModel.getFromProductCode();
        String toProductCode = submissionModel.getToProductCode();
        // Matches "SINGLE" or "one time" in any case; this step only ever raises the flag and
        // never clears it.
        if (submissionModel.getFrequencyKey().equalsIgnoreCase("SINGLE") || submissionModel.getFrequencyKey().equalsIgnoreCase("one time")) {
            isOneTimeTransfer = true;
        }
        // Immediate transfers by sub users and every non-immediate transfer get a key directly.
        // For an immediate transfer by a user who is not a sub user, the key depends on the
        // product codes.
        if(isImmediateTransfer) {
            if(isSubUser) {
                tvConfirmationSubmittedInfo.setmTooltipKey(("ImmediatePendingApprovalTransferTimingHelp"));
            } else if(!fromProductCode.contains("RVL") && !fromProductCode.contains("RCC") && !fromProductCode.contains("HQL") && !fromProductCode.contains("CLN") && !fromProductCode.contains("ILN") && !fromProductCode.contains("MTG") && !fromProductCode.contains("CLS")&& !fromProductCode.contains("CRE")  && !fromProductCode.equalsIgnoreCase("BCC_B") && !toProductCode.equalsIgnoreCase("BCC_B") && !toProductCode.contains("RVL") && !toProductCode.contains("RCC") && !toProductCode.contains("HQL") && !toProductCode.contains("CLN") && !toProductCode.contains("ILN") && !toProductCode.contains("MTG") && !toProductCode.contains("CLS")&& !toProductCode.contains("CRE") && !(fromProductCode.contains("DDA") && toProductCode.contains("CDA"))) {
                // Reached only when neither code contains RVL, RCC, HQL, CLN, ILN, MTG, CLS or
                // CRE, neither equals BCC_B, and the pair is not DDA to CDA. Of those transfers,
                // only a recurring DDA-to-DDA one gets a key in this step; the others set none
                // here.
                if (submissionModel.getFromProductCode().contains("DDA") && submissionModel.getToProductCode().contains("DDA")) {
                    if (!isOneTimeTransfer) {
                        tvConfirmationSubmittedInfo.setmTooltipKey(("ScheduledTransferTimingHelp"));
                    }
                }
            } else {
                // Immediate transfers that hit any excluded code land here. For example, DDA to a
                // code containing RVL, or DDA to CDA, both get the immediate key.
                tvConfirmationSubmittedInfo.setmTooltipKey("ImmediateTransferTimingHelp");
            }
        } else {
            // Non-immediate transfers: sub users get the pending-approval variant, everyone else
            // the scheduled key.
            if (isSubUser) {
                tvConfirmationSubmittedInfo.setmTooltipKey(("ScheduledPendingApprovalTransferTimingHelp"));
            } else {
                tvConfirmationSubmittedInfo.setmTooltipKey(("ScheduledTransferTimingHelp"));
            }
        }
        tvConfirmationSubmittedInfo.setAutoLink(true);
        tvConfirmationSubmittedInfo.setTitleEnabled(true);
    }

    @OnClick(R.id.img_ad_space)
    public void handleAdSpaceClick() {
        // A click before the image has a drawable, or with no click URL from loadAdSpace, is
        // ignored.
        if (imgAdSpace.getDrawable() != null) {
            if (!TextUtils.isEmpty(adClickUrl)) {
                EventBus.getDefault().post(new AdSpaceRequest(adClickUrl));
            }
        }
    }

    @OnClick(R.id.btn_done)
    public void handleDoneButtonClickEvent() {
        // Ends the host with RESULT_OK through finishWithResult, which also copies the code into
        // the "result" extra.
        finishWithResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.link_transfer_activity)
    public void handleLinkTransfer() {

        // Edit Transfer case: the result is 14 when the host was launched with an "AccountSummary"
        // extra, and RESULT_OK otherwise.
        if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer()) {
            if (fragment.getActivity().getIntent().hasExtra("AccountSummary")) {
                finishWithResult(14);// this is opened from accountsummary
            } else {
                finishWithResult(Activity.RESULT_OK);
            }
        } else {
            // New transfer: unless the host was launched with a "TransferListActivity" extra, it
            // finishes with 14 and opens the transfer list. When launched from the list it only
            // finishes, and no result is set here.
            if (!fragment.getActivity().getIntent().hasExtra("TransferListActivity")) {
                finishWithResult(14);
                ((BaseActivity) fragment.getActivity()).openTransferList();
            } else {
                fragment.getActivity().finish();
            }
        }
    }

    @OnClick(R.id.btn_make_tranfer)
    public void handleMakeAnotherTransferButtonClickEvent() {

        // Edit Transfer case: the host finishes with RESULT_OK, then starts a new
        // ScheduleTransferActivity for result with request code 2 and "Extras" set to 0. Otherwise
        // the host finishes and the BaseActivity opens the schedule screen.
        if (((ScheduleTransferActivity) fragment.getActivity()).isScheduledTransfer()) {
            finishWithResult(Activity.RESULT_OK);
            Intent intent = new Intent(fragment.getActivity(), ScheduleTransferActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("Extras", 0);
            intent.putExtras(bundle);
            fragment.getActivity().startActivityForResult(intent, 2);
        } else {
            fragment.getActivity().finish();
            ((BaseActivity) rootView.getContext()).openScheduleTransfer();
        }
    }

    /**
     * Returns the host's own launching intent as the result data after adding "result" set to the
     * code, so the caller gets the code both as resultCode and as an extra. rootView's context
     * must be a ScheduleTransferActivity.
     */
    public final void finishWithResult(int result) {
        Intent intent = ((ScheduleTransferActivity) rootView.getContext()).getIntent();
        intent.putExtra("result", result);
        fragment.getActivity().setResult(result, intent);
        fragment.getActivity().finish();
    }

    public final void loadAdSpace(String imageUrl, String clickUrl) {
        // pDialog is passed as the loader's progress view. clickUrl is stored for
        // handleAdSpaceClick, which still waits for the image to have a drawable.
        imageLoader.loadImage(imageUrl, imgAdSpace, pDialog);
        adClickUrl = clickUrl;
    }

    /**
     * Hides the submitted-info text only for an immediate, one-time transfer whose from and to
     * codes both contain DDA, and then only when the user is not a sub user or the status is not
     * "Pending Approval". Every other case shows it; for example, a sub user's immediate SINGLE
     * DDA-to-DDA transfer in "Pending Approval" stays visible.
     */
    public final void updateSubmittedInfoVisibility(TransferSubmissionModel mSubmissionModel) {
        String fromProductCode = mSubmissionModel.getFromProductCode();
        String toProductCode = mSubmissionModel.getToProductCode();
        // Overwrites the shared flag, possibly with false, from the frequency key.
        isOneTimeTransfer = mSubmissionModel.getFrequencyKey().equalsIgnoreCase("SINGLE") || mSubmissionModel.getFrequencyKey().equalsIgnoreCase("one time");
        if(isImmediateTransfer && mSubmissionModel.getFromProductCode().contains("DDA") && mSubmissionModel.getToProductCode().contains("DDA") && isOneTimeTransfer ) {
            if(!isSubUser || (isSubUser && !mSubmissionModel.getStatus().equalsIgnoreCase("Pending Approval"))) {
                if (mSubmissionModel.getFrequencyKey() != null || (mSubmissionModel.getFrequencyKey() != null && isOneTimeTransfer)) {
                    tvConfirmationSubmittedInfo.setVisibility(View.GONE);
                        return;
                }
            }
        }

        tvConfirmationSubmittedInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Shows "New balance:" lines only for a Completed transfer, and only on each side whose
     * product code contains DDA and whose balance is not null; other balance views keep their
     * layout visibility. For example, a Completed transfer from DDA to CRE shows only the from
     * balance.
     */
    public final void updateRunningBalances(TransferSubmissionModel mSubmissionModel) {
        String fromProductCode = submissionModel.getFromProductCode();
        String toProductCode = submissionModel.getToProductCode();
        // Tests the frequency value rather than the key, and only raises isOneTimeTransfer.
        if (mSubmissionModel.getFrequencyValue().equalsIgnoreCase("SINGLE") || mSubmissionModel.getFrequencyValue().equalsIgnoreCase("one time")) {
            isOneTimeTransfer = true;
        }
        if (mSubmissionModel.getStatus().equalsIgnoreCase("Completed") && (fromProductCode.contains("DDA") || toProductCode.contains("DDA"))) {
            // Both sides contain DDA: each side's balance is shown independently, so a null on one
            // side still shows the other.
            if (fromProductCode.contains("DDA") && toProductCode.contains("DDA")) {
                if (mSubmissionModel.getFromAccountBalance() != null) {
                    tvFromRunningBalance.setVisibility(View.VISIBLE);
                    tvFromRunningBalance.setText("New balance: " + AppUtils.colorNegativeRed(mSubmissionModel.getFromAccountBalance()));
                }
                if (mSubmissionModel.getToAccountBalance() != null) {
                    tvToRunningBalance.setVisibility(View.VISIBLE);
                    tvToRunningBalance.setText("New balance: " + AppUtils.colorNegativeRed(mSubmissionModel.getToAccountBalance()));
                }
            } else if (fromProductCode.contains("DDA")) {
                if (mSubmissionModel.getFromAccountBalance() != null) {
                    tvFromRunningBalance.setVisibility(View.VISIBLE);
                    tvFromRunningBalance.setText("New balance: " + AppUtils.colorNegativeRed(mSubmissionModel.getFromAccountBalance()));
                }
            } else if (toProductCode.contains("DDA")) {
                if (mSubmissionModel.getToAccountBalance() != null) {
                    tvToRunningBalance.setVisibility(View.VISIBLE);
                    tvToRunningBalance.setText("New balance: " + AppUtils.colorNegativeRed(mSubmissionModel.getToAccountBalance()));
                }
            }
        }
    }
}
