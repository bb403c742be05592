/*
 * Feeds an expandable account summary list: each group is one category title, and each child row
 * is built from the matching result list in AccountSummaryModel. getChild, getChildrenCount and
 * getChildView all match group titles against fixed strings, so a title outside the four known
 * categories yields no rows. getChildView inflates a fresh row, styles it through applyRowStyle,
 * labels its balance through setBalanceLabel, and attaches tap handlers that start activities,
 * show dialogs or post sticky EventBus events. Layouts and styles depend on segmentCode, the
 * session's USER_TYPE, its PAI_USER and sub_user flags, and hasInvestmentRows, which rendering an
 * investment row sets and later balance labels read.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;
import com.welriren.mobilebanking.model.ToolTipModel;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.accounts.CreditAccountsResult;
import com.welriren.mobilebanking.model.accounts.CreditRewardsDataModel;
import com.welriren.mobilebanking.model.accounts.InvestmentAccountsResult;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.prefs2.AnalyticsSender;

import app.alerts.FeatureFlags;

import app.accountsummary.AllAccountsManager;
import app.alerts.AnalyticsUtils;
import app.events3.RewardsResult;

import formatting.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

public class AccountSummaryAdapter extends BaseExpandableListAdapter {

    /**
     * Zero. Used as the resource id and padding that strip an investment row's label decoration.
     */
    public static final int DEFAULT_INDEX = 0;

    public final AppSession userSession;
    public final ArrayList<String> groupTitles;
    public final AccountSummaryModel summaryModel;
    /**
     * Read once in the constructor and later compared with equals without a null check, so the
     * session must already hold USER_TYPE when the adapter is built.
     */
    public final String userType;
    /**
     * May be null. Null skips the dormant checks in applyRowStyle, and null or empty makes
     * getGroupView fall back to userType.
     */
    public final String segmentCode;
    /**
     * Supplies the balance font size for every row and is passed whole to AccountDetailActivity.
     */
    public final AccBaseModel accountBaseModel;
    /**
     * Becomes true the first time an investment row is rendered and is never reset in this class.
     * Once it is set, setBalanceLabel appends 2 instead of 1 to numbered labels, so label text
     * depends on whether an investment row has already been drawn.
     */
    public boolean hasInvestmentRows;
    /**
     * Adds one to the numbered label of non-personal MTG_B loans only: 1 becomes 2, or 2 becomes 3
     * once investment rows exist.
     */
    public final boolean useOffsetLabels;

    /**
     * Keeps references to the supplied title list and models rather than copies. The session and
     * userType are captured once, here.
     */
    public AccountSummaryAdapter(ArrayList<String> groupTitles, AccountSummaryModel summaryModel, String segmentCode, AccBaseModel accountBaseModel, boolean useOffsetLabels) {
        this.groupTitles = groupTitles;
        this.summaryModel = summaryModel;
        this.segmentCode = segmentCode;
        this.accountBaseModel = accountBaseModel;
        userSession = AppSession.getInstance();
        userType = userSession.getString("USER_TYPE");
        this.useOffsetLabels = useOffsetLabels;
    }

    /**
     * Maps a group to its result list by exact title, except loans, which match any title
     * containing Loans. An unknown title returns null. getChildrenCount and getChildView use the
     * same strings, so all three must change together.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        if (groupTitles.get(groupPosition).equals("Checking, Savings, and CDs"))
            return summaryModel.getCheckingAccountsResults().get(childPosition);
        else if (groupTitles.get(groupPosition).equals("Credit Cards and Lines of Credit"))
            return summaryModel.getCreditAccountsResults().get(childPosition);
        else if (groupTitles.get(groupPosition).equals("Investments"))
            return summaryModel.getInvestmentAccountsResults().get(childPosition);
        else if (groupTitles.get(groupPosition).contains("Loans"))
            return summaryModel.getLoanAccountsResults().get(childPosition);
        else
            return null;
    }

    /**
     * The id is the position within the group, so rows in different groups share ids, which is
     * consistent with hasStableIds returning false.
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds the row from scratch on every call: convertView is not reused, and a new layout and a
     * new ChildViewHolder are created. Visibility, listeners, tags and appended rewards views
     * therefore start from the layout's defaults each time. The branch taken follows the group
     * title, and an unmatched title returns null.
     */
    @Override
    public final View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The inflater comes from the parent's context, so the row's views carry the list's
        // context, which applyDormantStyle later unwraps to find the activity.
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the XML root's layout params are not resolved against
        // parent.
        View view = inflater.inflate(R.layout.account_summary_list_child_double_retail, null);
        ChildViewHolder holder = new ChildViewHolder();

        // rootView is set by hand because the binding fills only the annotated fields, and the
        // dormant styling and tooltip read their context from it.
        holder.rootView = view;
        // Must run before any holder field is read below, since the binding is what assigns them.
        ButterKnife.bind(holder, view);

        // Only the first row of each group gets the 28-pixel top gap. setPadding takes raw pixels,
        // not dp.
        if (childPosition == 0) {
            view.setPadding(30, 28, 30, 0);
        } else {
            view.setPadding(30, 0, 30, 0);
        }
        // Local aliases of holder fields. The anonymous listeners below capture tvOnscreenHelpBal
        // from here.
        LinearLayout layout = holder.layoutChild;
        AppCompatTextView tvAccountname = holder.tvAccountname;
        AppCompatTextView tvAccBalance = holder.tvAccBalance;
        AppCompatTextView lblAccBalance = holder.lblAccBalance;
        View line = holder.line;
        TextView tvOnscreenHelpBal = holder.tvLittleAmount;
        TextView tvOnscreenHelpBcc = holder.tvOnscreenHelpBcc;
        // The balance text size is in sp and comes from the shared base model, so every row uses
        // the same size.
        tvAccBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, accountBaseModel.getDisplayFontSize());

        // Filled in each category branch from the nickname or, when that is blank, from the name
        // and account number.
        String accountName = null;
        if (groupTitles.get(groupPosition).equals("Checking, Savings, and CDs")) {
            final CheckingAccountsResult checkingAccResult = ((CheckingAccountsResult) getChild(groupPosition, childPosition));
            String productCode = checkingAccResult.getProductCode();
            // getPreferences is dereferenced directly, so every checking result must carry
            // preferences.
            boolean isPersonal = checkingAccResult.getPreferences().getIsPersonal();
            // Trimmed before the exact equals checks below, which compare against codes such as
            // CDA_R.
            productCode = productCode.trim();

            // Styling runs before any text is set. For a dormant checking account it also reveals
            // the reactivate panel.
            applyRowStyle(layout, line, tvAccBalance, childPosition, groupPosition, holder);
            String nickName = checkingAccResult.getAccountNickname().trim();
            // A nickname made only of spaces trims to empty and falls back to the name and number
            // display.
            if (TextUtils.isEmpty(nickName))
                accountName = AppUtils.getDisplayableAccountNumber(checkingAccResult.getName(), checkingAccResult.getAccountNumber());
            else
                accountName = nickName;
            // Chooses the label from the trimmed product code. See setBalanceLabel for the order
            // of rules.
            setBalanceLabel(productCode, lblAccBalance, isPersonal);
            tvAccountname.setText(AppUtils.formatParenthesizedNumber(accountName));

            // For the six codes CDA, REA and CSV with an _R or _B suffix, the divider and help
            // line are hidden and only the balance shows. Every other checking product also gets a
            // Total Balance line.
            if ((productCode.equals("CDA_R")) || (productCode.equals("CDA_B"))
                    || (productCode.equals("REA_R")) || (productCode.equals("REA_B"))
                    || (productCode.equals("CSV_R")) || (productCode.equals("CSV_B"))) {
                tvAccBalance.setText(CurrencyFormatter.formatBalance(checkingAccResult.getDisplayableBalance(), true));
                line.setVisibility(View.GONE);
                tvOnscreenHelpBal.setVisibility(View.GONE);
            } else {
                tvAccBalance.setText(CurrencyFormatter.formatBalance(checkingAccResult.getDisplayableBalance(), true));
                // getTotalBalance is unboxed with doubleValue, so it must be non-null for products
                // that reach this branch.
                tvOnscreenHelpBal.setText(Html.fromHtml("Total Balance: "
                        + AppUtils.formatAmountColored(
                        CurrencyFormatter.formatCurrency(checkingAccResult.getTotalBalance().doubleValue()),
                        false)));
                // A PMA account category hides the divider and help line even though their text
                // was already set.
                if (checkingAccResult.getAccountCategory().equals("PMA")) {
                    line.setVisibility(View.GONE);
                    tvOnscreenHelpBal.setVisibility(View.GONE);
                }
            }
            // The tag joins product code and account index with //, for example DDA_R//3, so both
            // values travel with the row view.
            view.setTag(new StringBuilder().append(productCode).append("//").append(checkingAccResult.getAccountIndex()).toString());

        } else if (groupTitles.get(groupPosition).equals("Credit Cards and Lines of Credit")) {
            final CreditAccountsResult creditAccResult = ((CreditAccountsResult) getChild(groupPosition, childPosition));
            boolean isPersonal = creditAccResult.getPreferences().getIsPersonal();
            // Trimmed so the contains and equals checks below see no padding.
            String productCode = creditAccResult.getProductCode().trim();
            applyRowStyle(layout, line, tvAccBalance, childPosition, groupPosition, holder);
            // Same nickname fallback as the checking branch.
            String nickName = creditAccResult.getAccountNickname().trim();
            if (TextUtils.isEmpty(nickName))
                accountName = AppUtils.getDisplayableAccountNumber(creditAccResult.getName(), creditAccResult.getAccountNumber());
            else
                accountName = nickName;
            tvAccountname.setText(AppUtils.formatParenthesizedNumber(accountName));

            // A code containing RCC, BCC or SCC with all four amount fields null counts as
            // unavailable. The balance block is swapped for the error views, the name is dimmed to
            // 60 percent, and the tag becomes error//index instead of code//index.
            if ((productCode.contains("RCC") || productCode.contains("BCC") || productCode.contains("SCC")) && creditAccResult.getMinimumPaymentDue() == null && creditAccResult.getCurrentBalance() == null && creditAccResult.getAvailableBalance() == null && creditAccResult.getOutStandingBalance() == null) {
                holder.llbalanceDetail.setVisibility(View.GONE);
                holder.tvBalanceError.setVisibility(View.VISIBLE);
                holder.tvLittleAmount.setVisibility(View.GONE);
                holder.tvOnscreenHelpBcc.setVisibility(View.GONE);
                // An alpha of 0.6 dims only the account name, leaving the error text at full
                // strength.
                holder.tvAccountname.setAlpha(.6f);
                holder.tvCreditCardDetailError.setVisibility(View.VISIBLE);
                view.setTag("error//" + creditAccResult.getAccountIndex());
            } else {
                holder.llbalanceDetail.setVisibility(View.VISIBLE);
                holder.tvBalanceError.setVisibility(View.GONE);
                holder.tvLittleAmount.setVisibility(View.VISIBLE);
                // Final so the auto indicator text further down can read it. It is assigned
                // exactly once in each branch of the HQL check.
                final boolean isHqlStyle;
                // The label is set only for cards with data. Error rows keep the layout's label
                // text.
                setBalanceLabel(productCode, lblAccBalance, isPersonal);
                tvAccBalance.setText(CurrencyFormatter.formatBalance(creditAccResult.getDisplayableBalance(), true));
                // Stays true except on the BCC_B sub-user path. There it makes the help-line tap
                // open AccountDetailActivity instead of ScheduleTransferActivity.
                boolean useScheduleTransfer = true;
                // Codes containing HQL pair the available balance with the payment amount. A null
                // available balance is shown as 0.0.
                if (productCode.contains("HQL")) {
                    isHqlStyle = true;
                    if (creditAccResult.getAvailableBalance() != null) {
                        tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                creditAccResult.getAvailableBalance(), creditAccResult.getPaymentAmount(),
                                creditAccResult.getDueDate()));
                    } else {
                        tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                Double.valueOf(0.0), creditAccResult.getPaymentAmount(),
                                creditAccResult.getDueDate()));
                    }
                } else {
                    isHqlStyle = false;
                    if (creditAccResult.getAvailableCreditAmount() != null) {
                        // Excluded products and RCC_B pair available credit with
                        // getMinimumPaymentDue, while other cards use getPaymentAmount.
                        if (AllAccountsManager.isExcludedProduct(creditAccResult.getProductCode().trim()) ||
                                productCode.equalsIgnoreCase("RCC_B")) {
                            // BCC_B reaches here only if isExcludedProduct accepts it, because the
                            // RCC_B alternative cannot match BCC_B.
                            if (productCode.equalsIgnoreCase("BCC_B")) {
                                // Sub-users of such a BCC_B card see only the available credit,
                                // with no payment part. The extra BCC help line appears when the
                                // card is not the primary one.
                                if (userSession.getBoolean("sub_user")) {
                                    tvOnscreenHelpBal.setText(Html.fromHtml(
                                            "<font color='#000000'>" + "Available Credit: " + "</font>" +
                                                    AppUtils.formatAmountColored(
                                                            CurrencyFormatter.formatCurrency(creditAccResult.getAvailableCreditAmount().doubleValue()),
                                                            false)));
                                    if (!creditAccResult.getPrimary()) {
                                        tvOnscreenHelpBcc.setVisibility(View.VISIBLE);
                                    } else {
                                        tvOnscreenHelpBcc.setVisibility(View.GONE);
                                    }
                                    useScheduleTransfer = false;
                                } else {
                                    useScheduleTransfer = true;
                                    tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                            creditAccResult.getAvailableCreditAmount(), creditAccResult.getMinimumPaymentDue(),
                                            creditAccResult.getDueDate()));
                                }
                            } else {
                                useScheduleTransfer = true;
                                tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                        creditAccResult.getAvailableCreditAmount(), creditAccResult.getMinimumPaymentDue(),
                                        creditAccResult.getDueDate()));
                            }
                        } else {
                            useScheduleTransfer = true;
                            tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                    creditAccResult.getAvailableCreditAmount(), creditAccResult.getPaymentAmount(),
                                    creditAccResult.getDueDate()));
                        }
                    } else {
                        // Without an available credit amount, the text is built from 0.0 and the
                        // payment amount, whatever the code.
                        tvOnscreenHelpBal.setText(AppUtils.creditAndMinimumPaymentText(
                                Double.valueOf(0.0), creditAccResult.getPaymentAmount(),
                                creditAccResult.getDueDate()));
                    }
                }
                // CLN_B and CLN_R replace whatever help text was chosen above with just the
                // available credit, and lose any click handler.
                if (productCode.equals("CLN_B") || productCode.equals("CLN_R")) {
                    tvOnscreenHelpBal.setText(AppUtils.availableCreditText(creditAccResult.getAvailableCreditAmount()));
                    tvOnscreenHelpBal.setOnClickListener(null);
                }
                //region rewards
                if (creditAccResult.isRewardsCard() && (!AppSession.getBoolean("sub_user"))&& FeatureFlags.isEnabled("MobileCreditCardRewards")) {
                    View rewardsLayout = LayoutInflater.from(layout.getContext()).inflate(R.layout.account_summary_rewards, null);
                    View rewardsDivider = rewardsLayout.findViewById(R.id.rewards_divider);
                    LinearLayout linearLayoutRewards = rewardsLayout.findViewById(R.id.rewardsLayout);
                    // When points are already shown, the block is not clickable and the link is
                    // hidden. Otherwise tapping requests the points.
                    if (creditAccResult.isPointsDisplayed()) {
                        linearLayoutRewards.setOnClickListener(null);
                        AppCompatTextView tvRewardLink = rewardsLayout.findViewById(R.id.view_reward_points);
                        tvRewardLink.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(creditAccResult.getCreditRewardPoints())) {
                            // Grouped with no decimals and rounded toward negative infinity:
                            // 12345.9 prints as 12,345 and -2.5 as -3.
                            DecimalFormat formatter = new DecimalFormat("#,###");
                            formatter.setRoundingMode(RoundingMode.FLOOR);
                            // A non-numeric points string makes the BigDecimal constructor throw
                            // NumberFormatException here.
                            BigDecimal bigDecimal = new BigDecimal(creditAccResult.getCreditRewardPoints());
                            AppCompatTextView tvRewardPoints = rewardsLayout.findViewById(R.id.reward_points);
                            // The formatted number is inserted into the lbl_credit_rewards_balance
                            // format string.
                            String rewardPoints = rewardsLayout.getContext().getResources().getString(R.string.lbl_credit_rewards_balance, formatter.format(bigDecimal));
                            tvRewardPoints.setText(rewardPoints);
                            tvRewardPoints.setVisibility(View.VISIBLE);
                        } else {
                            AppCompatTextView tvRewardPointsError = rewardsLayout.findViewById(R.id.reward_points_error);
                            String error = rewardsLayout.getContext().getResources().getString(R.string.account_summary_rewards_error);
                            tvRewardPointsError.setText(error);
                            tvRewardPointsError.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Posts a sticky RewardsResult with the account index and this row's group
                        // and child positions, so whichever subscriber handles it can locate the
                        // row again.
                        linearLayoutRewards.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "ccrViewRewardPointBalance", "accountSummary");
                                CreditRewardsDataModel creditRewardsDataModel = new CreditRewardsDataModel();
                                creditRewardsDataModel.setAccountIndex(String.valueOf(creditAccResult.getAccountIndex()));
                                creditRewardsDataModel.setGroupPosition(groupPosition);
                                creditRewardsDataModel.setChildPosition(childPosition);
                                EventBus.getDefault().postSticky(new RewardsResult(creditRewardsDataModel));
                            }
                        });
                    }
                    // The divider follows the same rule as applyRowStyle's blue style when a
                    // segment is present. A null segmentCode leaves the divider unchanged.
                    if (segmentCode != null) {

                        if (userSession.getBoolean("PAI_USER")) {

                            if (!segmentCode.equals("R"))
                                rewardsDivider.setBackgroundColor((Color.parseColor("#72b2e2")));

                        } else {

                            if (userType.equals("B"))
                                rewardsDivider.setBackgroundColor((Color.parseColor("#72b2e2")));
                        }
                    }
                    // Appended after the existing children of the row's layout, so the rewards
                    // block sits below the balance details.
                    layout.addView(rewardsLayout);
                }
                //endregion
                //Current Payment Due
                if (creditAccResult.getAutoIndicator()) {


                    // TextUtils.concat keeps any styling spans from both parts, unlike plain
                    // string joining.
                    tvOnscreenHelpBal.setText(TextUtils.concat(isHqlStyle ?
                            AppUtils.availableCreditText(creditAccResult.getAvailableBalance()) :
                            AppUtils.availableCreditText(creditAccResult.getAvailableCreditAmount()), "\n",
                            AppUtils.paymentDueText(creditAccResult.getPaymentAmount(), creditAccResult.getDueDate(), true, false)));

                } else if (productCode.equals("CLN_B") || productCode.equals("CLN_R")) {
                    tvOnscreenHelpBal.setOnClickListener(null);
                } else {

                    // The anonymous listener can capture only effectively final locals, and
                    // useScheduleTransfer is reassigned above, so a final copy is taken.
                    final boolean finalUseScheduleTransfer = useScheduleTransfer;
                    tvOnscreenHelpBal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent;
                            // Both paths start the activity through UiUtils.getActivity, so the
                            // result is delivered to the activity hosting the list. Transfers use
                            // request code 1 and the detail screen uses 2.
                            if (finalUseScheduleTransfer) {
                                intent = new Intent(tvOnscreenHelpBal.getContext(), ScheduleTransferActivity.class);
                                intent.putExtra("Extras", 1);
                                Bundle bundle = new Bundle();
                                // The whole result object is passed as a Serializable extra, so
                                // CreditAccountsResult must stay serializable.
                                bundle.putSerializable("AccountSummary", creditAccResult);
                                intent.putExtras(bundle);
                                UiUtils.getActivity(tvOnscreenHelpBal).startActivityForResult(intent, 1);
                            } else {
                                intent = new Intent(UiUtils.getActivity(tvOnscreenHelpBal), AccountDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // The detail screen gets the base model plus the account index and
                                // raw product code as strings, rather than the card result itself.
                                bundle.putSerializable("DetailModel", accountBaseModel);
                                bundle.putString("AccountIndex", String.valueOf(creditAccResult.getAccountIndex()));
                                bundle.putString("product_code", creditAccResult.getProductCode());
                                intent.putExtras(bundle);
                                UiUtils.getActivity(tvOnscreenHelpBal).startActivityForResult(intent, 2);
                            }
                        }
                    });
                }
                // Tag format matches the other categories: trimmed code, //, account index.
                view.setTag(new StringBuilder().append(productCode).append("//").append(creditAccResult.getAccountIndex()).toString());
            }
        } else if (groupTitles.get(groupPosition).equals("Investments")) {
            // Set before the label is chosen, so this row and every later row, in any group, see
            // investment rows as present.
            hasInvestmentRows = true;
            final InvestmentAccountsResult invesmentAccResult = ((InvestmentAccountsResult) getChild(groupPosition, childPosition));
            boolean isPersonal = invesmentAccResult.getPreferences().getIsPersonal();
            // The toString call requires a non-null product code.
            String productCode = invesmentAccResult.getProductCode().toString().trim();
            applyRowStyle(layout, line, tvAccBalance, childPosition, groupPosition, holder);
            // Investment rows never show the divider or help line.
            line.setVisibility(View.GONE);
            tvOnscreenHelpBal.setVisibility(View.GONE);
            tvAccBalance.setText(CurrencyFormatter.formatBalance(invesmentAccResult.getDisplayableBalance(), true));
            String nickName = invesmentAccResult.getAccountNickname().trim();
            if (TextUtils.isEmpty(nickName))
                accountName = AppUtils.getDisplayableAccountNumber(invesmentAccResult.getName().toString().trim(), invesmentAccResult.getAccountNumber().toString().trim());
            else
                accountName = nickName;
            tvAccountname.setText(AppUtils.formatParenthesizedNumber(accountName));
            setBalanceLabel(productCode, lblAccBalance, isPersonal);
            // Zero resource ids remove all compound drawables. The right padding of 70 pixels
            // replaces the layout's own value.
            lblAccBalance.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX, DEFAULT_INDEX);
            lblAccBalance.setPadding(DEFAULT_INDEX, DEFAULT_INDEX, 70, DEFAULT_INDEX);
            // Unlike the other branches, the tag uses the untrimmed product code.
            view.setTag(invesmentAccResult.getProductCode() + "//" + invesmentAccResult.getAccountIndex());
        } else if (groupTitles.get(groupPosition).contains("Loans")) {
            // Loan groups are any title containing Loans, matching getChild.
            final LoanAccountsResult loanAccResult = (LoanAccountsResult) getChild(groupPosition, childPosition);
            boolean isPersonal = loanAccResult.getPreferences().getIsPersonal();
            String productCode = loanAccResult.getProductCode().trim();
            applyRowStyle(layout, line, tvAccBalance, childPosition, groupPosition, holder);
            String nickName = loanAccResult.getAccountNickname().trim();
            if (TextUtils.isEmpty(nickName))
                accountName = AppUtils.getDisplayableAccountNumber(loanAccResult.getName(), loanAccResult.getAccountNumber());
            else
                accountName = nickName;
            // Loans set the name before the balance. The order does not matter because both are
            // plain setText calls.
            tvAccountname.setText(AppUtils.formatParenthesizedNumber(accountName));
            tvAccBalance.setText(CurrencyFormatter.formatBalance(loanAccResult.getDisplayableBalance(), true));
            // Codes containing MTG_R or MTG_B pass true as the last paymentDueText argument, and
            // other loans pass false.
            if (productCode.contains("MTG_R") || productCode.contains("MTG_B")) {
                tvOnscreenHelpBal.setText(AppUtils.paymentDueText(loanAccResult.getPaymentAmount(), loanAccResult.getNextPaymentDueDate(), false, true));
            } else {
                tvOnscreenHelpBal.setText(AppUtils.paymentDueText(loanAccResult.getPaymentAmount(), loanAccResult.getNextPaymentDueDate(), false, false));
            }
            setBalanceLabel(productCode, lblAccBalance, isPersonal);
            // CLN_B hides the help line. The auto indicator branch below can show it again with
            // the total amount due.
            if (productCode.equals("CLN_B")) {
                line.setVisibility(View.GONE);
                tvOnscreenHelpBal.setVisibility(View.GONE);
            }
            //Current Payment Due
            if (loanAccResult.getAutoIndicator()) {
                line.setVisibility(View.VISIBLE);
                tvOnscreenHelpBal.setVisibility(View.VISIBLE);
                if (productCode.equals("CLN_B")) {
                    tvOnscreenHelpBal.setText(AppUtils.paymentDueText(Double.valueOf(loanAccResult.getTotalAmountDue()),
                            loanAccResult.getDueDate(), true, false));
                } else {
                    tvOnscreenHelpBal.setText(AppUtils.paymentDueText(loanAccResult.getPaymentAmount(),
                            loanAccResult.getNextPaymentDueDate(), true, false));
                }

            } else if (productCode.equalsIgnoreCase("MTG_R") || productCode.equalsIgnoreCase("MTG_B")) {
                // For these loans the listener goes on the whole row, not just the help line.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AnalyticsEvent analyticsEvent = new AnalyticsEvent("accountSummary", "mortgageInfo", "", "", "");
                            // Strips the dollar sign from the formatted payment, so a value
                            // formatted as $1,234.56 is sent as 1,234.56.
                            analyticsEvent.amount = (CurrencyFormatter.formatCurrency(loanAccResult.getPaymentAmount()).replace("$", ""));
                            AnalyticsSender.send(new Gson().toJson(analyticsEvent), "PageAnalytics");
                        } catch (Exception e) {
                            // analytics failures must not block navigation
                        }
                        // The SSO model names the flow and its start page and carries the loan's
                        // account index. This start does not ask for a result.
                        Intent intent = new Intent(tvOnscreenHelpBal.getContext(), SSODisclosureActivity.class);
                        SSODataModel ssoDataModel = new SSODataModel();
                        ssoDataModel.setSsoType("MortgageVersion2");
                        ssoDataModel.setSsoInitPage("shortcuts");
                        ssoDataModel.setAccountIndex(loanAccResult.getAccountIndex());
                        intent.putExtra("mortgageModel", ssoDataModel);
                        UiUtils.getActivity(tvOnscreenHelpBal).startActivity(intent);
                    }
                });
            } else if ((productCode.equalsIgnoreCase("ILN_R")) ||
                    ((productCode.equalsIgnoreCase("ILN_B")) && (loanAccResult.getPreferences().getIsPersonal()))) {
                // ILN_R, or ILN_B marked personal, routes at tap time. With the
                // LPEA_MBX_TotalAmtDue_SplashScreen flag on, having a DDA product opens the splash
                // dialog and lacking one opens SchedulePaymentActivity. With the flag off, it
                // opens ScheduleTransferActivity.
                tvOnscreenHelpBal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hasDdaProduct rescans the user's products each time it is called, and
                        // this handler may call it twice on one tap.
                        if (hasDdaProduct() && FeatureFlags.isEnabled("LPEA_MBX_TotalAmtDue_SplashScreen")) {
                            Dialog externalLoanSplashDialog = new ExternalLoanSplashDialog(v.getContext(), loanAccResult);
                            externalLoanSplashDialog.show();

                            // The window attributes are changed after show, once the dialog's
                            // window is set up. They center it and size it to full width by
                            // content height.
                            Window dialogWindow = externalLoanSplashDialog.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            lp.gravity = Gravity.CENTER;
                            dialogWindow.setAttributes(lp);
                            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        } else if (!hasDdaProduct() && (FeatureFlags.isEnabled("LPEA_MBX_TotalAmtDue_SplashScreen"))) {
                            Intent intent = new Intent(v.getContext(), SchedulePaymentActivity.class);
                            intent.putExtra("Extras", 2);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("AccountSummary", loanAccResult);
                            intent.putExtras(bundle);
                            // The view's context is cast directly, so this branch needs the button
                            // to sit in a BaseActivity context and not in a wrapper. The other
                            // branches resolve the activity through UiUtils instead.
                            BaseActivity baseActivity = (BaseActivity) v.getContext();
                            baseActivity.startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(tvOnscreenHelpBal.getContext(), ScheduleTransferActivity.class);
                            intent.putExtra("Extras", 1);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("AccountSummary", loanAccResult);
                            intent.putExtras(bundle);
                            UiUtils.getActivity(tvOnscreenHelpBal).startActivityForResult(intent, 1);
                        }


                    }
                });

            } else {
                // All remaining loans open ScheduleTransferActivity with Extras 1 and request code
                // 1.
                tvOnscreenHelpBal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(tvOnscreenHelpBal.getContext(), ScheduleTransferActivity.class);
                        intent.putExtra("Extras", 1);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("AccountSummary", loanAccResult);
                        intent.putExtras(bundle);
                        UiUtils.getActivity(tvOnscreenHelpBal).startActivityForResult(intent, 1);
                    }
                });


            }
            // Same code//index tag format as the other categories, using the trimmed code.
            view.setTag(new StringBuilder().append(productCode).append("//").append(loanAccResult.getAccountIndex()).toString());
        } else
            return null;

        return view;

    }

    /**
     * Applies the first matching rule in order, so a code that fits several rules gets the
     * earliest. A code matching none keeps the layout's label. Numbered labels append 1, or 2 once
     * hasInvestmentRows is set, to the resource string and pass the result to
     * CurrencyFormatter.formatLabel. For example, RCC_R before any investment row gives
     * formatLabel of the outstanding balance text plus 1.
     */
    public final void setBalanceLabel(String productCode, AppCompatTextView lblAccBalance, boolean isPersonal) {
        // contains matches anywhere in the code, so both DDA_R and DDA_B land here.
        if (productCode.contains("DDA") || productCode.contains("RSV")) {
            lblAccBalance.setText(lblAccBalance.getContext().getString(R.string.available_balance));
            lblAccBalance.setContentDescription(lblAccBalance.getContext().getString(R.string.available_balance));
        } else if (productCode.equalsIgnoreCase("CLN_B") || productCode.contains("CLS") || productCode.contains("CRE")) {
            lblAccBalance.setText(lblAccBalance.getContext().getString(R.string.outstanding_balance));
            lblAccBalance.setContentDescription(lblAccBalance.getContext().getString(R.string.outstanding_balance));
        } else if (productCode.contains("CDA") || productCode.contains("REA") || productCode.contains("CSV")) {
            lblAccBalance.setText(lblAccBalance.getContext().getString(R.string.total_balance));
            lblAccBalance.setContentDescription(lblAccBalance.getContext().getString(R.string.total_balance));
        } else if (productCode.equalsIgnoreCase("SCC_R") || productCode.equalsIgnoreCase("RCC_R")  || productCode.contains("HQL") || productCode.equalsIgnoreCase("RVL_R") || productCode.equalsIgnoreCase("ILN_R") || ((productCode.equalsIgnoreCase("RVL_B") || productCode.equalsIgnoreCase("ILN_B")) && isPersonal)) {
            lblAccBalance.setText(CurrencyFormatter.formatLabel(lblAccBalance.getContext().getString(R.string.outstanding_balance) +
                    (hasInvestmentRows ? 2 : 1))
            );
            lblAccBalance.setContentDescription(CurrencyFormatter.formatLabel(lblAccBalance.getContext().getString(R.string.outstanding_balance) + (hasInvestmentRows ? 2 : 1)));
        } else if (productCode.contains("MTG_R")|| (productCode.contains("MTG_B")&& isPersonal)) {
            // The two MTG rules set only the visible text and leave the content description as it
            // was.
            lblAccBalance.setText(CurrencyFormatter.formatLabel(lblAccBalance.getContext().getString(R.string.current_principle) + (hasInvestmentRows ? 2 : 1)));
        } else if (productCode.contains("MTG_B") && !isPersonal) {
            // limit is 1 or 2 as above, and useOffsetLabels adds one, giving 2 or 3.
            int limit = hasInvestmentRows ? 2 : 1;
            lblAccBalance.setText(
                    CurrencyFormatter.formatLabel(lblAccBalance.getContext().getString(R.string.current_principle) + (useOffsetLabels ? (limit + 1) : (limit)))
            );
        } else if (((productCode.equalsIgnoreCase("ILN_B") || productCode.equalsIgnoreCase("RVL_B")) && !isPersonal) || productCode.equalsIgnoreCase("BCC_B")) {
            lblAccBalance.setText(CurrencyFormatter.formatLabel(lblAccBalance.getContext().getString(R.string.outstanding_balance) +
                    (hasInvestmentRows ? 2 : 1))
            );
            // Reuses the text just set, so screen readers announce the same numbered label.
            lblAccBalance.setContentDescription((lblAccBalance.getText()));
        }

    }

    /**
     * Static and reads no adapter state. It swaps the capsule background, the divider color and
     * the balance text color, and callers decide when it applies.
     */
    public static void applyBlueStyle(LinearLayout layout, View line, AppCompatTextView textView) {
        layout.setBackgroundResource(R.drawable.summary_capsule_blue);
        line.setBackgroundColor(Color.parseColor("#72b2e2"));
        textView.setTextColor(Color.parseColor("#003359"));
    }

    /**
     * Turns the row into a dormant capsule that cannot be clicked, reveals the dormant panel and
     * wires its three controls. The hosting BaseActivity is found by unwrapping ContextWrapper
     * layers from the row's context. If none is found, the reactivate button gets no listener,
     * while the other two controls still receive a null activity.
     */
    public final void applyDormantStyle(LinearLayout layout, View line, AppCompatTextView textView, int position, ChildViewHolder holder) {
        // walk the context wrappers to find the hosting activity, if any
        BaseActivity baseActivity = null;
        Context context = holder.rootView.getContext();
        // Stops at the first BaseActivity, or when the chain reaches a context that is not a
        // wrapper, leaving baseActivity null.
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                baseActivity = (BaseActivity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        layout.setBackgroundResource(R.drawable.summary_capsule_gray);
        // The capsule stops responding to taps, so only the panel's buttons act on a dormant row.
        layout.setClickable(false);
        line.setBackgroundColor(Color.parseColor("#767676"));
        textView.setTextColor(Color.parseColor("#000000"));
        holder.dormantAccountLL.setVisibility(View.VISIBLE);
        // Clears any drawables beside the balance label for dormant rows.
        holder.lblAccBalance.setCompoundDrawables(null, null, null, null);
        // Both button captions come from string resources wrapped in HTML bold or underline tags
        // and rendered through Html.fromHtml.
        holder.reactivateDormantAccountBtn.setText(Html.fromHtml("<b>" + holder.reactivateDormantAccountBtn.getContext().getString(R.string.dormancy_reactivate) + "</b>"));
        holder.whatIsThisDormantBtn.setText(Html.fromHtml("<u>" + holder.reactivateDormantAccountBtn.getContext().getString(R.string.dormancy_what_is_this) + "</u>"));

        if (baseActivity != null) {
            holder.reactivateDormantAccountBtn.setOnClickListener(new DormancyClickListener(this, baseActivity, position));
        }
        // Both controls use the same listener class and differ only by the final argument, 0 or 1.
        holder.whatIsThisDormantBtn.setOnClickListener(new AccountSummaryClickListener(this, holder, baseActivity, 0));
        holder.dormantToolTip.setOnClickListener(new AccountSummaryClickListener(this, holder, baseActivity, 1));

    }

    /**
     * Does nothing without an activity. Otherwise it shows ContextualHelpDialogFragment with the
     * dormancy title and body packed into a ToolTipModel, through the framework FragmentManager
     * under the tag dormant tooltip.
     */
    public static void showDormantTooltip(ChildViewHolder holder, BaseActivity baseActivity) {
        if (baseActivity != null) {
            FragmentManager fragmentManager = baseActivity.getFragmentManager();

            String key = holder.rootView.getContext().getString(R.string.dormancy_popup_title);
            String value = holder.rootView.getContext().getString(R.string.dormancy_popup_body);

            ToolTipModel toolTipModel = new ToolTipModel();
            toolTipModel.setKey(key);
            toolTipModel.setValue(value);

            Bundle arguments = new Bundle();
            // The bundle turns token off and turns the title and HTML rendering on for the help
            // dialog.
            arguments.putBoolean("token", false);
            arguments.putBoolean("title_enable", true);
            arguments.putBoolean("html", true);
            arguments.putSerializable("tooltip_model", toolTipModel);

            ContextualHelpDialogFragment contextualHelpDialogFragment = ContextualHelpDialogFragment.newInstance(arguments);
            contextualHelpDialogFragment.show(fragmentManager, "dormant tooltip");
        }
    }

    /**
     * Chooses dormant, blue or default styling. Dormant needs a non-null segment, a group title
     * containing Savings, a checking product code containing one of the listed families, and
     * status code 05. Segment R also accepts IRA and REA, while segment B accepts only DDA, TDA
     * and CDA. position is the child index and indexes the checking list directly, which holds
     * only because the Savings title limits this check to that group.
     */
    public final void applyRowStyle(LinearLayout layout, View line, AppCompatTextView textView, int position, int groupPosition, ChildViewHolder holder) {
        String groupName = groupTitles.get(groupPosition);
        // Apply segmentCode first if not null
        if (segmentCode != null) {
            // Example: segment R with code DDA_R and status 05 is styled dormant. The same account
            // with any other status falls to the blue-style rules below.
            if (segmentCode.equals("R") && groupName.contains("Savings") && (summaryModel.getCheckingAccountsResults() != null && (summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("DDA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("TDA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("CDA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("IRA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("REA"))) && (!TextUtils.isEmpty(summaryModel.getCheckingAccountsResults().get(position).getStatusCode()) && summaryModel.getCheckingAccountsResults().get(position).getStatusCode().equals("05"))) {
                applyDormantStyle(layout, line, textView, position, holder);
            } else if (segmentCode.equals("B") && groupName.contains("Savings") && (summaryModel.getCheckingAccountsResults() != null && (summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("DDA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("TDA") || summaryModel.getCheckingAccountsResults().get(position).getProductCode().contains("CDA")))
                    && (!TextUtils.isEmpty(summaryModel.getCheckingAccountsResults().get(position).getStatusCode()) && summaryModel.getCheckingAccountsResults().get(position).getStatusCode().equals("05"))) {
                applyDormantStyle(layout, line, textView, position, holder);
            } else {
                // PAI users get blue everywhere except segment R. Other users get blue only when
                // userType is B. Otherwise the layout's default capsule stays.
                if (userSession.getBoolean("PAI_USER")) {
                    if (!segmentCode.equals("R"))
                        applyBlueStyle(layout, line, textView);
                } else {
                    if (userType.equals("B"))
                        applyBlueStyle(layout, line, textView);
                }
            }
        } else {
            // Without a segment, the choice rests on userType alone.
            if (userType.equals("B"))
                applyBlueStyle(layout, line, textView);
        }
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Counts come from the model's count getters, not from list sizes, so each count must not
        // exceed the list that getChild indexes into.
        if (groupTitles.get(groupPosition).equals("Checking, Savings, and CDs"))
            return summaryModel.getCheckingAccountCounts();
        else if (groupTitles.get(groupPosition).equals("Credit Cards and Lines of Credit"))
            return summaryModel.getCreditAccountCounts();
        else if (groupTitles.get(groupPosition).equals("Investments"))
            return summaryModel.getInvestmentAccountsCounts();
        else if (groupTitles.get(groupPosition).contains("Loans"))
            return summaryModel.getLoanAccountsCounts();
        else
            return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Group ids are plain positions, like child ids.
        return groupPosition;
    }

    /**
     * Inflates a new header on every call. A non-empty segmentCode picks the layout, with R
     * meaning retail and anything else business. When the segment is null or empty, userType
     * decides the same way. The arrow icon and its Expanded or Collapsed content description
     * follow isExpanded.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        if (!TextUtils.isEmpty(segmentCode)) {
            if (segmentCode.equals("R")) {
                view = inflater.inflate(R.layout.account_summary_list_group_retail, null);
            } else {
                view = inflater.inflate(R.layout.account_summary_list_group_business, null);
            }
        } else {
            if (userType.equals("R")) {
                view = inflater.inflate(R.layout.account_summary_list_group_retail, null);
            } else {
                view = inflater.inflate(R.layout.account_summary_list_group_business, null);
            }
        }

        GroupViewHolder holder = new GroupViewHolder();
        ButterKnife.bind(holder, view);
        AppCompatTextView lblAccountheader = holder.lblAccountheader;
        AppCompatImageView imgGroupIndicator = holder.imgGroupIndicator;
        // Only right padding is set, in pixels, replacing any padding from the header layout.
        view.setPadding(0, 0, 30, 0);
        // Business users get the business arrow icons, except PAI users whose segment is not B.
        // Everyone else gets the standard icons. The PAI branch calls
        // segmentCode.equalsIgnoreCase, so a PAI business user needs a non-null segment.
        if (userType.equalsIgnoreCase("B")) {
            if (userSession.getBoolean("PAI_USER")) {
                if (segmentCode.equalsIgnoreCase("B")) {
                    if (isExpanded) {
                        imgGroupIndicator.setImageResource(R.drawable.summary_icon_uparrow_biz_cust);
                        imgGroupIndicator.setContentDescription("Expanded");
                    } else {
                        imgGroupIndicator.setImageResource(R.drawable.summary_icon_downarrow_biz);
                        imgGroupIndicator.setContentDescription("Collapsed");
                    }
                } else {
                    if (isExpanded) {
                        imgGroupIndicator.setImageResource(R.drawable.summary_icon_uparrow_cust);
                        imgGroupIndicator.setContentDescription("Expanded");
                    } else {
                        imgGroupIndicator.setImageResource(R.drawable.summary_icon_downarrow);
                        imgGroupIndicator.setContentDescription("Collapsed");
                    }
                }
            } else {
                if (isExpanded) {
                    imgGroupIndicator.setImageResource(R.drawable.summary_icon_uparrow_biz_cust);
                    imgGroupIndicator.setContentDescription("Expanded");
                } else {
                    imgGroupIndicator.setImageResource(R.drawable.summary_icon_downarrow_biz);
                    imgGroupIndicator.setContentDescription("Collapsed");
                }
            }
        } else {
            if (isExpanded) {
                imgGroupIndicator.setImageResource(R.drawable.summary_icon_uparrow_cust);
                imgGroupIndicator.setContentDescription("Expanded");
            } else {
                imgGroupIndicator.setImageResource(R.drawable.summary_icon_downarrow);
                imgGroupIndicator.setContentDescription("Collapsed");
            }
        }
        lblAccountheader.setText(headerTitle);
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        // False, because ids are positions that repeat across groups and shift when the data
        // changes.
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row reports itself selectable. The actual tap behavior comes from listeners set in
        // getChildView.
        return true;
    }

    /**
     * Plain field holder filled by ButterKnife.bind in getGroupView. Since views are not reused,
     * each header view gets its own holder.
     */
    public class GroupViewHolder {
        @BindView(R.id.tv_grouptext)
        AppCompatTextView lblAccountheader;
        @BindView(R.id.arrow)
        AppCompatImageView imgGroupIndicator;
    }

    /**
     * rootView is assigned by hand before binding and is the context source for dormant styling
     * and the tooltip. The other fields are bound by resource id through the matching view binding
     * class.
     */
    public class ChildViewHolder {

        public View rootView;
        @BindView(R.id.layout_child) LinearLayout layoutChild;
        @BindView(R.id.layout_topclick) LinearLayout layoutTopClick;
        @BindView(R.id.dormant_account_bottom_half_ll) LinearLayout dormantAccountLL;
        @BindView(R.id.tv_account_name) AppCompatTextView tvAccountname;
        @BindView(R.id.tv_acc_balance) AppCompatTextView tvAccBalance;
        @BindView(R.id.lbl_acc_balance) AppCompatTextView lblAccBalance;
        @BindView(R.id.tv_balance_error) AppCompatTextView tvBalanceError;
        @BindView(R.id.tv_credit_card_detail_error) AppCompatTextView tvCreditCardDetailError;
        @BindView(R.id.line_green)
        View line;
        @BindView(R.id.tv_little_amount) TextView tvLittleAmount;
        @BindView(R.id.tv_onscreen_help_bcc) TextView tvOnscreenHelpBcc;
        @BindView(R.id.ll_balance_detail)
        LinearLayout llbalanceDetail;
        @BindView(R.id.btn_reactivate_account) AppCompatButton reactivateDormantAccountBtn;
        @BindView(R.id.btn_what_is_this_dormant) AppCompatButton whatIsThisDormantBtn;
        @BindView(R.id.btn_green_question_mark)
        AppCompatImageButton dormantToolTip;
    }

    /**
     * Reads the user model stored under USER_MODEL through ErrorLogger.get and reports whether any
     * product code contains DDA, stopping at the first match. An empty product list gives false.
     * Neither the model nor its list is null-checked, so both must already be stored.
     */
    public static boolean hasDdaProduct() {
        UserObject userObject = (UserObject) ErrorLogger.get("USER_MODEL");
        List<String> products = userObject.getProducts();
        boolean hasDda = false;
        for (String pc : products) {
            if (pc.contains("DDA")) {
                hasDda = true;
                break;
            }
        }
        return hasDda;

    }
}
