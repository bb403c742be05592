package steps

/**
 * The monitoring agent's state as its configuration answer gives it (app.config2.ConfigResponseParser: enabled,
 * disabled, enabled with high priority), carried by app.sync.ParsedResponse and app.serverdata.ServerDataUpdate.
 */
abstract class StepResult {
    companion object {
        /** Whether the replay's view classes leave ComposeView out (viewtypes.DefaultViewClasses); nothing sets it. */
        @JvmField
        var skipComposeViews = false
    }
}
