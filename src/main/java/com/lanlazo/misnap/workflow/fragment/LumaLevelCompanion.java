package com.lanlazo.misnap.workflow.fragment;

/**
 * Empty holder assigned to LumaLevel.Companion; it has no members.
 */
public final class LumaLevelCompanion {}
