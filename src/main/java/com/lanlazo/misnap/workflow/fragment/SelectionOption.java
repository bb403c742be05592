package com.lanlazo.misnap.workflow.fragment;

import resources.NavigationAction;

/**
 * Common base for the per-document option constants; it adds nothing to NavigationAction.
 */
public abstract class SelectionOption extends NavigationAction {

}
