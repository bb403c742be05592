/*
 * Immutable wrapper around a single server id. Equality, the hash and the string form all come
 * from that one int, so two instances with the same id are interchangeable.
 */
package app.config;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import jobs.DataJobBase;

public final class ServerParams extends DataJobBase {

    public final int getServerId() {
        return this.serverId;
    }

    private final int serverId;

    public ServerParams(int serverId) {
        this.serverId = serverId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test returns false for null as well as for other types.
        return (object instanceof ServerParams) && this.serverId == ((ServerParams) object).serverId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.serverId);
    }

    @Override
    public String toString() {
        // The builder, already holding "Params(serverId=", goes to a helper together with the id
        // and ')'.
        return PaymentTextUtils.appendIntAndChar(new StringBuilder("Params(serverId="), this.serverId, ')');
    }
}
