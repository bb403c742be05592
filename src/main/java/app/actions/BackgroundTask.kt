/*
 * Runs one of three P2P service requests as a Callable, and branch picks which: 0 calls
 * blockUnblockToken for a P2PBlockUnblockFragment, 1 calls saveTokenAccount for a
 * P2PUpdateAccountFragment, and 2 calls saveCustomerDefaultAccount for a
 * P2PUpdateDefaultAccountFragment. In each branch, owner must be the matching fragment and arg a
 * P2PRequest, because the casts sit outside the try blocks and a mismatch throws
 * ClassCastException to the caller. Each branch first registers a numeric code with the shared
 * P2PServiceManager, then issues the request, then shows progress on the fragment's activity. Any
 * exception is logged and the branch still returns 1, while unknown branches return Unit.
 */
package app.actions

import app.events3.P2PRequest
import app.logging.Logger
import app.ui.UiUtils
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import java.util.concurrent.Callable

class BackgroundTask(val owner: Any, val branch: Int, val arg: Any) :
    Callable<Any> {
    @Throws(CloneNotSupportedException::class)
    override fun call(): Any {
        when (branch) {
            0 -> {
                val p2PRequest = arg as P2PRequest
                val token = p2PRequest.contactToken
                val lTag = owner as P2PBlockUnblockFragment
                // The request's fields are stored on the fragment before anything else: lastName
                // goes into tokenType and senderName goes into action. They stay there whether the
                // request later succeeds or fails.
                lTag.token = token
                lTag.tokenType = p2PRequest.lastName
                lTag.action = p2PRequest.senderName
                UiUtils.hideSoftKeyboard2(lTag.activity)
                // The values are read back from the fragment, so what is sent is exactly what the
                // fragment now holds.
                val finalToken = lTag.token
                val finalTokenType = lTag.tokenType
                val finalAction = lTag.action
                try {
                    val p2PServiceManager = P2PServiceManager.getInstance()
                    p2PServiceManager.register(3085)
                    p2PServiceManager.blockUnblockToken(
                        finalToken,
                        finalTokenType,
                        finalAction
                    )
                    // Progress is shown only if register and blockUnblockToken both returned
                    // without throwing; on an exception it is skipped and only a log entry is
                    // written.
                    UiUtils.showProgress(lTag.activity, true, false)
                } catch (e: Exception) {
                    val message = PaymentTextUtils.appendExceptionMessage(
                        e,
                        StringBuilder().apply { append("Method:invokeBlockUnblockTokenWS(), Type:Generic error: ") }
                    )
                    Logger.logMessage(message)
                }

                // 1 is returned whether the request went out or failed, so the result cannot tell
                // the caller which happened.
                return 1
            }
            1 -> {
                // Only defaultAccountSubmit is taken from the request, and it is passed as is to
                // saveTokenAccount.
                val submitModel = (arg as P2PRequest).defaultAccountSubmit
                val p2PUpdateAccountFragment = owner as P2PUpdateAccountFragment
                try {
                    val p2PServiceManager = P2PServiceManager.getInstance()
                    p2PServiceManager.register(3061)
                    p2PServiceManager.saveTokenAccount(submitModel)
                    UiUtils.showProgress(p2PUpdateAccountFragment.activity, true, false)
                } catch (e: Exception) {
                    val message = PaymentTextUtils.appendExceptionMessage(
                        e,
                        StringBuilder().apply { append("Method:callPayBillSubmitWS(), Type:Generic error: ") }
                    )
                    Logger.logMessage(message)
                }

                return 1
            }

            2 -> {
                val p2PRequest = arg as P2PRequest
                val type = p2PRequest.type
                val contactToken = p2PRequest.contactToken
                val p2pUpdateDefaultAccountFragment = owner as P2PUpdateDefaultAccountFragment
                try {
                    val p2PServiceManager = P2PServiceManager.getInstance()
                    p2PServiceManager.register(3069)
                    // Only contactToken from the request reaches the service here.
                    p2PServiceManager.saveCustomerDefaultAccount(contactToken)
                    UiUtils.showProgress(p2pUpdateDefaultAccountFragment.activity, true, false)
                } catch (e: Exception) {
                    val message = PaymentTextUtils.appendExceptionMessage(
                        e,
                        StringBuilder().apply { append("Method:callPayBillSubmitWS(), Type:Generic error: ") }
                    )
                    Logger.logMessage(message)
                }

                return 1
            }

            else -> return Unit
        }
    }
}
