/*
 * Dashboard widgets, each pairing a display label with a widget type string; MASTER and SPENDING
 * share their type strings with HomeWidget's MASTER and ACCOUNT.
 */
package app.alerts;

public enum DashboardWidget {
    SPENDING("View Spending", "mini_spending_widget"),
    MASTER("Master Widget", "master_widget"),
    ACCOUNTS("View Accounts", "mobile_accounts_widget"),
    TRANSACTIONS("View Transactions", "mobile_transactions_widget"),
    BUDGET("View Budget", "mini_budgets_widget");

    private final String displayName;
    private final String widgetType;

    private DashboardWidget(String displayName, String widgetType) {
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
