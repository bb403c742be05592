package config

/**
 * The version-3 configuration parsed from the agent's configuration answer, carried by app.serverdata.ServerDataUpdate.
 */
class ConfigV3
