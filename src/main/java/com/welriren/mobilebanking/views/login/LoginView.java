/*
 * Builds and drives the login screen. It inflates and binds the layout, wires text watchers, input
 * filters, a swipe gesture and click handlers, and turns user actions into events on the default
 * EventBus or into service calls through the hosting activity. Credentials go from the two fields
 * through attemptLogin, which swaps a masked remembered user id for the stored full one before
 * posting. Fingerprint login is spread over setupFingerprint, touchId and the FingerprintUiHelper
 * callbacks onError, onFailed and onSucceeded. These share fingerprintDialog, fingerprintHelper,
 * the two touch models and the SharedPreferences flags, all written through one editor. Several
 * methods cast the view's context to LoginActivity or BaseActivity, so the view must be inflated
 * by such an activity.
 */
package com.welriren.mobilebanking.views.login;

import app.camera.CalendarAdapter;

import app.p2p.ui.ServiceCallTask;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.prefs.AppSession;
import app.alerts.AnalyticsTracker;
import app.alerts.FeatureFlags;
import app.events3.ErrorResponse;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanlazo.misnap.workflow.fragment.SimpleDialogClickListener;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;
import com.welriren.mobilebanking.model.LocalStorageModel;
import com.welriren.mobilebanking.model.quantum.QBuilder;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import tracking.AccessibilityHelper;

import androidx.core.view.ViewCompat;

import dialogs.DialogParams;

import colors.ColorUtils;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

/**
 * Login screen view that also receives fingerprint results through FingerprintUiHelper.Callback;
 * every dialog and popup it shows is built from rootView's context, which must be the hosting
 * LoginActivity.
 */
