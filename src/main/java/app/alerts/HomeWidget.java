/*
 * Home screen widgets mapped to the widget type strings that getWidgetType returns.
 */
package app.alerts;

public enum HomeWidget {
    MASTER("master_widget"),
    PULSE("pulse_widget"),
    ACCOUNT("mini_spending_widget"),
    CONNECT("connect_widget");

    private final String widgetType;

    private HomeWidget(String widgetType) {
        this.widgetType = widgetType;
    }

    public String getWidgetType() {
        return widgetType;
    }
}
