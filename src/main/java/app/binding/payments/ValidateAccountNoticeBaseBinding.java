/*
 * Holds the included notice layout's title and message views; ValidateAccountBaseBinding keeps
 * this type as noticeLayout. It passes 0 to the base constructor, so it reserves no observed-field
 * slots.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ValidateAccountNoticeBaseBinding extends ViewDataBinding {
    public final AppCompatTextView noticeTitleText;

    public final AppCompatTextView noticeMessageText;

    /**
     * The title comes before the message; both are text views, so a swap still compiles.
     */
    public ValidateAccountNoticeBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatTextView noticeTitleText, AppCompatTextView noticeMessageText) {
        super(bindingComponent, _root, 0);
        this.noticeTitleText = noticeTitleText;
        this.noticeMessageText = noticeMessageText;
    }
}
