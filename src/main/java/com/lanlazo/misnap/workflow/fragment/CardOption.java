/*
 * Holds four CardOption constants, FIRST through FOURTH, each its own instance made by the empty
 * constructor, so they can be told apart by identity.
 */
package com.lanlazo.misnap.workflow.fragment;

public final class CardOption extends SelectionOption {

    public final static CardOption FIRST = new CardOption();

    public final static CardOption SECOND = new CardOption();

    public final static CardOption THIRD = new CardOption();

    public final static CardOption FOURTH = new CardOption();

    public CardOption() {

    }
}
