package com.welriren.mobilebanking.model.campaign;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data holder for a campaign
 */
public class CampaignInfo implements Serializable {

    /**
     * Data holder for {@link CampaignInfo#supportedInteractionOptions}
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
            // to its enclosing CampaignInfo. Its fields have no setters and are filled only by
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
     * Title of this ad
     */
    @SerializedName(value = "AdTitle")
    private String adName;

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
     * List of supported interaction options
     */
    @SerializedName(value = "InteractionOptions")
    private ArrayList<InteractionOptions> supportedInteractionOptions;

    /**
     * Getter method for field @{link-CampaignInfo#adContent}
     *
     * @return return advertisement content
     */
    public String getAdContent() {
        // CampaignInfo has no setters, so every field is set only by Gson from the key in its
        // SerializedName annotation. A key missing from the response leaves its field null.
        return adContent;
    }

    /**
     * Getter method for field @{link-CampaignInfo#adLink}
     *
     * @return return link of this campaign
     */
    public String getAdLink() {
        return adLink;
    }

    /**
     * Getter method for field @{link-CampaignInfo#adName}
     *
     * @return return title of the ad
     */
    public String getAdName() {
        // The value comes from the AdTitle key even though the field is named adName; the
        // annotation, not the field name, decides which key is read.
        return adName;
    }

    /**
     * Getter method for field @{link-CampaignInfo#campaignId}
     *
     * @return return Campaign id
     */
    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Getter method for field @{link-CampaignInfo#campaignType}
     *
     * @return return Type of the campaign
     */
    public String getCampaignType() {
        return campaignType;
    }

    /**
     * Getter method for field @{link-CampaignInfo#disclosureText}
     *
     * @return return Description of the ad
     */
    public String getDisclosureText() {
        // The value comes from the AdDescription key, not from a key named after the field.
        return disclosureText;
    }

    /**
     * Getter method for field @{link-CampaignInfo#supportedInteractionOptions}
     *
     * @return return List of supported interaction options
     */
    public ArrayList<InteractionOptions> getSupportedInteractionOptions() {
        // The field itself is returned, so changes the caller makes to the list show up in this
        // object. It is null when the response has no InteractionOptions key.
        return supportedInteractionOptions;
    }
}
