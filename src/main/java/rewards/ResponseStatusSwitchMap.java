/*
 * Declares an empty abstract class with no fields or methods.
 */
package rewards;

public abstract class ResponseStatusSwitchMap {
}
