/*
 * Handles the outcome of an email address edit. onEvent reacts to sticky AlertSettingsRequest
 * codes posted on EventBus: it asks for confirmation, or saves through UpdateEmailSaveCallable run
 * by the host BaseActivity.callService, and shows a dialog or an error popup for the results. The
 * fragment passes itself as the DialogActionListener of its success dialog, so onPositiveAction is
 * what leaves the screen once that dialog is confirmed. After the switch, every received request
 * is removed from the sticky store.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateEmailActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateEmailFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.AlertSettingsUtils;

import app.events3.AlertSettingsRequest;

public class UpdateEmailFragment extends AlertsBaseFragment implements DialogActionListener {

    /**
     * Passes 0 to the AlertsBaseFragment constructor; the int overload at the bottom does the
     * same.
     */
    public UpdateEmailFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "alertEditPrimaryEmailAddress";
        // The view is built with this fragment and only its root is returned; no reference to it
        // is kept.
        UpdateEmailFragmentView updateEmailFragmentView = new UpdateEmailFragmentView(inflater, container, this);
        return updateEmailFragmentView.rootView;
    }

    /**
     * Sticky, so a request posted before this fragment registered is still delivered; the base
     * class sees each request first through super.onEvent.
     */
    @Subscribe(sticky = true)
    @Override
    public void onEvent(AlertSettingsRequest request) {
        super.onEvent(request);
        String errorMessage = request.message;
        int responseCode = request.code;
        switch (responseCode) {
            // 2007 hides progress and shows the email success dialog with this fragment as
            // listener, so its OK runs onPositiveAction.
            case 2007:
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_email_success_header), getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
                break;
            // 2006 with selected set asks first; request.message fills the prompt and is also the
            // address handed to UpdateEmailSaveCallable.
            case 2006:
                if (request.selected) {
                    UiUtils.showProgress(getActivity(), false, false);
                    Resources resources = getActivity().getResources();
                    String message = resources.getString(R.string.alerts_update_email_popup_message, errorMessage);
                    UiUtils.showCharSequenceDialog(getActivity(), "", message, resources.getString(R.string.ok), resources.getString(R.string.cancel), new DialogActionListener() {
                        @Override
                        public void onPositiveAction() {
                            // Progress was hidden before the prompt opened, so it is shown again
                            // before the save runs through the host activity's callService.
                            UiUtils.showProgress(UpdateEmailFragment.this.getActivity(), true, false);
                            ((BaseActivity) getActivity()).callService(new UpdateEmailSaveCallable(UpdateEmailFragment.this, request.message), false);
                        }

                        @Override
                        public void onNegativeAction() {
                        }
                    });
                    break;
                }
                // No confirmation needed, save the new address right away
                ((BaseActivity) getActivity()).callService(new UpdateEmailSaveCallable(UpdateEmailFragment.this, request.message), false);
                break;
            case 2010:
            case 2011:
                UiUtils.showProgress(getActivity(), false, false);
                // Priorities other than 40186 and 40185 get a popup anchored to the
                // UpdateEmailActivity toolbar, so the host must be that activity; those two go to
                // AlertSettingsUtils.showAlertMessage.
                if (request.priority != 40186 && request.priority != 40185) {
                    Toolbar toolbar = ((UpdateEmailActivity) getActivity()).view.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), errorMessage, toolbar);
                } else {
                    AlertSettingsUtils.showAlertMessage(getActivity(), errorMessage);
                }
                break;
        }
        // Runs for handled and unhandled codes alike, so the same request is not delivered again
        // when a subscriber registers later.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public void onPositiveAction() {
        // Sets RESULT_OK, opens AlertSettingsActivity with selected_tab 1, then finishes this
        // screen.
        getActivity().setResult(Activity.RESULT_OK);
        Bundle args = new Bundle();
        args.putInt("selected_tab", 1);
        Intent i = new Intent(getActivity(), AlertSettingsActivity.class).putExtras(args);
        getActivity().startActivity(i);
        getActivity().finish();
    }

    @Override
    public void onNegativeAction() {

    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    /**
     * The int argument is ignored.
     */
    public UpdateEmailFragment(int i) {
        super(0);
    }
}
