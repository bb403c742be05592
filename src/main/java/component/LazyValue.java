/*
 * Thread-safe lazy provider using double-checked locking: the first get() runs the initializer
 * once under the lock, stores the result in the volatile field and drops the initializer.
 */
package component;

import app.providers.Provider;

public final class LazyValue implements Provider {
    /**
     * A sentinel object marks the unset state, so a null result from the initializer is still
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile DependencyProvider initializer;
    public volatile Object value;

    @Override // Provider
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.value;
                if (obj == obj2) {
                    obj = this.initializer.get();
                    this.value = obj;
                    this.initializer = null;
                }
            }
        }
        return obj;
    }
}
