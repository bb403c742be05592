/*
 * Hosts the account info screen and loads its data over the default EventBus. The fragment
 * registers in onCreate, builds its view in onCreateView and handles sticky AccountRequest events.
 * A 300 request sends an account info service call under request code 301 through the shared
 * ProgressHelper. A 301 result is displayed and hides progress, and a 202 or 204 error hides
 * progress and shows a popup over the activity's toolbar. Each handled event is removed as sticky.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.accountsummary.ProgressHelper;
import app.adapter.CallbackAdapter;
import app.ui.UiUtils;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountInfoActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountInfoFragmentView;

import app.events3.AccountRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import unnamed.ErrorLogger;

public class AccountInfoFragment extends BaseFragment {
   public AccountInfoFragmentView fragmentView;

   public AccountInfoFragment() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
      // Registering here means a sticky AccountRequest can arrive before onCreateView builds the
      // view.
      EventBus.getDefault().register(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.fragmentView = new AccountInfoFragmentView(inflater, container, this);
      return this.fragmentView.rootView;
   }

   @Subscribe(
      sticky = true
   )
   public void onEvent(AccountRequest event) {
      // A result or error still sticky from before the view exists is left; the view's own request
      // (300) brings a fresh one.
      if (this.fragmentView == null && (event.code == 202 || event.code == 204 || event.code == 301)) {
         return;
      }
      switch (event.code) {
         case 200:
         default:
            break;
         case 202:
         case 204:
            String errormessage = event.accountNumber;
            this.fragmentView.setProgressVisible(false);
            UiUtils.showOrUpdatePopup(this.getActivity(), errormessage, ((AccountInfoActivity)this.getActivity()).accountInfoView.toolbar);
            break;
         case 207:
            break;
         case 300:
            if (ProgressHelper.instance == null) {
               ProgressHelper.instance = new ProgressHelper();
            }
            ProgressHelper progressHelper = ProgressHelper.instance;
            // The code is set to 301 first because sendRequest receives
            // progressHelper.requestCode.
            progressHelper.setRequestCode(301);
            CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.accountInfo);
            // The body is the page number after a slash; page 2, for example, gives "/2".
            callback.setRequestBody("/" + event.pageNumber);
            ErrorLogger.sendRequest(callback, progressHelper.requestCode);
            break;
         case 301:
            this.fragmentView.displayAccountInfo(event.info);
            this.fragmentView.setProgressVisible(false);
      }

      EventBus.getDefault().removeStickyEvent(event);
   }

   @Override
   public final BaseView getBaseView() {
      return this.fragmentView;
   }

   /**
    * Ignores its int and builds the same fragment as the no-argument constructor.
    */
   public AccountInfoFragment(int i) {
   }
}
