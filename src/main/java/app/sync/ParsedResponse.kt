package app.sync

import com.dynatrace.agent.storage.preference.ServerConfiguration
import steps.StepResult

/**
 * Represents the parsed response data from the sync response, containing the state of the step
 * and an optional configuration.
 * @property state The current state of the step.
 * @property configuration Optional configuration data preference.
 */
data class ParsedResponse(val state: StepResult, val configuration: ServerConfiguration?)
