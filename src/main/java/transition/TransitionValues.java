/*
 * Pairs one view with a map of captured values and a list of targeted views. Equality uses the
 * view by identity plus the value map, and the hash combines the view's hash with the map's. The
 * targeted views count in neither.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import unnamed.ErrorLogger;

public final class TransitionValues
{
	public final View view;
	public final HashMap values = new HashMap();
	public final ArrayList targetedViews = new ArrayList();
	public TransitionValues(View view)
	{
		this.view = view;
	}
	@Override
	public final boolean equals(Object o)
	{
		if(o instanceof TransitionValues)
		{
			TransitionValues other = (TransitionValues)o;
			View otherView = other.view;
			if(this.view == otherView && this.values.equals(other.values))
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public final int hashCode()
	{
		// Example: a view hashing to 2 and a map hashing to 5 gives 2*31+5 = 67.
		int i = this.view.hashCode() * 31;
		return this.values.hashCode() + i;
	}
	@Override
	public final String toString()
	{
		String s = ErrorLogger.concat(PaymentTextUtils.newBuilderWithStrings("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(this.view).append("\n").toString(), "    values:");
		HashMap values = this.values;
		Iterator iterator = values.keySet().iterator();
		while(iterator.hasNext())
		{
			// Each key is cast to String, so a key of any other type makes toString throw
			// ClassCastException.
			String key = (String)iterator.next();
			s = s + "    " + key + ": " + values.get(key) + "\n";
		}
		return s;
	}
}
