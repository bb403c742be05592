/*
 * Spinner adapter for a list of state names. getView draws the closed spinner and getDropDownView
 * each row of the open list. Both reuse a SpinnerViewHolder stored in the view's tag over the
 * transfer_frequency_item layout and differ only in padding. An entry equal to "State", ignoring
 * case, is drawn in the muted logout_sub_content colour as a prompt, and every other entry in
 * black.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import colors.ColorUtils;

public class StateListAdapter extends ArrayAdapter {

    /**
     * The same list is handed to the ArrayAdapter base, and getCount reads it directly.
     */
    public final ArrayList states;
    public final String stateLabel;

    public StateListAdapter(Context context, ArrayList states) {
        super(context, R.layout.transfer_frequency_item, states);
        new ArrayList<>();
        this.states = states;
        stateLabel = "State";
    }

    @Override
    public int getCount() {
        return states.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.transfer_frequency_item, null);
            holder = new SpinnerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        // The cast assumes each element is a String, and a null element would throw at
        // equalsIgnoreCase.
        String state = (String) states.get(position);
        holder.spinnerItem.setText(state);

        // Example: "state" or "STATE" match the label and get the muted colour, while "Texas" is
        // shown in black.
        if (state.equalsIgnoreCase(stateLabel)) {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));
        } else {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
        }
        // Set on every call rather than only at inflation, because a reused view keeps whatever
        // padding it was last given.
        convertView.setPadding(50, 25, 50, 25);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.transfer_frequency_item, null);
            holder = new SpinnerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        String state = (String) states.get(position);
        holder.spinnerItem.setText(state);

        if (state.equalsIgnoreCase(stateLabel)) {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));
        } else {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
        }

        // Zero padding keeps the closed spinner's text flush, unlike the padded drop-down rows.
        convertView.setPadding(0, 0, 0, 0);
        return convertView;
    }


    /**
     * Inner holder whose constructor lets ButterKnife fill spinnerItem through the generated
     * binding.
     */
    public class SpinnerViewHolder {
        @BindView(R.id.tv_spinner_item)
        AppCompatTextView spinnerItem;

        public SpinnerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
