/*
 * Drives a three-step add-contact flow hosted in an AddContactActivity. The constructor inflates
 * the layout and binds the toolbar and scroll view. It titles the action bar for either an email
 * or a phone profile and installs a three-step progress fragment. It then posts a task to run
 * after construction. showStep swaps the content fragment for a step, adjusts the toolbar
 * navigation and progress indicator, and records currentStep. Every activity access casts
 * rootView.getContext(), so the inflater must come from an AddContactActivity context, or a
 * ClassCastException follows.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.ActivateContactFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AddContactConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.EnterContactDetailsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class AddContactActivityView extends BaseView
  implements IView
{
  public final Bundle arguments;
  /**
   * Holds whatever position was last passed to showStep, including values other than 0 to 2. Those
   * values only scroll to the top and change no fragment.
   */
  public int currentStep;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.scroll_view)
  ScrollView scrollView;

  public final View rootView;

  public AddContactActivityView(LayoutInflater inflater, Bundle arguments) {
    this.arguments = arguments;
    this.rootView = inflater.inflate(R.layout.activity_add_phone_number, null);
    // Stores the Unbinder in the field inherited from BaseView; toolbar and scrollView are usable
    // only after this line.
    this.unbinder = ButterKnife.bind(this, this.rootView);
    ((AddContactActivity)this.rootView.getContext()).setSupportActionBar(this.toolbar);
    ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setHomeButtonEnabled(true);

    String title;
    int titlesId;
    // isEmailProfile picks both the action bar title and the string array of step titles given to
    // the progress fragment.
    if (((AddContactActivity)this.rootView.getContext()).isEmailProfile) {
      title = this.rootView.getContext().getString(R.string.add_email_title);
      titlesId = R.array.addEmailTitlesArray;
    } else {
      title = this.rootView.getContext().getString(R.string.add_phone_number_title);
      titlesId = R.array.addPhoneTitlesArray;
    }

    ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setTitle(title);
    // The 3 is the step count, matching the three positions showStep handles.
    this.progressFragment = ProgressFragment.newInstance(3, this.rootView.getContext().getResources().getStringArray(titlesId));

    FragmentManager fragmentManager = ((AddContactActivity)this.rootView.getContext()).getFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.replace(R.id.progress_fragment_container, this.progressFragment);
    ft.commit();

    (new Handler()).post(new ShowFirstStepTask(this));
  }

  /**
   * Final but assigned only in the constructor, even though it is declared below it.
   */
  public final ProgressFragment progressFragment;

  /**
   * Synchronized on this view, so two calls cannot interleave the step update with the fragment
   * transaction.
   */
  public final synchronized void showStep(int position, Bundle extras) {
    ActivateContactFragment activateFragment;
    this.currentStep = position;
    // Every step opens scrolled to the top.
    this.scrollView.fullScroll(View.FOCUS_UP);
    // Example: showStep(1, extras) puts an ActivateContactFragment tagged "review" in the
    // container and restores the up arrow and home display that step 0 turned off.
    switch (position) {
      case 0:
        ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        EnterContactDetailsFragment regFrag = new EnterContactDetailsFragment(0);
        regFrag.setArguments(extras);
        ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.icon_close_button);

        // Steps 0 and 1 update the indicator only once the progress fragment is attached; the
        // commit in the constructor is asynchronous, so it may not be attached yet.
        if (this.progressFragment.isAdded()) {
          this.progressFragment.updateStepIndicators(0);
        }
        FragmentManager fragmentManager = ((AddContactActivity)this.rootView.getContext()).getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.add_phone_container, regFrag);
        ft.commit();
        return;
      case 1:
        activateFragment = new ActivateContactFragment(0);
        activateFragment.setArguments(extras);
        ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (this.progressFragment.isAdded()) {
          this.progressFragment.updateStepIndicators(1);
        }
        fragmentManager = ((AddContactActivity)this.rootView.getContext()).getFragmentManager();
        ft = fragmentManager.beginTransaction();
        // Unlike step 0, the fragment here is given a tag, "review".
        ft.replace(R.id.add_phone_container, activateFragment, "review");
        ft.commit();
        return;
      case 2:
        AddContactConfirmationFragment confirmationFragment = new AddContactConfirmationFragment(0);
        confirmationFragment.setArguments(extras);
        ((AddContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.icon_close_button);

        // Step 2 calls updateStepIndicators without the isAdded check used by steps 0 and 1.
        this.progressFragment.updateStepIndicators(2);
        fragmentManager = ((AddContactActivity)this.rootView.getContext()).getFragmentManager();
        ft = fragmentManager.beginTransaction();
        ft.replace(R.id.add_phone_container, confirmationFragment, "confirmation");
        ft.commit();
        return;

    }
  }
}
