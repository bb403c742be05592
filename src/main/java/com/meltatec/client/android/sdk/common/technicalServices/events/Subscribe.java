/*
 * Method annotation kept at runtime so it can be read by reflection, and threadMode has no
 * default, so each use must set it.
 */
package com.meltatec.client.android.sdk.common.technicalServices.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode();
}
