/*
 * Backs an expandable list of scheduled or pending activity. Each title in groups keys a child
 * list in the map; rows in group 0 are drawn as bill payments and rows in every other group as
 * transfers. A missing or empty child list still counts as one child, which getChildView draws as
 * a message row chosen from the activity type, the permission strings and the permitted flags.
 * Both view methods inflate a new layout on every call and fill it through a ButterKnife-bound
 * holder.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ErrorLogger;

public class ScheduleActivityAdapter extends BaseExpandableListAdapter {

    /**
     * Logger passed to ErrorLogger when filling a child row throws.
     */
    public static final Logger logger = Logger.initLogger("ScheduleActivityAdapter");

    /**
     * Group titles in display order. Each is used as a map key, shown as header text through a
     * CharSequence cast, and its index decides the row type, with index 0 being bill pay.
     */
    public final ArrayList groups;
    /**
     * Maps a group title to a List of that group's children. A missing entry and an empty list are
     * treated the same way, as a single message row.
     */
    public final HashMap childrenByGroup;
    /**
     * Compared with "schedule" and "pending" to choose the message texts and whether the header's
     * pending label is shown.
     */
    public final String activityType;
    /**
     * Compared with "Retail" and "NoPermission" to choose the transfer message, and only read when
     * transferPermitted is false.
     */
    public final String transferPermission;
    /**
     * Compared with "Retail", "NoPermission" and "NotEnrolled" to choose the bill-pay message, and
     * only read when billPayPermitted is false.
     */
    public final String billPayPermission;
    /**
     * When true, group 1 and later empty groups show the plain no-activity text instead of a
     * permission-based message.
     */
    public final boolean transferPermitted;
    public final boolean billPayPermitted;

    public ScheduleActivityAdapter(ArrayList groups, HashMap childrenByGroup,
                                   String activityType, String transferPermission, String billPayPermission,
                                   boolean transferPermitted,boolean billPayPermitted) {
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.activityType = activityType;
        this.transferPermission = transferPermission;
        this.billPayPermission = billPayPermission;
        this.transferPermitted = transferPermitted;
        this.billPayPermitted = billPayPermitted;
    }

    /**
     * Requires the group's list to exist, because a missing list makes the get call fail;
     * getChildView only calls this after finding a nonzero size.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (((List) childrenByGroup.get(groups.get(groupPosition)))
                .get(childPosition));
    }

    /**
     * Ids are child positions only, so the same id repeats across groups; hasStableIds reports
     * false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Kept as the return value if an exception is thrown before any layout is inflated.
        View view = convertView;
        // Stays 0 when the group has no list, so a missing list takes the empty-state branch, as
        // getChildrenCount expects.
        int size = 0;

        try {
            if (childrenByGroup.get(groups.get(groupPosition)) != null)
                size = ((List) childrenByGroup.get(groups.get(groupPosition))).size();

            LayoutInflater infalInflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Size 0 is the one placeholder child that getChildrenCount reports for an empty or
            // missing group.
            if (size == 0) {
                view = infalInflater.inflate(
                        R.layout.todays_activity_empty_view, null);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder();
                ButterKnife.bind(emptyViewHolder, view);
                AppCompatTextView emptyTextView = emptyViewHolder.lblEmptyText;

                if(groupPosition == 0){
                    // Only when bill pay is not permitted does the permission string decide the
                    // text. For example, activity type "Schedule" with permission "retail" matches
                    // both case-insensitive tests and shows scheduled_no_retail_billpay.
                    if(!billPayPermitted){
                        // BillPay messages
                        if (activityType.equalsIgnoreCase("schedule")) {
                            if (billPayPermission.equalsIgnoreCase("Retail")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.scheduled_no_retail_billpay));
                            } else if (billPayPermission.equalsIgnoreCase("NoPermission")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.pending_no_permission_billpay));
                            } else if (billPayPermission.equals("NotEnrolled")) {

                                emptyTextView
                                        .setText(parent.getContext().getString(R.string.no_scheduled_activity));
                            }
                        } else {
                            // Retail in pending mode sets no text, so the layout's default text
                            // stays.
                            if (billPayPermission.equalsIgnoreCase("Retail")) {

                            } else if (billPayPermission.equalsIgnoreCase("NoPermission")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.pending_no_permission_billpay));
                            } else if (billPayPermission.equals("NotEnrolled")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.no_pending_approval));
                            }
                        }
                    }
                    else {
                        // This comparison is case-sensitive, so "Schedule" gets the
                        // pending-approval text here even though the equalsIgnoreCase checks above
                        // would treat it as schedule.
                        if (activityType.equals("schedule")) {

                            emptyTextView.setText(parent.getContext().getString(R.string.no_scheduled_activity));
                        } else {
                            emptyTextView.setText(parent.getContext().getString(R.string.no_pending_approval));
                        }
                    }
                }
                else {
                    // Groups after 0 are transfer groups, so their messages depend on the transfer
                    // flag and permission.
                    if (transferPermitted) {
                        if (activityType.equals("schedule")) {

                            emptyTextView.setText(parent.getContext().getString(R.string.no_scheduled_activity));
                        } else {
                            emptyTextView.setText(parent.getContext().getString(R.string.no_pending_approval));
                        }
                    } else {
                        if (activityType.equalsIgnoreCase("schedule")) {
                            if (transferPermission.equalsIgnoreCase("Retail")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.scheduled_no_retail_transfers));
                            } else if (transferPermission.equalsIgnoreCase("NoPermission")) {
                                emptyTextView.setText(parent.getContext().getString(R.string.scheduled_no_permission_transfers));
                            }
                        } else if (transferPermission.equalsIgnoreCase("Retail")) {
                        } else if (transferPermission.equalsIgnoreCase("NoPermission")) {
                            emptyTextView.setText(parent.getContext().getString(R.string.pending_no_permission_transfers));
                        }
                    }
                }

                // Only empty-state rows get a tag; data rows are returned untagged.
                view.setTag("empty_view");
            } else {
                if (groupPosition == 0) {

                    view = infalInflater.inflate(
                            R.layout.account_billpay_fragment_list, null);

                    BillPayChildHolder holder = new BillPayChildHolder();

                    ButterKnife.bind(holder, view);

                    final AppCompatTextView dateText = holder.tvWithdrawDate;
                    final AppCompatTextView deleveryDateText = holder.tvDeliverDate;
                    final AppCompatTextView fromAccountNickName = holder.tvFromAccountNickName;
                    final AppCompatTextView toAccountNickName = holder.tvToAccountNickName;
                    final AppCompatTextView amountText = holder.tvTransferAmount;
                    final AppCompatImageView recurringPayment = holder.imgRecurring;


                    // Children of group 0 must be BillPayPaymentModel; any other type throws here,
                    // and the catch below returns the newly inflated, still-empty row.
                    final BillPayPaymentModel billPayStatus = (BillPayPaymentModel) getChild(
                            groupPosition, childPosition);

                    dateText.setText(AppUtils.getFormatDate(billPayStatus.getWithDrawlDate()));

                    // A null pay-from name leaves that text view as inflated, without clearing or
                    // hiding it.
                    if(billPayStatus.getPayFromAccountName()!=null){
                        String fromAccountNick = billPayStatus.getPayFromAccountName().trim();
                        if(fromAccountNick.contains("(")){
                            fromAccountNickName.setText(AppUtils.formatParenthesizedNumber(fromAccountNick));
                        }else {
                            fromAccountNickName.setText(fromAccountNick);
                        }
                    }
                    deleveryDateText.setText(AppUtils.getFormatDate(billPayStatus.getDeliveryDate()));
                    toAccountNickName.setText(billPayStatus.getPayeeName());
                    // The amount is turned into a string, parsed as a double and turned back into
                    // a string. For example, 25 becomes "25.0" before formatting, and text that is
                    // not numeric throws NumberFormatException, which is caught below.
                    amountText.setText(AppUtils.formatSignedAmount(""
                            + Double.parseDouble("" + billPayStatus.getAmount())));
                    // Any type other than SINGLE, compared ignoring case, shows the recurring
                    // icon. INVISIBLE still keeps the icon's space, so the row layout does not
                    // shift.
                    if (!billPayStatus.getTranscationType()
                            .equalsIgnoreCase("SINGLE")) {
                        recurringPayment.setVisibility(View.VISIBLE);
                    }else{
                        recurringPayment.setVisibility(View.INVISIBLE);
                    }
                    // Bill-pay rows use a left padding of 10, while transfer rows use 30.
                    view.setPadding(10,20,0,30);
                } else {
                    view = infalInflater.inflate(
                            R.layout.account_schedule_fragment_list, null);

                    ChildViewHolder holder = new ChildViewHolder();

                    ButterKnife.bind(holder, view);

                    final AppCompatTextView dateText = holder.lblDate;
                    final AppCompatTextView fromAccountNickName = holder.tvFromAccountName;
                    final AppCompatTextView fromAccountNumber = holder.tvFromAccountnumber;
                    final AppCompatTextView toAccountNickName = holder.tvToAccountName;
                    final AppCompatTextView toAccountNumber = holder.tvToAccountnumber;
                    final AppCompatTextView amountText = holder.tvAmount;
                    final AppCompatImageView recurringPayment = holder.imgRecurring;

                    // Children of groups after 0 must be TransferTransactionModel, with non-null
                    // originator, beneficiary and frequency; a null there throws and is caught
                    // below.
                    TransferTransactionModel transferStatus = (TransferTransactionModel) getChild(
                            groupPosition, childPosition);

                    // make sure to set the text views with transaction data
                    dateText.setText(AppUtils.getFormatDate(transferStatus.getProcessDate()));

                    // A nickname like "Name(1234)" is split into the name and the bracketed number
                    String fromAccountNickname = transferStatus.getOriginator().getAccountNickName().trim();
                    // Only the first "(" and first ")" are used. For example, "Savings (9876)"
                    // shows "Savings " (with its trailing space) as the nickname and "(9876)" as
                    // the number, and any text after ")" is dropped. If ")" comes before "(",
                    // substring throws and the row is returned partly filled.
                    if(fromAccountNickname.contains(")") && fromAccountNickname.contains("(")){
                        String firstPortion = fromAccountNickname.substring(0,fromAccountNickname.indexOf("("));
                        String toPortion = fromAccountNickname.substring(fromAccountNickname.indexOf("(")+1,fromAccountNickname.indexOf(")"));
                        fromAccountNumber.setText("("+toPortion+")");
                        fromAccountNickname = firstPortion;
                    }else {
                        // With no bracketed number, the number view is hidden but keeps its space,
                        // and the whole trimmed nickname is shown.
                        fromAccountNumber.setVisibility(View.INVISIBLE);
                    }
                    fromAccountNickName.setText(fromAccountNickname);
                    // Any frequency other than "One time", compared ignoring case, counts as
                    // recurring.
                    if (!transferStatus.getFrequency().equalsIgnoreCase(
                            "One time")) {
                        recurringPayment.setVisibility(View.VISIBLE);
                    }else{
                        recurringPayment.setVisibility(View.INVISIBLE);
                    }
                    // The beneficiary nickname is split by the same rule as the originator's.
                    String toAccountNickname = transferStatus.getBeneficiary().getAccountNickName().trim();
                    if(toAccountNickname.contains(")") && toAccountNickname.contains("(")){
                        String firstPortion = toAccountNickname.substring(0,toAccountNickname.indexOf("("));
                        String toPortion = toAccountNickname.substring(toAccountNickname.indexOf("(")+1,toAccountNickname.indexOf(")"));
                        toAccountNumber.setText("("+toPortion+")");
                        toAccountNickname = firstPortion;
                    }else {
                        toAccountNumber.setVisibility(View.INVISIBLE);
                    }
                    toAccountNickName.setText(toAccountNickname);

                    amountText.setText(AppUtils.formatSignedAmount(""
                            + Double.parseDouble("" + transferStatus.getAmount())));
                    view.setPadding(30,20,0,30);
                }


            }

        } catch (Exception e) {
            // Every failure while filling the row is logged and swallowed, so the list still gets
            // a view, either convertView or the partly filled inflated row.
            ErrorLogger.logException(e, new StringBuilder("Method:getChildView(), Type:Generic error: "), logger);
        }

        return view;

    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Starts at 1 so a group with no list still has one slot, which getChildView draws as the
        // message row. For example, a list of 3 gives 3, while a null or empty list gives 1.
        int size=1;
        if(childrenByGroup.get(groups.get(groupPosition)) != null) {
            if (((List) childrenByGroup.get(groups.get(groupPosition))).size() == 0)
                size = 1;
            else
                size = ((List) childrenByGroup.get(groups.get(groupPosition))).size();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        LayoutInflater infalInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new header is inflated on every call; convertView is not reused.
        View view = infalInflater.inflate(R.layout.todays_activity_listgroup,
                null);

        GroupViewHolder groupViewHolder = new GroupViewHolder();

        ButterKnife.bind(groupViewHolder, view);

        AppCompatTextView listHeader = groupViewHolder.lblListHeader;
        View pendingApproval = groupViewHolder.lblPendingApproval;
        final AppCompatImageView vwImage = groupViewHolder.imgGroupIndicator;

        // Group entries must be CharSequence values, or this cast throws, and nothing here catches
        // it.
        listHeader.setText((CharSequence) groups.get(groupPosition));

        // "schedule" removes the pending label along with its space, and "pending" shows it. Any
        // other value leaves the layout default.
        if (activityType.equals("schedule")) {
            pendingApproval.setVisibility(View.GONE);

        } else if (activityType.equals("pending")) {
            pendingApproval.setVisibility(View.VISIBLE);

        }

        // The arrow and the spoken description follow the expanded state. For a group "Transfers",
        // both views get "Transfers group is expanded" or "Transfers group is collapsed".
        if (isExpanded) {
            vwImage.setImageResource(R.drawable.summary_icon_sub_uparrow);
            String contentDesc = groups.get(groupPosition) + " group is expanded";
            listHeader.setContentDescription(contentDesc);
            vwImage.setContentDescription(contentDesc);
        } else {
            vwImage.setImageResource(R.drawable.summary_icon_sub_downarrow);
            String contentDesc = groups.get(groupPosition) + " group is collapsed";
            listHeader.setContentDescription(contentDesc);
            vwImage.setContentDescription(contentDesc);
        }

        listHeader.setText((CharSequence) groups.get(groupPosition));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Returns false because the ids come from positions, which do not identify the same item
        // after the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Empty-state message rows are selectable as well, since this ignores both positions.
        return true;
    }

    /**
     * Fields are package-private so the generated ViewBinding class in the same package can assign
     * and clear them. As an inner class, each holder also keeps a reference to its adapter.
     */
    public class GroupViewHolder{

        @BindView(R.id.lblListHeader)
        AppCompatTextView lblListHeader;
        @BindView(R.id.lblPendingApproval)
        AppCompatTextView lblPendingApproval;
        @BindView(R.id.img_group_indicator)
        AppCompatImageView imgGroupIndicator;
    }


    /**
     * Used for transfer rows in groups after 0; the number fields show the bracketed part split
     * from each nickname.
     */
    public class ChildViewHolder{
        @BindView(R.id.tv_date)
        AppCompatTextView lblDate;
        @BindView(R.id.tv_account_nick_name_from)
        AppCompatTextView tvFromAccountName;
        @BindView(R.id.tv_account_no_from)
        AppCompatTextView tvFromAccountnumber;
        @BindView(R.id.tv_account_nick_name_to)
        AppCompatTextView tvToAccountName;
        @BindView(R.id.tv_account_no_to)
        AppCompatTextView tvToAccountnumber;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        @BindView(R.id.img_doller_icon)
        AppCompatImageView imgRecurring;
    }


    /**
     * Used for group 0 rows; besides the two dates, it holds the payer account name and payee name
     * rather than separate account numbers.
     */
    public class BillPayChildHolder{
        @BindView(R.id.tv_deliver_date)
        AppCompatTextView tvDeliverDate;
        @BindView(R.id.tv_account_nick_name_from)
        AppCompatTextView tvFromAccountNickName;
        @BindView(R.id.tv_account_nick_name_to)
        AppCompatTextView tvToAccountNickName;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvTransferAmount;
        @BindView(R.id.tv_withdraw_date)
        AppCompatTextView tvWithdrawDate;
        @BindView(R.id.img_doller_icon)
        AppCompatImageView imgRecurring;
    }


    /**
     * Holds the single text view for the message row drawn when a group has no children.
     */
    public class EmptyViewHolder{
        @BindView(R.id.empty_text)
        AppCompatTextView lblEmptyText;
    }
}
