package alerts;

/**
 * How often the available-balance alert is sent: daily, or weekly on the named day. The constant names are the
 * texts of R.array.weekdays (the edit screen looks a picked day up by name); the value is the FrequencyId sent.
 */
public enum Frequency {
    Daily("1"),
    Sunday("2"),
    Monday("3"),
    Tuesday("4"),
    Wednesday("5"),
    Thursday("6"),
    Friday("7"),
    Saturday("8");

    private final String value;

    Frequency(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
