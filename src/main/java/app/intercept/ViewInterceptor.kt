/*
 * Walks a view tree and attaches recording listeners to text fields, scroll containers and list
 * views, and separately wraps radio groups, compound buttons, web views, list adapters and
 * fragment transitions. Most entry points build a shared handler on the AppContext the first time
 * they need it and store it back there, so later calls and recursive visits reuse the same
 * handler. Text fields get a focus listener and, unless they pass the sensitive filter, a text
 * watcher. Scroll containers are kept in a weak map, so each one gets its listener only once. The
 * fragment hooks load the requested resource and attach a listener that reports the transition's
 * end.
 */
package app.intercept

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ListAdapter
import android.widget.RadioGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference
import java.util.WeakHashMap

import animator.FragmentAnimatorListener
import app.animation2.FragmentAnimationListener
import app.imagecache.AdSpaceLoader
import app.input.MaskedOverlay
import app.listeners.InputTracker
import app.listeners.ScrollState
import app.listeners.TrackingFocusListener
import app.listeners.ValueHolder
import app.listeners.ViewEventDispatcher
import app.listeners.ViewEventHandler
import app.logging2.Logger
import app.replay2.ReplayTextWatcher
import app.session4.ImageRequest
import app.ui.ordering.DataChangeObserver
import app.ui.tracking.CompoundButtonTracker
import app.ui.tracking.RadioGroupTracker
import app.webview.DelegatingWebViewClient
import app.wrapper.AdapterWrapper
import api.service.CallbackAdapter
import com.welriren.mobilebanking.controllers.activities.deposit.DepositFunctionDispatcher
import core.AppContext
import scroll.ScrollAction
import screenshot.usecase.CheckedChangeHandlers
import unnamed.KindedAction
import web.WebViewHelper

/**
 * All state lives on interceptorFactory, and the class has no fields of its own, so instances over
 * one AppContext share the same handlers.
 */
