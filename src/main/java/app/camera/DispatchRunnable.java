package app.camera;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.activity.result.ActivityResultRegistry;

/* Not compiled (README, kinds heading): kind 3's CameraX ListFuture and its helpers, in neither the tree nor a served package's public API.
import checks.Preconditions;
import futures.FutureUtils;
import futures.ListFuture;
*/

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Deferred action whose behaviour is selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

  /**
   * Kind 4 reaches the default branch, which applies typeface with style index to the view.
   */
  public DispatchRunnable(TextView view, Typeface typeface, int style) {
    this.kind = 4;
    this.payload = view;
    this.target = typeface;
    this.index = style;
  }

  /**
   * Kind 0 passes state and child to the behaviour when run.
   */
  public DispatchRunnable(BottomSheetBehavior bottomSheetBehavior, View child, int state) {
    this.kind = 0;
    this.target = bottomSheetBehavior;
    this.payload = child;
    this.index = state;
  }

  /**
   * General form. kind selects the branch in run, and the meaning of index, target and payload
   * depends on it.
   */
  public DispatchRunnable(int i, int i2, Object obj, Object obj2) {
    this.kind = i2;
    this.target = obj;
    this.index = i;
    this.payload = obj2;
  }

  @Override
  public final void run() {
    Object payload = this.payload;
    int index = this.index;
    Object target = this.target;
    switch (this.kind) {
      case 0:
        ((BottomSheetBehavior) target).setState(index);
        return;
      case 1:
        // Delivers a result for request code index; an unknown code is ignored.
        Serializable result = (Serializable) ((app.dispatch2.MultiTypeHandler) payload).target;
        ((ActivityResultRegistry) target).dispatchResult(index, result);
        return;
      case 2:
        IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) payload;
        // Reports the send failure as the result for request code index, with result code 0 and
        // the exception as an extra.
        Intent intent = new Intent().setAction(
            "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra(
            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
        ((ActivityResultRegistry) target).dispatchResult(index, 0, intent);
        return;
      /* Not compiled (README, kinds heading): kind 3 completes CameraX's package-private ListFuture, which Futures.allAsList builds and completes itself.
      case 3:
        Future future = (ListenableFuture) payload;
        ListFuture listFuture = (ListFuture) target;
        AtomicInteger remaining = listFuture.remaining;
        ArrayList values = listFuture.values;
        boolean done = listFuture.isDone();
        boolean allMustSucceed = listFuture.allMustSucceed;
        // Stores this input's value at slot index unless the aggregate already finished. A failure
        // ends the aggregate only when allMustSucceed, except Error, which always does.
        if (!done && values != null) {
          try {
            Preconditions.checkState("Tried to set value from future which is not done", future.isDone());
            values.set(index, FutureUtils.getUninterruptibly(future));
          } catch (CancellationException e) {
            if (allMustSucceed) {
              listFuture.cancel(false);
            }
          } catch (ExecutionException e) {
            if (allMustSucceed) {
              listFuture.completer.setException(e.getCause());
            }
          } catch (RuntimeException e) {
            if (allMustSucceed) {
              listFuture.completer.setException(e);
            }
          } catch (Error e) {
            listFuture.completer.setException(e);
          } finally {
            // Runs for every outcome, so the count reaches zero once, after the last input. The
            // aggregate then completes with a copy of values.
            int left = remaining.decrementAndGet();
            Preconditions.checkState("Less than 0 remaining futures", left >= 0);
            if (left == 0) {
              ArrayList current = listFuture.values;
              if (current != null) {
                listFuture.completer.set(new ArrayList<>(current));
              } else {
                Preconditions.checkState(null, listFuture.isDone());
              }
            }
          }
        } else {
          // Reaching here already done is valid only when allMustSucceed, since only then can an
          // early failure or cancel finish it.
          Preconditions.checkState("Future was done before all dependencies completed", allMustSucceed);
        }
        return;
      */
      default:
        Typeface typeface = (Typeface) target;
        ((TextView) payload).setTypeface(typeface, index);
        return;
    }
  }

  public final int index;

  public final Object payload;

  public final Object target;

  public final int kind;
}
