/*
 * Handles the result of the preview team request (code 603). On success, the JSON array of
 * PreviewTeamModel entries becomes a map from each AuthID to true, stored in the ConfigStore under
 * "previewTeamConfig". Failures and errors are only logged.
 */
package com.welriren.mobilebanking.businesslogic;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.PreviewTeamModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import config.ConfigStore;
import app.events3.ServiceResult;
import app.holder.TaggedHolder;
import app.logging.Logger;
import unnamed.ErrorLogger;

public final class PreviewTeamBusinessLogic
{
	public EventBus eventBus;
	public final Logger logger = Logger.initLogger(PreviewTeamBusinessLogic.class.getSimpleName());
	public int requestCode;

	@Subscribe
	public void onEvent(ServiceResult event)
	{
		int eventCode = event.code;
		// Only code 603 is handled, and the subscriber unregisters after it whatever the status.
		if(eventCode == 603)
		{
			switch(event.status)
			{
				case success: handleSuccessResponse(eventCode, event.message);
					break;

				case failed:
				case error: handleFailureResponse(eventCode, event.message);
					break;
			}
			eventBus.unregister(this);
		}
	}

	private void handleSuccessResponse(int eventCode, String message)
	{
		try
		{
			switch(eventCode)
			{
				case 603:
					PreviewTeamModel[] models = new Gson().fromJson(message, PreviewTeamModel[].class);
					// Gson returns null for an empty message, so nothing is stored; duplicate
					// AuthIDs collapse to one key.
					if(models != null)
					{
						Map<String, Object> previewTeamConfig = new HashMap<>();
						for(PreviewTeamModel model : models)
						{
							previewTeamConfig.put(model.getAuthID(), true);
						}
						((ConfigStore) TaggedHolder.getInstance().second).store("previewTeamConfig", previewTeamConfig);
					}
					break;

				default: logger.logMessage("Class: FeatureFlagBusinessLogic, Method:handleSuccessResponse(), executing default case..");
					break;

			}
		}catch(Exception ex)
		{
			// Malformed JSON is logged here instead of propagating to onEvent, so the unregister
			// there still runs.
			ErrorLogger.logException(ex, new StringBuilder("Method:handleAlertsSuccess(), Type:JSON conversion error: "));
		}
	}

	private void handleFailureResponse(int eventCode, String message)
	{
		ErrorLogger.logError("Method:onEvent(), Type:feature flag service failed: Event Result: ", message, logger);
	}
}
