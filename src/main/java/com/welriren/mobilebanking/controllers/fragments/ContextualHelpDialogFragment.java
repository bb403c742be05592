/*
 * Shows a help tooltip in a borderless dialog, and onResume picks one of three sources for its
 * text: a ToolTipModel passed in the arguments, literal display text passed in the arguments, or a
 * network fetch by key. onCreate reads the arguments and subscribes the fragment to the default
 * EventBus. Results arrive in onEvent as ToolTipResult objects, whose type selects showing the
 * tooltip, an error alert or another fetch. showTooltip and the display-text path of onResume fill
 * the same bound views, run replaceTokens on the text and hide the title when titles are off. A
 * Handler given to the connection error dialog either retries the fetch or closes the dialog.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.businesslogic.ContextualHelpBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.ToolTipModel;
import com.mtb.mbanking.sc.retail.prod.R;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import compat.DrawableUtils;

import app.events3.ToolTipResult;

import app.ui.ErrorLog;
import app.ui.UiUtils;

import network.NetworkUtils;

import app.adapter.CallbackAdapter;

import viewutil.ViewUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContextualHelpDialogFragment extends DialogFragment {
    /**
     * Sent with type 3 when onResume or the handler starts a fetch.
     */
    public String key;
    /**
     * When false, showTooltip and onResume hide the title view and give the content fixed margins
     * instead.
     */
    public boolean titleEnabled = false;
    /**
     * Read only by showTooltip, because the display-text path in onResume always converts HTML.
     */
    public boolean htmlEnabled = false;
    /**
     * When non-empty, used instead of the host activity's pageName as the page the fetch is made
     * for.
     */
    public String toolTipPageName;
    public String displayText;
    public String title;
    /**
     * Values separated by "//" that replaceTokens puts in place of {0}, {1} and {2}.
     */
    public String replaceText;

    /**
     * Optional binding, so pDialog is null when the layout lacks this view.
     */
    @BindView(R.id.progress_tooltip)
    @Nullable
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.popup_layout)
    LinearLayout layout_popup;
    @BindView(R.id.tv_tooltip_popup_title)
    AppCompatTextView tvTooltipTitle;
    @BindView(R.id.tv_popup_content)
    AppCompatTextView tvTooltipContent;
    @BindView(R.id.img_tooltip_pop_close_btn)
    AppCompatImageView img_close_btn;

    /**
     * Passed to the connection error dialog in fetchTooltip. A message with what == 1 retries the
     * fetch for key, and any other value closes the dialog if it is still showing. Returning true
     * marks the message as handled.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                fetchTooltip(new ToolTipResult(3, key));
            }
            else {
                if (getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            }
            return true;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        // Must run before any annotated field is used, here or in onResume.
        ButterKnife.bind(this, view);
        ViewUtils.setHeading(tvTooltipTitle, true);
        // Wraps the window's existing callback so the host activity still learns of touches on the
        // dialog. The dialog has its own window, so its touches never go through the activity's
        // dispatch that calls onUserInteraction.
        getDialog().getWindow().setCallback(new Window.Callback() {

            // Set when the wrapper object is constructed, before setCallback installs it, so this
            // holds the previous callback and every method below forwards to it.
            private final Window.Callback delegate = getDialog().getWindow().getCallback();

            @Override
            public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
                this.delegate.onWindowAttributesChanged(attrs);
            }

            @Override
            public void onContentChanged() {
                this.delegate.onContentChanged();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                this.delegate.onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onAttachedToWindow() {
                this.delegate.onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                this.delegate.onDetachedFromWindow();
            }

            @Override
            public boolean onCreatePanelMenu(int featureId, Menu menu) {
                return this.delegate.onCreatePanelMenu(featureId, menu);
            }

            @Override
            public View onCreatePanelView(int featureId) {
                return this.delegate.onCreatePanelView(featureId);
            }

            @Override
            public boolean onPreparePanel(int featureId, View view, Menu menu) {
                return this.delegate.onPreparePanel(featureId, view, menu);
            }

            @Override
            public boolean onMenuOpened(int featureId, Menu menu) {
                return this.delegate.onMenuOpened(featureId, menu);
            }

            @Override
            public boolean onMenuItemSelected(int featureId, MenuItem item) {
                return this.delegate.onMenuItemSelected(featureId, item);
            }

            @Override
            public void onPanelClosed(int featureId, Menu menu) {
                this.delegate.onPanelClosed(featureId, menu);
            }

            @Override
            public boolean onSearchRequested() {
                return this.delegate.onSearchRequested();
            }

            @Override
            public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
                return this.delegate.onWindowStartingActionMode(callback);
            }

            @Override
            public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
                return this.delegate.onWindowStartingActionMode(callback, type);
            }

            @Override
            public void onActionModeStarted(android.view.ActionMode mode) {
                this.delegate.onActionModeStarted(mode);
            }

            @Override
            public void onActionModeFinished(android.view.ActionMode mode) {
                this.delegate.onActionModeFinished(mode);
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return this.delegate.dispatchKeyEvent(event);
            }

            @Override
            public boolean dispatchKeyShortcutEvent(KeyEvent event) {
                return this.delegate.dispatchKeyShortcutEvent(event);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // Only a finger-down counts as one interaction, as with Activity's own dispatch.
                // getActivity returns null once the fragment is detached.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity() != null) {
                        getActivity().onUserInteraction();
                    }
                }
                return this.delegate.dispatchTouchEvent(event);
            }

            @Override
            public boolean dispatchTrackballEvent(MotionEvent event) {
                return this.delegate.dispatchTrackballEvent(event);
            }

            @Override
            public boolean dispatchGenericMotionEvent(MotionEvent event) {
                return this.delegate.dispatchGenericMotionEvent(event);
            }

            @Override
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
                return this.delegate.dispatchPopulateAccessibilityEvent(event);
            }

            @Override
            public boolean onSearchRequested(SearchEvent searchEvent) {
                return this.delegate.onSearchRequested(searchEvent);
            }
        });
        // A transparent window background means only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(DrawableUtils.getDrawable(view.getContext(), R.color.transparent));
        // requestFeature has to be called before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber. Since the subscription is sticky, the last posted ToolTipResult is delivered
        // right after registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try {
            // getArguments must be non-null, which newInstance ensures. Absent keys yield null
            // strings and false booleans.
            key = getArguments().getString("key");
            titleEnabled = getArguments().getBoolean("title_enable");
            getArguments().getBoolean("token");
            toolTipPageName = getArguments().getString("toolTipPageName ");
            displayText = getArguments().getString("DisplayText");
            title = getArguments().getString("Title");
            htmlEnabled = getArguments().getBoolean("html");
            if (getArguments().containsKey("replace_text")) {
                replaceText = getArguments().getString("replace_text");
            }
        }
        catch (Exception ex) {
            // the failure is ignored
            Map entries = ErrorLog.entries;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops results from reaching a fragment whose views have been
        // released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // code 0 shows the tooltip, 1 and 2 are errors, 3 requests a fetch
    @Subscribe(sticky = true)
    public void onEvent(ToolTipResult toolTipResult) {
        int code = toolTipResult.type;
        // Codes other than 0 to 3 are ignored.
        if (code != 0) {
            if (code != 1 && code != 2) {
                if (code == 3) {
                    fetchTooltip(toolTipResult);
                }
            }
            else {
                // For codes 1 and 2, hide the spinner, close the dialog and show an alert only
                // when a message came with the result.
                UiUtils.setProgressVisible(false, pDialog);
                getDialog().dismiss();
                String errorString = toolTipResult.message;
                if (!TextUtils.isEmpty(errorString)) {
                    UiUtils.showAlert("Error", errorString, getActivity());
                }
            }
        }
        else {
            // Code 0 carries the fetched model in toolTip.
            UiUtils.setProgressVisible(false, pDialog);
            showTooltip(toolTipResult.toolTip);
        }
    }

    public void fetchTooltip(ToolTipResult toolTipResult) {
        // Without a network no request is made, and the error dialog gets handler so the user can
        // retry or close.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            UiUtils.setProgressVisible(true, pDialog);
            // The shared business logic instance is created lazily. It holds per-request state
            // (pageName, toolTipKey, requestType), so each fetch overwrites the values left by the
            // one before.
            if (ContextualHelpBusinessLogic.instance == null) {
                ContextualHelpBusinessLogic.instance = new ContextualHelpBusinessLogic();
            }
            ContextualHelpBusinessLogic businessLogic = ContextualHelpBusinessLogic.instance;
            // A page name from the arguments wins. Otherwise the host must be a BaseActivity, and
            // its pageName is used.
            if (!TextUtils.isEmpty(toolTipPageName)) {
                businessLogic.pageName = toolTipPageName;
                // The business logic is registered on the default bus only once, and later fetches
                // find it already registered.
                if (!(businessLogic.eventBus = EventBus.getDefault()).isRegistered(businessLogic)) {
                    businessLogic.eventBus.register(businessLogic);
                }
                businessLogic.requestType = 3;
            } else {
                businessLogic.pageName = ((BaseActivity) getActivity()).pageName;
                if (!(businessLogic.eventBus = EventBus.getDefault()).isRegistered(businessLogic)) {
                    businessLogic.eventBus.register(businessLogic);
                }
                businessLogic.requestType = 3;
            }
            String toolTipKey = businessLogic.toolTipKey = toolTipResult.message;
            // The request goes to the contextual help endpoint with the key as its one added
            // parameter and the request type copied from the business logic.
            CallbackAdapter request = new CallbackAdapter(ServiceModule.ContextualHelp, ServiceEndpoint.getContextualHelp);
            request.setRequestType(businessLogic.requestType);
            request.addParam("Key", toolTipKey);
            request.build().execute();
        }
        else {
            // The host must be a BaseActivity, and the alert text comes from the network_error
            // string.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            Activity activityForAlert = getActivity();
            String alertMessage = getActivity().getResources().getString(R.string.network_error);
            baseActivity.showConnectionErrorDialog(activityForAlert, alertMessage, handler, true);
        }
    }

    /**
     * Fills the views from a fetched or passed model. Content text is set only when the model's
     * value is non-empty, and the title comes from the model's key. An exception anywhere ends the
     * method, leaving whatever views were already changed.
     */
    public void showTooltip(ToolTipModel toolTip) {
        try {
            layout_popup.setVisibility(View.VISIBLE);
            img_close_btn.setContentDescription(img_close_btn.getContext().getString(R.string.contentdesc_navigation_close));
            if (toolTip.getValue() != null && !toolTip.getValue().isEmpty()) {
                // The value is trimmed before token replacement and again before HTML conversion.
                String message = replaceTokens(toolTip.getValue().trim());
                if (htmlEnabled) {
                    tvTooltipContent.setText(UiUtils.htmlToLinkedText(message.trim()));
                }
                else {
                    tvTooltipContent.setText(message);
                }
                tvTooltipContent.setLinksClickable(true);
                // LinkMovementMethod makes links in the text respond to taps.
                tvTooltipContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (titleEnabled) {
                tvTooltipTitle.setText(toolTip.getKey().trim());
                tvTooltipTitle.setContentDescription(toolTip.getKey().trim());
            }
            else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, and with no title they add space above and below the
                // content.
                layoutParams.topMargin = 50;
                layoutParams.bottomMargin = 20;
                tvTooltipContent.setLayoutParams(layoutParams);
                tvTooltipTitle.setVisibility(View.GONE);
            }
            tvTooltipContent.setLinksClickable(true);
            // Links are drawn white on every path.
            tvTooltipContent.setLinkTextColor(Color.parseColor("#FFFFFF"));
        }
        catch (Exception ex) {
            // the failure is ignored
            Map entries = ErrorLog.entries;
        }
    }

    /**
     * With replaceText "A//B//C", the value "Send {0} to {1}, fee {2}" becomes "Send A to B, fee
     * C". A non-empty replaceText must split into at least three parts, because all three indexes
     * are read. Extra parts are ignored, and a null or empty replaceText returns the value
     * unchanged.
     */
    public String replaceTokens(String value) {
        if (!TextUtils.isEmpty(replaceText)) {
            String[] tokens = replaceText.split("//");
            value = value.replace("{0}", tokens[0]).replace("{1}", tokens[1]).replace("{2}", tokens[2]);
        }
        return value;
    }

    @OnClick(R.id.img_tooltip_pop_close_btn)
    public void tooltipCloseBtnClick() {
        getDialog().dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sources are tried in order: a passed model, then passed display text, then a fetch. This
        // runs on every resume, so on the fetch path a new request is made each time the dialog
        // returns to the foreground.
        if (getArguments().containsKey("tooltip_model")) {
            UiUtils.setProgressVisible(false, pDialog);
            ToolTipModel model = (ToolTipModel) getArguments().getSerializable("tooltip_model");
            showTooltip(model);
        } else {
            if (!TextUtils.isEmpty(displayText)) {
                UiUtils.setProgressVisible(false, pDialog);
                layout_popup.setVisibility(View.VISIBLE);
                img_close_btn.setContentDescription(img_close_btn.getContext().getString(R.string.contentdesc_navigation_close));
                String message = displayText.trim();
                message = replaceTokens(message);
                // Unlike showTooltip, this path always converts HTML, and the title comes from the
                // Title argument.
                tvTooltipContent.setText(UiUtils.htmlToLinkedText(message));
                tvTooltipContent.setLinksClickable(true);
                tvTooltipContent.setMovementMethod(LinkMovementMethod.getInstance());
                if (titleEnabled) {
                    tvTooltipTitle.setText(title);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 50;
                    layoutParams.bottomMargin = 20;
                    tvTooltipContent.setLayoutParams(layoutParams);
                    tvTooltipTitle.setVisibility(View.GONE);
                }
                tvTooltipContent.setLinksClickable(true);
                tvTooltipContent.setLinkTextColor(Color.parseColor("#FFFFFF"));
            } else {
                fetchTooltip(new ToolTipResult(3, key));
            }
        }
    }

    /**
     * The bundle should carry what onCreate and onResume read, such as key, tooltip_model or
     * DisplayText, because onCreate and onResume call methods on getArguments directly.
     */
    public static ContextualHelpDialogFragment newInstance(Bundle arguments) {
        ContextualHelpDialogFragment fragment = new ContextualHelpDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
