package com.welriren.mobilebanking.views.alertsettings;

import android.os.BaseBundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import api.service.CallbackAdapter;
import app.alerts.ContactTypeId;
import app.events3.AlertSettingsRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.EnterContactDetailsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import spans.PrivacyNoticeSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.MaskedDigitsKeyListener;
import app.ui.UiUtils;

import app.watchers.ErrorTextWatcher;

/**
 * This view receives the email address or mobile number entered by the user
 */

public class EnterContactDetailsFragmentView extends BaseView implements IView, TextView.OnEditorActionListener {

    /**
     * Inflated from the email or phone layout. Both layouts must contain every id that the binding
     * class requires.
     */
    public final View rootView;
    @BindView(R.id.id_enter_number_help_text4)
    AppCompatTextView helpText4;
    /**
     * EditText for getting the user input
     */
    @BindView(R.id.edt_phone_number)
    public CustomEditText edtNumber;
    /**
     * Error textview for showing error message
     */
    @BindView(R.id.tv_enter_number_error)
    public AppCompatTextView tvNumberError;
    /**
     * Its activity is cast to AddContactActivity throughout, so the fragment must be attached to
     * that activity whenever this view is used.
     */
    public final EnterContactDetailsFragment fragment;

    /**
     * Constructor for EnterContactDetailsFragmentView
     *
     * @param inflater  Inflater for inflating layout
     * @param container Parent view group of the inflated layout
     * @param fragment  Instance of EnterContactDetailsFragment
     */
    public EnterContactDetailsFragmentView(LayoutInflater inflater, ViewGroup container, EnterContactDetailsFragment fragment) {
        // Inflating view depending upon email address or mobile number
        if (((AddContactActivity) fragment.getActivity()).isEmailProfile) {
            // isEmailProfile is read again below and in onNextButtonClick. All of these reads must
            // agree with the layout chosen here.
            rootView = inflater.inflate(R.layout.fragment_enter_email, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_enter_phone_number, container, false);
        }

        // Bind sub-views
        unbinder = ButterKnife.bind(this, rootView);

        this.fragment = fragment;

        edtNumber.setOnEditorActionListener(this);
        // If arguments are not null, there is a previous number already added which should be
        // loaded in this fragment
        BaseBundle argument = fragment.getArguments();
        if (!((AddContactActivity) fragment.getActivity()).isEmailProfile) {
            // To limit the maximum length to 12 and filter the phone number input
            edtNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new MaskedDigitsKeyListener(0)});
            edtNumber.addTextChangedListener(new ErrorTextWatcher(tvNumberError));

