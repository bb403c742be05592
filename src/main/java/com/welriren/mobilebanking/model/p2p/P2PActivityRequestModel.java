/*
 * Carries the parameters of a P2P activity query: a module string, a paging offset, and flags for
 * pagination and for received requests. It holds no logic, and any field never set stays at its
 * Java default of null, 0 or false.
 */
package com.welriren.mobilebanking.model.p2p;

public class P2PActivityRequestModel {

    private boolean hasPagination;
    private boolean isForReceivedRequest;
    private String module;
    private int offset;

    public String getModule() {
        return module;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isForReceivedRequest() {
        return isForReceivedRequest;
    }

    public boolean isHasPagination() {
        return hasPagination;
    }

    public void setForReceivedRequest(boolean isReceivedRequest) {
        this.isForReceivedRequest = isReceivedRequest;
    }

    public void setHasPagination(boolean hasPagination) {
        this.hasPagination = hasPagination;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
