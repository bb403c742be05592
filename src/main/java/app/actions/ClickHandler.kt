package app.actions

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.alerts.AnalyticsTracker
import app.prefs2.AnalyticsSender
import app.events3.P2PRequest
import app.network.TraceHelper
import app.tasks.ServiceTask
import app.ui.UiUtils
import app.widgets.AlertEnabledChecker
import app.widgets.BillViewHolder
import app.widgets.FooterActionView
import app.widgets.HeaderActionView
import app.widgets.P2PSettingsViewHolder
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.v_2
import com.lanlazo.misnap.workflow.fragment.FailoverFragment
import com.lanlazo.misnap.workflow.fragment.NfcMrz1LineManualEntryFragment
import com.lanlazo.misnap.workflow.fragment.NfcMrzDataManualEntryFragment
import com.lanlazo.misnap.workflow.fragment.NfcSelectionFragment
import com.lanlazo.misnap.workflow.fragment.s1_2
import com.lanlazo.misnap.workflow.fragment.x1_2
import com.lanlazo.misnap.workflow.n0_2
import com.lanlazo.misnap.workflow.view.TorchView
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
 * The branch picks the action; target must be of the type that branch casts it to, or the click
 * throws ClassCastException.
 */
public class ClickHandler(val branch: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val obj = target
        // Every click is reported to the tracing agent on entry and on exit.
        TraceHelper.onClickEnter(view)
        // The finally block ensures the exit report runs on every path, including each early
        // return and any thrown exception.
        try {
            when (branch) {
                0 -> {
                    (obj as Transaction).let {
                        val eventBus = EventBus.getDefault()
                        // The request is posted as sticky, so a subscriber that registers after
                        // this click still receives it.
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
                    (obj as P2PContinueFragment).onContinueClicked()
                    return
                }

                2 -> {
                    (obj as P2PWelcomeFragment).binding.also { binding ->
                        (binding.containerView.context as P2PEnrollmentActivity).navigateTo(1, Bundle().apply {
                            putBoolean("FromDSAScreen", true)
                        })
                    }

                    return
                }

                3 -> {
                    (obj as c_2).let { textInputLayout ->
                        textInputLayout.i?.let {
                            it.text?.clear()
                            textInputLayout.q()
                        }
                    }

                    return
                }

                4 -> (obj as i_2).u()
                5 -> {
                    (obj as v_2).let { passwordTextInputLayout ->
                        passwordTextInputLayout.f?.let { editText ->
                            val selectionEnd = editText.selectionEnd
                            passwordTextInputLayout.f?.let {
                                // The text toggles between masked and plain. The cursor end is
                                // read before the swap and restored after it, because changing the
                                // transformation method can move the selection.
                                if (it.transformationMethod !is PasswordTransformationMethod) {
                                    passwordTextInputLayout.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                                } else {
                                    passwordTextInputLayout.f?.transformationMethod = null
                                }
                            }

                            // A negative selectionEnd means there is no cursor, so nothing is
                            // restored.
                            if (selectionEnd >= 0) {
                                passwordTextInputLayout.f?.setSelection(selectionEnd)
                            }

                            passwordTextInputLayout.q()
                        }
                    }

                    return
                }

                6 -> {
                    val failoverFragment: FailoverFragment = obj as FailoverFragment
                    try {
                        AnalyticsSender.findNavController(failoverFragment).navigate(n0_2.navigateAutoSession)
                    } catch (e: Exception) {
                        // Navigation failures are caught and passed to g0().k with the exception,
                        // the fragment class and its hash code, so the click does not throw.
                        failoverFragment.g0().k(x1_2(e, FailoverFragment::class.java, failoverFragment.hashCode(), s1_2.a))
                    }
                }

                7 -> NfcMrz1LineManualEntryFragment.f0(obj as NfcMrz1LineManualEntryFragment)
                8 -> NfcMrzDataManualEntryFragment.f0(obj as NfcMrzDataManualEntryFragment)
                9 -> NfcSelectionFragment.g0(obj as NfcSelectionFragment)
                10 -> {
                    (obj as TorchView).let { torchView ->
                        val liveData = torchView.e
                        // The requested torch state is always the inverse of k.
                        val isTorchEnabled = !torchView.k

                        // LiveData allows setValue only on the main thread; on any other thread,
                        // postValue queues the same update instead.
                        if (Looper.getMainLooper().isCurrentThread) {
                            liveData.setValue(isTorchEnabled)
                        } else {
                            liveData.postValue(isTorchEnabled)
                        }
                    }

                    return
                }

                11 -> {
                    (obj as SplashActivity).openWebPage("Sample Bank Digital Privacy Notice", "https://bank.example/homepage/help-center/bank-policies/digital-privacy-notice", false)
                    return
                }

                12 -> {
                    val transferDetailsFragmentView = obj as TransferDetailsFragmentView
                    transferDetailsFragmentView.handleClick()
                    return
                }

                13 -> {
                    val binding = obj as HeaderActionView
                    binding.performAction()
                    return
                }

                14 -> {
                    val binding = obj as FooterActionView
                    binding.performAction()
                    return
                }

                15 -> {
                    (obj as P2PSettingsViewHolder).let { viewHolder ->
                        val preferredLabelsScanApi = Intent(viewHolder.containerView.context, P2PSettingsActivity::class.java)
                        (viewHolder.containerView.context as P2PLandingActivity).let {
                            val resultValue: Int = 1
                            // Request code 1 identifies the result that comes back from the
                            // settings screen.
                            it.startActivityForResult(preferredLabelsScanApi, resultValue)
                        }
                    }

                    return
                }

                16 -> {
                    val billFragRecyclerAdapterViewHolder = obj as BillViewHolder
                    // The keyboard is hidden before the service call starts.
                    UiUtils.hideSoftKeyboard2(billFragRecyclerAdapterViewHolder.containerView.context as BaseActivity?)
                    val label: Int = 6
                    val backgroundTask = ServiceTask(label, billFragRecyclerAdapterViewHolder)
                    (billFragRecyclerAdapterViewHolder.containerView.context as BaseActivity).callService2(backgroundTask, false)
                    return
                }

                17 -> (obj as AlertEnabledChecker).check()
                18 -> (obj as LorbeRoActivityView).activity.finish()
                else -> {
                    val textView = obj as AppCompatTextView
                    // Both ends are -1 when the view has no selection or cursor; such clicks are
                    // ignored.
                    if (textView.selectionStart == -1 && textView.selectionEnd == -1) {
                        return
                    }

                    // Only text containing this phrase is reported to analytics.
                    if (textView.text.toString().contains("Unlock Your Account")) {
                        val analyticsMap = AnalyticsTracker.buildParams("customLinkName", "Unlock Your Account")
                        AnalyticsTracker.trackAction("clickAction", analyticsMap)
                    }
                }
            }
        } finally {
            TraceHelper.onClickExit()
        }
    }
}
