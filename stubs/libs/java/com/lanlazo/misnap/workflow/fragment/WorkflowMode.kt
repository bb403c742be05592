// Stand-in for the capture SDK's workflow mode (a vendor's, not served): the type of DocumentWorkflowSettings's mode; nothing in the tree names its values.
package com.lanlazo.misnap.workflow.fragment

enum class WorkflowMode
