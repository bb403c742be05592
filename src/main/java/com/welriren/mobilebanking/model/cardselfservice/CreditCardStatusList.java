/*
 * Counts a customer's stolen and active credit cards. execute sends a CardSelfService
 * relatedCardsList request for one account index through a CallbackAdapter. handleSuccessResponse
 * parses the response JSON into CardsList objects and drops joint-owner cards using the filter
 * string inherited from CardStatusList. It then tallies the remaining cards and posts one
 * ErrorInfo to the default EventBus. The factory's three-argument method sets that filter, and it
 * must be set before the response arrives.
 */
package com.welriren.mobilebanking.model.cardselfservice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

import app.adapter.CallbackAdapter;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import api.service.ServiceRequest;

import app.events3.ErrorInfo;
import app.events3.ServiceResult;

/**
 * This class app specific implementation for credit card list. It fetches details of each
 * card and finds how many cards are stolen, and it finds how many active cards customer has.
 * After filter out the results, it post them to {@link EventBus}.
 */
public class CreditCardStatusList extends CardStatusList {
    private final EventBus mEventBus = EventBus.getDefault();

    @Override
    public ServiceModule getModuleName() {
        return ServiceModule.CardSelfService;
    }

    @Override
    public ServiceEndpoint getServiceKey() {
        return ServiceEndpoint.relatedCardsList;
    }

    /**
     * Filter out all the cards that primary accountholder has no authorization over.
     */
    private Collection<CardsList> filterOutCardsUserHasNoAuthorizationOver(Collection<CardsList> list, String filterCondition) {
        // The second loop walks this copy while removing from the original, so the original can
        // shrink without breaking iteration.
        Collection<CardsList> filteredList = new ArrayList<>(list);
        boolean tregingValue = false;
        String value = "";
        Iterator<CardsList> iterator = list.iterator();
        Iterator<CardsList> filteredListIterator = filteredList.iterator();

        // Finds the card whose number equals the filter and picks the opposite joint code to
        // remove, case-insensitively. For example, a match with relCode "jn2" removes every JN1
        // card. If no number matches, or the matching card has another code, nothing is removed.
        while (iterator.hasNext()) {
            CardsList cardsList = iterator.next();
            if (cardsList.getCardNumber().equals(filterCondition) &&
                    cardsList.getRelCode().equalsIgnoreCase("JN2")) {
                tregingValue = true;
                value = "JN1";
                break;
            } else if (cardsList.getCardNumber().equals(filterCondition) &&
                    cardsList.getRelCode().equalsIgnoreCase("JN1")) {
                tregingValue = true;
                value = "JN2";
                break;
            }
        }

        if (tregingValue) {
            while (filteredListIterator.hasNext()) {
                CardsList cardsList = filteredListIterator.next();
                if (cardsList.getRelCode().equalsIgnoreCase(value)) {
                    // CardsList does not override equals, so this removes the very object, which
                    // the copy shares by reference.
                    list.remove(cardsList);
                }
            }
        }

        // The input collection itself is returned, already changed.
        return list;
    }

    @Override
    public void execute(int requestCode, String accountIndex) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(getModuleName(), getServiceKey());
        // An empty index is rejected before any request is built. A null index throws
        // NullPointerException here instead.
        if (accountIndex.isEmpty()) {
            throw new IllegalArgumentException("Both value to replace and its actual value must passed.");
        } else {
            ((ServiceRequest) callbackAdapter.target).replaceAccountIndex(accountIndex);
        }
        callbackAdapter.setRequestCode(requestCode);
        callbackAdapter.createHolder().send();
    }

    @Override
    public void handleSuccessResponse(ServiceResult result) {

        Gson gson = new Gson();
        // The anonymous subclass keeps the generic element type, so Gson builds CardsList objects
        // rather than maps.
        Type listType = new TypeToken<Collection<CardsList>>() {
        }.getType();
        String last4Digits = "";
        int stolenCardsNumber = 0;
        int totalActiveCards = 0;

        Collection<CardsList> cardsLists = gson.fromJson(result.message, listType);

        Collection<CardsList> filteredOutSubcribersCardList = filterOutCardsUserHasNoAuthorizationOver(cardsLists,
                this.getFilterOutCardsWithNoAuthorization());

        for (CardsList cardList : filteredOutSubcribersCardList) {
            CardStatus cardStatus = cardList.getCardStatus();
            // Stolen means code "CW" with reason "06". Because statusReason is an Object, this
            // matches only a JSON string; a JSON number 6 is parsed by Gson as a Double and does
            // not match. For a number ending in 4444 the substring gives "4444". Only the last
            // stolen card's digits are kept, and a number shorter than four characters throws.
            if (cardStatus.getStatusCode().equals("CW") && cardStatus.getStatusReason().equals("06")) {
                stolenCardsNumber++;
                last4Digits = cardList.getCardNumber().substring(cardList.getCardNumber().length() - 4, cardList.getCardNumber().length());
            }

            // These fourteen codes are left out of the active count. Every other code counts as
            // active, including "CW", so a stolen card is counted in both totals.
            if (cardStatus.getStatusCode().equalsIgnoreCase("BC")
                    || cardStatus.getStatusCode().equalsIgnoreCase("BK")
                    || cardStatus.getStatusCode().equalsIgnoreCase("CL")
                    || cardStatus.getStatusCode().equalsIgnoreCase("CO")
                    || cardStatus.getStatusCode().equalsIgnoreCase("CR")
                    || cardStatus.getStatusCode().equalsIgnoreCase("FA")
                    || cardStatus.getStatusCode().equalsIgnoreCase("FC")
                    || cardStatus.getStatusCode().equalsIgnoreCase("FR")
                    || cardStatus.getStatusCode().equalsIgnoreCase("PC")
                    || cardStatus.getStatusCode().equalsIgnoreCase("PD")
                    || cardStatus.getStatusCode().equalsIgnoreCase("PP")
                    || cardStatus.getStatusCode().equalsIgnoreCase("RD")
                    || cardStatus.getStatusCode().equalsIgnoreCase("SF")
                    || cardStatus.getStatusCode().equalsIgnoreCase("XF")) {
                continue;
            } else {
                totalActiveCards++;
            }
        }

        // The active count goes in the fourth slot, while the debit list uses the third.
        mEventBus.post(new ErrorInfo(stolenCardsNumber, last4Digits, 0, totalActiveCards));

    }

}
