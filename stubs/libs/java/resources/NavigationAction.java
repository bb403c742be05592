/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the base of the navigation
 * actions a workflow fragment reports (DisplayOption, SelectionOption).
 */
package resources;

public abstract class NavigationAction {
}
