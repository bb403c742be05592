package com.welriren.mobilebanking.model.cardselfservice;

public class CardStatusListFactory {

    /**
     * Card status list factory method
     */
    public static CardStatusList createCardStatusList(String product, boolean productListIsActive) {
        // Both arguments are ignored, and every call returns a new DefaultCardStatusList.
        return new DefaultCardStatusList();
    }

    /**
     * Card status list factory method
     */
    public static CardStatusList createCardStatusList(String product, String filterOutRelCode, boolean productListIsActive) {
        CardStatusList cardList = createCardStatusList(product, productListIsActive);
        // The filter is set on a fresh instance, so two lists never share the same filter value.
        cardList.setFilterOutCardsWithNoAuthorization(filterOutRelCode);
        return cardList;
    }
}
