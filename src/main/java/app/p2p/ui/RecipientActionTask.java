package app.p2p.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.actions.P2PEnrollContactFragment;
import app.adapter.CallbackAdapter;
import app.alerts.ContactTypeId;
import app.alerts.ZelleEnrollmentObserver;
import app.events.TransferBusinessLogic;
import app.events3.AdSpaceRequest;
import app.events3.P2PRequest;
import app.events3.TransferFormState;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.businesslogic.moneymanagement.MoneyManagementBusinessLogic;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferDetailsFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddContactActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEditRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * Dispatches on taskId. target and argument must have the types that case casts them to, or the
 * call throws ClassCastException.
 */
public final class RecipientActionTask implements Callable
{
  public final int taskId;
  public final Object argument;
  public final Object target;

  public RecipientActionTask(Object obj, int id, Object arg) {
    taskId = id;
    target = obj;
    argument = arg;
  }

  @Override
  public final Object call() {
    Object target = this.target;
    Object arg = this.argument;
    switch (taskId) {
      default:
        String widget = (String)arg;
        ZelleEnrollmentObserver observer = (ZelleEnrollmentObserver)target;
        // getClass() only forces a NullPointerException when target is null, before any service
        // call. The same idiom recurs in the later cases.
        observer.getClass();
        app.logging.Logger logger = observer.logger;
        try {
          MoneyManagementBusinessLogic moneyManagementBusinessLogic = MoneyManagementBusinessLogic.getInstance();
          moneyManagementBusinessLogic.register(516);
          moneyManagementBusinessLogic.launchWidget(widget);
        }
        catch (Exception e) {
          String message = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:calling getMobileWidget, Type:Service error: "));
          logger.getClass();
          Logger.logMessage(message);
        }
        break;
      // Cases 0 to 3 run the same recipient delete for four activity types. Progress is shown
      // first, then the delete is sent with the activity's pageName and the id held in argument.
      case 0:
        int defaultValue = P2PAddContactActivity.DEFAULT_VALUE;
        BaseActivity activity = (P2PAddContactActivity)target;
        activity.getClass();
        UiUtils.showProgress(activity, true, false);
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3119);
        p2PServiceManager.deleteRecipient(activity.pageName, (String)arg);
        break;
      case 1:
        int zelleRecipientCode = P2PEditRecipientActivity.DEFAULT_VALUE;
        BaseActivity activity2 = (P2PEditRecipientActivity)target;
        activity2.getClass();
        UiUtils.showProgress(activity2, true, false);
        P2PServiceManager p2PServiceManager2 = P2PServiceManager.getInstance();
        p2PServiceManager2.register(3119);
        p2PServiceManager2.deleteRecipient(activity2.pageName, (String)arg);
        break;
      case 2:
        int manageRequestCode = P2PManageRecipientActivity.DEFAULT_VALUE;
        BaseActivity activity3 = (P2PManageRecipientActivity)target;
        activity3.getClass();
        UiUtils.showProgress(activity3, true, false);
        P2PServiceManager p2PServiceManager3 = P2PServiceManager.getInstance();
        p2PServiceManager3.register(3119);
        p2PServiceManager3.deleteRecipient(activity3.pageName, (String)arg);
        break;
      case 3:
        int selectRecipientCode = SelectRecipientActivity.DEFAULT_VALUE;
        BaseActivity activity4 = (SelectRecipientActivity)target;
        activity4.getClass();
        UiUtils.showProgress(activity4, true, false);
        P2PServiceManager p2PServiceManager4 = P2PServiceManager.getInstance();
        p2PServiceManager4.register(3119);
        p2PServiceManager4.deleteRecipient(activity4.pageName, (String)arg);
        break;
      case 4:
        Fragment fragment = (P2PEnrollContactFragment)target;
        fragment.getClass();
        // The popup is closed before the progress indicator is shown over the fragment's host.
        UiUtils.closePopup2();
        UiUtils.showProgress(fragment.getActivity(), true, false);
        AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
        P2PRequest p2PRequest = (P2PRequest)arg;
        alertSettingsBusinessLogic.register(p2PRequest.type);
        String enrollment = p2PRequest.contactToken;
        // Only the exact 3-3-4 hyphenated form counts as a phone number. "123-456-7890" is sent as
        // "1234567890", while "1234567890" or "(123) 456-7890" take the email path.
        if (enrollment.matches("^\\d{3}-\\d{3}-\\d{4}$")) {
          String strippedPhoneNumber = enrollment.replaceAll("[-]", "");
          alertSettingsBusinessLogic.enrollContact(strippedPhoneNumber, ContactTypeId.MOBILE_PHONE.getValue(), "p2pEnrollContact");
        }
        else {
          alertSettingsBusinessLogic.enrollContact(enrollment, ContactTypeId.EMAIL.getValue(), "p2pEnrollContact");
        }
        break;
      case 5:
        int defaultState = BaseActivity.DEFAULT_STATE;
        P2PServiceManager p2PServiceManager5 = P2PServiceManager.getInstance();
        // target is unboxed, so a null Boolean throws. True registers 3140 and false registers
        // 3122, and the consumer then receives the registered manager.
        if ((Boolean)target)
          p2PServiceManager5.register(3140);
        else
          p2PServiceManager5.register(3122);
        ((Consumer)arg).accept(p2PServiceManager5);
        break;
      case 6:
        Logger confirmationLogger = TransferConfirmationFragment.logger;
        fragment = (TransferConfirmationFragment)target;
        fragment.getClass();
        String adId = (((AdSpaceRequest)arg).adId);
        // Failures from parsing adId or from the call that follows are logged and swallowed, so
        // the fragment stays where it is.
        try {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adId));
          fragment.startActivity(intent);
        } catch (Exception e) {
          String message = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:launchBrowser(), Type:Browser launch failed "));
          TransferConfirmationFragment.logger.getClass();
          Logger.logMessage(message);
          Map valueMap = AppUtils.valueMap;
        }
        break;
      case 7:
        Logger detailsLogger = TransferDetailsFragment.logger;
        fragment = (TransferDetailsFragment)target;
        fragment.getClass();
        TransferBusinessLogic transferBusinessLogic = TransferBusinessLogic.getInstance();
        TransferFormState formState = (TransferFormState)arg;
        transferBusinessLogic.init(formState.index);
        CallbackAdapter ca = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.accounts);
        ca.setRequestCode(transferBusinessLogic.sessionId);
        ca.setRequestParam("Module", "Transfers");
        String objects = formState.subtitle;
        // AccountListType and accountindex are added only when both subtitle and title are
        // non-empty; otherwise only Module is sent.
        if (!TextUtils.isEmpty(objects)) {
          String symbol = (formState.title);
          if (!TextUtils.isEmpty(symbol)) {
            ca.setRequestParam("AccountListType", symbol);
            ca.setRequestParam("accountindex", objects);
          }
        }
        ca.createHolder().execute();
        // Progress is shown only after the request has been started.
        UiUtils.showProgress(fragment.getActivity(), true, false);
        break;
    }
    return 1;
  }
}
