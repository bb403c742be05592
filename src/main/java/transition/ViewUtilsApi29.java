/*
 * Calls View's transition alpha, transition visibility, bounds and matrix methods directly, with
 * no fallbacks. ViewUtils installs it only on SDK 29 and later, where those methods are available.
 * Unlike its parent, a missing method here would throw NoSuchMethodError instead of being skipped.
 */
package transition;

import android.graphics.Matrix;
import android.view.View;

public final class ViewUtilsApi29 extends ViewUtilsImpl
{
	@Override
	public final float getTransitionAlpha(View view)
	{
		return view.getTransitionAlpha();
	}
	@Override
	public final void setTransitionAlpha(View view, float alpha)
	{
		view.setTransitionAlpha(alpha);
	}
	@Override
	public final void setTransitionVisibility(View view, int visibility)
	{
		view.setTransitionVisibility(visibility);
	}
	@Override
	public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
	{
		view.setLeftTopRightBottom(left, top, right, bottom);
	}
	@Override
	public final void transformMatrixToGlobal(View view, Matrix matrix)
	{
		view.transformMatrixToGlobal(matrix);
	}
	@Override
	public final void transformMatrixToLocal(View view, Matrix matrix)
	{
		view.transformMatrixToLocal(matrix);
	}
}
