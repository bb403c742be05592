/*
 * Counts a customer's frozen and active debit cards. execute sends the same CardSelfService
 * relatedCardsList request as the credit list, keyed by account index. handleSuccessResponse
 * parses the JSON card list, tallies it without applying the inherited authorization filter, and
 * posts one ErrorInfo to the default EventBus.
 */
package com.welriren.mobilebanking.model.cardselfservice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

import app.adapter.CallbackAdapter;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import api.service.ServiceRequest;

import app.events3.ErrorInfo;
import app.events3.ServiceResult;

/**
 * This class app specific implementation for debit card list. It fetches details of each
 * card and finds how many cards are frozen, and it finds how many active cards customer has. After
 * filter out the results, it post them to {@link EventBus}.
 */
public class DebitCardStatusList extends CardStatusList {

    private final  EventBus mEventBus = EventBus.getDefault();

    @Override
    public ServiceModule getModuleName() {
        return ServiceModule.CardSelfService;
    }

    @Override
    public ServiceEndpoint getServiceKey() {
        return ServiceEndpoint.relatedCardsList;
    }

    @Override
    public void execute(int requestCode, String accountIndex) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(getModuleName(), getServiceKey());
        // An empty account index is rejected before sending, and a null index throws
        // NullPointerException.
        if(accountIndex.isEmpty()) {
            throw new IllegalArgumentException("Both value to replace and its actual value must passed.");
        } else {
            ((ServiceRequest)callbackAdapter.target).replaceAccountIndex(accountIndex);
        }
        callbackAdapter.setRequestCode(requestCode);
        callbackAdapter.createHolder().send();
    }

    @Override
    public void handleSuccessResponse(ServiceResult result) {

        Gson gson = new Gson();
        Type listType = new TypeToken<Collection<CardsList>>() {}.getType();
        String last4Digits = "";
        int frozenCardsNumber = 0;
        int totalActiveCards = 0;

        Collection<CardsList> cardsLists = gson.fromJson(result.message, listType);

        // Every parsed card is counted. The filter string set by the factory plays no part here.
        for(CardsList cardList : cardsLists) {
            CardStatus cardStatus = cardList.getCardStatus();
            // Status "8" or "9" counts as frozen, compared exactly. last4Digits ends up holding
            // the digits of the last frozen card in list order.
            if (cardStatus.getStatusCode().equals("8") || cardStatus.getStatusCode().equals("9")) {
                frozenCardsNumber++;
                last4Digits = cardList.getCardNumber().substring(cardList.getCardNumber().length() - 4, cardList.getCardNumber().length());
            }

            // Only "3" and "4" are skipped, so frozen cards also count as active. For example,
            // codes 8, 3 and 1 give frozen 1 and active 2.
            if (cardStatus.getStatusCode().equals("3") || cardStatus.getStatusCode().equals("4")) {
                continue;
            } else {
                totalActiveCards++;
            }
        }

        // The active count goes in the third slot, the counterpart of the credit list's fourth.
        mEventBus.post(new ErrorInfo(frozenCardsNumber, last4Digits, totalActiveCards, 0));
    }
}
