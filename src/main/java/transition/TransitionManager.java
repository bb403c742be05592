/*
 * Starts delayed transitions on view-group scene roots. A root is added once to a shared pending
 * list, and any transitions already running on it for this thread are paused. Start values are
 * then captured from a clone of the requested or default transition, and a listener is attached to
 * the root's attach state and pre-draw pass. Running transitions are kept per thread behind a weak
 * reference.
 */
package transition;

import android.view.ViewGroup;

import collection.RunningTransitions;

import viewcompat.ScreenshotFailure;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public abstract class TransitionManager
{
	public static final ActivityClickListener DEFAULT_TRANSITION;
	public static final ThreadLocal RUNNING_TRANSITIONS;
	public static final ArrayList PENDING_SCENE_CHANGES;
	static
	{
		DEFAULT_TRANSITION = new ActivityClickListener();
		RUNNING_TRANSITIONS = new ThreadLocal();
		PENDING_SCENE_CHANGES = new ArrayList();
	}
	public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition)
	{
		ArrayList pendingSceneChanges = PENDING_SCENE_CHANGES;
		// A root that is already pending, or not yet laid out, is ignored entirely, so a second
		// call for the same pending root starts nothing.
		if(!pendingSceneChanges.contains(sceneRoot))
		{
			WeakHashMap sceneRootMap = ScreenshotFailure.viewMap;
			if(sceneRoot.isLaidOut())
			{
				pendingSceneChanges.add(sceneRoot);
				if(transition == null)
				{
					// A null transition falls back to the shared default, which is cloned like any
					// other transition.
					transition = DEFAULT_TRANSITION;
				}
				Transition transitionClone = transition.clone();
				ArrayList list = (ArrayList)getRunningTransitions().get(sceneRoot);
				if(list != null && list.size() > 0)
				{
					Iterator iterator = list.iterator();
					while(iterator.hasNext())
					{
						Transition previous = (Transition)iterator.next();
						previous.pause(sceneRoot);
					}
				}
				if(transitionClone != null)
				{
					transitionClone.captureValues(sceneRoot, true);
				}
				int transition_current_scene = DismissListener.transition_current_scene;
				if(sceneRoot.getTag(transition_current_scene) != null)
				{
					throw new ClassCastException();
				}
				sceneRoot.setTag(transition_current_scene, null);
				if(transitionClone != null)
				{
					TransitionListener listener = new TransitionListener();
					listener.transition = transitionClone;
					listener.sceneRoot = sceneRoot;
					// The same listener object is registered twice, so it learns of both
					// detachment and the next pre-draw pass of the root.
					sceneRoot.addOnAttachStateChangeListener(listener);
					sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
				}
			}
		}
	}
	public static RunningTransitions getRunningTransitions()
	{
		// The collection is held weakly for each thread. If the garbage collector has cleared it,
		// a new one is created and stored, so this method never returns null.
		ThreadLocal runningTransitions = RUNNING_TRANSITIONS;
		Reference reference = (WeakReference)runningTransitions.get();
		if(reference != null)
		{
			RunningTransitions transitions = (RunningTransitions)reference.get();
			if(transitions != null)
			{
				return transitions;
			}
		}
		RunningTransitions transitions = new RunningTransitions(0);
		runningTransitions.set(new WeakReference(transitions));
		return transitions;
	}
}
