package app.view2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.room.s_2;

import io.github.inflationx.viewpump.a_2;
import io.github.inflationx.viewpump.b_2;
import io.github.inflationx.viewpump.c_2;
import io.github.inflationx.viewpump.d_2;
import io.github.inflationx.viewpump.e_2;

public final class ViewPumpInterceptor implements e_2 {
    @Override
    public final c_2 intercept(d_2 chain) {
        b_2 inflateRequest = (b_2) ((s_2) chain).d;
        a_2 viewCreator = inflateRequest.e;
        View view = inflateRequest.d;
        String name = inflateRequest.a;
        Context context = inflateRequest.b;
        AttributeSet attributeSet = inflateRequest.c;
        View createdView = viewCreator.onCreateView(view, name, context, attributeSet);
        return new c_2(createdView, createdView != null ? createdView.getClass().getName() : name, context, attributeSet);
    }
}
