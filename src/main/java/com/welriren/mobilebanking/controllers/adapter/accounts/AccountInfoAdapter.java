/*
 * Supplies an expandable list of account information. Each group is a header string from groups,
 * and its children are the title strings stored in the map under that group. getGroupView recycles
 * header rows through the view tag, while getChildView inflates a fresh child row on every call.
 * It picks a tooltip key by matching the account type, then the row title, against fixed
 * substrings. A title that matches no key has its compound drawables removed and clicking turned
 * off. The childView and childHolder fields are overwritten for each child row built, so they
 * describe only the latest one.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.model.accounts.AccountInfoModel;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountInfoAdapter extends BaseExpandableListAdapter {

    public final LayoutInflater inflater;
    /**
     * Matched by substring in getChildView, so any type containing "DDA" takes the deposit branch.
     * The only exact comparison is a case-insensitive one against "BCC_B".
     */
    public final String accountType;
    public final AccountInfoModel accountModel;
    /**
     * Keys are the group objects from groups and values are ArrayLists of child title strings.
     * getChild, getChildView and getChildrenCount cast the value directly, so a group without an
     * entry throws NullPointerException.
     */
    public final HashMap childrenByGroup;
    /**
     * Written by the ChildViewHolder constructor, so it always refers to the child row bound most
     * recently. tvChildNameClick passes this field to the tooltip view.
     */
    public View childView;
    /**
     * Replaced on every getChildView call, so it holds only the latest row's holder.
     */
    public ChildViewHolder childHolder;
    /**
     * Header strings in display order. getGroupView casts each one to String.
     */
    public final ArrayList groups;

    public AccountInfoAdapter(HashMap childrenByGroup, LayoutInflater inflater, ArrayList groups, final String accountType, final AccountInfoModel accountModel) {
        this.childrenByGroup = childrenByGroup;
        this.inflater = inflater;
        this.groups = groups;
        this.accountType = accountType;
        this.accountModel = accountModel;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object group = groups.get(groupPosition);
        ArrayList children = (ArrayList) childrenByGroup.get(group);
        return (String) children.get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Object group = groups.get(groupPosition);
        ArrayList children = (ArrayList) childrenByGroup.get(group);
        String mTitleText = (String) children.get(childPosition);
        // The view passed in is never used. Each call inflates a new row and binds a new
        // ChildViewHolder, which also overwrites childView and childHolder.
        view = inflater.inflate(R.layout.list_child_acc_info, null);
        childHolder = new ChildViewHolder(view);
        // Same object as childHolder.tvChildName. It is used only when the tooltip key is set at
        // the end.
        CustomTextViewWithTooltip tvChild = childHolder.tvChildName;

        childHolder.tvChildName.setText(mTitleText);

        // Stays empty unless a title matches. Each branch's final else clears the drawables and
        // clickability for titles that match nothing.
        String tooltipKey = "";
        // Account types are tested in this order and the first match wins. Titles are matched with
        // contains, so "Total Balance Due" on a REA account still gets MTotalBalance.
        if (accountType.contains("REA")) {
            if (mTitleText.contains("Total Balance")) {
                tooltipKey = "MTotalBalance";
            } else if (mTitleText.contains("Annual Percentage Yield(APY)")) {
                tooltipKey = "AccountTabDepositAPY";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("DDA") || accountType.contains("RSV")) {
            if (mTitleText.contains("Available Balance")) {
                tooltipKey = "SummaryAvailablelBalance";
            } else if (mTitleText.contains("Total Balance")) {
                tooltipKey = "SummaryTotalBalance";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("CSV")) {
            if (mTitleText.contains("Total Balance")) {
                tooltipKey = "MTotalBalance";
            } else if (mTitleText.contains("Annual Percentage Yield(APY)")) {
                tooltipKey = "AccountTabDepositAPY";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("CDA")) {
            if (mTitleText.contains("Total Balance")) {
                tooltipKey = "MTotalBalance";
            } else if (mTitleText.contains("Annual Percentage Yield(APY)")) {
                tooltipKey = "AccountTabDepositAPY";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("RCC") || accountType.equalsIgnoreCase("BCC_B")) {
            if (mTitleText.contains("Minimum Payment")) {
                tooltipKey = "AccountInfoRCCMinimum";
            } else if (mTitleText.contains("Due Date")) {
                tooltipKey = "AccountInfoRCCDueDate";
            } else if (mTitleText.contains("Last Statement Balance")) {
                tooltipKey = "MAccountInfoRCCLastBalance";
            } else if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "AccountInfoRCCOutstandingBalance";
            } else if (mTitleText.contains("Credit Limit")) {
                tooltipKey = "AccountInfoRCCCreditLimit";
            } else if (mTitleText.contains("Available Credit")) {
                tooltipKey = "MAccountInfoRCCAvailableCredit";
            } else if (mTitleText.contains("Cash Limit")) {
                tooltipKey = "AccountInfoRCCCashLimit";
            } else if (mTitleText.contains("Available Cash")) {
                tooltipKey = "AccountInfoRCCAvailableCash";
            } else if (mTitleText.contains("Purchase APR")) {
                tooltipKey = "AccountInfoRCCPurchaseRate";
            } else if (mTitleText.contains("Balance Transfer APR")) {
                tooltipKey = "AccountInfoRCCBalanceAnnualRate";
            } else if (mTitleText.contains("Cash Advance APR")) {
                tooltipKey = "AccountInfoRCCCashAdvance";
            } else if (mTitleText.contains("Overdraft APR")) {
                tooltipKey = "AccountInfoRCCOverdraft";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("RVL_R")) {
            if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MCreditAcctOustandingBalance";
            } else if (mTitleText.contains("Payoff Amount")) {
                tooltipKey = "MImportantPayInfoR";
            } else if (mTitleText.contains("Credit Limit")) {
                tooltipKey = "CreditLimit";
            } else if (mTitleText.contains("Available Balance")) {
                tooltipKey = "MCreditAvailableBalance";
            } else if (mTitleText.contains("Annual Percentage Rate")) {
                tooltipKey = "CreditAPR";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }
        } else if (accountType.contains("RVL_B") && accountModel.getCreditAccount().getPreferences().getIsPersonal()) {
            if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MCreditAcctOustandingBalance";
            } else if (mTitleText.contains("Payoff Amount")) {
                tooltipKey = "MImportantPayInfoR";
            } else if (mTitleText.contains("Credit Limit")) {
                tooltipKey = "CreditLimit";
            } else if (mTitleText.contains("Available Balance")) {
                tooltipKey = "MCreditAvailableBalance";
            } else if (mTitleText.contains("Annual Percentage Rate")) {
                tooltipKey = "CreditAPR";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }
        } else if (accountType.contains("RVL_B")) {
            // Non-personal RVL_B accounts get business keys, including one for Automatic
            // Deduction, which the personal branches do not have.
            if (mTitleText.contains("Automatic Deduction")) {
                tooltipKey = "AccountAutomaticDeduction";
            } else if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MBusinessOutStandingBalance";
            } else if (mTitleText.contains("Payoff Amount")) {
                tooltipKey = "MImportantPayInfo";
            } else if (mTitleText.contains("Available Balance")) {
                tooltipKey = "MCreditAvailableBalance";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("HQL")) {
            if (mTitleText.contains("Due Date")) {
                tooltipKey = "MAccountInfoHQLDueDate";
            } else if (mTitleText.contains("Credit Limit")) {
                tooltipKey = "AccountInfoHQLCreditLimit";
            } else if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MHomeOutStandingBalance";
            } else if (mTitleText.contains("Available Credit")) {
                tooltipKey = "MHQLAvailableCredit";
            } else if (mTitleText.contains("Date Opened")) {
                tooltipKey = "AccountInfoHQLDateOpened";
            } else if (mTitleText.contains("Annual Percentage Rate (APR)")) {
                tooltipKey = "MHQLCreditAPR";
            } else if (accountModel.getEscrowInfo().getCoverageIndicator() != null && accountModel.getEscrowInfo().getCoverageIndicator().contains("Y")) {
                if (mTitleText.contains("Flood Insurance Balance")) {
                    tooltipKey = "MFloodInsuranceBalance";
                } else if (mTitleText.contains("Monthly Insurance Payment past due")) {
                    tooltipKey = "FloodInsurancePaymentPastDue";
                } else if (mTitleText.contains("Monthly Insurance Payment")) {
                    tooltipKey = "MMonthlyInsurancePayment";
                }else if (mTitleText.contains("Last Escrow Analysis Date")) {
                    tooltipKey = "LastEscrowAnalysisDate";
                }else if (mTitleText.contains("Insurance Escrow paid YTD")) {
                    tooltipKey = "EscrowPaidToDate";
                }else if (mTitleText.contains("Prior year Escrow Paid")) {
                    tooltipKey = "PriorYearEscrowPaid";
                } else {
                    childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    childHolder.tvChildName.setClickable(false);
                }
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }
        } else if (accountType.contains("ILN_R") || (accountType.contains("ILN_B") && accountModel.getLoanAccount().getPreferences().getIsPersonal())) {
            if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MOutstandingBalanceILNR";
            } else if (mTitleText.contains("Payment Amount")) {
                tooltipKey = "MPaymentAmount";
            } else if (mTitleText.contains("Payoff Amount")) {
                tooltipKey = "MPayoffAmountILN";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("ILN_B")) {
            if (mTitleText.contains("Outstanding Balance")) {
                tooltipKey = "MOutstandingBalanceILNB";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }

        } else if (accountType.contains("MTG")) {
            if (mTitleText.contains("Payment Amount")) {
                tooltipKey = "MTGPaymentAmount";
            } else if (mTitleText.contains("Current Principal Balance")) {
                tooltipKey = "MCurrentPrincipalBalance";
            } else if (mTitleText.contains("Escrow Balance")) {
                tooltipKey = "MMTGEscrowBalance";
            } else {
                childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                childHolder.tvChildName.setClickable(false);
            }
        } else if (TextUtils.isEmpty(tooltipKey)) {
            childHolder.tvChildName.setClickable(false);
            childHolder.tvChildName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Set on every row, including an empty key for titles that match nothing.
        tvChild.setmTooltipKey(tooltipKey);
        childHolder.tvChildName.setAutoLink(true);
        childHolder.tvChildName.setTitleEnabled(true);
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Throws NullPointerException when the group has no list in the map.
        Object group = groups.get(groupPosition);
        ArrayList children = (ArrayList) childrenByGroup.get(group);
        return children.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Every group reports id 0, like the child ids.
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        String header = (String) groups.get(groupPosition);
        HeaderViewHolder headerViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_header_acc_info, null);
            headerViewHolder = new HeaderViewHolder();
            // Fills tvHeader through AccountInfoAdapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(headerViewHolder, view);
            view.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) view.getTag();
        }
        headerViewHolder.tvHeader.setText(header);
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * A non-static inner class, so it is created through an adapter instance, as getGroupView
     * does.
     */
    public class HeaderViewHolder {

        @BindView(R.id.lbl_list_header)
        public AppCompatTextView tvHeader;
    }

    public class ChildViewHolder {

        @BindView(R.id.txt_account_info_child)
        public CustomTextViewWithTooltip tvChildName;

        /**
         * Sets the adapter-wide childView before binding. Binding attaches the debounced listener
         * that calls tvChildNameClick.
         */
        public ChildViewHolder(View view) {
            childView = view;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.txt_account_info_child)
        public void tvChildNameClick() {
            tvChildName.onClick(childView);
        }

    }
}
