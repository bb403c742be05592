/*
 * Runs a check-deposit screen whose steps are shown through an MCDView and chosen by
 * mcdView.currentStep. onCreate binds the camera through CameraBinder when the camera permission
 * is held, or requests it. Sticky DepositRequest events arrive over the default EventBus, and
 * their type picks a branch that starts a service call or shows its outcome. launchWorkflow
 * encodes capture steps as JSON strings and starts MiSnapWorkflowActivity, with results handed to
 * DepositCallback. The bus is registered in onCreate and onResume and unregistered in onStop, so
 * events posted while stopped wait as sticky events until the next resume.
 */
package com.welriren.mobilebanking.controllers.activities.deposit

import app.adapter.CallbackAdapter
import android.Manifest
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.core.util.Predicate
import app.camera4.CameraBinder
import app.camera4.CameraState
import com.google.gson.Gson
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.CameraSource
import com.lanlazo.misnap.core.FlowType
import com.lanlazo.misnap.workflow.MiSnapWorkflowActivity
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic
import com.welriren.mobilebanking.controllers.ISwitchFragment
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDDetailsFragment
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDReviewFragment
import com.welriren.mobilebanking.model.ErrorModel
import com.welriren.mobilebanking.views.BaseView
import com.welriren.mobilebanking.views.deposit.MCDView
import androidx.core.content.ContextCompat
import app.events3.DepositRequest
import kotlinx.serialization.json.Json
import app.logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.prefs.AppSession
import unnamed.ErrorLogger
import api.service.ServiceEndpoint
import api.service.ServiceModule
import app.network.TraceHelper
import app.ui.AppUtils
import app.ui.UiUtils
import java.io.Serializable

open class MCDActivity : BaseActivity(), ISwitchFragment {
    /**
     * Tagged with the runtime class's simple name, so an instance of a subclass of this open class
     * logs under the subclass's name.
     */
    val logger = Logger.initLogger(this::class.java.simpleName)

    /**
     * Builds a single check-back step from the embedded settings string and launches it as a flow
     * of that step alone.
     */
    fun startCheckBackCapture() {
        val backCameraMiSnapWorkflowStep = MiSnapWorkflowStep(
            MiSnapSettings(
                FlowType.CHECK_BACK,
                "eyJzaWduYXR1cmUiOiJQMnZxb3JIZElLdmxMU3lBK094L1NHQUpLcDJsWTZ3bm1LTkhRNUQvQi9GcGxsbFJnLytRMVJCNVlzNDdRS05ZVy93eElrcFN4RXFXZy9GRnpST09CY0JTM29DME05MXdFUlRoQ1g5TElQRUp1YU1LSEppSWo4VVRncVpJaE5NYWZMenlsR1lLZkREeGpaNTlnMlJPUFdqSGxQV3RRbytxejZNM05RTFYrUDB4SUZYbGJ1SHRkRittcjJCdzhZaDRqNHJxMEloM1ZQN1ROR2xXUE5ybHhVL1hmLzh3b09WdWI1TTBCRmZqVis3ejJadDNRWXhEUXljZU9UbmxUc2JjT29yKzQvSjNFSHNKQUxFMWRKNE01Qy9TUXliU21Bd2ZXVTZwOEdreVpEQ1VGaFRhSk9zY0ZIQ2NUNDZRR2JFdXJPNEZ2L05LZDMvL090L3drVmh5dkE9PSIsInNpZ25lZCI6eyJleHBpcnkiOiIyMDI2LTA1LTIxIiwiZmVhdHVyZXMiOlsiZGVwb3NpdCIsImdlbmVyaWMiXSwiYXBwbGljYXRpb25JZGVudGlmaWVyIjp7ImFuZHJvaWQiOlsiY29tLm10Yi5tYmFua2luZy5zYy5yZXRhaWwucHJvZCJdLCJpb3MiOlsiY29tLm10Yi5tYmFua2luZzEwIl19LCJncG8iOiI0NDciLCJvcmdhbml6YXRpb24iOiJNaXRlayBTeXN0ZW1zIEluYy4iLCJ2ZXJzaW9uIjoiMS4wIn19")
        )
        launchWorkflow(
            backCameraMiSnapWorkflowStep,
            listOf()
        )
    }

