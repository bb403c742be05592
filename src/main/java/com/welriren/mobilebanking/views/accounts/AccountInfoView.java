/*
 * Inflates the account-info screen, binds its toolbar and sets up the hosting activity's action
 * bar with a close icon, a title and up navigation. It then shows the read-only info fragment. The
 * inflater's context must be an AccountInfoActivity, because the constructor and showFragment both
 * cast to it. showFragment puts position 1 (the info fragment, given the extras) or position 2
 * (the edit fragment, given no arguments) into account_info_container. Both use the same tag, and
 * any other position does nothing.
 */
package com.welriren.mobilebanking.views.accounts;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountInfoActivity;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountInfoEditFragment;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountInfoFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;

public class AccountInfoView extends BaseView implements IView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public final View rootView;

    public AccountInfoView(LayoutInflater inflater, Bundle extras) {
        // Inflated without a parent, so the layout's context is the inflater's, which must be the
        // AccountInfoActivity.
        rootView = inflater.inflate(R.layout.activity_account_info, null);

        // Binding must happen before the toolbar is touched, since the toolbar field stays null
        // until then.
        unbinder = ButterKnife.bind(this, rootView);

        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        AccountInfoActivity accountInfoActivity = ((AccountInfoActivity) rootView.getContext());
        accountInfoActivity.setSupportActionBar(toolbar);
        accountInfoActivity.getSupportActionBar().setTitle(rootView.getContext().getString(R.string.account_info));
        accountInfoActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        showFragment(1, extras);
    }

    public final void showFragment(int position, Bundle extra) {
        Logger.initLogger("FragmentPosition" + position);
        FragmentTransaction fragmentTransaction;
        // Both cases replace the same container under the tag "account_info", so a lookup by that
        // tag finds whichever fragment was shown last.
        switch (position) {
            case 1:
                Fragment accountInfoFragment = new AccountInfoFragment(0);
                accountInfoFragment.setArguments(extra);
                fragmentTransaction = ((AccountInfoActivity) rootView.getContext())
                        .getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.account_info_container, accountInfoFragment, "account_info");
                // commit schedules the replacement on the activity's fragment manager rather than
                // applying it immediately.
                fragmentTransaction.commit();
                break;
            case 2:
                // Unlike case 1, no arguments are set on the edit fragment, so the extra parameter
                // is ignored for position 2.
                Fragment accountInfoEditModeTest = new AccountInfoEditFragment(0);
                fragmentTransaction = ((AccountInfoActivity) rootView.getContext())
                        .getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.account_info_container, accountInfoEditModeTest, "account_info");
                fragmentTransaction.commit();
                break;
        }
    }
}
