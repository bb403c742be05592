/*
 * Abstract contract for one day's schedule: subclasses store a list of open intervals and a closed
 * flag behind these four accessors.
 */
package com.welriren.mobilebanking.model.location;

import java.util.List;

public abstract class DayDTO {
    public abstract List<OpenIntervalsDTO> getOpenIntervals();
    public abstract void setOpenIntervals(List<OpenIntervalsDTO> openIntervals);

    public abstract boolean isClosed();
    public abstract void setClosed(boolean closed);


    public DayDTO(){}


}
