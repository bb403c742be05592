/*
 * Holds a single Android resource id as a compile-time constant.
 */
package services.availability;

public abstract class ResourceIds {
    public static final int common_google_play_services_unknown_issue = 2132017524;
}
