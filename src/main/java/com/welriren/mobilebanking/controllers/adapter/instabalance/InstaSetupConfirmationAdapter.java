/*
 * Feeds a ListView of accounts grouped under headers: InstaBalanceAccListModel entries become
 * read-only checkbox rows, and every other entry, read as a String, becomes a header. getView
 * inflates the layout for the row type when no recycled view is given, binds a new holder to it,
 * and fills it. The values come from the entry and from AppSession flags that choose the header's
 * subtitle and colours.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.InstaBalanceAccListModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import app.prefs.AppSession;

import app.ui.AppUtils;

import colors.ColorUtils;

public class InstaSetupConfirmationAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * This is the caller's list itself, read on each getCount and getView call; entries must be
     * InstaBalanceAccListModel objects or Strings.
     */
    public final ArrayList items;


    public InstaSetupConfirmationAdapter(Context context, ArrayList data) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = data;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {

        // Returns 0 for an account model and 1 otherwise; type-1 entries are cast to String in
        // getView.
        return (items.get(position) instanceof InstaBalanceAccListModel) ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);

        if (convertView == null) {
            switch (rowType) {
                case 0:
                    // With a null root, the inflated row gets no layout params from a parent. A
                    // recycled convertView is reused as is, since the list recycles by the two
                    // view types.
                    convertView = inflater.inflate(R.layout.insta_confirmation_account_childview, null);

                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.insta_account_header, null);
                    break;
            }
        }
        switch (rowType) {
            case 0:
                // A new holder is bound on each call, so nothing is cached on the recycled row.
                ChildViewHolder viewHolder = new ChildViewHolder();
                ButterKnife.bind(viewHolder, convertView);
                InstaBalanceAccListModel balanceAccListModel = (InstaBalanceAccListModel) items.get(position);
                viewHolder.tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(balanceAccListModel.getChildItem()));
                viewHolder.tvAccountNickName.setContentDescription(AppUtils.formatParenthesizedNumber(balanceAccListModel.getChildItem()));
                viewHolder.tvAccNo.setText(balanceAccListModel.getChildAccNo());
                viewHolder.tvAccNo.setContentDescription(balanceAccListModel.getChildAccNo());
                // The category must hold '//' with text after it, or indexing [1] throws. That
                // second part, compared case-insensitively with the business title string, picks
                // the business or retail checkbox style.
                if ((balanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(viewHolder.chkAccount.getContext().getString(R.string.chevron_title_business)))) {
                    viewHolder.chkAccount.setButtonDrawable(R.drawable.custom_chkbox_business);
                } else {
                    viewHolder.chkAccount.setButtonDrawable(R.drawable.custom_chkbox_retail);
                }
                // The checkbox only shows the model's isChecked state; with clicking turned off,
                // tapping the box itself does not toggle it.
                viewHolder.chkAccount.setClickable(false);
                viewHolder.chkAccount.setChecked(balanceAccListModel.isChecked());
                break;
            case 1:
                SeperatorViewHolder holder = new SeperatorViewHolder();
                ButterKnife.bind(holder, convertView);
                // Header entries have the form 'title//group'. The title is shown, and in the PAI
                // case the group part picks business or retail, so those entries need the '//' as
                // well.
                String[] header = ((String) items.get(position)).split("//");
                holder.tvHeader.setText(header[0]);
                holder.tvHeader.setContentDescription(header[0]);
                //Only when it is PAI
                if (AppSession.getInstance().getBoolean("PAI_USER")) {

                    // Both branches set the text, content description and visibility, so a
                    // recycled header never keeps another row's subtitle.
                    if (((header[1]).equalsIgnoreCase(holder.tvSubHeader.getContext().getString(R.string.chevron_title_business)))) {
                        holder.tvSubHeader.setText(holder.tvSubHeader.getContext().getString(R.string.insta_title_business));
                        holder.tvSubHeader.setContentDescription(holder.tvSubHeader.getContext().getString(R.string.insta_title_business));
                        holder.tvSubHeader.setVisibility(View.VISIBLE);
                        holder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(holder.tvSubHeader.getContext(), R.color.pull_header_business_background));

                    } else {
                        holder.tvSubHeader.setText(holder.tvSubHeader.getContext().getString(R.string.insta_title_retail));
                        holder.tvSubHeader.setContentDescription(holder.tvSubHeader.getContext().getString(R.string.insta_title_retail));
                        holder.tvSubHeader.setVisibility(View.VISIBLE);
                        holder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(holder.tvSubHeader.getContext(), R.color.pull_header_retail_background));
                    }

                } else {
                    // Outside the PAI case, the session's USER_TYPE decides: 'B' in any case shows
                    // the business subtitle and background, and any other value hides the subtitle
                    // and uses the retail background.
                    String userType = AppSession.getInstance().getString("USER_TYPE");

                    if (userType.equalsIgnoreCase("B")) {
                        holder.tvSubHeader.setText(holder.tvSubHeader.getContext().getString(R.string.insta_title_business));
                        holder.tvSubHeader.setContentDescription(holder.tvSubHeader.getContext().getString(R.string.insta_title_business));
                        holder.tvSubHeader.setVisibility(View.VISIBLE);
                        holder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(holder.tvSubHeader.getContext(), R.color.pull_header_business_background));

                    } else {
                        holder.tvSubHeader.setVisibility(View.GONE);
                        holder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(holder.tvSubHeader.getContext(), R.color.pull_header_retail_background));
                    }

                }

                break;
        }

        return convertView;
    }

    /**
     * The holder fields are package-visible so the binding classes in this package can set and
     * clear them.
     */
    public static class SeperatorViewHolder {
        @BindView(R.id.exp_list_header) AppCompatTextView tvHeader;
        @BindView(R.id.exp_list_subheader) AppCompatTextView tvSubHeader;
        @BindView(R.id.layout_insta_header)
        RelativeLayout layoutInstaHeader;
    }

    public static class ChildViewHolder {
        @BindView(R.id.layout_rowtxt)
        LinearLayout layoutRow;
        @BindView(R.id.chkbox_account)
        AppCompatCheckBox chkAccount;
        @BindView(R.id.tv_accNickName) AppCompatTextView tvAccountNickName;
        @BindView(R.id.tv_accNo) AppCompatTextView tvAccNo;
    }

}
