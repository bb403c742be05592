/*
 * Wires a NavigationBaseView to the views of its navigation drawer layout, and later removes that
 * wiring. The constructor looks up each view by resource id inside a source view. It assigns
 * twelve of those views, plus the drawer and the NavigationView, to fields of the target. It also
 * attaches a DebouncedClickListener to thirty views, and each listener's callback calls one method
 * on the target. Each clicked view is also kept in a field of this binding so unbind can detach
 * its listener. The constructor runs first, and unbind may succeed only once per binding.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Implements butterknife's Unbinder, so whoever holds this binding can release its references with
 * a single unbind call. The binding keeps the target and every clicked view until that call.
 */
public class NavigationBaseView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value is how unbind recognises
     * that it has already run.
     */
    public NavigationBaseView target;

    /**
     * Each of these thirty fields holds the exact view that received a click listener in the
     * constructor, so unbind can call setOnClickListener(null) on that same instance. They stay
     * non-null from the end of the constructor until unbind.
     */
    public View viewLayoutTransfer;
    public View viewLayoutBillpay;
    public View viewLayoutMobileDeposit;
    public View viewSettings;
    public View viewAlertSettings;
    public View viewSendMoney;
    public View viewLayoutContactUs;
    public View viewCardSelfService;
    public View viewAccountOpening;
    public View viewManagePayees;
    public View viewMoneyManagement;
    public View viewMakeAppointment;
    public View viewMenu;
    public View viewLogout;
    public View viewAccounts;
    public View viewFindATransaction;
    public View viewScheduleTransfer;
    public View viewTransferActivity;
    public View viewPayBill;
    public View viewBillPayActivity;
    public View viewAddPayActivity;
    public View viewMakeDeposit;
    public View viewViewDeposit;
    public View viewContactUs;
    public View viewBranch;
    public View viewHelp;
    public View viewAccessibility;
    public View viewLegalInfo;
    public View viewAppFeedback;
    public View viewUnenrollP2P;

    /**
     * source is the view tree searched for every id. target receives the field assignments and is
     * the object whose methods the listeners call. Every step overwrites the shared local view, so
     * each step must copy the found view into its own field before the next lookup runs.
     */
    public NavigationBaseView_ViewBinding(NavigationBaseView target, View source) {
        this.target = target;

        // Scratch reference for the view found by the current step. It is reused for each step,
        // and only the copies in the view fields last.
        View view;
        // The description string is passed to ViewFinder along with the id, so the lookup carries
        // the names of the field and method it serves, here layoutTransfersChild and
        // expandTransferSubMenu.
        view = ViewFinder.findRequiredView(source, R.id.layout_transfer, "field 'layoutTransfersChild' and method 'expandTransferSubMenu'");
        // castView is given the expected class, LinearLayout here, which is the type of
        // target.layoutTransfersChild. The same found view is both the field value and the click
        // source.
        target.layoutTransfersChild = ViewFinder.castView(view, R.id.layout_transfer, "field 'layoutTransfersChild'", LinearLayout.class);
        // Stored so unbind can remove the listener attached on the next line.
        viewLayoutTransfer = view;
        // The anonymous listener refers to the constructor parameter target, not this.target, so
        // clearing this.target in unbind does not stop it; only removing the listener does. The
        // handler is onDebouncedClick, so DebouncedClickListener decides when a tap reaches the
        // target.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                // A tap on R.id.layout_transfer, for example, ends here in expandTransferSubMenu.
                // The three layout rows at the top and R.id.layout_contact_us all call expand
                // methods, while the other listeners call the target's screen and action methods.
                target.expandTransferSubMenu();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.layout_billpay, "field 'layoutBillpayChild' and method 'expandBillPaySubMenu'");
        target.layoutBillpayChild = ViewFinder.castView(view, R.id.layout_billpay, "field 'layoutBillpayChild'", LinearLayout.class);
        viewLayoutBillpay = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.expandBillPaySubMenu();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.layout_mobiledeposit, "field 'layoutMobileDepositChild' and method 'expandMobileDepositSubMenu'");
        target.layoutMobileDepositChild = ViewFinder.castView(view, R.id.layout_mobiledeposit, "field 'layoutMobileDepositChild'", LinearLayout.class);
        viewLayoutMobileDeposit = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.expandMobileDepositSubMenu();
            }
        });
        // The drawer and the NavigationView are bound as fields only, with no listener and no view
        // field, so lookup and cast are nested in one expression. For these two, unbind only nulls
        // target.drawer and target.navigationView.
        target.drawer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_summary_drawer_layout, "field 'drawer'"), R.id.account_summary_drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.acc_summ_nav_view, "field 'navigationView'"), R.id.acc_summ_nav_view, "field 'navigationView'", NavigationView.class);
        // From here through R.id.tv_make_appointment, the found views are AppCompatTextView fields
        // of the target as well as click sources. Each step follows the same find, cast, store and
        // listen sequence as the layout rows above.
        view = ViewFinder.findRequiredView(source, R.id.tv_settings, "field 'navigationSettings' and method 'gotoAppSettings'");
        target.navigationSettings = ViewFinder.castView(view, R.id.tv_settings, "field 'navigationSettings'", AppCompatTextView.class);
        viewSettings = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAppSettings();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_alert_settings, "field 'navigationAlertSettings' and method 'gotoAlertSettingScreen'");
        target.navigationAlertSettings = ViewFinder.castView(view, R.id.tv_alert_settings, "field 'navigationAlertSettings'", AppCompatTextView.class);
        viewAlertSettings = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAlertSettingScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_send_money, "field 'navigationP2P' and method 'gotoP2PZelle'");
        target.navigationP2P = ViewFinder.castView(view, R.id.tv_send_money, "field 'navigationP2P'", AppCompatTextView.class);
        viewSendMoney = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoP2PZelle();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.layout_contact_us, "field 'layoutContactUs' and method 'expandContactUsSubMenu'");
        target.layoutContactUs = ViewFinder.castView(view, R.id.layout_contact_us, "field 'layoutContactUs'", LinearLayout.class);
        viewLayoutContactUs = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.expandContactUsSubMenu();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tf_cardselfservice, "field 'tfCardSelfService' and method 'gotoCardSelfServiceScreen'");
        target.tfCardSelfService = ViewFinder.castView(view, R.id.tv_tf_cardselfservice, "field 'tfCardSelfService'", AppCompatTextView.class);
        viewCardSelfService = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoCardSelfServiceScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_account_opening, "field 'tvAccountOpening' and method 'gotoAccountOpeningScreen'");
        target.tvAccountOpening = ViewFinder.castView(view, R.id.tv_account_opening, "field 'tvAccountOpening'", AppCompatTextView.class);
        viewAccountOpening = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAccountOpeningScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_bp_managepayees, "field 'tvManagePayee' and method 'goToManagePayeesActivity'");
        target.tvManagePayee = ViewFinder.castView(view, R.id.tv_bp_managepayees, "field 'tvManagePayee'", AppCompatTextView.class);
        viewManagePayees = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.goToManagePayeesActivity();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_money_management, "field 'tvMoneyManagement' and method 'launchMoneyManagement'");
        target.tvMoneyManagement = ViewFinder.castView(view, R.id.tv_money_management, "field 'tvMoneyManagement'", AppCompatTextView.class);
        viewMoneyManagement = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.launchMoneyManagement();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_make_appointment, "field 'tvBookAppointment' and method 'BookAppointment'");
        target.tvBookAppointment = ViewFinder.castView(view, R.id.tv_make_appointment, "field 'tvBookAppointment'", AppCompatTextView.class);
        viewMakeAppointment = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                // BookAppointment is called by that exact name, so renaming it on the target
                // requires changing this call.
                target.BookAppointment();
            }
        });
        // From this lookup on, the description names only a method. These eighteen views get a
        // listener and a view field in this binding but are never assigned to a target field, so
        // unbind has no target field to clear for them.
        view = ViewFinder.findRequiredView(source, R.id.tv_menu, "method 'closeNavView'");
        viewMenu = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.closeNavView();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_logout, "method 'gotoLogoutScreen'");
        viewLogout = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoLogoutScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_accounts, "method 'gotoAccountSummaryScreen'");
        viewAccounts = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAccountSummaryScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_find_a_transaction, "method 'goToFindATransaction'");
        viewFindATransaction = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.goToFindATransaction();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tf_scheduletransfer, "method 'gotoTfScheduleTransferScreen'");
        viewScheduleTransfer = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoTfScheduleTransferScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tf_transferactivity, "method 'gotoTfTransferActivity'");
        viewTransferActivity = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoTfTransferActivity();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_bp_paybill, "method 'gotoBpPayBillScreen'");
        viewPayBill = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoBpPayBillScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_bp_billpayActivity, "method 'gotoBpBillPayActivity'");
        viewBillPayActivity = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoBpBillPayActivity();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_bp_addpayActivity, "method 'gotoBpAddPayActivity'");
        viewAddPayActivity = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoBpAddPayActivity();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_md_makedeposit, "method 'gotoMakeDepositScreen'");
        viewMakeDeposit = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoMakeDepositScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_md_viewdeposit, "method 'gotoMdViewDepositScreen'");
        viewViewDeposit = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoMdViewDepositScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_contactus, "method 'gotoContactScreen'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoContactScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_branch, "method 'gotoBranchScreen'");
        viewBranch = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoBranchScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_help, "method 'gotoHelpScreen'");
        viewHelp = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoHelpScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_accessibilty, "method 'gotoAccessibilityScreen'");
        viewAccessibility = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAccessibilityScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_legal_info, "method 'gotoLegalScreen'");
        viewLegalInfo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoLegalScreen();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_app_feedback_menu, "method 'gotoAppFeedbackScreen'");
        viewAppFeedback = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.gotoAppFeedbackScreen();
            }
        });
        // Adding another clickable item means adding a view field, a step like this one and a
        // matching pair of lines in unbind. Without the unbind pair, its listener stays attached
        // and can still call the target after unbind.
        view = ViewFinder.findRequiredView(source, R.id.tv_unenroll_p2p, "method 'unEnrollUserP2P'");
        viewUnenrollP2P = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void onDebouncedClick(View v) {
                target.unEnrollUserP2P();
            }
        });
    }

    /**
     * Reverses the constructor in two phases. It first clears the target's view fields, then
     * detaches and drops each listener view, leaving neither the target nor this binding holding
     * references into the view tree.
     */
    @Override
    public final void unbind() {
        // Copied to a local because this.target is nulled next, yet the target's fields still have
        // to be cleared through it.
        NavigationBaseView target = this.target;
        // A second unbind reaches this line with a null target and throws here. By then the view
        // fields are already null and would otherwise fail on setOnClickListener below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so even if a later step throws, a repeat call is still
        // rejected by the check above.
        this.target = null;

        // Fourteen target fields are cleared, matching the fourteen assigned in the constructor.
        // The eighteen method-only views have no target field and appear only in the listener
        // section below.
        target.layoutTransfersChild = null;
        target.layoutBillpayChild = null;
        target.layoutMobileDepositChild = null;
        target.drawer = null;
        target.navigationView = null;
        target.navigationSettings = null;
        target.navigationAlertSettings = null;
        target.navigationP2P = null;
        target.layoutContactUs = null;
        target.tfCardSelfService = null;
        target.tvAccountOpening = null;
        target.tvManagePayee = null;
        target.tvMoneyManagement = null;
        target.tvBookAppointment = null;

        // Each pair removes the listener before dropping the reference. The removal is what
        // matters, because the listener, not this.target, is what lets a tap still reach the
        // target.
        viewLayoutTransfer.setOnClickListener(null);
        viewLayoutTransfer = null;
        viewLayoutBillpay.setOnClickListener(null);
        viewLayoutBillpay = null;
        viewLayoutMobileDeposit.setOnClickListener(null);
        viewLayoutMobileDeposit = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewAlertSettings.setOnClickListener(null);
        viewAlertSettings = null;
        viewSendMoney.setOnClickListener(null);
        viewSendMoney = null;
        viewLayoutContactUs.setOnClickListener(null);
        viewLayoutContactUs = null;
        viewCardSelfService.setOnClickListener(null);
        viewCardSelfService = null;
        viewAccountOpening.setOnClickListener(null);
        viewAccountOpening = null;
        viewManagePayees.setOnClickListener(null);
        viewManagePayees = null;
        viewMoneyManagement.setOnClickListener(null);
        viewMoneyManagement = null;
        viewMakeAppointment.setOnClickListener(null);
        viewMakeAppointment = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewAccounts.setOnClickListener(null);
        viewAccounts = null;
        viewFindATransaction.setOnClickListener(null);
        viewFindATransaction = null;
        viewScheduleTransfer.setOnClickListener(null);
        viewScheduleTransfer = null;
        viewTransferActivity.setOnClickListener(null);
        viewTransferActivity = null;
        viewPayBill.setOnClickListener(null);
        viewPayBill = null;
        viewBillPayActivity.setOnClickListener(null);
        viewBillPayActivity = null;
        viewAddPayActivity.setOnClickListener(null);
        viewAddPayActivity = null;
        viewMakeDeposit.setOnClickListener(null);
        viewMakeDeposit = null;
        viewViewDeposit.setOnClickListener(null);
        viewViewDeposit = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
        viewBranch.setOnClickListener(null);
        viewBranch = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewAccessibility.setOnClickListener(null);
        viewAccessibility = null;
        viewLegalInfo.setOnClickListener(null);
        viewLegalInfo = null;
        viewAppFeedback.setOnClickListener(null);
        viewAppFeedback = null;
        // Last pair; after it every view field and this.target are null, so nothing in this
        // binding still reaches the view tree or the target.
        viewUnenrollP2P.setOnClickListener(null);
        viewUnenrollP2P = null;
    }
}
