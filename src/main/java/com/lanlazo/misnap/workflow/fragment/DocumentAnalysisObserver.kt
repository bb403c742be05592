/*
 * One observer class serves three streams, and the type value fixed at construction picks which.
 * Controller updates go to the fragment's static update handler. Producer events report a camera
 * workflow error, but only for photo or initialization failures. Any other type value treats the
 * stream as frame analysis results. For a result, its details go to the view model's helper. The
 * hint view then gets an accessibility description and a visible text, both chosen from the
 * result's user action. For WRONG_DOCUMENT, the message depends on the use case in the fragment's
 * analysis settings.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.Observer
import com.lanlazo.misnap.camera.frameproducers.FrameProducer
import com.lanlazo.misnap.controller.CaptureController
import com.lanlazo.misnap.controller.FrameAnalysisResult
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.R

// Select which of the observed values this observer handles
internal const val EVENT_TYPE_CONTROL: Int = 0
/**
 * Only these two values are named. Any other value, including a typo, silently sends the value
 * down the frame-analysis-result branch, where its cast to FrameAnalysisResult throws if the
 * stream carries something else.
 */
internal const val EVENT_TYPE_ERROR: Int = 1

/**
 * Each instance handles exactly one stream, because its type value never changes. The controller,
 * error and result streams each need their own observer built with the matching type value.
 */
