/*
 * A spinner that lists ExternalAccountDetails entries and renders each one in one of several row
 * styles: section headers, plain account rows, a grey "Select an Account" prompt and centred
 * action rows for adding or choosing an external bank account. setAccounts installs a new
 * SpinnerAdapter over the given list. The closed spinner and the dropdown share bindView, and the
 * dropdown only adds margins and padding on top of it. Which rows can be picked is decided
 * separately by isEnabled, from each entry's isSectionHeader flag rather than from the text the
 * row shows.
 */
package com.welriren.mobilebanking.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;

/*
 * Customising the spinner with an adapter to handle the grouping and types of content to be
 * displayed in the spinner.*/

public class SectionalSpinner extends AppCompatSpinner {

    /**
     * Prompt text; it stays empty until setAccounts assigns it.
     */
    public String selectPrompt = "";

    public SectionalSpinner(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        Logger.initLogger(getClass().getSimpleName());
    }

    /**
     * The list must hold only ExternalAccountDetails objects, because bindView and isEnabled cast
     * every element. The adapter keeps this list reference rather than a copy.
     */
    public final void setAccounts(ArrayList accounts) {
        selectPrompt = "Select an Account";
        setAdapter(new SpinnerAdapter(accounts));
    }


    public class SpinnerAdapter extends BaseAdapter {

        public final ArrayList accounts;

        public SpinnerAdapter(ArrayList accounts) {
            this.accounts = accounts;
        }

