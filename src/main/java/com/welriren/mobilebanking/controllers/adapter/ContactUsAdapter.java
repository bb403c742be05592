/*
 * Fills a list that cannot be clicked from three parallel arrays of contact categories, phone
 * numbers and available times, and turns the last position into a row showing the app version.
 * getView picks the layout by position and rebinds the shared view fields to that row with
 * ButterKnife. It then fills them from the arrays or with the version text.
 */
package com.welriren.mobilebanking.controllers.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.login.ContactUsActivity;
import com.mtb.mbanking.sc.retail.prod.R;


import java.util.Map;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class ContactUsAdapter extends BaseAdapter {

	public final Logger logger = Logger.initLogger(getClass().getSimpleName());

	/**
	 * Read by position together with numbers and times, so all three are expected to have the same
	 * length; the version row sits at numbers.length - 1.
	 */
	public final String[] categories;
	public final String[] numbers;
	public final String[] times;

	public final ContactUsActivity activity;

	@BindView(R.id.tv_contact_category) @Nullable
	AppCompatTextView tvContactCategory;
	@BindView(R.id.tv_contact_no) @Nullable
	AppCompatTextView tvContactNo;
	@BindView(R.id.tv_contact_avail_time) @Nullable
	AppCompatTextView tvContactAvailTime;
	@BindView(R.id.tv_contact_opt_time) @Nullable
	AppCompatTextView tvContactOptTime;
	@BindView(R.id.tv_version_number) @Nullable
	AppCompatTextView tvVersionNumber;

	public ContactUsAdapter(ContactUsActivity contactUsActivity, String[] categoriesName, String[] contactNumbers, String[] availableTime) {
		categories = categoriesName;
		numbers = contactNumbers;
		times = availableTime;
		activity = contactUsActivity;
	}

	@Override
	public final int getCount() {
		return categories.length;
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final boolean isEnabled(final int position) {
		// Returning false for every position keeps all rows from being clicked or highlighted.
		return false;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(final int position) {
		// Two view types stop a recycled version row from being reused for a contact row, and the
		// reverse. With four entries, positions 0 to 2 are type 0 and position 3 is type 1.
		return position == numbers.length - 1 ? 1 : 0;
	}

	@Override
	public final View getView(final int position, final  View convertView1, ViewGroup parent) {

		View convertView = convertView1;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (position != numbers.length - 1) {
				convertView = inflater.inflate(R.layout.content_listview_child, null);
			} else {
				convertView = inflater.inflate(R.layout.content_version_name, null);
			}
		}

		// Binding after choosing or recycling the view makes the fields refer to this row's text
		// views.
		ButterKnife.bind(this, convertView);

		if (position != numbers.length - 1) {
			setDataForListView(position);
		} else {
			updateVersionAndBuildNumber();
		}
		return convertView;
	}

	private void updateVersionAndBuildNumber() {
		try {
			tvVersionNumber.setText(activity.getResources().getString(R.string.app_version) + " 5.7.0");
			tvVersionNumber.setTag(activity.getResources().getString(R.string.app_version) + "5.7.0");
			tvVersionNumber.setContentDescription(activity.getResources().getString(R.string.app_version) + "5.7.0");
		} catch (Exception e) {
			// A failure while setting the version text is logged, and the row is returned as it
			// stands.
			ErrorLogger.logException(e, new StringBuilder("Method:setDataForListView(), Type:Generic error: "), logger);
			Map messages = ErrorLogger.errors;
		}
	}

	private void setDataForListView(final int position) {
		try {
			/*Contact Text Category*/
			tvContactCategory.setText(categories[position]);
			/*Contact Phone Number*/
			tvContactNo.setText(numbers[position]);
			tvContactNo.setTag(numbers[position]);
			/*Contact Time*/
            String[] availableTime = times[position].split(";");
            // A time may carry a second part after a semicolon: "9:00-17:00;Sat 9:00-13:00" gives
            // the available time "9:00-17:00" and the optional time "Sat 9:00-13:00".
            String AvailTime = availableTime[0];
            // Without a second part, the optional-time view is cleared.
            if(availableTime.length > 1){
            	String OptTime = availableTime[1];
                tvContactOptTime.setText(OptTime);
                tvContactOptTime.setContentDescription(OptTime);
            } else {
                tvContactOptTime.setText("");
                tvContactOptTime.setContentDescription("");
            }
            tvContactAvailTime.setText(AvailTime);
			/*Content Description*/
			tvContactCategory.setContentDescription(categories[position]);
			tvContactNo.setContentDescription(numbers[position]);
			// Lets link spans in the number text respond to taps.
			tvContactNo.setMovementMethod(LinkMovementMethod.getInstance());
			tvContactAvailTime.setContentDescription(AvailTime);

		} catch (Exception e) {
			// Catching here means a malformed entry is logged and leaves that row partly filled
			// instead of failing the whole list.
			ErrorLogger.logException(e, new StringBuilder("Method:setDataForListView(), Type:Generic error: "), logger);
			Map messages = ErrorLogger.errors;
		}
	}
}
