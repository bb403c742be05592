package agentconfig

/**
 * The session replay's settings (written from its reader, configuration.ConfigurationWrapper).
 */
class ReplayConfiguration(val pixelCopyEnabled: Boolean, val colorMaskingEnabled: Boolean, val composeEnabled: Boolean)
