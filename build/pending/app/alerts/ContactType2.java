package app.alerts;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public enum ContactType2 {
    MOBILE_PHONE, EMAIL;

    public String getValue() {
        return name();
    }
}
