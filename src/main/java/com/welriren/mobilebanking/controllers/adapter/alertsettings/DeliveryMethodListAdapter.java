/*
 * Shows one checkbox row per delivery method in a ListView and keeps three things in step: each
 * AlertDeliveryTypeModel's checked flag, the ListView's checked positions and a shared select-all
 * checkbox. Callers assign items, context, listView, selectAllCheckBox and warningText directly
 * before the list is drawn, because getView and both click listeners read them. getView stores the
 * row position in the checkbox tag and attaches new listeners, which write each change back
 * through getItem and the list. allChecked and setItemsChecked act on all items at once for the
 * select-all logic.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.alertsettings.AlertDeliveryTypeModel;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;

import app.alerts.ContactTypeId;


import colors.ColorUtils;

public class DeliveryMethodListAdapter extends BaseAdapter {

    public ListView listView;
    /**
     * May hold only AlertDeliveryTypeModel entries or nulls, because getItem casts each entry.
     */
    public ArrayList items;
    public AppCompatCheckBox selectAllCheckBox;
    public Context context;
    public AppCompatTextView warningText;

    @Override
    public AlertDeliveryTypeModel getItem(int position) {
        return ((AlertDeliveryTypeModel) items.get(position));
    }

    /**
     * Null entries are skipped, and an empty list counts as all checked. Example: checked states
     * [true, false, true] return false at index 1. If reading the items throws, the exception is
     * swallowed and the method returns true.
     */
    public boolean allChecked() {
        try {
            for (int i = 0; i < (items.size()); i++) {
                if (getItem(i) != null && !getItem(i).isChecked()) {
                    return false;
                }
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Sets every item to state, except that when clearing a mandatory selection the item at
     * position stays checked. Example: three items, state false, isMandatory true and position 1
     * give [false, true, false]. When state is true, position and isMandatory change nothing. An
     * exception stops the loop and leaves the earlier items changed.
     */
    public void setItemsChecked(int position, boolean state, boolean isMandatory) {
        try {
            for (int i = 0; i < (items.size()); i++) {
                if (getItem(i) != null) {
                    if (getItem(i) != null) {
                        if (!state && isMandatory && i == position) {
                            getItem(i).setChecked(true);
                        } else {
                            getItem(i).setChecked(state);

                        }
                    }

                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.delivery_method_child_layout, parent, false);
        }
        ParentViewHolder viewHolder = new ParentViewHolder();
        ButterKnife.bind(viewHolder, convertView);
        final AlertDeliveryTypeModel model = getItem(position);

        final AppCompatCheckBox checkBox = viewHolder.deliveryTypeChkBox;
        final View parentLayout = viewHolder.parentLayout;

        checkBox.setTypeface(null, Typeface.BOLD);
        checkBox.setText(model.getDeviceName());
        // The click listeners read this tag to find which item and list position to update.
        checkBox.setTag(position);

        // This can only set the select-all box; clearing it is left to the click listeners.
        if (allChecked()) {
            selectAllCheckBox.setChecked(true);
        }

        if (model.isEnabled()) {
            checkBox.setEnabled(true);
            // The tooltip shows only for a mandatory, primary email delivery on account type 4.
            // The delivery id is turned into a String so it can be compared with the value of
            // ContactTypeId.EMAIL.
            if (model.isMandatory() && model.isPrimary() && String.valueOf(model.getDeliveryId()).equals(ContactTypeId.EMAIL.getValue()) && model.getAccType() == 4) {
                viewHolder.mandatoryAlertTooltip.setVisibility(View.VISIBLE);
                viewHolder.mandatoryAlertTooltip.setmTooltipKey(model.getContextualHelpKey());
                viewHolder.mandatoryAlertTooltip.setAutoLink(false);
                viewHolder.mandatoryAlertTooltip.setTitleEnabled(true);
            } else {
                viewHolder.mandatoryAlertTooltip.setVisibility(View.GONE);
            }
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.deliveryTypeChkBox.setChecked(model.isChecked());
            checkBox.setButtonDrawable(R.drawable.custom_chkbox_retail);
            viewHolder.parentLayout.setBackgroundColor(
                    ColorUtils.getColor(context, R.color.white));
            // New listeners replace any left on a recycled view, and each holds this row's
            // checkbox.
            parentLayout.setOnClickListener(new DeliveryMethodListAdapter$1(this, checkBox));
            checkBox.setOnClickListener(new DeliveryMethodListAdapter$2(this, checkBox));
        } else {
            // Disabled delivery types are shown checked and can't be toggled.
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
            // Listeners are removed because a view recycled from an enabled row would still carry
            // them. Only the view is forced to checked; the model's flag stays as it was, so
            // allChecked still reads that flag.
            checkBox.setOnClickListener(null);
            parentLayout.setOnClickListener(null);
            checkBox.setButtonDrawable(R.drawable.custom_disabled_chkbox);
            viewHolder.divider.setVisibility(View.VISIBLE);
            viewHolder.parentLayout.setBackgroundColor(
                    ColorUtils.getColor(context, R.color.white));
            // Unlike the enabled branch, this one does not require isPrimary.
            if (model.isMandatory() && String.valueOf(model.getDeliveryId()).equals(ContactTypeId.EMAIL.getValue()) && model.getAccType() == 4) {
                viewHolder.mandatoryAlertTooltip.setVisibility(View.VISIBLE);
                viewHolder.mandatoryAlertTooltip.setmTooltipKey(model.getContextualHelpKey());
                viewHolder.mandatoryAlertTooltip.setAutoLink(false);
                viewHolder.mandatoryAlertTooltip.setTitleEnabled(true);
            } else {
                viewHolder.mandatoryAlertTooltip.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    public static class ChildViewHolder {
        @BindView(R.id.chkbox_alert_settings_child_type)
        AppCompatCheckBox deliveryTypeChkBoxChild;
    }

    public static class ParentViewHolder {
        @BindView(R.id.chkbox_alert_settings_type)
        AppCompatCheckBox deliveryTypeChkBox;

        @BindView(R.id.layout_child)
        LinearLayout parentLayout;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.toolTipView)
        CustomTextViewWithTooltip mandatoryAlertTooltip;

    }
}
