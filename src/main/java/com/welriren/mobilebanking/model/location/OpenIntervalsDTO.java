package com.welriren.mobilebanking.model.location;

import java.io.Serializable;

/** One opening interval of a branch's day, as the location service gives it: start and end times ("09:00"). */
public class OpenIntervalsDTO implements Serializable {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
