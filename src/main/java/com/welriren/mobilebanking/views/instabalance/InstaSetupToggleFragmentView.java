/*
 * Builds the screen that switches the Insta balance feature on and off. The constructor inflates
 * and binds the layout, then sets the switch, masked user ID and edit card from the "instadata"
 * storage model and a saved preferences entry. onSwitchClick handles switch changes: when the
 * device is not rooted, turning on opens setup screen 1 and turning off asks for confirmation
 * before clearing tokens. suppressSwitchEvent, shared by the constructor, the Cancel button and
 * the listener, stops a programmatic setChecked(true) from opening setup. On a rooted device,
 * touches on the switch or the edit tab only bring up an alert.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.prefs.AppSession;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupToggleFragment;
import com.welriren.mobilebanking.model.LocalStorageModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

public class InstaSetupToggleFragmentView extends BaseView implements IView {

    public final Logger logger = Logger.initLogger("InstaSetupToggleFragmentView");
    // Set when the switch is changed programmatically so the change listener ignores it once
    public boolean suppressSwitchEvent = false;

    @BindView(R.id.switch_Insta_balance)
    SwitchCompat switchInstaBlance;
    @BindView(R.id.txt_user_id_masked)
    AppCompatTextView txtUserIDMasked;
    @BindView(R.id.cardview_edit_insta_balance)
    CardView layoutEditInstaBalance;
    @BindView(R.id.tv_insta_toggle)
    AppCompatTextView tvInstaToggle;


    public final View rootView;
    /**
     * Supplies the Activity for resources, preferences and dialogs; that Activity is cast to
     * InstaBalanceSetupActivity to switch screens, so the fragment must be hosted there.
     */
    public final InstaSetupToggleFragment fragment;

    public InstaSetupToggleFragmentView(final LayoutInflater inflater, final ViewGroup container, final InstaSetupToggleFragment fragment) {
        this.fragment = fragment;

        // attachToRoot is false, so the view is inflated with the container's layout params but
        // not added to it.
        rootView = inflater.inflate(R.layout.insta_setup_toggle_layout, container, false);
        // Binding installs the switch listener, so each setChecked call below that changes the
        // state runs onSwitchClick at once.
        unbinder =  ButterKnife.bind(this, rootView);


        tvInstaToggle.setText(fragment.getActivity().getResources().getString(R.string.txt_insta_balance_toggle));

        Map regionMap = AppUtils.regionZones;
        LocalStorageModel instaBalModel = AdSpaceLoader.getInstance().getStorageModel("instadata");

        if (instaBalModel != null) {
            // Error code 1 or 2 keeps the switch off and leaves the user ID line and edit card
            // untouched.
            if (instaBalModel.getErrorCodes() == 1 || instaBalModel.getErrorCodes() == 2) {
                switchInstaBlance.setChecked(false);

            } else if (instaBalModel.getUserName() != null) {
                SharedPreferences sharedPref = fragment.getActivity().getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE);
                // The switch is turned on only when a user name exists and any non-null value is
                // saved under PREFERRED_INSTA_ACCOUNTS.
                String selectedInstaAccounts = sharedPref.getString("PREFERRED_INSTA_ACCOUNTS", null);

                AppSession appSession = AppSession.getInstance();

                if (selectedInstaAccounts != null) {

                    // Set first because setChecked(true) calls onSwitchClick synchronously; on a
                    // non-rooted device that call finds the flag, clears it and skips setup.
                    // setChecked fires no event if the switch is already on, and then the flag
                    // stays set.
                    suppressSwitchEvent = true;
                    switchInstaBlance.setChecked(true);
                    boolean isChecked = switchInstaBlance.isChecked();

                    String enrolledUserName = appSession.getString("USER_ID");
                    String instaBalanceUserName = instaBalModel.getUserName();

                    String message;
                    String contentDescription;

                    txtUserIDMasked.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(instaBalanceUserName)) {
                         // Shown text and accessibility description both use the masked name from
                         // maskAllButLast3.
                         message = "User ID: " + AppUtils.maskAllButLast3(instaBalanceUserName);
                        txtUserIDMasked.setText(message);

                         contentDescription = "User Id: " + AppUtils.maskAllButLast3(instaBalanceUserName);
                        txtUserIDMasked.setContentDescription(contentDescription);
                    }
                    // The edit card appears only when the session USER_ID equals the stored name
                    // ignoring case, e.g. "abc123" matches "ABC123".
                    if (enrolledUserName.equalsIgnoreCase(instaBalanceUserName)) {

                        layoutEditInstaBalance.setVisibility(View.VISIBLE);
                    }


                }
            }

        } else {
            switchInstaBlance.setChecked(false);
            boolean isChecked = switchInstaBlance.isChecked();
        }
    }

