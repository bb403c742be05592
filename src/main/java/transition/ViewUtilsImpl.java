/*
 * Calls View transition and layout methods directly, each guarded by its own static flag. The
 * first NoSuchMethodError clears that flag, and every later call of that method, on any instance,
 * then returns without doing anything.
 */
package transition;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import app.remote.DeviceOrientation;

public class ViewUtilsImpl extends DeviceOrientation
{
	public static boolean sTransformToGlobalAvailable = true;
	public static boolean sTransformToLocalAvailable = true;
	public static boolean sLeftTopRightBottomAvailable = true;
	public static boolean sTransitionVisibilityAvailable = true;
	@Override
	public void setTransitionVisibility(View view, int visibility)
	{
		// On SDK 28 the call always goes to the parent class version and never touches the flag.
		if(Build.VERSION.SDK_INT == 28)
		{
			super.setTransitionVisibility(view, visibility);
		}
		else if(sTransitionVisibilityAvailable)
		{
			try
			{
				view.setTransitionVisibility(visibility);
			}
			catch(NoSuchMethodError e)
			{
				sTransitionVisibilityAvailable = false;
			}
		}
	}
	public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom)
	{
		// Nothing in this class sets the flag back to true, so once a method has failed it stays
		// skipped for as long as the class is loaded.
		if(sLeftTopRightBottomAvailable)
		{
			try
			{
				view.setLeftTopRightBottom(left, top, right, bottom);
			}
			catch(NoSuchMethodError e)
			{
				sLeftTopRightBottomAvailable = false;
			}
		}
	}
	public void transformMatrixToGlobal(View view, Matrix matrix)
	{
		if(sTransformToGlobalAvailable)
		{
			try
			{
				view.transformMatrixToGlobal(matrix);
			}
			catch(NoSuchMethodError e)
			{
				sTransformToGlobalAvailable = false;
			}
		}
	}
	public void transformMatrixToLocal(View view, Matrix matrix)
	{
		if(sTransformToLocalAvailable)
		{
			try
			{
				view.transformMatrixToLocal(matrix);
			}
			catch(NoSuchMethodError e)
			{
				sTransformToLocalAvailable = false;
			}
		}
	}
}
