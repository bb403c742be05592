/*
 * Drives a three-step transfer flow (Details, Review, Confirmed) inside a
 * ScheduleTransferActivity, which every method assumes by casting the root view's context. The
 * constructor installs the toolbar as the action bar. Then, through the activity's callService, it
 * shows a progress indicator and posts a TransferFormState event on the default EventBus.
 * setupProgress puts a three-step NewProgressFragment in place and calls showStep(0). Each
 * showStep call swaps that step's fragment into transfer_container with the given Bundle as its
 * arguments, and sets the toolbar navigation and progress indicator to match.
 */
package com.welriren.mobilebanking.views.transfer;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.controllers.fragments.NewProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;
import app.events3.TransferFormState;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.ui.UiUtils;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class ScheduleTransferView extends BaseView implements IView {
   public final View rootView;
   public final Bundle arguments;
   public final EventBus eventBus;
   public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
   /**
    * Fragment placed by the latest showStep; null if that call got a step outside 0 to 2.
    */
   public NewBaseFragment currentFragment;
   /**
    * Set even when the step is outside 0 to 2.
    */
   public int currentStep;
   public NewProgressFragment progressFragment;
   /**
    * Three labels, matching numSteps 3 in setupProgress.
    */
   public static final String[] stepLabels = new String[]{"Details", "Review", "Confirmed"};
   @BindView(R.id.toolbar)
   public Toolbar toolbar;
   @BindView(R.id.transfer_toolbar_title)
   public AppCompatTextView title;
   @BindView(R.id.layout_transfer_no_permission)
   LinearLayout layoutTransferNoPermission;
   @BindView(R.id.tv_transfer_no_permission_msg)
   AppCompatTextView tvTransferNoPermission;
   @BindView(R.id.container_acivate_transaction)
   public ScrollView layoutActivateTransaction;
   @BindView(R.id.img_warning)
   AppCompatImageView imgWarning;
   @BindView(R.id.scroll_view)
   ScrollView scrollView;
   @BindView(R.id.layout_activate_transaction)
   public LinearLayout layoutActTrans;

   public ScheduleTransferView(LayoutInflater inflater, Bundle arguments) {
      this.rootView = inflater.inflate(R.layout.activity_transfer, null);
      this.arguments = arguments;
      this.unbinder = ButterKnife.bind(this, this.rootView);
      this.eventBus = EventBus.getDefault();
      ((ScheduleTransferActivity)this.rootView.getContext()).setSupportActionBar(this.toolbar);
      ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(false);
      ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setTitle(null);
      // The built-in title is turned off above, so the title lives in this custom text view.
      this.title.setText(R.string.transfer_title);
      ViewUtils.setAccessibilityHeading(this.title, true);
      ((ScheduleTransferActivity)this.rootView.getContext()).callService(new Callable() {
         @Override
         public final Object call() {
            UiUtils.showProgress(rootView.getContext(), true, false);
            eventBus.post(new TransferFormState(331));
            return Integer.valueOf(1);
         }
      }, true);
   }

   /**
    * Wired by the binding class to btn_transfer_no_permission_back; finishing the activity ends
    * the whole flow.
    */
   @OnClick(R.id.btn_transfer_no_permission_back)
   public void handleDSABackPress() {
      ((ScheduleTransferActivity)this.rootView.getContext()).finish();
   }

   /**
    * Wired to btn_transfer_no_permission_pay; hands the activity to FeatureFlags.openPayMortgage.
    */
   @OnClick(R.id.btn_transfer_no_permission_pay)
   public void handlePayMortgageClick() {
      FeatureFlags.openPayMortgage((ScheduleTransferActivity)this.rootView.getContext());
   }

   public final ScrollView getScrollView() {
      return this.scrollView;
   }

   public final void setupProgress() {
      ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
      // The title is set only when it differs from the transfer title, so an unchanged title isn't
      // rewritten.
      if(!this.title.getText().equals(this.rootView.getContext().getString(R.string.transfer_title))) {
         this.title.setText(R.string.transfer_title);
      }

      this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
      this.toolbar.setNavigationContentDescription(this.rootView.getContext().getString(R.string.contentdesc_navigation_close));
      String[] labels = stepLabels;
      NewProgressFragment progressFragment = new NewProgressFragment();
      Bundle args = new Bundle();
      args.putInt("numSteps", 3);
      args.putStringArray("stepLabels", labels);
      progressFragment.setArguments(args);
      this.progressFragment = progressFragment;
      androidx.fragment.app.FragmentManager fragmentMgr = ((ScheduleTransferActivity)this.rootView.getContext()).getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentMgr.beginTransaction();
      transaction.replace(R.id.progress_fragment_container, this.progressFragment);
      // commit() only schedules the transaction, so the progress fragment may not be added or have
      // a root view yet when showStep(0) runs; this is why the isAdded and null checks exist.
      transaction.commit();
      this.showStep(0, this.arguments);
      if(this.progressFragment.rootView != null) {
         this.progressFragment.rootView.setVisibility(View.VISIBLE);
      }

   }

   /**
    * Synchronized on the view, so two showStep calls from different threads don't interleave their
    * field updates and transactions.
    */
   public final synchronized void showStep(int targetStep, Bundle args) {
      this.currentStep = targetStep;
      // Every step starts at the top of the scroll view.
      this.scrollView.fullScroll(View.FOCUS_UP);
      NewBaseFragment currentFragment = null;
      // Any other step replaces no fragment and leaves currentFragment null.
      switch(targetStep) {
      case 0:
         ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
         currentFragment = new TransferDetailsFragment();
         currentFragment.setArguments(args);
         ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
         this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
         // Step 0 can run before the progress fragment is attached (see setupProgress), so its
         // update is guarded.
         if(this.progressFragment.isAdded()) {
            this.progressFragment.updateSteps(0);
         }

         androidx.fragment.app.FragmentManager detailsManager = ((ScheduleTransferActivity)this.rootView.getContext()).getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction detailsTransaction = detailsManager.beginTransaction();
         detailsTransaction.replace(R.id.transfer_container, currentFragment, null);
         detailsTransaction.commit();
         break;
      // The review step shows the up arrow and tags its fragment "review", the only step whose
      // fragment can be found by tag.
      case 1:
         currentFragment = new TransferReviewFragment();
         currentFragment.setArguments(args);
         ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
         this.progressFragment.updateSteps(1);
         androidx.fragment.app.FragmentManager reviewManager = ((ScheduleTransferActivity)this.rootView.getContext()).getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction reviewTransaction = reviewManager.beginTransaction();
         reviewTransaction.replace(R.id.transfer_container, currentFragment, "review");
         reviewTransaction.commit();
         break;
      case 2:
         currentFragment = new TransferConfirmationFragment();
         currentFragment.setArguments(args);
         ((ScheduleTransferActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
         this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
         this.progressFragment.updateSteps(2);
         androidx.fragment.app.FragmentManager confirmationManager = ((ScheduleTransferActivity)this.rootView.getContext()).getSupportFragmentManager();
         androidx.fragment.app.FragmentTransaction confirmationTransaction = confirmationManager.beginTransaction();
         confirmationTransaction.replace(R.id.transfer_container, currentFragment, null);
         // commitAllowingStateLoss lets the confirmation replace go through even after the
         // activity has saved its state, at the cost of that change being lost if the state is
         // later restored.
         confirmationTransaction.commitAllowingStateLoss();
      }

      this.currentFragment = currentFragment;
   }

   public final void showNoPermission(String permissionName) {
      this.layoutTransferNoPermission.setVisibility(View.VISIBLE);
      this.imgWarning.setVisibility(View.VISIBLE);
      // The message is parsed as HTML, and LinkMovementMethod makes any links in it tappable.
      this.tvTransferNoPermission.setText(Html.fromHtml(permissionName));
      this.tvTransferNoPermission.setMovementMethod(LinkMovementMethod.getInstance());
   }
}
