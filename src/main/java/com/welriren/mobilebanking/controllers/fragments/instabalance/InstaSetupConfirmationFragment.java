/*
 * The confirmation step of the balance setup, which runs two server calls through sticky
 * InstaBalanceRequest events. Event 1001 starts a token request, 1002 stores the returned token
 * and has the view send the selected accounts, 1003 saves those accounts, and 1004 shows the saved
 * result. Each call uses a CallbackAdapter whose request code matches the next case handled here.
 * Events 1009 and 1011 show a message popup under the setup activity's toolbar. The fragment
 * listens only from onCreate or onResume until onPause, and it removes each handled event.
 */
package com.welriren.mobilebanking.controllers.fragments.instabalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.balance.InstaBalanceLogic;
import app.imagecache.AdSpaceLoader;
import app.events3.InstaBalanceRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaSetupConfirmationFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import unnamed.ErrorLogger;

public class InstaSetupConfirmationFragment extends BaseFragment
{
    public static final Logger log = Logger.initLogger("InstaSetupConfirmationFragment");
    /**
     * Kept from onCreateOptionsMenu so the 1004 case can rename the done item; that case needs the
     * menu to have been created first.
     */
    public Menu optionsMenu;
    public InstaSetupConfirmationFragmentView fragmentView;

    public InstaSetupConfirmationFragment() {}

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The guard avoids a second register call, which EventBus rejects with an exception;
        // onResume repeats the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_insta_done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        fragmentView = new InstaSetupConfirmationFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    //EVENT
    @Subscribe(sticky=true)
    public void onEvent(InstaBalanceRequest req)
    {
        // Types not listed here pass through the switch untouched but are still removed as sticky
        // events below.
        switch (req.type)
        {
            case 1001:
            {
                // Progress stays visible across the token and save calls; 1004, 1009 or 1011 hide
                // it.
                UiUtils.showProgress(getActivity(), true, false);
                UiUtils.closePopup2();
                log.getClass();

                try
                {
                    InstaBalanceLogic.getInstance().registerEventBus();
                    // Request code 1002 tags the token call; that is the number the next case
                    // handles.
                    CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.getInstaToken);
                    callback.setRequestCode(1002);
                    callback.createHolder().execute();
                }
                catch (Exception e)
                {
                    // Failures while building or starting the request are logged and not rethrown,
                    // so the event is still removed below.
                    ErrorLogger.logException(e, ErrorLogger.buildMessage("InstaSetupConfirmationFragment",
                            "Method:callGetInstaTokenWS(), Type:Service Exception: "));
                    Map dataMap = AppUtils.dataMap;
                }
                break;
            }
            case 1002:
            {
                // the token the bank issued: the balances are asked for with it before login
                AdSpaceLoader.getInstance().saveValue("instatoken", req.message);
                fragmentView.sendSelectedAccounts();
                break;
            }
            case 1003:
            {
                UiUtils.closePopup2();
                log.getClass();

                try
                {
                    InstaBalanceLogic.getInstance().registerEventBus();
                    // The view's editMode is sent as the IsEdit text "true" or "false", with
                    // req.accounts as a JSON array; the result is tagged 1004.
                    boolean isEditMode = fragmentView.editMode;
                    CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.saveInstaAccounts);
                    callback.setRequestCode(1004);
                    callback.setRequestParam("IsEdit", String.valueOf(isEditMode));
                    callback.setRequestArray(new JSONArray(req.accounts));
                    callback.createHolder().execute();
                }
                catch (Exception e)
                {
                    ErrorLogger.logException(e, ErrorLogger.buildMessage("InstaSetupConfirmationFragment",
                            "Method:callGetInstaTokenWS(), Type:Service Exception: "));
                    Map dataMap = AppUtils.dataMap;
                }
                break;
            }
            case 1004:
            {
                log.getClass();

                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.closePopup2();

                fragmentView.saveAndShowAccounts(req.message);
                // Needs the options menu captured in onCreateOptionsMenu; once the saved accounts
                // are shown, the done item's title becomes Done.
                optionsMenu.findItem(R.id.menu_done).setTitle("Done");
                break;
            }
            case 1009:
            {
                log.getClass();

                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.closePopup2();

                // The cast requires the host activity to be an InstaBalanceSetupActivity; the
                // popup is anchored to its toolbar.
                Toolbar toolbar = ((InstaBalanceSetupActivity) getActivity()).setupView.toolbar;
                String msg = req.message;
                UiUtils.showOrUpdatePopup(getActivity(), msg, toolbar);

                break;
            }
            case 1011:
            {
                String msg = req.message;

                log.getClass();

                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.closePopup2();

                Toolbar toolbar = ((InstaBalanceSetupActivity) getActivity()).setupView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), msg, toolbar);
                break;
            }
        }

        // Sticky events stay on the bus after delivery; removing the handled one stops the next
        // registration in onResume from handling it again.
        EventBus.getDefault().removeStickyEvent(req);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Nothing reaches the fragment while paused; the latest sticky InstaBalanceRequest, if
        // any, is delivered when onResume registers again.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume()
    {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The argument is ignored.
     */
    public InstaSetupConfirmationFragment(int i) {}
}
