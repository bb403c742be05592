/*
 * Campaign response option ids "1" to "3", matched against server option ids in
 * CampaignUtils.buildCampaign.
 */
package app.alerts;

public enum CampaignResponse {
    INTERESTED("1"),
    REMIND_LATER("2"),
    DO_NOT_SHOW("3");

    private final String value;

    private CampaignResponse(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