class DocumentAnalysisObserver(private val viewModel: MiSnapWorkflowViewModel,
                               private val fragment: DocumentAnalysisFragment,
                               private val eventType: Int) : Observer<Any?> {
    /**
     * Null values pass straight to the controller handler. For error events they reach the when
     * and do nothing. For results the safe call skips them, so the helper and hint view stay
     * untouched.
     */
    override fun onChanged(any: Any?) {
        when (eventType) {
            // The nullable cast lets a null update through to the handler unchanged. A non-null
            // value of any other type throws a ClassCastException here.
            EVENT_TYPE_CONTROL -> DocumentAnalysisFragment.handleControllerUpdate(viewModel, fragment, any as CaptureController?)
            // This uses let rather than ?.let, so a null event still enters the when and lands in
            // the empty else branch instead of being skipped.
            EVENT_TYPE_ERROR -> (any as FrameProducer.Event?)
                    .let {
                        // Take-photo and initialization failures both map to the same camera
                        // error. requireContext throws if the fragment is no longer attached when
                        // the event arrives, so this assumes observation stops once the view goes
                        // away.
                        when (it) {
                            is FrameProducer.Event.TakePhotoError,
                            is FrameProducer.Event.InitializationError -> viewModel.reportError(
                                    fragment.requireContext(),
                                    MiSnapWorkflowError.Camera)
                            else -> {}
                        }
                    }
            else -> (any as FrameAnalysisResult?)
                    ?.let {
                        // Every non-null result is submitted before the hint changes, whatever its
                        // user action, including actions that fall through to the empty-string
                        // branches below.
                        viewModel
                                .helper
                                .submit(it.details)
                        // This sets the description that accessibility services read. An action
                        // not listed below, for example any barcode action other than NOT_FOUND,
                        // gets an empty string rather than keeping the previous description.
                        fragment
                                .binding()
                                .hintView
                                .setContentDescription(when (it.userAction) {
                                    is UserAction.Document.NOT_FOUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewNotFoundAccessibilityMessage)
                                    is UserAction.Document.MRZ_NOT_FOUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewMrzNotFoundAccessibilityMessage)
                                    is UserAction.Document.HOLD_STILL -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewHoldStillAccessibilityMessage)
                                    is UserAction.Document.REDUCE_GLARE -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewReduceGlareAccessibilityMessage)
                                    is UserAction.Document.STRAIGHTEN -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewStraightenAccessibilityMessage)
                                    is UserAction.Document.TOO_BRIGHT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooBrightAccessibilityMessage)
                                    is UserAction.Document.TOO_DARK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooDarkAccessibilityMessage)
                                    is UserAction.Document.TOO_CLOSE -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooCloseAccessibilityMessage)
                                    is UserAction.Document.TOO_FAR -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooFarAccessibilityMessage)
                                    is UserAction.Document.USE_DARK_BACKGROUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewUseDarkBackgroundAccessibilityMessage)
                                    is UserAction.Document.USE_PLAIN_BACKGROUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewUsePlainBackgroundAccessibilityMessage)
                                    is UserAction.Document.WRONG_DOCUMENT -> (fragment
                                            .analysisViewModel()
                                            .settings
                                            .value as MiSnapSettings?)
                                            ?.useCase
                                            .let {
                                                // The settings value is cast to MiSnapSettings?, and
                                                // useCase is read through a safe call. A missing
                                                // settings object, a missing use case or an unlisted
                                                // use case all reach the else branch and get the
                                                // default wrong-document string. A type other than
                                                // MiSnapSettings throws instead.
                                                when (it) {
                                                    // Each of the five listed use cases has its own
                                                    // resource; a new use case needs an entry here and
                                                    // in the matching visible-text block.
                                                    MiSnapSettings.UseCase.PASSPORT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentPassportAccessibilityMessage)
                                                    MiSnapSettings.UseCase.ID_FRONT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentIdFrontAccessibilityMessage)
                                                    MiSnapSettings.UseCase.ID_BACK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentIdBackAccessibilityMessage)
                                                    MiSnapSettings.UseCase.CHECK_FRONT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentCheckFrontAccessibilityMessage)
                                                    MiSnapSettings.UseCase.CHECK_BACK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentCheckBackAccessibilityMessage)
                                                    else -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentDefaultAccessibilityMessage)
                                                }
                                            }
                                    is UserAction.Document.PRESS_MANUAL_BUTTON -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewPressManualButtonAccessibilityMessage)
                                    is UserAction.Barcode.NOT_FOUND -> fragment.getString(R.string.misnapWorkflowBarcodeAnalysisFragmentHintViewNotFoundAccessibilityMessage)
                                    else -> ""
                                })
                        // Visible text repeats the action-to-message mapping of the description
                        // above, but uses the non-accessibility resources. Any action added or
                        // changed must be edited in both whens, or the spoken and shown hints
                        // drift apart.
                        fragment
                                .binding()
                                .hintView
                                .setText(when (it.userAction) {
                                    is UserAction.Document.NOT_FOUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewNotFoundMessage)
                                    is UserAction.Document.MRZ_NOT_FOUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewMrzNotFoundMessage)
                                    is UserAction.Document.HOLD_STILL -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewHoldStillMessage)
                                    is UserAction.Document.REDUCE_GLARE -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewReduceGlareMessage)
                                    is UserAction.Document.STRAIGHTEN -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewStraightenMessage)
                                    is UserAction.Document.TOO_BRIGHT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooBrightMessage)
                                    is UserAction.Document.TOO_DARK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooDarkMessage)
                                    is UserAction.Document.TOO_CLOSE -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooCloseMessage)
                                    is UserAction.Document.TOO_FAR -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewTooFarMessage)
                                    is UserAction.Document.USE_DARK_BACKGROUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewUseDarkBackgroundMessage)
                                    is UserAction.Document.USE_PLAIN_BACKGROUND -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewUsePlainBackgroundMessage)
                                    is UserAction.Document.WRONG_DOCUMENT -> (fragment
                                            .analysisViewModel()
                                            .settings
                                            .value as MiSnapSettings?)
                                            ?.useCase
                                            .let {
                                                // The settings are read again here rather than
                                                // shared with the description branch. Both therefore
                                                // follow the same null and default handling, and
                                                // both use whatever settings value is current at
                                                // this moment.
                                                when (it) {
                                                    MiSnapSettings.UseCase.PASSPORT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentPassportMessage)
                                                    MiSnapSettings.UseCase.ID_FRONT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentIdFrontMessage)
                                                    MiSnapSettings.UseCase.ID_BACK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentIdBackMessage)
                                                    MiSnapSettings.UseCase.CHECK_FRONT -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentCheckFrontMessage)
                                                    MiSnapSettings.UseCase.CHECK_BACK -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentCheckBackMessage)
                                                    else -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewWrongDocumentDefaultMessage)
                                                }
                                            }
                                    is UserAction.Document.PRESS_MANUAL_BUTTON -> fragment.getString(R.string.misnapWorkflowDocumentAnalysisFragmentHintViewPressManualButtonMessage)
                                    is UserAction.Barcode.NOT_FOUND -> fragment.getString(R.string.misnapWorkflowBarcodeAnalysisFragmentHintViewNotFoundMessage)
                                    else -> ""
                                })
                    }
        }
    }
}
