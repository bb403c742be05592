/*
 * Card-activation request with a final code. The code is either taken from the caller or set to
 * 902, 903 or 904 by the cardNumber and CardObject forms, and only the fields for the chosen form
 * are filled.
 */
package app.events3;

import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.model.activation.CardObject;

public final class CardActivationRequest {
    public final int code;
    public        int attempts;
    public  CardObject         card;
    public  ActivateCardModel  activateCard;
    public String cardNumber;

    public CardActivationRequest(int code) {
        this.code = code;
    }

    public CardActivationRequest(int code, ActivateCardModel card) {
        this.code = code;
        this.activateCard = card;
    }

    public CardActivationRequest(String number, int code) {
        this.code = 902;
        this.cardNumber = number;
        this.attempts = code;
    }

    /**
     * Argument count alone separates this 903 form from the (String, int) form, which gives 902.
     */
    public CardActivationRequest(String number) {
        this.code = 903;
        this.cardNumber = number;
    }

    public CardActivationRequest(CardObject card) {
        this.code = 904;
        this.card = card;
    }
}
