/*
 * Runs the security-question setup screen, in which an RSAQuestionsView switches between steps and
 * the activity only routes events to it. switchFragment hands each step change to the view, and
 * back or the home arrow leaves with RESULT_CANCELED only while the view is at position 0. A popup
 * link click reads the error labels of the current select-question fragment, then moves focus and
 * scrolling to the first answer field or question spinner in error. The popup is closed afterwards
 * whether or not any error was found.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.RSA.RSASelectQuestionFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.RSAQuestionsView;
import com.welriren.mobilebanking.views.login.RSASelectQuestionFragmentView;

import app.network.TraceHelper;

import app.ui.UiUtils;

import app.logging.Logger;

public class RSASetUpQuestionsActivity extends BaseActivity implements ISwitchFragment
{
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    /**
     * Created in onCreate; every other method dereferences it, so none of them may run before
     * onCreate.
     */
    public RSAQuestionsView questionsView;


    @Override
    public final void switchFragment(int stepNumber, Bundle args)
    {
        // The step number and arguments are passed to the view unchanged, and the view decides
        // which fragment to show.
        questionsView.showFragment(stepNumber, args);
    }


    @Override
    public final void onBackPressed()
    {
        // super.onBackPressed is never called, so back does nothing on later steps and only closes
        // the screen at the first position.
        if (questionsView.currentPosition == 0)
        {
            UiUtils.hideSoftKeyboard2(this);
            // The caller receives RESULT_CANCELED with no data intent, after the soft keyboard has
            // been hidden.
            RSASetUpQuestionsActivity.this.setResult(Activity.RESULT_CANCELED);
            RSASetUpQuestionsActivity.this.finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The view inflates its layout with this activity's inflater, and that root is then
        // installed as the content, after super.onCreate has run.
        questionsView = new RSAQuestionsView(this.getLayoutInflater());
        setContentView(questionsView.rootView);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // TraceHelper.exit() sits in the finally block, so it runs after TraceHelper.enter() on every exit, including the
        // super call.
        TraceHelper.enter(item);
        try {
            switch (item.getItemId()) {
            case android.R.id.home:
        	// The home arrow reuses onBackPressed, so it is also ignored unless the view is at
        	// position 0.
        	onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
            }
	        } finally {
		TraceHelper.exit();
	  }
    }


    public void onPopupLinkClicked(View view)
    {
        // The cast assumes the current fragment is an RSASelectQuestionFragment, and any other
        // fragment type throws ClassCastException here.
        RSASelectQuestionFragmentView selectView =
            ((RSASelectQuestionFragment)questionsView.currentFragment).fragmentView;

        // check which popup error message is currently displayed and adjust focus appropriately
        if ((selectView.getTvQuestion1Error() != null && selectView.getTvQuestion1Error().getVisibility() == View.VISIBLE)
            && (selectView.getTvSpinner1Error() != null && selectView.getTvSpinner1Error().getVisibility() == View.GONE))
        {
            // Focusable-in-touch-mode lets requestFocus work under touch input, and clearing focus
            // first makes requestFocus fire again even if the field already had focus.
            selectView.getEditAnswer1().setFocusableInTouchMode(true);
            selectView.getEditAnswer1().clearFocus();
            selectView.getEditAnswer1().requestFocus();

            //Forcing fullview scroll to make the answer question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutAnswer1().getTop());

            // The keyboard is opened so the answer can be typed at once.
            UiUtils.showSoftKeyboard(this);
        }
        else if ((selectView.getTvQuestion2Error() != null && selectView.getTvQuestion2Error()
            .getVisibility() == View.VISIBLE)
            && (selectView.getTvSpinner2Error() != null && selectView.getTvSpinner2Error()
            .getVisibility() == View.GONE))
        {
            selectView.getEditAnswer2().setFocusableInTouchMode(true);
            selectView.getEditAnswer2().clearFocus();
            selectView.getEditAnswer2().requestFocus();

            //Forcing fullview scroll to make the answer question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutAnswer2().getTop());

            UiUtils.showSoftKeyboard(this);
        }
        else if ((selectView.getTvQuestion3Error() != null && selectView.getTvQuestion3Error()
            .getVisibility() == View.VISIBLE)
            && (selectView.getTvSpinner3Error() != null && selectView.getTvSpinner3Error()
            .getVisibility() == View.GONE))
        {
            selectView.getEditAnswer3().setFocusableInTouchMode(true);
            selectView.getEditAnswer3().clearFocus();
            selectView.getEditAnswer3().requestFocus();

            //Forcing fullview scroll to make the answer question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutAnswer3().getTop());

            UiUtils.showSoftKeyboard(this);
        }
        else if (selectView.getTvSpinner1Error() != null && selectView.getTvSpinner1Error()
            .getVisibility() == View.VISIBLE)
        {
            selectView.getSpinnerQuestion1().setFocusableInTouchMode(true);
            selectView.getSpinnerQuestion1().requestFocus();
            // Besides taking focus, the spinner sends a focused accessibility event so a screen
            // reader announces it.
            selectView.getSpinnerQuestion1().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            //Forcing fullview scroll to make the selected question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutQuestion1().getTop());
        }
        else if (selectView.getTvSpinner2Error() != null && selectView.getTvSpinner2Error()
            .getVisibility() == View.VISIBLE)
        {
            selectView.getSpinnerQuestion2().setFocusableInTouchMode(true);
            selectView.getSpinnerQuestion2().requestFocus();
            selectView.getSpinnerQuestion2().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            //Forcing fullview scroll to make the selected question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutQuestion2().getTop());
        }
        else if (selectView.getTvSpinner3Error() != null && selectView.getTvSpinner3Error()
            .getVisibility() == View.VISIBLE)
        {
            selectView.getSpinnerQuestion3().setFocusableInTouchMode(true);
            selectView.getSpinnerQuestion3().requestFocus();
            selectView.getSpinnerQuestion3().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            //Forcing fullview scroll to make the selected question panel as top most panel.
            questionsView.nestedScrollView.smoothScrollTo(0, selectView.getLayoutQuestion3().getTop());
        }

        // Runs after every branch, including when no error label matched.
        UiUtils.closePopup2();
    }


    @Override
    public final BaseView getBaseView()
    {
        // Holds null until onCreate has built the view.
        return questionsView;
    }
}
