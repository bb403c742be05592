/*
 * Holds one shared DefaultController, created during class initialisation and exposed as INSTANCE.
 */
package com.lanlazo.misnap.controller;

public final class DefaultController extends CaptureController {
    public final static DefaultController INSTANCE;
    static {
        INSTANCE = new DefaultController();
    }
}
