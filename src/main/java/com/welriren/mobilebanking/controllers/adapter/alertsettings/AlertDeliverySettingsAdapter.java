/*
 * Feeds an expandable list of alert delivery settings. Each name in groupNames keys a list of
 * AlertDeliverySettingsModel rows in childrenByGroup. Group headers show the name. Child rows are
 * laid out one way for the text and email groups and another way for all other groups. Their links
 * post AlertSettingsRequest events on the default EventBus, carrying an action code, the row's
 * model and the group name. Views are recycled through holders stored as view tags, so each branch
 * sets the visibility of the views it uses rather than relying on a fresh layout.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.Refreshable;
import app.ui.UiUtils;

import com.worklight.common.security.WLDeviceAuthManager;

import app.events3.AlertSettingsRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

import app.network.TraceHelper;

import viewutil.ViewUtils;

public class AlertDeliverySettingsAdapter extends BaseExpandableListAdapter {
	public final Context context;
	/**
	 * Every name in groupNames needs an entry here. A missing key makes the lookup return null,
	 * and getChildrenCount or getChild then fails with a NullPointerException.
	 */
	public LinkedHashMap<String, ArrayList<AlertDeliverySettingsModel>> childrenByGroup;
	/**
	 * This is a raw list whose elements are cast to String in getGroup and getGroupView.
	 */
	public final ArrayList groupNames;
	public final LayoutInflater inflater;
	/**
	 * This is the child-count threshold for showing the edit link in push groups: the link shows
	 * only when the count exceeds zero.
	 */
	public static final int DEFAULT_FLAG=0;
	public AlertDeliverySettingsAdapter(Context context,ArrayList groupNames,
									  LinkedHashMap<String, ArrayList<AlertDeliverySettingsModel>> children) {
		this.context = context;
		this.groupNames = groupNames;
		this.childrenByGroup = children;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean hasStableIds() {
		// Group and child ids are plain positions, so they do not identify rows across data
		// changes.
		return false;
	}

	@Override
	public int getGroupCount() { return groupNames.size(); }

	@Override
	public Object getGroup(int groupPosition) { return (String) groupNames.get(groupPosition); }

	@Override
	public long getGroupId(int groupPosition) { return groupPosition; }

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View reuseView, ViewGroup parent) {
		String groupName = (String) groupNames.get(groupPosition);

		// A new header row is inflated only when no recycled view is given. Its holder is bound
		// once and stored as the tag that later calls read back.
		if (reuseView == null) {
			reuseView = inflater.inflate(R.layout.alert_setting_row_header, parent,false);

			GroupHeaderViewHolder holder = new GroupHeaderViewHolder();
			ButterKnife.bind(holder, reuseView);
			reuseView.setTag(holder);
		}

		GroupHeaderViewHolder holder = (GroupHeaderViewHolder) reuseView.getTag();
		holder.tvHeader.setText(groupName);
		ViewUtils.setAccessibilityHeading(reuseView, true);
		return reuseView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		Object groupName = groupNames.get(groupPosition);
		ArrayList<AlertDeliverySettingsModel> children
				= childrenByGroup.get(groupName);

		return children.size();
	}

	@Override
	public Object getChild(int groupPosition, int childPositon) {
		Object groupName = groupNames.get(groupPosition);
		ArrayList<AlertDeliverySettingsModel> children
				= childrenByGroup.get(groupName);

		return children.get(childPositon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id restarts at zero in each group, so child ids repeat across groups.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
							 boolean isLastChild, View reuseView, ViewGroup parent) {
		// This fetches through getChild, so the same missing-key rule as in getChildrenCount
		// applies.
		final AlertDeliverySettingsModel response = (AlertDeliverySettingsModel) getChild(groupPosition, childPosition);
		final String groupName = (String) groupNames.get(groupPosition);

		if (reuseView == null) {
			reuseView = inflater.inflate(R.layout.row_item_alert_delivery_setting, parent,false);

			ChildViewHolder holder = new ChildViewHolder();
			ButterKnife.bind(holder, reuseView);
			reuseView.setTag(holder);
		}
		ChildViewHolder holder = (ChildViewHolder) reuseView.getTag();
		holder.value.setText(response.getValue());

		// Group names are matched case-insensitively against the localized text and email header
		// strings.
		if(groupName.equalsIgnoreCase(context.getString(R.string.text_header))
				|| groupName.equalsIgnoreCase(context.getString(R.string.email_header))){

			holder.label.setVisibility(View.VISIBLE);
			// Set label here
			if(TextUtils.isEmpty(response.getLabel())) {
				// An empty or null label falls back to the phone_1 string.
				holder.label.setText(context.getString(R.string.phone_1));
			} else {
				holder.label.setText(response.getLabel());
			}

			// Special Case: EnrollMobile or Email Button Case
			if(response.getValue().equalsIgnoreCase(context.getString(R.string.alerts_enroll_mobile)) || response.getValue().equalsIgnoreCase(context.getString(R.string.alerts_enroll_email))){
				// When the value is exactly the enroll-mobile or enroll-email text, the row shows
				// only the enroll link. Value, layout, verify and edit views are hidden.
				holder.enrollMobileLink.setVisibility(View.VISIBLE);
				holder.enrollMobileLink.setContentDescription(response.getValue());
				holder.enrollMobileLink.setText(response.getValue());

				// The clickable span posts action 2013 (enroll) with this row's model and group. A
				// separate click listener is also set on the same view.
				UiUtils.addClickableSpan(holder.enrollMobileLink, response.getValue(), new Refreshable() {
					@Override
					public void refresh() {
						// Enroll request
						EventBus.getDefault().post(new AlertSettingsRequest(2013, response, groupName));
					}
				});
				holder.enrollMobileLink.setOnClickListener(new MobileEnrollClickListener(holder, response, groupName));

				holder.enrollMobileLink.setGravity(Gravity.LEFT);
				holder.valueLayout.setVisibility(View.GONE);
				holder.value.setVisibility(View.GONE);
				holder.verifyLink.setVisibility(View.GONE);
				holder.tvEditLink.setVisibility(View.GONE);
				// The listener is cleared so that a recycled row does not keep an edit handler
				// from a previous model.
				holder.tvEditLink.setOnClickListener(null);

			} else {
				// Normal Case

				holder.value.setVisibility(View.VISIBLE);
				// Normal case: the value is shown, and the enroll link is hidden in case this view
				// last showed an enroll row.
				holder.valueLayout.setVisibility(View.VISIBLE);
				holder.valueLayout.setGravity(Gravity.LEFT);
				holder.value.setGravity(Gravity.LEFT);
				holder.enrollMobileLink.setVisibility(View.GONE);

				//Verification Case
				if(!response.isVerified()) {
					// An unverified entry shows the verify link, which posts action 2014.
					holder.verifyLink.setGravity(Gravity.LEFT);
					holder.verifyLink.setVisibility(View.VISIBLE);
					holder.verifyLink.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							TraceHelper.enter(v);
							try {
								// Verify request
								EventBus.getDefault().post(new AlertSettingsRequest(2014, response, groupName));
							} finally {
								TraceHelper.exit();
							}
						}
					});
				} else {
					holder.verifyLink.setVisibility(View.GONE);
					// The verify handler is dropped so that a recycled view cannot post 2014 for a
					// verified entry.
					holder.verifyLink.setOnClickListener(null);
				}

				//Edit Link Case: Always Visible
				holder.tvEditLink.setVisibility(View.VISIBLE);
				// The edit link posts action 2012. Its content description reads holder.label's
				// text, so the label must already be set above.
				holder.tvEditLink.setText(context.getString(R.string.edit));
				holder.tvEditLink.setContentDescription(context.getString(R.string.edit_content_desc, holder.label.getText(),groupName));
				holder.tvEditLink.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						TraceHelper.enter(v);
						try {
							// Edit request
							EventBus.getDefault().post(new AlertSettingsRequest(2012, response, groupName));
						} finally {
							TraceHelper.exit();
						}
					}
				});
			}
		} else {
			// For the remaining groups, the label shows only when the MobileAlertsChangePrimary
			// flag is on, falling back to device_1. Otherwise it is hidden.
			if(FeatureFlags.isEnabled("MobileAlertsChangePrimary")){
				holder.label.setVisibility(View.VISIBLE);
				// Set label here
				if(TextUtils.isEmpty(response.getLabel())) {
					holder.label.setText(context.getString(R.string.device_1));
				} else {
					holder.label.setText(response.getLabel());
				}
			} else {
				holder.label.setVisibility(View.GONE);
			}

			holder.valueLayout.setVisibility(View.VISIBLE);
			holder.valueLayout.setGravity(Gravity.LEFT);
			holder.value.setVisibility(View.VISIBLE);
			holder.value.setGravity(Gravity.LEFT);
			holder.enrollMobileLink.setVisibility(View.GONE);
			holder.verifyLink.setVisibility(View.GONE);

			// Push groups show the edit link only when they have entries
			if((!groupName.equalsIgnoreCase(context.getString(R.string.push_header)) && !groupName.equalsIgnoreCase(context.getString(R.string.lbl_push_notification)))
					|| getChildrenCount(groupPosition)>DEFAULT_FLAG){
				// This is reached for any group other than the two push headers, or for a push
				// group whose child count exceeds DEFAULT_FLAG.
				holder.tvEditLink.setVisibility(View.VISIBLE);

				// Without alerts access, the link always posts edit (2012). The link text is not
				// set in this branch.
				if(!AlertSettingsUtils.hasAlertsAccess()){
					//Edit Link Case: Always Visible
					holder.tvEditLink.setVisibility(View.VISIBLE);
					holder.tvEditLink.setContentDescription(context.getString(R.string.edit_content_desc,holder.label.getText(),groupName));
					holder.tvEditLink.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							TraceHelper.enter(v);
							try {
								// Edit request
								EventBus.getDefault().post(new AlertSettingsRequest(2012, response, groupName));
							} finally {
								TraceHelper.exit();
							}
						}
					});
				}else{
					// The action is final so that the listener below can capture it. Example: the
					// row's device id equals this device's UUID, ignoring case, and
					// getDevice().getId() is empty. The text then becomes alerts_activate and a
					// tap posts 2071. Any other combination gives edit and 2012.
					final int action;
					if(response.getDevice().getDeviceId().equalsIgnoreCase(WLDeviceAuthManager.getInstance().getDeviceUUID(context))
							&& (TextUtils.isEmpty(response.getDevice().getId()))){
						holder.tvEditLink.setText(context.getString(R.string.alerts_activate));
						holder.tvEditLink.setContentDescription(context.getString(R.string.activate_content_desc,holder.label.getText(),groupName));
						// Activate request
						action=2071;
					}else{
						holder.tvEditLink.setText(context.getString(R.string.edit));
						holder.tvEditLink.setContentDescription(context.getString(R.string.edit_content_desc, holder.label.getText(),groupName));
						// Edit request
						action=2012;
					}

					holder.tvEditLink.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							TraceHelper.enter(v);
							try {
								EventBus.getDefault().post(new AlertSettingsRequest(action, response, groupName));
							} finally {
								TraceHelper.exit();
							}
						}
					});

				}
			}else{
				// Push groups that fail the condition hide the edit link and drop any recycled
				// handler.
				holder.tvEditLink.setVisibility(View.GONE);
				holder.tvEditLink.setOnClickListener(null);
			}
		}

		// dummyView is visible only under the last child of each group.
		if (isLastChild) {
			holder.dummyView.setVisibility(View.VISIBLE);
		} else {
			holder.dummyView.setVisibility(View.GONE);
		}

		return reuseView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * The fields are filled by ButterKnife.bind through the matching _ViewBinding class.
	 */
	public static class GroupHeaderViewHolder {

		@BindView(R.id.tv_row_header)
		AppCompatTextView tvHeader;
	}

	/**
	 * All seven fields are bound together. getChildView assumes none is null.
	 */
	public static class ChildViewHolder {

		@BindView(R.id.tv_label)
        AppCompatTextView label;

		@BindView(R.id.tv_value)
        AppCompatTextView value;
		
		@BindView(R.id.tv_enroll_mobile)
        AppCompatTextView enrollMobileLink;

		@BindView(R.id.verifyLink)
        AppCompatTextView verifyLink;

		@BindView(R.id.value_layout)
		LinearLayout valueLayout;

		@BindView(R.id.tv_edit_link)
        AppCompatTextView tvEditLink;

		@BindView(R.id.dummyView)
		View dummyView;
	}
}
