/*
 * Displays the details of one RTP entry in a popup dialog. Each resume builds a JSON request from
 * the serial number and account index read from the arguments in onCreate, shows the progress bar,
 * and passes a CallbackAdapter with request code 303 to ErrorLogger.send, reading no result there.
 * Results reach the dialog through the EventBus subscription made in onCreate: code 303 carries
 * the details and fills the text, while 202 and 204 close the dialog. Without a network, the host
 * activity's connection error dialog is shown, and the messages it sends to messageHandler either
 * retry or close.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.accounts.RTPDetail;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.AccountRequest;

import unnamed.ErrorLogger;

import app.accountsummary.ProgressHelper;

/**
 * Shows details for one RTP entry, picked by serialNumber and accountIndex from the arguments.
 * Content arrives through AccountRequest events, not through a direct callback.
 */
public class RTPDetailsDialogFragment extends DialogFragment {



    /**
     * Filled by RTPDetailsDialogFragment_ViewBinding when ButterKnife.bind runs in onCreateView;
     * all but pDialog are looked up as required views.
     */
    @BindView(R.id.popup_layout)
    LinearLayout layout_popup;
    @BindView(R.id.img_tooltip_pop_close_btn)
    AppCompatImageView img_close_btn;
    @BindView(R.id.tv_popup_content)
    AppCompatTextView tvTooltipContent;
    @BindView(R.id.tv_tooltip_popup_title)
    AppCompatTextView tvTooltipTitle;
    /**
     * Optional binding, so pDialog may be null when the layout has no progress_tooltip; here it is
     * only passed to UiUtils.setProgressVisible and never dereferenced.
     */
    @Nullable
    @BindView(R.id.progress_tooltip)
    ContentLoadingProgressBar pDialog;
    /**
     * Copied into the request body each time requestRtpDetails runs.
     */
    public String serialNumber;
    public int accountIndex;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws when the same subscriber registers twice. The
        // subscription is not sticky, so an AccountRequest left from an earlier request is not
        // delivered here, before the dialog and its views exist.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

