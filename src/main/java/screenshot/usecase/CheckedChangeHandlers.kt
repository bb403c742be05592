package screenshot.usecase

import masking.StateProvider

/**
 * What the compound-button and radio-group trackers share (written from them and from ViewInterceptor, which builds
 * one for compound buttons, kind 21, and one for radio groups, kind 22): the mask checker asked about each changed
 * view, and the dispatcher that gets the view, its new checked state and whether it is masked.
 */
class CheckedChangeHandlers(
    val stateProvider: StateProvider,
    val kind: Int,
    val dispatcher: Function3<Any, Any, Any, Any>,
)
