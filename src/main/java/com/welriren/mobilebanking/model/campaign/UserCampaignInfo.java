package com.welriren.mobilebanking.model.campaign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for a user campaign
 */
public class UserCampaignInfo implements Serializable {
    /**
     * Advertisement content
     */
    @SerializedName(value = "AdContent")
    private String adContent;

    /**
     * Link of the advertisement
     */
    @SerializedName(value = "AdLink")
    private String adLink;


    /**
     * Id of the campaign
     */
    @SerializedName(value = "CampaignId")
    private String campaignId;

    /**
     * Type of the campaign
     */
    @SerializedName(value = "CampaignType")
    private String campaignType;

    /**
     * Description of the ad
     */
    @SerializedName(value = "AdDescription")
    private String disclosureText;

    /**
     * Id of the ad
     */
    @SerializedName(value = "AdId")
    private String imageId;

    /**
     * List of supported interaction options
     */
    @SerializedName(value = "InteractionOptions")
    private ArrayList<InteractionOptions> supportedInteractionOptions;

    /**
     * Data holder for {@link UserCampaignInfo#supportedInteractionOptions}
     */
    public class InteractionOptions implements Serializable {

        /**
         * description of the button
         */
        @SerializedName(value = "Description")
        private String description;

        /**
         * text to be displayed in the button
         */
        @SerializedName(value = "DisplayText")
        private String displayText;

        /**
         * id of the interaction option
         */
        @SerializedName(value = "Id")
        private String id;

        /**
         * Getter method for field @{link-InteractionOptions#description}
         *
         * @return description of the button to be clicked
         */
        public String getDescription() {
            // InteractionOptions is a non-static inner class, so each instance keeps a reference
            // to its enclosing UserCampaignInfo. Its fields have no setters and are filled only by
            // Gson from the Description, DisplayText and Id keys.
            return description;
        }

        /**
         * Getter method for field @{link-InteractionOptions#displayText}
         *
         * @return text to be displayed in this button
         */
        public String getDisplayText() {
            return displayText;
        }

        /**
         * Getter method for field @{link-InteractionOptions#id}
         *
         * @return id of the interaction option
         */
        public String getId() {
            return id;
        }
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#adContent}
     *
     * @return return advertisement content
     */
    public String getAdContent() {
        // UserCampaignInfo has no setters, so every field is set only by Gson from the key in its
        // SerializedName annotation. A key missing from the response leaves its field null.
        return adContent;
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#adLink}
     *
     * @return return link of this campaign
     */
    public String getAdLink() {
        return adLink;
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#campaignId}
     *
     * @return return Campaign id
     */
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#campaignType}
     *
     * @return return Campaign Type
     */
    public String getCampaignType() {
        return campaignType;
    }
    /**
     * Getter method for field @{link-UserCampaignInfo#disclosureText}
     *
     * @return return Description of the ad
     */
    public String getDisclosureText() {
        // The value comes from the AdDescription key, not from a key named after the field.
        return disclosureText;
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#imageId}
     *
     * @return return image id
     */
    public String getImageId() {
        // imageId is read from the AdId key; the annotation, not the field name, decides which key
        // is read.
        return imageId;
    }

    /**
     * Getter method for field @{link-UserCampaignInfo#supportedInteractionOptions}
     *
     * @return return List of supported interaction options
     */
    public ArrayList<InteractionOptions> getSupportedInteractionOptions() {
        // The field itself is returned, so changes the caller makes to the list show up in this
        // object. It is null when the response has no InteractionOptions key.
        return supportedInteractionOptions;
    }
}
