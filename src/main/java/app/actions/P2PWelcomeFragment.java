package app.actions;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.g1_2;

import app.binding.payments.P2pWelcomeBaseBinding;
import app.dispatch2.MultiTypeHandler;
import app.logging.Logger;
import app.p2p.ui2.RecipientPagerAdapter;
import app.alerts.FeatureFlags;
import app.ui.UiUtils;

import bindings.BindingCallback;
import bindings.BindingInflater;
import bindings.BindingLifecycleObserver;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

/**
 * P2P enrollment welcome screen with a paged feature carousel and a start button.
 */
public class P2PWelcomeFragment extends NewBaseFragment {
   /**
    * Static, so it is shared by every instance and survives view re-creation for the life of the
    * process.
    */
   public static final ArrayList carouselItems = new ArrayList();
   public P2pWelcomeBaseBinding binding;
   public int currentPage = 0;

   @Override
   public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.adobePageName = "p2pEnrollWelcome";
      this.binding = (P2pWelcomeBaseBinding)BindingInflater.inflate(com.mtb.mbanking.sc.retail.prod.R.layout.fragment_p2p_welcome, inflater, container);
      P2pWelcomeBaseBinding welcomeBinding = this.binding;
      g1_2 owner = this.r();
      g1_2 previousOwner = welcomeBinding.lifecycleOwner;
      // Rebinds only when the lifecycle owner changed; the observer is first removed from the old
      // owner so it is not driven by two lifecycles.
      if(previousOwner != owner) {
         if(previousOwner != null) {
            previousOwner.b();
            previousOwner.e.b(welcomeBinding.lifecycleObserver);
         }

         welcomeBinding.lifecycleOwner = owner;
         // One observer is created per binding and reused across owners.
         if(welcomeBinding.lifecycleObserver == null) {
            welcomeBinding.lifecycleObserver = new BindingLifecycleObserver(welcomeBinding);
         }

         owner.b();
         owner.e.a(welcomeBinding.lifecycleObserver);
         for(BindingCallback callback : welcomeBinding.callbacks) {
         }
      }

      return this.binding.root;
   }

   @Override
   public final void L() {
      super.L();
      // The host activity must be a P2PEnrollmentActivity, or this cast throws.
      MenuItem closeItem = ((P2PEnrollmentActivity)this.U()).closeMenuItem;
      if(closeItem != null) {
         closeItem.setVisible(true);
         closeItem.setContentDescription(this.n(com.mtb.mbanking.sc.retail.prod.R.string.close));
      }

      // The announcement goes through the toolbar's parent; any lookup, cast or format failure is
      // caught so resuming still completes.
      try {
         ((View)this.T().getWindow().getDecorView().findViewById(com.mtb.mbanking.sc.retail.prod.R.id.tb_p2p_enrollment).getParent()).announceForAccessibility(CurrencyFormatter.format(this.m().getString(com.mtb.mbanking.sc.retail.prod.R.string.lbl_welcome_to_zelle_title)));
      } catch (Exception e) {
         Logger.initLogger("P2PWelcomeFragment");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      BaseBundle arguments = this.g_2;
      // Shows the confirm dialog when PAI_USER is enabled, unless the arguments hold FromDSAScreen
      // = true; missing arguments or key count as false.
      if((arguments == null || !arguments.containsKey("FromDSAScreen") || !this.g_2.getBoolean("FromDSAScreen")) && FeatureFlags.isEnabled("PAI_USER")) {
         UiUtils.showConfirmDialog(this.T(), "", this.n(com.mtb.mbanking.sc.retail.prod.R.string.p2p_pai_msg), new MultiTypeHandler(13, this), "OK", "Cancel");
      }

      // Fills the shared list only once, so re-created views do not append duplicate pages.
      if(carouselItems.isEmpty()) {
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_1, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page1_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page1_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_2, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page2_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page2_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_3, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page3_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page3_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_4, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page4_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page4_text2, ""));
      }

      this.binding.startButton.setOnClickListener(new ClickHandler(2, this));
      RecipientPagerAdapter adapter = new RecipientPagerAdapter(this.T().getSupportFragmentManager(), carouselItems);
      this.binding.pager.setAdapter(adapter);
      // Page restore and the indicator are set up only when there is more than one page.
      if(carouselItems.size() > 1) {
         this.binding.pager.setCurrentItem(this.currentPage);
         this.binding.pageIndicator.setViewPager(this.binding.pager);
         this.binding.pageIndicator.setOnClickListener(new ClickRouter(this, 0, carouselItems));
      }

      // Kept on the instance so a view rebuilt for the same fragment reopens on this page.
      this.currentPage = this.binding.pager.getCurrentItem();
   }

   @Override
   public final BaseView getBaseView() {
      return null;
   }
}
