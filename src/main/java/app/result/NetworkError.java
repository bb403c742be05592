/*
 * Wraps an IOException as a value object whose equality, hash and text form all come from the
 * wrapped exception.
 */
package app.result;

import java.io.IOException;

import common.AccessibilityHelper;

public final class NetworkError extends AccessibilityHelper
{
    public final IOException exception;
    public NetworkError(IOException exception)
    {
        this.exception = exception;
    }
    @Override
	public final boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(!(o instanceof NetworkError))
        {
            return false;
        }
        // Two errors are equal only when their wrapped exceptions are equal. A null exception
        // makes both equals and hashCode throw NullPointerException.
        NetworkError other = (NetworkError)o;
        if(this.exception.equals(other.exception))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    @Override
	public final int hashCode()
    {
        // Uses the same hash as the wrapped exception, so errors that are equal always share a
        // hash.
        return this.exception.hashCode();
    }
    @Override
	public final String toString()
    {
        return "NetworkError(exception=" + exception + ")";
    }
}
