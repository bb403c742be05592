/*
 * Shows a balance for preferred accounts and an ad space in the footer, and drives both through
 * sticky EventBus events. Each onEvent switches on the event's type code, updates progress, dialog
 * and view, and then removes the sticky event so that it is not delivered again when onResume
 * registers the activity after onPause has unregistered it. The balance call is started in the
 * 1005 branch and tagged with code 1006, which is the value the balance-received branch handles.
 * Back and the positive dialog action start LoginActivity and finish, while home only finishes.
 */
package com.welriren.mobilebanking.controllers.activities.instabalance;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.balance.InstaBalanceLogic;
import app.events3.AdSpaceRequest;
import app.events3.InstaBalanceRequest;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.model.LocalStorageModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaBalanceView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class InstaBalanceActivity extends BaseActivity implements DialogActionListener {
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public InstaBalanceView balanceView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that it is already in place while the base class's onCreate
        // runs.
        pageName = "instaBalance";
        super.onCreate(savedInstanceState);

        // Registering here delivers any sticky events posted before the screen opened straight
        // away, and the isRegistered check in onResume prevents a second registration.
        EventBus.getDefault().register(this);

        // initialize each and every time in onCreate()
        balanceView = new InstaBalanceView(getLayoutInflater());

        // setting the view in this method always at very beginning
        setContentView(balanceView.view);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_insta_balance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // endTrace sits in finally so the trace is closed on both return paths and on any
        // exception.
        TraceHelper.beginTrace(item);
        try {
            int itemId = item.getItemId();

            if (itemId == android.R.id.home) {
                finish();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } finally {
            TraceHelper.endTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this activity, and LoginActivity is then started so back
        // lands on login.
        super.onBackPressed();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Subscribe(sticky = true)
    public void onEvent(InstaBalanceRequest balanceRequest) {
        int requestCode = balanceRequest.type;
        switch (requestCode) {
            // show progress and prepare the balance request
            case 1005:
                UiUtils.showProgress(this, true, false);
                try {
                    InstaBalanceLogic.getInstance().registerEventBus();
                    Map<String, String> regionZones = AppUtils.regionZones;
                    LocalStorageModel instaTokenModel = AdSpaceLoader.getInstance().getStoredModel("instatoken");

                    // The service call is made only when a token model is stored and its error
                    // code is neither 1 nor 2; in every other case nothing is sent.
                    if (instaTokenModel != null && instaTokenModel.getErrorCodes() != 1 && instaTokenModel.getErrorCodes() != 2) {
                        String json = instaTokenModel.getInstaToken();
                        // The callback carries request code 1006, the type the balance-received
                        // branch below switches on, and it sends the event's message as the
                        // PreferredAccounts parameter.
                        CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.instaBalance);
                        callback.setRequestCode(1006);
                        callback.setRequestParam("PreferredAccounts", balanceRequest.message);
                        callback.createHolder().execute();
                    }
                } catch (Exception e) {
                    // Any exception while the call is prepared or started is logged, progress is
                    // hidden, and a generic dialog is shown whose positive action returns to
                    // login.
                    ErrorLogger.logException(e, ErrorLogger.formatMessage("InstaBalanceActivity", "Method:callAccInstaBalanceWS(), Type:Service Exception: "));
                    Map<String, String> regionZones = AppUtils.regionZones;
                    UiUtils.showProgress(this, false, false);
                    UiUtils.showDialog(this, "", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", this);
                }
                break;

            // balance received
            case 1006:
                UiUtils.showProgress(this, false, false);
                balanceView.populateAccounts(balanceRequest.account);
                break;

            // service call failure
            case 1009:
                UiUtils.showProgress(this, false, false);
                // Code 40177 also clears the stored insta tokens before the message is shown.
                if (balanceRequest.code == 40177) {
                    AppUtils.clearInstaTokens(this);
                }

                UiUtils.showProgress(this, false, false);
                UiUtils.showDialog(this, "", balanceRequest.message, this);
                break;

            // service unreachable
            case 1011:
                UiUtils.showProgress(this, false, false);
                UiUtils.showDialog(this, "", balanceRequest.message, this);
                break;

            // close the screen
            case 1012:
                // overridePendingTransition is called right after finish so that this exit uses
                // the slide animations.
                finish();
                overridePendingTransition(R.animator.slide_in_left_anim, R.animator.slide_out_left_anim);
                break;
        }
        // The sticky event is removed after every branch, unknown types included, so the next
        // registration does not handle it again.
        EventBus.getDefault().removeStickyEvent(balanceRequest);
    }

    @Subscribe(sticky = true)
    public void onEvent(AdSpaceRequest adRequest) {
        int requestCode = adRequest.type;
        String image = adRequest.adUrl;
        switch (requestCode) {

            // publish ad space
            case 30:
                // Registers for type 31, the published-ad type handled below, before sending the
                // request with the screen density bucket, the placement name and the view's user
                // type.
                CommonBusinessLogic.getInstance().registerForEvents(31);
                CommonBusinessLogic.getInstance().requestAdSpaceForUserType(UiUtils.getDensityBucket(this), "insta", balanceView.userType);
                break;

            // ad space published
            case 31:
                showAdSpace(adRequest, true);
                break;

            // ad space failed
            case 33:
                showAdSpace(adRequest, false);
                logger.v("ADSPACE FAILED:::" + image);
                break;

            // ad space error
            case 35:
                showAdSpace(adRequest, false);
                logger.v("ADSPACE ERROR:::" + image);
                break;

            // ad space clicked
            case 36:
                launchBrowser(adRequest.adId);
                break;
        }
        EventBus.getDefault().removeStickyEvent(adRequest);
    }

    /**
     * The image URL and link are read before show is checked, so adRequest.adSpace must be
     * non-null for the failure and error types too; on those types the ad area is hidden.
     */
    public final void showAdSpace(AdSpaceRequest adRequest, boolean show) {
        String imageUrl = adRequest.adSpace.getImageURL();
        String adSpaceLink = adRequest.adSpace.getLink();
        if (show) {
            balanceView.footer.loadAdSpace(imageUrl, adSpaceLink);
        } else {
            balanceView.footer.layoutAdSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sticky events posted while the activity is paused are delivered when onResume registers
        // it again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return balanceView;
    }

    @Override
    public final void onPositiveAction() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public final void onNegativeAction() {

    }
}
