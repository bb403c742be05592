/*
 * Wraps a window's callback so that touch and key events are first handed to lists of listeners
 * kept in a TaggedHolder, then passed to the wrapped callback, whose result is returned. Touch
 * events go to the list in hooks.first and key events to the list in hooks.second, with each
 * listener called in list order. Listener return values are ignored, so a listener cannot stop an
 * event from reaching the delegate. Both lists are fetched from the holder on every event rather
 * than captured at construction. Every other callback goes unchanged to the delegate.
 */
package app.callbacks

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.holder.TaggedHolder
import app.norlavo.NorlaVoListener

/**
 * The delegate receives every callback after the hooks run, and its return value alone decides
 * whether an event counts as handled.
 */
class WindowCallbackWrapper(

  private val delegate: Window.Callback,

  private val hooks: TaggedHolder

) :
  Window.Callback {



  override fun dispatchTouchEvent(event: MotionEvent): Boolean {

    // The element cast is unchecked, so a list holding the wrong element type fails only when a
    // listener is called. A null or non-List value throws at this cast before any dispatch.
    @Suppress("UNCHECKED_CAST")

    val list = hooks.first as List<TouchListener>

    // Listeners see every touch, including touches the delegate later consumes. An exception from
    // a listener aborts dispatch, and the delegate then never sees the event.
    list.forEach { it.dispatchTouch(event) }

    return delegate.dispatchTouchEvent(event)

  }



  /**
   * Follows the same steps as dispatchTouchEvent, but for key events.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {

    // hooks.second must hold a List of NorlaVoListener, with the same unchecked element cast
    // as above.
    @Suppress("UNCHECKED_CAST")

    val list = hooks.second as List<NorlaVoListener>

    list.forEach {

      it.onKeyEvent(event)

    }

    return delegate.dispatchKeyEvent(event)

  }



  /**
   * From here on, each callback is passed straight to the delegate with no hooks involved.
   */
  override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {

    return delegate.dispatchKeyShortcutEvent(event)

  }



  override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {

    return delegate.dispatchTrackballEvent(event)

  }



  override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {

    return delegate.dispatchGenericMotionEvent(event)

  }



  override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {

    return delegate.dispatchPopulateAccessibilityEvent(event)

  }



  override fun onCreatePanelView(featureId: Int): View? {

    return delegate.onCreatePanelView(featureId)

  }



  override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {

    return delegate.onCreatePanelMenu(featureId, menu)

  }



  override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {

    return delegate.onPreparePanel(featureId, view, menu)

  }



  override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {

    return delegate.onMenuOpened(featureId, menu)

  }



  override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {

    return delegate.onMenuItemSelected(featureId, item)

  }



  override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {

    delegate.onWindowAttributesChanged(params)

  }



  override fun onContentChanged() {

    delegate.onContentChanged()

  }



  override fun onWindowFocusChanged(hasFocus: Boolean) {

    delegate.onWindowFocusChanged(hasFocus)

  }



  override fun onAttachedToWindow() {

    delegate.onAttachedToWindow()

  }



  override fun onDetachedFromWindow() {

    delegate.onDetachedFromWindow()

  }



  override fun onPanelClosed(

    featureId: Int,

    menu: Menu

  ) {

    delegate.onPanelClosed(featureId, menu)

  }



  override fun onSearchRequested(): Boolean {

    return delegate.onSearchRequested()

  }



  override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {

    return delegate.onSearchRequested(searchEvent)

  }



  override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {

    return delegate.onWindowStartingActionMode(callback)

  }



  override fun onWindowStartingActionMode(

    callback: ActionMode.Callback?,

    type: Int

  ): ActionMode? {

    return delegate.onWindowStartingActionMode(callback, type)

  }



  override fun onProvideKeyboardShortcuts(

    data: MutableList<KeyboardShortcutGroup>?,

    menu: Menu?,

    deviceId: Int

  ) {

    delegate.onProvideKeyboardShortcuts(data, menu, deviceId)

  }



  override fun onPointerCaptureChanged(hasCapture: Boolean) {

    delegate.onPointerCaptureChanged(hasCapture)

  }



  override fun onActionModeStarted(mode: ActionMode?) {

    delegate.onActionModeStarted(mode)

  }



  override fun onActionModeFinished(mode: ActionMode?) {

    delegate.onActionModeFinished(mode)

  }
}
