package callbacks;

/** A screen view whose pull-down can be closed from outside (the side menu closes it before opening). */
public interface ViewCallback {
    void collapse();
}
