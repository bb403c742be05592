/*
 * An empty marker interface; implementing it adds no methods or behavior.
 */
package com.welriren.mobilebanking.views;

public interface PageFinishedListener {
}
