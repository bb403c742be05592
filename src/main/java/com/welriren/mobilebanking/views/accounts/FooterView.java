package com.welriren.mobilebanking.views.accounts;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.MoneyManagementMiniWidgetView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.time.LocalDate;

import app.prefs.AppSession;

import app.ui.AppUtils;

import app.logging.Logger;

/**
 * Footer View.
 */
public class FooterView implements IView {
    /**
	 * Money Management Mini Widget View.
	 */
    @BindView(R.id.accountSummaryWidget)
    MoneyManagementMiniWidgetView moneyManagementMiniWidgetView;
    /**
	 * TextView for Disclosure1.
	 */
    @BindView(R.id.lbl_disclosure_1)
    AppCompatTextView tvDisclosure1;
    /**
	 * TextView for Disclosure2.
	 */
    @BindView(R.id.lbl_disclosure_2)
    AppCompatTextView tvDisclosure2;
    /**
	 * TextView for Disclosure3.
	 */
    @BindView(R.id.lbl_disclosure_3)
    AppCompatTextView tvDisclosure3;
    /**
	 * TextView for LastSeen.
	 */
    @BindView(R.id.lbl_acc_summ_last_seen)
    AppCompatTextView tvLastSeen;
    /**
	 * TextView for Copyright.
	 */
    @BindView(R.id.txt_copyright)
    AppCompatTextView txtCopyright;
    /**
	 * Context.
	 */
    public final Context context;
    /**
	 * View.
	 */
    public View view;

    /**
	 * Footer View Constructor.
	 * @param context Context
	 */
    public FooterView(Context context) {
        this.context = context;
        try {
            // Inflated with no parent, so layout_* attributes on the layout's root element are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.footer_account_summary, null);
            // Must run after inflation and before any bound field below is read.
            ButterKnife.bind(this, view);
            // Taken from the device's local date, so a device clock set to 2023 shows 2023.
            int year = LocalDate.now().getYear();
            // Any exception in this block is caught below, so the constructor never throws; if
            // inflation fails, view stays null and the fields stay unbound.
            if (txtCopyright != null) {
                txtCopyright.setText(view.getContext().getString(R.string.footer_copyright, year));
                txtCopyright.setContentDescription(view.getContext().getString(R.string.footer_copyright_content_desc, year));
            }

            // Setting Last Seen Here
            AppSession appSession = AppSession.getInstance();
            // Both calls read the same "LAST_LOG_ON" value from the session.
            tvLastSeen.setText(AppUtils.getLastSessionText(appSession.getString("LAST_LOG_ON")));
            tvLastSeen.setContentDescription(AppUtils.getLastSessionText(appSession.getString("LAST_LOG_ON")));
        } catch (Exception exception) {
            Logger.initLogger("AccountSummaryActivity");
            Log.e("FooterView", "Failed to build footer view", exception);
        }
    }

    /**
	 * ShowDisclosures.
	 * @param isDisplayIAMessage Boolean
	 * @param isDisplayFooterMessage Boolean
	 * @param isDisplayILN Boolean
	 */
    public final void showDisclosures(boolean isDisplayIAMessage, boolean isDisplayFooterMessage, boolean isDisplayILN) {
        // index is the next footnote number. The IA note is always 1, and the others take the next
        // free number. With IA off and ILN and footer on, ILN is 1 and the footer is 2. With all
        // three on, they are 1, 2 and 3.
        int index = 1;
        // Views are only ever made visible here, never hidden, so a later call with false leaves
        // earlier disclosures showing.
        if (isDisplayIAMessage) {
            index = 2;
            tvDisclosure1.setText(Html.fromHtml(context.getString(R.string.invest_account_disclosure, String.valueOf(1))));
            tvDisclosure1.setVisibility(View.VISIBLE);
        }
        if (isDisplayILN) {
            tvDisclosure2.setText(Html.fromHtml(context.getString(R.string.iln_b_disclosure, index)));
            tvDisclosure2.setVisibility(View.VISIBLE);
            index++;
        }
        if (isDisplayFooterMessage) {
            tvDisclosure3.setText(Html.fromHtml(context.getString(R.string.str_footer_disclosure, index)));
            tvDisclosure3.setContentDescription(Html.fromHtml(context.getString(R.string.str_footer_disclosure, index)));
            tvDisclosure3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Open the FDIC WebPage when the image is pushed.
     */
    @OnClick(R.id.img_fdic)
    public void fdicIV() {
        ((BaseActivity) context).openWebViewWithTitle("FDIC", "https://www.bank.example/app-fdic", false);
    }

    /**
     * Open the full site when the text is pushed.
     */
    @OnClick(R.id.txt_fullsite)
    public void fullsiteTV() {
        ((BaseActivity) context).launchBrowser("https://www.bank.example/mbk-home");
    }

    /**
     * Open the Homelender WebPage when the image is pushed.
     */
    @OnClick(R.id.img_homelender)
    public void homelenderIV() {
        ((BaseActivity) context).openWebViewWithTitle("Equal Housing Lender", "https://www.bank.example/app-equalhousinglender", false);
    }

    /**
     * Open the Privacy Webpage when text is pushed.
     */
    @OnClick(R.id.txt_privacy)
    public void privacyTV() {
        ((BaseActivity) context).openWebViewWithTitle("Privacy", "https://www.bank.example/privacy", false);
    }

    /**
     * Open the Security Assurance Page when the text is pushed.
     */
    @OnClick(R.id.txt_security)
    public void securityTV() {
        ((BaseActivity) context).openWebViewWithTitle("Security Assurance", "https://www.bank.example/app-security", false);
    }

    /**
     * Go to the legal info page when the text is pushed.
     */
    @OnClick(R.id.txt_terms)
    public void termsTV() {
        // Like the other click handlers, this casts the context, so FooterView must be built with
        // a BaseActivity. Any other Context throws ClassCastException on click.
        Context context = (BaseActivity) this.context;
        context.startActivity(new Intent(context, LegalInfoActivity.class));
    }
}
