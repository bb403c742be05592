/*
 * Handles results delivered to a Consumer in one of two modes, chosen by the int passed with the
 * target object. In mode 0 it takes a document-capture WorkflowResult and stores and shows the
 * front or back check image on an MCDDetailsFragmentView. After the first front image, it also
 * opens the interim deposit screen. In any other mode it marks a shared AtomicBoolean when a loan
 * account's nickname mentions a mortgage.
 */
package com.welriren.mobilebanking.views.deposit;

import android.content.Intent;

import com.lanlazo.misnap.core.DocumentSessionInfo;
import com.lanlazo.misnap.core.SessionInfo;
import com.lanlazo.misnap.workflow.DocumentSession;
import com.lanlazo.misnap.workflow.FinalResultEntry;
import com.lanlazo.misnap.workflow.MiSnapFinalResult;
import com.lanlazo.misnap.workflow.WorkflowResult;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDInterimActivity;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class MCDResultConsumer implements Consumer {
	/**
	 * Picks the branch in accept and fixes what target must be: 0 needs an MCDDetailsFragmentView
	 * and any other value needs an AtomicBoolean, or the casts in accept throw ClassCastException.
	 */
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
				WorkflowResult workflowResult = (WorkflowResult) obj;
				MCDDetailsFragmentView view = (MCDDetailsFragmentView) this.target;
				if (workflowResult instanceof FinalResultEntry) {
					FinalResultEntry success = (FinalResultEntry) workflowResult;
					MiSnapFinalResult miSnapFinalResult = success.getResult();
					if ((miSnapFinalResult instanceof DocumentSession)) {
						DocumentSession analyticsEvent = (DocumentSession) miSnapFinalResult;
						// Only the first session-info entry is read, so an empty list throws here;
						// a non-document entry or a non-document result falls through with nothing
						// stored.
						SessionInfo sessionInfo = analyticsEvent.getMisnapMibiData().getSessionInfo().get(0);
						if ((sessionInfo instanceof DocumentSessionInfo)) {
							DocumentSessionInfo documentSessionInfo = (DocumentSessionInfo) sessionInfo;
							// The doc type is compared ignoring case, so "check_front" also
							// matches; a type that is neither front nor back is ignored.
							boolean equalsIgnoreCase = documentSessionInfo.getDocType().equalsIgnoreCase("Check_Front");
							byte[] imageBytes = analyticsEvent.getJpegImage();
							if (equalsIgnoreCase) {
								view.frontCheckImage = imageBytes;
								view.displayCheckImage(view.img_Check_front, imageBytes);
								// Open the interim screen only once
								if (!view.userTappedCheck) {
									view.userTappedCheck = true;
									// The flag is set before the launch, so if the launch throws
									// and is only printed below, later front captures do not retry
									// it.
									MCDActivity activity = (MCDActivity) view.fragment.requireActivity();
									try {
										// The activity's own intent is retargeted in place, so the
										// extras it already holds travel to the interim screen.
										Intent intent = activity.getIntent();
										intent.setClass(activity, MCDInterimActivity.class);
										activity.getPermissionLauncher().launch(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							} else if (documentSessionInfo.getDocType().equalsIgnoreCase("Check_Back")) {
								view.backCheckImage = imageBytes;
								view.displayCheckImage(view.img_check_back, imageBytes);
							}
						}
					}
				}
				break;
			default:
				// Nothing here sets the flag back to false, so feeding many accounts through one
				// consumer leaves it true once any nickname contains "mortgage" in any letter
				// case.
				LoanAccountsResult loanAccountsResult = (LoanAccountsResult) obj;
				if (loanAccountsResult.getAccountNickname().toLowerCase().contains("mortgage")) {
					((AtomicBoolean) this.target).set(true);
				}
				break;
		}
	}
}
