package app.accountsummary;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.accounts.AccountInfoModel;
import com.welriren.mobilebanking.model.accounts.RTPDetail;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.AccountRequest;
import app.events3.ServiceResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends the account detail requests of the detail screens (transactions 200/207, account information 301 and
 * the RTP payment details 303) and turns their service results into sticky AccountRequest events: 201 with the
 * detail model, 301 with the account information, 303 with the payment details, or 202 (failed, with the user
 * message), 203 (cancelled) and 204 (error).
 */
public final class ProgressHelper {
    public static ProgressHelper instance;
    public static final String GENERIC_ERROR =
            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";

    /** Request code of the next request; results are matched against it. */
    public int requestCode;
    /** Whether the last detail request asked for one card's transactions. */
    public boolean cardFiltered;

    /** Sets the code of the next request, and listens on the bus for its result. */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * One page of an account's transactions: the account index as path suffix, the page offset and, when a
     * single card is picked, that card's number.
     */
    public void requestAccountDetail(int offset, String accountIndex, String cardNumber) {
        cardFiltered = !TextUtils.isEmpty(cardNumber);
        CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.accountDetails);
        callback.setRequestCode(requestCode);
        callback.setRequestBody("/" + accountIndex);
        callback.setRequestParam("offset", String.valueOf(offset));
        if (cardFiltered) {
            callback.setRequestParam("CardNumber", cardNumber);
        }
        callback.createHolder().execute();
    }

    @Subscribe
    public void onEvent(ServiceResult result) {
        int code = result.code;
        if (code != requestCode || (code != 200 && code != 207 && code != 301 && code != 303)) {
            return;
        }
        EventBus bus = EventBus.getDefault();
        switch (result.status) {
            case success:
                try {
                    Gson gson = new Gson();
                    if (code == 301) {
                        bus.postSticky(new AccountRequest(gson.fromJson(result.message, AccountInfoModel.class)));
                    } else if (code == 303) {
                        bus.postSticky(new AccountRequest(gson.fromJson(result.message, RTPDetail.class)));
                    } else {
                        AccountDetailModel model = gson.fromJson(result.message, AccountDetailModel.class);
                        bus.postSticky(new AccountRequest(code, model, cardFiltered));
                    }
                } catch (Exception e) {
                    bus.postSticky(new AccountRequest(204, GENERIC_ERROR));
                }
                break;
            case failed:
                String message = GENERIC_ERROR;
                try {
                    ErrorModel error = new Gson().fromJson(result.message, ErrorModel.class);
                    if (error != null && !TextUtils.isEmpty(error.getUserMessage())) {
                        message = error.getUserMessage();
                    }
                } catch (Exception e) {
                    message = GENERIC_ERROR;
                }
                bus.postSticky(new AccountRequest(202, message));
                break;
            case cancelled:
                bus.postSticky(new AccountRequest(203, result.message));
                break;
            default:
                bus.postSticky(new AccountRequest(204, GENERIC_ERROR));
                break;
        }
    }
}
