package app.serverdata

import com.dynatrace.agent.storage.preference.g0_2
import config.ConfigV3
import steps.StepResult

/**
 * Server data update: the state together with an optional config and an optional v3 config.
 */
data class ServerDataUpdate(val state: StepResult, val config: g0_2?, val configV3: ConfigV3?)
