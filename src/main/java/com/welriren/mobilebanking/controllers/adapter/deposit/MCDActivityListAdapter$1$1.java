/*
 * Dialog listener whose negative and positive callbacks are both empty, so neither choice runs any
 * code.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import com.welriren.mobilebanking.controllers.DialogActionListener;

class MCDActivityListAdapter$1$1 implements DialogActionListener {
    @Override
    public final void onNegativeAction(){}
    @Override
    public final void onPositiveAction(){
    }
}
