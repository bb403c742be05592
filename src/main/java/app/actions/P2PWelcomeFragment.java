/*
 * Shows the P2P enrollment welcome screen: a data-bound layout with a start button and a paged
 * carousel of feature slides with a page indicator. On view creation it may show a confirmation
 * dialog, fills the shared slide list once, and restores the last viewed page; onPause saves that
 * page so a recreated view reopens on it. onResume shows the host activity's close item and
 * announces the welcome title for accessibility.
 */
package app.actions;

import androidx.databinding.DataBindingUtil;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.binding.payments.P2pWelcomeBaseBinding;
import app.dispatch2.MultiTypeHandler;
import app.logging.Logger;
import app.p2p.ui2.RecipientPagerAdapter;
import app.alerts.FeatureFlags;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

public class P2PWelcomeFragment extends NewBaseFragment {
   /**
    * Static, so the slides are shared by all instances and outlive any one fragment.
    */
   public static final ArrayList carouselItems = new ArrayList();
   public P2pWelcomeBaseBinding binding;
   /**
    * Carries the pager position between onPause and the next onViewCreated.
    */
   public int currentPage = 0;

   @Override
   public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.adobePageName = "p2pEnrollWelcome";
      // Tying the binding to the view lifecycle owner keeps bound data from updating a destroyed
      // view.
      this.binding = (P2pWelcomeBaseBinding)DataBindingUtil.inflate(inflater, com.mtb.mbanking.sc.retail.prod.R.layout.fragment_p2p_welcome, container, false);
      this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

      return this.binding.getRoot();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // The host must be a P2PEnrollmentActivity; the close item is touched only when it is
      // non-null.
      MenuItem closeItem = ((P2PEnrollmentActivity)this.requireActivity()).closeMenuItem;
      if(closeItem != null) {
         closeItem.setVisible(true);
         closeItem.setContentDescription(this.getString(com.mtb.mbanking.sc.retail.prod.R.string.close));
      }

      try {
         ((View)this.requireActivity().getWindow().getDecorView().findViewById(com.mtb.mbanking.sc.retail.prod.R.id.tb_p2p_enrollment).getParent()).announceForAccessibility(CurrencyFormatter.format(this.getResources().getString(com.mtb.mbanking.sc.retail.prod.R.string.lbl_welcome_to_zelle_title)));
      } catch (Exception e) {
         Logger.initLogger("P2PWelcomeFragment");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      BaseBundle arguments = this.getArguments();
      // The dialog shows only when PAI_USER is enabled and FromDSAScreen is not true: null
      // arguments, a missing key or FromDSAScreen=false show it, while FromDSAScreen=true hides
      // it.
      if((arguments == null || !arguments.containsKey("FromDSAScreen") || !this.getArguments().getBoolean("FromDSAScreen")) && FeatureFlags.isEnabled("PAI_USER")) {
         UiUtils.showConfirmDialog(this.requireActivity(), "", this.getString(com.mtb.mbanking.sc.retail.prod.R.string.p2p_pai_msg), new MultiTypeHandler(13, this), "OK", "Cancel");
      }

      // Because the list is static, this guard stops each new view from appending the four slides
      // again.
      if(carouselItems.isEmpty()) {
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_1, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page1_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page1_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_2, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page2_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page2_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_3, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page3_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page3_text2, ""));
         carouselItems.add(new FeatureContent(com.mtb.mbanking.sc.retail.prod.R.layout.p2p_carousel_screen, com.mtb.mbanking.sc.retail.prod.R.drawable.zelle_carousel_4, 0, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page4_text1, com.mtb.mbanking.sc.retail.prod.R.string.p2p_enroll_page4_text2, ""));
      }

      this.binding.btnP2pWelcomeStart.setOnClickListener(new ClickHandler(2, this));
      RecipientPagerAdapter adapter = new RecipientPagerAdapter(this.getChildFragmentManager(), carouselItems);
      this.binding.vpP2pWelcome.setAdapter(adapter);
      // Page restore and the indicator are wired only when there is more than one slide; with the
      // four slides added above this holds.
      if(carouselItems.size() > 1) {
         this.binding.vpP2pWelcome.setCurrentItem(this.currentPage);
         this.binding.cpiP2pWelcome.setViewPager(this.binding.vpP2pWelcome);
         this.binding.cpiP2pWelcome.setOnClickListener(new ClickRouter(this, 0, carouselItems));
      }

      // Syncs currentPage with what the pager actually shows after the restore.
      this.currentPage = this.binding.vpP2pWelcome.getCurrentItem();
   }

   @Override
   public void onPause() {
      // Saved here so onViewCreated can restore it if the view is rebuilt.
      this.currentPage = this.binding.vpP2pWelcome.getCurrentItem();
      super.onPause();
   }

   @Override
   public final BaseView getBaseView() {
      return null;
   }
}
