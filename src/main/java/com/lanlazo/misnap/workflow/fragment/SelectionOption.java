package com.lanlazo.misnap.workflow.fragment;

import resources.ResourceDrawables;

/**
 * Common base for the per-document option constants; it adds nothing to ResourceDrawables.
 */
public abstract class SelectionOption extends ResourceDrawables {

}
