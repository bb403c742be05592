/*
 * Named integer identifiers for two string-array resources.
 */
package com.welriren.mobilebanking.calendarpicker;

public abstract class ArrayResources {

    public static final int months = 2130903060;
    public static final int weekdays_full = 2130903070;
}
