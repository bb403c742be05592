package com.welriren.mobilebanking.views.deposit;

import android.content.Intent;

import com.lanlazo.misnap.core.h1_2;
import com.lanlazo.misnap.core.u1_2;
import com.lanlazo.misnap.workflow.d0_2;
import com.lanlazo.misnap.workflow.d_2;
import com.lanlazo.misnap.workflow.e0_2;
import com.lanlazo.misnap.workflow.h_2;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDInterimActivity;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * kind 0 routes a capture workflow result into an MCDDetailsFragmentView. Any other kind treats
 * obj as a LoanAccountsResult and flags an AtomicBoolean.
 */
public final class MCDResultConsumer implements Consumer {
	public final int kind;
	public final Object target;

	public MCDResultConsumer(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0:
				e0_2 workflowResult = (e0_2) obj;
				MCDDetailsFragmentView view = (MCDDetailsFragmentView) this.target;
				if (workflowResult instanceof d0_2) {
					d0_2 success = (d0_2) workflowResult;
					h_2 miSnapFinalResult = success.b;
					if ((miSnapFinalResult instanceof d_2)) {
						d_2 analyticsEvent = (d_2) miSnapFinalResult;
						// Only the first session entry is examined. An empty list throws here.
						u1_2 sessionInfo = (u1_2) analyticsEvent.h.c.get(0);
						if ((sessionInfo instanceof h1_2)) {
							h1_2 documentSessionInfo = (h1_2) sessionInfo;
							// Side names match case-insensitively. Values other than Check_Front
							// and Check_Back are ignored.
							boolean equalsIgnoreCase = documentSessionInfo.a.equalsIgnoreCase("Check_Front");
							byte[] imageBytes = analyticsEvent.b;
							if (equalsIgnoreCase) {
								view.frontCheckImage = imageBytes;
								view.displayCheckImage(view.img_Check_front, imageBytes);
								// Open the interim screen only once
								if (!view.userTappedCheck) {
									// The flag is set before launching, so a failed launch is not
									// retried.
									view.userTappedCheck = true;
									MCDActivity activity = (MCDActivity) view.fragment.T();
									try {
										// The activity's own intent is retargeted, so its extras
										// travel to MCDInterimActivity.
										Intent intent = activity.getIntent();
										intent.setClass(activity, MCDInterimActivity.class);
										activity.launcher.launch(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else if (documentSessionInfo.a.equalsIgnoreCase("Check_Back")) {
								view.backCheckImage = imageBytes;
								view.displayCheckImage(view.img_check_back, imageBytes);
							}
						}
					}
				}
				break;
			default:
				LoanAccountsResult loanAccountsResult = (LoanAccountsResult) obj;
				// Only ever sets true. The caller must start the flag at false, and a null
				// nickname throws.
				if (loanAccountsResult.getAccountNickname().toLowerCase().contains("mortgage")) {
					((AtomicBoolean) this.target).set(true);
				}
				break;
		}
	}
}
