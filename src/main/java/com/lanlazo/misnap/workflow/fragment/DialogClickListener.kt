package com.lanlazo.misnap.workflow.fragment

import android.content.DialogInterface
import android.content.Intent
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddContactActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity
import app.events3.P2PRequest as BusEvent
import org.greenrobot.eventbus.EventBus
import app.p2p.ui3.AddContactView as AddContactPresenter
import app.p2p.ui3.P2PValidateAccountView as BeneficiaryPresenter

/**
 * Reusable implementation of [DialogInterface.OnClickListener] for convenience
 */
class DialogClickListener(
    val kind: Int, // Selects which of the dialog actions below runs
    val target: Any,
): DialogInterface.OnClickListener {
    /**
     * The target must be of the type the matching branch casts to, otherwise a ClassCastException
     * is thrown.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind other than 0 to 5 finishes the target activity and removes its task.
        when (kind) {
            0 -> {
                // Disable the fragment's back callback, then dispatch a back press so the
                // regular back handling takes over
                with(target as DocumentAnalysisFragment) {
                    // Disabling first keeps the dispatched back press from being caught again by
                    // this same callback.
                    onBackPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            1 -> {
                // Disable the fragment's back callback, then dispatch a back press so the
                // regular back handling takes over
                with(target as FailoverFragment) {
                    onBackPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            2 -> {
                // Disable the fragment's back callback, then dispatch a back press so the
                // regular back handling takes over
                with(target as HelpFragment) {
                    onBackPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            3 -> {
                // Disable the fragment's back callback, then dispatch a back press so the
                // regular back handling takes over
                with(target as ReviewFragment) {
                    onBackPressedCallback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            4 -> {
                val mPresenter=target as AddContactPresenter
                val context = mPresenter.root.context
                val intent = Intent(context, P2PLandingActivity::class.java)
                // CLEAR_TOP brings back an existing landing activity and drops the activities
                // above it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
                (context as P2PAddContactActivity).finish()
            }

            5 -> {
                val mBenificiaryPresenter = target as BeneficiaryPresenter
                // The flag is set before posting, so any subscriber that reads it during delivery
                // sees true.
                mBenificiaryPresenter.verifying = true
                EventBus.getDefault().post(BusEvent(3012, mBenificiaryPresenter.selectedContact))
                dialog.dismiss()
            }
            else -> {
                (target as BaseActivity).finishAndRemoveTask()
            }
        }
    }
}
