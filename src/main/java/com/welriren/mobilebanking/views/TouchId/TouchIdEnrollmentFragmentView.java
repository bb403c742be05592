/*
 * Builds the fingerprint enrollment screen and handles its two buttons and dialogs. The
 * constructor inflates the layout, binds the two warning texts and makes part of each text open a
 * titled web page in the hosting BaseActivity. The cancel button finishes the activity, setting
 * result code 2 only when settingFlag is true. The enable button shows a non-cancelable dialog and
 * then starts a new FingerprintUiHelper for the fragment. showEnrollmentFailureDialog swaps the
 * shared dialog field for a failure dialog built through CalendarAdapter, and closing either
 * dialog cancels the fragment's fingerprintHelper.
 */
package com.welriren.mobilebanking.views.TouchId;

import app.camera.CalendarAdapter;
import app.network.TraceHelper;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.Refreshable;
import app.ui.UiUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;
import com.welriren.mobilebanking.controllers.fragments.TouchId.TouchIdEnrollmentFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import dialogs.DialogParams;

import unnamed.ErrorLogger;

/**
 * TouchIdEnrollmentFragment
 * This class inflates the view for TouchIdEnrollmentFragment screen
 **/
public class TouchIdEnrollmentFragmentView extends BaseView implements IView {
    public final View rootView;
    public final TouchIdEnrollmentFragment fragment;

    /**
     * When true, cancelling sets a result for the caller before finishing; when false, the
     * activity just finishes.
     */
    public final boolean settingFlag;

    /**
     * Created once in the constructor and used by enableTouchIdSetup; showEnrollmentFailureDialog
     * replaces it with the dialog it builds, so later calls act on that one.
     */
    public Dialog dialog;


    @BindView(R.id.tv_TouchId_First_Warning_Message)
    public AppCompatTextView tvTouchIdFirstWarningMessage;
    @BindView(R.id.tv_TouchId_Second_Warning_Message)
    public AppCompatTextView tvTouchIdSecondWarningMessage;

    public TouchIdEnrollmentFragmentView(LayoutInflater inflater, ViewGroup parent, TouchIdEnrollmentFragment fragment, boolean settingFlag) {
        // Inflated against parent for layout parameters but not attached (false), so attaching it
        // is left to the caller.
        rootView = inflater.inflate(R.layout.fragment_touchid_enrollment_view, parent, false);
        this.fragment = fragment;
        // Binding must come before the addClickableSpan calls below, because they use the two
        // bound text views.
        unbinder = ButterKnife.bind(this, rootView);
        this.settingFlag = settingFlag;
        dialog = new Dialog(rootView.getContext());
        Resources resources = rootView.getContext().getResources();

        // The rootView context is cast to BaseActivity when the span is clicked, so this layout
        // must be inflated with a BaseActivity context.
        UiUtils.addClickableSpan(tvTouchIdFirstWarningMessage, resources.getString(R.string.fingerprint_DSA), new Refreshable() {
            @Override
            public void refresh() {
                ((BaseActivity) rootView.getContext()).openWebViewWithTitle(resources.getString(R.string.fingerprint_DSA), "https://www3.bank.example/dsa", false);
            }
        });

        UiUtils.addClickableSpan(tvTouchIdSecondWarningMessage, resources.getString(R.string.lbl_privacy_notice), new Refreshable() {
            @Override
            public void refresh() {
                ((BaseActivity) rootView.getContext()).openWebViewWithTitle(resources.getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
            }
        });
    }

    @OnClick(R.id.btn_cancel_touchId)
    public void cancelTouchIdSetup() {
        fragment.logTouchEnrollmentAnalytics("touchIDEnrollmentFailed");
        // Result code 2 with extra "flag" set to true is returned only in the settings case;
        // otherwise the activity finishes without setting a result.
        if (settingFlag) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("flag", true);
            fragment.getActivity().setResult(2, returnIntent);
            fragment.getActivity().finish();
        } else {
            fragment.getActivity().finish();
        }
    }

    @OnClick(R.id.btn_enable_touchId)
    public void enableTouchIdSetup() {
        //Show Initial dialog with message
        final TouchIdEnrollmentFragmentView enrollmentView = fragment.fragmentView;
        final View enrollmentRootView = enrollmentView.rootView;
        final AppCompatTextView cancelButton;
        // The message is part1, a space, the value maskAllButLast3 returns for the session's
        // USER_ID, then part2 with no space before it.
        String initialDialogMessage = enrollmentRootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_message_part1) + " "
                + AppUtils.maskAllButLast3(AppSession.getInstance().getString("USER_ID"))
                + enrollmentRootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_message_part2);
        String initialDialogTitle = ErrorLogger.getString(enrollmentRootView, R.string.initial_fingerprint_dialog_title);

        enrollmentView.dialog.setContentView(R.layout.fingerprint_custom_dialog);

        AppCompatTextView initialDialogTitleView = enrollmentView.dialog.findViewById(R.id.custom_dialog_title);
        AppCompatTextView initialDialogBodyMessageView = enrollmentView.dialog.findViewById(R.id.custom_dialog_body);

        cancelButton = enrollmentView.dialog.findViewById(R.id.custom_cancel_button);


        initialDialogTitleView.setText(Html.fromHtml("<b>" + initialDialogTitle + "</b>"));
        initialDialogBodyMessageView.setText(initialDialogMessage);

        // Back presses and outside taps will not close it, which leaves the cancel button to stop
        // authentication and dismiss it.
        enrollmentView.dialog.setCancelable(false);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // enterClick is paired with exitClick in the finally block, so the exit runs even
                // if cancelling or dismissing throws.
                TraceHelper.enterClick(view);
                try {
                    // fingerprintHelper is read at click time, so this reaches the helper created
                    // after show() below.
                    enrollmentView.fragment.fingerprintHelper.cancelAuthentication();
                    enrollmentView.dialog.dismiss();
                } finally {
                    TraceHelper.exitClick();
                }
            }
        });

        // The dialog is shown before authentication starts, and each tap on enable builds a fresh
        // FingerprintUiHelper that replaces any earlier one on the fragment.
        enrollmentView.dialog.show();
        //Start fingerprint helper
        fragment.fingerprintHelper = new FingerprintUiHelper(fragment.getActivity().getSystemService(FingerprintManager.class), fragment);
        fragment.fingerprintHelper.authenticate();
    }

    /**
     * Shows the dialog telling that fingerprint enrollment failed
     */
    public void showEnrollmentFailureDialog() {
        // Closes whichever dialog the field holds at this point, before a new one takes its place.
        dialog.dismiss();
        CalendarAdapter calendarAdapter = new CalendarAdapter(fragment.getActivity());
        String initialDialogMessage = rootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_message_part1) + " "
                + AppUtils.maskAllButLast3(AppSession.getInstance().getString("USER_ID"))
                + rootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_message_part2);

        String dialogMessage = rootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_title_failure);
        Spanned spanned = Html.fromHtml("<b>" + dialogMessage + "</b>");

        // params is cast to DialogParams, and its title, message and cancelable are set before
        // createDialog is called.
        DialogParams params = (DialogParams) calendarAdapter.params;
        params.title = spanned;
        // Reuses the same masked-ID message as the enable dialog, now under the bold failure
        // title.
        params.message = initialDialogMessage;
        params.cancelable = false;
        calendarAdapter.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                fragment.fingerprintHelper.cancelAuthentication();
                dialogInterface.dismiss();
            }
        });
        // The new dialog is stored in the field, replacing the one dismissed above.
        dialog = calendarAdapter.createDialog();
        dialog.show();
    }
}
