/*
 * Displays a check or deposit-slip image fetched as a PDF and lets the user share it. Sticky
 * AccountDetailResult events drive the cycle: type 800 builds a getCheckImages request from a
 * posted transaction, and 804 builds one from a path carried in the message. Type 801 hands the
 * PDF to CheckImageView, while 802 and 803 report errors. These results set imageLoaded, which
 * onPrepareOptionsMenu reads to show or hide the share item. Sharing sends checkimages.pdf from
 * the app's files directory through FileProvider, and the view's PDF objects are closed in
 * onDestroy.
 */
package com.welriren.mobilebanking.controllers.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.CheckImageBusinessLogic;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CheckImageView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;
import app.events3.AccountDetailResult;
import app.logging.Logger;
import app.network.TraceHelper;
import app.prefs2.AnalyticsSender;
import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.ui.AppUtils;
import app.ui.UiUtils;

public class CheckImageActivity extends BaseActivity implements ISwitchFragment {
    public CheckImageView imageView;
    /**
     * Set to true after 801 and false after 802 or 803; it decides whether the share item is
     * visible.
     */
    public boolean imageLoaded;
    /**
     * The logger is named after the runtime class's simple name.
     */
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());

    /**
     * Required by ISwitchFragment; it does nothing here.
     */
    @Override
    public final void switchFragment(int type, Bundle bundle) {

    }
    @Override
    public final void onBackPressed() {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName is replaced only when the extras hold a "pageName" key; otherwise the inherited
        // value stays.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("pageName"))
            pageName = getIntent().getExtras().getString("pageName");

		// The title is null when the extra is absent and is passed to the view as it is.
		String title = getIntent().getStringExtra("title");
        imageView = new CheckImageView(getLayoutInflater(), title);
        setContentView(imageView.rootView);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mcd_viewimage, menu);
        boolean value = super.onCreateOptionsMenu(menu);
        return value;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is the only unregister, so the subscription stays active while the activity is
        // paused.
        EventBus.getDefault().unregister(this);
        // The open page is closed before the renderer, which PdfRenderer requires, and the
        // descriptor is closed last. Any exception while closing is swallowed so onDestroy
        // completes.
        try {
            PdfRenderer.Page currentPage = imageView.currentPage;
            if (currentPage != null) {
                currentPage.close();
            }
            imageView.pdfRenderer.close();
            imageView.pdfDescriptor.close();
        } catch (Exception e) {
            // ignored
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AccountDetailResult response) {
        switch (response.type) {
            case 800: {
                UiUtils.showProgress(CheckImageActivity.this, true, false);
                // The singleton is created lazily, and it is registered on the default bus only
                // when it is not already registered, which avoids EventBus's double-registration
                // exception.
                if (CheckImageBusinessLogic.instance == null) {
                    CheckImageBusinessLogic.instance = new CheckImageBusinessLogic();
                }
                CheckImageBusinessLogic logic = CheckImageBusinessLogic.instance;
                // The assignment inside the condition resets logic.eventBus to the default bus on
                // every call, before the check runs.
                if (!(logic.eventBus = EventBus.getDefault()).isRegistered(logic)) {
                    logic.eventBus.register(logic);
                }
                logic.requestCode = 800;
                CallbackAdapter request = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.getCheckImages);
                request.setEventCode(logic.requestCode);
                AccDetailPostedTransaction transaction = response.transaction;
                // With a null transaction, the request is sent with no path or parameters added.
                if (transaction != null) {
                    // A deposit slip is fetched by trace number under "/depositslip/". Otherwise
                    // the request uses the account index, the check number and, when present, the
                    // amount.
                    if (transaction.getIsDepositSlipAvailable()) {
                        request.appendPath("/depositslip/");
                        request.addParam("Number", "" + transaction.getTraceNumber());
                    } else {
                        request.addParam("accountIndex", "" + transaction.getAccountIndex());
                        request.addParam("Number", "" + transaction.getCheckNumber());
                        if (!TextUtils.isEmpty(transaction.getDRCRIndicator())) {
                            // When the indicator is "D" in any case, the debit is sent as an
                            // absolute value, so -125.5 becomes "125.5". Any other indicator sends
                            // the credit as it is, and an empty indicator sends no Amount.
                            if (transaction.getDRCRIndicator().equalsIgnoreCase("D")) {
                                request.addParam("Amount", "" + String.valueOf(Math.abs(transaction.getDebit().doubleValue())));
                            } else {
                                request.addParam("Amount", String.valueOf(transaction.getCredit()));
                            }
                        }
                    }
                    request.addParam("PostedDate", AppUtils.formatDate(transaction.getDisplayDate()));
                    request.addParam("CheckFormat", "PDF");
                }
                request.build().execute();
                break;
            }
            case 801:
                // Asks for the menu to be rebuilt so that onPrepareOptionsMenu reads imageLoaded
                // again.
                invalidateOptionsMenu();
                UiUtils.showProgress(CheckImageActivity.this, false, false);
                imageView.onPdfReceived(response);
                imageLoaded = true;
                break;
            case 804: {
                UiUtils.showProgress(CheckImageActivity.this, true, false);
                if (CheckImageBusinessLogic.instance == null) {
                    CheckImageBusinessLogic.instance = new CheckImageBusinessLogic();
                }
                CheckImageBusinessLogic logic = CheckImageBusinessLogic.instance;
                if (!(logic.eventBus = EventBus.getDefault()).isRegistered(logic)) {
                    logic.eventBus.register(logic);
                }
                logic.requestCode = 804;
                // Unlike 800, this request goes to the Mcd module and takes its path from
                // response.message.
                CallbackAdapter request = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.getCheckImages);
                request.setEventCode(logic.requestCode);
                request.appendPath(response.message);
                request.build().execute();
                break;
            }

            case 802:
                UiUtils.showProgress(CheckImageActivity.this, false, false);
                ErrorModel errorModel = response.error;

                // Statuses 40416, 50015 and 50016 are shown inline in the view; any other error
                // appears as a popup. Quote characters are stripped, so "\"Not found\"" is shown
                // as Not found. A null error shows nothing.
                if (errorModel != null && (errorModel.getMTBStatusCode() == 40416 ||
                 errorModel.getMTBStatusCode()== 50015||  errorModel.getMTBStatusCode() == 50016)){
                    imageView.showError(errorModel.getUserMessage().replace("\"", ""));
                }else if (errorModel != null) {
                    UiUtils.showErrorPopup(CheckImageActivity.this, imageView.toolbar, errorModel.getUserMessage().replace("\"", ""), "",false,false);
                }
                imageLoaded = false;
                break;

            case 803:
                UiUtils.showProgress(CheckImageActivity.this, false, false);

                UiUtils.showErrorPopup(CheckImageActivity.this, imageView.toolbar, response.message, "",false,false);

                imageLoaded = false;
                break;
        }
        // Every type is removed from the sticky store, so a result is handled only once.
        EventBus.getDefault().removeStickyEvent(response);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemSelectedEnter(item);
        try {
            switch (item.getItemId()) {
                case R.id.action_share:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    // Sharing happens only when the file exists; otherwise the item is consumed
                    // with no action.
                    File filePath = new File(getFilesDir() + "/checkimages.pdf");
                    if (filePath.exists()) {
                        // The authority is the package name plus ".fileprovider", which must match
                        // the provider declared for FileProvider.
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filePath);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // The analytics page is "accountDetail" when the launching intent carries
                        // "account_bundle", and "depositsHistory" otherwise.
                        if(getIntent().hasExtra("account_bundle"))
                            logShareAnalytics("accountDetail");
                        else
                            logShareAnalytics("depositsHistory");

                        startActivity(Intent.createChooser(intent, "Send Via"));
                    }
                    return true;
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            TraceHelper.onMenuItemSelectedExit();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The share item is visible exactly when imageLoaded is true.
        MenuItem item = menu.findItem(R.id.action_share);
        if (imageLoaded) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a denial for request code 200 shows a toast. Grants, other codes and empty results
        // are ignored.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(CheckImageActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Serializes an AnalyticsEvent with Gson and sends it under "PageAnalytics". A failure is
     * logged and not rethrown, so sharing goes on.
     */
    public final void logShareAnalytics(String pageName) {
        try {
            AnalyticsEvent event = new AnalyticsEvent(pageName, "checkShared", "", "", "");
            String json = new Gson().toJson(event);
            AnalyticsSender.send(json, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The guard is needed because onResume runs on every return while only onDestroy
        // unregisters, and a second register would throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final BaseView getBaseView() {
        // Unlike the other screens, this returns its view.
        return imageView;
    }
}
