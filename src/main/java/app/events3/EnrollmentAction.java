/*
 * Three enrollment actions, used as PasscodeAction's fixed action.
 */
package app.events3;

public enum EnrollmentAction {
    link,
    enrollToday,
    link_retrieve_userid
}
