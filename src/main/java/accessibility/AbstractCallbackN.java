/*
 * Empty abstract base extending AbstractComponentBase; declares no members of its own.
 */
package accessibility;

import app.context.AbstractComponentBase;

public abstract class AbstractCallbackN extends AbstractComponentBase {
}
