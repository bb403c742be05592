/*
 * Binder stub base for LocationService; SUCCESS_CODE is set to 0 statically.
 */
package app.location;

import app.binder.BinderStub;

public abstract class LocationServiceStub extends BinderStub implements LocationService {
    public static final int SUCCESS_CODE;

    static {
        SUCCESS_CODE = 0;
    }
}
