package com.welriren.mobilebanking.model.campaign;

import java.util.Locale;

/**
 * Data holder for a user campaign as shown to the user.
 */
public class UserCampaignModel {

    /**
     * Name of this ad image
     */
    private String adName;

    /**
     * Deep link code of this campaign
     */
    private String deepLinkCode;

    /**
     * byte[] representation of the Ad image
     */
    private byte[] imageByte;

    /**
     * Description of the image
     */
    private String txtDisclosure;

    /**
     * Text to display in do-not-show-again button
     */
    private String txtDonotShow;

    /**
     * Text to display in get-started button
     */
    private String txtGetStarted;


    /**
     * Text to display in remind-later button
     */
    private String txtRemindLater;

    /**
     * Getter method for field @{link-UserCampaignModel#adName}
     *
     * @return return Name of the Ad image
     */
    public String getAdName() {
        // Unlike the campaign response classes, this class does not implement Serializable and has
        // no Gson annotations. It is filled only through its setters.
        return adName;
    }

    /**
     * Getter method for field @{link-UserCampaignModel#deepLinkCode}
     *
     * @return return deep link code in upper case
     */
    public String getDeepLinkCode() {
        // The value is upper-cased on every read, using locale-independent case rules, while the
        // stored value keeps its original case. If no code was ever set, the field is still null
        // and this throws NullPointerException.
        return deepLinkCode.toUpperCase(Locale.ROOT);
    }

    /**
     * Getter method for field @{link-UserCampaignModel#imageByte}
     *
     * @return return byte[] representation of the Ad image
     */
    public byte[] getImageByte() {
        // The stored array itself is returned, not a copy, so any writes the caller makes change
        // this model's image.
        return imageByte;
    }

    /**
     * Getter method for field @{link-UserCampaignModel#txtDisclosure}
     *
     * @return return Ad description
     */
    public String getTxtDisclosure() {
        return txtDisclosure;
    }

    /**
     * Getter method for field @{link-UserCampaignModel#txtDonotShow}
     *
     * @return return text to display on do-not-show-again button
     */
    public String getTxtDonotShow() {
        return txtDonotShow;
    }

    /**
     * Getter method for field @{link-UserCampaignModel#txtGetStarted}
     *
     * @return return text to display on get-started button
     */
    public String getTxtGetStarted() {
        return txtGetStarted;
    }


    /**
     * Getter method for field @{link-UserCampaignModel#txtRemindLater}
     *
     * @return return text to display on remind-later button
     */
    public String getTxtRemindLater() {
        return txtRemindLater;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#adName}
     * @param adName name of the Ad image
     */
    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#deepLinkCode}
     * @param deepLinkCode deep link code of this campaign
     */
    public void setDeepLinkCode(String deepLinkCode) {
        // The code is stored exactly as given; case is only normalised when it is read through
        // getDeepLinkCode.
        this.deepLinkCode = deepLinkCode;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#imageByte}
     * @param imageByte byte[] representation of the Ad image
     */
    public void setImageByte(byte[] imageByte) {
        // The caller's array reference is kept, so later changes to that array show up here.
        this.imageByte = imageByte;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#txtDisclosure}
     * @param txtDisclosure description of the add image
     */
    public void setTxtDisclosure(String txtDisclosure) {
        this.txtDisclosure = txtDisclosure;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#txtDonotShow}
     * @param txtDonotShow text to display in do-not-show-button
     */
    public void setTxtDonotShow(String txtDonotShow) {
        this.txtDonotShow = txtDonotShow;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#txtGetStarted}
     * @param txtGetStarted text to display in get-started-button
     */
    public void setTxtGetStarted(String txtGetStarted) {
        this.txtGetStarted = txtGetStarted;
    }

    /**
     * Setter method for field ${@link UserCampaignModel#txtRemindLater}
     * @param txtRemindLater text to display in remind-later-button
     */
    public void setTxtRemindLater(String txtRemindLater) {
        this.txtRemindLater = txtRemindLater;
    }
}
