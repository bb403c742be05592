/*
 * Handles business card products without any network call. execute posts a success ServiceResult
 * with an empty JSON object body and code 9000 to the default EventBus. handleSuccessResponse
 * posts an ErrorInfo with one in the fourth slot, the slot where CreditCardStatusList puts its
 * active-card count. getModuleName and getServiceKey both return null.
 */
package com.welriren.mobilebanking.model.cardselfservice;

import org.greenrobot.eventbus.EventBus;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.events3.ErrorInfo;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

/**
 *
 * Extends {@link CardStatusList} and implements BCC client specific logic for
 * service endpoints
 *
 */
class BCCCreditCardStatusList extends CardStatusList {

    public BCCCreditCardStatusList() {}

    @Override
    public ServiceModule getModuleName() {
        return null;
    }

    @Override
    public ServiceEndpoint getServiceKey() {
        return null;
    }

    @Override
    public void execute(int requestCode, String accountIndex) {
        ServiceResult result = new ServiceResult(ResultStatus.success, "{}", 9000);
        EventBus.getDefault().post(result);

    }

    @Override
    public void handleSuccessResponse(ServiceResult result) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new ErrorInfo(0, "", 0, 1));
    }

}
