/*
 * Immutable pair of a display name and a widget type string, both set once in the constructor.
 */
package com.welriren.mobilebanking.model;

public class CustomWidgetTypeModel {

    private final String displayName;
    private final String widgetType;

    /**
     * Arguments come in the order displayName, then widgetType.
     */
    public CustomWidgetTypeModel(String displayName, String widgetType){

        this.displayName = displayName;
        this.widgetType = widgetType;

    }

    public String getDisplayName() {
        return displayName;
    }

    public String getWidgetType() {
        return widgetType;
    }
}
