/*
 * Abstract base for screens that change one alert contact, either email or phone, passed in the
 * fragment arguments under "value". It reacts to sticky AlertSettingsRequest events. Status codes
 * show errors or success dialogs, and request codes start service calls through
 * BaseActivity.callService after registering the code that a later case of the same switch
 * handles. The make-primary flow chains codes and shares primaryPhoneId across steps: 2085 finds
 * the primary phone, 2086 may clear mobile contacts (2090), then the old primary is unset (2082),
 * then the edited contact is set primary (2080), which updates the cached mandatory alerts and
 * posts 2084.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;
import app.alerts.FeatureFlags;
import app.events3.AlertSettingsRequest;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

public abstract class  UpdateContactSettingsFragment extends AlertsBaseFragment implements DialogActionListener{
	/**
	 * Id of the phone currently flagged primary, found in the cached contact preferences at 2085
	 * and again at 2080. The unset steps after 2086 and 2090–2092 reuse it, and it stays null
	 * until one of those lookups finds a primary.
	 */
	public String primaryPhoneId = null;
	public final static int DEFAULT_ID = 0;

	public UpdateContactSettingsFragment() {
		super(0);
	}

	@Override
	public void onPositiveAction() {
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	@Override
	public void onNegativeAction() {
	}

	/**
	 * Every email-versus-phone choice in this class tests whether this label contains the
	 * email_header string.
	 */
	public abstract String getContactTypeLabel();

	@Override
	public void onActivityResult(int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After an OK result from a launched screen, the cached contact preferences are dropped
		// and fetched again under code 2005 so the shown list reflects the change.
		if (resultCode == Activity.RESULT_OK) {
			AppSession.getInstance().removeObject(
					"contactPreferences");
			((BaseActivity) getActivity()).callService(new Callable() {

				@Override
				public Object call() throws Exception {
					EventBus.getDefault().post(
							new AlertSettingsRequest(true));
					final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
							.getInstance();
					logic.register(2005);
					logic.fetchContactPreferences();
					return 1;
				}
			}, true);
		}
	}

	@Override
	@Subscribe(sticky = true)
	public void onEvent(final AlertSettingsRequest event) {
		// The parent's handler runs first for every code, before the cases below.
		super.onEvent(event);
		final int code = event.code;
		final String message = event.message;
		switch (code) {
			case 2010:
			case 2011:
				UiUtils.showProgress(getActivity(), false, false);
				if ((event.priority == 40186)
						|| (event.priority == 40185)) {
					AlertSettingsUtils.showAlertMessage(getActivity(), message);
				} else {
					final Toolbar toolBar = ((UpdateProfileActivity) getActivity()).view.toolbar;
					UiUtils.showOrUpdatePopup(getActivity(), message, toolBar);
				}

				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2065:
				UiUtils.showProgress(getActivity(), false, false);
				UiUtils.showDialog(
						getActivity(),
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_delete_email_success_header),
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_email_success_pop_up_message),
						this);
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2032:
				UiUtils.showProgress(getActivity(), false, false);
				UiUtils.showDialog(
						getActivity(),
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_dnd_success_header),
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_email_success_pop_up_message),
						this);
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2031:
				UiUtils.showProgress(getActivity(), false, false);
				final Resources resources = getActivity().getResources();
				// The contact to delete comes from the arguments under "value". With no arguments
				// or no model, no dialog appears and progress simply stays hidden.
				final Bundle bundle = getArguments();
				if (bundle != null) {
					String headerMessage;
					if (getContactTypeLabel().contains(
							resources.getString(R.string.email_header))) {
						headerMessage = resources
								.getString(R.string.alerts_delete_email_popup_header);
					} else {
						headerMessage = resources
								.getString(R.string.alerts_delete_phone_header);
					}
					String contentMessage;
					if (bundle.containsKey("value")) {
						final AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) bundle
								.get("value");
						if (model != null) {
							if (model.isVerified()){
								// Only a verified contact can get the alerts_and_p2p message text,
								// and only when event.selected is true; other cases use the plain
								// delete message with the contact's value.
								if (event.selected) {
									contentMessage = resources
											.getString(
													R.string.alerts_and_p2p_delete_contact_popup_message,
													model.getValue());
								} else {
									contentMessage = resources
											.getString(
													R.string.alerts_delete_contact_popup_message,
													model.getValue());
								}
							} else {
								contentMessage = resources
										.getString(
												R.string.alerts_delete_contact_popup_message,
												model.getValue());
							}
								

							// Deletion starts only from OK. Email registers 2065 and phone
							// registers 2032, the success codes handled by the cases above.
							UiUtils.showCharSequenceDialog(getActivity(),
									headerMessage, contentMessage,
									resources.getString(R.string.ok),
									resources.getString(R.string.cancel),
									new DialogActionListener() {

										@Override
										public void onPositiveAction() {
											final String contactLabel = getContactTypeLabel();
											((BaseActivity) getActivity()).callService(
													new Callable() {

														@Override
														public Object call() throws Exception {
															UiUtils.showProgress(
																	getActivity(),
																	true, false);
															final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
																	.getInstance();
															if (contactLabel
																	.contains(getActivity()
																			.getResources()
																			.getString(
																					R.string.email_header))) {
																logic.register(2065);
																logic.deleteEmailContact(model);
															} else {
																logic.register(2032);
																logic.deletePhoneContact(model);
															}
															return 1;
														}
													}, false);
										}

										@Override
										public void onNegativeAction() {

										}
									});
						}
					}
				}
				break;
			case 2034:
				UiUtils.showProgress(getActivity(), false, false);
				String dndSuccessHeader = getActivity()
						.getResources()
						.getString(R.string.alerts_dnd_success_header);
				// Email contacts get their own success header, while phones keep the default DND
				// header.
				if (getContactTypeLabel().contains(
						getActivity().getResources().getString(
								R.string.email_header))) {
					dndSuccessHeader = getActivity()
							.getResources()
							.getString(
									R.string.alerts_email_dnd_success_header);
				}
				UiUtils.showDialog(
						getActivity(),
						dndSuccessHeader,
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_email_success_pop_up_message),
						this);
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2033:
				((BaseActivity) getActivity()).callService(new Callable() {

					@Override
					public Object call() throws Exception {
						UiUtils.closePopup2();
						final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
								.getInstance();
						logic.register(2034);
						// The update runs only when the arguments hold a delivery model. Without
						// one, 2034 is still registered, but no request is sent and progress is
						// not shown.
						AlertDeliverySettingsModel model = getDeliverySettings();
						if (model != null) {
							UiUtils.showProgress(getActivity(),
									true, false);
							if (getContactTypeLabel().contains(
									getActivity().getResources().getString(
											R.string.email_header))) {
								logic.updateEmailAddress(model);
							} else {
								logic.updatePhoneNumber(model);
							}
						}
						return 1;
					}
				}, false);
				break;
			case 2088:
				UiUtils.showProgress(getActivity(), false, false);
				// Failures are re-posted as code 2087. Here 2088 carries a fixed text, whereas
				// 2081 and 2083 below pass on the event's own message.
				EventBus.getDefault().post(
						new AlertSettingsRequest(
								2087,
								getActivity().getResources().getString(
										R.string.err_msg_primary_failed)));
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2082:
				// Reached after the old primary is unset. It sets the edited contact as primary,
				// and that success is handled as 2080.
				final AlertDeliverySettingsModel deliverySettingsModel = getDeliverySettings();
				if (deliverySettingsModel != null) {
					runUpdateAction(
							2080,
							deliverySettingsModel.getId(),
							"Set_Primary");
				}
				break;
			case 2085:
				// Entry to the make-primary flow. The cached "contactPreferences" must already be
				// in the session, because the phone list is read from it directly.
				UiUtils.showProgress(getActivity(), true, false);
				AppSession.getInstance();
				final ContactPreferencesModel preferences = (ContactPreferencesModel) AppSession
						.getObject("contactPreferences");
				for (final ContactPreferencesModel.Phone phone : preferences.getPhoneList()) {
					if (phone.isPrimary()) {
						primaryPhoneId = phone.getId();
						break;
					}
				}
				// With no primary phone there is nothing to unset, so the flow skips straight to
				// setting this contact primary. For example, if no phone is flagged, it calls
				// runUpdateAction(2080, id, "Set_Primary").
				if (TextUtils.isEmpty(primaryPhoneId)) {
					final AlertDeliverySettingsModel settingsModel = getDeliverySettings();
					if (settingsModel != null) {
						runUpdateAction(2080, settingsModel.getId(), "Set_Primary");
						return;
					}
					Logger.initLogger(getClass().getName());
					Logger.log("Delivery settings is null");
					return;
				}
				final ArrayList<MandatoryAlertModel> alertModels = (ArrayList<MandatoryAlertModel>) AppSession
						.getObject("mandatoryAlertSettings");
				((BaseActivity) getActivity()).callService(new Callable() {
					@Override
					public Object call() throws Exception {
						final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
								.getInstance();
						logic.register(2086);
						// This removes primaryPhoneId from the mandatory alert settings read from
						// the session, and completion is handled as 2086.
						logic.removeContactFromMandatoryAlerts(primaryPhoneId, alertModels);
						return 1;
					}
				}, false);
				return;
			case 2080:
				UiUtils.showProgress(getActivity(), false, false);
				try {
					AppSession.getInstance();
					final ContactPreferencesModel model = (ContactPreferencesModel) AppSession
							.getObject("contactPreferences");
					// The primary phone is looked up again here because this step follows the
					// set-primary call and fills primaryPhoneId before the cache update.
					for (final ContactPreferencesModel.Phone phone : model.getPhoneList()) {
						if (phone.isPrimary()) {
							primaryPhoneId = phone.getId();
							break;
						}
					}
					AppSession.getInstance();
					final ArrayList<MandatoryAlertModel> mandatoryAlertModels = (ArrayList<MandatoryAlertModel>) AppSession
							.getObject("mandatoryAlertSettings");
					for (MandatoryAlertModel mandatoryAlertModel : mandatoryAlertModels) {
						for (final Alert alert : mandatoryAlertModel
								.getAlertsList()) {
							if ((alert.getContacts() != null)
									&& (alert.getContacts().size() > 0)) {
								for (final Alert.Contact contact : alert
										.getContacts()) {
									// Only the first matching contact per alert is removed, and
									// the loop breaks at once, because continuing a for-each loop
									// after remove would throw ConcurrentModificationException.
									if (contact.getId().equals(primaryPhoneId)) {
										alert.getContacts().remove(contact);
										break;
									}
								}
							}
						}
					}
					// The edited list is stored back under the same key so later screens no longer
					// see that phone in mandatory alerts.
					AppSession.getInstance().removeObject(
							"mandatoryAlertSettings");
					AppSession.getInstance().putObject(mandatoryAlertModels,
							"mandatoryAlertSettings");
				} catch (Exception e) {
					Logger.initLogger(getClass().getName());
					ErrorLogger.logException(e, new StringBuilder("exception in updating mandatory alerts cache"));
				}
				// RESULT_OK is set without finishing the activity, and code 2084 tells the rest of
				// the flow that the primary change is complete.
				getActivity().setResult(Activity.RESULT_OK);
				EventBus.getDefault().post(
						new AlertSettingsRequest(
								2084));
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2081:
			case 2083:
				UiUtils.showProgress(getActivity(), false, false);
				EventBus.getDefault().post(
						new AlertSettingsRequest(
								2087,
								message));
				EventBus.getDefault().removeStickyEvent(event);
				break;
			case 2086:
				// Marks the settings tab for refresh, then decides whether mobile-phone contacts
				// must be cleared before the old primary is unset.
				AppSession.getInstance().putBoolean(
						"refreshSettingsTab", Boolean.TRUE);
				AppSession.getInstance();
				final ArrayList<MandatoryAlertModel> mandatoryAlertModels = (ArrayList<MandatoryAlertModel>) AppSession
						.getObject("mandatoryAlertSettings");
				if (FeatureFlags
						.isEnabled("SuspiciousActivity2wayDebitAlert")) {
					// Set when any contact in any mandatory alert has the MOBILE_PHONE type id.
					// Only then does the flow call deleteMobileContactAlerts under 2090, and
					// otherwise it unsets the primary directly.
					boolean deleteMobileContact = false;
					for (MandatoryAlertModel mandatoryAlertModel : mandatoryAlertModels) {
						for (final Alert alert : mandatoryAlertModel
								.getAlertsList()) {
							if ((alert.getContacts() != null)
									&& (alert.getContacts().size() > 0)) {
								for (final Alert.Contact contact : alert
										.getContacts()) {
									if (contact.getContactType().getId()
											.equals(ContactTypeId.MOBILE_PHONE.getValue())) {
										deleteMobileContact = true;
									}
								}
							}
						}
					}
					if (deleteMobileContact) {
						((BaseActivity) getActivity()).callService(new Callable() {
							@Override
							public Object call() throws Exception {
								final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
										.getInstance();
								logic.register(2090);
								logic.deleteMobileContactAlerts(
										mandatoryAlertModels);
								return 1;
							}
						}, false);
						break;
					} else {
							runUpdateAction(
									2082,
									primaryPhoneId,
									"UnSet_Primary");
					}
				} else {
						runUpdateAction(
								2082,
								primaryPhoneId,
								"UnSet_Primary");
				}
				break;
			case 2090:
			case 2091:
			case 2092:
				// Whether the mobile-contact step answers with 2090, 2091 or 2092, the flow
				// continues by unsetting the old primary.
				runUpdateAction(2082,
						primaryPhoneId,
						"UnSet_Primary");
				break;

		}
	}

	/**
	 * Sends updatePrimaryIndicator for contectId with action "Set_Primary" or "UnSet_Primary" in a
	 * service call. eventCode is registered first and names the case that handles the next step:
	 * 2082 leads to setting the new primary, and 2080 finishes the flow.
	 */
	public final void runUpdateAction(final int eventCode,
			final String contectId, final String action) {
		((BaseActivity) getActivity()).callService(new Callable() {

			@Override
			public Object call() throws Exception {
				final AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
						.getInstance();
				logic.register(eventCode);
				logic.updatePrimaryIndicator(contectId, action,
						adobePageName);
				return 1;
			}
		}, false);
	}

	/**
	 * Returns the model stored in the arguments under "value", or null when there are no arguments
	 * or no such key.
	 */
	public final AlertDeliverySettingsModel getDeliverySettings() {
		AlertDeliverySettingsModel model = null;
		final Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey("value")) {
				model = (AlertDeliverySettingsModel) bundle
						.get("value");
			}
		}
		return model;
	}
}
