/*
 * Stand-in for part of the capture SDK: the companion of its UserAction, under the name the tree's
 * UserActionSerializers creates it by.
 */
package com.lanlazo.misnap.core;

public final class UserAction$Companion {
    public UserAction$Companion(Object marker) {
    }
}
