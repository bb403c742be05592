/*
 * Forwards a tap on a contact list row to the OTP token selection view, passing along the adapter
 * it was built with and the tapped position. Each callback is bracketed by TraceHelper enter and
 * exit calls.
 */
package com.welriren.mobilebanking.views.otp;

import android.view.View;
import android.widget.AdapterView;

import app.network.TraceHelper;

import com.welriren.mobilebanking.controllers.adapter.otp.OTPContactsListAdapter;

public final class OTPContactItemClickListener implements AdapterView.OnItemClickListener {
  public final OTPSelectTokenFragmentView fragmentView;
  public final OTPContactsListAdapter adapter;

  public OTPContactItemClickListener(OTPSelectTokenFragmentView fragmentView,
      OTPContactsListAdapter adapter) {
    this.fragmentView = fragmentView;
    this.adapter = adapter;
  }

  public void onItemClick(AdapterView adapterView, View view, int i, long l) {
    TraceHelper.onCallbackEnter(view);
    try {
      fragmentView.selectContact(adapter, adapterView, view, i);
    } finally {
      // This sits in finally, so the exit trace still runs if selectContact throws, and every
      // enter stays paired with an exit.
      TraceHelper.onCallbackExit();
    }
  }
}
