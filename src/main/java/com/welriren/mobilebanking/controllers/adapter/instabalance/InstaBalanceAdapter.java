/*
 * Supplies a ListView with two kinds of rows from one mixed list: InstaAccount entries become
 * balance rows, and every other entry, read as a String, becomes a section header. For each row,
 * getView inflates the layout for the type given by getItemViewType unless a recycled view is
 * passed, binds a fresh view holder to it, and fills it. Headers get text and a background;
 * accounts get a nickname, a formatted balance, a label chosen from the product code, a tooltip
 * key, and personal or business colouring. Each getView call also routes the parent's touches into
 * the shared swipe detector.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.instabalance.InstaAccount;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.events3.InstaBalanceRequest;

import app.logging.Logger;

import app.ui.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import colors.ColorUtils;

public class InstaBalanceAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so getCount and getView see any changes the
     * caller makes; entries must be InstaAccount objects or Strings.
     */
    public final ArrayList items;
    /**
     * Decides how ILN product codes are labelled in getView.
     */
    public final boolean showLoanBalance;
    /**
     * Balance text size in scaled pixels (sp), applied to every account row.
     */
    public final float textSize;
    public final GestureDetector swipeDetector;
    public final Logger logger = Logger.initLogger(InstaBalanceAdapter.class.getSimpleName());


    /**
     * Builds one gesture detector that every getView call installs as the parent's touch handler.
     */
    public InstaBalanceAdapter(Context context, ArrayList data, boolean loanBalance, boolean pai, float textSize) {

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
        this.showLoanBalance = loanBalance;
        this.swipeDetector = new GestureDetector(context, new InstaBalSwipeGesture(), null);
        this.textSize = textSize;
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
        // Two types let the ListView recycle account rows only into account rows and header rows
        // only into header rows; this count must stay in step with the 0 and 1 returned below.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {

        // Returns 0 for an account and 1 for anything else; getView casts type-1 entries to
        // String, so any other object there fails with ClassCastException.
        return (items.get(position) instanceof InstaAccount) ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);
        // The list's touches feed the swipe detector, so a left fling on the balances posts 1012.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return swipeDetector.onTouchEvent(event);
            }
        });

        // Inflation is needed only for a new view; a recycled convertView already has this type's
        // layout because the list recycles by view type. Passing parent with attachToRoot false
        // gives the row the parent's layout params without adding it to the parent.
        if (convertView == null) {
            switch (rowType) {
                case 0:
                    convertView = inflater.inflate(R.layout.row_item_instabalance, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.row_pai_section_instabalance, parent, false);
                    break;
            }
        }
        switch (rowType) {
            case 1:

                // A new holder is bound on every call, even for a recycled view, so no holder is
                // stored on the row.
                SeperatorViewHolder sepviewholder = new SeperatorViewHolder();
                ButterKnife.bind(sepviewholder, convertView);
                String headerText = (String) items.get(position);
                // Header entries may carry a suffix after '//', and only the part before it is
                // shown. A string with no '//' splits into one element, so header[0] is then the
                // whole string.
                String[] header = headerText.split("//");
                sepviewholder.tvHeader.setText(header[0]);
                sepviewholder.tvHeader.setContentDescription(header[0]);
                sepviewholder.tvHeader.setVisibility(View.VISIBLE);

                // The whole unsplit entry, suffix included, is compared case-insensitively with
                // the business title string; a match gets the business background and anything
                // else gets the retail one.
                if (headerText.equalsIgnoreCase(parent.getContext().getString(R.string.chevron_title_business))) {
                    convertView.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.pull_header_business_background));

                } else {
                    convertView.setBackgroundColor(ColorUtils.getColor(parent.getContext(), R.color.pull_header_retail_background));

                }


                break;
            case 0:
                ChildViewHolder childviewholder = new ChildViewHolder();
                ButterKnife.bind(childviewholder, convertView);
                InstaAccount instaBalanceChild = (InstaAccount) items.get(position);
                childviewholder.tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(instaBalanceChild.getAccountNickName()));
                childviewholder.tvAccountNickName.setContentDescription(AppUtils.formatParenthesizedNumber(instaBalanceChild.getAccountNickName()));
                // The amount is formatted without a symbol first, and formatBalance(..., true)
                // builds the shown text from it; the same text goes to the content description for
                // screen readers.
                String formattedAmountWithoutSymbol = CurrencyFormatter.formatAmount(instaBalanceChild.getBalance());
                childviewholder.tvAccBalance.setText(CurrencyFormatter.formatBalance(formattedAmountWithoutSymbol, true));
                childviewholder.tvAccBalance.setContentDescription(CurrencyFormatter.formatBalance(formattedAmountWithoutSymbol, true));
                final String productCode = instaBalanceChild.getProductCode();
                childviewholder.tvAccBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                boolean isPersonal = instaBalanceChild.getIsPersonal();
                String accountCategory = instaBalanceChild.getAccountCategory();
                // The label comes from a nested chain that mostly uses case-sensitive contains.
                // Codes containing DDA or RSV get available_balance; CLN_B (any case), CLS or CRE
                // get outstanding_balance. After that, CDA, REA or CSV give total_balance;
                // business RVL_B gives the outstanding_balance resource; RCC_R, HQL, RVL_R or
                // personal RVL_B give the translated 'Outstanding Balance1'; and MTG gives
                // 'Current Principal Balance1'. For example, 'MTG_R' passes the first two tests,
                // misses the next three and gets the principal text. ILN codes match nothing in
                // this chain.
                final CustomTextViewWithTooltip tooltip = childviewholder.tvAccBalanceLabel;
               /** Add following condition and keys to show respective tooltip information*/
                if (!productCode.contains("DDA") && !productCode.contains("RSV")) {
                    if (!productCode.equalsIgnoreCase("CLN_B") && !productCode.contains("CLS") && !productCode.contains("CRE")) {
                        if (productCode.contains("CDA") || productCode.contains("REA") || productCode.contains("CSV")) {
                            tooltip.setText(tooltip.getContext().getString(R.string.total_balance));
                            tooltip.setContentDescription(tooltip.getContext().getString(R.string.total_balance));
                        } else if ((productCode.equalsIgnoreCase("RVL_B") && !isPersonal)) {
                            tooltip.setText(tooltip.getContext().getString(R.string.outstanding_balance));
                            tooltip.setContentDescription(tooltip.getContext().getString(R.string.outstanding_balance));
                        } else if (productCode.contains("RCC_R") || productCode.contains("HQL") || productCode.equalsIgnoreCase("RVL_R") || (productCode.equalsIgnoreCase("RVL_B") && isPersonal)) {

                            tooltip.setText(CurrencyFormatter.translate("Outstanding Balance1"));
                            tooltip.setContentDescription(CurrencyFormatter.translate("Outstanding Balance1"));
                        } else if (productCode.contains("MTG")) {
                            tooltip.setText(CurrencyFormatter.translate("Current Principal Balance1"));
                            tooltip.setContentDescription(CurrencyFormatter.translate("Current Principal Balance1"));
                        }
                    } else {
                        tooltip.setText(tooltip.getContext().getString(R.string.outstanding_balance));
                        tooltip.setContentDescription(tooltip.getContext().getString(R.string.outstanding_balance));
                    }
                } else {
                    tooltip.setText(tooltip.getContext().getString(R.string.available_balance));
                    tooltip.setContentDescription(tooltip.getContext().getString(R.string.available_balance));
                }
                // This block runs after the chain, so its values are final for ILN codes. With
                // showLoanBalance on, personal ILN_B gets 'Outstanding Balance1' and ILN_R gets an
                // empty label; with it off, only ILN_R gets 'Outstanding Balance1'.
                if (showLoanBalance) {
                    if (productCode.equalsIgnoreCase("ILN_B") && isPersonal) {
                        tooltip.setText(CurrencyFormatter.translate("Outstanding Balance1"));
                        tooltip.setContentDescription(CurrencyFormatter.translate("Outstanding Balance1"));
                    } else if (productCode.equalsIgnoreCase("ILN_R")) {
                        tooltip.setText("");
                        tooltip.setContentDescription("");
                    }

                } else {
                    if (productCode.equalsIgnoreCase("ILN_R")) {
                        tooltip.setText(CurrencyFormatter.translate("Outstanding Balance1"));
                        tooltip.setContentDescription(CurrencyFormatter.translate("Outstanding Balance1"));
                    }
                }

                // The tooltip key is chosen apart from the label, by exact case-insensitive
                // matches on the whole code, with isPersonal splitting RVL_B and ILN_B into
                // personal and business keys. Any code not listed gets an empty key.
                String tokenKey;
                if (productCode.equalsIgnoreCase("RVL_R") || (productCode.equalsIgnoreCase("RVL_B") && isPersonal)) {
                    tokenKey = "MCreditAcctOustandingBalance";
                } else if (productCode.equalsIgnoreCase("RVL_B") && !isPersonal) {
                    tokenKey = "MBusinessOutStandingBalance";
                } else if (productCode.equalsIgnoreCase("HQL_R") || productCode.equalsIgnoreCase("HQL_B")) {
                    tokenKey = "MHomeOutStandingBalance";
                } else if (productCode.equalsIgnoreCase("ILN_R") || (productCode.equalsIgnoreCase("ILN_B") && isPersonal)) {
                    tokenKey = "SummaryGeneralLoan";
                } else if (productCode.equalsIgnoreCase("ILN_B") && !isPersonal) {
                    tokenKey = "MBusinessSummaryGeneralLoan";
                } else if (productCode.equalsIgnoreCase("MTG_R") || productCode.equalsIgnoreCase("MTG_B")) {
                    tokenKey = "MortgageAccountDetailHelp";
                } else if (productCode.equalsIgnoreCase("REA_R") || productCode.equalsIgnoreCase("REA_B")) {
                    tokenKey = "IRATotalBalance";

                } else if (productCode.equalsIgnoreCase("CDA_R") || productCode.equalsIgnoreCase("CDA_B")) {
                    tokenKey = "SummaryCDTotalBalance";

                } else if (productCode.equalsIgnoreCase("CLS_B") || productCode.equalsIgnoreCase("CRE_B") || (productCode.equalsIgnoreCase("CLN_B"))) {
                    tokenKey = "MBusinessLoanOutstandingBalance";

                } else if (productCode.equalsIgnoreCase("RCC_R") || productCode.equalsIgnoreCase("RCC_B")) {
                    tokenKey = "AccountInfoRCCOutstandingBalance";

                } else if (productCode.equalsIgnoreCase("DDA_R") || productCode.equalsIgnoreCase("DDA_B") || (productCode.equalsIgnoreCase("RSV_R")) || (productCode.equalsIgnoreCase("RSV_B"))) {
                    // Available-balance codes take a separate key when accountCategory equals PMA
                    // in any case; for example, DDA_R with category 'pma' gets
                    // PmaSummaryAvailablelBalance.
                    if (accountCategory.equalsIgnoreCase("PMA")) {
                        tokenKey = "PmaSummaryAvailablelBalance";
                    } else {
                        tokenKey = "SummaryAvailablelBalance";
                    }
                } else if (productCode.equalsIgnoreCase("CSV_R") || productCode.equalsIgnoreCase("CSV_B")) {
                    tokenKey = "SummaryHolidayTotalBalance";
                } else {
                    tokenKey = "";
                }

                // The key and the flags below are set on every bind, so a recycled label never
                // keeps another row's settings.
                tooltip.setmTooltipKey(tokenKey);
                tooltip.setAutoLink(true);
                tooltip.setTitleEnabled(true);
                tooltip.setTokenRequired(false);
                // Personal accounts get the green balance colour and the dark green help icon,
                // business accounts the blue ones; the icon sits at the label's right side.
                if (isPersonal)

                {
                    childviewholder.tvAccBalance.setTextColor(ColorUtils.getColor(childviewholder.tvAccBalance.getContext(), R.color.header_light_green));
                    tooltip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkgreen, 0);
                } else

                {
                    childviewholder.tvAccBalance.setTextColor(ColorUtils.getColor(childviewholder.tvAccBalance.getContext(), R.color.header_group_business));
                    tooltip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkblue, 0);
                }

                tooltip.setCompoundDrawablePadding(20);
                // Reads back the balance text set above, passes it through
                // AppUtils.colorNegativeRed and renders the result as HTML, so this line must stay
                // after that setText.
                childviewholder.tvAccBalance.setText(Html.fromHtml(AppUtils.colorNegativeRed(childviewholder.tvAccBalance.getText().toString())));
                break;

        }

        return convertView;
    }

    /**
     * The holder fields are package-visible so the binding classes in this package can assign and
     * clear them.
     */
    public static class SeperatorViewHolder {
        @BindView(R.id.list_item_section_text)
        AppCompatTextView tvHeader;
    }

    public static class ChildViewHolder {
        @BindView(R.id.tv_accNickName) AppCompatTextView tvAccountNickName;
        @BindView(R.id.tv_accNo) AppCompatTextView tvAccNo;
        @BindView(R.id.tv_account_balance)
        AppCompatTextView tvAccBalance;
        @BindView(R.id.tv_balance_text)
        CustomTextViewWithTooltip tvAccBalanceLabel;
    }

    /**
     * Left-swipe detector: a fling whose start X is greater than its end X posts
     * InstaBalanceRequest(1012). The start is null when the down went to a row's clickable view,
     * so such a fling posts nothing. It returns the superclass result, so the fling is not consumed
     * here.
     */
    public class InstaBalSwipeGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Only the start and end X values are compared; velocity and vertical travel are not
         * checked, so a mostly vertical fling that drifts left also posts the request.
         */
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e1.getX() > e2.getX()) {
                EventBus.getDefault().post(new InstaBalanceRequest(1012));
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }


}