/**
 * Called through a debounced listener on the edit tab. When the device is not rooted it opens
 * setup screen 3 with isEditAccounts=true in the bundle; otherwise it shows the rooted alert and
 * stays on this screen.
 */
@OnClick(R.id.edit_insta_balance_account_tab)
    public void handleEditInstaClick() {
        if (!AppUtils.isDeviceRooted()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isEditAccounts", true);

            ((InstaBalanceSetupActivity) fragment.getActivity()).switchFragment(3, bundle);
        } else {
            Activity activity = fragment.getActivity();

            String header =  fragment.getActivity().getResources().getString(R.string.rooted_alert_header);
            String content = fragment.getActivity().getResources().getString(R.string.rooted_alert_instabal_content);

            UiUtils.showAlert(header, content, activity);

        }
    }
    /**
     * Runs for user taps and programmatic setChecked calls alike. When the device is rooted, only
     * changes with button.isPressed() true, meaning those made by a touch, are handled, and all
     * others are ignored.
     */
    @OnCheckedChanged
    public void onSwitchClick(CompoundButton button, boolean checked) {
        if (!AppUtils.isDeviceRooted()) {
            if (checked) {
            // The flag is consumed here, so it silences exactly one programmatic check.
            if (!suppressSwitchEvent) {
                ((InstaBalanceSetupActivity) fragment.getActivity()).switchFragment(1, null);
            } else {
                suppressSwitchEvent = false;
            }
        } else {
            // Not cancelable, so the user must pick Cancel or Ok while the switch already shows
            // off.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(R.string.turn_off_instabal).setMessage(R.string.turn_off_instabal_msg)
                    .setCancelable(false)
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancel turns the switch back on; the flag makes that change
                                    // clear itself instead of opening setup.
                                    suppressSwitchEvent = true;
                                    switchInstaBlance.setChecked(true);
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Ok refreshes the balance state, clears tokens, hides the
                                    // user ID and edit card, then shows an acknowledge-only
                                    // dialog; the switch stays off.
                                    AppUtils.refreshInstaBalance();
                                    AppUtils.clearInstaTokens(fragment.getActivity());
                                    layoutEditInstaBalance.setVisibility(View.GONE);
                                    txtUserIDMasked.setVisibility(View.GONE);


                                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                    builder.setTitle(R.string.un_enrolled_alert).setMessage(R.string.turnoff_ista_balace_msg)
                                            .setCancelable(false)
                                            .setPositiveButton("Ok",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();


                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();


        }

        } else{
            if(button.isPressed()){
                if (checked) {
                    // This re-enters onSwitchClick with checked false; while the touch still
                    // counts as pressed, that nested call shows the rooted alert before the lines
                    // below run.
                    button.setChecked(false);

                    // Only this rooted path resets the flag, which a programmatic check could have
                    // left set.
                    suppressSwitchEvent = false;

                    AppUtils.refreshInstaBalance();
                    AppUtils.clearInstaTokens(fragment.getActivity());
                    layoutEditInstaBalance.setVisibility(View.GONE);
                    txtUserIDMasked.setVisibility(View.GONE);
                    // The off change made by setChecked above has already shown the alert.
                    return;
                }
                // Reached when a touch turns the switch off: only the alert is shown, with no
                // cleanup.
                Activity activity = fragment.getActivity();

                String header =  fragment.getActivity().getResources().getString(R.string.rooted_alert_header);
                String content = fragment.getActivity().getResources().getString(R.string.rooted_alert_instabal_content);

                UiUtils.showAlert(header, content, activity);

            }
        }
    }
}
