/*
 * Picks a view helper once, at class load, by SDK level: the API 29 version from 29 upward and the
 * guarded base version below. It routes setLeftTopRightBottom through that helper.
 */
package transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils
{
	public static final ViewProperty TRANSLATION_ALPHA;
	public static ViewUtilsImpl IMPL;
	static
	{
		if(Build.VERSION.SDK_INT >= 29)
		{
			IMPL = new ViewUtilsApi29();
		}
		else
		{
			IMPL = new ViewUtilsImpl();
		}
		TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 5);
		new ViewProperty(Rect.class, "clipBounds", 6);
	}
	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
	{
		IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
	}
}
