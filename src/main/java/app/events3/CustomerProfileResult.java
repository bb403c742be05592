package app.events3;

import com.welriren.mobilebanking.model.bsa.CustomerAlienStatus;
import com.welriren.mobilebanking.model.bsa.CustomerProfileModel;
import com.welriren.mobilebanking.model.bsa.CustomerProfileSubmitModel;

/**
 * Customer profile event. Fixed types are 2002 for a profile, 2003 for a submit model, 2007 for
 * message-only and 2001 for empty; (int, String) takes any type.
 */
public final class CustomerProfileResult {
    public final int type;
    public CustomerProfileModel profile;
    public CustomerProfileSubmitModel submitModel;
    public CustomerAlienStatus alienStatus;
    public String message;

    public CustomerProfileResult(CustomerProfileModel profile, CustomerAlienStatus alienStatus) {
        this.type = 2002;
        this.profile = profile;
        this.alienStatus = alienStatus;
    }

    public CustomerProfileResult(CustomerProfileSubmitModel submitModel) {
        this.type = 2003;
        this.submitModel = submitModel;
    }

    public CustomerProfileResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public CustomerProfileResult(String message) {
        this.type = 2007;
        this.message = message;
    }

    public CustomerProfileResult() {
        this.type = 2001;
        // This matches the default anyway; message is null for type 2001.
        this.message = null;
    }
}
