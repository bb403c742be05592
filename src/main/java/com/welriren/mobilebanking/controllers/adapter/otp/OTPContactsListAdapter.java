/*
 * Feeds a list of OTP contacts into single-choice rows, each showing a contact type, its masked
 * value and a radio button. getView inflates a row or reuses one, keeping the bound holder in the
 * row's tag, and checks the radio button only at selectedPosition. setSelectedPosition redraws
 * nothing by itself; a row shows the new selection the next time getView runs for it.
 */
package com.welriren.mobilebanking.controllers.adapter.otp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.otp.ContactModel;
import com.welriren.mobilebanking.views.otp.OTPSelectTokenFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

public class OTPContactsListAdapter extends BaseAdapter {

    /**
     * Raw list whose elements getItem and getView cast to ContactModel; any other element type
     * throws ClassCastException there.
     */
    public final ArrayList contacts;
    public int selectedPosition;

    public OTPContactsListAdapter(ArrayList contacts, int selectedPosition, OTPSelectTokenFragmentView context) {
        this.contacts = contacts;
        this.selectedPosition = selectedPosition;
    }

    public ArrayList<ContactModel> getOTPContacts() {
        return contacts;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return (ContactModel) contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular contact, once
        // the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once, with its holder stored in the tag; recycled rows
        // reuse that holder instead of looking the views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.otp_contact_row_item, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactModel contact = (ContactModel) contacts.get(position);
        holder.contactType.setText(contact.getContactTypeDisplay());
        // The match is case-sensitive: "Mobile Device" shows the description, while "Email" or
        // "device" hides it. Both branches set visibility because a recycled row keeps whatever
        // its previous contact left.
        if (contact.getContactTypeDisplay().contains("Device")) {
            holder.contactTypeDescription.setVisibility(View.VISIBLE);
        } else {
            holder.contactTypeDescription.setVisibility(View.GONE);
        }

        holder.value.setText(contact.getMaskedContact());
        holder.radioButton.setChecked(position == selectedPosition);

        // Set on every bind, so a recycled row's button carries its current position rather than
        // the one it was first built for.
        holder.radioButton.setTag(position);

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.contactType)
        AppCompatTextView contactType;
        @BindView(R.id.value)
        AppCompatTextView value;
        @BindView(R.id.radioBtn)
        RadioButton radioButton;
        @BindView(R.id.row_item)
        LinearLayout rowItem;
        @BindView(R.id.contactTypeDescription)
        AppCompatTextView contactTypeDescription;
    }
}
