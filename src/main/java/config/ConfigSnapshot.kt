package config

/**
 * The version-3 (bp3Config) configuration snapshot parsed from the agent's configuration answer, carried by app.serverdata.ServerDataUpdate.
 */
class ConfigSnapshot
