package com.welriren.mobilebanking.model.cardselfservice;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.events3.ServiceResult;

/**
 * Abstract class for card related operations.
 */
public abstract class CardStatusList {

    /**
     * The filter starts as an empty string, not null. CreditCardStatusList compares card numbers
     * against it, so the empty value matches no card whose number is non-empty.
     */
    private String filterOutCardsWithNoAuthorization = "";

    /**
     * Return module name
     */
    public abstract ServiceModule getModuleName();

    /**
     * Return service endpoint
     */
    public abstract ServiceEndpoint getServiceKey();

    /**
     * Make service call
     */
    public abstract void execute(int requestCode, String accountIndex);

    /**
     *  Get filter filterOutCardsWithNoAuthorization
     * @return filterOutCardsWithNoAuthorization string
     */
    public String getFilterOutCardsWithNoAuthorization() {
        return filterOutCardsWithNoAuthorization;
    }

    /**
     * Set filter filterOutCardsWithNoAuthorization
     * @param filterText is string
     */
    public void setFilterOutCardsWithNoAuthorization(String filterText) {
        // The value is not checked; null is stored as given.
        filterOutCardsWithNoAuthorization = filterText;
    }

    /**
     * Handle service success response
     */
    public abstract void handleSuccessResponse(ServiceResult result);
}
