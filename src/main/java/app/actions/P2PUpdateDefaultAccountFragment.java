/*
 * Drives the screen for choosing the default P2P account, with layout handled by
 * P2PUpdateDefaultAccountFragmentView and service results arriving as sticky P2PRequest events.
 * Type 3004 requests eligible accounts and 3005 fills the view. Type 3068 hands the event to a
 * background task, 3069 finishes the activity and error types show contactToken as an alert. The
 * subscription runs from onCreate until onStop and is restored in onResume.
 */
package app.actions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.UpdateP2PSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateDefaultAccountFragmentView;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.logging.Logger;
import app.ui.UiUtils;
import app.events3.P2PRequest;
import unnamed.ErrorLogger;

public final class P2PUpdateDefaultAccountFragment extends BaseFragment {

	public P2PUpdateDefaultAccountFragmentView view;
	public final Logger logger6 = Logger.initLogger(P2PUpdateDefaultAccountFragment.class.getSimpleName());

	@Override
	public BaseView getBaseView() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		adobePageName = "p2pSettingDefaultAccount";
		view = new P2PUpdateDefaultAccountFragmentView(inflater, container, this);
		return view.rootView;
	}

	@Subscribe(sticky = true)
	public void onEvent(P2PRequest objEvent) {

        switch (objEvent.type) {
            case 3004:
            	logger6.getClass();
				// Progress is shown before the call; if starting it throws, the error is reported
				// and the progress hidden again.
				UiUtils.showProgress(getActivity(), true, false);
				try {
					P2PServiceManager manager = P2PServiceManager.getInstance();
					manager.register(3005);
					manager.getEligibleAccounts();
				} catch (Exception e) {
					ErrorLogger.reportError(e, new StringBuilder("Method:callEligibleP2PAccounts(), Type:Service error: "));
					UiUtils.showProgress(getActivity(), false, false);
				}
				break;

	        case 3005:
	        	UiUtils.showProgress(getActivity(), false, false);
	        	view.populateAccounts(objEvent.accountSummary);
	        	break;
	        	
            // Requires the host to be UpdateP2PSettingsActivity, and passes the event itself to
            // BackgroundTask with argument 2.
            case 3068:
            	((UpdateP2PSettingsActivity)getActivity()).callService(new BackgroundTask(this, 2, objEvent),false);
	        	break;
	        
	        case 3006:
	        case 3007:
	        // These types share one path: progress hidden and the event's contactToken shown as
	        // the alert message.
	        case 3070:
	        case 3071:
	            UiUtils.showProgress(getActivity(), false, false);
	    	    Activity activity = getActivity();
	    	    UiUtils.showAlert("", objEvent.contactToken, activity);
	        	break;
	        	
	        case 3069:
	            UiUtils.showProgress(getActivity(), false, false);
            	getActivity().finish();
	        	break;

	        default:
	        	break;
        }
        EventBus.getDefault().removeStickyEvent(objEvent);
	}

    @Override
    public void onResume() {
        super.onResume();
        // onStop unregisters, so this restores delivery; a result posted as sticky meanwhile
        // arrives on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    
	@Override
	public void onStop() {
	    EventBus.getDefault().unregister(this);
		super.onStop();
	}
}
