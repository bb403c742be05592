/*
 * Payee request with a final type and a loose set of fields. The generic forms store an untyped
 * payload, optionally with a sequence number or a payee id. The six-argument form fixes type 41
 * for bank details, and the four-argument form fixes type 13 for a payee with its items.
 */
package app.events3;

import com.welriren.mobilebanking.model.billpay.PayeeModel;

import java.util.List;

public final class PayeeRequest {
    public final int         type;
    public Object            payload;
    public String            routingNumber;
    public String            bankName;
    public String            nickname;
    public String            memo;
    public int               day;
    public String            zipCode;
    public int               year;
    public int               pendingCount;
    public int               sequence;
    public String            payeeId;
    public PayeeModel        payee;
    public List              items;

    public PayeeRequest(int type) {
        this.type = type;
    }

    public PayeeRequest(int type, int sequence, Object payload) {
        this.type = type;
        this.payload = payload;
        this.sequence = sequence;
    }

    public PayeeRequest(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public PayeeRequest(String payeeId, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.payeeId = payeeId;
    }

    /**
     * Argument order is routingNumber, year, day, bankName, nickname, zipCode. year and day are
     * both ints, so swapping them still compiles.
     */
    public PayeeRequest(String routingNumber, int year, int day, String bankName, String nickname, String zipCode) {
        this.type = 41;
        this.routingNumber = routingNumber;
        this.bankName = bankName;
        this.nickname = nickname;
        this.year = year;
        this.zipCode = zipCode;
        this.day = day;
    }

    /**
     * items is stored by reference, so changes the caller makes to that list later show through
     * this request.
     */
    public PayeeRequest(Object o, PayeeModel payee, String payeeId, List items) {
        this.type = 13;
        this.payload = o;
        this.payee = payee;
        this.payeeId = payeeId;
        this.items = items;
    }
}
