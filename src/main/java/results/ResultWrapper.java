package results;

/**
 * Holds one finished result (value) until a dispatcher reads it; the int names the holder's kind.
 */
public class ResultWrapper<T> {
    public T value;

    public ResultWrapper(int kind) {
    }

    public void setValue(T value) {
        this.value = value;
    }
}