        /*
         * Bind views to the adapter.
         */
        public final View bindView(final int position, View convertView, boolean isDropdown) {

            // The element at this position must be an ExternalAccountDetails, or the cast throws
            // ClassCastException.
            ExternalAccountDetails account = (ExternalAccountDetails) accounts.get(position);
            // Recycle views as per the position in the container view
            final SpinnerViewHolder holder;
            // A recycled view is reused only if its holder is not an action row. Action rows
            // change gravity and layout params, so inflating a fresh view keeps that styling from
            // leaking into ordinary rows.
            if (convertView == null || ((SpinnerViewHolder) convertView.getTag()).actionRow) {
                // Inflating with a null parent means the item layout's root layout params from XML
                // are not applied.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.transfer_frequency_sectional_item, null);
                holder = new SpinnerViewHolder();
                // Fills the holder's three view fields through the view-binding class for
                // SpinnerViewHolder, and throws if any id is missing.
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (SpinnerViewHolder) convertView.getTag();
            }

            // Reset the holder item
            String accountName = null;

            // In case of the section headers
            if (!TextUtils.isEmpty(account.getInstitution()) && account.getInstitution().equalsIgnoreCase("External Accounts")) {
                // Header row: the institution equals "External Accounts" in any letter case. It
                // gets a medium-font span over the whole text, left gravity and a light grey
                // background.
                Typeface robotoMedium = TypefaceUtils.load(getResources().getAssets(), getResources().getString(R.string.fonth_path_balto_medium));
                String externalAccounts = account.getInstitution();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(externalAccounts);
                // The span covers the range 0 to the text length. EXCLUSIVE_EXCLUSIVE keeps any
                // text inserted at either end from inheriting the font.
                builder.setSpan(new CalligraphyTypefaceSpan(robotoMedium), 0, externalAccounts.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.spinnerItem.setText(builder);
                holder.spinnerLayout.setGravity(Gravity.LEFT);
                holder.spinnerLayout.setBackgroundColor(ContextCompat.getColor(holder.spinnerLayout.getContext(), R.color.light_gray));
            } else {
                // Every non-header row starts with a white background and left gravity, and the
                // branches below refine it.
                holder.spinnerLayout.setBackgroundColor(ContextCompat.getColor(holder.spinnerLayout.getContext(), R.color.white));
                holder.spinnerLayout.setGravity(Gravity.LEFT);

                // Set the view state
                final String institution = account.getInstitution();
                // First pass: hide the divider image. A non-empty displayable name wins as the
                // text. Failing that, a "Select an Account" entry is shown in the grey prompt
                // colour.
                if (!TextUtils.isEmpty(institution)) {
                    holder.imgLine.setVisibility(View.GONE);
                    if ( ! TextUtils.isEmpty(account.getDisplayabaleAccountName())){
                        holder.spinnerItem.setText(account.getDisplayabaleAccountName());
                        holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    }
                    else if (institution.equalsIgnoreCase("Select an Account")) {
                        accountName = institution;
                        holder.spinnerItem.setText(accountName);
                        if (selectPrompt.equals(selectPrompt)) {
                            holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.logout_sub_content));
                        }
                    }
                }

                // Set the view state
                if (institution != null && account.getFromAccountType() != null  && TextUtils.isEmpty(account.getDisplayabaleAccountName()) ) {
                    // No displayable name but an account type is present: the text is built by
                    // PaymentTextUtils from the institution, a space and the account type, in
                    // black.
                    accountName = PaymentTextUtils.newBuilderWithStrings(institution, " ")
                            .append(account.getFromAccountType()).toString();
                    holder.spinnerItem.setText(accountName);
                    holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                } else if (institution != null && institution.equalsIgnoreCase("Select an Account")) {
                    // Reached only when the branch above fails, for example when the entry has no
                    // account type, so the prompt styling is applied again here.
                    accountName = institution;
                    holder.imgLine.setVisibility(View.GONE);
                    holder.spinnerItem.setText(accountName);
                    holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.logout_sub_content));
                } else if (institution != null && ( institution.equalsIgnoreCase("Add an external Bank account")
                        || institution.equalsIgnoreCase("Use A Different External Bank Account")  ) && ! account.isExternalAccount() ) {

                    // Action rows, taken only when the entry is not itself an external account.
                    // They are centred, and actionRow is set so the view is never reused by the
                    // check at the top of bindView.
                    holder.spinnerLayout.setBackgroundColor(ContextCompat.getColor(holder.spinnerLayout.getContext(), R.color.white));
                    holder.spinnerLayout.setGravity(Gravity.CENTER);
                    holder.actionRow = true;
                    holder.spinnerItem.setGravity(Gravity.CENTER);

                    accountName = account.getInstitution();
                    holder.spinnerItem.setText(accountName);

                    // This test matches the same text as the condition above, since
                    // equalsIgnoreCase ignores the letter-case differences.
                    if (!TextUtils.isEmpty(institution) && institution.equalsIgnoreCase("Add an External Bank account")) {
                        holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    }
                    if (!TextUtils.isEmpty(institution) && institution.equalsIgnoreCase("Use A Different External Bank Account")) {
                        // "Use A Different External Bank Account" shows the divider image. In the
                        // dropdown it also gets pixel margins of 10, 50, 10 and 10 and 10-pixel
                        // padding.
                        holder.imgLine.setVisibility(View.VISIBLE);
                        if (isDropdown) {
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(10, 50, 10, 10);
                            holder.spinnerItem.setLayoutParams(params);
                            holder.spinnerItem.setPadding(10, 10, 10, 10);
                            holder.spinnerItem.setGravity(Gravity.CENTER);
                        }
                        holder.spinnerItem.setTextColor(ContextCompat.getColor(getContext(), R.color.logout_sub_content));
                    }
                }
            }
            return convertView;

        }

        @Override
        public final int getCount() {
            // Count follows the list's current size, read on each call.
            return accounts.size();
        }

        @Override
        public final Object getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position serves as the id, so ids are not stable if the list is reordered.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // For the closed spinner, isDropdown is false, so the dropdown-only margins are
            // skipped.
            return bindView(position, convertView, false);
        }

        @Override
        public final View getDropDownView(int position, View convertView, ViewGroup parent) {
            final View view = bindView(position, convertView, true);
            // Padding is set on every call, which also resets any padding left on a recycled
            // dropdown view.
            view.setPadding(50, 50, 50, 50);
            return view;
        }

        @Override
        public final boolean isEnabled(int position) {
            // Entries flagged as section headers cannot be selected.
            return !((ExternalAccountDetails) accounts.get(position)).isSectionHeader();
        }

        /**
         * Holds one row's views, filled by ButterKnife.bind and stored as the row view's tag.
         */
        public class SpinnerViewHolder {
            @BindView(R.id.relative_layout_spinner)
            LinearLayout spinnerLayout;
            @BindView(R.id.tv_spinner_item)
            AppCompatTextView spinnerItem;
            @BindView(R.id.img_line_seperator)
            AppCompatImageView imgLine;
            /**
             * Defaults to false and is set only for action rows. It is never cleared, so a view
             * marked this way is never reused.
             */
            boolean actionRow;
        }
    }
}
