package app.p2p.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.actions.P2PUpdateAccountFragment;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddContactActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEditRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PRequestEnterAmountView;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
  public final int actionId;
  public final Object target;

  public DialogClickListener(int id, Object obj) {
    actionId = id;
    target = obj;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Every case except default dismisses the dialog first. The default case only finishes the
    // target activity.
    switch (actionId) {
      case 4:
        dialogInterface.dismiss();
        ((P2PUpdateAccountFragment)target).getActivity().finish();
        break;
      case 3:
        dialogInterface.dismiss();
        P2PBaseActivity baseActivity = (P2PBaseActivity)target;
        // Result 20 is set before finish so that it reaches the caller. 335544320 is
        // FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
        baseActivity.setResult(20);
        Intent intent = new Intent(baseActivity, P2PLandingActivity.class);
        intent.setFlags(335544320);
        baseActivity.startActivity(intent);
        baseActivity.finish();
        break;
      case 2:
        dialogInterface.dismiss();
        P2PFlowActivity activity = (P2PFlowActivity)target;
        activity.setResult(20);
        intent = new Intent(activity, P2PLandingActivity.class);
        intent.setFlags(335544320);
        activity.startActivity(intent);
        activity.finish();
        break;
      case 1:
        dialogInterface.dismiss();
        int zelleRecipientCode = P2PEditRecipientActivity.DEFAULT_VALUE;
        ((P2PEditRecipientActivity)target).finishToLanding();
        break;
      case 0:
        dialogInterface.dismiss();
        int defaultValue = P2PAddContactActivity.DEFAULT_VALUE;
        ((P2PAddContactActivity)target).exitToLanding();
        break;
      default:
        ((BaseActivity)target).finish();
        break;
      case 5: {
        dialogInterface.dismiss();
        P2PRequestEnterAmountView view = (P2PRequestEnterAmountView)target;
        // The view's context must itself be a BaseActivity, because a wrapped context fails this
        // cast. The keyboard is hidden before returning to the landing screen.
        UiUtils.hideSoftKeyboard2((BaseActivity)(view.rootView.getContext()));
        view.returnToLanding();
      }
    }
  }
}
