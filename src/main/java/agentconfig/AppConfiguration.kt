package agentconfig

/**
 * The agent's application settings (written from its reader, configuration.ConfigurationWrapper).
 */
class AppConfiguration(val appIdEncoded: String, val beaconUrl: String?, val certificateValidation: Boolean)
