/*
 * Shows the Insta Balance account list. The constructor binds the layout, sets up the action bar,
 * posts an ad request, and asks the host activity's callService to post a balance request carrying
 * the saved preferred accounts; it then attaches a footer below the list. populateAccounts takes
 * an account model, groups the accounts into business and personal sections with headers, decides
 * whether the disclosure applies and installs the adapter. FooterView, an inner class, shares this
 * view's context, image loader and userType; it shows the ad, opens the ad link and runs the
 * two-dialog flow that turns Insta Balance off and returns to login.
 */
package com.welriren.mobilebanking.views.instabalance;

import androidx.appcompat.content.res.AppCompatResources;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.adapter.instabalance.InstaBalanceAdapter;
import com.welriren.mobilebanking.model.instabalance.InstaAccModel;
import com.welriren.mobilebanking.model.instabalance.InstaAccount;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SwipeListView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.AdSpaceRequest;
import app.events3.InstaBalanceRequest;

import app.imagecache.AdSpaceLoader;

import app.logging.Logger;

import app.ui.AppUtils;

@TargetApi(3) public class InstaBalanceView extends BaseView
    implements IView {
    public final Logger log = Logger.initLogger(getClass().getSimpleName());
    public final View view;
    /**
     * Marked Nullable, so the list may be missing from the layout; every use below checks it
     * first.
     */
    @BindView(R.id.listView_instaBalance) @Nullable SwipeListView instaBalanaceListView;
    @BindView(R.id.insta_balance_layout) RelativeLayout layoutInstaBalance;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    /**
     * Shared with FooterView, which loads the ad image through it.
     */
    public final AdSpaceLoader imageLoader;
    public final EventBus eventBus;
    /**
     * Read once in the constructor from private preferences; it is null when nothing has been
     * saved, and it is passed unchanged into the balance request.
     */
    public final String preferredAccounts;
    public final FooterView footer;
    /**
     * Set by populateAccounts and read by the footer's turn-off handler to choose the checked
     * icon's colour, so a tap on that checkbox relies on populateAccounts having run first.
     */
    public String userType;

    public InstaBalanceView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_insta_preference, null);
        this.unbinder = ButterKnife.bind(this, view);
        eventBus = EventBus.getDefault();
        imageLoader = new AdSpaceLoader(view.getContext());
        // An AdSpaceRequest with no link is posted on the default bus at start; clicks on the ad
        // later post one that carries a link.
        EventBus.getDefault().post(new AdSpaceRequest());
        ((InstaBalanceActivity) view.getContext()).setSupportActionBar(toolbar);
        ((InstaBalanceActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((InstaBalanceActivity) view.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((InstaBalanceActivity) view.getContext()).getSupportActionBar().setTitle(Html.fromHtml(view.getContext().getResources().getString(R.string.title_activity_insta_preference)));

        SharedPreferences sharedPreferences =
            view.getContext().getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE);
        preferredAccounts =
            sharedPreferences.getString("PREFERRED_INSTA_ACCOUNTS", null);

        ((BaseActivity) view.getContext()).callService(new Callable() {
            // Runs through the activity's callService. It only posts the request on the bus and
            // returns 1; nothing here reads a response.
            @Override public Object call() {
                InstaBalanceRequest getInstaBalanceReq =
                    new InstaBalanceRequest(
                        1005,
                        preferredAccounts);
                eventBus.post(getInstaBalanceReq);
                return 1;
            }
        }, true);
        // The footer is built whether or not the list exists, so populateAccounts can use
        // footer.tvDisclosure either way; the footer is only displayed when it can be added to the
        // list.
        View footerView =
            inflater.inflate(R.layout.fragment_insta_preference_footer, null);
        footer = new FooterView(footerView);
        if (instaBalanaceListView != null) {
            instaBalanaceListView.addFooterView(footerView);
        }
    }

    // True when any account has a product code that needs the footer disclosure.
    public static boolean hasEligibleAccount(ArrayList accounts,
        boolean hasBothAccountTypes) {
        // The flag only ever changes to true, so a single matching account decides the result, and
        // an empty list gives false.
        boolean isElgigible = false;
        for (int i = 0; i < accounts.size(); i++) {
            InstaAccount a = (InstaAccount) accounts.get(i);
            String prdCode = a.getProductCode();
            // Every account needs a non-null product code. MTG_B and MTG_R match exactly and are
            // case-sensitive.
            if (prdCode.equals("MTG_B")
                || prdCode.equals("MTG_R")) {
                if (a != null) {
                    isElgigible = true;
                }
            }
            // The ILN check depends on the account mix. With both types present, only a personal
            // ILN_B counts, so a personal ILN_B gives true. Otherwise only ILN_R counts, with case
            // ignored, so an ILN_B in a business-only list gives false.
            if (hasBothAccountTypes) {
                if (prdCode.equalsIgnoreCase(
                    "ILN_B")) {
                    if (a.getIsPersonal()) {
                        isElgigible = true;
                    }
                }
            } else {
                if (prdCode.equalsIgnoreCase(
                    "ILN_R")) {
                    if (a != null) {
                        isElgigible = true;
                    }
                }
            }
            // These four are substring tests, so a code such as XRVL_R1 also matches.
            if (prdCode.contains(
                "RVL_R")
                || prdCode.contains("RCC_R")
                || prdCode.contains("HQL_R")
                || prdCode.contains("HQL_B")) {
                if (a != null) {
                    isElgigible = true;
                }
            }
        }
        return isElgigible;
    }

    /**
     * Expects a model with a non-null account list; each account is placed in a group by
     * getIsPersonal alone.
     */
    public final void populateAccounts(InstaAccModel evnt) {
        userType = evnt.getUserType();
        ArrayList list = new ArrayList();
        ArrayList listRegularAcc = new ArrayList();
        ArrayList listBusinessAcc = new ArrayList();
        List a = evnt.getInstaAccountList();
        for (int cnt = 0; cnt < a.size(); cnt++) {
            InstaAccount i = (InstaAccount) a.get(cnt);
            if (i.getIsPersonal()) {
                listRegularAcc.add(i);
            } else {
                listBusinessAcc.add(i);
            }
        }
        // True only when both groups are non-empty. The same flag goes to the adapter and to each
        // hasEligibleAccount call.
        boolean hasBothAccountTypes = false;
        if (listBusinessAcc.size() > 0 && listRegularAcc.size() > 0) {
            hasBothAccountTypes = true;
        }
        boolean isEligibleAccExist = false;
        boolean isEligibleRegAccExist = false;
        // Business accounts come first and each section starts with a header string, so the list
        // mixes Strings and InstaAccount objects. For example, 2 business and 3 personal accounts
        // give 7 entries: header, 2 accounts, header, 3 accounts.
        if (listBusinessAcc.size() > 0) {
            list.add(
                view.getContext().getResources().getString(R.string.chevron_title_business));
            list.addAll(listBusinessAcc);
            isEligibleAccExist = hasEligibleAccount(listBusinessAcc, hasBothAccountTypes);
        }
        if (listRegularAcc.size() > 0) {
            list.add(
                view.getContext().getResources().getString(R.string.chevron_title_retail));
            list.addAll(listRegularAcc);
            isEligibleRegAccExist =
                hasEligibleAccount(listRegularAcc, hasBothAccountTypes);
        }
        // The disclosure applies if either section has an eligible account; with no accounts at
        // all it is false.
        boolean isDisclosureVisible =
            isEligibleAccExist || isEligibleRegAccExist;
        float size = evnt.getDisplayFontSize();

        InstaBalanceAdapter adatpter =
            new InstaBalanceAdapter(view.getContext(), list, hasBothAccountTypes,
                isDisclosureVisible, size);
        if (instaBalanaceListView != null) {
            InstrumentationHooks.setAdapter(instaBalanaceListView, adatpter);
            instaBalanaceListView.setAdapter(adatpter);
        }
        // This method only ever hides the disclosure and never shows it again, so once hidden it
        // stays hidden on later calls for this footer.
        if (!isDisclosureVisible) {
            footer.tvDisclosure.setVisibility(View.GONE);
        }
        if (instaBalanaceListView != null) {
            InstrumentationHooks.setAdapter(instaBalanaceListView, adatpter);
            instaBalanaceListView.setAdapter(adatpter);
        }
    }

    /**
     * The footer under the account list, holding the ad image and its progress bar, two disclosure
     * texts, and a turn-off checkbox that may be absent.
     */
    public class FooterView {
        @BindView(R.id.layout_ad_space) public RelativeLayout layoutAdSpace;
        @BindView(R.id.progress_confirmation_adspace) ContentLoadingProgressBar pDialog;
        @BindView(R.id.img_ad_space) AppCompatImageView imgAdSpace;
        @Nullable @BindView(R.id.sw_turn_off_insta) public AppCompatCheckBox swTurnOff;
        @BindView(R.id.lbl_invest_account_disclosure) AppCompatTextView tvInvestDisclosure;
        @BindView(R.id.lbl_acc_summ_disclosure) AppCompatTextView tvDisclosure;
        public String adSpaceLink;
        public FooterView(View footerView) {
            // Binding must come first, because the disclosure and checkbox texts below are set on
            // the bound views.
            ButterKnife.bind(this, footerView);

            // The disclosure string is parsed as HTML and also set as the content description, so
            // screen readers announce the same text.
            tvDisclosure.setText(Html.fromHtml(view.getContext().getString(R.string.str_footer_disclosure)));
            tvDisclosure.setContentDescription(Html.fromHtml(view.getContext().getString(R.string.str_footer_disclosure)));
            if (this.swTurnOff != null) {
                this.swTurnOff.setText(Html.fromHtml(view.getContext()
                    .getResources()
                    .getString(R.string.turn_off_instabal_text)));
            }
        }

        /**
         * Stores the click link for handleAdSpaceClick and hands the loader both the target image
         * view and the progress bar.
         */
        public final void loadAdSpace(String url, String clickLink) {
            imageLoader.loadImage(url, imgAdSpace, pDialog);
            adSpaceLink = clickLink;
        }

        @OnClick(R.id.img_ad_space) public void handleAdSpaceClick() {
            // Acts only when an image is showing and a non-empty link is stored; otherwise the tap
            // does nothing.
            if (imgAdSpace.getDrawable() != null && !TextUtils.isEmpty(adSpaceLink)) {
                EventBus.getDefault().post(new AdSpaceRequest(adSpaceLink));
            }
        }

        @OnClick(R.id.sw_turn_off_insta) public void handleTurnOffInstaBalance() {
            if (this.swTurnOff != null) {
                // Checking the box starts the turn-off confirmation, while unchecking only
                // restores the unchecked icon.
                if (this.swTurnOff.isChecked()) {
                    // User type R gets the green checked icon and any other value gets the blue
                    // one; userType must be non-null at this point.
                    if (userType.equalsIgnoreCase("R")) {
                        this.swTurnOff.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(),
                            R.drawable.app_icon_mtbcheck_green));
                    } else {
                        this.swTurnOff.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(),
                            R.drawable.app_icon_mtbcheck_blue));
                    }
                    // A final copy lets the dialog's listener reach the checkbox.
                    final AppCompatCheckBox swTurnOff1 = this.swTurnOff;
                    AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
                    // Because the dialog is not cancelable, back and outside taps cannot dismiss
                    // it, so the user must choose Cancel or Ok.
                    alert.setTitle(R.string.turn_off_instabal)

                        .setMessage(R.string.turn_off_instabal_msg)
                        .setCancelable(false)
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel undoes both changes made above: the checked state and the
                                // icon.
                                swTurnOff1.setChecked(false);
                                swTurnOff1.setButtonDrawable(
                                    AppCompatResources.getDrawable(view.getContext(),
                                        R.drawable.app_icon_mtbcheck_unchecked));

                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Ok first refreshes the balance and clears the Insta tokens
                                // through AppUtils, then shows a second non-cancelable dialog.
                                // That dialog's Ok opens the login screen and finishes this
                                // activity, so back does not return here.
                                AppUtils.refreshInstaBalance();
                                AppUtils.clearInstaTokens(view.getContext());

                                AlertDialog.Builder alert =
                                    new AlertDialog.Builder(view.getContext());
                                alert.setTitle(R.string.un_enrolled_alert)

                                    .setMessage(R.string.turnoff_ista_balace_msg)
                                    .setCancelable(false)

                                    .setPositiveButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent n = new Intent(view.getContext(),
                                                    LoginActivity.class);
                                                view.getContext().startActivity(n);
                                                ((InstaBalanceActivity) view.getContext()).finish();
                                            }
                                        });
                                AlertDialog alert11 = alert.create();
                                alert11.show();
                            }
                        });

                    AlertDialog alert11 = alert.create();
                    alert11.show();
                } else {
                    this.swTurnOff.setButtonDrawable(
                        AppCompatResources.getDrawable(view.getContext(),
                            R.drawable.app_icon_mtbcheck_unchecked));
                }
            }
        }
    }
}
