package app.bridge;

/** Placeholder until its part brings the real class in (see build/prepare.py): the carrier of a request's target. */
public class MultiAdapter {
    public Object target;
    public final int kind;

    public MultiAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiAdapter(int kind, boolean flag) {
        this.kind = kind;
    }
}
