/*
 * Checked exception base with no members; being abstract, only its subclasses can be thrown.
 */
package app.text;

@SuppressWarnings("unused")
public abstract class LayoutException extends Exception
{
}
