package app.context;

/**
 * The common base of the accessibility callbacks (accessibility.AbstractCallbackK ... Q), written from those subclasses.
 */
public abstract class AbstractComponentBase {
}
