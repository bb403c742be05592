/*
 * Hosts the P2P block/unblock settings screen and reacts to sticky P2PRequest events from the
 * default EventBus. It registers in onCreate, registers again in onResume if it has been dropped,
 * and unregisters in onDestroy. Event 3084 hands the request to a BackgroundTask run by the host
 * activity; 3085 returns a success result with the token, action and token type and finishes the
 * activity; 3086 and 3087 show the error message. Handled result events are removed from the
 * sticky store so they are not delivered again.
 */
package app.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.UpdateP2PSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PBlockRequestsFragmentView;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.P2PRequest;

import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import app.ui.UiUtils;
import app.dispatch2.MultiTypeHandler;

import unnamed.ErrorLogger;

public final class P2PBlockUnblockFragment extends BaseFragment {
   public final Logger logger2 = Logger.initLogger(P2PBlockUnblockFragment.class.getSimpleName());
   public String action;
   public String token;
   public String tokenType;

   /**
    * Serializes the page event with Gson and sends it; any exception is logged and swallowed, so
    * analytics failures never reach the caller.
    */
   public static void logPageAnalytics(String pageName) {
      try {
         AnalyticsEvent event = new AnalyticsEvent("p2pSettingBlockUnblock", pageName, "", "", "");
         Gson gson = new Gson();
         AnalyticsSender.send(gson.toJson(event), "PageAnalytics");
      } catch (Exception e) {
         ErrorLogger.logException(e, ErrorLogger.buildMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "));
      }

   }

   @Override
   public final BaseView getBaseView() {
      return null;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      EventBus.getDefault().register(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      this.adobePageName = "p2pSettingBlockUnblock";
      return (new P2PBlockRequestsFragmentView(inflater, container, this)).rootView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   /**
    * Sticky delivery means a result posted before this fragment registered is still handled once
    * it registers.
    */
   @Subscribe(
      sticky = true
   )
   public void onEvent(P2PRequest request) {
      switch(request.type) {
      case 3084:
         ((UpdateP2PSettingsActivity)this.getActivity()).runTask(new BackgroundTask(this, 0, request), false);
         break;
      case 3085:
         UiUtils.showProgress(this.getActivity(), false, false);
         UiUtils.hideSoftKeyboard2(this.getActivity());
         Intent resultIntent = new Intent();
         resultIntent.putExtra("token", this.token);
         resultIntent.putExtra("action", this.action);
         resultIntent.putExtra("status", "success");
         // tokenType must be non-null here; "0" in any case maps to email and every other value to
         // phone.
         if(this.tokenType.equalsIgnoreCase("0")) {
            resultIntent.putExtra("token_type", "email");
         } else {
            resultIntent.putExtra("token_type", "phone");
         }

         // -1 is Activity.RESULT_OK.
         this.getActivity().setResult(-1, resultIntent);
         this.getActivity().finish();
         logPageAnalytics("p2pSettingUnblock");
         // Without removal the same sticky event would be delivered again to the next subscriber
         // that registers for it.
         EventBus.getDefault().removeStickyEvent(request);
         break;
      case 3086:
      case 3087:
         UiUtils.hideSoftKeyboard2(this.getActivity());
         UiUtils.showProgress(this.getActivity(), false, false);
         logPageAnalytics("p2pSettingUnblockFailure");
         String message = request.contactToken;
         // On failure the message travels in contactToken and the error code in pageSize.
         int errorCode = request.pageSize;
         // Codes 401106 and 401107 get a plain alert; any other code gets a dialog wired to a
         // MultiTypeHandler.
         if(errorCode != 401106 && errorCode != 401107) {
            UiUtils.showDialog(this.getActivity(), "", message, new MultiTypeHandler(10, this));
         } else {
            UiUtils.showAlert("", message, this.getActivity());
         }

         EventBus.getDefault().removeStickyEvent(request);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // EventBus throws if a subscriber registers twice, so this check keeps the call from failing
      // while the registration from onCreate is still active.
      if(!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

   }
}
