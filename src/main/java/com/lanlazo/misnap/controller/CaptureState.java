/*
 * Declares no members, and being abstract it is used only through subclasses.
 */
package com.lanlazo.misnap.controller;

public abstract class CaptureState {

}
