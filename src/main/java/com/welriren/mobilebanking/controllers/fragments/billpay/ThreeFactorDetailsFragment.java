/*
 * Hosts the three-factor payee details screen: it builds a ThreeFactorDetailsFragmentView and
 * turns the PayeeRequest events that reach it into fragment switches. Registration on the default
 * EventBus happens in onCreate and onResume and is removed in onPause, which limits handling to
 * the foreground. Each event is routed on its type (22 or 23) and on the mode string in payeeId
 * ("addPayee" or "editThreeFactorPayee"). The presence of a "single_payee" key in this fragment's
 * arguments changes the target of the add path and is passed on to the next step.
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
import com.welriren.mobilebanking.views.billpay.ThreeFactorDetailsFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.PayeeRequest;

public class ThreeFactorDetailsFragment extends BaseFragment {

    public ThreeFactorDetailsFragmentView view;

    public ThreeFactorDetailsFragment() {}

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only the page name depends on the host here; no helper context is changed.
        if(this.getActivity() instanceof AddPayeeActivity) {
            adobePageName = "addPayeeDetailsStep2";
        } else {
            adobePageName = "editPayeeDetailsStep1";
        }
        view = new ThreeFactorDetailsFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final void onDestroyView() {
        AddPayeeHelper.clearFocusListeners(view.rootView);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(PayeeRequest payloadWrapper) {
        final int command = payloadWrapper.type;
        final Object payload = payloadWrapper.payload;
        String payeeMode = payloadWrapper.payeeId;

        if (command == 22) {
            Bundle data = new Bundle();
            // The payload goes into the new Bundle before the mode is checked, so it travels with
            // the add switch; the edit branch ignores this Bundle and passes getArguments()
            // instead.
            data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
            if (payeeMode.equalsIgnoreCase("addPayee")) {
                // The choice depends on the key being present, not on its value: arguments without
                // "single_payee" give fragment 1, and arguments holding that key, even as false,
                // give fragment 0. The arguments must be non-null.
                int fragmentType = !getArguments().containsKey("single_payee") ? 1 : 0;
                if(fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(fragmentType, data);
            }
            if (payeeMode.equalsIgnoreCase("editThreeFactorPayee")) {
                if(fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(5, getArguments());
            }

        } else if (command == 23) {
            if (payeeMode.equalsIgnoreCase("addPayee")) {
                Bundle data = new Bundle();
                data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
                data.putBoolean("threeFactorPayload", true);
                // The flag is copied as true whenever the key is present, whatever value the
                // arguments store for it.
                if(getArguments().containsKey("single_payee")){
                    data.putBoolean("single_payee", true);
                }
                if(fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(4, data);
            }
            if (payeeMode.equalsIgnoreCase("editThreeFactorPayee")) {
                // This Bundle is the arguments object itself, so the put below overwrites a stored
                // false with true, and payeeData, threeFactorPayload and action "edit" stay in the
                // arguments after the switch to fragment 3.
                Bundle data = getArguments();
                data.putSerializable("payeeData", (AddPayeeDataBundle) payload);
                data.putBoolean("threeFactorPayload", true);
                if(getArguments().containsKey("single_payee")){
                    data.putBoolean("single_payee", true);
                }
                data.putString("action", "edit");
                if(fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(3, data);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so events posted while paused are not delivered
        // here.
        EventBus.getDefault().unregister(this);
        UiUtils.hideSoftKeyboard2(getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public ThreeFactorDetailsFragment(int i) {}
}
