/*
 * Adapts a DataJob into a DataJobBase subtype by holding it in a final field that getDataJob
 * returns.
 */
package app.datajob;

import app.events2.DataJob;
import jobs.DataJobBase;

public final class DataJobHolder extends DataJobBase {
    private final DataJob dataJob;

    public DataJobHolder(DataJob dataJob) {
        this.dataJob = dataJob;
    }

    public final DataJob getDataJob() {
        return dataJob;
    }
}