internal class ViewInterceptor(val interceptorFactory: AppContext) : AlertCategory {
    /**
     * A null view is ignored. Otherwise the view is handled by its type, and then, if it is a
     * ViewGroup, every child is visited in turn, so a call on a root covers the whole subtree.
     */
    fun interceptView(view: View?) {
        if (view == null) return

        when (view) {
            is EditText -> {
                Logger.track("Intercepting Edit text: $view")
                val context = interceptorFactory
                // The stored loader is reused; one is built from the context's filters and new
                // trackers only on first use, and the next assignment stores it for later fields.
                val provider = context.adSpaceLoader ?: AdSpaceLoader(
                    context.stateProvider,
                    context.sensitiveViewFilter,
                    InputTracker(context),
                    ValueHolder(context),
                    ViewEventHandler(context, 0)
                )
                context.adSpaceLoader = provider

                val id = view.id
                // Views with no id, or whose id has no resource entry, such as ids assigned in
                // code, fall back to the same "Unknown name" tag.
                val name = if (view.id != View.NO_ID) {
                    try {
                        view.resources.getResourceEntryName(view.id)
                    } catch (e: Resources.NotFoundException) {
                        "Unknown name"
                    }
                } else "Unknown name"

                val type = view.javaClass.simpleName
                val isSensitive = provider.sensitiveFilter.accepts(view)
                // A field that passes the sensitive filter is always masked; any other field is
                // masked only if the state provider accepts it.
                val isMasked = isSensitive || provider.stateProvider.accepts(view)

                Logger.track("Intercepting EditText $id name: $name")

                // Wrap OnFocusChangeListener
                val originalFocusListener = view.onFocusChangeListener
                // An existing TrackingFocusListener marks a field that was handled before, so a
                // repeat visit adds neither a second focus wrapper nor a second text watcher,
                // which would report each change twice.
                val alreadyTracked = originalFocusListener is TrackingFocusListener
                if (!alreadyTracked) view.onFocusChangeListener = TrackingFocusListener(
                    tag = name,
                    tracker = provider,
                    type = type,
                    isSensitive = isSensitive,
                    maskingEnabled = isMasked,
                    originalListener = originalFocusListener
                )

                // Add a TextWatcher for non-sensitive fields
                if (!isSensitive && !alreadyTracked) {
                    // Only non-sensitive fields get a watcher, so text changes in sensitive fields
                    // are not reported this way; the watcher reports through the loader's view
                    // handler.
                    val masked = MaskedOverlay(view, null, 6)
                    view.addTextChangedListener(ReplayTextWatcher(provider.viewHandler, masked))
                }

                // If already focused, record immediately
                if (view.hasFocus()) {
                    // A field that already has focus gets no focus-change callback for that focus,
                    // so its current text is recorded now, with the same flags the listener uses;
                    // this step runs on every visit, even for fields already tracked.
                    val initialValue = view.text.toString()
                    provider.inputTracker.recordEvent(
                        view,
                        type,
                        name,
                        initialValue,
                        isSensitive,
                        maskingEnabled = isMasked
                    )
                }
            }


         is HorizontalScrollView, is ScrollView ->{
         Logger.track("Intercepting scrolling view: $view")
         val context = interceptorFactory
            // The scroll wrapper is created once per context and stored; its delegate is used as a
            // WeakHashMap from view to last scroll state, so an entry goes away once its view is
            // collected.
            val recorder = context.scrollWrapper  ?:
            AdapterWrapper(ViewEventDispatcher(context, 2)).also { 
                context.scrollWrapper = it
            }

            val seenViews = recorder.delegate as WeakHashMap<View, ScrollState>
            // Only views not yet in the map get the listener; removing the recorder's state
            // listener before adding it keeps one observer from holding it twice.
            if (!seenViews.containsKey(view)) {
                with(recorder) {
                    view.viewTreeObserver.removeOnScrollChangedListener(state)
                    view.viewTreeObserver.addOnScrollChangedListener(state)
                }
            }
            // The stored state is replaced on every visit, resetting the baseline to the current
            // offset: a ScrollView at scrollY 240 is stored as Point(0, 240).
            seenViews[view] = ScrollState(
                Point(view.scrollX, view.scrollY),
                recorder.owner
            )
        }




            is AbsListView -> {
                Logger.track("Intercepting list view: $view")
                val context = interceptorFactory
                // List views share one handler stored as listHandlers; here it is attached with no
                // previous listener and coexist false.
                val handler = context.listHandlers ?: CheckedChangeHandlers(ViewEventDispatcher(context, 1))
                context.listHandlers = handler
                handler.attach(
                    listView = view,
                    previous = null,
                    coexist = false
                )
            }

        }

        // Recursively intercept child views
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                interceptView(view.getChildAt(i))
            }
        }
    }
               override fun attachListScrollListener(view: AbsListView?, listener: AbsListView.OnScrollListener?) {
            // Uses the same shared list handler as the tree walk, but passes the caller's scroll
            // listener and sets coexist to true.
            val context = interceptorFactory
            val handler = context.listHandlers ?: CheckedChangeHandlers(ViewEventDispatcher(context, 1))
            context.listHandlers = handler
            handler.attach(
                listView = view,
                previous = listener,
                coexist = true
            )
        }

    override fun onCreateAnimation(
        fragment: Fragment,
        transit: Boolean,
        id: Int,
        context: Context
    ): Animation? {
        // Stays null unless a loadable "anim" resource is found, so a zero id, transit false,
        // another resource type, or a load that throws all return null without calling
        // finishTransition.
        var animation: Animation? = null

        val appContext = interceptorFactory
        val handler    = appContext.handlers

        // id != 0 is tested first, so the resource type lookup never runs for a zero id.
        if (id != 0 && transit && "anim" == context.resources.getResourceTypeName(id)) {
            try {
                val loaded = AnimationUtils.loadAnimation(context, id)
                if (loaded != null) {
                    loaded.setAnimationListener(
                        FragmentAnimationListener(fragment) { handler.finishTransition(it, true) }
                    )
                    animation = loaded
                }
            } catch (e: RuntimeException) {
                // The animation resource could not be loaded; no animation is returned
            }
        }

        return animation
    }
       override fun observeAdapter(view: View, adapter: ListAdapter) {

        val context = interceptorFactory
        // The callback adapter is built once per context and stored, so every observed adapter
        // reports through the same delegate.
        val dispatcher  = context.callbackAdapter ?: CallbackAdapter(DepositFunctionDispatcher(14, context))
        context.callbackAdapter = dispatcher

        // The adapter and view are held only through weak references, so observing them does not
        // keep either alive.
        val adapterRef = WeakReference(adapter)
        val viewRef    = WeakReference(view)
        val dataTracker = ScrollAction(adapterRef, viewRef, dispatcher.delegate, 3)

        adapter.registerDataSetObserver(DataChangeObserver(dataTracker))
        // A data set observer fires only on later changes, so an adapter that already has rows is
        // reported once right away.
        if (adapter.count > 0) dataTracker.invoke()
    }
 override fun interceptRadioGroup(radioGroup: RadioGroup?, originalListener: RadioGroup.OnCheckedChangeListener?) {
    val context = interceptorFactory
    // The radio handler set is created once per context and stored; the group's listener is
    // replaced by a tracker that is given the app's original listener.
    val observer = context.radioHandlers ?: CheckedChangeHandlers(context.stateProvider, 22, ViewEventDispatcher(context, 3))
    context.radioHandlers = observer
    Logger.track("interceptView: RadioGroup ${radioGroup?.id}")
    radioGroup!!.setOnCheckedChangeListener(RadioGroupTracker(observer, originalListener))
  }
      override fun interceptWebView(view: WebView, client: WebViewClient) {
          val context = interceptorFactory
          val handler = context.webViewRequest ?: ImageRequest(ViewEventHandler(context, 2))
          context.webViewRequest = handler
          val map = handler.actionHolder
          // The handler's map holds one delegating client per web view.
          var delegator = map.getWeakValue(view) as DelegatingWebViewClient?
          if (delegator != null) {
              // When a wrapper already exists, only its delegate is switched to the new client
              // before it is reinstalled, so the web view keeps a single wrapper.
              delegator.delegate = client
              WebViewHelper.install(view, delegator, KindedAction(13))
          } else {
              // With no wrapper yet, a new one around client is installed together with a
              // ScrollAction bound to this handler, view and wrapper.
              delegator = DelegatingWebViewClient(client, handler.handler)
              WebViewHelper.install(view, delegator, ScrollAction(handler, view, delegator, 4))
          }
      }


       override fun ensureWebViewTracked(view: WebView) {
            val context = interceptorFactory
            val handler = context.webViewRequest ?: ImageRequest(ViewEventHandler(context, 2))
            context.webViewRequest = handler
            val map = handler.actionHolder
            val delegator = map.getWeakValue(view) as DelegatingWebViewClient?

            if (delegator == null) {
                val delegate = DelegatingWebViewClient(null,handler.handler)
                WebViewHelper.install(view, delegate, ScrollAction(handler, view, delegate, 4))
            }
        }

    override fun interceptCompoundButton(button: CompoundButton?, originalListener: CompoundButton.OnCheckedChangeListener?)
        {
            val context = interceptorFactory
            // Mirrors interceptRadioGroup with a separate handler set stored as compoundHandlers.
            val observer = context.compoundHandlers ?: CheckedChangeHandlers(context.stateProvider, 21, ViewEventDispatcher(context, 0))
            context.compoundHandlers = observer

            Logger.track("interceptView: CompoundButton ${button?.id}")
            button!!.setOnCheckedChangeListener(CompoundButtonTracker(observer, originalListener))
        }

    override fun createFragmentAnimator(fragment: Fragment, transit: Boolean, id: Int, context: Context): Animator? {
        // Stays null, so every path that does not return a loaded animator returns null.
        val animator: Animator? = null
        val appContext = interceptorFactory
        val handler    = appContext.handlers

        // Unlike onCreateAnimation, the resource type is not checked. A loaded animator reports
        // finishTransition(fragment, false) through its listener. If loading throws or gives null,
        // or id is 0 during a transition, finishTransition(fragment, true) is called at once; with
        // transit false nothing is reported.
        if (id != 0 && transit) {
            try {
                val loaded = AnimatorInflater.loadAnimator(context, id)
                if (loaded != null) {
                    loaded.addListener(
                        FragmentAnimatorListener(fragment) { handler.finishTransition(it,false) }
                    )
                    return loaded
                }
            } catch (e: RuntimeException) {
            }
            // No animator could be used: finish the transition right away
            handler.finishTransition(fragment,true)
        } else if (transit) {
            // No animation resource: finish the transition right away
            handler.finishTransition(fragment,true)
        }
        return animator
    }


   override fun bindFragmentView(fragment: Fragment?, view: View) {
        (interceptorFactory.handlers.actionHolder)
            .putWeak(fragment, view)
    }
}
