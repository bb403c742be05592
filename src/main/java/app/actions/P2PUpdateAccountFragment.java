/*
 * Drives the screen that changes the account behind a P2P token, with layout handled by
 * P2PUpdateAccountFragmentView and service results arriving as sticky P2PRequest events. Type 3004
 * requests eligible accounts, and the 3005 result is passed to the view. Type 3060 hands the event
 * to a background task, 3061 shows a confirmation dialog and 3072 finishes the activity. Error
 * types show the event's contactToken text as an alert. The subscription runs from onCreate until
 * onStop and is restored in onResume.
 */
package app.actions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.UpdateP2PSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateAccountFragmentView;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.logging.Logger;
import app.p2p.ui.DialogClickListener;
import app.p2p.ui.P2PBackgroundTask;
import app.ui.UiUtils;
import app.events3.P2PRequest;

public final class P2PUpdateAccountFragment extends BaseFragment {

	/**
	 * Static, so it holds the arguments of the most recently created instance and is shared by
	 * every instance. Set in onCreate.
	 */
	public static Bundle arguments;
	public P2PUpdateAccountFragmentView view;
	public final Logger logger5 = Logger.initLogger(P2PUpdateAccountFragment.class.getSimpleName());

	@Override
	public BaseView getBaseView() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		P2PUpdateAccountFragment.arguments = getArguments();
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		adobePageName = "p2pSettingTokenDetails";
		view = new P2PUpdateAccountFragmentView(inflater, container, this);
		return view.rootView;
	}

	@Subscribe(sticky = true)
	public void onEvent(P2PRequest objEvent) {

        switch (objEvent.type) {
            case 3004:
				// Shows progress, registers 3005 and asks for eligible accounts; if starting the
				// call throws, the message is logged and the progress is hidden.
				UiUtils.showProgress(getActivity(), true, false);
				try {
					P2PServiceManager manager = P2PServiceManager.getInstance();
					manager.register(3005);
					manager.getEligibleAccounts();
				} catch (Exception e) {
					String errorMessage = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:callEligibleP2PAccounts(), Type:Service error: "));
					Logger.logMessage(errorMessage);
					UiUtils.showProgress(getActivity(), false, false);
				}
				break;

	        case 3005:
	        	UiUtils.showProgress(getActivity(), false, false);
	        	view.populateAccounts(objEvent.accountSummary);
	        	break;
	        	
	        case 3006:
	        case 3007:
            // All these types hide progress and show the message text carried in contactToken.
            case 3062:
            case 3063:
            case 3073:
            case 3074:
                UiUtils.showProgress(getActivity(), false, false);
	            Activity activity = getActivity();
	            UiUtils.showAlert("", objEvent.contactToken, activity);
	            break;

	        // Requires the host to be UpdateP2PSettingsActivity, and passes the event itself to
	        // BackgroundTask with argument 1.
	        case 3060:
	        	((UpdateP2PSettingsActivity)getActivity()).callService(new BackgroundTask(this, 1, objEvent),false);
	        	break;
	        	
	        case 3061:
	            UiUtils.showProgress(getActivity(), false, false);
	           	String title = getResources().getString(R.string.account_update_header);
				String message = getResources().getString(R.string.account_update_body);
				// Not cancelable, so the dialog closes only through OK, whose handler is
				// DialogClickListener with argument 4.
				new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setCancelable(false)
						.setPositiveButton("OK", new DialogClickListener(4, this)).create().show();
	            break;
	        	 	
	        case 3072:
	            UiUtils.showProgress(getActivity(), false, false);
	        	getActivity().finish();
	        	break;

	        default:
	        	break;
        }
        EventBus.getDefault().removeStickyEvent(objEvent);
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11 with result 11 acts. It clears the page name and runs P2PBackgroundTask
        // with argument 2 through the activity's callService.
        if (requestCode == 11 && resultCode == 11) {
        	adobePageName = "";
			((BaseActivity)getActivity()).callService(new P2PBackgroundTask(2, this),false);
        }
    }
	
    @Override
    public void onResume() {
        super.onResume();
        // onStop unregisters, so this is what resumes delivery. Because the subscription is
        // sticky, a result posted as sticky while stopped is delivered here.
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
