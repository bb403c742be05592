/*
 * Profile event whose final code selects the populated field: 2002 carries a profile with alien
 * status, 2003 a submission, 2007 a message and 2001 nothing. The (int, String) form lets the
 * caller choose both the code and the text.
 */
package app.events3;

import com.welriren.mobilebanking.model.bsa.CustomerAlienStatus;
import com.welriren.mobilebanking.model.bsa.CustomerProfileModel;
import com.welriren.mobilebanking.model.bsa.CustomerProfileSubmitModel;

public final class CustomerProfileResult {
    public final int code;
    public CustomerProfileModel profile;
    public CustomerProfileSubmitModel submission;
    public CustomerAlienStatus alienStatus;
    public String text;

    public CustomerProfileResult(CustomerProfileModel profile, CustomerAlienStatus alienStatus) {
        this.code = 2002;
        this.profile = profile;
        this.alienStatus = alienStatus;
    }

    public CustomerProfileResult(CustomerProfileSubmitModel submitModel) {
        this.code = 2003;
        this.submission = submitModel;
    }

    /**
     * The type parameter is stored in the code field, and the other fields stay null.
     */
    public CustomerProfileResult(int type, String message) {
        this.code = type;
        this.text = message;
    }

    public CustomerProfileResult(String message) {
        this.code = 2007;
        this.text = message;
    }

    public CustomerProfileResult() {
        this.code = 2001;
        this.text = null;
    }
}
