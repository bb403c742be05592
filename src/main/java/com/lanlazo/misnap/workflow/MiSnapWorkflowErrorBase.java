/*
 * Abstract subtype of MiSnapWorkflowError that adds no members of its own.
 */
package com.lanlazo.misnap.workflow;

public abstract class MiSnapWorkflowErrorBase extends MiSnapWorkflowError {}
