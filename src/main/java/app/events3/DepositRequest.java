/*
 * Deposit request whose type code names the operation. Some constructors only record fields, while
 * the Object and List forms also write their payload into the shared MCDCache singleton. Building
 * one of these requests therefore changes cache state as a side effect. A payload that goes to the
 * cache is not kept on the request, so consumers must read it from the cache.
 */
package app.events3;

import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.DepositSummary;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.util.ArrayList;
import java.util.List;

public final class DepositRequest {
    public final int    type;
    public Object       payload;
    public String       accountNumber;
    public String       depositId;
    public String       startDate;
    public String       endDate;
    public int          depositIndex;
    public int          frequency;
    public boolean      confirmed;
    public boolean      submitted;

    public DepositRequest(int depositIndex, int index) {
        this.type = 420;
        this.depositIndex = depositIndex;
    }

    public DepositRequest(int type) {
        this.type = type;
    }

    /**
     * Sorts the payload by runtime type. A DepositSubmitModel, a List whose first element is a
     * TransferSpinnerModel, or a DepositSummary goes to MCDCache. Anything else, including null
     * (instanceof is false for null), is stored in payload.
     */
    public DepositRequest(int type, Object payload) {
        this.type = type;
        if (payload instanceof DepositSubmitModel) {
            MCDCache.getInstance().setSubmitModel((DepositSubmitModel) payload);
        }
        else if (payload instanceof List) {
            // Only the first element is checked. An empty list throws IndexOutOfBoundsException
            // from get(0), and a list whose first element is some other type is neither cached nor
            // kept in payload.
            if (((List) payload).get(0) instanceof TransferSpinnerModel) {
                ArrayList<TransferSpinnerModel> transfers = new ArrayList<>();
                ((List<Object>) payload).forEach(object -> transfers.add((TransferSpinnerModel) object));
                MCDCache.getInstance().setTransfersCache(transfers);
            }
        }
        else if (payload instanceof DepositSummary) {
            MCDCache.getInstance().setDepositSummary((DepositSummary) payload);
        }
        else {
            this.payload = payload;
        }
    }

    public DepositRequest(int type, String s) {
        this.type = type;
        this.depositId = s;
    }

    public DepositRequest(int type, String s, int frequency) {
        this.type = type;
        this.accountNumber = s;
        this.frequency = frequency;
    }

    public DepositRequest(int type, String startDate, String endDate) {
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Hands the list to the cache and leaves payload null, so the history has to be read from
     * MCDCache rather than from this request.
     */
    public DepositRequest(List payload) {
        this.type = 417;
        MCDCache.getInstance().setDepositHistory(payload);
    }

    public DepositRequest(boolean confirmed, boolean submitted) {
        this.type = 401;
        this.confirmed = confirmed;
        this.submitted = submitted;
    }

    /** The message of an error event, which the constructors keep in accountNumber. */
    public String getErrorMessage() {
        return accountNumber;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isSubmitted() {
        return submitted;
    }
}