            // If getArguments() returns null, the exception is swallowed, leaving serialNumber
            // null and accountIndex 0; a missing "account_index" key also gives 0 from getInt.
            try {
                serialNumber = this.getArguments().getString("serial_number");
                accountIndex = this.getArguments().getInt("account_index");
            } catch (Exception e) {}
    }

    /*
    Wraps the dialog window's callback so that touches are reported to the activity as user interaction.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the DialogFragment places the returned view
        // itself.
        View layoutView = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.bind(RTPDetailsDialogFragment.this, layoutView);
        getDialog().getWindow().setCallback(new android.view.Window.Callback() {
            // Captured once when the wrapper is built, so every forwarded call goes to the
            // callback the window had before setCallback replaced it.
            private final android.view.Window.Callback mOriginalCallback = getDialog().getWindow().getCallback();

            // Every method except dispatchTouchEvent forwards unchanged and returns the original
            // result, so key, menu and focus handling stay as the dialog set them.
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return mOriginalCallback.dispatchKeyEvent(event);
            }

            @Override
            public boolean dispatchKeyShortcutEvent(KeyEvent event) {
                return mOriginalCallback.dispatchKeyShortcutEvent(event);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // A gesture has only one ACTION_DOWN, so a tap or drag reports one interaction
                // rather than one per move event; the event itself is still forwarded unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() != null) {
                        getActivity().onUserInteraction();
                    }
                }
                return mOriginalCallback.dispatchTouchEvent(event);
            }

            @Override
            public boolean dispatchTrackballEvent(MotionEvent event) {
                return mOriginalCallback.dispatchTrackballEvent(event);
            }

            @Override
            public boolean dispatchGenericMotionEvent(MotionEvent event) {
                return mOriginalCallback.dispatchGenericMotionEvent(event);
            }

            @Override
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
                return mOriginalCallback.dispatchPopulateAccessibilityEvent(event);
            }

            @Override
            public View onCreatePanelView(int featureId) {
                return mOriginalCallback.onCreatePanelView(featureId);
            }

            @Override
            public boolean onCreatePanelMenu(int featureId, Menu menu) {
                return mOriginalCallback.onCreatePanelMenu(featureId, menu);
            }

            @Override
            public boolean onPreparePanel(int featureId, View view, Menu menu) {
                return mOriginalCallback.onPreparePanel(featureId, view, menu);
            }

            @Override
            public boolean onMenuOpened(int featureId, Menu menu) {
                return mOriginalCallback.onMenuOpened(featureId, menu);
            }

            @Override
            public boolean onMenuItemSelected(int featureId, MenuItem item) {
                return mOriginalCallback.onMenuItemSelected(featureId, item);
            }

            @Override
            public void onWindowAttributesChanged(android.view.WindowManager.LayoutParams attrs) {
                mOriginalCallback.onWindowAttributesChanged(attrs);
            }

            @Override
            public void onContentChanged() {
                mOriginalCallback.onContentChanged();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                mOriginalCallback.onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onAttachedToWindow() {
                mOriginalCallback.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                mOriginalCallback.onDetachedFromWindow();
            }

            @Override
            public void onPanelClosed(int featureId, Menu menu) {
                mOriginalCallback.onPanelClosed(featureId, menu);
            }

            @Override
            public boolean onSearchRequested(SearchEvent searchEvent) {
                return mOriginalCallback.onSearchRequested(searchEvent);
            }

            @Override
            public boolean onSearchRequested() {
                return mOriginalCallback.onSearchRequested();
            }

            @Override
            public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
                return mOriginalCallback.onWindowStartingActionMode(callback);
            }

            @Override
            public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
                return mOriginalCallback.onWindowStartingActionMode(callback, type);
            }

            @Override
            public void onActionModeStarted(android.view.ActionMode mode) {
                mOriginalCallback.onActionModeStarted(mode);
            }

            @Override
            public void onActionModeFinished(android.view.ActionMode mode) {
                mOriginalCallback.onActionModeFinished(mode);
            }
        });

        // A transparent window background lets only the inflated layout draw, without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns; a later call throws an AndroidRuntimeException.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return layoutView;


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the views means no later AccountRequest reaches onEvent while the
        // bound views are gone; the guard skips the call when nothing is registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is named, so EventBus calls this on the posting thread; since it touches
     * views, events must be posted on the main thread.
     */
    @Subscribe
    public void onEvent(AccountRequest event) {
        // Codes 202 and 204 both end the request by hiding the progress bar and closing the
        // dialog; any code other than these and 303 is ignored.
        switch (event.code) {
            case 202:
                UiUtils.setProgressVisible(false, pDialog);
                getDialog().dismiss();
                break;
            case 204:
                UiUtils.setProgressVisible(false, pDialog);
                getDialog().dismiss();
                break;
        }
        // 303 matches the request code set in requestRtpDetails and marks an event carrying
        // rtpDetail; the text is rebuilt from scratch on each such event.
        if (event.code == 303) {
            UiUtils.setProgressVisible(false, pDialog);
            layout_popup.setVisibility(View.VISIBLE);
          tvTooltipTitle.setText(getActivity().getResources().getString(R.string.rtp_details_header));
            // Each label bolds only its word, not the colon: end index 6 covers "Amount" (indices
            // 0 to 5) and leaves ": " plain; 4 does the same for "Date", "From" and "Memo", and 7
            // for "Address".
            SpannableString span3 = new SpannableString("Amount: ");
            span3.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder description = new SpannableStringBuilder();
            description.append(span3);
            RTPDetail rtpDetail =  event.rtpDetail;
            // The amount and date lines are always added; the From, Address and Memo lines appear
            // only when their values are non-empty.
            description.append(CurrencyFormatter.formatAmount(rtpDetail.getAmount().doubleValue()));
            description.append("\n");
            SpannableString span5 = new SpannableString("Date: ");
            span5.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            description.append(span5);
            description.append(AppUtils.getFormatDate(rtpDetail.getEffectiveDate()));
            description.append("\n");
            SpannableString from = new SpannableString("From: ");
            from.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String payeeName = rtpDetail.getPayeeName();
             // TextUtils.isEmpty treats null as empty, so the From line is skipped for both null
             // and empty payee names.
             if(payeeName!=null&&!TextUtils.isEmpty(payeeName)){
                 description.append(from);
                 description.append(payeeName);
                 description.append("\n");
             }


            SpannableString address = new SpannableString("Address: ");
            address.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without an address object, the Address line is left out entirely.
            if(rtpDetail.getAddress()!=null) {
                String rtpAddress = "";
                try {
                    String address1 = rtpDetail.getAddress().getAddress1();
                    String address2 = rtpDetail.getAddress().getAddress2();
                    String city = rtpDetail.getAddress().getCity();
                    String state = rtpDetail.getAddress().getState();
                    String zipCode = rtpDetail.getAddress().getZipCode();
                    // Each non-empty part except the zip code gets a trailing comma, and parts
                    // after address1 get a leading space; address1 "1 Main St", city
                    // "Springfield", state "IL", with empty address2 and zip, give "1 Main St,
                    // Springfield, IL," before trimming.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(address1)) {
                        stringBuilder.append(address1).append(",");
                    }
                    if (!TextUtils.isEmpty(address2)) {
                        stringBuilder.append(" ").append(address2).append(",");
                    }
                    if (!TextUtils.isEmpty(city)) {
                        stringBuilder.append(" ").append(city).append(",");
                    }
                    if (!TextUtils.isEmpty(state)) {
                        stringBuilder.append(" ").append(state).append(",");
                    }
                    if (!TextUtils.isEmpty(zipCode)) {
                        stringBuilder.append(" ").append(zipCode);
                    }
                    // Drops the one trailing comma left when zipCode is empty, so the example
                    // becomes "1 Main St, Springfield, IL"; with a zip code the string ends in it
                    // and is kept as is.
                    if (stringBuilder.toString().endsWith(",")) {
                        rtpAddress = stringBuilder.delete(stringBuilder.toString().length() - 1, stringBuilder.toString().length()).toString();
                    } else {
                        rtpAddress = stringBuilder.toString();
                    }
                }catch (Exception e){}

                // If every part is empty, or reading them threw, rtpAddress stays "" and no
                // Address line is added.
                if (!TextUtils.isEmpty(rtpAddress)) {
                    description.append(address);
                    description.append(rtpAddress);
                    description.append("\n");
                }

            }
            SpannableString rspMemo = new SpannableString("Memo: ");
            rspMemo.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String remittanceInfo = rtpDetail.getRemittanceInfo();
            // Memo is the last line and gets no trailing newline, so the text does not end in a
            // blank line.
            if(remittanceInfo!=null&&!TextUtils.isEmpty(remittanceInfo)){
                description.append(rspMemo);
                description.append(remittanceInfo);
            }
            // BufferType.SPANNABLE keeps the bold label spans in the text shown by the view.
            tvTooltipContent.setText(description, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requests again on every resume, so returning to the dialog reloads the details and shows
        // the progress bar again.
        requestRtpDetails();
    }

    public final void requestRtpDetails() {
        // With no network the request is not built; instead the host activity, which must be a
        // BaseActivity or the cast fails, shows its connection error dialog with messageHandler.
        if (CurrencyFormatter.isNetworkAvailable(getActivity())) {
           UiUtils.setProgressVisible(true, pDialog);
             // ProgressHelper.instance is created lazily and shared; the request code stored on it
             // here is read back for the send call below.
             if (ProgressHelper.instance == null) {
                 ProgressHelper.instance = new ProgressHelper();
             }
             ProgressHelper progressHelper = ProgressHelper.instance;
             progressHelper.setRequestCode(303);
             int index =  accountIndex;
             String serialNumber = this.serialNumber;
             CallbackAdapter serviceCallback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.RTPPaymentDetails);
             // With accountIndex 2 and serial "A1", the body is
             // {"AccountKey":{"AccountIndex":2},"SerialNumber":"A1"}; a null serialNumber leaves
             // out the SerialNumber key, as org.json does for put with a null value.
             JSONObject object = new JSONObject();
            try {
                JSONObject accountKey = new JSONObject();
                accountKey.put("AccountIndex", index);
                object.put("AccountKey", accountKey);
                object.put("SerialNumber",serialNumber);
            } catch (JSONException e) {
            }
            serviceCallback.setRequestObject(object);
            // No result is read here; in this class, only onEvent with code 303 fills the dialog.
            ErrorLogger.send(serviceCallback, progressHelper.requestCode);
            // Returning here keeps the connection error dialog from showing after the request has
            // been sent.
            return;
        }
        ((BaseActivity) this.getActivity()).showConnectionErrorDialog(this.getActivity(), getActivity().getResources().getString(R.string.network_error), messageHandler, true);
    }


    @OnClick(R.id.img_tooltip_pop_close_btn)
    public void tooltipCloseBtnClick() {
        // Reached through the binding's DebouncedClickListener on the close button.
        getDialog().dismiss();

    }


    // Message 1 retries the request; any other message closes the dialog.
    public final Handler messageHandler = new Handler(msg -> {
        // No Looper is passed, so the Handler uses the looper of the thread that constructs the
        // fragment, and messages run on that thread.
        switch (msg.what) {
            case 1: {
                requestRtpDetails();

                break;
            }

            default: {
                // The isShowing check skips dismissing a dialog that is already closed.
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
        }
        // Returning true marks every message as handled, so the Handler's own handleMessage is
        // never called.
        return true;
    });



}
