/*
 * Hosts the six-factor payee details screen: it builds a SixFactorDetailsFragmentView and turns
 * the PayeeRequest events that reach it into fragment switches through fragmentSwitcher. The
 * fragment registers on the default EventBus in onCreate and again in onResume, and unregisters in
 * onPause, so it only receives requests while it is in the foreground. Each event is routed on its
 * type (22 or 23) and on its payeeId, which here carries a mode string, "addPayee" or
 * "editSixFactorPayee", rather than an id. The payload is cast to AddPayeeDataBundle before it is
 * forwarded.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.AddPayeeHelper;
import com.welriren.mobilebanking.views.billpay.SixFactorDetailsFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.MeltaTecHelper;

import app.events3.PayeeRequest;

public class SixFactorDetailsFragment extends BaseFragment {

    /**
     * Created in onCreateView and null before that; getBaseView and onDestroyView both read it.
     */
    public SixFactorDetailsFragmentView view;

    public SixFactorDetailsFragment() {}

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice, and onResume repeats this registration after onCreate has already done
        // it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only an AddPayeeActivity host switches the MeltaTecHelper context. Any other host gets
        // the edit page name.
        if(this.getActivity() instanceof AddPayeeActivity) {
            // The page name depends only on the host type: an AddPayeeActivity gives step 2 of
            // adding, and any other host gives step 1 of editing.
            adobePageName = "addPayeeDetailsStep2";
            MeltaTecHelper.instance.changeContext("addPayeeDetailsStep2");
        }
        else {
            adobePageName = "editPayeeDetailsStep1";
        }
        view = new SixFactorDetailsFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Focus listeners are removed from the root view while it still exists, before the
        // superclass tears the view down.
        AddPayeeHelper.clearFocusListeners(view.rootView);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(PayeeRequest payloadWrapper) {
        final int command = payloadWrapper.type;
        final Object payload = payloadWrapper.payload;
        // The mode string is compared with equalsIgnoreCase below, so it must be non-null for
        // either command.
        String payeeMode = payloadWrapper.payeeId;

        // Command 22 sends "addPayee" to fragment 1 with the payload wrapped as "payeeData" in a
        // new Bundle, and sends "editSixFactorPayee" to fragment 5 with this fragment's own
        // arguments unchanged.
        if (command == 22) {
            Bundle data = new Bundle();
            if (payeeMode.equalsIgnoreCase("addPayee")) {
                data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
                fragmentSwitcher.switchFragment(1, data);
            }
            // The two modes are distinct strings, so at most one of these separate checks matches
            // a given event.
            if (payeeMode.equalsIgnoreCase("editSixFactorPayee")) {
                if(fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(5, getArguments());
            }
        } else if (command == 23) {
            // In add mode, command 23 builds a fresh Bundle that holds the payload and the
            // manual_payee and sixFactorPayload flags, then opens fragment 4.
            if (payeeMode.equalsIgnoreCase("addPayee")) {
                Bundle data = new Bundle();
                data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
                data.putBoolean("manual_payee", true);
                data.putBoolean("sixFactorPayload", true);
                fragmentSwitcher.switchFragment(4, data);
            }
            if (payeeMode.equalsIgnoreCase("editSixFactorPayee")) {
                // In edit mode the existing arguments Bundle is changed in place, so the payload,
                // both flags and action "edit" remain in getArguments() after the switch to
                // fragment 3; the arguments must be non-null.
                Bundle data = getArguments();
                data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
                data.putBoolean("manual_payee", true);
                data.putBoolean("sixFactorPayload", true);
                data.putString("action", "edit");
                fragmentSwitcher.switchFragment(3, data);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events posted while the fragment is paused
        // are not delivered to it.
        EventBus.getDefault().unregister(this);
        UiUtils.hideSoftKeyboard2(getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public SixFactorDetailsFragment(int i) {}

}
