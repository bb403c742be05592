/*
 * Acts as a ViewPump inflation interceptor that builds the view with the request's fallback
 * creator and wraps it in an InflateResult, without passing the request further along the chain.
 */
package app.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.viewpump.FallbackViewCreator;
import io.github.inflationx.viewpump.InflateRequest;
import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public final class ViewPumpInterceptor implements Interceptor {
    @Override
    public final InflateResult intercept(Interceptor.Chain chain) {
        InflateRequest inflateRequest = chain.request();
        FallbackViewCreator viewCreator = inflateRequest.fallbackViewCreator();
        View view = inflateRequest.parent();
        String name = inflateRequest.name();
        Context context = inflateRequest.context();
        AttributeSet attributeSet = inflateRequest.attrs();
        View createdView = viewCreator.onCreateView(view, name, context, attributeSet);
        // When the creator returns null, the requested name is used in place of the created view's
        // class name, so the result still has a name.
        return new InflateResult(createdView, createdView != null ? createdView.getClass().getName() : name, context, attributeSet);
    }
}
