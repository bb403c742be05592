/*
 * Shows one account's details. The constructor inflates and binds the layout. It then gives the
 * activity's callService a task that reads accountIndex and productCode from the intent, shows
 * progress and posts an AccountRequest on the default EventBus. When a model reaches
 * displayAccountInfo, productCode picks the section headers through buildSectionTitles and the
 * account part (checking, credit or loan) whose values fill section i under header i. It then
 * masks the account number, picks a routing tooltip key for DDA codes and shows the sections in an
 * always-expanded list. showHideAccNumber reuses the stored accountNumber and productCode, so it
 * relies on an earlier display.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountInfoActivity;
import com.welriren.mobilebanking.controllers.adapter.accounts.AccountInfoAdapter;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountInfoFragment;
import com.welriren.mobilebanking.model.accounts.AccountInfoModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.events3.AccountRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public class AccountInfoFragmentView extends BaseView implements IView {

    public final Logger logger;
    /**
     * Kept after inflating the root because displayAccountInfo hands it to AccountInfoAdapter to
     * build the list rows.
     */
    public final LayoutInflater inflater;
    /**
     * Inflated without attaching to the container. Its Context is cast to AccountInfoActivity to
     * read the intent extras, and it also loads the eye icon's content descriptions.
     */
    public final View rootView;
    /**
     * Starts false, so the number stays masked until the first tap on the eye icon; each tap flips
     * it.
     */
    public boolean accountNumberVisible;

    /**
     * Both are overwritten on every pass of the display loop from the account part chosen by
     * productCode. If there are no sections, the loop never runs and they keep their previous
     * values, which are null on the first display.
     */
    public String accountName;
    public String accountNumber;
    /**
     * Maps header text to the list of row strings for that section, and is replaced as a whole at
     * the end of each displayAccountInfo call.
     */
    public HashMap accountInfoMap;

    @BindView(R.id.accounts_progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;
    /**
     * Routing-number row. displayAccountInfo first makes it visible, then buildSectionTitles hides
     * it for every family except DDA; codes matching no branch leave it as it was.
     */
    @BindView(R.id.ll_rtnNumber)
    LinearLayout linearLayoutRtnNumber;

    @BindView(R.id.exp_list_acc_info)
    ExpandableListView expandableListView;

    /**
     * Hidden by buildSectionTitles for RCC and exact BCC_B codes, after displayAccountInfo has
     * made it visible.
     */
    @BindView(R.id.rl_accountnumber)
    RelativeLayout relativeLayoutAccNo;

    @BindView(R.id.lbl_account_info_accname)
    AppCompatTextView tvAccountName;
    @BindView(R.id.tv_account_number)
    AppCompatTextView tvAccountNumber;

    /**
     * Its current text must contain "Routing number" for a tooltip key to be chosen. For DDA codes
     * it always receives the key, autolink and title settings, even when the key is empty.
     */
    @BindView(R.id.lbl_rtn_number)
    CustomTextViewWithTooltip tvRtnNumber;

    @BindView(R.id.lbl_account_number)
    AppCompatTextView lblAccountNumber;
    /**
     * Click target bound to showHideAccNumber; it is hidden for RCC and BCC_B, where the number
     * row is hidden too.
     */
    @BindView(R.id.img_eye_acc_number)
    AppCompatImageView imgEyeAccNumber;

    /**
     * Null until the constructor's task reads it from the intent. buildSectionTitles,
     * displayAccountInfo and the masking rule all call contains on it, so it must be set before
     * any of them runs.
     */
    public String productCode = null;

    public AccountInfoFragmentView(LayoutInflater inflater, ViewGroup container, AccountInfoFragment accountInfoFragment) {
        this.accountNumberVisible = false;
        logger = Logger.initLogger("AccountInfoFragmentView");
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_account_info, container, false);
        // Binding must come before the task below, because the task shows the progress bar through
        // pDialog; the returned handle is kept in unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        // The task always returns 1; whether it does anything depends only on the intent extras.
        Callable callable = () -> {

            // -1 is the default for a missing extra, so without accountIndex no progress is shown,
            // no request is posted and productCode stays null. The cast requires the layout to
            // have been inflated with an AccountInfoActivity context.
            if (((AccountInfoActivity) rootView.getContext()).getIntent().getIntExtra("accountIndex", -1) != -1) {

                setProgressVisible(true);
                int accountIndex = ((AccountInfoActivity) rootView.getContext()).getIntent().getIntExtra("accountIndex", -1);
                EventBus.getDefault().post(new AccountRequest(accountIndex));
                // getStringExtra gives null when the extra is absent, so productCode can still be
                // null even though accountIndex was present.
                productCode = ((AccountInfoActivity) rootView.getContext()).getIntent().getStringExtra("productCode");
            }
            return 1;
        };
        ((BaseActivity) accountInfoFragment.getActivity()).callService(callable, true);
    }

    // headers for expandable list view.
    public final ArrayList buildSectionTitles(AccountInfoModel model) {
        final ArrayList headers = new ArrayList();
        // Branches use substring tests, so the first matching family wins and their order matters;
        // only BCC_B is compared whole, ignoring case. Header position i must line up with the i
        // == n branches in displayAccountInfo, which fill section i under this list's i-th header.
        if (productCode.contains("DDA") || productCode.contains("RSV")) {

            // Both families get one section. Only DDA keeps the routing row visible, and a code
            // containing RSV hides it even if it also contains DDA.
            if (productCode.contains("RSV")) {
                linearLayoutRtnNumber.setVisibility(View.GONE);
            } else
                linearLayoutRtnNumber.setVisibility(View.VISIBLE);

            headers.add("Account Information");

        } else if (productCode.contains("REA")) {
            linearLayoutRtnNumber.setVisibility(View.GONE);
            // An RT subproduct gets only Account Information, and displayAccountInfo applies the
            // same RT test, so the two must change together.
            if (model.getCheckingAccount() != null && model.getCheckingAccount().getSubProductCode().contains("RT")) {
                headers.add("Account Information");
            } else {
                headers.add("Account Information");
                headers.add("Interest Rate");
            }
        } else if (productCode.contains("CDA") || productCode.contains("CSV")) {
            linearLayoutRtnNumber.setVisibility(android.view.View.GONE);
            headers.add("Account Information");
            headers.add("Interest Rate");
        } else if (productCode.contains("MTG")) {

            linearLayoutRtnNumber.setVisibility(View.GONE);
            // Payment comes first for mortgages, matching the due date rows that
            // displayAccountInfo puts at index 0.
            headers.add("Payment Information");
            headers.add("Account Information");
            headers.add("Interest Rate");
        } else if (!productCode.contains("ILN_R")
                && !(productCode.contains("ILN_B") && model.getLoanAccount().getPreferences().getIsPersonal())) {

            if (productCode.contains("ILN_B")) {
                linearLayoutRtnNumber.setVisibility(View.GONE);
                headers.add("Current Payment Information");
                headers.add("Account Information");
                headers.add("Interest Rate");
            } else if (productCode.contains("RVL")
                    || productCode.contains("HQL")
                    || productCode.contains("RCC")
                    || productCode.contains("CRE_B")
                    || productCode.equalsIgnoreCase("BCC_B")) {
                // BCC_B must equal the whole code ignoring case, so bcc_b matches but a longer
                // code such as BCC_B1 does not, unlike the substring tests around it.
                linearLayoutRtnNumber.setVisibility(android.view.View.GONE);
                headers.add("Payment Information");
                headers.add("Account Information");

                // RCC and BCC_B hide the account number text, its row and the eye icon, and take
                // the plural Interest Rates header. The row hiding overrides the visible setting
                // that displayAccountInfo makes before calling here.
                if (productCode.contains("RCC") || productCode.equalsIgnoreCase("BCC_B")) {
                    tvAccountNumber.setVisibility(View.GONE);
                    relativeLayoutAccNo.setVisibility(View.GONE);
                    imgEyeAccNumber.setVisibility(View.GONE);

                    headers.add("Interest Rates");
                } else {

                    headers.add("Interest Rate");
                }

                // A fourth Escrow Information header is added only for HQL codes whose escrow info
                // and coverage indicator exist and whose indicator contains Y; otherwise HQL gets
                // three headers.
                if (productCode.contains("HQL") && model.getEscrowInfo() != null && model.getEscrowInfo().getCoverageIndicator() != null) {
                    if (model.getEscrowInfo().getCoverageIndicator().contains("Y"))
                        headers.add("Escrow Information");

                }
            } else if (productCode.contains("CLN")) {
                linearLayoutRtnNumber.setVisibility(android.view.View.GONE);
                // Without a model or loan account, a CLN code gets no headers, so
                // displayAccountInfo's loop fills nothing.
                if (model != null && model.getLoanAccount() != null) {
                    headers.add("Account Information");
                    headers.add("Interest Rate");
                }
            }
        } else {
            // Reached by ILN_R codes and by personal ILN_B codes.
            linearLayoutRtnNumber.setVisibility(View.GONE);
            headers.add("Payment Information");
            headers.add("Account Information");

        }

        // The list is empty for codes that match no family and for CLN without a loan account; in
        // that case the routing row's visibility is left as it was.
        return headers;
    }

    /**
     * Fills the screen from model, and needs productCode set and the views bound. It builds the
     * per-section row lists, the name and masked number texts, the DDA tooltip setup and a new
     * adapter on the list; calling it again rebuilds all of them from the new model.
     */
    public final void displayAccountInfo(final AccountInfoModel model) {
        // Both rows are reset to visible first, and the buildSectionTitles calls below hide them
        // where the product requires it, so this order matters.
        relativeLayoutAccNo.setVisibility(View.VISIBLE);
        linearLayoutRtnNumber.setVisibility(View.VISIBLE);

        // A local map, filled completely before it replaces the field at the end.
        final HashMap accountInfoMap = new HashMap();
        // The header list is rebuilt on each pass, and each call reapplies the same visibility
        // settings. The results agree only as long as productCode and model stay the same during
        // the call.
        for (int i = 0; i < buildSectionTitles(model).size(); i++) {
            // The header at position i is the map key for the rows built in this pass.
            final String key = (String) buildSectionTitles(model).get(i);

            logger.getClass();

            // May stay empty when a branch has no rows for this index; the key still gets its
            // list.
            final ArrayList<String> title = new ArrayList<>();
            // The family order here differs from buildSectionTitles. Each branch takes name and
            // number from one account part and adds rows only for the indices its headers have.
            // For example, CDA_R gives Account Information at 0 with four rows and Interest Rate
            // at 1 with the APY.
            if (productCode.contains("CDA") || productCode.contains("CSV")) {

                accountName = model.getCheckingAccount().getName();
                accountNumber = model.getCheckingAccount().getAccountNumber();
                model.getCheckingAccount().getRTN();


                if (i == 0) {
                    title.add("Total Balance: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getTotalBalance()));
                    title.add("Open or Renewal Date: " + AppUtils.getFormatDate(model.getCheckingAccount().getCurrentTermIssueDate()));
                    title.add("Maturity Date: " + AppUtils.getFormatDate(model.getCheckingAccount().getCurrentTermMaturityDate()));
                    // CSV only changes the label of the same year-to-date interest value.
                    if(productCode.contains("CSV")){
                        title.add("YTD Interest Paid: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getInterestPaidYtd()));
                    }else {
                        title.add("Interest Paid Year to Date: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getInterestPaidYtd()));
                    }
                } else if (i == 1) {
                    title.add("Annual Percentage Yield(APY): " + CurrencyFormatter.formatRate(model.getCheckingAccount().getAnnualPercentageYield()));

                }
            } else if (productCode.contains("REA")) {

                accountName = model.getCheckingAccount().getName();
                accountNumber = model.getCheckingAccount().getAccountNumber();
                // With RT there is a single section, so only index 0 gets the balance row.
                if (model.getCheckingAccount().getSubProductCode().contains("RT")) {
                    if (i == 0) {
                        title.add("Total Balance: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getTotalBalance()));
                    }
                } else {
                    if (i == 0) {

                        title.add("Total Balance: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getTotalBalance()));
                        title.add("Open or Renewal Date: " + AppUtils.getFormatDate(model.getCheckingAccount().getCurrentTermIssueDate()));
                        title.add("Maturity Date: " + AppUtils.getFormatDate(model.getCheckingAccount().getCurrentTermMaturityDate()));
                        title.add("Interest Paid Year to Date: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getInterestPaidYtd()));
                    } else if (i == 1) {
                        title.add("Annual Percentage Yield(APY): " + CurrencyFormatter.formatRate(model.getCheckingAccount().getAnnualPercentageYield()));

                    }
                }
            } else if (productCode.contains("RCC") || productCode.equalsIgnoreCase("BCC_B")) {
                // Three sections: payment rows at 0, balances and limits at 1, and the four APRs
                // at 2.
                accountName = model.getCreditAccount().getName();
                accountNumber = model.getCreditAccount().getAccountNumber();
                model.getCreditAccount().getRTN();
                if (i == 0) {
                    title.add("Minimum Payment: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getMinimumPaymentDue()));
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getCreditAccount().getDueDate()));
                    title.add("Last Statement Balance: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getLastStatementBalance()));
                } else if (i == 1) {
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getOutStandingBalance()));
                    title.add("Credit Limit: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getCreditLimit()));
                    title.add("Available Credit: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getAvailableCreditAmount()));
                    title.add("Cash Limit: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getCashLimit()));
                    title.add("Available Cash: " + CurrencyFormatter.formatCurrency(model.getCreditAccount().getAvailableCash()));
                } else if (i == 2) {
                    title.add("Purchase APR: " + CurrencyFormatter.formatRate(model.getCreditAccount().getPurchaseAnnualPercentageRate()));
                    title.add("Balance Transfer APR: " + CurrencyFormatter.formatRate(model.getCreditAccount().getBalanceTransferAnnualPercentageRate()));
                    title.add("Cash Advance APR: " + CurrencyFormatter.formatRate(model.getCreditAccount().getCashAdvancesAnnulaPercentageRate()));
                    title.add("Overdraft APR: " + CurrencyFormatter.formatRate(model.getCreditAccount().getOverdraftAnnualPercentageRate()));
                }

            } else if (productCode.contains("HQL")) {
                accountName = model.getCreditAccount().getName();
                accountNumber = model.getCreditAccount().getAccountNumber();
                model.getCreditAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getCreditAccount().getDueDate()));
                    title.add("Minimum Payment: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getPaymentAmount())));
                } else if (i == 1) {
                    title.add("Credit Limit: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getCreditLimit())));
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getOutStandingBalance())));
                    title.add("Available Credit: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getAvailableCreditAmount())));
                    title.add("Date Opened: " + AppUtils.getFormatDate(model.getCreditAccount().getDateOpened()));
                } else if (i == 2) {
                    title.add("Annual Percentage Rate (APR): " + CurrencyFormatter.formatRate((model.getCreditAccount().getBalanceTransferAnnualPercentageRate())));
                } else if (i == 3) {

                    // Index 3 exists only when buildSectionTitles added the escrow header. That
                    // header already required non-null escrow info and a Y indicator, so these
                    // checks always pass here.
                    if (model.getEscrowInfo().getCoverageIndicator() != null) {

                        if (model.getEscrowInfo().getCoverageIndicator().contains("Y")) {
                            title.add("Flood Insurance Balance: " + (CurrencyFormatter.formatCurrency((model.getEscrowInfo().getCurrentBalanceAmt()))));
                            title.add("Monthly Insurance Payment: " + (CurrencyFormatter.formatCurrency((model.getEscrowInfo().getCurrentAmountDue()))));
                            title.add("Monthly Insurance Payment past due: " + (CurrencyFormatter.formatCurrency((model.getEscrowInfo().getPaymentAmtPastDue()))));
                            title.add("Last Escrow Analysis Date: " + AppUtils.getFormatDate(model.getEscrowInfo().getAnalysisDate()));
                            title.add("Insurance Escrow paid YTD: " + CurrencyFormatter.formatCurrency((model.getEscrowInfo().getYTDPaid())));
                            title.add("Prior year Escrow Paid: " + (CurrencyFormatter.formatCurrency((model.getEscrowInfo().getPriorYTD()))));
                        }
                    }

                }
            } else if (productCode.contains("RVL")) {
                accountName = model.getCreditAccount().getName();
                accountNumber = model.getCreditAccount().getAccountNumber();
                model.getCreditAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getCreditAccount().getDueDate()));
                    title.add("Minimum Payment: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getPaymentAmount())));
                    // Automatic Deduction is shown only for RVL_B when isPersonal is false, as YES
                    // or NO from the auto indicator; RVL_R and personal RVL_B get two rows.
                    if (productCode.contains("RVL_B") && !model.getCreditAccount().getPreferences().getIsPersonal())
                        title.add("Automatic Deduction: " + (model.getCreditAccount().getAutoIndicator() ? "YES" : "NO"));
                } else if (i == 1) {
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getOutStandingBalance())));
                    title.add("Payoff Amount: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getPayoffAmount())));
                    title.add("Credit Limit: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getCreditLimit())));
                    title.add("Available Balance: " + CurrencyFormatter.formatCurrency((model.getCreditAccount().getAvailableCreditAmount())));
                } else if (i == 2) {

                    // Both labels show the same balance transfer rate. Personal RVL_B and RVL_R
                    // call it an APR, and non-personal RVL_B calls it Interest Rate.
                    if ((productCode.contains("RVL_B") && model.getCreditAccount().getPreferences().getIsPersonal()) || productCode.contains("RVL_R")) {
                        title.add("Annual Percentage Rate(APR): " + CurrencyFormatter.formatRate((model.getCreditAccount().getBalanceTransferAnnualPercentageRate())));

                    } else {
                        title.add("Interest Rate: " + CurrencyFormatter.formatRate((model.getCreditAccount().getBalanceTransferAnnualPercentageRate())));
                    }

                }
            } else if (productCode.contains("ILN_R") || (productCode.contains("ILN_B") && model.getLoanAccount().getPreferences().getIsPersonal())) {
                accountName = model.getLoanAccount().getName();
                accountNumber = model.getLoanAccount().getAccountNumber();
                model.getLoanAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getLoanAccount().getNextPaymentDueDate()));
                    title.add("Payment Amount: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getPaymentAmount())));
                    title.add("Payoff Amount: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getPayoffAmount())));
                    title.add("Payoff Good Until: " + AppUtils.getFormatDate(model.getLoanAccount().getPayOffUntillDate()));
                } else if (i == 1) {
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getOutStandingBalance())));
                    title.add("Maturity Date: " + AppUtils.getFormatDate(model.getLoanAccount().getMaturityDate()));
                    title.add("Original Balance: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getOriginalBalance())));
                    title.add("Original Term: " + (model.getLoanAccount().getOriginalTerm()));
                    title.add("# of Payments Made: " + (model.getLoanAccount().getPaymentsMadeCount()));
                }
            } else if (productCode.contains("ILN_B")) {
                // Only non-personal ILN_B reaches here, with the three headers from
                // buildSectionTitles filled at indices 0 to 2.
                accountName = model.getLoanAccount().getName();
                accountNumber = model.getLoanAccount().getAccountNumber();
                model.getLoanAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getLoanAccount().getNextPaymentDueDate()));
                    title.add("Payment Amount: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPaymentAmount()));
                } else if (i == 1) {
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getOutStandingBalance()));
                    title.add("Original Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getOriginalBalance()));
                } else if (i == 2) {
                    title.add("Effective Interest Rate: " + CurrencyFormatter.formatRate(model.getLoanAccount().getEffectiveInterestRate()));
                }
            } else if (productCode.contains("MTG")) {

                // Rows follow the mortgage header order: payment at 0, balances and year-to-date
                // and prior-year amounts at 1, and the rate at 2.
                accountName = model.getLoanAccount().getName();
                accountNumber = model.getLoanAccount().getAccountNumber();
                model.getLoanAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getLoanAccount().getNextPaymentDueDate()));
                    title.add("Payment Amount: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPaymentAmount()));
                } else if (i == 1) {
                    title.add("Current Principal Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getCurrentBalance()));
                    title.add("Escrow Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getEscrowBalance()));
                    title.add("Outstanding Charges/Fees: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getOutstandingFees()));

                    title.add("YTD Interest Paid : " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getInterestPaidYtd()));
                    title.add("YTD Taxes Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getYtdTaxesPaid()));
                    title.add("Prior Year Interest Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPriorInterestPaid()));
                    title.add("Prior Year Taxes Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPriorTaxesPaid()));

                } else if (i == 2) {
                    title.add("Interest Rate: " + CurrencyFormatter.formatRate((model.getLoanAccount().getInterestRate())));

                }

            } else if (productCode.contains("DDA") || productCode.contains("RSV")) {

                accountName = model.getCheckingAccount().getName();
                accountNumber = model.getCheckingAccount().getAccountNumber();
                model.getCheckingAccount().getRTN();
                // DDA and RSV have one section, so only index 0 gets the available and total
                // balance.
                if (i == 0) {

                    title.add("Available Balance: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getAvailableBalance()));
                    title.add("Total Balance: " + CurrencyFormatter.formatCurrency(model.getCheckingAccount().getTotalBalance()));
                }

            } else if (productCode.contains("CLN")) {
                accountName = model.getLoanAccount().getName();
                accountNumber = model.getLoanAccount().getAccountNumber();
                model.getLoanAccount().getRTN();

                // Rows appear only when the subproduct contains LN. Otherwise both sections stay
                // empty, while name and number are still set.
                if (model.getLoanAccount().getSubProductCode().contains("LN")) {
                    if (i == 0) {
                        title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getOutStandingBalance())));
                        title.add("YTD Interest Paid : " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getInterestPaidYtd())));
                        title.add("Prior Year Interest Paid: " + CurrencyFormatter.formatCurrency((model.getLoanAccount().getPriorInterestPaid())));
                        title.add("Maturity Date: " + AppUtils.getFormatDate(model.getLoanAccount().getMaturityDate()));
                    } else if (i == 1) {
                        title.add("Interest Rate: " + CurrencyFormatter.formatRate(model.getLoanAccount().getInterestRate()));

                    }
                }
            } else if (productCode.contains("CRE_B")) {

                // CRE_B gets the payment, account and rate headers from buildSectionTitles,
                // matching indices 0 to 2 here.
                accountName = model.getLoanAccount().getName();
                accountNumber = model.getLoanAccount().getAccountNumber();
                model.getLoanAccount().getRTN();
                if (i == 0) {
                    title.add("Due Date: " + AppUtils.getFormatDate(model.getLoanAccount().getNextPaymentDueDate()));
                    title.add("Payment Amount: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPaymentAmount()));
                } else if (i == 1) {
                    title.add("Property: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getCurrentBalance()));
                    title.add("Outstanding Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getOutStandingBalance()));
                    title.add("Escrow Balance: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getEscrowBalance()));
                    title.add("YTD Interest Paid : " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getInterestPaidYtd()));
                    title.add("Prior Year Interest Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPriorInterestPaid()));
                    title.add("YTD Taxes Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getYtdTaxesPaid()));
                    title.add("Prior Year Taxes Paid: " + CurrencyFormatter.formatCurrency(model.getLoanAccount().getPriorTaxesPaid()));

                    title.add("Maturity Date: " + AppUtils.getFormatDate(model.getLoanAccount().getMaturityDate()));
                } else if (i == 2) {

                    title.add("Interest Rate: " + CurrencyFormatter.formatRate((model.getLoanAccount().getInterestRate())));
                }
            }
            // Stored even when empty, so every header has an entry for the adapter.
            accountInfoMap.put(key, title);
        }

        // The field is replaced only after every section is built.
        this.accountInfoMap = accountInfoMap;


        // Shows the name from the last loop pass.
        tvAccountName.setText(accountName);
        // Numbers of 1 to 4 characters use the last-1 mask. For example, "1234" has length 4 and
        // gets the last-1 mask. Longer ILN, RVL and HQL numbers use the last-8 mask, and
        // everything else uses the last-4 mask. An empty number skips the first test. A null
        // number shows an empty text. This rule is repeated in showHideAccNumber and must change in
        // both places together.
        if (accountNumber == null)
            tvAccountNumber.setText("");
        else if (accountNumber.length() <= 4 && accountNumber.length() > 0)
            tvAccountNumber.setText(" " + AppUtils.maskAllButLast1(accountNumber));
        else if (productCode.contains("ILN") || productCode.contains("RVL") || productCode.contains("HQL"))
            tvAccountNumber.setText(" " + AppUtils.maskAllButLast8(accountNumber));
        else
            tvAccountNumber.setText(" " + AppUtils.maskAllButLast4(accountNumber));

        // Only DDA codes get the tooltip setup; RSV shares the single-section layout but skips
        // this.
        if (productCode.contains("DDA")) {

            // Stays empty when the label text doesn't match, when the OFX type is null, or when
            // the type contains neither SAVING nor CHECKING.
            String mTooltipKey = "";

            if (tvRtnNumber.getText().toString().contains("Routing number")) {

                if (model.getCheckingAccount().getAccountTypeOfx() != null && model.getCheckingAccount().getAccountTypeOfx() != null) {

                    model.getCheckingAccount().getAccountTypeOfx();

                    logger.getClass();

                    // DDA_R and personal DDA_B take the R keys, and non-personal DDA_B takes the B
                    // keys. SAVING is tested before CHECKING, so a type containing both gets the
                    // savings key. For example, a non-personal DDA_B with CHECKING gets
                    // MRoutingNumberCheckingB.
                    if (productCode.contains("DDA_R") || (productCode.contains("DDA_B") && model.getCheckingAccount().getPreferences().getIsPersonal())) {

                        if (model.getCheckingAccount().getAccountTypeOfx().contains("SAVING")) {
                            mTooltipKey = "MRoutingNumberSavingsR";

                        } else if (model.getCheckingAccount().getAccountTypeOfx().contains("CHECKING")) {
                            mTooltipKey = "MRoutingNumberCheckingR";

                        }
                    } else if (productCode.contains("DDA_B")) {
                        if (model.getCheckingAccount().getAccountTypeOfx().contains("SAVING")) {
                            mTooltipKey = "MRoutingNumberSavingsB";

                        } else if (model.getCheckingAccount().getAccountTypeOfx().contains("CHECKING")) {
                            mTooltipKey = "MRoutingNumberCheckingB";

                        }
                    }
                }
            }
            tvRtnNumber.setmTooltipKey(mTooltipKey);
            tvRtnNumber.setAutoLink(true);
            tvRtnNumber.setTitleEnabled(true);
        }

        // The header list passed here gives the group order, since the HashMap has none; the
        // adapter also gets productCode and the model.
        final AccountInfoAdapter accountInfoAdapter = new AccountInfoAdapter(this.accountInfoMap, inflater, buildSectionTitles(model), productCode, model);
        expandableListView.setAdapter(accountInfoAdapter);
        // Every group is expanded up front.
        for (int i = 0; i < buildSectionTitles(model).size(); i++) {
            expandableListView.expandGroup(i);
        }
        // Returning true consumes the group click, so tapping a header never collapses or
        // re-expands its group.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }


    /**
     * Shows or hides progress bar
     *
     * @param visible if true progress bar will be shown else progress bar will be hidden
     */
    public final void setProgressVisible(boolean visible) {
        // pDialog may be null when the layout has no progress bar, and it is passed through as is.
        UiUtils.setProgressVisible(visible, pDialog);
    }

    /**
     * Each tap flips accountNumberVisible, swaps the icon and updates its content description.
     * Showing sets the full stored number, and hiding reapplies the display masking rule.
     */
    @OnClick(R.id.img_eye_acc_number)
    public void showHideAccNumber() {
        if (!accountNumberVisible) {
            accountNumberVisible = true;
            imgEyeAccNumber.setImageResource(R.drawable.login_icon_eye_hide);
            imgEyeAccNumber.setContentDescription(rootView.getContext().getString(R.string.hide_account_number_content_description));
            // Shows the whole stored number with the same leading space the masked forms use.
            tvAccountNumber.setText(" " + accountNumber);
        } else {
            accountNumberVisible = false;
            imgEyeAccNumber.setImageResource(R.drawable.login_icon_eye_show);
            imgEyeAccNumber.setContentDescription(rootView.getContext().getString(R.string.show_account_number_content_description));
            // Worked case: a ten-character number takes the last-8 mask under HQL_R and the last-4
            // mask under CDA_R, while a three-character number takes the last-1 mask under either.
            if (accountNumber == null)
                tvAccountNumber.setText("");
            else if (accountNumber.length() <= 4 && accountNumber.length() > 0)
                tvAccountNumber.setText(" " + AppUtils.maskAllButLast1(accountNumber));
            else if (productCode.contains("ILN") || productCode.contains("RVL") || productCode.contains("HQL"))
                tvAccountNumber.setText(" " + AppUtils.maskAllButLast8(accountNumber));
            else
                tvAccountNumber.setText(" " + AppUtils.maskAllButLast4(accountNumber));
        }
    }
}
