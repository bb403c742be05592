/*
 * Shows named search options in a spinner-style drop-down, painting the option whose name matches
 * selectedName in a highlight colour and the rest in black. getView draws the closed selection and
 * getDropDownView draws each open-list row. Both use the same layout and holder and differ only in
 * padding. A new row builds a SpinnerViewHolder, which binds its own field, and stores it in the
 * view's tag for reuse.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.search.SearchDropDownData;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import colors.ColorUtils;

public class DropDownAdapter extends ArrayAdapter {

	public final List<SearchDropDownData> items;
	public final String selectedName;

	public DropDownAdapter(Context context, List<SearchDropDownData> objects, String selectedName) {
		super(context, R.layout.transfer_frequency_item, objects);
		new ArrayList<>();
		this.items = objects;
		this.selectedName = selectedName;
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		SpinnerViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_frequency_item, null);
			holder = new SpinnerViewHolder(convertView);
			convertView.setTag(holder);
		} else {

			holder = (SpinnerViewHolder) convertView.getTag();

		}
		String item = items.get(position).getName();
		holder.spinnerItem.setText(item);
		// Names are compared ignoring case, so "monthly" highlights an option named "Monthly". A
		// null selectedName never matches, which leaves every row black.
		if (item.equalsIgnoreCase(selectedName)) {
			holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));
		} else {
			holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));

		}
		// Padding is in pixels and is set on every call, because a recycled view may last have
		// come from getView, which zeroes it.
		convertView.setPadding(50, 25, 50, 25);
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SpinnerViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_frequency_item, null);
			holder = new SpinnerViewHolder(convertView);
			convertView.setTag(holder);
		} else {

			holder = (SpinnerViewHolder) convertView.getTag();

		}

		String item = items.get(position).getName();
		holder.spinnerItem.setText(item);
		if (item.equalsIgnoreCase(selectedName)) {
			holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.logout_sub_content));

		} else {
			holder.spinnerItem.setTextColor(ColorUtils.getColor(parent.getContext(), R.color.black));

		}
		// Zeroed here for the opposite reason: the same view may come back from the open list
		// still carrying 50/25 padding.
		convertView.setPadding(0, 0, 0, 0);

		return convertView;
	}

	public class SpinnerViewHolder {

		@BindView(R.id.tv_spinner_item)
		AppCompatTextView spinnerItem;

		public SpinnerViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