public class LoginView
        extends BaseView
        implements IView, FingerprintUiHelper.Callback {
    @BindView(R.id.chk_remember)
    AppCompatCheckBox chkRemember;
    @BindView(R.id.ftl_login_container)
    RelativeLayout ftlLoginContainer;
    @BindView(R.id.ftl_title_tv)
    TextView ftlLoginText;
    @BindView(R.id.img_background)
    AppCompatImageView imgBackground;
    @BindView(R.id.img_eye_password)
    AppCompatImageView imgPasscodeEye;
    @BindView(R.id.layout_touchid)
    LinearLayout ll_touchId;
    @BindView(R.id.btn_login)
    AppCompatButton loginBtn;
    @BindView(R.id.edt_password)
    CustomEditText passCodeEditText;
    @BindView(R.id.layout_swipe_balance)
    RelativeLayout swipeBalLayout;
    @BindView(R.id.view_swipe_balance)
    View swipeBalView;
    @BindView(R.id.tv_swipe_insta_balance)
    AppCompatTextView tvSwipeInstaBalance;
    @BindView(R.id.txt_copyright)
    AppCompatTextView txtCopyright;
    @BindView(R.id.edt_userid)
    CustomEditText userNameEditText;
    @BindView(R.id.view_header)
    View viewHeader;

    public static final Logger logger = Logger.initLogger("LoginView");
    /**
     * Passcode visibility toggle: 0 means masked with the "show" eye icon, 1 means plain text with
     * the "hide" eye icon; read by the text watcher so the icon matches after typing.
     */
    public int passCodeState = 0;
    /**
     * Refreshed from AdSpaceLoader by setupFingerprint and touchId; onError later reads its user
     * name for the mismatch analytics event.
     */
    public LocalStorageModel touchUserModel;
    public LocalStorageModel touchTokenModel;
    /**
     * The dialog currently tied to fingerprint authentication; onError, onFailed and onSucceeded
     * dismiss or cancel it, and onFailed replaces it with its own retry dialog.
     */
    public AlertDialog fingerprintDialog;
    /**
     * Stays null until setupFingerprint runs, and is set back to null when the device has no
     * fingerprint hardware, so callers check it before use.
     */
    public FingerprintUiHelper fingerprintHelper;
    public final View rootView;
    public final EventBus eventBus;
    /**
     * Set by the watcher on any user-name change; attemptLogin uses it to stop a masked remembered
     * id from being swapped for the stored one once the field was touched.
     */
    public boolean userNameEdited = false;
    /**
     * Remembered user from storage; holds both the masked name shown in the field and the real
     * name sent on login, plus error codes checked for the keystore banner.
     */
    public LocalStorageModel savedUserModel;
    public final SharedPreferences prefs;
    /**
     * One editor is shared by every method; some paths call commit and others apply, and both push
     * all pending puts made through it so far.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * True only while the already-enabled dialog is on screen, which keeps
     * showFingerprintEnrollDialog from stacking a second dialog over it.
     */
    public boolean fingerprintPromptShown = false;

    public LoginView(LayoutInflater inflater) {

        // Inflated with no parent, so the caller must attach rootView itself; every later lookup
        // and context cast goes through this view.
        this.rootView = inflater.inflate(R.layout.activity_login, null);
        // Binding must happen before any annotated field is touched below; the returned unbinder
        // is kept on the base class.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.eventBus = EventBus.getDefault();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.rootView.getContext());
        this.prefsEditor = this.prefs.edit();


        this.imgBackground.setImageResource(R.drawable.login_photo_fpo);
        setAccentColors();
        // Watchers are attached before the remembered name is written into the field, so that
        // setText also runs the watcher and marks the user name as edited.
        this.userNameEditText.addTextChangedListener(new CommonTextWatcher(this.userNameEditText));
        this.passCodeEditText.addTextChangedListener(new CommonTextWatcher(this.passCodeEditText));


        this.loginBtn.setBackgroundResource(R.drawable.loginbtnpressed);
        // The detector gets a null handler, so it uses the current thread's looper; the
        // constructor therefore has to run on the UI thread.
        GestureDetector swipeGestures = new GestureDetector(this.rootView.getContext(),
                new InstaBalSwipeGesture(), null);
        // a fling to the right anywhere on the login screen opens Insta-Balance
        this.rootView.setOnTouchListener((view, event) -> swipeGestures.onTouchEvent(event));
        // The sign-up banner appears only when the feature flag is on; otherwise its container is
        // removed from layout entirely.
        if (FeatureFlags.isEnabled("AcquisitionFTLFLow")) {
            this.ftlLoginContainer.setVisibility(View.VISIBLE);
            String ftlIntroText = this.rootView.getContext().getString(R.string.ftl_intro);
            String ftlLink = this.rootView.getContext().getString(R.string.ftl_link);
            String ftlLoginBannerText = this.rootView.getContext().getString(R.string.ftl_banner_text);
            SpannableString localSpannableString = new SpannableString(ftlLoginBannerText);
            ClickableSpan ftlClickableSpannable = new ClickableSpan() {
                public void onClick(View widget) {
                    // Posted sticky so a subscriber that registers after the tap still receives
                    // the event once.
                    LoginView.this.eventBus.postSticky(new ErrorResponse(12));

                }

                // Removes the default link underline; the accent color span below marks the same
                // range instead.
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                }
            };
            // The clickable range starts just after the first ':' in the banner, or at 0 when
            // there is no colon. It ends at 1 + intro length + link length. For example, a
            // 10-character intro and an 8-character link give an end of 19. That end must not
            // exceed the banner length, or setSpan throws.
            localSpannableString.setSpan(ftlClickableSpannable, ftlLoginBannerText.indexOf(":") + 1,
                    1 + (ftlIntroText.length() + ftlLink.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colors exactly the clickable range, so the visible link and the tappable area match.
            localSpannableString.setSpan(new ForegroundColorSpan(
                            ColorUtils.getColor(this.rootView.getContext(), R.color.colorAccent)),
                    ftlLoginBannerText.indexOf(":") + 1,
                    1 + (ftlIntroText.length() + ftlLink.length()), 0);
            StyleSpan boldTextSpan = new StyleSpan(Typeface.BOLD);
            // Bolds only the intro, from index 0 to its length, ahead of the linked part.
            localSpannableString.setSpan(boldTextSpan, 0, ftlIntroText.length(), 0);




            this.ftlLoginText.setText(localSpannableString);
            // A ClickableSpan only receives taps when the TextView uses a link movement method.
            this.ftlLoginText.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            this.ftlLoginContainer.setVisibility(View.GONE);
        }
        // Rejects typed spaces in the user name
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source != null && " ".contains(source + "")) {
                    return "";
                }
                return null;
            }
        };

        // Order matters: the space filter runs first, then the length filter caps the field at 20
        // characters.
        userNameEditText.setFilters(new InputFilter[] {spaceFilter, new InputFilter.LengthFilter(20)});
        userNameEditText.setAllowPaste(true);
        passCodeEditText.setAllowPaste(true);
        userNameEditText.setLongClickable(true);
        passCodeEditText.setLongClickable(true);
        // The device print is a JSON string; the cast means this view only works inside
        // LoginActivity.
        String devicePrint = UiUtils.getDevicePrint((LoginActivity) this.rootView.getContext());
        try {
            JSONObject deviceCompromisedObj = new JSONObject(devicePrint);
            // optInt yields 0 when the key is missing or not numeric, so only a present non-zero
            // value marks the device in the session.
            int token = deviceCompromisedObj.optInt("Compromised");
            if (token != 0) {
                // The root flag goes into the session for other screens; the saved user model is
                // reset here and then read again from storage a few lines below.
                AppSession.put("DEVICE_ROOT", true);
                savedUserModel = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


            // The swipe hint string holds HTML markup, so it is parsed into styled text rather
            // than set as plain text.
            this.tvSwipeInstaBalance.setText(Html.fromHtml(this.rootView.getContext().getResources().
                    getString(R.string.lbl_swipe_bal)));

        AdSpaceLoader adSpaceLoader = AdSpaceLoader.getInstance();
        this.chkRemember.setVisibility(View.VISIBLE);
        // A model can come back with a null user name but set error codes, which is why the
        // branches below check both.
        this.savedUserModel = adSpaceLoader.getModel("username");
        if (this.savedUserModel != null) {
            if (this.savedUserModel.getUserName() != null) {
                // The field shows only the masked name; attemptLogin later maps that masked text
                // back to the real user name.
                this.userNameEditText.setText(this.savedUserModel.getMaskedUserName());
                this.chkRemember.setChecked(true);
                // Records that a user name was remembered, so a later failed read can be told
                // apart from the case where nothing was ever saved.
                this.prefsEditor.putBoolean("addUserNameKey", true);
                this.prefsEditor.commit();
            } else {
                boolean userNamePresent = prefs.getBoolean("addUserNameKey", false);
                boolean usernameRemoved = prefs.getBoolean("removedUsername", false);

                // The banner appears only when a name was remembered before, was not removed on
                // purpose, and reading it failed with error code 1 or 2.
                if (userNamePresent && !usernameRemoved && (savedUserModel.getErrorCodes() == 1 || savedUserModel.getErrorCodes() == 2)) {
                    // Deferred through the view's queue so the popup is shown after construction,
                    // once the header it anchors to is part of the window; the flag is cleared so
                    // the banner appears once.
                    rootView.post(() -> {
                        showBanner(rootView.getResources().getString(R.string.keystore_unavailable_message));
                        prefsEditor.putBoolean("addUserNameKey", false);
                        prefsEditor.commit();
                    });
                }
                // Without a readable name the remember box starts unchecked, even if a name was
                // saved earlier.
                this.chkRemember.setChecked(false);
            }
        }
        this.passCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId,
                                          KeyEvent keyEvent) {
                // Returning false leaves the
                // editor's default handling in place.
                if (((keyEvent != null) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    UiUtils.closePopup2();
                    attemptLogin();
                }
                return false;
            }
        });
        this.passCodeEditText.setCompoundDrawablePadding(30);
        // The custom layout reports keyboard visibility; the footer is hidden while the keyboard
        // is up so it does not crowd the fields.
        LoginLayout localLoginLayout = (LoginLayout)this.rootView.findViewById(R.id.login_layout);
        localLoginLayout.setLayoutChangeListener(new LoginLayout.OnRelativeLayoutChangeListener() {
            public void onKeyboardHidden() {
                rootView.findViewById(R.id.layout_footer).setVisibility(View.VISIBLE);
            }

            public void onKeyboardShown() {
                rootView.findViewById(R.id.layout_footer).setVisibility(View.GONE);
            }
        });
        // The two fields get separate listener instances, told apart by the passcode using 0 and
        // the user name using 1.
        this.passCodeEditText.setOnTouchListener(new LoginTouchListener(0));
        this.userNameEditText.setOnTouchListener(new LoginTouchListener(1));
    }

    /**
     * Shared watcher for both input fields; it restores the accent tint once text is present and,
     * for the passcode only, keeps the eye icon in step with passCodeState.
     */
    public class CommonTextWatcher
            implements TextWatcher {
        public final AppCompatEditText editText;

        public CommonTextWatcher(AppCompatEditText editText) {
            this.editText = editText;
        }

        public void afterTextChanged(Editable editable) {
            String editTextString = editable.toString();
            // Brings back the accent tint after highlightInputsError turned the field red, as soon
            // as the user types again.
            if (editTextString.length() > 0) {
                ColorStateList mColorStateList = ColorStateList.
                        valueOf(rootView.getContext().getResources()
                                .getColor(R.color.colorAccent));
                ViewCompat.setBackgroundTintList(this.editText, mColorStateList);
            }
            if (this.editText == passCodeEditText) {
                if (editTextString.length() > 0) {
                    ColorStateList colorStateList = ColorStateList.
                            valueOf(rootView.getContext().getResources().
                                    getColor(R.color.colorAccent));
                    ViewCompat.setBackgroundTintList(passCodeEditText,
                            colorStateList);
                    // The eye toggle shows only while the passcode has text; the icon reflects the
                    // current state, for example state 1 keeps the "hide" icon after each
                    // keystroke.
                    imgPasscodeEye.setVisibility(View.VISIBLE);
                    if (passCodeState == 0) {
                        imgPasscodeEye.setImageResource(R.drawable.login_icon_eye_show);
                        imgPasscodeEye.setContentDescription("Show passcode");
                    } else {
                        imgPasscodeEye.setImageResource(R.drawable.login_icon_eye_hide);
                        imgPasscodeEye.setContentDescription("Hide passcode");
                    }
                } else {
                    imgPasscodeEye.setVisibility(View.GONE);
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Any change to the user-name text counts as an edit, including text set from code.
            if (this.editText == userNameEditText) {
                userNameEdited = true;
            }
        }
    }

    @OnClick(R.id.layout_location)
    public void branchLayout() {
        // Each footer link posts an ErrorResponse on the default bus; a subscriber acts on the
        // code and key, and this view does not handle the result.
        ErrorResponse errorResponse = new ErrorResponse(5, "branches_atm");
        eventBus.post(errorResponse);
    }

    @OnClick(R.id.login_layout)
    public void closeKeyBoard() {
        UiUtils.hideSoftKeyboard2((LoginActivity) this.rootView.getContext());
    }

    @OnClick(R.id.layout_contactus)
    public void contactLayout() {
        this.eventBus.post(new ErrorResponse(3));
    }

    /**
     * Tints both input fields with the accent color.
     */
    public void setAccentColors() {
        // Resets both field tints to the accent color; loginAuth calls it first so a red highlight
        // left by an earlier empty-field error is cleared.
        Resources mResources = rootView.getContext().getResources();
        ColorStateList mColorStateList = ColorStateList.valueOf(mResources.getColor(R.color.colorAccent));
        ViewCompat.setBackgroundTintList(userNameEditText, mColorStateList);
        ViewCompat.setBackgroundTintList(passCodeEditText, mColorStateList);
    }

    @OnClick(R.id.img_fdic)
    public void fdicIV() {
        // Posts a title and URL pair; the subscriber opens it, so this view only passes the two
        // strings along.
        this.eventBus.post(new ErrorResponse("FDIC", "https://www.bank.example/app-fdic"));
    }

    @OnClick(R.id.txt_forgor_id_pwd)
    public void forgetPwdTV() {
        // Besides posting the help event, records an analytics click with a single custom link
        // name.
        this.eventBus.post(new ErrorResponse(5, "forgot"));
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "Help with User ID or Passcode"));
    }

    @OnClick(R.id.txt_fullsite)
    public void fullsiteTV() {
        ErrorResponse errorResponse = new ErrorResponse(4,
                "https://www.bank.example/mbk-home");
        eventBus.post(errorResponse);
    }

    @OnClick(R.id.img_homelender)
    public void homelenderIV() {
        ErrorResponse errorResponse = new ErrorResponse("Equal Housing Lender", "https://www.bank" +
                ".example/app-equalhousinglender");
        eventBus.post(errorResponse);
    }

    public void hideFtlLogin() {

        this.ftlLoginContainer.setVisibility(View.GONE);

    }

    /**
     * Closes any popup and the keyboard and resets tints before the rapid-click check, so a double
     * tap still tidies the screen but submits only once.
     */
    @OnClick(R.id.btn_login)
    public void loginAuth() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2((LoginActivity) this.rootView.getContext());
        setAccentColors();
        if (isRapidClick()) {
            return;
        }
        attemptLogin();

    }

    @OnClick(R.id.img_eye_password)
    public void maskUnmaskPassCode() {
        if (this.passCodeState == 0) {
            // Switching to state 1 shows the passcode as plain text;
            // HideReturnsTransformationMethod only turns line breaks into spaces.
            this.passCodeState = 1;
            this.passCodeEditText.setContentDescription("Show Passcode");
            this.imgPasscodeEye.setImageResource(R.drawable.login_icon_eye_hide);
            this.passCodeEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.passCodeState = 0;
            this.passCodeEditText.setContentDescription("Hide Passcode");
            imgPasscodeEye.setImageResource(R.drawable.login_icon_eye_show);
            // State 0 puts back password masking with a new transformation instance.
            this.passCodeEditText.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Moves the cursor back to the end after the transformation change, so typing goes on
        // after the last character.
        this.passCodeEditText.setSelection(this.passCodeEditText.length());
    }

    /**
     * Called by the host to prepare fingerprint login; it either cancels, restarts or builds a
     * helper, then checks hardware, root state and the stored touch models before offering the
     * prompt.
     */
    public void setupFingerprint() {

        // A pending alert from the activity takes priority: any running authentication behind a
        // showing dialog is cancelled and the one-shot flag is cleared, with no prompt this time.
        if (LoginActivity.alertShown) {
            Logger.initLogger(getClass().getSimpleName());
            if (fingerprintHelper != null && fingerprintDialog != null && fingerprintDialog.isShowing()) {
                fingerprintHelper.cancelAuthentication();
            }
            LoginActivity.alertShown = false;
            return;
        }
        // When the fingerprint dialog is already up, authentication is restarted on the existing
        // helper instead of making a new one.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            if (fingerprintHelper != null && fingerprintDialog.isShowing()) {
                fingerprintHelper.authenticate();
            }
            return;
        } else {
            // A fresh helper is built on every pass that reaches here, replacing any earlier one.
            fingerprintHelper = new FingerprintUiHelper(
                    rootView.
                            getContext().
                            getSystemService(
                                    FingerprintManager
                                            .class)
                    , this);
            if (fingerprintHelper.isHardwareAvailable()) {
                FingerprintManager fingerprintManager = rootView.getContext().
                        getSystemService(FingerprintManager.class);
                boolean deviceRoot = AppUtils.isDeviceRooted();
                // On a rooted device all stored touch data is wiped and both flags are cleared, so
                // fingerprint login cannot be offered.
                if (deviceRoot) {
                    AdSpaceLoader.getInstance().removeModel("touchidusername");
                    AdSpaceLoader.getInstance().removeModel("touchtoken");
                    AppSession.put("touchidusername", false);
                    AppSession.put("touchtoken", false);
                    prefsEditor.putBoolean("addedTouchTokenKey", false);
                    prefsEditor.putBoolean("addedTouchUsernameKey", false);
                    prefsEditor.commit();
                } else {
                    touchUserModel = AdSpaceLoader.getInstance().getModel("touchidusername");
                    touchTokenModel = AdSpaceLoader.getInstance().getModel("touchtoken");
                    // Touch login counts as set up only when the masked name is non-empty, the
                    // token is non-empty and its touch flag is set; any null or empty part sends
                    // control to the else branch.
                    if (!((touchUserModel == null || touchUserModel.getMaskedUserName() == null
                            || touchUserModel.getMaskedUserName().length() <= 0) ||
                            (touchTokenModel == null || touchTokenModel.getTouchToken() == null
                                    || !touchTokenModel.isTouchflag() || touchTokenModel.getTouchToken().length() <= 0))) {
                        prefsEditor.putBoolean("addedTouchTokenKey", true);
                        prefsEditor.putBoolean("addedTouchUsernameKey", true);
                        prefsEditor.commit();
                        // The enroll dialog and the scan start only if the device has fingerprints
                        // enrolled; the flags are written either way.
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            showFingerprintEnrollDialog();
                            fingerprintHelper.authenticate();
                        }
                    } else {

                        boolean addedTouchTokenKey = prefs.
                                getBoolean("addedTouchTokenKey", false);
                        boolean addedTouchUsernameKey = prefs.
                                getBoolean("addedTouchUsernameKey", false);
                        boolean removedUsername = prefs.getBoolean("removedUsername", false);
                        // The flags say touch data was saved earlier but it can no longer be read,
                        // so, as with the user name, error code 1 or 2 leads to the keystore
                        // banner and to wiping the remains.
                        if ((addedTouchTokenKey || addedTouchUsernameKey) && !removedUsername && savedUserModel != null
                                && (savedUserModel.getErrorCodes() == 1 || savedUserModel.getErrorCodes() == 2)) {
                            AppSession.put("keystoreNotAvailable", true);
                            // Deferred so the banner shows after the current pass; the flags and
                            // models are cleared inside the runnable so the banner appears only
                            // once.
                            rootView.post(new Runnable() {
                                public void run() {
                                    UiUtils.closePopup2();
                                    showBanner(rootView.getResources().getString(
                                            R.string.keystore_unavailable_message));
                                    prefsEditor.putBoolean("addedTouchTokenKey", false);
                                    prefsEditor.putBoolean("addedTouchUsernameKey", false);
                                    prefsEditor.commit();
                                    AdSpaceLoader.getInstance().removeModel("touchidusername");
                                    AdSpaceLoader.getInstance().removeModel("touchtoken");
                                }
                            });
                        }
                    }
                }
            } else {
                // No fingerprint hardware: the touch ID entry is hidden and the helper dropped, so
                // the callbacks and later checks see null.
                this.ll_touchId.setVisibility(View.GONE);
                this.fingerprintHelper = null;
                return;
            }
        }
    }

    /**
     * Tap on the touch ID entry; runs the same root and stored-data checks as setupFingerprint but
     * answers with dialogs instead of starting a scan.
     */
    @OnClick(R.id.layout_touchid)
    @TargetApi(23)
    public void touchId() {
        try {
            UiUtils.closePopup2();
            boolean deviceRoot = AppUtils.isDeviceRooted();
            // A rooted device loses its stored touch data and gets an alert; no fingerprint dialog
            // follows.
            if (deviceRoot) {
                AdSpaceLoader.getInstance().removeModel("touchidusername");
                AdSpaceLoader.getInstance().removeModel("touchtoken");
                prefsEditor.putBoolean("addedTouchTokenKey", false);
                prefsEditor.putBoolean("addedTouchUsernameKey", false);
                prefsEditor.commit();
                LoginActivity mActivity = (LoginActivity) this.rootView.getContext();
                UiUtils.showAlert(mActivity.getResources()
                        .getString(R.string.rooted_alert_header) ,
                        mActivity.getResources()
                                .getString(R.string.rooted_alert_fingerprint_content),mActivity);
                return;
            }
            FingerprintManager fingerprintManager = this.rootView.getContext().
                    getSystemService(FingerprintManager.class);
            KeyguardManager keyguardManager = this.rootView.getContext().
                    getSystemService(KeyguardManager.class);
            boolean hasEnrolledFingerprints = fingerprintManager.hasEnrolledFingerprints();
            // Fingerprint login needs both a secure lock screen and at least one enrolled
            // fingerprint; if either is missing, control falls through to the lock-screen error
            // dialog.
            if ((keyguardManager.isKeyguardSecure() && hasEnrolledFingerprints)) {
                touchUserModel = AdSpaceLoader.getInstance().getModel("touchidusername");
                touchTokenModel = AdSpaceLoader.getInstance().getModel("touchtoken");
                // Same completeness test as in setupFingerprint: when both models are complete,
                // touch login is already on, so the user gets the already-enabled dialog.
                if ((touchUserModel != null && touchUserModel.getMaskedUserName() != null
                        && touchUserModel.getMaskedUserName().length() > 0) &&
                        (touchTokenModel != null && touchTokenModel.getTouchToken() != null
                                && touchTokenModel.isTouchflag() && touchTokenModel.getTouchToken().length() > 0)) {
                    prefsEditor.putBoolean("addedTouchTokenKey", true);
                    prefsEditor.putBoolean("addedTouchUsernameKey", true);
                    prefsEditor.commit();
                    showFingerprintAlreadyEnabledDialog();
                    return;
                } else {
                    boolean addedTouchTokenKey = prefs.
                            getBoolean("addedTouchTokenKey", false);
                    boolean addedTouchUsernameKey = prefs.
                            getBoolean("addedTouchUsernameKey", false);
                    boolean removedUsername = prefs.getBoolean("removedUsername", false);
                    // A stale flag with an unreadable saved user and error code 1 or 2 shows the
                    // keystore banner and wipes touch data before the setup dialog opens.
                    if ((addedTouchTokenKey || addedTouchUsernameKey) && !removedUsername && savedUserModel != null
                            && (savedUserModel.getErrorCodes() == 1 || savedUserModel.getErrorCodes() == 2)) {
                        UiUtils.closePopup2();
                        showBanner(rootView.getResources().getString(
                                R.string.keystore_unavailable_message));
                        AdSpaceLoader.getInstance().removeModel("touchidusername");
                        AdSpaceLoader.getInstance().removeModel("touchtoken");
                        prefsEditor.putBoolean("addedTouchTokenKey", false);
                        prefsEditor.putBoolean("addedTouchUsernameKey", false);
                        prefsEditor.commit();
                    }
                    // Reached whenever touch login is not fully set up, whether or not the banner
                    // was shown.
                    showInitialFingerprintDialog();
                    return;
                }
            }
            showLockscreenErrorDialog();
        } catch (Exception e) {
            showLockscreenErrorDialog();
        }
    }


    /**
     * Shows the scan prompt naming the masked touch user; it needs the stored touch user model to
     * exist, since its masked name is read straight into the message.
     */
    public void showFingerprintEnrollDialog() {
        // Skipped while the already-enabled dialog is showing; that dialog's buttons clear the
        // flag before calling here again.
        if (!this.fingerprintPromptShown) {
            CalendarAdapter mCalendarAdapter =
                    new CalendarAdapter(this.rootView.getContext());
            DialogParams params = (DialogParams) mCalendarAdapter.params;
            params.title = Html.fromHtml("<b>" + this.rootView.getResources().
                    getString(R.string.initial_fingerprint_dialog_title) + "<b>");
            params.message = this.rootView.getResources().
                    getString(R.string.initial_touchId_dialog_message_part1)
                    + " " + AdSpaceLoader.getInstance().getModel("touchidusername").getMaskedUserName()
                    + " " +
                    this.rootView.getResources().
                            getString(R.string.initial_touchId_dialog_message_part2);
            // Cancel closes the prompt and stops the helper's scan, so no callback arrives for a
            // dialog that is gone.
            mCalendarAdapter.setNegativeButton(this.rootView.getResources().getString(R.string
                    .cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (fingerprintHelper != null) {
                        fingerprintHelper.cancelAuthentication();
                    }
                }
            });
            // Not cancelable, so the user leaves only through a button or a fingerprint result.
            params.cancelable = false;
            // Kept in fingerprintDialog so the success, failure and error callbacks can close this
            // exact dialog.
            this.fingerprintDialog = mCalendarAdapter.createDialog();
            this.fingerprintDialog.show();
        }
    }

    @OnClick(R.id.txt_enroll)
    public void userEnroll() {
        eventBus.post(new ErrorResponse(10));
    }

    @OnClick(R.id.txt_privacy)
    public void privacyTV() {
        ErrorResponse errorResponse = new ErrorResponse("Privacy", "https://www.bank.example/privacy");
        eventBus.post(errorResponse);
    }


    /**
     * Puts the masked remembered name back into the field and checks the remember box, doing
     * nothing when no masked name is stored.
     */
    public void restoreRememberedUser() {
        if (savedUserModel != null && !TextUtils.isEmpty(savedUserModel.getMaskedUserName())) {
            userNameEditText.setText(savedUserModel.getMaskedUserName());
            chkRemember.setChecked(true);
            userNameEditText.clearFocus();
            // Reset after setText because setText runs the watcher, which would otherwise mark the
            // field as edited and stop attemptLogin from mapping the masked name back.
            userNameEdited = false;
        }
    }

    /** Forgets the remembered user id: the stored one and the masked one shown. */
    public void removeSavedUserName() {
        // Removes the stored value and the in-memory model, so a later attemptLogin submits only
        // what is typed.
        AdSpaceLoader.getInstance().removeValue("username");
        savedUserModel = null;
        userNameEditText.setText("");
        chkRemember.setChecked(false);
    }

    /**
     * Clears the passcode only when it has text; clearFocus drops focus from the field.
     */
    public void clearPassCode() {
        if (!(TextUtils.isEmpty(passCodeEditText.getText().toString()))) {
            passCodeEditText.setText("");
            passCodeEditText.clearFocus();
        }
    }

    @OnClick(R.id.txt_terms)
    public void termsTV() {
        ErrorResponse errorResponse = new ErrorResponse(5, "terms");
        eventBus.post(errorResponse);
    }

    /**
     * Helper reports an unrecoverable fingerprint error; each call uses up one try from a stored
     * countdown, and when it runs out the touch token is deleted on the server and locally.
     */
    @Override
    public void onError() {
        fingerprintDialog.dismiss();
        QBuilder builder = new QBuilder().setAction("Biometric Login")
                .setPage("Login").setFlow("Legacy").setResult("failure").setStatusCode(102);
        AccessibilityHelper.trackEvent(builder.create());

        // Version text is compared by removing dots, so this value becomes 570; a stored value
        // such as 5.6.9 becomes 569, which is lower, and resets the countdown.
        final String current_version = "5.7.0";
        String prev_version = prefs.getString("TOUCH_VERSION", "");


        // On first use the version is only recorded; the countdown is set up below in the same
        // call.
        if (prev_version.isEmpty()) {
            prefsEditor.putString("TOUCH_VERSION", current_version);
            prefsEditor.apply();
        } else {
            int prev_version_value = Integer.parseInt(prev_version.replace(".", ""));
            int new_version_value = Integer.parseInt(current_version.replace(".", ""));
            // After an app update the attempt counter starts over
            if (new_version_value > prev_version_value) {
                prefsEditor.putInt("TOUCH_COUNTER", 49);
                prefsEditor.putString("TOUCH_VERSION", current_version);
                prefsEditor.apply();
            }
        }

        // A missing counter reads as -1, which seeds it to 49 without using up a try.
        int counter = prefs.getInt("TOUCH_COUNTER", -1);

        // Counts failed attempts down; at zero the touch token is revoked
        if (counter == -1) {
            prefsEditor.putInt("TOUCH_COUNTER", 49);
            prefsEditor.apply();
        } else {
            // Example: a stored 49 becomes 48 here; when the stored value is 1 it becomes 0, and
            // the revoke path below runs.
            prefsEditor.putInt("TOUCH_COUNTER", counter - 1);
            prefsEditor.apply();
            if (counter - 1 <= 0) {
                // The failure message is auto-closing and has no link; it is shown before the
                // analytics and revoke steps, so it appears even if those fail.
                showMessage(rootView.getResources().getString(R.string.fingerprint_authentication_failure), false, true);
                try {
                    // The mismatch event carries the touch user's real name; any failure while
                    // building or sending it is only logged.
                    final AnalyticsEvent analyticsEvent = new AnalyticsEvent("login",
                            "touchIDFingerprintMismatch", "", touchUserModel.getUserName(), "");
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(analyticsEvent);
                    AnalyticsSender.send(jsonString, "PageAnalytics");
                } catch (Exception ex) {
                    ErrorLogger.logException(ex,
                            new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
                }

                try {
                    LoginBusinessLogic logic = LoginBusinessLogic.getInstance();

                    // The listener is registered before the delete call so its response is routed;
                    // local touch data and flags are cleared right after the request goes out.
                    logic.registerListener(613);
                    logic.deleteTouchIdToken(AppUtils.getTouchToken());
                    AdSpaceLoader.getInstance().removeModel("touchidusername");
                    AdSpaceLoader.getInstance().removeModel("touchtoken");
                    prefsEditor.putBoolean("addedTouchTokenKey", false);
                    prefsEditor.putBoolean("addedTouchUsernameKey", false);
                    prefsEditor.commit();

                } catch (Exception e) {
                    ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginView", "Method:onError(), Type:Service Exception: "));
                }
            }
        }
    }

    /**
     * Helper reports a failed scan: the prompt is closed and replaced by a dialog offering
     * passcode entry or cancel, and that dialog becomes the new fingerprintDialog.
     */
    @Override
    public void onFailed() {
        View mRootView = rootView;
        try {
            fingerprintDialog.dismiss();
            // Status 101 marks a failed scan, next to 100 for success and 102 for an error, in the
            // same analytics builder.
            QBuilder builder = new QBuilder().setAction("Biometric Login").setPage("Login").setFlow("Legacy").setResult("failure").setStatusCode(101);
            AccessibilityHelper.trackEvent(builder.create());
            fingerprintDialog.dismiss();
            CalendarAdapter mCalendarAdapter = new CalendarAdapter(this.rootView.getContext());
            DialogParams params = (DialogParams) mCalendarAdapter.params;
            params.title = Html.fromHtml("<b>" + mRootView.getContext().getResources().getString(R.string.enable_fingerprint_dialog_title_failure) + "</b>");
            params.message = this.rootView.getResources().getString(R.string.initial_touchId_dialog_message_part1) +
                    " " + AdSpaceLoader.getInstance().getModel("touchidusername").getMaskedUserName() + " "
                    + this.rootView.getResources().getString(R.string.initial_touchId_dialog_message_part2);
            // Button actions go to a handler bound to this view, told apart by index 0 for
            // passcode entry and 1 for cancel.
            mCalendarAdapter.setPositiveButton("Enter Passcode", new DialogClickHandler(this, 0));
            mCalendarAdapter.setNegativeButton("Cancel", new DialogClickHandler(this, 1));
            params.cancelable = false;
            fingerprintDialog = mCalendarAdapter.createDialog();
            fingerprintDialog.show();
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Helper reports a match: success is tracked, the prompt is cancelled, and the hosting
     * activity runs the touch login service task bound to this view.
     */
    @Override
    public void onSucceeded() {
        try {
            AccessibilityHelper.trackEvent(new QBuilder().setAction("Biometric Login").setPage("Login").setFlow("Legacy").setResult("success").setStatusCode(100).create());
            // Cancelling is guarded and its failure only logged, so a dialog that is already gone
            // does not block the login call below.
            if ((this.fingerprintDialog != null) && (this.fingerprintDialog.isShowing())) {
                try {
                    this.fingerprintDialog.cancel();
                } catch (Exception localException) {
                    Logger.initLogger("LoginActivity");
                    Logger.logMessage("Failed Dismiss the finger print dialog : " + localException.getMessage());
                }
            }
            ((BaseActivity) this.rootView.getContext()).callService(new ServiceCallTask(3, this), false);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Shown when touch login is already set up; it offers turning it off, logging in by
     * fingerprint, or cancel, and sets fingerprintPromptShown while it is up.
     */
    public void showFingerprintAlreadyEnabledDialog() {
        View mRootView = rootView;
        try {
            CalendarAdapter mCalendarAdapter = new CalendarAdapter(mRootView.getContext());
            DialogParams params = (DialogParams) mCalendarAdapter.params;
            params.title = Html.fromHtml("<b>" + mRootView.getResources().getString(R.string.fingerprint_already_enabled_title) + "</b>");
            params.message = mRootView.getResources().getString(R.string.fingerprint_already_enabled_message);
            // Turn-off path: tracks status 103, stops any scan, and wipes the touch models and
            // both flags; the confirmation dialog appears only if a helper exists, but the wipe
            // happens either way.
            mCalendarAdapter.setPositiveButton(mRootView.getContext().getResources().getString(R.string.turn_off_fingerprint), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    QBuilder builder = new QBuilder().setAction("Biometric Login").setPage("Login").setFlow("Legacy").setResult("success").setStatusCode(103);
                    AccessibilityHelper.trackEvent(builder.create());
                    fingerprintPromptShown = false;
                    dialog.dismiss();
                    if (fingerprintHelper != null) {
                        fingerprintHelper.cancelAuthentication();
                        CalendarAdapter mCalendarAdapter = new CalendarAdapter(rootView.getContext());
                        DialogParams confirmationParams = (DialogParams) mCalendarAdapter.params;
                        confirmationParams.title =
                                Html.fromHtml("<b>" +
                                        rootView.getResources().getString(R.string.fingerprint_turn_off_confirmation_title) + "</b>");
                        confirmationParams.message = rootView.getResources().getString(R.string.fingerprint_turn_off_confirmation_message);
                        mCalendarAdapter.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface confirmationDialog, int which) {
                                confirmationDialog.dismiss();
                            }
                        });
                        mCalendarAdapter.createDialog().show();
                    }
                    AdSpaceLoader.getInstance().removeModel("touchidusername");
                    AdSpaceLoader.getInstance().removeModel("touchtoken");
                    prefsEditor.putBoolean("addedTouchTokenKey", false);
                    prefsEditor.putBoolean("addedTouchUsernameKey", false);
                    prefsEditor.commit();
                }
            });
            params.neutralButtonText = rootView.getContext().getResources().getString(R.string.log_in);
            // Log-in path: clears the guard flag first so showFingerprintEnrollDialog is allowed
            // to run, then starts a scan if a helper exists.
            params.neutralButtonListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    fingerprintPromptShown = false;
                    dialog.dismiss();
                    showFingerprintEnrollDialog();
                    if (fingerprintHelper != null) {
                        fingerprintHelper.authenticate();
                    }
                }
            };
            mCalendarAdapter.setNegativeButton(rootView.getContext().getResources().getString(R.string.cancel), new DialogClickHandler(this, 2));
            params.cancelable = false;
            params.cancelable = false;
            mCalendarAdapter.createDialog().show();
            // Set only after show returns, so a failure while building leaves the flag false and
            // the enroll prompt still allowed.
            fingerprintPromptShown = true;
            return;
        } catch (Exception localException) {
        }
    }

    @OnClick(R.id.txt_security)
    public void securityTV() {
        ErrorResponse errorResponse = new ErrorResponse("Security Assurance", "https://www.bank" +
                ".example/app-security");
        eventBus.post(errorResponse);
    }

    /**
     * Error popup anchored under the header, with no link and no auto-close, so it stays until
     * dismissed.
     */
    public void showBanner(String message) {
        UiUtils.showErrorPopup(rootView.getContext(), this.viewHeader, message,
                "", false, false);


    }

    /**
     * First-time setup prompt; its buttons use listeners 5 for cancel and 6 for confirm, and it is
     * not tracked in fingerprintDialog.
     */
    public void showInitialFingerprintDialog() {
        View mRootView = rootView;
        try {
            CalendarAdapter mCalendarAdapter = new CalendarAdapter(rootView.getContext());
            DialogParams params = (DialogParams) mCalendarAdapter.params;
            params.title = Html.fromHtml("<b>" + mRootView.getResources().getString(R.string.initial_fingerprint_dialog_title) + "</b>");
            params.message = rootView.getResources().getString(R.string.initiate_fingerprint_dialog_message);
            mCalendarAdapter.setNegativeButton(rootView.getResources().
                    getString(R.string.cancel), new SimpleDialogClickListener(5));
            mCalendarAdapter.setPositiveButton(rootView.getResources().
                            getString(R.string.locations_ok_dialog_button), new SimpleDialogClickListener(6));
            params.cancelable = false;
            mCalendarAdapter.createDialog().show();
            return;
        } catch (Exception localException) {
        }
    }


    /**
     * Explains that a secure lock screen and an enrolled fingerprint are needed; its single button
     * uses listener 7.
     */
    public void showLockscreenErrorDialog() {
        try {
            CalendarAdapter mCalendarAdapter = new CalendarAdapter(rootView.getContext());
            DialogParams params = (DialogParams) mCalendarAdapter.params;
            params.title = Html.fromHtml("<b>" +
                    rootView.getContext().getResources().getString(R.string.fingerprint_lockscreen_error_dialog_title) + "</b>");
            params.message = rootView.getContext().getResources().getString(R.string.fingerprint_lockscreen_error_dialog_message);
            params.cancelable = false;
            mCalendarAdapter.setPositiveButton(rootView.getResources().getString(R.string.ok), new SimpleDialogClickListener(7));
            mCalendarAdapter.createDialog().show();
            return;
        } catch (Exception localException) {
        }
    }

    /**
     * Posted to the view's queue so the popup shows once the screen is ready; the activity's
     * stored error text is cleared afterwards so it is not shown twice.
     */
    public void showDelayedMessage(final String message) {
        rootView.post(new Runnable() {
            public void run() {
                showMessage(message, false, true);
                ((LoginActivity) rootView.getContext()).errorResult = "";
            }
        });
    }

    /**
     * With showLink the popup adds the forgot-id link text; autoClose decides whether it closes by
     * itself. Any exception from the popup is dropped.
     */
    public void showMessage(String message, boolean showLink, boolean autoClose) {
        try {
            if (showLink) {
                UiUtils.showErrorPopup(rootView.getContext(), this.viewHeader, message,
                        rootView.getContext().getResources()
                                .getString(R.string.link_foregtId_popup_carrot), true, autoClose);
            } else {
                UiUtils.showErrorPopup(rootView.getContext(), this.viewHeader, message,
                        "", false, autoClose);
            }
        } catch (Exception localException) {
        }
    }

    /**
     * Reads both fields, maps a masked remembered id back to the real one, and either flags empty
     * input or hands the credentials to the hosting activity.
     */
    public void attemptLogin() {

        String strUserName = this.userNameEditText.getText().toString();
        // Once the user touched the field, the saved masked name is wiped, so the comparison below
        // cannot match and the typed text is sent as it stands.
        if (this.userNameEdited) {
            if (this.savedUserModel != null) {
                this.savedUserModel.setMaskedUserName(null);
            }
        }
        // Example: the field still shows the masked remembered name unchanged, so the stored full
        // user name replaces it before submitting.
        if ((this.savedUserModel != null) && (strUserName.equals(this.savedUserModel.getMaskedUserName()))) {
            strUserName = this.savedUserModel.getUserName();
        }
        // Only the passcode is trimmed; the user name is used as read or as mapped.
        final String strPassCode = this.passCodeEditText.getText().toString().trim();

        // Either field empty turns both fields red and shows one combined message.
        if (TextUtils.isEmpty(strUserName) || TextUtils.isEmpty(strPassCode)) {
            highlightInputsError();
            showBanner(rootView.getContext().getResources().getString(R.string.login_empty_user_and_pass));
        } else {
            final String capturedUserName = strUserName;
            ((BaseActivity) rootView.getContext()).callService(new Callable() {
                public Object call() {
                    eventBus.post(new ErrorResponse(capturedUserName, strPassCode, chkRemember.isChecked()));
                    return 1;
                }
            }, false);
        }
    }

    /**
     * Fills both fields from session values and logs in; the session token and country code are
     * cleared first, so a second call finds an empty password and does nothing.
     */
    public void autoFillCredentials() {
        String username = AppSession.getInstance().getLanguage();
        String password = AppSession.getInstance().getSessionToken();
        AppSession.getInstance().setSessionToken("");
        AppSession.getInstance().setCountryCode("");
        if (!username.isEmpty() && !password.isEmpty()) {
            userNameEditText.setText(username);
            passCodeEditText.setText(password);
            // Goes through loginAuth, so the popup, keyboard, tint and rapid-click handling apply
            // as for a button tap.
            loginAuth();
        }
    }

    /**
     * Turns both field underlines red; the watcher or setAccentColors later puts back the accent
     * tint.
     */
    public void highlightInputsError() {
        try {
            Resources resources = rootView.getContext().getResources();
            ColorStateList mColorStateList = ColorStateList.valueOf(resources.getColor(android.R.color.holo_red_dark));
            ViewCompat.setBackgroundTintList(userNameEditText, mColorStateList);
            ViewCompat.setBackgroundTintList(passCodeEditText, mColorStateList);
        } catch (Resources.NotFoundException e) {
            Logger.logMessage("Method:highlightInputs(), Type:UI update Exception: " + e.getMessage());
        }
    }

    /**
     * Detects a horizontal fling on the root view for the Insta-Balance shortcut.
     */
    public class InstaBalSwipeGesture
            extends GestureDetector.SimpleOnGestureListener {
        public InstaBalSwipeGesture() {
        }

        public boolean onFling(MotionEvent e1,
                               MotionEvent e2, float velocityX, float velocityY) {
            // Only a left-to-right movement posts the event, whatever the speed; other flings are
            // ignored.
            if (e1.getX() < e2.getX()) {
                ErrorResponse errorResponse = new ErrorResponse(609);
                eventBus.post(errorResponse);
            }
            // Returns the base result, so the fling is not reported as consumed to the touch
            // listener.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
