/*
 * The account-selection step of the balance setup, driven by two sticky event types.
 * AccountUpdateRequest 101 asks AllAccountsManager for the account summary. Its result, 102,
 * either fills the view's list at once or, in edit mode, runs a callable through the activity's
 * callService that posts InstaBalanceRequest 1007. Event 1007 reads the stored preferred accounts
 * and requests the balance account list as 1008, which builds the list from the kept account and
 * the returned selection. Codes 103, 105, 1009 and 1011 show popups, and each handled event is
 * removed from the sticky store.
 */
package com.welriren.mobilebanking.controllers.fragments.instabalance;

import android.content.Context;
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
import app.accountsummary.AllAccountsManager;
import app.balance.InstaBalanceLogic;
import app.events3.AccountUpdateRequest;
import app.events3.InstaBalanceRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaSetupSelectAccountFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class InstaSetupSelectAccountFragment extends BaseFragment
{
    public static final Logger log = Logger.initLogger("InstaSetupSelectAccountFragment");
    /**
     * Set from the 102 result in edit mode and held until 1008 passes it to setupAccountList with
     * the returned selection.
     */
    public AccBaseModel account;
    public Menu optionsMenu;
    public InstaSetupSelectAccountFragmentView fragmentView;
    /**
     * Read from the isEditAccounts argument in onCreateView; it stays false when no arguments were
     * given.
     */
    public boolean editAccounts;

    public InstaSetupSelectAccountFragment() {}

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered before the view is built: the view asks for the accounts (101) while it is
        // built. Older sticky results that need the view are skipped by the handlers until then.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept so the 1008 and non-edit 102 cases can set the save item's title; both need the
        // menu to exist first.
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_insta_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            editAccounts = bundle.getBoolean("isEditAccounts");
        }

        fragmentView = new InstaSetupSelectAccountFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    //EVENTS
    @Subscribe(sticky=true)
    public void onEvent(InstaBalanceRequest req)
    {
        // A list delivered before the view exists is left sticky; in edit mode 102 asks again (1007).
        if (fragmentView == null && req.type == 1008) {
            return;
        }
        switch (req.type)
        {
            case 1007:
            {
                Context activity = getActivity();
                Map dataMap = AppUtils.dataMap;
                // This is null when no selection has been saved under PREFERRED_INSTA_ACC, and it
                // is sent unchanged as the PreferredAccounts parameter.
                String preferredAccounts = activity.getSharedPreferences("PREFERRED_INSTA_ACC",
                                            Context.MODE_PRIVATE).getString(
                                                    "PREFERRED_INSTA_ACCOUNTS", null);
                log.getClass();
                try
                {
                    InstaBalanceLogic.getInstance().registerEventBus();
                    CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.instaAccounts);
                    // The result is tagged 1008 and handled by the next case.
                    callback.setRequestCode(1008);
                    callback.setRequestParam("PreferredAccounts", preferredAccounts);
                    callback.createHolder().execute();
                }
                catch (Exception e)
                {
                    // Failures while building or starting the call are only logged; the sticky
                    // event is still removed below.
                    ErrorLogger.logException(e, ErrorLogger.buildMessage("InstaSetupSelectAccountFragment",
                            "Method:callAccInstaBalanceWS(), Type:Service Exception: "));
                    Map errorDataMap = AppUtils.dataMap;
                }
                break;
            }
            case 1008:
            {
                // The returned selection is paired with the account that the edit-mode 102 case
                // stored in the account field.
                ArrayList<String> preferredAccounts = req.accounts;
                Objects.toString(preferredAccounts);

                log.getClass();
                fragmentView.setupAccountList(account, preferredAccounts);

                log.getClass();
                optionsMenu.findItem(R.id.menu_save).setTitle("Save");
                break;
            }
            case 1009:
            {
                log.getClass();

                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.closePopup2();

                // The cast requires an InstaBalanceSetupActivity host; the message popup is
                // anchored to its toolbar.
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

        // Removing the handled event stops a later registration in onResume from delivering it
        // again.
        EventBus.getDefault().removeStickyEvent(req);
    }

    /**
     * Handles the account-summary side of the flow; req.name is the message text that the popup
     * cases show.
     */
    @Subscribe(sticky=true)
    public void onEventBackgroundThread(AccountUpdateRequest req)
    {
        String text = req.name;
        AccBaseModel acc;

        int code = req.code;
        // An older account result delivered at registration, before the view exists, is left
        // sticky; the view's own request (101) brings a fresh one.
        if (fragmentView == null && code == 102) {
            return;
        }
        switch (code)
        {
            case 103:
            {
                UiUtils.showProgress(getActivity(), false, false);
                // Error position 40408 gets the activity's no-active-content dialog with
                // req.description; any other position shows req.name in a popup.
                if(req.position == 40408)
                {
                    ((BaseActivity) getActivity()).showNoActiveContentDialog(req.description);
                } else
                {
                    Toolbar toolbar = ((InstaBalanceSetupActivity) getActivity()).setupView.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), text, toolbar);
                }
                break;
            }

            case 105:
            {
                UiUtils.showProgress(getActivity(), false, false);
                Toolbar toolbar = ((InstaBalanceSetupActivity) getActivity()).setupView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), text, toolbar);
                break;
            }

            case 101:
            {
                log.getClass();

                // Creates the shared manager on first use; later requests reuse the same instance.
                if (AllAccountsManager.instance == null) {
                    AllAccountsManager.instance = new AllAccountsManager();
                }
                AllAccountsManager manager = AllAccountsManager.instance;
                // Listener code 108 is registered before the summary request is sent.
                manager.registerListener(108);
                manager.requestAccountSummary(false);
                break;
            }

            case 104:
            {
                UiUtils.showProgress(getActivity(), false, false);
                break;
            }

            case 102:
            {
                // Edit mode needs the saved selection, so the list is built later by 1008;
                // otherwise it is built now with no preferred accounts.
                if (this.editAccounts)
                {
                    // Kept for the 1008 case, which follows once the callable below posts 1007.
                    account = req.account;
                    ((BaseActivity) getActivity()).callService(new Callable<Object>()
                    {
                        @Override
                        public Object call()
                        {
                            // ask for the selected accounts again once the account data is refreshed
                            fragmentView.eventBus.post(new InstaBalanceRequest(1007));
                            return 1;
                        }
                    }, false);
                } else
                {
                    acc = req.account;
                    fragmentView.setupAccountList(acc, null);

                    log.getClass();
                    optionsMenu.findItem(R.id.menu_save).setTitle("Save");
                }
                break;
            }
        }

        EventBus.getDefault().removeStickyEvent(req);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Nothing reaches the fragment while paused; only the latest sticky event of each type is
        // delivered when onResume registers again.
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
    public InstaSetupSelectAccountFragment(int i) {}
}