            if (argument != null && argument.containsKey("phone_number")) {
                // Filters are set first, so setText passes through them. A stored value longer
                // than 12 characters is cut, and the text listener above also fires.
                edtNumber.setText(argument.getString("phone_number"));
            }
        } else {
            // To limit the maximum length to 75 characters
            edtNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(75)});
            edtNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The error is hidden once any text is present. Clearing the field does not
                    // show the error again.
                    if (s.length() > 0)
                        tvNumberError.setVisibility(View.GONE);
                }
            });
            // Email mode reads the "email" key, not "phone_number". A bundle holding only the
            // other key leaves the field empty.
            if (argument != null && argument.containsKey("email")) {
                edtNumber.setText(argument.getString("email"));
            }
        }

        // Set text and action for Digital Services Agreement text
        UiUtils.setClickableText(helpText4,
                "Digital Services Agreement",
                new CallbackAdapter(this.helpText4));

        // Set text and action for Privacy Notice text
        UiUtils.setClickableText(helpText4,
                "Privacy Notice", new PrivacyNoticeSpan(this.helpText4));

        // Walks the whole inflated tree, so it must run after inflation and after the views are
        // bound.
        setTouchListeners(rootView);
    }

    /**
     * Method to show error message to the user
     *
     * @param message Message to be shown to user
     */
    public final void showError(String message) {
        // The error is shown even for an empty message and keeps any text already set.
        // onNextButtonClick relies on this for its HTML message.
        tvNumberError.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(message)) {
            tvNumberError.setText(message);
            tvNumberError.announceForAccessibility(message);
        }

        // Focus moves back to the field, so the user can correct the value straight away.
        edtNumber.requestFocus();
        UiUtils.focusOnError(fragment.getActivity());


    }

    // Hide keyboard by touching anywhere in the screen
    public final void setTouchListeners(View view) {
        // Touching anything other than an edit field hides the keyboard and drops focus.
        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideKeyboard(fragment.getActivity());
                    v.clearFocus();
                    // Returning false lets the normal touch handling, such as clicks, still run.
                    return false;
                }
            });
        } else {
            // Edit fields get a listener that does nothing, so tapping them keeps the keyboard
            // open.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    return false;
                }
            });
        }

        // Recurses into every child, so the depth of recursion equals the depth of the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListeners(innerView);
            }
        }
    }

    /**
     * Click listener of the back button
     */
    @OnClick(R.id.btn_enter_number_back)
    public void onBackButtonClick() {
        ((AddContactActivity) fragment.getActivity()).handleBackNavigation();
    }

    /**
     * Callback registered to receive editor actions performed by the user for the keyboard
     *
     * @param v       The view calling the callback
     * @param actionId The IME action being performed from the keyboard
     * @param event    Event passed to the callback which contains the key press details
     * @return Boolean returned by the callback which when false calls the default callback
     * registered from the listener
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions, so both a hardware Enter key and the Done action
        // close the keyboard. Returning true consumes the action.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                (actionId == EditorInfo.IME_ACTION_DONE)) {
            v.clearFocus();
            UiUtils.hideKeyboard(fragment.getActivity());
            return true;
        }
        //Return false when unhandled
        return false;
    }

    /**
     * OnShow overridden method for the base view which registers the EventBus requests
     */
    @Override
    public final void onShow() {
        // EventBus throws if the same subscriber is registered twice, and onShow can run more than
        // once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * OnHide overridden method for the base view which unregisters the EventBus requests
     */
    @Override
    public final void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Click listener of the next button
     */
    @OnClick(R.id.btn_enter_number_next)
    public void onNextButtonClick() {
        // Interaction is recorded and the keyboard hidden even for taps that the rapid-click check
        // then ignores.
        UiUtils.registerUserInteraction();
        UiUtils.hideKeyboard(fragment.getActivity());
        if (isRapidClick()) {
            return;
        }
        // Checking if email address or mobile number is being sent
        if (((AddContactActivity) fragment.getActivity()).isEmailProfile) {
            if (TextUtils.isEmpty(edtNumber.getText())) {
                showError(fragment.getActivity().getResources().getString(R.string.error_msg_no_email));
            } else {
                // Validating Email address
                if (!UiUtils.isValidEmail(edtNumber.getText().toString())) {
                    // The HTML text is set first. showError("") then shows it without replacing
                    // it.
                    this.tvNumberError.setText(Html.fromHtml(fragment.getActivity().getResources().getString(R.string.alerts_email_incorrect_format)));
                    showError("");
                    // showError skips announcing an empty message, so the text set above is
                    // announced here.
                    this.tvNumberError.announceForAccessibility(this.tvNumberError.getText().toString());
                } else {
                    this.tvNumberError.setVisibility(View.GONE);
                    // This view also subscribes to AlertSettingsRequest, so its own post reaches
                    // onEvent while it is registered.
                    EventBus.getDefault().post(new AlertSettingsRequest(ContactTypeId.EMAIL.getValue(), edtNumber.getText().toString()));
                }
            }
        } else {
            // The pattern requires exactly ddd-ddd-dddd, for example "555-555-0100". That is 12
            // characters, matching the length filter.
            if (TextUtils.isEmpty(edtNumber.getText())) {
                showError(fragment.getActivity().getResources().getString(R.string.error_msg_no_number));
            } else if (!edtNumber.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                // Validating phone number
                showError(fragment.getActivity().getResources().getString(R.string.error_invalid_mobile_number));
            } else {
                this.tvNumberError.setVisibility(View.GONE);
                EventBus.getDefault().post(new AlertSettingsRequest(ContactTypeId.MOBILE_PHONE.getValue(), edtNumber.getText().toString()));
            }
        }
    }


    @Subscribe
    public void onEvent(AlertSettingsRequest event) {
        // Only code 2037 is handled. Any other code, including this view's own posts, is ignored.
        if (event.code == 2037) {
            tvNumberError.setVisibility(View.VISIBLE);
            tvNumberError.setText(UiUtils.formatHtmlMessage(event.message));
            tvNumberError.setLinksClickable(true);
            // The link movement method is needed for links in the formatted message to respond to
            // taps.
            tvNumberError.setMovementMethod(LinkMovementMethod.getInstance());
            tvNumberError.announceForAccessibility(tvNumberError.getText());
            edtNumber.requestFocus();
            // The cursor is placed at the end so the user can edit the rejected value.
            edtNumber.setSelection(edtNumber.getText().length());
            UiUtils.focusOnError(fragment.getActivity());
        }
    }
}
