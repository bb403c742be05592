/*
 * Feeds a RecyclerView on the account detail screen with a flat list of Item rows, and each Item's
 * viewType picks the row kind: an account summary header, section headers, transaction or drawdown
 * history rows, empty-history notices, a pagination footer or an external-loan row.
 * onCreateViewHolder inflates one layout per type and records the system font scale.
 * onBindViewHolder then fills the row, choosing labels, amounts and visible widgets from the
 * item's account code (such as DDA_R, RVL_B or MTG_B), its category and the personal flag. Binding
 * the header copies account state into adapter fields that the static tooltip helpers, the click
 * handlers and the section-header and empty-history rows read afterwards, so those rows rely on a
 * header having bound first. Pending sections expand and collapse by splicing child rows into the
 * shared items list and calling notifyDataSetChanged, and setRewardsBalance stores formatted
 * rewards text that the header shows on its next bind.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountInfoActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.FilterSubUsersActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitActivity;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentsListActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.accounts.AccDetailDrawDownHistory;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import androidx.core.view.ViewCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.prefs.AppSession;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ErrorLogger;

import app.ui.AppUtils;
import app.ui.UiUtils;

public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Logger logger = Logger.initLogger("AccountDetailAdapter");
    /**
     * Shared, mutable row list read by position in getItemCount, getItemViewType and
     * onBindViewHolder, and edited in place by the pending-section toggle. Elements are cast to
     * Item at every read, so any other object stored here fails with a ClassCastException when its
     * position is asked for.
     */
    public ArrayList items;

    /**
     * Account model assigned whenever a type-0 header row binds. The header's click handlers, the
     * static tooltip helpers and the credit-card product checks in section-header and
     * empty-history rows all read it, so those paths assume a header has been bound at least once.
     */
    public AccountDetailModel accountDetail;

    /**
     * Session preferences fetched while the header binds; updatePayoffTooltip reads USER_TYPE
     * through this field, and it is assigned earlier in the same bind that calls the tooltip
     * helpers.
     */
    public AppSession userPrefs;
    /**
     * Formatted rewards sentence built by setRewardsBalance. While it is null the header shows an
     * empty points label and leaves the spinner and points layouts as inflated.
     */
    public String rewardsText;
    /**
     * Holder of the header row currently being bound, used for the rest of the type-0 branch.
     */
    public TopHeaderViewHolder topHeaderHolder;
    /**
     * Code of the row being bound, overwritten from Item.code on each bind. Header click handlers
     * and tooltip helpers read whatever value the latest bind left here, not necessarily the
     * header's own item.
     */
    public String accountCode;
    /**
     * Category of the row being bound: taken from the item at the start of each bind, then
     * replaced by the account info's category during a header bind. Branches match it against PMA
     * and LINEOFCREDIT.
     */
    public String accountCategory;
    /**
     * Personal flag from the account preferences, with null turned into true. It is unboxed in
     * tests such as ILN_B && personal and personal == true, so those tests need a header bind to
     * have set it.
     */
    public Boolean personal;
    /**
     * System font scale saved by onCreateViewHolder; above 1.15 the payoff text views are widened
     * to 500 pixels so enlarged text still fits.
     */
    public float fontScale;
    /**
     * Sub-product code from the header bind. For REA codes, RT hides the maturity capsule in the
     * header and makes each history row show a running total balance.
     */
    public String subProductCode;

    /**
     * Writes a credit amount in black. The value is first printed with "%2f" (minimum width 2, six
     * decimals, so 12.5 becomes "12.500000"), parsed back to a double and handed to
     * CurrencyFormatter.formatCurrency, which decides the final text.
     */
    public static void setCreditAmountView(final double amount, AppCompatTextView tv) {
        String aAmount = String.format(Locale.US, "%2f", amount);
        aAmount = CurrencyFormatter.formatCurrency(Double.parseDouble(aAmount));
        aAmount = "" + aAmount;
        tv.setText(aAmount);
        tv.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Same formatting path as setCreditAmountView but colours the text #a90000 to mark a debit.
     * Both helpers replace whatever text and colour the view already had.
     */
    public static void setDebitAmountView(final double amount, AppCompatTextView tv) {
        String aAmount = String.format(Locale.US, "%2f", amount);
        aAmount = CurrencyFormatter.formatCurrency(Double.parseDouble(aAmount));
        aAmount = "" + aAmount;
        tv.setText(aAmount);
        tv.setTextColor(Color.parseColor("#a90000"));
    }

    /**
     * Positive values go straight to CurrencyFormatter.format. Otherwise the decimal string loses
     * its first character before parsing: -45.5 gives "-45.5", then "45.5", formatted like 45.5;
     * 0.0 gives ".0", which Double.valueOf parses back to 0.0. A null argument throws when unboxed
     * in the comparison.
     */
    public static String formatAmount(Double paymentAmount) {
        String amount = String.valueOf(paymentAmount);
        // Non-positive amounts are shown without their leading sign character.
        String amt = paymentAmount > 0 ? CurrencyFormatter.format(paymentAmount.doubleValue())
                : CurrencyFormatter.format(Double.valueOf(amount.substring(1, amount.length())).doubleValue());
        return amt;
    }

    // Number of rows.
    @Override
    public int getItemCount() {
        // Includes child rows that an expanded pending section has spliced into items, so the
        // count changes as groups open and close.
        int itemsCount = items.size();
        return itemsCount;
    }

    // View type of the row at the given position.
    @Override
    public int getItemViewType(final int position) {
        // The type stored on the Item also tells RecyclerView which holders can be recycled for
        // this position.
        return ((Item) items.get(position)).viewType;
    }

    // Binds a row: 0 account header, 1 section header, 2 history row, 3 empty history.
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Code and category are copied into adapter fields before the switch because later rows,
        // click handlers and tooltip helpers read the fields instead of the item.
        Item item = (Item) items.get(position);
        accountCategory = ((Item) items.get(position)).getCategory();
        accountCode = item.code;
        Object obj = item.data;
        // Types 4 and 5 have no case here, so the pagination footer and the external loan row show
        // their layouts exactly as inflated.
        switch (item.viewType) {
            case 0: {
                topHeaderHolder = (TopHeaderViewHolder) holder;
                // Header data must be an AccountDetailModel; keeping it in the adapter field lets
                // the header's click handlers and later rows use this account.
                accountDetail = (AccountDetailModel) obj;

                String accountNickName = accountDetail.getAccountInfo().getAccountNickname();
                // Accessibility labels for the two help icons are set before any branch changes
                // the visible titles, and no branch changes these labels afterwards.
                topHeaderHolder.imgTopTooltip.setContentDescription("Available balance, Tool tip");
                topHeaderHolder.imgBottomTooltip.setContentDescription("Total balance, Tool tip");
                // Replaces the item's category with the account's own, so PMA and LINEOFCREDIT
                // checks in this bind and in the tooltip helpers use the account info value.
                accountCategory = accountDetail.getAccountInfo().getAccountCategory();
                subProductCode = accountDetail.getAccountInfo().getSubProductCode();
                personal = accountDetail.getAccountInfo().getPreferences().getIsPersonal();
                // A missing preference counts as personal, which sends RVL_B and ILN_B accounts to
                // the retail-style branches below.
                if (personal == null) {
                    personal = true;
                }
                userPrefs = AppSession.getInstance();
                String userType = userPrefs.getString("USER_TYPE");
                // The account info icon stays visible only for DDA codes outside the PMA category;
                // the CLN_B line-of-credit branch hides it again further down.
                if (!accountCode.contains("DDA") || accountCategory.contains("PMA")) {
                    topHeaderHolder.imageViewAccInfo.setVisibility(View.GONE);
                }
                // Business users (USER_TYPE B) looking at a non-personal account get blue capsule
                // backgrounds, blue help icons and #003359 text; other combinations leave the
                // header styling untouched.
                if (userPrefs.getString("USER_TYPE").equalsIgnoreCase("B") && !personal) {
                    topHeaderHolder.layoutTopAccountBalance.setBackgroundResource(R.drawable.details_capsule_darkblue);
                    topHeaderHolder.layoutBottomAccountBalance.setBackgroundResource(R.drawable.details_capsule_lightblue);
                    topHeaderHolder.imgTopTooltip.setBackgroundResource(R.drawable.app_icon_help_lightblue);
                    topHeaderHolder.imgBottomTooltip.setBackgroundResource(R.drawable.app_icon_help_darkblue);
                    topHeaderHolder.tvAccBalBottom.setTextColor(Color.parseColor("#003359"));
                    topHeaderHolder.tvTooltipBottom.setTextColor(Color.parseColor("#003359"));
                    topHeaderHolder.imgPayoffAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkblue, 0);

                }
                // Without a nickname the title is AppUtils.getDisplayableAccountNumber of the name
                // and number; a nickname goes through formatParenthesizedNumber and is marked as
                // an accessibility heading.
                if (TextUtils.isEmpty(accountNickName)) {
                    String accountMask = AppUtils.getDisplayableAccountNumber(accountDetail.getAccountInfo().getName(), accountDetail.getAccountInfo()
                            .getAccountNumber());
                    topHeaderHolder.tvAccountNickName.setText(accountMask);
                } else {
                    topHeaderHolder.tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(accountDetail.getAccountInfo().getAccountNickname()));
                    ViewCompat.setAccessibilityHeading(topHeaderHolder.tvAccountNickName, true);
                }
                // Deposit accounts, whose codes contain DDA or RSV, show available balance on top
                // and total balance below. adjustTextSize receives each formatted string with size
                // arguments 36 and 30 before the balance spans are set.
                if (accountCode.contains("DDA") || accountCode.contains("RSV")) {
                    final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getAvailableBalance());
                    final String acountTotalBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getTotalBalance());

                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, acountTotalBalance, MNTMBApplication.getInstance(), 30);

                    final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(accountAvailBalance, false);
                    topHeaderHolder.tvAccBalTop.setText(accountBalance);

                    final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(acountTotalBalance, false);
                    topHeaderHolder.tvAccBalBottom.setText(totalBalance);

                    topHeaderHolder.tvTooltipTop.setText("Available Balance");
                    topHeaderHolder.tvTooltipBottom.setText("Total Balance");
                    // Deposit accounts have no Pay Now row.
                    topHeaderHolder.llAccPayNow.setVisibility(View.GONE);

                    // PMA accounts keep only the top capsule, hiding the total balance.
                    if (accountCategory.equals("PMA")) {
                        topHeaderHolder.tvTooltipTop.setText("Available Balance");
                        topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                    }
                }
                // Credit cards, by RCC code or by a product code that
                // FeatureFlags.isCreditCardProduct accepts, show outstanding balance over
                // available credit, turn Pay Now on, fill due date and minimum payment, and hide
                // the payoff row. This block runs after the deposit block, so its labels win when
                // both match.
                if (accountCode.contains("RCC") || FeatureFlags.isCreditCardProduct(accountDetail.getAccountInfo().getProductCode())) {
                    topHeaderHolder.tvTooltipTop.setText("Outstanding Balance");
                    topHeaderHolder.tvTooltipBottom.setText("Available Credit");
                    topHeaderHolder.llAccPayNow.setVisibility(View.VISIBLE);

                    final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                    final String availableCreditAmount = CurrencyFormatter.format(accountDetail.getAccountInfo().getAvailableCreditAmount());

                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, availableCreditAmount, MNTMBApplication.getInstance(), 30);

                    final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(accountAvailBalance, false);
                    topHeaderHolder.tvAccBalTop.setText(accountBalance);

                    final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(availableCreditAmount, false);
                    topHeaderHolder.tvAccBalBottom.setText(totalBalance);

                    topHeaderHolder.tvDueDate.setText("Due Date: " + AppUtils
                            .getFormatDate(accountDetail.getAccountInfo().getDueDate()));

                    // The minimum payment is unboxed with doubleValue, so this line requires the
                    // account info to carry a minimum payment value.
                    topHeaderHolder.tvPaymentAmount.setText("Minimum " +
                                    "Payment: " +
                            CurrencyFormatter.format(accountDetail.getAccountInfo().getMinimumPaymentDue().doubleValue()));

                    topHeaderHolder.layoutPayyoffAmount.setVisibility(View.GONE);

                }

                // For BCC_B cards in a sub-user session the Pay Now row that the credit card block
                // showed is hidden again.
                if (accountCode.equalsIgnoreCase("BCC_B") && AppSession.getBoolean("sub_user")) {
                    topHeaderHolder.llAccPayNow.setVisibility(View.GONE);
                }

                // BCC_B primary cards show the spend limit link, the filter link only when the
                // account lists at least one card, and the divider only for sub-user sessions.
                // Non-primary cards hide all three and show the on-screen help only in a sub-user
                // session.
                if (accountCode.contains("BCC_B")) {
                    if (accountDetail.getAccountInfo().isPrimary()) {
                        topHeaderHolder.linkSpendLimit.setVisibility(View.VISIBLE);
                        if (accountDetail.getCards() != null && accountDetail.getCards().size() != 0) {
                            topHeaderHolder.linkFilterActivity.setVisibility(View.VISIBLE);
                        } else {
                            topHeaderHolder.linkFilterActivity.setVisibility(View.GONE);
                        }
                        if (AppSession.getBoolean("sub_user")) {
                            topHeaderHolder.dividerSpendLimit.setVisibility(View.VISIBLE);
                        } else {
                            topHeaderHolder.dividerSpendLimit.setVisibility(View.GONE);
                        }
                        topHeaderHolder.onScreenHelpBCC.setVisibility(View.GONE);
                    } else {
                        if (AppSession.getBoolean("sub_user")) {
                            topHeaderHolder.onScreenHelpBCC.setVisibility(View.VISIBLE);
                        } else {
                            topHeaderHolder.onScreenHelpBCC.setVisibility(View.GONE);
                        }
                        topHeaderHolder.linkSpendLimit.setVisibility(View.GONE);
                        topHeaderHolder.linkFilterActivity.setVisibility(View.GONE);
                        topHeaderHolder.dividerSpendLimit.setVisibility(View.GONE);
                    }
                }
                // CLN_B lines of credit hide the info icon and Pay Now, relabel the capsules
                // Outstanding Principal and Available Credit, and show outstanding balance and
                // available credit, both unboxed with doubleValue.
                if (accountCode.equalsIgnoreCase("CLN_B") && accountCategory.equalsIgnoreCase("LINEOFCREDIT")) {
                    topHeaderHolder.imageViewAccInfo.setVisibility(View.GONE);
                    topHeaderHolder.llAccPayNow.setVisibility(View.GONE);
                    topHeaderHolder.tvTooltipTop.setText("Outstanding Principal");
                    topHeaderHolder.tvTooltipBottom.setText("Available Credit");
                    if (TextUtils.isEmpty(accountNickName)) {
                        String accountMask = AppUtils.getDisplayableAccountNumber(accountDetail.getAccountInfo().getName(), accountDetail.getAccountInfo().getAccountNumber());
                    } else {
                        topHeaderHolder.tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(accountDetail.getAccountInfo().getAccountNickname
                                ()));
                        ViewCompat.setAccessibilityHeading(topHeaderHolder.tvAccountNickName, true);
                    }

                    // Formats the outstanding balance that becomes the top figure for the line of
                    // credit.
                    final String maturityDate = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance().doubleValue());
                    final String availableCreditAmount = CurrencyFormatter.format(accountDetail.getAccountInfo().getAvailableCreditAmount().doubleValue());
                    final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(maturityDate, false);
                    topHeaderHolder.tvAccBalTop.setText(accountBalance);
                    final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(availableCreditAmount, false);
                    topHeaderHolder.tvAccBalBottom.setText(totalBalance);
                }
                // Any non-empty due date rewrites the due date line through
                // PaymentTextUtils.setTextConcatenated for every account code; the product
                // branches below may overwrite it again.
                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getDueDate())) {
                    String dueDateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getDueDate());
                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Due Date: ", dueDateString);
                }
                // Start of the per-product chain, where only the first matching branch runs.
                // Business RVL_B accounts branch on getAutoIndicator: true describes an automatic
                // deduction, false a minimum payment, and null leaves this part of the header as
                // the earlier steps set it.
                if (accountCode.equalsIgnoreCase("RVL_B") && !personal) {
                    if (accountDetail.getAccountInfo().getAutoIndicator() != null) {
                        if (accountDetail.getAccountInfo().getAutoIndicator()) {
                            // Auto-deduction layout: outstanding balance on top, also stored with
                            // setDisplayableBalance, and available credit below. The due date line
                            // then carries the deducted amount and the payment line carries the
                            // date, the reverse of their use in the other branches.
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                                final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                                UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance()), MNTMBApplication.getInstance(), 36);
                                final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                                topHeaderHolder.tvAccBalTop.setText(accountBalance);
                                accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                            }
                            // An empty available-credit string falls back to "0.0", so the lower
                            // figure shows a formatted zero.
                            String outstandingBalance = accountDetail.getAccountInfo().getAvailableCreditAmount().toString();
                            if (TextUtils.isEmpty(outstandingBalance)) {
                                outstandingBalance = "0.0";
                            }
                            outstandingBalance = CurrencyFormatter.format(Double.valueOf(outstandingBalance));
                            UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, outstandingBalance, MNTMBApplication.getInstance(), 36);
                            final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(outstandingBalance, false);
                            topHeaderHolder.tvAccBalBottom.setText(totalBalance);

                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                                final String paymentAmount = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                                PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Automatic Deduction of ", paymentAmount);

                            }
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getDueDate())) {
                                String dueDateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getDueDate());
                                PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "on ", dueDateString);
                            }
                            // Payoff amount: a string starting with "-" turns the value #a90000
                            // before it is formatted, so "-12.5" appears in red; large font scales
                            // widen the view.
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPayoffAmount().toString())) {
                                String paymentAmount = accountDetail.getAccountInfo().getPayoffAmount().toString();
                                if (paymentAmount.startsWith("-")) {
                                    topHeaderHolder.imgPayoffAmount.setTextColor(Color.parseColor("#a90000"));
                                }
                                topHeaderHolder.tvPayoffAmountText.setText("Payoff Amount: ");
                                topHeaderHolder.imgPayoffAmount.setText(CurrencyFormatter.format(Double.parseDouble(paymentAmount)));
                                if (fontScale > 1.15) {
                                    topHeaderHolder.imgPayoffAmount.setWidth(500);
                                }
                            }

                        } else {
                            // Without automatic deduction the layout shows outstanding balance,
                            // available credit, a Minimum Payment line and the payoff amount;
                            // unlike the auto branch, adjustTextSize is not applied to the top
                            // figure.
                            final String accountAvailBalance = !TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString()) ? CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance()) : "";
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                                final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(accountAvailBalance, false);
                                topHeaderHolder.tvAccBalTop.setText(accountBalance);
                                accountDetail.getAccountInfo().setDisplayableBalance(CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance()));
                            }

                            String outstandingBalance = accountDetail.getAccountInfo().getAvailableCreditAmount().toString();
                            if (TextUtils.isEmpty(outstandingBalance)) {
                                outstandingBalance = "0.0";
                            }
                            outstandingBalance = CurrencyFormatter.format(Double.valueOf(outstandingBalance));
                            UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, outstandingBalance, MNTMBApplication.getInstance(), 36);
                            final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(outstandingBalance, false);
                            topHeaderHolder.tvAccBalBottom.setText(totalBalance);
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                                String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                                PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Minimum Payment: ",
                                        sData);
                            }
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPayoffAmount().toString())) {
                                String paymentAmount = accountDetail.getAccountInfo().getPayoffAmount().toString();
                                if (paymentAmount.startsWith("-")) {
                                    topHeaderHolder.imgPayoffAmount.setTextColor(Color.parseColor("#a90000"));
                                }
                                topHeaderHolder.tvPayoffAmountText.setText("Payoff Amount: ");
                                topHeaderHolder.imgPayoffAmount.setText(CurrencyFormatter.format(Double.parseDouble(paymentAmount)));
                                if (fontScale > 1.15) {
                                    topHeaderHolder.imgPayoffAmount.setWidth(500);
                                }
                            }
                        }

                    }

                } else if ((accountCode.equalsIgnoreCase("RVL_R") || ((accountCode.equalsIgnoreCase("RVL_B") && personal)))) {
                    // Retail revolving lines, and RVL_B when personal, show outstanding balance
                    // over available credit with a "0.0" fallback, a Minimum Payment line and the
                    // payoff amount, red when negative.
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                    }
                    String outstandingBalance = accountDetail.getAccountInfo().getAvailableCreditAmount().toString();
                    if (TextUtils.isEmpty(outstandingBalance)) {
                        outstandingBalance = "0.0";
                    }
                    outstandingBalance = CurrencyFormatter.format(Double.valueOf(outstandingBalance));
                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, outstandingBalance, MNTMBApplication.getInstance(), 36);
                    final SpannableString totalBalance = CurrencyFormatter.toBalanceSpan(outstandingBalance, false);
                    topHeaderHolder.tvAccBalBottom.setText(totalBalance);

                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                        String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Minimum Payment: ", sData);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPayoffAmount().toString())) {
                        String paymentAmount = accountDetail.getAccountInfo().getPayoffAmount().toString();
                        if (paymentAmount.startsWith("-")) {
                            topHeaderHolder.imgPayoffAmount.setTextColor(Color.parseColor("#a90000"));
                        }
                        topHeaderHolder.tvPayoffAmountText.setText("Payoff Amount: ");
                        topHeaderHolder.imgPayoffAmount.setText(CurrencyFormatter.format(Double.parseDouble(paymentAmount)));
                        if (fontScale > 1.15) {
                            topHeaderHolder.imgPayoffAmount.setWidth(500);
                        }
                    }

                } else if ((accountCode.equalsIgnoreCase("ILN_R") || ((accountCode.equalsIgnoreCase("ILN_B") && personal)))) {
                    // Retail instalment loans, and ILN_B when personal, take the date from the
                    // next payment due date instead of due date, label the amount Total Amount
                    // Due, and show the payoff amount.
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getNextPaymentDueDate())) {
                        String duedateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getNextPaymentDueDate());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Due Date: ", duedateString);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                        String debitAmount = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Total Amount Due: ", debitAmount);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPayoffAmount().toString())) {
                        String paymentAmount = accountDetail.getAccountInfo().getPayoffAmount().toString();
                        if (paymentAmount.startsWith("-")) {
                            topHeaderHolder.imgPayoffAmount.setTextColor(Color.parseColor("#a90000"));
                        }
                        topHeaderHolder.tvPayoffAmountText.setText("Payoff Amount: ");
                        topHeaderHolder.imgPayoffAmount.setText(CurrencyFormatter.format(Double.parseDouble(paymentAmount)));
                        if (fontScale > 1.15) {
                            topHeaderHolder.imgPayoffAmount.setWidth(500);
                        }

                    }

                    // The lower capsule is hidden and a Payoff Good Until line is shown; its date
                    // text is filled only when the account provides one.
                    topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                    topHeaderHolder.tvPayOffGoodUntil.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPayOffUntillDate())) {
                        topHeaderHolder.tvPayOffGoodUntil.setText("Payoff Good Until: " + AppUtils.getFormatDate(accountDetail.getAccountInfo()
                                .getPayOffUntillDate()));
                    }

                } else if ((accountCode.equalsIgnoreCase("ILN_B") && !personal) || (accountCode.equalsIgnoreCase("CLN_B") && !accountCategory
                        .equalsIgnoreCase("LINEOFCREDIT"))) {
                    // Business instalment loans and CLN_B loans that are not lines of credit. With
                    // auto-deduction on, the due date line shows the deducted amount and the
                    // payment line shows the date. With it off, the lines read Payment Amount or
                    // Total Amount Due and Due Date. A null indicator skips all of this.
                    if (accountDetail.getAccountInfo().getAutoIndicator() != null) {
                        if (accountDetail.getAccountInfo().getAutoIndicator()) {
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                                final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                                UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                                final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                                topHeaderHolder.tvAccBalTop.setText(accountBalance);
                                accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                            }
                            // CLN_B puts its maturity date into the lower figure in place of an
                            // amount and takes the amount from getTotalAmountDue; ILN_B hides the
                            // lower capsule and uses the payment amount with the next payment due
                            // date.
                            if (accountCode.equalsIgnoreCase("CLN_B")) {
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getMaturityDate())) {
                                    String accountAvailbaleBalance = AppUtils.getFormatDate(accountDetail.getAccountInfo().getMaturityDate());
                                    topHeaderHolder.tvAccBalBottom.setText(accountAvailbaleBalance);
                                }
                                topHeaderHolder.tvTooltipBottom.setText("Maturity Date");
                                topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getTotalAmountDue().toString())) {
                                    String debitAmount = formatAmount(accountDetail.getAccountInfo().getTotalAmountDue());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Automatic Deduction of ",
                                            debitAmount);
                                }
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getDueDate())) {
                                    String dueDateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getDueDate());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "on ", dueDateString);
                                }
                            } else {
                                topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                                topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                                    String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Automatic Deduction of ",
                                            sData);
                                }
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getNextPaymentDueDate())) {
                                    String duedateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getNextPaymentDueDate());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "on ", duedateString);
                                }
                            }

                            topHeaderHolder.layoutPayyoffAmount.setVisibility(View.GONE);

                        } else {
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                                final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                                UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                                final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                                topHeaderHolder.tvAccBalTop.setText(accountBalance);
                                accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                            }
                            // Same CLN_B layout without auto-deduction: maturity date below,
                            // Payment Amount from the total amount due, and the ordinary Due Date
                            // line.
                            if (accountCode.equalsIgnoreCase("CLN_B")) {
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getMaturityDate())) {
                                    String accountAvailbaleBalance = AppUtils.getFormatDate(accountDetail.getAccountInfo().getMaturityDate());
                                    topHeaderHolder.tvAccBalBottom.setText(accountAvailbaleBalance);
                                }
                                topHeaderHolder.tvTooltipBottom.setText("Maturity Date");
                                topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getTotalAmountDue().toString())) {
                                    String debitAmount = formatAmount(accountDetail.getAccountInfo().getTotalAmountDue());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Payment Amount: ",
                                            debitAmount);
                                }
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getDueDate())) {
                                    String duedateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getDueDate());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Due Date: ", duedateString);
                                }
                            } else {
                                topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                                topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                                    String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                                    // Only ILN_B codes reach this else branch. The case-sensitive
                                    // equals chooses Total Amount Due for an upper-case code,
                                    // while a code matched only case-insensitively above gets
                                    // Payment Amount.
                                    if (accountCode.equals("ILN_B") || (accountCode.equals("ILN_R"))) {
                                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Total Amount Due: ", sData);
                                    } else {
                                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Payment Amount: ", sData);
                                    }
                                }
                                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getNextPaymentDueDate())) {
                                    String duedateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getNextPaymentDueDate());
                                    PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate, "Due Date: ", duedateString);
                                }
                            }
                            topHeaderHolder.layoutPayyoffAmount.setVisibility(View.GONE);
                        }
                    }
                } else if ((accountCode.equalsIgnoreCase("CSV_R") || (accountCode.equalsIgnoreCase("CSV_B")))
                        || (accountCode.equalsIgnoreCase("CDA_R") || (accountCode.equalsIgnoreCase("CDA_B")))) {
                    // Term deposits (CSV and CDA codes) show total balance on top and the current
                    // term maturity date as the lower figure, and hide Pay Now.
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getTotalBalance().toString())) {
                        final String accountTotalBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getTotalBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountTotalBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString totalBalence = CurrencyFormatter.toBalanceSpan("" + accountTotalBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(totalBalence);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountTotalBalance);
                    }
                    topHeaderHolder.tvTooltipTop.setText("Total Balance");
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getCurrentTermMaturityDate())) {
                        String accountAvailbaleBalance = AppUtils.getFormatDate(accountDetail.getAccountInfo().getCurrentTermMaturityDate());
                        topHeaderHolder.tvAccBalBottom.setText(accountAvailbaleBalance);
                    }
                    topHeaderHolder.tvTooltipBottom.setText("Maturity Date");
                    topHeaderHolder.llAccPayNow.setVisibility(View.GONE);
                } else if ((accountCode.equalsIgnoreCase("REA_R") || (accountCode.equalsIgnoreCase("REA_B")))) {
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getTotalBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getTotalBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                    }
                    // REA accounts: an RT sub-product hides the lower capsule, and any other
                    // non-empty sub-product shows the current term maturity date there when
                    // present. An empty sub-product leaves the lower capsule unchanged.
                    if (!TextUtils.isEmpty(subProductCode)) {
                        if (subProductCode.equalsIgnoreCase("RT")) {
                            topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getCurrentTermMaturityDate())) {
                                String accountAvailbaleBalance = AppUtils.getFormatDate(accountDetail.getAccountInfo().getCurrentTermMaturityDate());
                                topHeaderHolder.tvAccBalBottom.setText(accountAvailbaleBalance);
                                topHeaderHolder.tvTooltipBottom.setText("Maturity Date");
                            }
                        }
                    }
                    topHeaderHolder.tvTooltipTop.setText("Total Balance");
                    topHeaderHolder.llAccPayNow.setVisibility(View.GONE);
                } else if (accountCode.equalsIgnoreCase("HQL_R") || (accountCode.equalsIgnoreCase("HQL_B"))) {
                    // HQL lines show outstanding balance on top, available balance below with a
                    // "0.0" fallback, and a Minimum Payment line.
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                    }

                    String accountAvailbaleBalance = accountDetail.getAccountInfo().getAvailableBalance().toString();
                    if (TextUtils.isEmpty(accountAvailbaleBalance)) {
                        accountAvailbaleBalance = "0.0";
                    }
                    accountAvailbaleBalance = CurrencyFormatter.format(Double.valueOf(accountAvailbaleBalance));

                    UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, accountAvailbaleBalance, MNTMBApplication.getInstance(), 36);
                    final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(accountAvailbaleBalance, false);
                    topHeaderHolder.tvAccBalBottom.setText(accountBalance);

                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                        String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Minimum Payment: ", sData);
                    }

                    // The principal balance is written into the payoff text line. A value starting
                    // with "-" is wrapped in an HTML font tag so Html.fromHtml renders it #a90000.
                    // A null value is logged and shown as the label followed by " -".
                    if (accountDetail.getAccountInfo().getPrincipalBalance() != null) {
                        String mPrincipalBalance = accountDetail.getAccountInfo().getPrincipalBalance().toString();
                        if (TextUtils.isEmpty(mPrincipalBalance)) {
                            mPrincipalBalance = "0.0";
                        }
                        if (mPrincipalBalance.startsWith("-")) {
                            topHeaderHolder.tvPayoffAmountText.setText(Html.fromHtml(MNTMBApplication.getInstance().getString(R.string.hql_principal_balance_label) + "" +
                                    "<font color='#a90000'>" + CurrencyFormatter.format(Double.parseDouble(mPrincipalBalance)) + "</font>"));

                        } else {
                            topHeaderHolder.tvPayoffAmountText.setText(MNTMBApplication.getInstance().getString(R.string.hql_principal_balance_label) + CurrencyFormatter
                                    .format(Double
                                            .parseDouble(mPrincipalBalance)));
                        }
                        if (fontScale > 1.15) {
                            topHeaderHolder.tvPayoffAmountText.setWidth(500);
                        }
                    } else {
                        Logger.logMessage("Principal Balance field is not returned by service");
                        topHeaderHolder.tvPayoffAmountText.setText(MNTMBApplication.getInstance().getString(R.string.hql_principal_balance_label) + " -");
                    }

                    // HQL hides the payoff amount view and shows the HQL payoff info text instead.
                    topHeaderHolder.imgPayoffAmount.setVisibility(View.GONE);
                    topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);
                    topHeaderHolder.tvPayOffInfo.setText(MNTMBApplication.getInstance().getString(R.string.payoff_info_acc_details_hql));

                } else if (accountCode.equalsIgnoreCase("CLS_B")) {
                    // CLS_B shows outstanding balance over original balance, reuses the payoff
                    // text line for the last payment received date, and shows a Payment Amount
                    // line.
                    topHeaderHolder.tvTooltipBottom.setText("Original Balance");
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOutStandingBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOutStandingBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalTop, accountAvailBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan("" + accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(accountAvailBalance);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getOriginalBalance().toString())) {
                        final String originalBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getOriginalBalance());
                        UiUtils.adjustTextSize(topHeaderHolder.tvAccBalBottom, originalBalance, MNTMBApplication.getInstance(), 36);
                        final SpannableString originalBalanceSpan = CurrencyFormatter.toBalanceSpan(originalBalance, false);
                        topHeaderHolder.tvAccBalBottom.setText(originalBalanceSpan);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getDateLastPaymentReceived())) {
                        String lastPaymentDate = AppUtils.getFormatDate(accountDetail.getAccountInfo().getDateLastPaymentReceived());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPayoffAmountText, "Last Payment Received: ", lastPaymentDate);
                    }
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                        String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Payment Amount: ", sData);
                    }
                } else if (accountCode.equalsIgnoreCase("MTG_R") || accountCode.equalsIgnoreCase("MTG_B")) {

                    // Mortgages show current balance on top under a two-line title, plus the next
                    // payment due date and Payment Amount. They hide the lower capsule and the
                    // payoff row, and show the mortgage info, help and payoff info views.
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getCurrentBalance().toString())) {
                        final String accountAvailBalance = CurrencyFormatter.format(accountDetail.getAccountInfo().getCurrentBalance());

                        final SpannableString accountBalance = CurrencyFormatter.toBalanceSpan(accountAvailBalance, false);
                        topHeaderHolder.tvAccBalTop.setText(accountBalance);
                        accountDetail.getAccountInfo().setDisplayableBalance(CurrencyFormatter.format(accountDetail.getAccountInfo().getCurrentBalance()));
                    }

                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getNextPaymentDueDate())) {
                        String duedateString = AppUtils.getFormatDate(accountDetail.getAccountInfo().getNextPaymentDueDate());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvDueDate,
                                "Due Date: ", duedateString);
                    }
                    topHeaderHolder.tvTooltipTop.setText("Current \nPrincipal Balance");
                    // New layout params replace the title's own: vertically centred, left of the
                    // top help icon (img_account_bal_text_top), with a 20 px top margin and a 12
                    // px right margin, so the two-line title sits beside the icon.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                            .LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.img_account_bal_text_top);
                    layoutParams.setMargins(0, 20, 12, 0);
                    topHeaderHolder.tvTooltipTop.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                        final String debitAmount = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                        PaymentTextUtils.setTextConcatenated(topHeaderHolder.tvPaymentAmount, "Payment Amount: ",
                                debitAmount);
                    }
                    topHeaderHolder.layoutBottomAccountBalance.setVisibility(View.GONE);
                    topHeaderHolder.layoutPayyoffAmount.setVisibility(View.GONE);

                    topHeaderHolder.tvMortgageInfo.setVisibility(View.VISIBLE);
                    topHeaderHolder.tvPayOffInfo.setVisibility(View.VISIBLE);

                    String mPayOffInfo = MNTMBApplication.getInstance().getString(R.string.payoff_info_acc_details_mortgage);
                    // Makes the word Dashboard in the payoff text a link that calls onBackPressed
                    // on the AccountDetailActivity. The span runs from indexOf("Dashboard") for
                    // nine characters, the word's length, so the resource must contain the word,
                    // because setSpan rejects a negative start. LinkMovementMethod lets the span
                    // receive taps.
                    SpannableStringBuilder span = new SpannableStringBuilder(mPayOffInfo);
                    span.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            ((AccountDetailActivity) UiUtils.getActivity(widget)).onBackPressed();
                        }
                    }, mPayOffInfo.indexOf("Dashboard"), mPayOffInfo.indexOf("Dashboard") + 9, 0);
                    topHeaderHolder.tvPayOffInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    topHeaderHolder.tvPayOffInfo.setText(span, TextView.BufferType.SPANNABLE);

                    // Mortgages show the contact divider, hide the bottom list divider, and render
                    // the mortgage info resource through Html.fromHtml.
                    topHeaderHolder.dividerContactInfo.setVisibility(View.VISIBLE);
                    topHeaderHolder.listDivider.setVisibility(View.GONE);
                    topHeaderHolder.tvMortgageInfo.setText(Html.fromHtml(MNTMBApplication.getInstance().getResources().getString(R.string
                            .mortgage_info_account_details)));

                    topHeaderHolder.tvMortgageHelp.setVisibility(View.VISIBLE);
                    topHeaderHolder.viewMortgageInfo.setVisibility(View.VISIBLE);
                    // The view mortgage info button asks the activity to open its mortgage flow by
                    // passing "mortgagePayoffAmount" to callManageCardsPayMortgageActivity.
                    topHeaderHolder.viewMortgageInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View widget) {
                            ((AccountDetailActivity) UiUtils.getActivity(widget)).callManageCardsPayMortgageActivity("mortgagePayoffAmount");
                        }
                    });

                }


                // Tooltip titles and keys are set after the branches because the helpers read
                // accountCode, accountCategory, personal and userPrefs from the adapter fields
                // filled during this bind.
                TopHeaderViewHolder.updateTopTooltip(topHeaderHolder);
                TopHeaderViewHolder.updateBottomTooltip(topHeaderHolder);
                TopHeaderViewHolder.updatePayoffTooltip(topHeaderHolder);

                // Locked-card banner: a count of 0 hides it; 1 names the card through
                // Item.getCardName; any other count is formatted into the plural banner. Both
                // visible cases share the unlock button, which opens card management on the
                // activity.
                if (item.lockedCount == 0) {
                    topHeaderHolder.rlLockedStatus.setVisibility(View.GONE);
                } else {
                    topHeaderHolder.rlLockedStatus.setVisibility(View.VISIBLE);
                    topHeaderHolder.tvLockedStatusButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ((AccountDetailActivity) UiUtils.getActivity(v)).openManageCards();
                        }
                    });
                    if (item.lockedCount == 1) {
                        topHeaderHolder.tvLockedStatus.setText(MNTMBApplication.getInstance().getResources().getString(R.string
                                .single_card_locked_account_details_banner, Item.getCardName(item)));
                        topHeaderHolder.tvLockedStatusButton.setText(MNTMBApplication.getInstance().getResources().getString(R.string.Unlock_card_button));
                    } else {
                        topHeaderHolder.tvLockedStatus.setText(MNTMBApplication.getInstance().getResources().getString(R.string
                                .multiple_card_locked_account_details_banner, String.valueOf(Item.getLockedCount(item))));
                        topHeaderHolder.tvLockedStatusButton.setText(MNTMBApplication.getInstance().getResources().getString(R.string.Unlock_card_button));
                    }
                }

                // The manage cards button appears when the item's card count is non-zero, and it
                // opens the same card management screen.
                if (item.getCardCount() == 0) {
                    topHeaderHolder.tvManageMyCardsButton.setVisibility(View.GONE);
                } else {
                    topHeaderHolder.tvManageMyCardsButton.setVisibility(View.VISIBLE);
                    topHeaderHolder.tvManageMyCardsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            ((AccountDetailActivity) UiUtils.getActivity(v)).openManageCards();
                        }
                    });
                }
                // Rewards panel for rewards cards. A sub-user session on a non-primary card
                // disables it; otherwise the MobileCreditCardRewards flag decides. For example,
                // sub_user true and primary false gives false, while sub_user false gives the
                // flag's value. The card options must also allow viewing rewards.
                if (accountDetail.getAccountInfo().isRewardsCard()) {
                    boolean isCProEnabled = AppSession.getBoolean("sub_user");
                    boolean isMainAccount = accountDetail.getAccountInfo().isPrimary();
                    boolean isRewardsEnabled = isCProEnabled && !isMainAccount ? false : FeatureFlags.isEnabled("MobileCreditCardRewards");
                    if (isRewardsEnabled && accountDetail.getAccountInfo().getCreditCardOptions() != null && accountDetail.getAccountInfo()
                            .getCreditCardOptions().isCanViewRewards()) {
                        // The container is emptied before a new card_rewards_layout is added, so
                        // the rebind after setRewardsBalance replaces the panel instead of
                        // stacking copies.
                        topHeaderHolder.cardRewardsLayout.removeAllViews();
                        View cardRewards = LayoutInflater.from(topHeaderHolder.cardRewardsLayout.getContext()).inflate(R.layout.card_rewards_layout,
                                null);
                        AppCompatTextView pointsText = cardRewards.findViewById(R.id.tv_creditCardPoints);
                        pointsText.setText(rewardsText != null ? Html.fromHtml(rewardsText) : "");

                        // Once rewards text exists the loading spinner is hidden and the points
                        // layout shown; with null or empty text both keep the visibility they were
                        // inflated with.
                        if (!TextUtils.isEmpty(rewardsText)) {
                            ContentLoadingProgressBar progressBar = cardRewards.findViewById(R.id.rewards_progress);
                            LinearLayout rewardPoints = cardRewards.findViewById(R.id.layout_reward_points);

                            progressBar.setVisibility(View.GONE);
                            rewardPoints.setVisibility(View.VISIBLE);
                        }

                        AppCompatButton redeemBtn = cardRewards.findViewById(R.id.btn_redeem);
                        // Redeem forwards the current account model and category to the activity's
                        // onCreditCardsInfoClicked.
                        redeemBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((AccountDetailActivity) UiUtils.getActivity(view)).onCreditCardsInfoClicked(accountDetail, accountCategory);
                            }
                        });
                        topHeaderHolder.cardRewardsLayout.addView(cardRewards);
                    }
                }
                break;
            }
            case 1: {
                final HeaderViewHolder header = (HeaderViewHolder) holder;
                // The holder remembers its item, and the toggle listener below captures the same
                // item. The plain History title is then narrowed by account code.
                header.item = item;
                header.tvTitleHeader.setVisibility(View.VISIBLE);
                header.tvTitleHeader.setText("History");
                // Term deposits and REA accounts title the section History for Current Term; CLS_B
                // and mortgages keep History and hide the list header layout; CLN_B lines of
                // credit use Drawdown History.
                if (accountCode.equalsIgnoreCase("CSV_R") || (accountCode.equalsIgnoreCase("CSV_B")) || (accountCode.equalsIgnoreCase
                        ("CDA_R")) || (accountCode.equalsIgnoreCase("CDA_B")) || (accountCode.equalsIgnoreCase("REA_R")) ||
                        (accountCode.equalsIgnoreCase("REA_B"))) {
                    header.tvTitleHeader.setVisibility(View.VISIBLE);
                    header.tvTitleHeader.setText("History for Current Term");
                } else if (accountCode.equalsIgnoreCase("CLS_B") || (accountCode.equalsIgnoreCase("MTG_R")) || (accountCode.equalsIgnoreCase("MTG_B"))) {
                    header.tvTitleHeader.setVisibility(View.VISIBLE);
                    header.tvTitleHeader.setText("History");
                    header.layoutListHeader.setVisibility(View.GONE);
                } else if ((accountCode.equals("CLN_B") && (accountCategory.equalsIgnoreCase("LINEOFCREDIT")))) {
                    header.tvTitleHeader.setVisibility(View.VISIBLE);
                    header.tvTitleHeader.setText("Drawdown History");
                } else if ((accountCode.contains("DDA") || accountCode.contains("RSV") || accountCode.contains("RCC") || FeatureFlags.isCreditCardProduct
                        (accountDetail.getAccountInfo().getProductCode())) && obj instanceof String) {
                    // For deposit and card accounts whose header data is a String, that string
                    // becomes the title of the tooltip-capable group header and the plain title is
                    // hidden. Section headers with other data keep the plain title.
                    header.tvTitleHeader.setVisibility(View.GONE);
                    header.layoutPendingHeader.setVisibility(View.VISIBLE);


                    final String title = (String) obj;
                    header.tvPendingPostedTitleHeader.setText(title);
                    String help = "";
                    // Pending groups can collapse. The tooltip key depends on whether the code
                    // contains RCC, and the arrow and its content description follow
                    // Item.collapsed.
                    if (title.equalsIgnoreCase("Pending")) {

                        if (accountCode.contains("RCC")) {
                            help = "RccPendingTransactionHelp";
                        } else {
                            help = "MPendingTransactionHelp";
                        }

                        final CustomTextViewWithTooltip txtView = header.tvPendingPostedTitleHeader;
                        txtView.setTitleEnabled(true);
                        txtView.setAutoLink(true);
                        txtView.setTooltipPageName("accountDetail");
                        ViewCompat.setAccessibilityHeading(txtView, true);
                        header.imgGroupIndicator.setVisibility(View.VISIBLE);

                        if (!Item.isCollapsed(item)) {
                            header.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_uparrow);
                            header.imgGroupIndicator.setContentDescription("Expanded");
                        } else {
                            header.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_downarrow);
                            header.imgGroupIndicator.setContentDescription("Collapsed");
                        }

                        header.layoutPendingHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // indexOf relies on Item.equals, which matches viewType and String
                                // data, so it finds the first type-1 row with this same title.
                                // Expanding inserts item.children right after that row, and a null
                                // or empty child list changes nothing.
                                int index = items.indexOf(item);
                                if (Item.isCollapsed(item)) {
                                    header.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_uparrow);
                                    header.imgGroupIndicator.setContentDescription("Expanded");
                                    item.collapsed = false;
                                    if (item.children != null && !item.children.isEmpty()) {
                                        items.addAll(index + 1, item.children);
                                    }
                                } else {
                                    header.imgGroupIndicator.setImageResource(R.drawable.summary_icon_sub_downarrow);
                                    header.imgGroupIndicator.setContentDescription("Collapsed");
                                    item.collapsed = true;
                                    // Drop the history rows that follow this section header.
                                    while (index + 1 < items.size() && ((Item) items.get(index + 1)).viewType == 2) {
                                        // Removal stops at the first row that is not type 2, so an
                                        // empty-history row or the next section header stays. For
                                        // example, [Pending, tx, tx, Posted] collapses to
                                        // [Pending, Posted].
                                        items.remove(index + 1);
                                    }
                                }
                                // Rebinds every row so positions, counts and the arrow all match
                                // the edited list.
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Posted groups choose the key by code substring: BCC is tested before SCC
                        // and RCC, so a code containing BCC gets the BCC key, and SCC and RCC
                        // share one key. No arrow is shown because posted groups do not toggle.
                        if (accountCode.contains("BCC")) {
                            help = "MBCCPostedTransactionHelp";
                        } else if (accountCode.contains("SCC")) {
                            help = "MRCCPostedTransactionHelp";
                        } else if (accountCode.contains("RCC")) {
                            help = "MRCCPostedTransactionHelp";
                        } else {
                            help = "PostedTransactionHelp";
                        }

                        final CustomTextViewWithTooltip txtView = header.tvPendingPostedTitleHeader;
                        txtView.setTitleEnabled(true);
                        txtView.setAutoLink(true);
                        txtView.setTooltipPageName("accountDetail");
                        ViewCompat.setAccessibilityHeading(txtView, true);
                        header.imgGroupIndicator.setVisibility(View.GONE);

                    }
                    // The chosen key applies to both pending and posted headers.
                    header.tvPendingPostedTitleHeader.setmTooltipKey(help);
                }

                break;
            }
            case 2: {
                // Line-of-credit rows carry AccDetailDrawDownHistory data. The transaction layout
                // is hidden and the commercial layout shows obligation number, outstanding
                // principal, minimum payment and due date, with both amounts unboxed.
                if (accountCode.equalsIgnoreCase("CLN_B") && (accountCategory.equalsIgnoreCase("LINEOFCREDIT"))) {
                    GenericViewHolder mGenericHolder = (GenericViewHolder) holder;
                    mGenericHolder.layout_list_item.setVisibility(View.GONE);
                    mGenericHolder.layout_commercial_cln.setVisibility(View.VISIBLE);

                    final AccDetailDrawDownHistory mDrawDownHistoryCLN = (AccDetailDrawDownHistory) obj;
                    mGenericHolder.tvObligationNo.setText(mDrawDownHistoryCLN.getObligationNumber());
                    mGenericHolder.tvOutstandingPrinciple.setText(CurrencyFormatter.format(mDrawDownHistoryCLN.getOutStandingPrincipal().doubleValue()));
                    mGenericHolder.tvMinimumPayment.setText(CurrencyFormatter.format(mDrawDownHistoryCLN.getMinimumPayment().doubleValue()));
                    mGenericHolder.tvDueDate.setText(AppUtils.getFormatDate(mDrawDownHistoryCLN.getDueDate()));
                } else {

                    GenericViewHolder transactionHolder = (GenericViewHolder) holder;
                    // All other history rows must carry AccDetailPostedTransaction data. An empty
                    // description skips the name update, so the view keeps its current text.
                    final AccDetailPostedTransaction mTransaction = (AccDetailPostedTransaction) obj;

                    final String description = mTransaction.getDescription();
                    if (!TextUtils.isEmpty(description)) {
                        transactionHolder.tvTransactionName.setText(description);
                    }

                    // Transaction code 8673 hides the display date; other codes show the formatted
                    // date and make the date view visible again.
                    if ((mTransaction.getTransCode() != null) && mTransaction.getTransCode().equals("8673")) {
                        transactionHolder.tvDisplaylDate.setVisibility(View.GONE);
                    } else {
                        final String displayDate = AppUtils.getFormatDate(mTransaction.getDisplayDate());
                        transactionHolder.tvDisplaylDate.setVisibility(View.VISIBLE);
                        transactionHolder.tvDisplaylDate.setText(displayDate);
                    }

                    transactionHolder.tvTransactionAmount.setVisibility(View.VISIBLE);
                    // The debit/credit indicator decides the amount: D shows the debit in #a90000,
                    // C the credit in #333333, N hides the amount, and any other non-empty value
                    // leaves the text as it was. With no indicator, AppUtils.isZeroAmount on the
                    // string forms of debit and credit selects the credit; otherwise the debit is
                    // shown in red.
                    if (!TextUtils.isEmpty(mTransaction.getDRCRIndicator())) {
                        if (mTransaction.getDRCRIndicator().equalsIgnoreCase("D")) {
                            transactionHolder.tvTransactionAmount.setTextColor(Color.parseColor("#a90000"));
                            transactionHolder.tvTransactionAmount.setText(CurrencyFormatter.format(mTransaction.getDebit().doubleValue()));
                            CurrencyFormatter.format(mTransaction.getDebit());
                        } else if (mTransaction.getDRCRIndicator().equalsIgnoreCase("C")) {
                            transactionHolder.tvTransactionAmount.setTextColor(Color.parseColor("#333333"));
                            transactionHolder.tvTransactionAmount.setText(CurrencyFormatter.format(mTransaction.getCredit().doubleValue()));
                            CurrencyFormatter.format(mTransaction.getCredit());
                        } else if (mTransaction.getDRCRIndicator().equalsIgnoreCase("N")) {
                            transactionHolder.tvTransactionAmount.setVisibility(View.GONE);
                        }
                    } else if (AppUtils.isZeroAmount(String.valueOf(mTransaction.getDebit()), String.valueOf(mTransaction.getCredit()))) {
                        transactionHolder.tvTransactionAmount.setText(CurrencyFormatter.format(mTransaction.getCredit().doubleValue()));
                        transactionHolder.tvTransactionAmount.setTextColor(Color.parseColor("#333333"));
                    } else {
                        transactionHolder.tvTransactionAmount.setText(CurrencyFormatter.format(mTransaction.getDebit().doubleValue()));
                        transactionHolder.tvTransactionAmount.setTextColor(Color.parseColor("#a90000"));
                    }

                    // The original card number appears when the transaction has a non-empty one
                    // and the LastFourDigits flag is on; the value is cast to String before
                    // display.
                    if ((mTransaction.getOrigCardNum() != null) && (mTransaction.getOrigCardNum().toString().length() > 0) && FeatureFlags.isEnabled
                            ("LastFourDigits")) {

                        String cardNumber = (String) mTransaction.getOrigCardNum();
                        transactionHolder.tvOriginalCardNumber.setVisibility(View.VISIBLE);
                        transactionHolder.tvOriginalCardNumber.setText(cardNumber);

                    } else {
                        transactionHolder.tvOriginalCardNumber.setVisibility(View.GONE);
                    }


                    // Running balance: REA rows with an RT sub-product show Total Balance from the
                    // transaction, other REA sub-products hide it, and every other code hides it
                    // here. DDA and RSV rows may show it again below.
                    if (accountCode.equalsIgnoreCase("REA_R") || (accountCode.equalsIgnoreCase("REA_B"))) {
                        if (!TextUtils.isEmpty(subProductCode)) {
                            if (subProductCode.equalsIgnoreCase("RT")) {
                                final String accountBalance = CurrencyFormatter.format(mTransaction.getBalance().doubleValue());
                                transactionHolder.tvAccountBal.setText("Total Balance: " + accountBalance);

                            } else {
                                transactionHolder.tvAccountBal.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        transactionHolder.tvAccountBal.setVisibility(View.GONE);
                    }

                    // CLS_B hides the whole row body.
                    if (accountCode.equalsIgnoreCase("CLS_B")) {
                        transactionHolder.layoutAccRecyclerListItem.setVisibility(View.GONE);
                    }

                    // Deposit rows. The image link reads View Check(s) for a deposit slip and View
                    // Check for a cleared check image; when both are true, the second assignment
                    // wins.
                    if (accountCode.contains("DDA") || accountCode.contains("RSV")) {

                        if (mTransaction.getIsDepositSlipAvailable()) {
                            transactionHolder.lbl_view_image.setText("View Check(s)");
                        }
                        if (mTransaction.getIsClearedCheckImage()) {
                            transactionHolder.lbl_view_image.setText("View Check");
                        }

                        if ((accountCode.equalsIgnoreCase("DDA_R") || (accountCode.equalsIgnoreCase("DDA_B"))
                                || (accountCode.equalsIgnoreCase("RSV_R") || (accountCode.equalsIgnoreCase("RSV_B"))))) {
                            // For the four exact deposit codes, posted rows show the running
                            // balance through AppUtils.colorNegativeRed and Html.fromHtml, and
                            // pending rows blank it. PMA accounts blank it afterwards whatever the
                            // status.
                            if (item.status.equalsIgnoreCase("Posted")) {
                                final String accountBalance = CurrencyFormatter.format(mTransaction.getBalance().doubleValue());
                                transactionHolder.tvAccountBal.setVisibility(View.VISIBLE);
                                transactionHolder.tvAccountBal.setText(Html.fromHtml("Total Balance: " + AppUtils.colorNegativeRed(accountBalance)));
                            } else {
                                transactionHolder.tvAccountBal.setText("");
                            }

                            if (accountCategory.contains("PMA")) {
                                transactionHolder.tvAccountBal.setText("");
                            }

                            // Posted DDA rows show the image link when either image exists, and
                            // show the details link when the transaction type's id equals 0; a
                            // null type hides the details link.
                            if ((accountCode.equalsIgnoreCase("DDA_R") || (accountCode.equalsIgnoreCase("DDA_B"))) && item.status.equalsIgnoreCase
                                    ("Posted")) {
                                if (mTransaction.getIsDepositSlipAvailable() || mTransaction.getIsClearedCheckImage()) {
                                    mTransaction.getAccountIndex();
                                    transactionHolder.lbl_view_image.setVisibility(View.VISIBLE);
                                }

                                if ((mTransaction.getTransType() != null) && (mTransaction.getTransType().getId().equals(0))) {
                                    transactionHolder.tvDetail.setVisibility(View.VISIBLE);
                                } else {
                                    transactionHolder.tvDetail.setVisibility(View.GONE);
                                }

                            }
                        }

                        // The amount is rendered again with setCreditAmountView or
                        // setDebitAmountView, replacing the text and colour chosen above, so
                        // deposit credits end up black rather than #333333. Unboxing getDebit and
                        // getCredit here needs both values present.
                        final double debitAmount = mTransaction.getDebit();
                        final double creditAmount = mTransaction.getCredit();
                        if (!TextUtils.isEmpty(mTransaction.getDRCRIndicator())) {
                            if (mTransaction.getDRCRIndicator().equalsIgnoreCase("C")) {
                                setCreditAmountView(creditAmount, transactionHolder.tvTransactionAmount);
                            } else if (mTransaction.getDRCRIndicator().equalsIgnoreCase("D")) {
                                setDebitAmountView(debitAmount, transactionHolder.tvTransactionAmount);
                            } else if (mTransaction.getDRCRIndicator().equalsIgnoreCase("N")) {
                                transactionHolder.tvTransactionAmount.setVisibility(View.GONE);
                            }
                        } else if (AppUtils.isZeroAmount(String.valueOf(debitAmount), String.valueOf(creditAmount))) {
                            setCreditAmountView(creditAmount, transactionHolder.tvTransactionAmount);
                        } else {
                            setDebitAmountView(debitAmount, transactionHolder.tvTransactionAmount);
                        }
                        // The details link opens the activity's popup for this row's transaction.
                        transactionHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                ((AccountDetailActivity) UiUtils.getActivity(view)).callDetailsPopup(mTransaction);
                            }
                        });

                        // The image link first stores the transaction in the activity's
                        // transactionDetails field, then calls callAccImageService when the
                        // transaction has a deposit slip or a cleared check image.
                        transactionHolder.lbl_view_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View view) {
                                ((AccountDetailActivity) UiUtils.getActivity(view)).transactionDetails = mTransaction;

                                if (mTransaction.getIsDepositSlipAvailable() || mTransaction.getIsClearedCheckImage())

                                    ((AccountDetailActivity) UiUtils.getActivity(view)).callAccImageService();
                            }
                        });

                        // Final image-link visibility for posted DDA rows: shown when an image
                        // exists, hidden otherwise. Other deposit rows keep whatever visibility
                        // the holder already had.
                        if ((accountCode.equalsIgnoreCase("DDA_R") || (accountCode.equalsIgnoreCase("DDA_B")))
                                && item.status.equalsIgnoreCase("Posted")) {
                            if (mTransaction.getIsDepositSlipAvailable() || mTransaction.getIsClearedCheckImage()) {
                                mTransaction.getAccountIndex();
                                mTransaction.getDescription();
                                transactionHolder.lbl_view_image.setVisibility(View.VISIBLE);
                            } else {
                                transactionHolder.lbl_view_image.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Transaction rows leave the switch here; the outer break below ends the
                    // drawdown branch.
                    break;
                }
                break;
            }
            case 3: {
                // Empty-history row. CLS_B and mortgages hide the message; term deposits and REA
                // show the current-term text; deposit and card accounts show a pending or posted
                // message by the row's status, with RCC and BCC_B saying 12 months and others 90
                // days. The card check reads accountDetail from the latest header bind.
                NoHistoryViewHolder footer = (NoHistoryViewHolder) holder;
                accountCode = item.code;
                if (accountCode.equalsIgnoreCase("CLS_B") || (accountCode.equalsIgnoreCase("MTG_R")) || (accountCode.equalsIgnoreCase("MTG_B"))) {
                    if (accountCode.equalsIgnoreCase("CLS_B")) {
                        footer.tvNoTransaction.setVisibility(View.GONE);
                    } else if (accountCode.equalsIgnoreCase("MTG_R") || (accountCode.equalsIgnoreCase("MTG_B"))) {
                        footer.tvNoTransaction.setVisibility(View.GONE);
                    }
                } else if (accountCode.equalsIgnoreCase("CSV_R") || (accountCode.equalsIgnoreCase("CSV_B")) || (accountCode.equalsIgnoreCase("CDA_R")) ||
                        (accountCode.equalsIgnoreCase("CDA_B")) || (accountCode.equalsIgnoreCase("REA_R")) || (accountCode.equalsIgnoreCase("REA_B"))) {
                    footer.tvNoTransaction.setVisibility(View.VISIBLE);
                    footer.tvNoTransaction.setText(MNTMBApplication.getInstance().getResources().getString(R.string.no_trans_curr_term));
                } else if (accountCode.contains("DDA") || accountCode.contains("RSV") || accountCode.contains("RCC") || FeatureFlags.isCreditCardProduct
                        (accountDetail.getAccountInfo().getProductCode())) {
                    footer.tvNoTransaction.setVisibility(View.VISIBLE);
                    if (item.status.equalsIgnoreCase("Pending")) {
                        footer.tvNoTransaction.setText("No pending transactions.");
                    } else {
                        if (accountCode.contains("RCC")) {
                            footer.tvNoTransaction.setText("No posted transactions in last 12 months.");
                        } else if (accountCode.contains("BCC_B")) {
                            footer.tvNoTransaction.setText("No posted transactions in last 12 months.");
                        } else {
                            footer.tvNoTransaction.setText("No posted transactions in last 90 days.");
                        }
                    }

                }
                break;
            }
        }
    }


    // Creates the holder for a view type; 4 is the pagination footer, 5 the external loan row.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The font scale is read from the parent's configuration on every holder creation, so the
        // payoff widening in onBindViewHolder uses the scale seen by the most recently created
        // holder.
        Configuration configuration = parent.getContext().getResources().getConfiguration();
        fontScale = configuration.fontScale;
        switch (viewType) {
            case 0: {
                // The header holder binds its own views in its constructor; every other holder is
                // bound here right after construction.
                view = PaymentTextUtils.inflateView(parent, R.layout.account_details_recycler_header, parent, false);
                return new TopHeaderViewHolder(view);
            }
            case 1: {
                view = PaymentTextUtils.inflateView(parent, R.layout.account_detail_clc_header, parent, false);
                HeaderViewHolder holder = new HeaderViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case 2: {
                view = PaymentTextUtils.inflateView(parent, R.layout.account_details_recycler_list_item, parent, false);
                GenericViewHolder holder = new GenericViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case 4: {
                view = PaymentTextUtils.inflateView(parent, R.layout.account_detail_pagination_progress_footer, parent, false);
                final FooterViewHolder holder = new FooterViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case 3: {
                view = PaymentTextUtils.inflateView(parent, R.layout.account_detail_empty_view, parent, false);
                NoHistoryViewHolder holder = new NoHistoryViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case 5: {
                view = PaymentTextUtils.inflateView(parent, R.layout.account_detail_activity_external_accounts, parent, false);
                ExternalLoanViewHolder holder = new ExternalLoanViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }

        }
        // Types outside 0 to 5 produce no holder, so every Item's viewType must be one of those
        // six.
        return null;
    }

    /**
     * Header row holder. Its click handlers read the enclosing adapter's accountDetail,
     * accountCode and personal fields, that is, the values left by the latest bind.
     */
    public class TopHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_topAccountBalance)
        RelativeLayout layoutTopAccountBalance;

        @BindView(R.id.layout_bottomAccountBalance)
        RelativeLayout layoutBottomAccountBalance;

        /**
         * Payoff row container, hidden for credit cards, business loans with an auto indicator,
         * and mortgages.
         */
        @BindView(R.id.layout_payoff_amount)
        RelativeLayout layoutPayyoffAmount;


        /**
         * Pay Now button inside llAccPayNow; its click handler chooses the payment flow by account
         * code.
         */
        @BindView(R.id.btn_pay_now)
        AppCompatButton btnPayNow;

        /**
         * Button shown only for mortgages; its click listener is attached during the bind, not
         * through ButterKnife.
         */
        @BindView(R.id.view_mortgage_info_btn)
        AppCompatButton viewMortgageInfo;

        @BindView(R.id.link_spend_limit)
        AppCompatTextView linkSpendLimit;

        @BindView(R.id.link_filter_activity)
        AppCompatTextView linkFilterActivity;

        @BindView(R.id.divider_spend_limit)
        LinearLayout dividerSpendLimit;

        @BindView(R.id.tv_onscreen_help_bcc_Accdetail)
        AppCompatTextView onScreenHelpBCC;

        /**
         * Pay Now row, shown for credit cards and hidden for deposits, term accounts, lines of
         * credit and BCC_B sub-user sessions.
         */
        @BindView(R.id.layout_details_paynow)
        LinearLayout llAccPayNow;

        @BindView(R.id.layout_motgage_info)
        LinearLayout llMortgageInfo;
        @BindView(R.id.divider_contact_info)
        View dividerContactInfo;
        @BindView(R.id.list_divider_bottom)
        View listDivider;

        @BindView(R.id.tv_mortgage_help)
        AppCompatTextView tvMortgageHelp;

        @BindView(R.id.tv_manage_my_cards_button)
        AppCompatTextView tvManageMyCardsButton;

        @BindView(R.id.tv_locked_status_button)
        AppCompatTextView tvLockedStatusButton;

        @BindView(R.id.tv_locked_status)
        AppCompatTextView tvLockedStatus;

        @BindView(R.id.tv_due_date)
        AppCompatTextView tvDueDate;

        @BindView(R.id.tv_payoff_good_until)
        AppCompatTextView tvPayOffGoodUntil;

        @BindView(R.id.tv_payoff_info)
        AppCompatTextView tvPayOffInfo;

        @BindView(R.id.tv_mortgage_info)
        AppCompatTextView tvMortgageInfo;

        @BindView(R.id.tv_payment_amount)
        AppCompatTextView tvPaymentAmount;

        @BindView(R.id.tv_payoff_amount_text)
        AppCompatTextView tvPayoffAmountText;

        /**
         * Tooltip-capable text view that holds the formatted payoff amount, turns red when
         * negative and gets its tooltip key from updatePayoffTooltip.
         */
        @BindView(R.id.img_payoff_amount)
        CustomTextViewWithTooltip imgPayoffAmount;

        @BindView(R.id.tv_account_bal_top)
        AppCompatTextView tvAccBalTop;

        @BindView(R.id.tv_account_bal_bottom)
        AppCompatTextView tvAccBalBottom;

        @BindView(R.id.img_account_bal_text_top)
        AppCompatImageView imgTopTooltip;

        @BindView(R.id.img_account_bal_text_bottom)
        AppCompatImageView imgBottomTooltip;

        /**
         * Title above the top figure; tapping the top help icon forwards to this view's onClick,
         * so both open the same tooltip.
         */
        @BindView(R.id.tv_account_bal_text_top)
        CustomTextViewWithTooltip tvTooltipTop;

        @BindView(R.id.tv_account_bal_text_bottom)
        CustomTextViewWithTooltip tvTooltipBottom;

        @BindView(R.id.tv_account_nickname)
        AppCompatTextView tvAccountNickName;

        @BindView(R.id.iv_account_info)
        AppCompatImageView imageViewAccInfo;

        /**
         * Locked-card banner container, visible when the item's locked count is non-zero.
         */
        @BindView(R.id.rl_locked_status)
        LinearLayout rlLockedStatus;

        @BindView(R.id.iv_locked_status)
        AppCompatImageView ivLockedStatus;

        /**
         * Container that receives a freshly inflated rewards panel on each header bind of a
         * rewards card.
         */
        @BindView(R.id.rewardsLayout)
        LinearLayout cardRewardsLayout;

        /**
         * Root view passed to the tooltip titles' onClick when a help icon is tapped.
         */
        public final View rootView;

        public TopHeaderViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Binding in the constructor attaches the @OnClick handlers below as soon as the
            // holder exists.
            ButterKnife.bind(this, rootView);
        }

        @OnClick(R.id.iv_account_info)
        public void handleAccInfoClick() {
            // Opens the account info screen, passing the account key's index and product code from
            // the adapter's current account model.
            final Intent intent = new Intent(imageViewAccInfo.getContext(), AccountInfoActivity.class);
            intent.putExtra("accountIndex", accountDetail.getAccountInfo().getAccountKey()
                    .getAccountIndex());
            intent.putExtra("productCode", accountDetail.getAccountInfo().getAccountKey()
                    .getProductCode());
            imageViewAccInfo.getContext().startActivity(intent);
        }

        @OnClick(R.id.img_account_bal_text_top)
        public void showTopTooltipInfo() {
            // Reuses the title's own tooltip key and page name, set by updateTopTooltip, by
            // calling its onClick with the holder's root view.
            tvTooltipTop.onClick(rootView);
        }

        @OnClick(R.id.img_account_bal_text_bottom)
        public void showBottomTooltipInfo() {
            // Same forwarding for the bottom capsule, whose key comes from updateBottomTooltip.
            tvTooltipBottom.onClick(rootView);
        }

        @OnClick(R.id.tv_payoff_amount_text)
        public void showPayOffAmtInfoTooltip() {
        }

        @OnClick(R.id.btn_pay_now)
        public void handlePayNowClick() {
            // Pay Now chooses by account code: mortgages go to the SSO disclosure flow, retail or
            // personal instalment loans may see a splash dialog or a payment scheduler, and every
            // other code opens the transfer scheduler with request code 1.
            final AccountDetailActivity activity = (AccountDetailActivity) UiUtils.getActivity(btnPayNow);
            if (accountCode.equalsIgnoreCase("MTG_R") || accountCode.equalsIgnoreCase("MTG_B")) {
                // Mortgage analytics receive the formatted payment amount with every "$" removed.
                // The SSO model carries type MortgageVersion2, init page PayNow and the account
                // index.
                if (!TextUtils.isEmpty(accountDetail.getAccountInfo().getPaymentAmount().toString())) {
                    String sData = formatAmount(accountDetail.getAccountInfo().getPaymentAmount());
                    sData = sData.replace("$", "");
                    AccountDetailActivity.sendPageAnalytics("mortgagePayNow", sData, "");
                }
                Intent mortgagePayNowIntent = new Intent(activity, SSODisclosureActivity.class);
                SSODataModel mMortgageModel = new SSODataModel();
                mMortgageModel.setSsoType("MortgageVersion2");
                mMortgageModel.setSsoInitPage("PayNow");
                mMortgageModel.setAccountIndex(accountDetail.getAccountInfo().getAccountIndex());
                mortgagePayNowIntent.putExtra("mortgageModel", mMortgageModel);
                activity.startActivity(mortgagePayNowIntent);

            } else if (accountCode.equalsIgnoreCase("ILN_R") || (accountCode.equalsIgnoreCase("ILN_B")
                    && personal)) {
                // Only the first DDA product decides whether the splash dialog is shown.
                for (String feature : ((UserObject) ErrorLogger.get("USER_MODEL")).getProducts()) {

                    // With the splash flag on, a DDA product shows ExternalLoanSplashDialog,
                    // centred and full width after show(), and returns. With the flag off the loop
                    // ends at that product, and with no DDA product the loop finishes; both fall
                    // through to the scheduler choice below.
                    if (feature.contains("DDA")) {
                        if (FeatureFlags.isEnabled("LPEA_MBX_PayNow_SplashScreen")) {
                            final ExternalLoanSplashDialog externalLoanSplashDialog =
                                    new ExternalLoanSplashDialog(activity, accountDetail);
                            externalLoanSplashDialog.show();
                            final Window window = externalLoanSplashDialog.getWindow();
                            final WindowManager.LayoutParams wlp = window.getAttributes();
                            wlp.gravity = Gravity.CENTER;
                            window.setAttributes(wlp);
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            return;
                        }
                        break;
                    }
                }
                // LPEA_MBX_feature selects SchedulePaymentActivity over ScheduleTransferActivity.
                // Both receive Extras 2 and the serialized account model under ACCOUNTDETAIL, and
                // both start with request code 1.
                if (FeatureFlags.isEnabled("LPEA_MBX_feature")) {
                    Intent externalLoanScheduleIntent = new Intent(btnPayNow.getContext(), SchedulePaymentActivity.class);
                    externalLoanScheduleIntent.putExtra("Extras", 2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ACCOUNTDETAIL", accountDetail);
                    externalLoanScheduleIntent.putExtras(bundle);
                    activity.startActivityForResult(externalLoanScheduleIntent, 1);
                } else {
                    Intent scheduleIntent = new Intent(btnPayNow.getContext(), ScheduleTransferActivity.class);
                    scheduleIntent.putExtra("Extras", 2);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ACCOUNTDETAIL", accountDetail);
                    scheduleIntent.putExtras(bundle);
                    activity.startActivityForResult(scheduleIntent, 1);
                }
            } else {
                final Intent scheduleIntent = new Intent(btnPayNow.getContext(), ScheduleTransferActivity.class);
                scheduleIntent.putExtra("Extras", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ACCOUNTDETAIL", accountDetail);
                scheduleIntent.putExtras(bundle);
                activity.startActivityForResult(scheduleIntent, 1);
            }
        }

        @OnClick(R.id.link_spend_limit)
        public void manageLimitClick() {
            // The spend limit screen receives the nickname and the account index as a string,
            // after an accountSpendLimit analytics event; it is not started for a result.
            Context context = (AccountDetailActivity) UiUtils.getActivity(linkSpendLimit);
            Intent intent = new Intent(context, SpendLimitActivity.class);
            intent.putExtra("accountNickName", accountDetail.getAccountInfo().getAccountNickname());
            intent.putExtra("accountNo", "" + accountDetail.getAccountInfo().getAccountIndex());
            AccountDetailActivity.sendPageAnalytics("accountSpendLimit", "", "");
            context.startActivity(intent);
        }

        @OnClick(R.id.link_filter_activity)
        public void filterSubCardsActivityClick() {
            // The activity is found from the spend-limit link, which lives in the same header
            // view. The filter screen receives the serialized model, the activity's
            // accDetailsIndex and storedString, product and sub-product codes and the card list,
            // and starts with request code 1003.
            final AccountDetailActivity activity = (AccountDetailActivity) UiUtils.getActivity(linkSpendLimit);
            Intent intent = new Intent(activity, FilterSubUsersActivity.class);
            final Bundle mBundle = new Bundle();
            mBundle.putSerializable("accDetailsObj", accountDetail);
            intent.putExtras(mBundle);
            intent.putExtra("accDetailsIndex", activity.accDetailsIndex);
            intent.putExtra("accountNo", "" + accountDetail.getAccountInfo().getAccountIndex());
            intent.putExtra("accountNumber", activity.storedString);
            intent.putExtra("productCode", accountDetail.getAccountInfo().getProductCode());
            intent.putExtra("subProductCode", accountDetail.getAccountInfo().getSubProductCode());
            intent.putExtra("filterActivityCardList", accountDetail.getCards());
            AccountDetailActivity.sendPageAnalytics("accountFilter", "", "");
            activity.startActivityForResult(intent, 1003);
        }

        /**
         * Sets the top title's tooltip title and key from the adapter's code, category and
         * personal flag. The title is the outstanding balance for RVL, HQL, ILN, CLS_B and CRE_B,
         * current principal for mortgages, total balance for term and REA codes, and empty
         * otherwise.
         */
        public static void updateTopTooltip(final TopHeaderViewHolder h) {
            final AccountDetailAdapter adapter = h.getOuterAdapter();
            final String accountCode = adapter.accountCode;
            final String accountCategory = adapter.accountCategory;
            final Boolean personal = adapter.personal;

            String title = "";
            final CustomTextViewWithTooltip tvTopTooltipTitle = h.tvTooltipTop;


            if (accountCode.equalsIgnoreCase("RVL_R") || accountCode.equalsIgnoreCase("RVL_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.outstanding_balance);

            } else if (accountCode.equalsIgnoreCase("HQL_R")
                    || accountCode.equalsIgnoreCase("HQL_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.outstanding_balance);

            } else if (accountCode.equalsIgnoreCase("ILN_R") || accountCode.equalsIgnoreCase("ILN_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.outstanding_balance);
            } else if (accountCode.equalsIgnoreCase("CLS_B") || (accountCode.equalsIgnoreCase("CRE_B"))) {
                title = MNTMBApplication.instance.getResources().getString(R.string.outstanding_balance);
            } else if (accountCode.equalsIgnoreCase("MTG_R") || accountCode.equalsIgnoreCase("MTG_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.current_principle);
            } else if (accountCode.equalsIgnoreCase("CDA_R") || (accountCode.equalsIgnoreCase("CDA_B"))
                    || (accountCode.equalsIgnoreCase("CSV_R")) || (accountCode.equalsIgnoreCase("CSV_B"))
                    || (accountCode.equalsIgnoreCase("REA_R")) || (accountCode.equalsIgnoreCase("REA_B"))) {
                final String titleValue = MNTMBApplication.instance.getString(R.string.total_balance);
                title = titleValue;
            }


            tvTopTooltipTitle.setTooltipTitle(title);

            final CustomTextViewWithTooltip tvTopTooltip = h.tvTooltipTop;
            String key = "";

            // RVL and ILN split on personal, which is unboxed by == true and == false. Loan codes
            // are tested before the credit-card product check, so they keep their loan key. DDA
            // and RSV choose the PMA key for category PMA, and unmatched codes get an empty key.
            if (accountCode.equalsIgnoreCase("RVL_R") || (accountCode.equalsIgnoreCase("RVL_B") && personal == true)) {
                key = "MCreditAcctOustandingBalance";
            } else if (accountCode.equalsIgnoreCase("RVL_B") && personal == false) {
                key = "MBusinessOutStandingBalance";
            } else if (accountCode.equalsIgnoreCase("HQL_R") || (accountCode.equalsIgnoreCase("HQL_B"))) {
                key = "MHomeOutStandingBalance";
            } else if (accountCode.equalsIgnoreCase("ILN_R") || (accountCode.equalsIgnoreCase("ILN_B") && personal == true)) {
                key = "SummaryGeneralLoan";
            } else if (accountCode.equalsIgnoreCase("ILN_B") && personal == false) {
                key = "MBusinessSummaryGeneralLoan";
            } else if (accountCode.equalsIgnoreCase("MTG_R") || (accountCode.equalsIgnoreCase("MTG_B"))) {
                key = "MortgageAccountDetailHelp";
            } else if (accountCode.equalsIgnoreCase("REA_R") || (accountCode.equalsIgnoreCase("REA_B"))) {
                key = "IRATotalBalance";
            } else if (accountCode.equalsIgnoreCase("CDA_R") || (accountCode.equalsIgnoreCase("CDA_B"))) {
                key = "SummaryCDTotalBalance";
            } else if (accountCode.equalsIgnoreCase("CLS_B") || (accountCode.equalsIgnoreCase("CRE_B")) || (accountCode.equalsIgnoreCase("CLN_B") &&
                    !accountCategory.equalsIgnoreCase("LINEOFCREDIT"))) {
                key = "MBusinessLoanOutstandingBalance";
            } else if (accountCode.equalsIgnoreCase("CSV_R") || (accountCode.equalsIgnoreCase("CSV_B"))) {
                key = "SummaryHolidayTotalBalance";
            } else if (FeatureFlags.isCreditCardProduct(adapter.accountDetail.getAccountInfo().getProductCode()) || ((accountCode.equalsIgnoreCase("RCC_B")))) {
                key = "AccountInfoRCCOutstandingBalance";
            } else if (accountCode.equalsIgnoreCase("DDA_R") || (accountCode.equalsIgnoreCase("DDA_B")) || (accountCode.equalsIgnoreCase("RSV_R")) || (accountCode.equalsIgnoreCase("RSV_B"))) {
                key = accountCategory.equalsIgnoreCase("PMA") ? "PmaSummaryAvailablelBalance" : "SummaryAvailablelBalance";
            } else if (accountCode.equalsIgnoreCase("CLN_B") && accountCategory.equalsIgnoreCase("LINEOFCREDIT")) {
                key = "SummaryOutStandingPrincipal";
            }


            tvTopTooltip.setmTooltipKey(key);

            // Auto-link, title display and the accountDetail page name are set on every call, so a
            // recycled holder is reconfigured each bind.
            h.tvTooltipTop.setAutoLink(true);
            h.tvTooltipTop.setTitleEnabled(true);
            h.tvTooltipTop.setTooltipPageName("accountDetail");
        }

        /**
         * Bottom tooltip. Titles: available credit for RVL and HQL, maturity date for term, REA
         * and CRE_B codes, original balance for CLS_B. The key comes from two chains: the first
         * covers loans and term accounts, and a second, independent chain for cards, deposits and
         * lines of credit overwrites it when it matches.
         */
        public static void updateBottomTooltip(final TopHeaderViewHolder h) {
            final AccountDetailAdapter adapter = h.getOuterAdapter();
            final String mAccountCode = adapter.accountCode;
            final String accountCategory = adapter.accountCategory;

            String title = "";
            final CustomTextViewWithTooltip tvBottomTooltipTitle = h.tvTooltipBottom;

            if (mAccountCode.equalsIgnoreCase("RVL_R") || mAccountCode.equalsIgnoreCase("RVL_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.available_credit);
            } else if (mAccountCode.equalsIgnoreCase("HQL_R")
                    || mAccountCode.equalsIgnoreCase("HQL_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.available_credit);
            } else if (mAccountCode.equalsIgnoreCase("CDA_R") || (mAccountCode.equalsIgnoreCase("CDA_B")) ||
                    (mAccountCode.equalsIgnoreCase("CSV_R")) || (mAccountCode.equalsIgnoreCase("CSV_B")) ||
                    (mAccountCode.equalsIgnoreCase("REA_R")) || (mAccountCode.equalsIgnoreCase("REA_B"))) {
                title = MNTMBApplication.instance.getString(R.string.maturity_date);
            } else if (mAccountCode.equalsIgnoreCase("CLS_B")) {
                title = MNTMBApplication.instance.getString(R.string.original_balance);
            } else if (mAccountCode.equalsIgnoreCase("CRE_B")) {
                title = MNTMBApplication.instance.getResources().getString(R.string.maturity_date);
            }

            tvBottomTooltipTitle.setTooltipTitle(title);
            final CustomTextViewWithTooltip tvTopTooltip = h.tvTooltipBottom;
            String key = "";
            if (mAccountCode.equalsIgnoreCase("RVL_R") || (mAccountCode.equalsIgnoreCase("RVL_B"))) {
                key = "MRVLAvailableCredit";
            } else if (mAccountCode.equalsIgnoreCase("HQL_R") || (mAccountCode.equalsIgnoreCase("HQL_B"))) {
                key = "MHQLAvailableCredit";
            } else if (mAccountCode.equalsIgnoreCase("CDA_R") || (mAccountCode.equalsIgnoreCase("CDA_B"))
                    || (mAccountCode.equalsIgnoreCase("CSV_R")) || (mAccountCode.equalsIgnoreCase("CSV_B"))
                    || (mAccountCode.equalsIgnoreCase("REA_R")) || (mAccountCode.equalsIgnoreCase("REA_B"))) {
                key = "SummaryCDMaturityDate";
            } else if (mAccountCode.equalsIgnoreCase("CLS_B")) {
                key = "BusinessLoanOriginalBalance";
            } else if (mAccountCode.equalsIgnoreCase("CRE_B") || (mAccountCode.equalsIgnoreCase("CLN_B")
                    && !accountCategory.equalsIgnoreCase("LINEOFCREDIT"))) {
                key = "SummaryLoanMaturityDate";
            }
            // Codes containing SCC or RCC get the RCC available-credit key. BCC_B uses the
            // authorized-user key only in a sub-user session on a non-primary card, and the BCC
            // key in every other case.
            if (mAccountCode.contains("SCC") || mAccountCode.contains("RCC")) {
                key = "MAccountInfoRCCAvailableCredit";
            } else if (mAccountCode.equalsIgnoreCase("BCC_B")) {
                if (AppSession.getBoolean("sub_user")) {
                    if (adapter.accountDetail.getAccountInfo().isPrimary()) {
                        key = "MAccountInfoBCCAvailableCredit";
                    } else {
                        key = "MobAcctDetailsBCCAuthUserAvailCredit";
                    }
                } else {
                    key = "MAccountInfoBCCAvailableCredit";

                }
            } else if (mAccountCode.equalsIgnoreCase("DDA_R") || (mAccountCode.equalsIgnoreCase("DDA_B")) || (mAccountCode.equalsIgnoreCase("RSV_R")) || (mAccountCode.equalsIgnoreCase("RSV_B"))) {
                key = "SummaryTotalBalance";
            } else if (mAccountCode.equalsIgnoreCase("CLN_B") && accountCategory.equalsIgnoreCase("LINEOFCREDIT")) {
                key = "MHQLAvailableCredit";
            }

            tvTopTooltip.setmTooltipKey(key);

            h.tvTooltipBottom.setAutoLink(true);
            h.tvTooltipBottom.setTitleEnabled(true);
            h.tvTooltipBottom.setTooltipPageName("accountDetail");
        }

        /**
         * Payoff tooltip key from code, personal flag and USER_TYPE. RVL_R depends on the user
         * type being B or R, RVL_B on personal, and retail or personal ILN gets the ILN payoff
         * key; anything else clears the key. For example, RVL_R with USER_TYPE R gets
         * CreditImportantPayInfo.
         */
        public static void updatePayoffTooltip(final TopHeaderViewHolder h) {
            final CustomTextViewWithTooltip txtView = h.imgPayoffAmount;
            final AccountDetailAdapter adapter = h.getOuterAdapter();
            String key = "";

            final String mAccountCode = adapter.accountCode;
            final Boolean personal = adapter.personal;
            final AppSession userPrefs = adapter.userPrefs;
            // USER_TYPE is read through the adapter's userPrefs, which the header bind sets before
            // calling this helper.
            String userTypes = userPrefs.getString("USER_TYPE");

            if (mAccountCode.equalsIgnoreCase("RVL_R") && userPrefs.getString("USER_TYPE")
                    .equalsIgnoreCase("B")) {
                key = "ImportantPAIRetailPayInfo";
            } else if (mAccountCode.equalsIgnoreCase("RVL_R") && userPrefs.getString("USER_TYPE").equalsIgnoreCase("R")) {
                key = "CreditImportantPayInfo";
            } else if (mAccountCode.equalsIgnoreCase("RVL_B") && personal == true) {
                key = "ImportantPAIRetailPayInfo";
            } else if (mAccountCode.equalsIgnoreCase("RVL_B") && personal == false) {
                key = "MImportantPayInfo";
            } else if (mAccountCode.equalsIgnoreCase("ILN_R") || (mAccountCode.equalsIgnoreCase("ILN_B") && personal == true)) {
                key = "MPayoffAmountILN";
            } else {
                key = "";
            }

            txtView.setmTooltipKey(key);

            h.imgPayoffAmount.setAutoLink(true);
            h.imgPayoffAmount.setTitleEnabled(true);
            h.imgPayoffAmount.setTooltipPageName("accountDetail");
        }

        /**
         * Gives the static tooltip helpers access to the enclosing adapter's per-bind state.
         */
        private AccountDetailAdapter getOuterAdapter() {
            return AccountDetailAdapter.this;
        }
    }

    /**
     * Section header holder; its views are bound in onCreateViewHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_indicator_arrow)
        AppCompatImageView imgGroupIndicator;
        @BindView(R.id.tvListHeader)
        AppCompatTextView tvTitleHeader;
        @BindView(R.id.lbl_list_header)
        CustomTextViewWithTooltip tvPendingPostedTitleHeader;
        @BindView(R.id.layout_group_header)
        RelativeLayout layoutPendingHeader;

        @BindView(R.id.layout_list_header)
        LinearLayout layoutListHeader;

        @BindView(R.id.group_divider)
        View groupDivider;
        /**
         * Item most recently bound into this holder.
         */
        public Item item;

        public HeaderViewHolder(View rootView) {
            super(rootView);
        }

    }

    /**
     * Builds rewardsText from a balance string and rebinds every row so the header shows it. The
     * balance is parsed as a BigDecimal and printed with grouping and floor rounding: "12345.99"
     * gives "12,345", and "-0.5" gives "-1". A null or empty balance selects the unavailable
     * message, and non-numeric text throws NumberFormatException.
     */
    public void setRewardsBalance(Context context, String balance) {
        if (!TextUtils.isEmpty(balance)) {
            DecimalFormat formatter = new DecimalFormat("#,###");
            formatter.setRoundingMode(RoundingMode.FLOOR);
            BigDecimal rewards = new BigDecimal(balance);
            rewardsText = context.getResources().getString(R.string.lbl_credit_rewards_balance, formatter.format(rewards));
        } else {
            rewardsText = context.getResources().getString(R.string.lbl_account_details_rewards_balance_unavailable);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for type-5 rows. Its View button casts the button's context directly to
     * AccountDetailActivity, so that context must be the activity itself, and opens
     * PaymentsListActivity with request code 1.
     */
    public class ExternalLoanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_activity_external_account)
        AppCompatTextView tvExternalAccount;
        @BindView(R.id.btn_view)
        AppCompatButton btnExternalAccountView;
        @BindView(R.id.layout_details_external_accountsview)
        LinearLayout external_accounts_view;

        @OnClick(R.id.btn_view)
        public void handleExternalLoanPaymentActivityView() {
            Intent paymentIntent = new Intent(btnExternalAccountView.getContext(), PaymentsListActivity.class);
            ((AccountDetailActivity) btnExternalAccountView.getContext()).startActivityForResult(paymentIntent, 1);
        }

        public ExternalLoanViewHolder(View rootView) {
            super(rootView);
        }

    }


    /***
     * Account detail transaction or drawdown history row
     */

    public class GenericViewHolder extends RecyclerView.ViewHolder {

        /**
         * Whole row body, hidden for CLS_B transaction rows.
         */
        @BindView(R.id.layout_details_recycler_listitem)
        LinearLayout layoutAccRecyclerListItem;
        /**
         * Drawdown layout, shown for CLN_B line-of-credit rows in place of the transaction layout.
         */
        @BindView(R.id.layout_commercial_cln)
        LinearLayout layout_commercial_cln;
        @BindView(R.id.layout_list_item)
        LinearLayout layout_list_item;

        @BindView(R.id.tv_display_date)
        AppCompatTextView tvDisplaylDate;

        @BindView(R.id.tv_transaction_name)
        AppCompatTextView tvTransactionName;

        @BindView(R.id.tv_transaction_amount)
        AppCompatTextView tvTransactionAmount;

        @BindView(R.id.tv_account_bal)
        AppCompatTextView tvAccountBal;

        @BindView(R.id.lbl_viewdetail)
        AppCompatTextView tvDetail;

        /**
         * Check image link whose text and visibility are set only for deposit rows.
         */
        @BindView(R.id.lbl_viewimage)
        AppCompatTextView lbl_view_image;

        @BindView(R.id.tv_original_card)
        AppCompatTextView tvOriginalCardNumber;

        @BindView(R.id.tv_acc_obligation_no)
        AppCompatTextView tvObligationNo;

        @BindView(R.id.tv_outstanding_principle)
        AppCompatTextView tvOutstandingPrinciple;

        @BindView(R.id.tv_duedate)
        AppCompatTextView tvDueDate;

        @BindView(R.id.tv_minimum_payment)
        AppCompatTextView tvMinimumPayment;

        public GenericViewHolder(View rootView) {
            super(rootView);
        }

    }

    /***
     * Progress bar view
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Spinner in the type-4 pagination footer, which onBindViewHolder does not touch.
         */
        @BindView(R.id.pagination_progressbar)
        ProgressBar paginationProgressBar;

        public FooterViewHolder(View rootView) {
            super(rootView);
        }

    }

    /**
     * Type-3 holder whose single text view carries the empty-history message.
     */
    public class NoHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no_transaction)
        AppCompatTextView tvNoTransaction;

        public NoHistoryViewHolder(View rootView) {
            super(rootView);
        }

    }

    /**
     * Row descriptor. viewType picks the holder, and data carries its payload: AccountDetailModel
     * for 0, a title String or another object for 1, a transaction or drawdown record for 2. Code
     * and category feed the per-product branches, and status tells Pending and Posted rows apart.
     */
    public static class Item implements Comparator {
        public final int viewType;
        public final Object data;
        public final String code;
        public final String category;
        public final String status;
        /**
         * Rows spliced in after this header when a pending group expands; they stay attached here
         * while the group is collapsed.
         */
        public ArrayList children;
        /**
         * Starts expanded, so a new pending header shows the up arrow.
         */
        public boolean collapsed = false;

        /**
         * Card name and the locked and card counts are read only by the header bind, for the
         * locked banner and the manage cards button.
         */
        public String cardName = "";
        public int lockedCount = 0;
        public int cardCount = 0;

        public Item(int viewType, String code, Object data, String status, String category) {
            this.viewType = viewType;
            this.data = data;
            this.code = code;
            this.status = status;
            this.category = category;
        }

        public String getCategory() {
            return category;
        }

        public int getCardCount() {
            return cardCount;
        }

        /**
         * Equality holds only when this item's data is a String and the other item has the same
         * viewType and equal data. An item with non-String data is unequal even to itself, so
         * items.indexOf can locate String-titled section headers and nothing else.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Item) {
                Item item = (Item) obj;
                if (data instanceof String) {
                    return (viewType == item.viewType) && data.equals(item.data);
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hash depends only on data, so equal items, which share equal String data, share a
            // hash.
            return (data != null) ? data.hashCode() : 0;
        }

        @Override
        public int compare(Object o, Object t1) {
            // Every pair compares as equal, so a stable sort using this comparator leaves the
            // order unchanged.
            return 0;
        }

        /**
         * Static accessors used by the bind code in place of direct field reads.
         */
        public static boolean isCollapsed(Item item) {
            return item.collapsed;
        }

        public static String getCardName(Item item) {
            return item.cardName;
        }

        public static int getLockedCount(Item item) {
            return item.lockedCount;
        }
    }

}
