/*
 * Three campaign kinds; the constants carry no data, so name or ordinal identifies them.
 */
package app.alerts;

public enum CampaignType {
    INTERSTITIAL,
    GENERAL,
    TEXT;
}
