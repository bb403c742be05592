/*
 * Static helpers for the screens of the app: a single shared progress dialog and a single shared
 * error popup, alert and confirm dialogs, a tooltip dialog, soft-keyboard control, span and HTML
 * helpers for text views, and small formatting and size calculations. The progress dialog and the
 * error popup are kept in public static fields, so every show, update and close call works on the
 * same instance and a later show replaces the earlier reference. Most dialog builders catch any
 * exception and fall back to a generic application-error alert on the activity held by the app
 * context, with the failing message when it is not null. Several public methods only forward to
 * another helper here, for example the popup-closing and keyboard-hiding variants.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ScaleXSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.gson.internal.$Gson$Preconditions;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.views.UITagHandler;
import com.mtb.mbanking.sc.retail.prod.R;

import app.prefs.AppSession;
import app.actions.ClickHandler;
import app.actions.LinkSpan;
import app.adapter.CallbackAdapter;
import core.AppContext;
import app.emulator.DetectorConfigurator;
import app.logging.Logger;
import app.p2p.ui.DialogClickListener;
import app.p2p.ui3.EventPostClickListener;
import unnamed.ErrorLogger;
import lorbero.OkListener;

import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

abstract public class UiUtils {

    /**
     * The one progress dialog shared by all screens; null once hidden through showProgress, so a
     * later show builds a fresh dialog for the new context.
     */
    public static ProgressDialog progressDialog = null;
    /**
     * The one error popup shared by all screens; showErrorPopup overwrites it, closePopup2
     * dismisses and clears it, and dismissPopup dismisses it but keeps the reference.
     */
    public static PopupWindow errorPopup;
    public static final Logger log = Logger.getLogger("UiUtils");

    /**
     * With showFlag true this shows the dialog unless one is already showing, so repeated calls
     * never stack dialogs; with false it hides the showing dialog and clears the field. A dialog
     * that exists but is no longer showing counts as absent: the show branch replaces it and the
     * hide branch leaves it alone.
     */
    public static void showProgress(final Context context, final boolean showFlag,final boolean cancellableProgress) {
        if (showFlag) {
            if (isProgressShowing()) {
                return;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getResources().getString(R.string.progress_dialog_message));
            progressDialog.show();
            // Cancellability is applied after show(); both orders give the same result on a
            // dialog.
            progressDialog.setCancelable(cancellableProgress);

        } else {
            if (isProgressShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    public static boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }
    /**
     * When the popup is already on screen it is only re-laid out with update(), so the shown popup
     * keeps its old text and errorMessage is not applied; otherwise a new popup is built with no
     * link line and auto-linked text.
     */
    public static void showOrUpdatePopup(final Context context, String errorMessage,View anchorView){
        if(errorPopup!=null && errorPopup.isShowing()){
            errorPopup.update();
        }else{
            UiUtils.showErrorPopup(context,anchorView,errorMessage,"",false,false);
        }
    }


    /**
     * Inflates the error layout, fills the message and optional link line, and shows it as a
     * drop-down under anchorView, storing it in errorPopup. A null context or anchor, or any
     * exception while building, leads to the generic application-error alert instead of the popup.
     */
    public static void showErrorPopup(final Context context, final View anchorView, final String errorMessage, String popupLinkMessage,
                                      final boolean showAdditionl, final boolean scrollPopup) {
        if(context!=null && anchorView != null) {
            try {

                LayoutInflater inflateR = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflateR != null) {
                    View viewInfo = inflateR.inflate(R.layout.global_error_popup, null);
                    errorPopup = new PopupWindow(viewInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    AppCompatImageView img_close = (AppCompatImageView) viewInfo.findViewById(R.id.img_pop_close_btn);
                    AppCompatTextView txt_errorMsg = (AppCompatTextView) viewInfo.findViewById(R.id.txt_popup_message);
                    AppCompatTextView txt_link = (AppCompatTextView) viewInfo.findViewById(R.id.txt_popup_link);
                    // While the session's firstRun flag is false, the message's compound drawables
                    // are removed, firstRun becomes true and language is emptied, so this block
                    // runs once until something sets the flag back.
                    if (!AppSession.getInstance().firstRun) {
                        txt_errorMsg.setCompoundDrawables(null, null, null, null);
                        AppSession.getInstance().firstRun = true;
                        AppSession.getInstance().language = "";
                    }
                    // scrollPopup true: the HTML's own links become clickable through
                    // LinkMovementMethod and the spoken text is the rendered HTML. False: the
                    // auto-link mask is set before setText so web, email, phone and map text in
                    // the rendered message becomes links, while the spoken text stays the raw
                    // string with its tags.
                    if (scrollPopup) {
                        txt_errorMsg.setText(Html.fromHtml(errorMessage));
                        txt_errorMsg.setMovementMethod(LinkMovementMethod.getInstance());
                        txt_errorMsg.setContentDescription(Html.fromHtml(errorMessage));
                    } else {
                        txt_errorMsg.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
                        txt_errorMsg.setText(Html.fromHtml(errorMessage));
                        txt_errorMsg.setContentDescription(errorMessage);
                    }

                    if (showAdditionl) {
                        txt_link.setText(popupLinkMessage);
                        txt_link.setContentDescription(popupLinkMessage);
                        txt_link.setVisibility(View.VISIBLE);
                    } else {
                        txt_link.setVisibility(View.GONE);
                    }
                    // The listener codes 4 and 19 are passed to the listener classes as given;
                    // their handling lives in those classes.
                    img_close.setOnClickListener(new EventPostClickListener(4));
                    txt_errorMsg.setOnClickListener(new ClickHandler(19, txt_errorMsg));

                    // A background drawable is set on the window; outside touches do not dismiss
                    // it, so only the close button or a close call removes it.
                    errorPopup.setBackgroundDrawable(new BitmapDrawable());
                    errorPopup.setOutsideTouchable(false);
                    errorPopup.showAsDropDown(anchorView);

                    // Screen readers announce the message right after it shows, prefixed so the
                    // user knows it is an error.
                    txt_errorMsg.announceForAccessibility("Error icon " + txt_errorMsg.getText());


                } else {
                    log.logMessage("Error Inflating global error popup");
                }
            }
            catch(Exception e) {
                UiUtils.showAlert("Application Error", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", (BaseActivity) AppContext.get().currentActivity);
            }
        }
        else {
            UiUtils.showAlert("Application Error", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", (BaseActivity) AppContext.get().currentActivity);
        }
    }

    /**
     * Note the argument order: title first, then message, the reverse of the six-argument
     * overload. A null activity shows nothing; the dialog can only be closed with its OK button.
     */
    public static void showAlert(String title, String message, final Activity parent) {
        if (parent == null) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(parent);
        dialog.setTitle(title).setMessage(message);
        dialog.setCancelable(false);
        dialog.setPositiveButton("OK", new OkListener(2));

        dialog.create().show();

    }

    /**
     * A message with an optional title and one or two buttons (a null label leaves that button out); either button
     * only closes the dialog.
     */
    public static void showAlert(String message, String title, String positiveText, String negativeText, boolean cancelable,
                                 final Activity parent) {
        if (parent == null) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(parent);
        dialog.setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positiveText != null) {
            dialog.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            dialog.setNegativeButton(negativeText, null);
        }
        dialog.create().show();
    }

    /**
     * Shows a non-cancellable OK dialog whose phone numbers are tappable; a null parent or any
     * failure leads to the generic alert, reusing message when it is not null.
     */
    public static void showLinkifiedAlert(String title, String message, Activity parent) {

        Dialog customDialog;
        try{
            customDialog = new AlertDialog.Builder(parent).setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton("OK",new OkListener(3)).create();
            // The message view is looked up only after show(), because an AlertDialog installs its
            // content views when first shown; before that the lookup would give null.
            customDialog.show();
            Linkify.addLinks((TextView) customDialog.findViewById(android.R.id.message), Linkify.PHONE_NUMBERS);
            ((TextView)customDialog.findViewById(android.R.id.message)).setLinksClickable(true);
            ((TextView)customDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e){
            UiUtils.showAlert("Application Error", message==null?"Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.":message, (BaseActivity) AppContext.get().currentActivity);
        }
    }

    /**
     * Delegates to the button variant with an "OK" label, so the listener is reached through the
     * positive button with code 0.
     */
    public static void showDialog(Activity parent, String title, String message, DialogActionListener listener) {

        showDialogWithButton(parent, title, message, "OK", listener);
    }

    /** A message with one OK button that hands the click to the given listener. */
    public static void showDialog(Activity parent, String title, String message, DialogInterface.OnClickListener listener) {
        // The message is parsed as HTML, so a null message fails here; unlike most helpers in this
        // class nothing is caught.
        new AlertDialog.Builder(parent).setTitle(title).setMessage(Html.fromHtml(message)).setCancelable(false)
                .setPositiveButton("OK", listener).create().show();
    }

    /** A Yes/No style dialog: the positive and negative labels, then the listener. */
    public static void showDialog(Activity parent, String title, String message, String positiveBtntext,
                                  String negativeBtntext, DialogActionListener listener) {
        showConfirmDialog(parent, title, message, listener, positiveBtntext, negativeBtntext);
    }

    /** A message shown as a popup under the given view (the screen's toolbar). */
    public static void showDialogWithButton(Activity parent, String message, View anchorView) {
        showOrUpdatePopup(parent, message, anchorView);
    }

    /**
     * Single-button HTML dialog: the button's click goes to a DialogButtonListener with code 0
     * wrapping the given listener, and phone numbers in the rendered message are linked after
     * show() for the same reason as in showLinkifiedAlert.
     */
    public static void showDialogWithButton(Activity parent, String title, String message,
                                            String buttonText, DialogActionListener listener) {
        try {
            Dialog customDialog = new AlertDialog.Builder(parent).setTitle(title).setMessage(Html.fromHtml(message)).setCancelable(false)
                    .setPositiveButton(buttonText, new DialogButtonListener(listener, 0)).create();
            customDialog.show();
            Linkify.addLinks((TextView) customDialog.findViewById(android.R.id.message), Linkify.PHONE_NUMBERS);
            ((TextView) customDialog.findViewById(android.R.id.message)).setLinksClickable(true);
            ((TextView) customDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            UiUtils.showAlert("Application Error",message==null?"Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.":message, (BaseActivity) AppContext.get().currentActivity);

        }

    }

    /**
     * Two-button HTML dialog: the negative button reports through code 2 and the positive through
     * code 1, so one listener can tell them apart; any failure shows the generic alert with the
     * message when it is not null.
     */
    public static void showConfirmDialog(Activity parent, String title, String message,
                                         DialogActionListener listener, String positiveBtntext, String negativeBtntext) {
        try {
            Dialog customDialog;
            customDialog = new AlertDialog.Builder(parent).setTitle(title).setMessage(Html.fromHtml(message)).setCancelable(false)
                    .setNegativeButton(negativeBtntext, new DialogButtonListener(listener, 2))
                    .setPositiveButton(positiveBtntext, new DialogButtonListener(listener, 1)).create();
            customDialog.show();
        } catch (Exception e) {

            UiUtils.showAlert("Application Error",message==null?"Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.":message, (BaseActivity) AppContext.get().currentActivity);

        }
    }

    /**
     * Like showConfirmDialog but for already-styled text, with codes 3 (positive) and 4
     * (negative). Any failure shows the fixed generic alert text rather than the message.
     */
    public static void showCharSequenceDialog(
            Activity parent,
            CharSequence title,
            CharSequence message,
            String positiveBtntext,
            String negativeBtntext,
            DialogActionListener listener) {
        try {
            // Only String and Spanned values are shown; anything else, including null or a
            // StringBuilder, becomes an empty title or message.
            AlertDialog.Builder builder = new AlertDialog.Builder(parent).setTitle(title instanceof String? (String) title : title instanceof Spanned? (Spanned) title : "")
                    .setMessage(message instanceof String? (String) message : message instanceof Spanned? (Spanned) message : "");
            builder.setCancelable(false);
            builder.setPositiveButton(positiveBtntext, new DialogButtonListener(listener, 3));
            builder.setNegativeButton(negativeBtntext, new DialogButtonListener(listener, 4));
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            UiUtils.showAlert("Application Error", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", (BaseActivity) AppContext.get().currentActivity);
        }
    }

    /**
     * Builds a title-less custom dialog from the tooltip layout with a transparent window
     * background, dismissed by a tap outside or the close icon. A null content string fails at the
     * contains() check and ends in the generic alert.
     */
    public static void showTooltip(final String conttentString,String title, final Activity activity) {
        if (activity == null)
            return;
        try{
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.tooltip_popup);
            final Window winLP = dialog.getWindow();
            if (winLP != null) {
                winLP.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            AppCompatImageView img_close = (AppCompatImageView)dialog.findViewById(R.id.img_tooltip_pop_close_btn);
            AppCompatTextView p2ptooltitle = (AppCompatTextView)dialog.findViewById(R.id.tv_tooltip_popup_title);
            AppCompatTextView tv_content = (AppCompatTextView)dialog.findViewById(R.id.tv_popup_content);
            // With no title the title view is hidden and the content gets a 100-pixel top margin
            // in its place; this requires the content view's layout params to be LinearLayout
            // params.
            if(TextUtils.isEmpty(title)){
                p2ptooltitle.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
                params.setMargins(0, 100, 0, 0);
                tv_content.setLayoutParams(params);
            }
            // Links in the content are drawn white, matching the tooltip's dark background colour
            // in its layout.
            tv_content.setLinkTextColor(Color.parseColor("#FFFFFF"));
            dialog.setCanceledOnTouchOutside(true);
            // set the custom dialog components - text, image and button
            if(!conttentString.contains("electronic delivery")){
                // Content without the phrase "electronic delivery" is shown as plain text with
                // tappable phone numbers; content with it is rendered as HTML instead and gets no
                // phone linking.
                tv_content.setText(conttentString);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                Linkify.addLinks(tv_content, Linkify.PHONE_NUMBERS);
                tv_content.setLinksClickable(true);
            }
            else{
                tv_content.setText(Html.fromHtml(conttentString));
            }
            // The spoken description is always the raw string, even when the HTML branch renders
            // it.
            tv_content.setContentDescription(conttentString);
            p2ptooltitle.setText(title);
            img_close.setOnClickListener(new DismissListener(dialog,1));


            dialog.show();
        }
        catch (Exception e){
            UiUtils.showAlert("Application Error", conttentString==null?"Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.":conttentString, (BaseActivity) AppContext.get().currentActivity);
        }
    }

    /**
     * Removes the line breaks at the start and at the end of the given text.
     */
    public static SpannableStringBuilder trimNewlines(SpannableStringBuilder builder) {
        // A null builder is rejected here with a NullPointerException before any work.
        $Gson$Preconditions.checkNotNull(builder);
        String text = builder.toString();
        int leading = 0;
        // Counts the line breaks on a String copy, so the builder and its spans stay untouched
        // until the final deletes.
        while (text.length() > 0 && text.startsWith("\n")) {
            text = text.substring(1);
            leading++;
        }
        int trailing = 0;
        while (text.length() > 0 && text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
            trailing++;
        }
        // The second delete's bounds are read after the first delete ran. Example: "\n\nab\n"
        // gives leading 2 and trailing 1; after the first delete the text is "ab\n" of length 3,
        // and delete(2, 3) leaves "ab". All-newline text ends empty with trailing 0.
        return builder.delete(0, leading).delete(builder.length() - trailing, builder.length());
    }

    /** Finds the activity hosting the given view by unwrapping its context.
     *
     * @return the activity, or null if the view's context has none
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();

        // Activity is itself a ContextWrapper, so it is tested inside the loop before unwrapping
        // further; the loop stops at the first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * A null activity, or any failure from the input service, is caught and only logged, so
     * callers never see an exception.
     */
    public static void showSoftKeyboard(final Activity activity) {
        try {
            // The keyboard is only shown while some view holds focus.
            if (activity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
                    imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                }
            }
        } catch (Exception e) {
            log.logMessage(PaymentTextUtils.appendExceptionMessage(e,new StringBuilder("Method:showSoftKeyboard(), Type:Generic error:  ")));
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; with no focused view nothing
     * happens, and a null activity is caught and logged.
     */
    public static void hideSoftKeyboard2(final Activity activity) {
        try {
            if (activity.getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            log.logMessage(PaymentTextUtils.appendExceptionMessage(e,new StringBuilder("Method:hideSoftKeyboard(), Type:Generic error:  ")));
        }
    }


    /**
     * Builds the custom error dialog: the HTML message goes into the first content line, the
     * second and third lines and the right button are hidden, and the left button reads OK and
     * dismisses. Any failure shows the generic alert.
     */
    public static void showCustomDialog(BaseActivity baseActivity, int errorCode, String message) {
        try {
            final Dialog dialog = new Dialog(baseActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // The layout comes from a different R class than the view IDs below, so both must
            // define matching IDs.
            dialog.setContentView(com.lanvotro.instrument.R.layout.custom_dialog);
            // set the custom dialog components - text and buttons
            AppCompatTextView tv_header= (AppCompatTextView)dialog.findViewById(R.id.tv_header);
            AppCompatTextView tv_content_one= (AppCompatTextView)dialog.findViewById(R.id.tv_content_one);
            AppCompatTextView tv_content_two= (AppCompatTextView)dialog.findViewById(R.id.tv_content_two);
            AppCompatTextView tv_content_three= (AppCompatTextView)dialog.findViewById(R.id.tv_content_three);
            AppCompatTextView tv_button_left= (AppCompatTextView)dialog.findViewById(R.id.tv_button_left);
            AppCompatTextView tv_button_right= (AppCompatTextView)dialog.findViewById(R.id.tv_button_right);
            tv_content_two.setVisibility(View.GONE);
            tv_content_three.setVisibility(View.GONE);
            tv_content_one.setText(Html.fromHtml(message));
            tv_button_left.setText(baseActivity.getResources().getString(R.string.Ok_btn));
            tv_button_right.setVisibility(View.GONE);
            // Codes 40114, 50007 and 50019 put their own header text in place; 50005 and 50017
            // hide the header; any other code keeps the layout's default header.
            switch (errorCode) {
                case 40114:
                    tv_header.setText(baseActivity.getResources().getString(R.string.fourth_attempt_header));
                    break;
                case 50005:
                    tv_header.setVisibility(View.GONE);
                    break;
                case 50007:
                    tv_header.setText(baseActivity.getResources().getString(R.string.tsys_card_header));
                    break;
                case 50017:
                    tv_header.setVisibility(View.GONE);
                    break;
                case 50019:
                    tv_header.setText(baseActivity.getResources().getString(R.string.tsys_no_card_header));
                    break;
                default:
                    break;
            }
            tv_button_left.setOnClickListener(new DismissListener(dialog,0));
            dialog.show();
        }
        catch(Exception e) {
                UiUtils.showAlert("Application Error", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", (BaseActivity) AppContext.get().currentActivity);
        }
    }

    /**
     * Same as closePopup2: dismisses the popup and clears its reference.
     */
    public static void closePopup() {
        closePopup2();
    }

    public static void hideSoftKeyboard(final Activity activity) {
        hideSoftKeyboard2(activity);
    }

    public static void hideKeyboard(final Activity activity) {
        hideSoftKeyboard2(activity);
    }

    /** After an error is shown, the keyboard opens on the field that took the focus, so it can be corrected. */
    public static void focusOnError(final Activity activity) {
        showSoftKeyboard(activity);
    }

    /** A tap that counts as the user's activity for the session's inactivity timer. */
    public static void registerUserInteraction() {
        SessionTimer.getInstance().recordActivity();
    }

    /** The page-level error popup (the "snack bar") is closed before another one shows. */
    public static void closeErrorSnackBar() {
        closePopup2();
    }

    /** A message of the back end that may hold HTML (links, bold text), as the text to show. */
    public static Spanned formatHtmlMessage(String message) {
        return Html.fromHtml(message == null ? "" : message);
    }

    /** Makes the first occurrence of target in the text clickable. */
    public static void setClickableText(TextView text, String target, Refreshable listener) {
        addClickableSpan(text, target, listener);
    }

    /**
     * Dismisses the shown popup and nulls the field, so the next showOrUpdatePopup builds a new
     * popup rather than updating; failures are reported, not thrown.
     */
    public static void closePopup2() {
        try {
            if (errorPopup != null && errorPopup.isShowing()) {
                Logger.getLogger("UiUtils");
                errorPopup.dismiss();
                errorPopup = null;
            }
        } catch (Exception e) {
            ErrorLogger.report(e,ErrorLogger.format("UiUtils", "Method:closePopup(), Type:Generic error:  "));
        }
    }

    /**
     * Unlike closePopup2 the field keeps the dismissed popup; since it is no longer showing,
     * showOrUpdatePopup still builds a fresh one.
     */
    public static void dismissPopup() {
        try {
            if (errorPopup != null && errorPopup.isShowing()) {
                errorPopup.dismiss();
            }
        } catch (Exception e) {
            Logger.getLogger("UiUtils").debug(e.getMessage());
        }
    }

    public static boolean isValidEmail(String email) {
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
    }

    /**
     * Renders the HTML with the configured tag handler, then links plain web addresses and phone
     * numbers while keeping the links that came from anchor tags.
     */
    public static SpannableString htmlToLinkedText(String htmlString) {

        UITagHandler tagHandler = new UITagHandler();
        tagHandler.setPendingItem(true);
        tagHandler.setListType(null);
        tagHandler.setItemIndex(1);
        Spanned sp = Html.fromHtml(htmlString, null, tagHandler);
        // The HTML's own URL spans are collected first, because Linkify.addLinks removes existing
        // URL spans from a Spannable before adding its own.
        URLSpan[] currentSpans = sp.getSpans(0, sp.length(), URLSpan.class);
        SpannableString buffer = new SpannableString(sp);
        Linkify.addLinks(buffer, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);

        // Each saved span is put back on the buffer at its position in the parsed text; positions
        // match because the buffer is a copy of that text.
        for (URLSpan span : currentSpans) {
            int end = sp.getSpanEnd(span);
            int start = sp.getSpanStart(span);
            buffer.setSpan(span, start, end, 0);
        }
        return buffer;
    }

    /**
     * Renders the HTML with its own links clickable, then makes one fixed phrase clickable through
     * addClickableSpan with a CallbackAdapter using code 3.
     */
    public static void setLinkedText(final AppCompatTextView txtView, String strText, final Context context) {
        // The auto-link mask is cleared before setText so only the HTML links are made here; the
        // mask set afterwards applies to later setText calls on this view, not to this text.
        txtView.setAutoLinkMask(0);
        txtView.setText(Html.fromHtml(strText));
        txtView.setContentDescription(Html.fromHtml(strText));
        txtView.setMovementMethod(LinkMovementMethod.getInstance());

        txtView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
        addClickableSpan(txtView, "M&T Branch", new CallbackAdapter(3,  context));

    }

    /**
     * Shrinks the text of long strings by density. Longer than 14 characters: xhigh uses textSize
     * - 13, high uses textSize - 15, and every other density textSize - 12. Length 13 or 14: high
     * uses -13, xhigh -12, others are left alone. Example: textSize 30 with 16 characters on an
     * xhigh screen gives 17sp; 12 characters or fewer never change the size.
     */
    public static void adjustTextSize(AppCompatTextView txtViewToAdjust, String strTxt, MNTMBApplication application, int textSize) {
        if (txtViewToAdjust == null || strTxt == null) {
            return;
        }
        if (strTxt.length() > 14) {
            switch (application.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_XHIGH:
                    txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 13);
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 15);
                    break;
                case DisplayMetrics.DENSITY_DEFAULT:
                    txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 12);
                    break;
                default:
                    txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 12);
            }
        } else if (strTxt.length() > 12) {
            if (application.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
                txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 13);
            } else if (application.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                txtViewToAdjust.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 12);
            }
        }
    }

    /**
     * Removes every "$" and ",". Example: "$1,234.50" becomes "1234.50"; null and "" are returned
     * as given.
     */
    public static String stripCurrency(String amount) {
         if(!TextUtils.isEmpty(amount))
        {   amount = amount.replace("$", "");
            amount = amount.replace(",", "");
        }return  amount;
    }

    /**
     * Add a span to the existing clickable text parameter that will execute the activity listener.
     * @param text The text to get the span added to.
     * @param target The portion of the text that should be clickable.
     * @param listener ActivityClickListener.
     */
    public static void addClickableSpan(TextView text, String target, Refreshable listener) {
        // Any failure, such as a null target, ends in the generic alert rather than an exception
        // to the caller.
        try {
            CharSequence origText = text.getText();
            String origTexts = origText.toString();
            //Setup the actions to fire on click.
            LinkSpan underlineTarget = new LinkSpan(listener);

            //Set the text to parse.
            SpannableString spannable;
            // Only the first occurrence is linked; spanEnd is computed before the -1 check, but it
            // is not used when the target is absent.
            int spanStart = origTexts.indexOf(target);
            int spanEnd = spanStart + target.length();

            if(spanStart == -1)
                return;

            // Text that is already Spannable gets the span in place, so no setText is needed;
            // other text is copied into a SpannableString and set back on the view.
            if (origText instanceof Spannable) {
                ((Spannable) origText).setSpan(underlineTarget, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                spannable = SpannableString.valueOf(origText);
                spannable.setSpan(underlineTarget, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spannable);
            }

            // Spans only receive taps when the view uses LinkMovementMethod, so it is installed
            // when missing.
            MovementMethod m = text.getMovementMethod();
            if ((m == null) || !(m instanceof LinkMovementMethod)) {
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
            text.setFocusable(true);
        }

        catch(Exception e) {
            UiUtils.showAlert("Application Error", "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", (BaseActivity) AppContext.get().currentActivity);
        }

    }

    /**
     * Puts a half-width non-breaking space between every pair of characters. Null gives null and a
     * single character or empty string comes back as a Spannable of itself.
     */
    public static Spannable spaceLetters(String in) {
        if(in == null)
            return null;
        //Validate text length.
        if(in.length() < 2) {
            return ((Object) in instanceof Spannable) ? (Spannable) (Object) in : new SpannableString(in) ;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(in);

        for(int i=ssb.length()-1; i>=1; i--) {
            ssb.insert(i, "\u00A0");
            // ScaleXSpan 0.5 draws the inserted space at half its normal width, so the letters
            // spread slightly without wrapping apart.
            ssb.setSpan(new ScaleXSpan(0.5f), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Picks a header size from version and density: above 13 gives 19 on xhigh and 21 otherwise;
     * 12 or 13 gives 22 or 24; 10 or 11 gives 26; 9 and below keep 32.
     */
    public static float getHeaderTextSize(int version, MNTMBApplication app) {

        float ret_val = 32;
        if (version > 13) {
            if (app.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                ret_val = 19;
            } else {
                ret_val = 21;
            }
        } else if (version > 11) {

            if (app.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                ret_val = 22;
            } else {
                ret_val = 24;
            }
        } else if (version > 9) {
            ret_val = 26;
        }
        return ret_val;
    }


    /** The page-level error popup under the toolbar ("There are N errors..."), with the link to the first error. */
    public static void showPageLevelError(Context context, View anchorView, String errorMessage, String popupLinkMessage,
                                          boolean showLink, boolean scrollPopup) {
        showErrorPopup(context, anchorView, errorMessage, popupLinkMessage, showLink, scrollPopup);
    }

    /** A field in error took the focus (the popup's link): the keyboard opens on it. */
    public static void onErrorFieldFocused(Activity activity) {
        focusOnError(activity);
    }

    /** Asks whether to leave a form; Yes closes the screen. */
    public static void showCancelAlert(BaseActivity parent, String title, String message) {
        showYesNoDialog(parent, title, message);
    }

    /** A form's checks start again: the last page-level error closes. */
    public static void resetErrorState() {
        closePopup2();
    }

    /**
     * Non-cancellable dialog: Yes goes to a DialogClickListener with code 6 and the parent, No to
     * an OkListener with code 1.
     */
    public static void showYesNoDialog(final BaseActivity parent, String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(parent);
        dialog.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("Yes", new DialogClickListener(6, parent))
                .setNegativeButton("No", new OkListener(1));
        dialog.create().show();

    }

    /**
     * densityDpi / 160 is the pixels per dp. Example: 90 px on a 480 dpi screen gives 90 / 3 = 30
     * dp.
     */
    public static float pxToDp(float px, Context ctx) {
        return px / (ctx.getResources().getDisplayMetrics().densityDpi / 160.0f);
    }

    /**
     * Null, empty, or names longer than 11 characters get the generic "Welcome back."; others are
     * lower-cased, then each word capitalised.
     */
    public static String getGreeting(String fName) {
        if (TextUtils.isEmpty(fName) || fName.length() > 11)
            return "Welcome back.";

        StringBuilder gReturn = new StringBuilder("Hi, ");
        String[] split = fName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            // Each space-separated word is capitalised. Example: "jOHN smith" gives "Hi, John
            // Smith.". A leading space or consecutive spaces produce an empty word, which is
            // skipped.
            if (split[i].isEmpty()) {
                continue;
            }
            sb.append(Character.toUpperCase(split[i].charAt(0))).append(split[i].substring(1)).append(" ");
        }
        gReturn.append(sb.toString().trim()).append(".");
        return gReturn.toString();
    }


    /**
     * Collects device data from the detector with two configuration properties and releases the
     * detector afterwards. Any failure is reported and an empty string is returned, so callers
     * must accept "".
     */
    public static String getDevicePrint(final Activity parent) {
        String ret_val="";
        try {
            // Add configuration required
            final Properties configProperties = new Properties();
            configProperties.setProperty("Configuration-key", String.valueOf(2));

            // Add timestamp
            configProperties.setProperty("Add-timestamp-key", "1");

            DetectorConfigurator configurator= DetectorConfigurator.getInstance(parent);
            log.debug(configProperties.toString());
            ret_val=configurator.getDetectorData(configProperties);
            // destroy() is called only after a successful getDetectorData; if that call throws,
            // the catch block runs without destroying the detector.
            configurator.destroy();
        } catch (Exception ex) {
            ErrorLogger.reportWith(ex,new StringBuilder("Method:getDevicePrint_RSA(), Type:SDK initialization exception: "),log);
            Map<?, ?> cache = AppUtils.sharedMap;
            return ret_val;
        }
        return ret_val;
    }

    /**
     * Maps display density to 1, 2 or 3: density 3.5 and up gives 3, 2.5 up to 3.5 gives 2, lower
     * gives 1. Example: density 3.0 gives 2.
     */
    public static int getDensityBucket(Context context){
        int densityBucket = 1;
        double deisity =   context.getResources().getDisplayMetrics().density;
        if(deisity >= 3.5){
            densityBucket = 3;
        }else if(deisity >=2.5){
            densityBucket = 2;
        }

        return densityBucket;
    }

    /**
     * Showing a null bar throws inside the try and only prints the trace; hiding skips a null bar
     * and changes only a visible one, to GONE.
     */
    public static void setProgressVisible(boolean show,ContentLoadingProgressBar progressBar) {
        try {
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
            } else if(progressBar!=null && progressBar.getVisibility()==View.VISIBLE){
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
