package com.welriren.mobilebanking.model.cardselfservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data holder for a card in the related cards list response.
 */
public class CardsList {

    /**
     * CardIndex is an Integer, so a missing key leaves it null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("CardIndex")
    @Expose
    private Integer cardIndex;
    /**
     * CardName is typed Object, so Gson fills it with whatever JSON type arrives, such as a String
     * or a map.
     */
    @SerializedName("CardName")
    @Expose
    private Object cardName;
    /**
     * Both status list classes take the last four characters of CardNumber, and
     * CreditCardStatusList also compares it with the filter. A null or shorter value therefore
     * throws there.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    /**
     * The status list classes read CardStatus and its code without a null check.
     */
    @SerializedName("CardStatus")
    @Expose
    private CardStatus cardStatus;
    @SerializedName("ChipIndicator")
    @Expose
    private String chipIndicator;
    /**
     * Embossing stays null when the response has no Embossing key.
     */
    @SerializedName("Embossing")
    @Expose
    private List<String> embossing = null;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    /**
     * When credit cards are filtered, RelCode is compared with JN1 and JN2 ignoring case.
     */
    @SerializedName("RelCode")
    @Expose
    private String relCode;

    /**
     *
     * @return
     *     The cardIndex
     */
    public Integer getCardIndex() {
        return cardIndex;
    }

    /**
     *
     * @param cardIndex
     *     The CardIndex
     */
    public void setCardIndex(Integer cardIndex) {
        this.cardIndex = cardIndex;
    }

    /**
     *
     * @return
     *     The cardName
     */
    public Object getCardName() {
        return cardName;
    }

    /**
     *
     * @param cardName
     *     The CardName
     */
    public void setCardName(Object cardName) {
        this.cardName = cardName;
    }

    /**
     *
     * @return
     *     The cardNumber
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     *
     * @param cardNumber
     *     The CardNumber
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     *
     * @return
     *     The cardStatus
     */
    public CardStatus getCardStatus() {
        return cardStatus;
    }

    /**
     *
     * @param cardStatus
     *     The CardStatus
     */
    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     *
     * @return
     *     The chipIndicator
     */
    public String getChipIndicator() {
        return chipIndicator;
    }

    /**
     *
     * @param chipIndicator
     *     The ChipIndicator
     */
    public void setChipIndicator(String chipIndicator) {
        this.chipIndicator = chipIndicator;
    }

    /**
     *
     * @return
     *     The embossing
     */
    public List<String> getEmbossing() {
        return embossing;
    }

    /**
     *
     * @param embossing
     *     The Embossing
     */
    public void setEmbossing(List<String> embossing) {
        this.embossing = embossing;
    }

    /**
     *
     * @return
     *     The productCode
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     *
     * @param productCode
     *     The ProductCode
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     *
     * @return
     *     The relCode
     */
    public String getRelCode() {
        return relCode;
    }

    /**
     *
     * @param relCode
     *     The RelCode
     */
    public void setRelCode(String relCode) {
        this.relCode = relCode;
    }

}
