package app.p2p.ui;

import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;
import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.login.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.ErrorResponse;
import app.ui.UiUtils;
import formatting.CurrencyFormatter;
import unnamed.ErrorLogger;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kinds the login and deposit
 * screens use: 0, the manage-recipient screen's Zelle recipients (getP2PPayees, answered under 3037); 2, the deposit review's submit (completeDeposit, or cancelDeposit for a canceled deposit, under the
 * request code 429 or 437); 3, after a recognised fingerprint, asks for the fingerprint login (ErrorResponse 610).
 */
public final class P2PBackgroundTask2 implements Callable<Object> {
    public final int kind;
    public final Object payload;

    public P2PBackgroundTask2(int kind, final Object supplier) {
        this.kind = kind;
        this.payload = supplier;
    }

    @Override
    public Object call() {
        if (kind == 0) {
            P2PManageRecipientActivity activity = (P2PManageRecipientActivity) payload;
            UiUtils.setProgressVisible(true, activity.view.binding.progressBar);
            P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
            p2PServiceManager.register(3037);
            CallbackAdapter payeesRequest = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PPayees);
            payeesRequest.setRequestCode(p2PServiceManager.callbackId);
            payeesRequest.createHolder().execute();
            return 0;
        }
        if (kind == 2) {
            MCDBusinessLogic businessLogic = MCDBusinessLogic.getInstance();
            DepositSubmitModel submitModel = MCDCache.getInstance().getSubmitModel();
            businessLogic.beginRequest(submitModel != null && submitModel.getDepositCanceled() ? 437 : 429);
            try {
                businessLogic.amountText = CurrencyFormatter.format(submitModel.getAmount());
                businessLogic.selectedAccount = MCDCache.getInstance().getSpinnerModel();
                JSONObject depositData = new JSONObject();
                depositData.put("AccountIndex", submitModel.getAccountIndex());
                depositData.put("ConfirmationId", submitModel.getConfirmationId());
                depositData.put("IsFlashFunds", submitModel.getIsFlashFunds());
                depositData.put("IsDepositCanceled", submitModel.getDepositCanceled());
                CallbackAdapter depositRequest = new CallbackAdapter(ServiceModule.Mcd,
                        businessLogic.requestCode == 429 ? ServiceEndpoint.completeDeposit : ServiceEndpoint.cancelDeposit);
                depositRequest.setRequestCode(businessLogic.requestCode);
                depositRequest.setBody(depositData);
                depositRequest.build().execute();
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("Method:invokeCompleteDepositWS(), Type:Json/Generic error: "), businessLogic.logger);
            }
            return 1;
        }
        final LoginView view = (LoginView) payload;
        UiUtils.showProgress(view.rootView.getContext(), true, false);
        EventBus.getDefault().postSticky(new ErrorResponse(610));
        return 1;
    }
}
