/*
 * Hosts the transfer screen and drives it from EventBus events. It registers in onCreate,
 * unregisters in onPause and registers again in onResume. A TransferFormState of type 325 decides
 * whether to show the transfer tabs, a no-permission message or the card activation screen. That
 * screen then moves through CardActivationRequest codes 900 to 905, from fetching the card list to
 * authenticating the chosen card. Both handlers are sticky subscribers, so an event posted while
 * unregistered arrives on the next registration.
 */
package com.welriren.mobilebanking.controllers.activities.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.views.ActivateTransactionView;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.UiUtils;

import app.events3.CardActivationRequest;
import app.events3.TransferFormState;

import app.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;

import app.network.TraceHelper;

import app.events.TransferBusinessLogic;

public class TransferListActivity extends BaseActivity {

	public static final Logger LOG = Logger.initLogger("TransferListActivity");

	/*
	 * View showing the transfer screen.
	 */
	public TransferActivityView transferView;

	/**
	 * Created only when a 325 form state has thirdFlag false. The 901 and 903 branches and
	 * onPopupLinkClicked use it without a null check, so they rely on that screen having been
	 * shown.
	 */
	public ActivateTransactionView activateTransactionView;

	/*
	 * True once the activation screen or a permission message has been shown.
	 */
	public boolean awaitingActivation = false;

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode,
			Intent returnedIntent) {
		// Passes the returned intent and result code to handleActivityResult; the request code is
		// not forwarded.
		handleActivityResult(returnedIntent, resultCode);
	}


	@Override
	public final void onBackPressed() {
		if (transferView != null) {
			if (transferView.navigationView != null) {
				transferView.navigationView.collapseMenus();
			}
		}
		super.onBackPressed();
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventBus.getDefault().register(this);

		transferView = new TransferActivityView(getLayoutInflater());

		setContentView(transferView.rootView);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		awaitingActivation = false;
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		TraceHelper.onMenuItemSelectedEnter(item);
		// The finally block pairs each enter trace with an exit trace, even when the home branch
		// returns early or a call throws.
		try {
			switch (item.getItemId()) {
				case android.R.id.home:
					finish();
					return true;
			}

			return super.onOptionsItemSelected(item);
		}finally {
			TraceHelper.onMenuItemSelectedExit();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Because this unregisters while onCreate registers, onResume must register again; it
		// checks isRegistered first, since EventBus throws on a second registration.
		EventBus.getDefault().unregister(this);
	}

	public void onPopupLinkClicked(View view) {
		// Acts only while the PIN error is shown. Clearing and then requesting focus moves focus
		// to the PIN field even if it already had it, and the scroll brings the field's top into
		// view.
		if (activateTransactionView.tvSecurityPinError.getVisibility() == View.VISIBLE) {
			activateTransactionView.transactionPinEditText.setFocusable(true);
			activateTransactionView.transactionPinEditText.setFocusableInTouchMode(true);
			activateTransactionView.transactionPinEditText.clearFocus();
			activateTransactionView.transactionPinEditText.requestFocus();
			activateTransactionView.getLayoutActivateTransaction().scrollTo(0, activateTransactionView.transactionPinEditText.getTop());

		}
	}

	@Override
	public final void onResume() {
		super.onResume();

		/*
		 * Make sure we are registered to receive events.
		 */
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}
	@Subscribe(sticky = true)
	public void onEvent(CardActivationRequest activationRequest) {
		int activationCode = activationRequest.code;
		String message = activationRequest.cardNumber;

		switch (activationCode) {
			// Starts the activation flow: shows progress, asks the business logic to answer with
			// code 901 and fetches the card list.
			case 900:
				UiUtils.showProgress(this, true, false);
				CommonBusinessLogic businessLogic = CommonBusinessLogic.getInstance();
				businessLogic.registerForEvents(901);
				businessLogic.fetchTransactionCardList();
				break;
			case 901:
				ActivateCardModel activateCard = activationRequest.activateCard;
				activateCard.getObject().size();
				LOG.getClass();

				// An empty card list hides the progress and shows the no-active-card message
				// instead of the card picker.
				if(activateCard.getObject().size() == 0){
					UiUtils.showProgress(this, false, false);
					activateTransactionView.showMortgageOrRequestState(getResources().getString(R.string.no_active_card_error));
				}else{
					activateTransactionView.showCardSelection(activateCard);
				}

				break;
			case 902:
				UiUtils.showProgress(this, false, false);
				UiUtils.closePopup2();

				// The four listed codes clear the PIN and show a custom dialog for that code. Any
				// other code clears the PIN if the activation view exists and shows the text
				// carried in cardNumber in a popup under the toolbar.
				switch (activationRequest.attempts){
					case 40114:
					case 50007:
					case 50017:
					case 50019:
						if (activateTransactionView != null) {
							activateTransactionView.transactionPinEditText.setText("");
							UiUtils.showCustomDialog(this, activationRequest.attempts, message);
						}
						break;
					default:
						Toolbar toolbar = transferView.toolbar;
						if (activateTransactionView != null) {
							activateTransactionView.transactionPinEditText.setText("");
						}
						UiUtils.showOrUpdatePopup(this, message, toolbar);
						break;
				}
				break;
			case 903:
				UiUtils.showProgress(this, false, false);
				UiUtils.closePopup2();
				Toolbar toolbar = transferView.toolbar;
				activateTransactionView.transactionPinEditText.setText("");
				UiUtils.showOrUpdatePopup(this, message, toolbar);
				break;
			case 904:
				UiUtils.showProgress(this, true, false);
				CommonBusinessLogic activationLogic = CommonBusinessLogic.getInstance();
				activationLogic.registerForEvents(905);
				activationLogic.authenticateTransaction(activationRequest.card);
				break;
			case 905:
				// 905 marks success: the activation layout is emptied and the transfer tabs are
				// set up in its place.
				if(transferView.layoutActivateTrans != null){
					transferView.layoutActivateTrans.removeAllViews();
				}
				UiUtils.showProgress(this, false, false);
				transferView.setupTabs();
				break;
			default:
				break;
		}
	}

	/**
	 * Handler for the event that we have received the form state from the BL.
	 *
	 * @param formState Indicates whether activation is necessary.
	 */
	@Subscribe(sticky = true)
	public void onEvent(TransferFormState formState) {
		int type = formState.type;

		switch (type) {
			case 325:
				UiUtils.showProgress(this, false, false);

				LOG.getClass();

				// thirdFlag true with firstFlag true shows the tabs. thirdFlag true with firstFlag
				// false shows a no-permission message whose text depends on the sub_user feature
				// flag. thirdFlag false shows the activation screen.
				if (formState.thirdFlag) {
					if (formState.firstFlag) {
						transferView.setupTabs();
					} else {
						if(!FeatureFlags.isEnabled("sub_user")) {
							transferView.showNoPermission(getResources().getString(R.string.retail_user_transfer_error_message));
						}else{
							transferView.showNoPermission(getResources().getString(R.string.subuser_errormsg));
						}
						awaitingActivation = true;
					}
				} else {
					activateTransactionView = new ActivateTransactionView(transferView.rootView, transferView.toolbar);

					activateTransactionView.showScreen();
					awaitingActivation = true;
				}

				// Removing the sticky event stops the same state from being delivered again when
				// onResume registers anew.
				EventBus.getDefault().removeStickyEvent(formState);
				break;
			case 303:
			case 305:
				UiUtils.showProgress(this, false, false);
				LOG.getClass();

				Logger.log("Method:onEvent(), Type:Transfer user privilege error");

				Toolbar tootbar = transferView.toolbar;
				UiUtils.showOrUpdatePopup(this, formState.message, tootbar);
				EventBus.getDefault().removeStickyEvent(formState);
				awaitingActivation = true;
				break;
			case 326:
				UiUtils.showProgress(this, true, false);
				TransferBusinessLogic permissionLogic = TransferBusinessLogic.getInstance();
				// Requests permissions again with 325 as the reply type, so the answer comes back
				// through the 325 branch.
				permissionLogic.init(325);
				permissionLogic.requestPermissions();
				awaitingActivation = false;
				break;
		}
	}

	@Override
	public final BaseView getBaseView() {
		return transferView;
	}
}
