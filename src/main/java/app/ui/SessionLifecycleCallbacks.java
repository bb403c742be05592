/*
 * Enforces session rules on activity lifecycle events and works with SessionTimer through shared
 * state: the MemoryTrimmer trimmed flag, AlertFlags.sessionTimedOut, the stored SESSION_ID, and
 * the CURRENT_TIME_STAMP that recordActivity writes. Creation logs out when a timeout is pending,
 * or when an activity outside an exempt list starts with an empty SESSION_ID. Resume fills footer
 * and banner views, then either settles a pending timeout or, after a trim, compares the stored
 * time with now. Creation clears the trimmed flag first and resume clears it last. Resume and stop
 * counts are kept for comparison.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import flags.AlertFlags;

import app.prefs.AppSession;
import app.dispatch.CallbackRouter;
import app.logging.Logger;
import app.network2.ServiceHelper;
import app.session4.MemoryTrimmer;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.mtb.mbanking.sc.retail.prod.R;

import core.AppContext;

import viewutil.ViewUtils;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

public final class SessionLifecycleCallbacks
	implements Application.ActivityLifecycleCallbacks {
	public final Logger log = Logger.initLogger(SessionLifecycleCallbacks.class.getSimpleName());
	/**
	 * Incremented on every resume. onActivityStopped and onActivityDestroyed compare it with
	 * stopCount, and the two are equal once as many stops as resumes have been seen.
	 */
	public int resumeCount;

	public int stopCount;

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		MemoryTrimmer.getInstance().trimmed = Boolean.FALSE;
		// A timeout flagged by SessionTimer.onFinish during a trim is handled here once. The flag
		// is cleared before logout so the next activity doesn't log out again.
		if (AlertFlags.sessionTimedOut) {
			AlertFlags.sessionTimedOut = false;
			SessionTimer.getInstance().getClass();
			SessionTimer.logout();
			return;
		}
		// Simple class names are compared ignoring case. An activity not on this list that is
		// created with an empty SESSION_ID triggers logout, while LoginActivity or SplashActivity
		// skip the check.
		if ((!activity.getClass().getSimpleName().equalsIgnoreCase("SplashActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("UIActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("LoginActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("ForgotCredentialActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("LegalInfoActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("ContactUsActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MNTMBWebViewActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("LogOutActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MiSnapWorkflowActivity_UX2")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MobileEnrollmentActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MEConfirmationActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MEBusinessAccountInterceptActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MCDInterimActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("InstaBalanceActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("InstaBalanceSetupActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("MapsActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("DummyAlertActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("AboutActivity")) && (!activity.getClass().getSimpleName().equalsIgnoreCase("LorbeRoActivity"))) {
			AppSession.getInstance().getClass();
			if (AppSession.getString("SESSION_ID").equalsIgnoreCase("")) {
				SessionTimer.getInstance().getClass();
				SessionTimer.logout();
			}
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		if (this.resumeCount != this.stopCount) {
			return;
		} else AppContext.getContext().getClass();
	}

	@Override
	public final void onActivityPaused(Activity activity) {

	}

	@Override
	public final void onActivityResumed(Activity activity) {
		this.resumeCount = (1 + this.resumeCount);
		TextView localTextView = activity.findViewById(R.id.txt_copyright);
		if (localTextView != null) {
			// The year is read from the device clock on every resume, so the footer follows a year
			// change without a restart.
			String str = activity.getString(R.string.footer_copyright, new Object[]{Integer.valueOf(LocalDate.now().getYear())});
			localTextView.setText(str);
			localTextView.setContentDescription(str);
		}
		TextView fdicText = activity.findViewById(R.id.fdic_banner_body);
		if (fdicText != null) {
			// A restricted context gets a null typeface, which means the default font, instead of
			// loading the italic resource.
			fdicText.setTypeface(activity.isRestricted() ? null : ResourcesCompat.getFont(activity, R.font.source_sans_italic));
		}
		ConstraintLayout fdicLayuot = activity.findViewById(R.id.fdic_layout);
		if (fdicLayuot != null) {
			// Setting the listener on each resume replaces the one set earlier, so only one router
			// stays attached to the layout.
			CallbackRouter router = new CallbackRouter(22, fdicLayuot);
			WeakHashMap viewCache = ViewUtils.viewCache;
			ViewCompat.setOnApplyWindowInsetsListener(fdicLayuot, router);
		}
		if (MemoryTrimmer.getInstance().trimmed) {
			try {
				ServiceHelper.getInstance().checkCallerAccess(SessionLifecycleCallbacks.class.getSimpleName());
			} catch (IllegalAccessException e) {
				Map zones = AppUtils.regionZones;
			}
		}
		if (AlertFlags.sessionTimedOut) {
			AlertFlags.sessionTimedOut = false;
			Intent data = activity.getIntent();
			// Logout runs unless the launching intent carries SignOffNotification set to true. In
			// that case only the session values are cleared.
			if ((data.hasExtra("SignOffNotification")) ? (!data.getBooleanExtra("SignOffNotification", false)) : true) {
				SessionTimer.getInstance().getClass();
				SessionTimer.logout();
			} else {
				this.log.getClass();
				AppSession.getInstance().clearAll();
			}
		} else {
			AppSession.getInstance().getClass();
			if ((!TextUtils.isEmpty(AppSession.getString("SESSION_ID"))) && (MemoryTrimmer.getInstance().trimmed)) {
				SessionTimer session = SessionTimer.getInstance();
				AppSession.getInstance().getClass();
				HashMap mapEntries = AppSession.pendingValues;
				// A missing timestamp counts as 0, which makes the gap huge. For example, stamped
				// at 1,000,000 ms and resumed at 1,160,000 ms gives a gap of 160,000, which is at
				// least 150,000, so with no tick seen the user is logged out. Math.abs also
				// catches a clock moved backwards.
				long sessionStart = (mapEntries.get("CURRENT_TIME_STAMP") != null) ? (Long) mapEntries.get("CURRENT_TIME_STAMP") : 0L;
				Logger logger = session.logger;
				try {
					System.currentTimeMillis();
					logger.getClass();
					if (((Math.abs(sessionStart - System.currentTimeMillis())) >= 150000L) && (!session.tickSeen))
						SessionTimer.logout();
				} catch (Exception e) {
					e.getMessage();
					logger.getClass();
				}
			}
		}
		// Cleared after the checks so the trim-triggered staleness check doesn't run again on the
		// next resume.
		MemoryTrimmer.getInstance().trimmed = Boolean.FALSE;
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public final void onActivityStarted(Activity activity) {

	}

	@Override
	public final void onActivityStopped(Activity activity) {
		Objects.toString(activity);
		this.log.getClass();
		stopCount = (1 + stopCount);
		if (resumeCount != stopCount) return;
		AppContext.getContext().getClass();
	}
}
