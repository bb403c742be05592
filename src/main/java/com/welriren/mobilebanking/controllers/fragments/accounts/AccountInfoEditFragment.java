/*
 * Hosts the account info edit screen. onCreate turns on the options menu. onCreateView inflates
 * the edit layout, binds a new AccountInfoEditFragmentView to it with ButterKnife, keeps the
 * unbinder on that view and stores the view for getBaseView.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountInfoEditFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Keeps the bound view in fragmentView for getBaseView. onCreateView hands the host the inflated layout.
 */
public class AccountInfoEditFragment extends BaseFragment {
   public AccountInfoEditFragmentView fragmentView;

   public AccountInfoEditFragment() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      // The view starts empty and is filled by binding it to the inflated layout; getBaseView
      // returns null until this runs.
      AccountInfoEditFragmentView editView = new AccountInfoEditFragmentView();
      View view = inflater.inflate(R.layout.fragment_account_info_edit, container, false);
      editView.unbinder = ButterKnife.bind(editView, view);
      this.fragmentView = editView;
      // The bound layout is handed back to the fragment host.
      return view;
   }

   @Override
   public final BaseView getBaseView() {
      return this.fragmentView;
   }

   /**
    * Ignores its int and builds the same fragment as the no-argument constructor.
    */
   public AccountInfoEditFragment(int i) {
   }
}
