/*
 * Drives the primary-email edit screen in alert settings, on the shared contact-settings view,
 * with its own layout and header. Editing hands the whole settings object to UpdateEmailActivity.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateEmailActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdatePrimaryEmailFragment;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

public class UpdatePrimaryEmailFragmentView extends UpdateContactSettingsFragmentView {

    /**
     * This class contains all the UI code
     *  and also bind click listners with it.

     * @param inflater
     * @param parent
     * @param fragment
     */

    public final UpdatePrimaryEmailFragment primaryEmailFragment;


    /**
     * Tooltip setup on the inherited header happens only when that header is a
     * CustomTextViewWithTooltip; a plain text view is left unchanged.
     */
    public UpdatePrimaryEmailFragmentView(LayoutInflater inflater, ViewGroup parent, UpdatePrimaryEmailFragment fragment) {
        super(inflater, parent, fragment);
        primaryEmailFragment  = fragment;

        //here check for lbl_header type and trigger tooltip
        if (lbl_header instanceof CustomTextViewWithTooltip){
            ((CustomTextViewWithTooltip) lbl_header).setmTooltipKey("DndPrimaryContact");
            ((CustomTextViewWithTooltip) lbl_header).setAutoLink(false);
            ((CustomTextViewWithTooltip) lbl_header).setTitleEnabled(true);
        }
    }

    @Override
    public final void onEditContact() {
        // Passes the whole settings object under value rather than only the address, and request
        // code 1 routes the result back to the fragment.
        Intent emailIntent = new Intent(rootView.getContext(), UpdateEmailActivity.class);
        emailIntent.putExtra("value", this.settings);
        primaryEmailFragment.startActivityForResult(emailIntent, 1);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.update_primary_email_dnd_view;
    }

    @Override
    public final int getHeaderResId() {
        return R.string.lbl_primary_email_sub_header;
    }


}
