/*
 * Feeds a ListView with a mixed list in which InstaBalanceAccListModel entries become account rows
 * with a check box, and any other entry, read as a "//"-separated String, becomes a header row.
 * The constructor indexes the account models by parsed child index. Each check-box change writes
 * the new state into the model, accountsByIndex, checkedStates and the list's checked items, then
 * calls notifyDataSetChanged. A shared select-all box is kept in step: unchecking an account
 * clears it, and it is styled and checked when areAllChecked reports true. Styling depends on a
 * PAI flag and the session USER_TYPE, where "B" selects the business look.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.ui.AppUtils;

import com.welriren.mobilebanking.model.InstaBalanceAccListModel;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import colors.ColorUtils;

public class InstaSetupSelectAccountsAdapter extends BaseAdapter {

    /**
     * getItemViewType returns only these two ids, and both lie in the range 0 to
     * getViewTypeCount() - 1 that BaseAdapter recycling needs.
     */
    private static final int REGULAR_VIEW = 0;
    private static final int SEPERATOR_VIEW = 1;
    /**
     * If a child index repeats, the later model overwrites the earlier one, but the entry keeps
     * its first insertion position.
     */
    public final LinkedHashMap<Integer, InstaBalanceAccListModel> accountsByIndex = new LinkedHashMap<>();
    public final LayoutInflater inflater;
    /**
     * The caller's list is stored as given, not copied, so changes made outside show up at the
     * next redraw.
     */
    public final ArrayList<Object> items;
    public final ListView listView;
    public final AppCompatCheckBox selectAllBox;
    /**
     * Holds the last toggled state per child index and is written only by the check-box listener.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();

    public InstaSetupSelectAccountsAdapter(Activity activity, ArrayList<Object> items, ListView listView, AppCompatCheckBox selectAllBox) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.listView = listView;
        this.selectAllBox = selectAllBox;

        // Index the account rows by their child index
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof InstaBalanceAccListModel) {
                InstaBalanceAccListModel modelObj = (InstaBalanceAccListModel) items.get(i);
                // getChildIndex must hold a decimal integer, or parseInt throws
                // NumberFormatException and construction fails.
                accountsByIndex.put(Integer.parseInt(modelObj.getChildIndex()), modelObj);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type ids, so a recycled view always comes from a row of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an account model, including null, counts as a separator.
        if (items.get(position) instanceof InstaBalanceAccListModel) {
            return REGULAR_VIEW;
        } else {
            return SEPERATOR_VIEW;
        }
    }

    /**
     * Returns true when no account model is unchecked and skips separators, so a list with no
     * accounts yields true.
     */
    public boolean areAllChecked() {
        boolean statusAllChecked = true;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof InstaBalanceAccListModel) {
                if (!((InstaBalanceAccListModel) items.get(i)).isChecked()) {
                    statusAllChecked = false;
                }
            }
        }
        return statusAllChecked;
    }

    /**
     * Sets every account's flag and re-puts it in accountsByIndex without calling
     * notifyDataSetChanged, so the visible boxes change only at the next redraw.
     */
    public void setAllChecked(boolean value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof InstaBalanceAccListModel) {
                InstaBalanceAccListModel modelObj = (InstaBalanceAccListModel) items.get(i);
                modelObj.setChecked(value);
                accountsByIndex.put(Integer.parseInt(modelObj.getChildIndex()), modelObj);
            }
        }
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
        // Ids are plain positions, so an id stays tied to a position, not to an account.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);

        // Inflates only when nothing is recycled; a recycled view already has this type's layout
        // because recycling follows getItemViewType.
        if (view == null) {
            switch (type) {
                case REGULAR_VIEW:
                    view = inflater.inflate(R.layout.insta_account_childview, null);
                    break;

                case SEPERATOR_VIEW:
                    view = inflater.inflate(R.layout.insta_account_header, null);
                    break;
            }
        }
        switch (type) {
            case REGULAR_VIEW:
                ChildViewHolder mHolder = new ChildViewHolder();
                // A fresh holder is bound on each call, so the three views are looked up again for
                // every row drawn.
                ButterKnife.bind(mHolder, view);
                InstaBalanceAccListModel modelObj = (InstaBalanceAccListModel) items.get(position);
                mHolder.chkAccount.setText(AppUtils.formatParenthesizedNumber(modelObj.getChildItem()));
                mHolder.chkAccount.setContentDescription(AppUtils.formatParenthesizedNumber(modelObj.getChildItem()));
                mHolder.tvAccNo.setText(modelObj.getChildAccNo());
                mHolder.tvAccNo.setContentDescription(modelObj.getChildAccNo());

                AppCompatCheckBox chkAccLocal = mHolder.chkAccount;

                // The category must contain "//" with text after it. For "A//B" the parts are A
                // and B, and B is compared case-insensitively with the business chevron title to
                // pick the check-box drawable.
                String[] accountCategory = modelObj.getAccountCategory().split("//");

                if (accountCategory[1].equalsIgnoreCase(mHolder.tvAccountNickName.getContext().getResources().getString(R.string.chevron_title_business))) {
                    mHolder.chkAccount.setButtonDrawable(R.drawable.custom_chkbox_business);
                } else {
                    mHolder.chkAccount.setButtonDrawable(R.drawable.custom_chkbox_retail);
                }

                // The listener captures this call's position and modelObj, so a recycled box acts
                // on the row it currently shows.
                InstrumentationHooks.setOnCheckedChangeListener(chkAccLocal, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // setItemChecked takes the adapter position, which also counts
                            // separator rows.
                            listView.setItemChecked(position, true);
                            checkedStates.put(Integer.parseInt(modelObj.getChildIndex()), isChecked);
                            if (areAllChecked()) {
                                /*PAI check will be true for PAI user and false for other USERS*/
                                if (FeatureFlags.isEnabled("PAI_USER")) {
                                    selectAllBox.setButtonDrawable(R.drawable.custom_chkbox_business);
                                } else {
                                    /*Check for user type if PAI is not enabled*/
                                    if (!AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("B")) {
                                        /*For RETAIL*/
                                        selectAllBox.setButtonDrawable(R.drawable.custom_chkbox_retail);
                                    } else {
                                        /*For BUSINESS*/
                                        selectAllBox.setButtonDrawable(R.drawable.custom_chkbox_business);
                                    }
                                }
                                selectAllBox.setChecked(true);
                            }

                        } else {
                            // Unchecking any single account always clears select-all.
                            selectAllBox.setChecked(false);
                            if (selectAllBox != null && selectAllBox.isChecked()) {
                                selectAllBox.setChecked(false);
                            }
                            listView.setItemChecked(position, false);
                            checkedStates.put(Integer.parseInt(modelObj.getChildIndex()), isChecked);
                        }

                        chkAccLocal.setChecked(isChecked);

                        // Update list
                        modelObj.setChecked(isChecked);
                        accountsByIndex.put(Integer.parseInt(modelObj.getChildIndex()), modelObj);
                        // Redrawing the visible rows runs the restore step below for each of them.
                        notifyDataSetChanged();
                    }
                });

                // Check status of item
                if (modelObj.isChecked()) {
                    mHolder.chkAccount.setChecked(true);

                    if (areAllChecked()) {
                        selectAllBox.setChecked(true);
                    }
                } else {
                    mHolder.chkAccount.setChecked(false);
                    selectAllBox.setChecked(false);

                }
                break;

            case SEPERATOR_VIEW:
                SeperatorViewHolder eHolder = new SeperatorViewHolder();
                ButterKnife.bind(eHolder, view);
                // Only part 0 is needed when PAI is off; with PAI on, the String must have a
                // second "//" part, and that part decides business or retail.
                String[] lineItems = ((String) items.get(position)).split("//");
                eHolder.tvHeader.setText(lineItems[0]);
                eHolder.tvHeader.setContentDescription(lineItems[0]);


                // Here PAI comes from the session, whereas the listener reads FeatureFlags. With
                // PAI on, the sub-header is shown, and its text and the background follow part 1.
                if (AppSession.getInstance().getBoolean("PAI_USER")) {

                    eHolder.tvSubHeader.setVisibility(View.VISIBLE);
                    if (lineItems[1].equalsIgnoreCase(parent.getContext().getString(R.string.chevron_title_business))) {
                        eHolder.tvSubHeader.setText(parent.getContext().getString(R.string.insta_title_business));
                        eHolder.tvSubHeader.setContentDescription(parent.getContext().getString(R.string.insta_title_business));
                        eHolder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.pull_header_business_background));

                    } else {
                        eHolder.tvSubHeader.setText(eHolder.tvSubHeader.getContext().getString(R.string.insta_title_retail));
                        eHolder.tvSubHeader.setContentDescription(eHolder.tvSubHeader.getContext().getString(R.string.insta_title_retail));
                        eHolder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(eHolder.tvSubHeader.getContext(), R.color.pull_header_retail_background));
                    }

                } else {
                    /*IF NOT PAI USER -> Set the background according to USER TYPE*/
                    if (AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("B")) {
                        eHolder.tvSubHeader.setVisibility(View.GONE);
                        eHolder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.pull_header_business_background));

                    } else {
                        eHolder.tvSubHeader.setVisibility(View.GONE);
                        eHolder.layoutInstaHeader.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.pull_header_retail_background));
                    }
                }
                break;
        }

        return view;
    }

    public static class ChildViewHolder {
        @BindView(R.id.chkbox_account)
        AppCompatCheckBox chkAccount;

        @BindView(R.id.tv_accNickName)
        AppCompatTextView tvAccountNickName;

        @BindView(R.id.tv_accNo)
        AppCompatTextView tvAccNo;

    }

    /**
     * Holds a header row's views, which are filled the same way from the header layout.
     */
    public static class SeperatorViewHolder {
        @BindView(R.id.exp_list_header)
        AppCompatTextView tvHeader;

        @BindView(R.id.exp_list_subheader)
        AppCompatTextView tvSubHeader;

        @BindView(R.id.layout_insta_header)
        RelativeLayout layoutInstaHeader;

    }
}
