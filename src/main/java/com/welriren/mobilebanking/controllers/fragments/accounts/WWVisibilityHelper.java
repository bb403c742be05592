/*
 * Declares an interface with no members.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

public interface WWVisibilityHelper {
}
