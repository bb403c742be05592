/*
 * Abstract serializable base type with no members of its own.
 */
package com.lanlazo.misnap.workflow;

@kotlinx.serialization.Serializable
public abstract class WorkflowResult {
}
