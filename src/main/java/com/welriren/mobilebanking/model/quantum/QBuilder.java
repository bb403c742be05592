/*
 * Fills a private QuantumModel through chainable setters, each returning this, and converts it to
 * a JSONObject in create(), reflecting whatever has been set so far.
 */
package com.welriren.mobilebanking.model.quantum;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class QBuilder {
    private final QuantumModel model;

    public QBuilder() {
        this.model = new QuantumModel();
    }

    public JSONObject create() {
        try {
            // Gson drops null fields by default, so unset strings are left out, while statusCode
            // always appears, as 0 if unset; a parse failure yields an empty JSONObject.
            return new JSONObject(new Gson().toJson(this.model));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public QBuilder setAction(String str) {
        this.model.setAction(str);
        return this;
    }

    public QBuilder setFlow(String str) {
        this.model.setFlow(str);
        return this;
    }

    public QBuilder setPage(String str) {
        this.model.setPage(str);
        return this;
    }

    public QBuilder setResult(String str) {
        this.model.setResult(str);
        return this;
    }

    public QBuilder setStatusCode(int i) {
        this.model.setStatusCode(i);
        return this;
    }
}
