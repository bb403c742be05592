/*
 * Routes a view click to one of many actions chosen by branch, with target cast to whatever type
 * that branch expects. Depending on the branch, it posts a sticky P2PRequest on the default
 * EventBus, calls methods on P2P fragments and views, clears a TextInputLayout or toggles its
 * password masking, opens a dropdown, a web page, a calendar dialog or the settings screen, starts
 * a service call, or finishes an activity. TraceHelper enter and exit surround every click, with
 * the exit in a finally block. Branch numbers 6 to 10 and any other unlisted value fall to the
 * default, which casts target to AppCompatTextView.
 */
package app.actions

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import app.alerts.AnalyticsTracker
import app.events3.P2PRequest
import app.network.TraceHelper
import app.ui.UiUtils
import app.p2p.ui.ServiceCallTask
import app.p2p.ui3.AddContactView
import app.p2p.ui3.P2PConfirmationView
import app.p2p.ui3.P2PLandingView
import app.p2p.ui3.P2PReviewRequestView
import app.p2p.ui3.P2PSendReviewView
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.SplashActivity
import com.welriren.mobilebanking.model.p2p.Transaction
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity
import com.welriren.mobilebanking.pub.lorbeRo.view.LorbeRoActivityView
import com.welriren.mobilebanking.views.transfer.TransferDetailsFragmentView
import org.greenrobot.eventbus.EventBus

/**
 * target must match what branch expects; a wrong type throws ClassCastException inside the try, so
 * the exit trace still runs before the exception leaves onClick.
 */
public class ClickHandler(val branch: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val obj = target
        // Every click is reported to the tracing agent on entry and on exit.
        TraceHelper.onClickEnter(view)
        try {
            when (branch) {
                0 -> {
                    (obj as Transaction).let {
                        val eventBus = EventBus.getDefault()
                        // The request is posted sticky, so a subscriber that registers later still
                        // receives the latest one; the transaction from target is attached, with
                        // type 3094 and recipientName EditAmount set as given.
                        eventBus.postSticky(
                            P2PRequest().apply {
                                registered = false
                                retryCount = 0
                                type = 3094
                                transaction = it
                                recipientName = "EditAmount"
                            }
                        )
                    }

                    return
                }

                1 -> {
                    (obj as P2PSelectAccountFragment).onContinueClicked()
                    return
                }

                2 -> {
                    (obj as P2PWelcomeFragment).binding.also { binding ->
                        (binding.root.context as P2PEnrollmentActivity).showStep(1, Bundle().apply {
                            putBoolean("FromDSAScreen", true)
                        })
                    }

                    return
                }

                3 -> {
                    (obj as TextInputLayout).let { textInputLayout ->
                        textInputLayout.editText?.let {
                            // The end icon is refreshed after clearing so its drawable state
                            // follows the now empty field; if the layout has no EditText, nothing
                            // happens.
                            it.text?.clear()
                            textInputLayout.refreshEndIconDrawableState()
                        }
                    }

                    return
                }

                4 -> (obj as AutoCompleteTextView).showDropDown()
                5 -> {
                    (obj as TextInputLayout).let { passwordTextInputLayout ->
                        passwordTextInputLayout.editText?.let { editText ->
                            val selectionEnd = editText.selectionEnd
                            passwordTextInputLayout.editText?.let {
                                // A field that is not masked becomes masked, and a masked field
                                // becomes plain when its method is set to null.
                                if (it.transformationMethod !is PasswordTransformationMethod) {
                                    passwordTextInputLayout.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                                } else {
                                    passwordTextInputLayout.editText?.transformationMethod = null
                                }
                            }

                            if (selectionEnd >= 0) {
                                passwordTextInputLayout.editText?.setSelection(selectionEnd)
                            }

                            passwordTextInputLayout.refreshEndIconDrawableState()
                        }
                    }

                    return
                }

                11 -> {
                    (obj as SplashActivity).openWebPage("Sample Bank Digital Privacy Notice", "https://bank.example/homepage/help-center/bank-policies/digital-privacy-notice", false)
                    return
                }

                12 -> {
                    (obj as TransferDetailsFragmentView).showCalendarDialog()
                    return
                }

                13 -> {
                    val binding = obj as AddContactView
                    binding.submitContact()
                    return
                }

                14 -> {
                    val binding = obj as P2PConfirmationView
                    binding.onConfirmationDone()
                    return
                }

                15 -> {
                    (obj as P2PLandingView).let { viewHolder ->
                        val preferredLabelsScanApi = Intent(viewHolder.root.context, P2PSettingsActivity::class.java)
                        (viewHolder.root.context as P2PLandingActivity).let {
                            // Request code 1 is what P2PLandingActivity receives in
                            // onActivityResult when the settings screen returns.
                            val resultValue: Int = 1
                            it.startActivityForResult(preferredLabelsScanApi, resultValue)
                        }
                    }

                    return
                }

                16 -> {
                    val billFragRecyclerAdapterViewHolder = obj as P2PReviewRequestView
                    // The view's context must be a BaseActivity; the keyboard is hidden before
                    // ServiceCallTask with branch 6 is handed to callService with false.
                    UiUtils.hideSoftKeyboard2(billFragRecyclerAdapterViewHolder.rootView.context as BaseActivity?)
                    val backgroundTask = ServiceCallTask(6, billFragRecyclerAdapterViewHolder)
                    (billFragRecyclerAdapterViewHolder.rootView.context as BaseActivity).callService(backgroundTask, false)
                    return
                }

                17 -> (obj as P2PSendReviewView).checkForKnownRecipient()
                // Finishes the activity held by the view, which closes that screen.
                18 -> (obj as LorbeRoActivityView).activity.finish()
                else -> {
                    val textView = obj as AppCompatTextView
                    // A text view with neither a selection start nor a selection end is ignored;
                    // otherwise, only text containing Unlock Your Account is reported as a
                    // clickAction with customLinkName set to that phrase.
                    if (textView.selectionStart == -1 && textView.selectionEnd == -1) {
                        return
                    }

                    if (textView.text.toString().contains("Unlock Your Account")) {
                        val analyticsMap = AnalyticsTracker.buildParams("customLinkName", "Unlock Your Account")
                        AnalyticsTracker.trackAction("clickAction", analyticsMap)
                    }
                }
            }
        } finally {
            // Runs after every branch, including the early returns and any failed cast.
            TraceHelper.onClickExit()
        }
    }
}
