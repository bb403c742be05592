package app.serverdata

import com.dynatrace.agent.storage.preference.ServerConfiguration
import config.ConfigSnapshot
import steps.StepResult

/**
 * Server data update: the state together with an optional config and an optional version-3 config snapshot.
 */
data class ServerDataUpdate(val state: StepResult, val config: ServerConfiguration?, val configSnapshot: ConfigSnapshot?)
