/*
 * Shows a list of strings in a spinner, both closed and in its drop-down, using one layout whose
 * text view is kept in a SpinnerViewHolder on the view's tag. Each row is colored by comparing its
 * text, ignoring case, with selectedItem. Callers can change selectedItem because it is public.
 */
package com.welriren.mobilebanking.controllers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mtb.mbanking.sc.retail.prod.R;

import colors.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class FrequencyAdapter extends ArrayAdapter {

    public final List items;
    /**
     * Null after the two-argument constructor. Since equalsIgnoreCase(null) is false, every row is
     * then black until this field is set.
     */
    public String selectedItem;

    public FrequencyAdapter(Context context, List items) {
        super(context, R.layout.transfer_frequency_item, items);
        new ArrayList<>();
        this.items = items;
    }

    public FrequencyAdapter(Context context, List items, int type) {
        super(context, R.layout.transfer_frequency_item, items);
        new ArrayList<>();
        this.items = items;
        // Starting at "Select" highlights an item with that text, in any case, until selectedItem
        // changes.
        this.selectedItem = "Select";
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new view gets its holder stored in its tag, and a recycled view already has one. The
        // cast below therefore assumes every view passed in came from this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_frequency_item, null);
            SpinnerViewHolder viewHolder = new SpinnerViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        SpinnerViewHolder holder = (SpinnerViewHolder) convertView.getTag();
        // Items must be strings, or this cast throws ClassCastException.
        String val = (String) items.get(position);
        holder.spinnerItem.setText(val);

        // Null or empty text is black. With selectedItem "Monthly", the item "monthly" gets the
        // logout_sub_content color and "Weekly" gets black.
        if (!TextUtils.isEmpty(val)) {
            if (val.equalsIgnoreCase(selectedItem)) {
                holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));
            } else {
                holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
            }
        } else {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
        }
        // Padding is set on every call because recycled views keep whatever padding they had. The
        // drop-down uses 50 by 25 pixels, while the closed view in getView uses none.
        convertView.setPadding(50, 25, 50, 25);
        return convertView;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_frequency_item, null);
            SpinnerViewHolder viewHolder = new SpinnerViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        SpinnerViewHolder holder = (SpinnerViewHolder) convertView.getTag();
        String val = (String) items.get(position);
        holder.spinnerItem.setText(val);

        if (!TextUtils.isEmpty(val)) {
            if (val.equalsIgnoreCase(selectedItem)) {
                holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));
            } else {
                holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
            }
        } else {
            holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));
        }

        convertView.setPadding(0, 0, 0, 0);
        return convertView;
    }

    public class SpinnerViewHolder {
        @BindView(R.id.tv_spinner_item) AppCompatTextView spinnerItem;

        public SpinnerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
