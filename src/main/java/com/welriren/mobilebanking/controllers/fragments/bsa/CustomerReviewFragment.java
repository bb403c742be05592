/*
 * Submits the BSA customer profile from the review step and moves on when the submission succeeds,
 * driven by sticky CustomerProfileResult events on the default EventBus. Registration in onCreate
 * and unregistration in onDestroy keep the subscription across view recreation, and onCreateView
 * replays whatever sticky result is held once the view exists. Code 2003 carries the submission
 * and starts it, 2004 hides the progress indicator and switches to fragment 3 with the view's
 * bundle, and 2007 and 2008 show an error. Each handled code removes its sticky event.
 */
package com.welriren.mobilebanking.controllers.fragments.bsa;

import app.bsa.BsaBusinessLogic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.bsa.CustomerProfileSubmitModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.CustomerReviewFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.CustomerProfileResult;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class CustomerReviewFragment extends BaseFragment {
    public static final Logger log = Logger.initLogger("CustomerReviewFragment");
    public CustomerReviewFragmentView view;
    /**
     * Kept from onCreate so that onCreateView and onDestroy use the bus the fragment registered
     * on.
     */
    public EventBus eventBus;

    public CustomerReviewFragment() {}

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        adobePageName = "bsaRefreshReviewStep3";
        view = new CustomerReviewFragmentView(inflater, container, this);
        CustomerProfileResult pending = eventBus.getStickyEvent(CustomerProfileResult.class);
        // Every pending code is replayed here, including 2003; a 2003 that was already delivered
        // at registration has been removed from the sticky store, so this replay does not submit
        // it again.
        if (pending != null) {
            onEvent(pending);
        }
        return view.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(final CustomerProfileResult result) {
        // Results that need the view wait until onCreateView delivers them again.
        if (view == null && result.code != 2003) {
            return;
        }

        // 2003 runs even without a view because it uses only the activity, which must be a
        // BaseActivity for the cast.
        switch (result.code) {
            // The 2003 event is removed from the sticky store before the request is sent, so it
            // is not replayed on recreation.
            case 2003:
                EventBus.getDefault().removeStickyEvent(result);
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        int requestCode = result.code;
                        CustomerProfileSubmitModel submitModel=result.submission;
                        // Exceptions from startListening, submitCustomerProfile or showProgress
                        // are logged as warnings and swallowed, and call still returns 1; when
                        // that happens the progress indicator is not shown.
                        try {
                            BsaBusinessLogic bsaBusinessLogic = BsaBusinessLogic.getInstance();
                            bsaBusinessLogic.startListening(requestCode);
                            bsaBusinessLogic.submitCustomerProfile(submitModel);
                            UiUtils.showProgress(getActivity(), true, false);


                        } catch (Exception e) {
                            ErrorLogger.logWarning(e, new StringBuilder("Method:callPayBillSubmitWS(), Type:Generic error: "), log);
                        }
                        return 1;
                    }
                }, false);
                break;
            case 2004:
                UiUtils.showProgress(getActivity(), false, false);
                // The switcher is reached through the view's fragment reference and may be null;
                // in that case nothing is opened, but the sticky event is still removed.
                CustomerReviewFragmentView rView = view;
                ISwitchFragment switcher = rView.fragment.fragmentSwitcher;
                if (switcher != null) {
                    switcher.switchFragment(3,
                            rView.bundle);
                }
                //removed sticky Event after success response
                EventBus.getDefault().removeStickyEvent(result);
                break;

            case 2007:
                UiUtils.closePopup2();
                // The fallback text is used when result.text is null or empty.
                String errorMessage = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                if (!TextUtils.isEmpty(result.text)) {
                    errorMessage = result.text;
                }
                view.showErrorMessage(errorMessage, false, false);
                UiUtils.showProgress(getActivity(), false, false);
                //Remove sticky event after display error message
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 2008:
                UiUtils.closePopup2();
                // Code 2008 always shows the fixed text and ignores result.text.
                view.showErrorMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false,
                        false);
                UiUtils.showProgress(getActivity(), false, false);
                //Remove sticky event after display error message
                EventBus.getDefault().removeStickyEvent(result);
                break;


        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, while only home finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return true;
    }

    public CustomerReviewFragment(int i) {}

}
