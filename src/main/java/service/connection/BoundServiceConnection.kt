/*
 * Routes Android service binding callbacks to one of two owners chosen by kind. For kind 0 it logs
 * the component name and posts a runnable to the client's handler, so connect and disconnect work
 * runs there rather than inside the callback itself. For other kinds it stores a Messenger over
 * the binder in the owner's b field, sets a to true and calls c(); on disconnect b is cleared and
 * a is set false.
 */
package service.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger
import app.review.ConnectedRunnable
import com.dynatrace.android.norlavo.core.executor.services.a_2

// kind 0 reports to a BoundServiceClient; any other kind drives the session replay service owner.
class BoundServiceConnection(
  val kind: Int,
  val owner: Any,
) : ServiceConnection {

  override fun onServiceConnected(name: ComponentName, service: IBinder) {
    when (kind) {
      0 -> {
        val tmpOwner = owner as BoundServiceClient
        tmpOwner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
        // The runnable carries both this connection and the binder.
        tmpOwner.handler().post(
          ConnectedRunnable(
            connection = this,
            service = service,
          )
        )
      }
      else -> {
        // A kind other than 0 requires an a_2 owner; a mismatched owner throws ClassCastException.
        val tmpOwner = owner as a_2
        val activityMessenger = Messenger(service)
        tmpOwner.b = activityMessenger
        tmpOwner.a = true
        // c() runs after b and a are assigned, so it sees the new Messenger.
        tmpOwner.c()
      }
    }
  }

  override fun onServiceDisconnected(name: ComponentName) {
    when (kind) {
      0 -> {
        val tmpOwner = owner as BoundServiceClient
        tmpOwner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
        tmpOwner.handler().post(
          ArgusRunnable(1, this)
        )
      }
      else -> {
        val tmpOwner = owner as a_2
        tmpOwner.b = null
        tmpOwner.a = false
      }
    }
  }
}
