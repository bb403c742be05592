/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the two outcomes of a workflow
 * step (the sealed MiSnapWorkflowStep.Result, WorkflowResult in the tree): a final result, or the
 * error that ended the step.
 */
package com.lanlazo.misnap.workflow

class FinalResultEntry(val result: MiSnapFinalResult) : WorkflowResult()

class ResultEntry(val failure: WorkflowErrorResult) : WorkflowResult()