    var backCaptureCallback: CameraState? = null
    var faceCaptureCallback: CameraState? = null
    /**
     * onCreate checks each entry here and requests only the ones not yet granted.
     */
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Shared by onBackPressed and the toolbar home button. After closing any popup and the
     * keyboard it branches on the current step; a step other than 0, 1 or 2 does nothing more.
     */
    fun handleBackNavigation() {
        UiUtils.closePopup2()
        UiUtils.hideSoftKeyboard2(this)
        val currentStep = mcdView.currentStep
        logger.d("Count: $currentStep")
        when (mcdView.currentStep) {
            0 -> {
                // Return a sanitized copy of the launching intent; any part that is not allowed is reported and aborts
                val sourceIntent = intent
                // Maps an extra key to the predicate its value must pass. A key with no entry here
                // is refused.
                val extraMatchers = HashMap<String, Predicate<Any?>>()
                // ComponentName built from a context uses that context's package, so only these
                // two activities of this app are accepted as the target.
                val activityComponent = ComponentName(baseContext, MCDActivity::class.java)
                val interimComponent = ComponentName(baseContext, MCDInterimActivity::class.java)
                val defaultMatcher = Predicate<Any?> { true }
                // defaultMatcher accepts everything, so this reduces to "the value is an Int".
                val copiedMatcher = Predicate<Any?> { it is Int && defaultMatcher.test(it) }
                // The map was just created, so this lookup finds nothing and DefaultMatcher(2)
                // (refuse all) becomes the base. "Extras" is the only key given a matcher, so any other extra
                // key is rejected at the matcher lookup below.
                val existingMatcher = extraMatchers["Extras"]
                val baseMatcher: Predicate<Any?> = existingMatcher ?: Predicate<Any?> { false }
                // The stored matcher is (refuse all) OR (is Int), so "Extras" accepts only Int
                // values. For example, Extras = 4 passes and Extras = "4" is refused.
                extraMatchers["Extras"] = baseMatcher.or(copiedMatcher)
                // Each report throws a SecurityException with the message, so the checks below
                // stop at the first violation. The NullPointerException after each report is
                // reached only if this handler returns.
                val violationHandler = Consumer<String> { throw SecurityException(it) }
                val sanitizedIntent = Intent()
                val component = sourceIntent.component
                // A null component also fails, because it equals neither allowed name.
                if (activityComponent != component && interimComponent != component) {
                    violationHandler.accept("Component is not allowed: $component")
                    throw NullPointerException()
                }
                sanitizedIntent.component = component
                val packageName = sourceIntent.getPackage()
                // An explicit package is refused, so setPackage below only ever receives null.
                if (packageName != null) {
                    violationHandler.accept("Package is not allowed: $packageName")
                    throw NullPointerException()
                }
                sanitizedIntent.setPackage(packageName)
                // 0x24000000 equals 603979776 and is FLAG_ACTIVITY_SINGLE_TOP |
                // FLAG_ACTIVITY_CLEAR_TOP. OR-ing it in changes the result only when some other
                // bit is set. For example, flags 0x10000000 fail, and the message masks with
                // 0xdbffffff (the complement) to report only the offending bits, 0x10000000.
                if ((sourceIntent.flags or 0x24000000) != 603979776) {
                    sanitizedIntent.flags = sourceIntent.flags and 0x24000000
                    violationHandler.accept(
                        "The intent contains flags that are not allowed: 0x"
                                + Integer.toHexString(sourceIntent.flags and 0xdbffffff.toInt())
                    )
                    throw NullPointerException()
                }
                // Having passed the check, the flags hold at most the two allowed bits, so they
                // are copied whole.
                sanitizedIntent.flags = sourceIntent.flags
                val action = sourceIntent.action
                // Action, data and type must each be absent; the copies below therefore carry only
                // nulls.
                if (action != null) {
                    violationHandler.accept("Action is not allowed: $action")
                    throw NullPointerException()
                }
                sanitizedIntent.action = action
                val data = sourceIntent.data
                if (data != null) {
                    violationHandler.accept("Data is not allowed: $data")
                    throw NullPointerException()
                }
                sanitizedIntent.data = data
                val type = sourceIntent.type
                if (type != null) {
                    violationHandler.accept("Type is not allowed: $type")
                    throw NullPointerException()
                }
                sanitizedIntent.setDataAndType(sanitizedIntent.data, type)
                val categories = sourceIntent.categories
                // Any category is refused, and only the first one is named in the message.
                if (categories != null) {
                    val iterator = categories.iterator()
                    if (iterator.hasNext()) {
                        violationHandler.accept("Category is not allowed: " + iterator.next())
                        throw NullPointerException()
                    }
                }
                val extras: BaseBundle? = sourceIntent.extras
                if (extras != null) {
                    // STREAM and output are refused outright. Every other key must have a matcher
                    // that accepts its value. An accepted value is copied by its runtime type:
                    // Parcelable, then Parcelable array, then Serializable. Any other type throws
                    // IllegalArgumentException.
                    for (key in extras.keySet()) {
                        if (key == "android.intent.extra.STREAM") {
                            violationHandler.accept("Allowing Extra Stream requires also allowing at least  FLAG_GRANT_READ_URI_PERMISSION Flag.")
                            throw NullPointerException()
                        }
                        if (key == "output") {
                            violationHandler.accept("Allowing Extra Output requires also allowing FLAG_GRANT_READ_URI_PERMISSION and FLAG_GRANT_WRITE_URI_PERMISSION Flags.")
                            throw NullPointerException()
                        }
                        val value = extras.get(key)
                        val matcher = extraMatchers[key]
                        if (matcher == null || !matcher.test(value)) {
                            violationHandler.accept("Extra is not allowed. Key: $key. Value: $value")
                            throw NullPointerException()
                        }
                        if (value == null) {
                            sanitizedIntent.extras!!.putString(key, null)
                            continue
                        }
                        if (value is Parcelable) {
                            sanitizedIntent.putExtra(key, value)
                            continue
                        }
                        if (value is Array<*> && value.isArrayOf<Parcelable>()) {
                            sanitizedIntent.putExtra(key, value as Array<out Parcelable>)
                            continue
                        }
                        if (value !is Serializable) {
                            throw IllegalArgumentException("Unsupported type ${value.javaClass}")
                        }
                        sanitizedIntent.putExtra(key, value)
                    }
                }
                val clipData = sourceIntent.clipData
                if (clipData != null) {
                    var index = 0
                    var sanitizedClip: ClipData? = null
                    // Items are checked in order, and the first offending item is reported with
                    // its index.
                    while (index < clipData.itemCount) {
                        val item = clipData.getItemAt(index)
                        // From API 31 text links are rejected too; on older
                        // versions an item with htmlText or an intent is rejected here.
                        if (Build.VERSION.SDK_INT >= 31) {
                            if (item.htmlText != null || item.intent != null || item.textLinks != null) violationHandler.accept("ClipData item at position $index contains htmlText, textLinks or intent: $item")
                        } else if (item.htmlText != null || item.intent != null) {
                            violationHandler.accept("ClipData item at position $index contains htmlText, textLinks or intent: $item")
                            throw NullPointerException()
                        }
                        if (item.text != null) {
                            violationHandler.accept(
                                StringBuilder(
                                    "Item text cannot contain value. Item position: " +
                                    index +
                                    ". Text: "
                                ).append(item.text as Any?).toString()
                            )
                            throw NullPointerException()
                        }
                        if (item.uri != null) {
                            item.uri
                            violationHandler.accept("Item URI is not allowed. Item position: $index. URI: ${item.uri}")
                            throw NullPointerException()
                        }
                        val uri = item.uri
                        if (uri != null) {
                            if (sanitizedClip == null) {
                                sanitizedClip = ClipData(clipData.description, ClipData.Item(null, null, uri))
                            } else {
                                sanitizedClip.addItem(ClipData.Item(null, null, uri))
                            }
                        }
                        index++
                    }
                    if (sanitizedClip != null) {
                        sanitizedIntent.clipData = sanitizedClip
                    }
                }
                // Intent.getIdentifier exists only from API 29, hence the version guard.
                if (Build.VERSION.SDK_INT >= 29 && sourceIntent.identifier != null) {
                    violationHandler.accept("Identifier is not allowed: " + sourceIntent.identifier)
                    throw NullPointerException()
                }
                if (sourceIntent.selector != null) {
                    violationHandler.accept("Selector is not allowed: " + sourceIntent.selector)
                    throw NullPointerException()
                }
                if (sourceIntent.sourceBounds != null) {
                    violationHandler.accept("SourceBounds is not allowed: " + sourceIntent.sourceBounds)
                    throw NullPointerException()
                }
                // Result code 0 is Activity.RESULT_CANCELED; the caller receives the filtered
                // copy, and then this screen closes.
                setResult(0, sanitizedIntent)
                finish()
            }

            1 -> {
                // The review fragment must be attached under the tag "review"; the non-null cast
                // fails otherwise.
                var reviewFragment = supportFragmentManager.findFragmentByTag("review") as MCDReviewFragment
                reviewFragment.fragmentView.submitDeposit(true)
                UiUtils.closePopup2()
                // The flag is set before the arguments are handed to step 0, so that step receives
                // isBackFromReview.
                reviewFragment.requireArguments().putBoolean("isBackFromReview", true)
                // Step 0 is shown again with the review fragment's own argument bundle, now
                // carrying isBackFromReview.
                mcdView.showStep(0, reviewFragment.arguments)
            }

            2 -> {
                // The top fragment transaction is popped first; then the Int "Extras" extra
                // (default 7 when absent) decides whether to leave for transfers or just close.
                supportFragmentManager.popBackStack()
                when (intent.getIntExtra("Extras", 7)) {
                    4 -> {
                        // Navigate to Transfer
                        AppSession.putBoolean("REFRESH_DEPOSITS", true)
                        val transferListIntent = Intent(this, TransferListActivity::class.java)
                        transferListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        transferListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(transferListIntent)
                    }

                    else -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Both results are logged. A capture's results go to the details step (DepositCallback kind 0); the flip-the-check
     * screen's result starts the back capture (any other kind).
     */
    val workflowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        logger.d("Got result: $result")
        // Both launchers are property initializers, so they are registered during construction,
        // before the activity starts, as the Activity Result API requires. Capture results go to
        // DepositCallback with kind 0.
        DepositCallback(this, 0).onActivityResult(result)
    }

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        logger.d("Got camera preview permission result | $result")
        // Results from this launcher go to DepositCallback with kind 1, keeping them apart from
        // capture results.
        DepositCallback(this, 1).onActivityResult(result)
    }

    fun launchWorkflow(
        miSnapWorkflowStep: MiSnapWorkflowStep,
        result: List<MiSnapWorkflowStep>
    ) {
        // The flow is the given step followed by the extra steps, so it holds at least one
        // element.
        val miSnapFlow: List<MiSnapWorkflowStep> = ArrayList<MiSnapWorkflowStep>().apply {
            add(miSnapWorkflowStep)
            addAll(result)
        }
        miSnapFlow.forEach { step ->
            logger.d("Workflow step: $step, first: $miSnapWorkflowStep")
        }
        // Each step's trigger follows what the camera check found
        miSnapFlow.forEach(DepositConsumer(this, 0, miSnapWorkflowStep))
        // Drops the first element. For example, a first step plus [a, b] gives previousSteps [a,
        // b] and steps [first, a, b], the same order as miSnapFlow.
        val previousSteps = Array(miSnapFlow.size - 1) { index -> miSnapFlow[index + 1] }
        val steps = listOf(miSnapWorkflowStep) +
                previousSteps.toList()

        val encodedSteps = steps.map {
            // Each step becomes its own JSON string, so the workflow activity receives a String
            // array with one entry per step, in order.
            Json.Default.encodeToString(MiSnapWorkflowStep.serializer(), it)
        }
        Intent(this, MiSnapWorkflowActivity::class.java).apply {
            putExtra("WORKFLOW_SETTINGS", encodedSteps.toTypedArray())
            putExtra(
                "WORKFLOW_ACTIVITY_DISABLE_SCREENSHOTS",
                false
            )
            // Launching through workflowLauncher routes the finished workflow's result to its
            // callback above.
            workflowLauncher.launch(this)
        }
    }

    override fun switchFragment(tag: Int, bundle: Bundle?) {
        // The tag is passed on as the step index that showStep displays.
        mcdView.showStep(tag, bundle)
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * Assigned in onCreate. Every method that uses it runs only after that.
     */
    lateinit var mcdView: MCDView
    var depositRefresher: AppSession? = null

    /**
     * Registration is guarded because onResume registers too, and EventBus throws when the same
     * subscriber registers twice. The view must exist before setContentView and before any sticky
     * event reaches onEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mcdView = MCDView(layoutInflater)
        setContentView(mcdView.rootView)
        depositRefresher = AppSession.getInstance()
        val toolbar = mcdView.toolbar
        val context = this
        val inactiveCallbacks: MutableList<String> = ArrayList()
        cameraPermissions.forEach {
            // Collects the entries of cameraPermissions that are not yet granted.
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                inactiveCallbacks.add(it)
            }
        }
        when {
            !inactiveCallbacks.contains(Manifest.permission.CAMERA) -> {
                val backCameraProfileState = MiSnapSettings.Camera().apply { this.cameraSource = CameraSource.DOCUMENT_BACK_CAMERA }
                val selfieCameraProfileState = MiSnapSettings.Camera().apply { this.cameraSource = CameraSource.FACE_FRONT_CAMERA }
                // The back document camera is bound now. The dispatcher carries the front
                // face-camera settings for what follows.
                CameraBinder.bindCamera(
                    context,
                    context,
                    backCameraProfileState,
                    DepositCallbackDispatcher(context, 0, selfieCameraProfileState)
                )
            }

            else -> context.requestPermissions(inactiveCallbacks.toTypedArray(), 3)

        }


    }

    /**
     * Sticky events posted before registration are delivered when this activity registers. Every
     * branch removes its event afterward, so a later re-register in onResume does not replay it.
     */
    @Subscribe(sticky = true)
    fun onEvent(request: DepositRequest) {
        // type selects the branch, and frequency carries the message id compared against 40185,
        // 40186 and 40120.
        val requestCode = request.type
        val messageId = request.frequency

        when (requestCode) {
            // The depositId text decides the outcome. "true" opens the progress fragment, and text
            // containing DeveloperMessage is parsed as an ErrorModel. Empty text, or any other
            // text, only hides the progress.
            416 -> {
                UiUtils.showProgress(this, false, false)
                val privilege = request.depositId
                if (!TextUtils.isEmpty(privilege)) {
                    if (privilege == "true") {
                        mcdView.setupProgressFragment()
                    } else if (privilege.contains("DeveloperMessage")) {
                        val message: ErrorModel =
                            Gson().fromJson(privilege, ErrorModel::class.java)

                        // Asterisks and double quotes are removed before the message is shown.
                        val logMsg = message.userMessage.replace("*", "").replace("\"", "")

                        // Status 40186 from the body or message id 40185 selects the dialog;
                        // anything else becomes an inline popup anchored to the toolbar.
                        if (message.mtbStatusCode.toInt() == 40186
                            || messageId == 40185
                        ) {
                            showErrorDialog(logMsg, "mcd")
                        } else {
                            UiUtils.showErrorPopup(
                                this,
                                mcdView.toolbar,
                                logMsg,
                                "",
                                true,
                                false
                            )
                        }
                    }
                }


                EventBus.getDefault().removeStickyEvent(request)
            }

            419 -> {
                UiUtils.showProgress(this, true, false)
                val businessLogic = MCDBusinessLogic.getInstance()
                // The request is begun with 416, the type the branch above handles, and the enroll
                // call carries the request code the business logic now holds.
                businessLogic.beginRequest(416)
                val service = CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.enroll)
                service.setRequestCode(businessLogic.requestCode)
                service.createHolder().execute()

                EventBus.getDefault().removeStickyEvent(request)
            }

            400 -> {
                UiUtils.showProgress(this, true, false)
                try {
                    val businessLogic = MCDBusinessLogic.getInstance()
                    // Begins request 401, the type handled below, and asks for the global
                    // CheckDeposit permission. A failure while building or executing the call is
                    // logged rather than propagated.
                    businessLogic.beginRequest(401)
                    val service = CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.permissions)
                    service.setRequestCode(businessLogic.requestCode)
                    service.putParam("Module", "CheckDeposit")
                    service.putParam("PermissionType", "Global")
                    service.createHolder().execute()
                } catch (e: Exception) {
                    ErrorLogger.logError(
                        e,
                        StringBuilder("Method:callUserPrivilegeWS(), Type:Service Exception: "),
                        logger
                    )

                    AppUtils.regionZones
                }

                EventBus.getDefault().removeStickyEvent(request)
            }

            // Only a confirmed request changes the screen: submitted opens the progress fragment,
            // otherwise the not-enrolled permission view is shown. An unconfirmed request only
            // hides the progress.
            401 -> {
                UiUtils.showProgress(this, false, false)
                if (request.isConfirmed) {
                    if (request.isSubmitted) {
                        mcdView.setupProgressFragment()
                    } else
                        mcdView.showUserPermission("NotEnrolled")
                }

                UiUtils.showProgress(baseContext, false, false)

                EventBus.getDefault().removeStickyEvent(request)
            }

            402 -> {
                UiUtils.showProgress(this, false, false)

                logger.d("messageId === $messageId")

                // Ids 40185 and 40186 get the dialog. 40120 has its trailing number turned into a
                // tel link first. Any other id shows the message unchanged.
                if (messageId == 40186 || messageId == 40185) {
                    showErrorDialog(request.errorMessage, "mcd")
                } else if (messageId == 40120) {
                    val requestStatusTemp = request.errorMessage
                    val updatedMessage = appendAnchorTag(requestStatusTemp)
                    mcdView.showUserPermission(updatedMessage)
                } else {
                    mcdView.showUserPermission(request.errorMessage)
                }

                EventBus.getDefault().removeStickyEvent(request)

            }

            403 -> {
                UiUtils.showProgress(this, false, false)
                val toolbar = mcdView.toolbar
                // For ids other than 40185 and 40186 the popup shows depositId, not errorMessage.
                if (messageId != 40186 && messageId != 40185) {
                    UiUtils.showErrorPopup(
                        this,
                        toolbar,
                        request.depositId,
                        "",
                        false,
                        false
                    )
                } else {
                    showErrorDialog(request.errorMessage, "mcd")
                }

                EventBus.getDefault().removeStickyEvent(request)
            }
        }
    }

    // Turns the number at the end of the message into a tel: link
    private fun appendAnchorTag(message: String?): String? {
        // Returns the input unchanged when the conversion fails, including for a null message.
        var result = message
        try {
            val text = result!!
            // Takes the 14 characters before the final one. For example, for text "Call " + a
            // 14-character number + ".", phone is those 14 characters.
            val phone = text.substring(text.length - 15, text.length - 1)
            val anchor = "<a href='tel:$phone'>$phone</a>."
            // The last 15 characters, the number and its final character, are replaced with the
            // anchor, which supplies its own closing period. replace swaps every occurrence of
            // that substring, not just the trailing one. Text shorter than 15 characters throws
            // and is caught below.
            result = text.replace(text.substring(text.length - 15, text.length), anchor)
        } catch (e: Exception) {
            ErrorLogger.logError(
                e,
                StringBuilder("Method:appendAnchorTag(), Type:Incorrect index for substring: ")
            )
            AppUtils.regionZones
        }
        return result
    }

    /**
     * Returning false for every permission means no rationale is ever shown before a request.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean = false

    /**
     * The finally block closes the trace on both return paths, including the one delegating to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        TraceHelper.traceStart(item)
        try {
            when (item.itemId) {
                android.R.id.home -> {
                    handleBackNavigation()
                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        } finally {
            TraceHelper.traceEnd()
        }
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }

    fun onPopupLinkClicked(view: View) {
        this.logger.d("MCDActivity::checkIfErrorOccured")
        // The current fragment must be the details fragment; the cast fails otherwise. Error views
        // are checked in order: amount, then to-account, then photo. Only the first visible one is
        // acted on.
        val currentFragment = this.mcdView.currentFragment as MCDDetailsFragment
        val detailsFragmentView = currentFragment.detailsView
        if (detailsFragmentView.getAmountErrorView() != null
            && detailsFragmentView.getAmountErrorView().visibility == View.VISIBLE
        ) {
            if (detailsFragmentView.getAmountEditText().hasFocus()) {
                detailsFragmentView.getAmountEditText().clearFocus()
                UiUtils.hideSoftKeyboard2(this)
            }
            // Making the field focusable and cycling its focus moves input to the amount field,
            // which is then scrolled into view with the keyboard shown.
            detailsFragmentView.getAmountEditText().isFocusable = true
            detailsFragmentView.getAmountEditText().isFocusableInTouchMode = true
            detailsFragmentView.getAmountEditText().clearFocus()
            detailsFragmentView.getAmountEditText().requestFocus()
            this.mcdView.getScrollView().scrollTo(0, detailsFragmentView.getAmountLayout().top)

            UiUtils.showSoftKeyboard(this)
        } else if (detailsFragmentView.getToAccountErrorView() != null
            && detailsFragmentView.getToAccountErrorView().visibility == View.VISIBLE
        ) {
            UiUtils.hideSoftKeyboard2(this)
            detailsFragmentView.getAmountEditText().isFocusable = false
            // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so accessibility services move to the
            // account spinner.
            detailsFragmentView.getSpinnerToAccount().sendAccessibilityEvent(8)
            this.mcdView.getScrollView().scrollTo(0, detailsFragmentView.getToAccountLayout().top)
        } else if (detailsFragmentView.getPhotoErrorView() != null
            && detailsFragmentView.getPhotoErrorView().visibility == View.VISIBLE
        ) {
            UiUtils.hideSoftKeyboard2(this)
            detailsFragmentView.getAmountEditText().isFocusable = false
            detailsFragmentView.scrollToChecks(this.mcdView.getScrollView())
        }
        // The popup is closed whichever branch ran, including when no error view is visible.
        UiUtils.closePopup2()
    }

    override fun getBaseView(): BaseView? {
        return this.mcdView
    }

    /**
     * onCreate requests with code 3, and 3 and 1 equals 1, so that request passes the low-bit
     * test. When the first permission is granted, the camera is bound the same way onCreate binds
     * it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            (requestCode and 1)  == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                val backCameraProfileState = MiSnapSettings.Camera().apply { this.cameraSource = CameraSource.DOCUMENT_BACK_CAMERA }
                val selfieCameraProfileState = MiSnapSettings.Camera().apply { this.cameraSource = CameraSource.FACE_FRONT_CAMERA }
                CameraBinder.bindCamera(
                    this,
                    this,
                    backCameraProfileState,
                    DepositCallbackDispatcher(this, 0, selfieCameraProfileState)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.d("onResume")
        // onStop unregisters, so returning to the foreground registers again and receives any
        // sticky events posted while stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // While unregistered, events are not delivered. Sticky ones stay stored until onResume
        // registers again.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
