package service.connection;

/** The tag a Play service client's callback logs under (kind names the client). */
public final class ServiceLogger {
    public final String tag;
    public final int kind;

    public ServiceLogger(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
