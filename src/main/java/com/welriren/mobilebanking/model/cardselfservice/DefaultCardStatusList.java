/*
 * The factory falls back to this list for products starting with none of DDA, RCC or BCC. It makes
 * no service call: execute posts a success result with an empty JSON object body and code 9000,
 * and handleSuccessResponse posts an ErrorInfo with zero in every count.
 */
package com.welriren.mobilebanking.model.cardselfservice;

import org.greenrobot.eventbus.EventBus;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.events3.ErrorInfo;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

class DefaultCardStatusList extends CardStatusList {

    public DefaultCardStatusList() {}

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
        eventBus.post(new ErrorInfo(0, "", 0, 0));
    }
}
