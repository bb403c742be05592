package contracts;

/**
 * What app.listeners.ValueHolder stands as (it wraps the monitoring agent's AppContext); nothing is called on it
 * through this type.
 */
public interface Handle {
}
