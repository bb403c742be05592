/*
 * Names the three contact kinds, each carrying its id as a string from "0" to "2".
 */
package app.alerts;

public enum ContactTypeId {
    EMAIL("0"),
    MOBILE_PHONE("1"),
    SMART_DEVICE("2");

    private final String contactTypeId;

    ContactTypeId(String contactTypeId) {
        this.contactTypeId = contactTypeId;
    }

    public String getValue() {
        return this.contactTypeId;
    }
}
