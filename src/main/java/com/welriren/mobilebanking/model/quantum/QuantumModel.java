/*
 * Plain holder for the action, flow, page, result and status code that QBuilder fills and
 * serializes; with no Gson annotations, the JSON keys are the Java field names.
 */
package com.welriren.mobilebanking.model.quantum;

public class QuantumModel {
    private String action;
    private String flow;
    private String page;
    private String result;
    /**
     * Primitive int, so it reads 0 until setStatusCode runs and is never null.
     */
    private int statusCode;

    public String getAction() {
        return this.action;
    }

    public String getFlow() {
        return this.flow;
    }

    public String getPage() {
        return this.page;
    }

    public String getResult() {
        return this.result;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setAction(String str) {
        this.action = str;
    }

    public void setFlow(String str) {
        this.flow = str;
    }

    public void setPage(String str) {
        this.page = str;
    }

    public void setResult(String str) {
        this.result = str;
    }

    public void setStatusCode(int i) {
        this.statusCode = i;
    }
}
