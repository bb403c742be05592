/*
 * An account info edit view that adds nothing to BaseView and IView.
 */
package com.welriren.mobilebanking.views.accounts;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;

public class AccountInfoEditFragmentView extends BaseView implements IView {
}
