/*
 * Builds the single sign-on disclosure screen. It inflates and binds the layout, installs the
 * toolbar as the action bar, and guards a digit entry field. If the PAI_USER flag is on, the extra
 * panel is shown and continue requires at least four characters in that field. Exit finishes the
 * activity. A valid continue hides any error and posts a BasicResult on the stored EventBus. After
 * binding, every non-CustomEditText view in the tree gets a touch listener that hides the soft
 * keyboard.
 */
package com.welriren.mobilebanking.views.sso;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.ui.NoOpActionModeCallback;
import app.ui.UiUtils;

import app.events3.BasicResult;

import app.alerts.FeatureFlags;

public class SSODisclosureActivityView extends BaseView implements IView { 
   @BindView(R.id.toolbar) public Toolbar toolbar;
   @BindView(R.id.sso_pai_view) public LinearLayout mPaiUserView;
   @BindView(R.id.ssn_editText) public CustomEditText ssnEditText;
   @BindView(R.id.ssn_error) public AppCompatTextView ssnError;
   @BindView(R.id.sso_scroll_view) public ScrollView ssoScrollView;

   public final EventBus eventBus;
   public final View view;
   public final SSODisclosureActivity activity;
   /**
    * Read once in the constructor. It controls both whether the panel is shown and whether
    * handlePositiveAction validates the field.
    */
   public boolean paiUserFlag = false;

   public SSODisclosureActivityView(LayoutInflater inflater) {
      view = inflater.inflate(R.layout.sso_activity_view, null);
      ButterKnife.bind(this, view);
      activity = (SSODisclosureActivity) view.getContext();
      activity.setSupportActionBar(toolbar);
      if (activity.getSupportActionBar() != null) {
         activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
         activity.getSupportActionBar().setTitle(activity.getString(R.string.sso_page_title));
      }
      PopupWindow popupWindow = UiUtils.errorPopup;
      // Together with the next line, this blocks the text selection menu and long-press on the
      // entry field.
      ssnEditText.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
      ssnEditText.setLongClickable(false);
      ssnEditText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            // The error hides as soon as any text exists. Deleting the text does not bring it
            // back; only handlePositiveAction shows it.
            if (s.length() > 0)
               ssnError.setVisibility(View.GONE);
         }
      });
      eventBus = EventBus.getDefault();
      paiUserFlag = FeatureFlags.isEnabled("PAI_USER");
      // The panel is only ever made visible here. When the flag is off, it keeps the visibility
      // set in the layout.
      if(paiUserFlag)
         mPaiUserView.setVisibility(View.VISIBLE);
      // Runs after ButterKnife.bind so that the whole inflated tree is covered.
      setTouchListenersRecursively(view);
   }

   @OnClick(R.id.btn_exit)
   public void handleNegativeAction() {
      activity.finish();
   }

   @OnClick(R.id.btn_continue)
   public void handlePositiveAction() {
      // Closes any open error popup before validation, whatever the outcome.
      UiUtils.closePopup2();
      if (paiUserFlag) {
         // The empty case is checked first so it gets its own message. For example, "12" has
         // length 2, which is below 4, so the insufficient message shows and nothing is posted.
         // "1234" passes both checks.
         if (TextUtils.isEmpty(ssnEditText.getText().toString())) {
            ssnError.setText(activity.getString(R.string.sso_digits_empty));
            ssnError.setVisibility(View.VISIBLE);
            return;
         } else if (ssnEditText.getText().length() < 4) {
            ssnError.setText(activity.getString(R.string.sso_digits_insufficient));
            ssnError.setVisibility(View.VISIBLE);
            return;
         }
      }
      // Clears an error left from an earlier failed attempt before the result is posted.
      if (ssnError.getVisibility() == View.VISIBLE) {
         ssnError.setVisibility(View.GONE);
      }
      // The event is built with no arguments; what happens next is up to its subscribers.
      BasicResult result = new BasicResult();
      eventBus.post(result);
   }

   /**
    * Walks the tree depth-first. Each view except a CustomEditText gets a listener that hides the
    * keyboard and returns false, so the touch still reaches normal click and scroll handling.
    * setOnTouchListener replaces any listener already set on those views. A skipped CustomEditText
    * is still searched for children.
    */
   public final void setTouchListenersRecursively(View view) {
      if (!(view instanceof CustomEditText)) {
         view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
               UiUtils.hideSoftKeyboard2(activity);
               return false;
            }
         });
      }
      //If a layout container, iterate over children and seed recursion.
      if (view instanceof ViewGroup) {
         // The child count is read again on each pass through the loop.
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View innerView = ((ViewGroup) view).getChildAt(i);
            setTouchListenersRecursively(innerView);
         }
      }
   }
}
