package app.remote;

import android.content.Context;
import android.view.View;

import app.providers.Provider;

/**
 * The base of the component runtime (component.ComponentRuntime) and of the transitions' view helpers
 * (transition.ViewUtilsImpl), written from them: a component is the instance its provider gives, none when no provider
 * is registered for the class; the view calls go to the view itself.
 */
public abstract class DeviceOrientation {
    /** The screen's orientation as its configuration gives it (2 is landscape), as the capture SDK's callers read it. */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public Object getComponent(Class cls) {
        Provider provider = getProvider(cls);
        return provider == null ? null : provider.get();
    }

    public Provider getProvider(Class cls) {
        return null;
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
