/*
 * Feeds a ListView from one mixed list in which each entry becomes one of three row kinds: an
 * account row for an AlertSettingModel, a divider for a model whose account type is 3, and a
 * section header for any other entry, which must be a String. getItemViewType picks the kind.
 * getView inflates the matching layout only when no recycled view is offered, and ButterKnife
 * fills a new holder on each call. Only account rows can be selected.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import java.util.ArrayList;

import app.ui.AppUtils;

public class AlertSettingAdapter extends BaseAdapter {

    /**
     * Entries are only read in this class, and their order in the list is their order on screen.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;

    public AlertSettingAdapter(Context context, ArrayList items) {
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Example: ["Savings", model with account type 1, model with account type 3] gives types 1, 0
     * and 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AlertSettingModel) {
            AlertSettingModel row = (AlertSettingModel) items.get(position);
            if (row.getAccType() == 3) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    /**
     * This must match the three kinds returned above, so that the ListView hands a recycled row
     * only to a row of the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public boolean isEnabled(final int position) {
        // Headers and dividers report disabled, so the list ignores taps on them.
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        if (convertView == null) {
            switch (type) {
                case 0:
                    view = inflater.inflate(R.layout.row_item_alert_setting, parent, false);

                    break;
                case 1:
                    view = inflater.inflate(R.layout.alert_setting_row_header, parent, false);
                    break;

                case 2:
                    view = inflater.inflate(R.layout.divider, parent, false);
                    break;

                default:
                    break;
            }
        }

        switch (type) {
            case 0:
                // A new holder is bound on every call instead of being kept on the view, so the
                // view lookup runs each time a row is shown.
                ChildViewHolder viewHolder = new ChildViewHolder();
                ButterKnife.bind(viewHolder, view);
                final AlertSettingModel alertSettings = (AlertSettingModel) items.get(position);
                viewHolder.accname
                        .setText(AppUtils.formatParenthesizedNumber(alertSettings.getAccAlertSettingsModel().getAccountNickName()));
                viewHolder.accname.setContentDescription(alertSettings.getAccAlertSettingsModel().getAccountNickName());
                viewHolder.accname.setVisibility(View.VISIBLE);
                viewHolder.seperator.setVisibility(View.VISIBLE);
                break;
            case 1:
                SeperatorViewHolder seperatorViewHolder = new SeperatorViewHolder();
                ButterKnife.bind(seperatorViewHolder, view);

                // Every entry that is not an AlertSettingModel reaches this branch and is cast to
                // String.
                final String entry = (String) items.get(position);
                seperatorViewHolder.tvHeader.setText(entry);
                seperatorViewHolder.tvHeader.setContentDescription(entry);
                ViewUtils.setHeading(view, true);
                break;
            case 2:
                break;
            default:
                break;
        }
        return view;
    }

    public static class ChildViewHolder {
        @BindView(R.id.tv_acc_name)
        AppCompatTextView accname;

        @BindView(R.id.seperator)
        View seperator;
    }

    public static class SeperatorViewHolder {
        @BindView(R.id.tv_row_header)
        AppCompatTextView tvHeader;
    }
}
