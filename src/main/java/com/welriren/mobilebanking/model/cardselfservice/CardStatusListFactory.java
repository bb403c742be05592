package com.welriren.mobilebanking.model.cardselfservice;

public class CardStatusListFactory {

    /**
     * Card status list factory method
     */
    public static CardStatusList createCardStatusList(String product, boolean productListIsActive) {
        // Each product's cards are counted by its own list: debit cards of checking, credit cards, business cards.
        if (product.startsWith("DDA")) return new DebitCardStatusList();
        if (product.startsWith("RCC")) return new CreditCardStatusList();
        if (product.startsWith("BCC")) return new BCCCreditCardStatusList();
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
