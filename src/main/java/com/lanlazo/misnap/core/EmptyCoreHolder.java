/*
 * Declares a final class with no fields or methods of its own.
 */
package com.lanlazo.misnap.core;

public final class EmptyCoreHolder {
}
