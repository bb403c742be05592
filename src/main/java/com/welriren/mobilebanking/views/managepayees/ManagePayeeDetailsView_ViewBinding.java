/*
 * Connects ManagePayeeDetailsView's annotated fields to the views in its inflated layout. It also
 * routes clicks on the edit, delete and back buttons to the view's handler methods. ButterKnife
 * finds and creates this class by name when the view calls ButterKnife.bind, and the returned
 * Unbinder is its only handle. The constructor writes straight into the target's package-private
 * fields, and unbind undoes every one of those assignments and detaches the three click listeners
 * it set.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ManagePayeeDetailsView_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null is how a second unbind call is detected.
   */
  public ManagePayeeDetailsView target;

  /**
   * The three button views are kept apart from the target's fields because unbind nulls those
   * fields first. It still needs these references afterwards to remove the click listeners.
   */
  public View editButtonView;

  public View deleteButtonView;

  public View backButtonView;

  public ManagePayeeDetailsView_ViewBinding(final ManagePayeeDetailsView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field the view fills and, for buttons, the
    // handler method it triggers.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A clickable button is found once, cast into the target field, remembered for unbind, and
    // then given a listener. All three of those steps use the same view object.
    view = ViewFinder.findRequiredView(source, R.id.edit_btn, "field 'editButton' and method 'handleEditButton'");
    target.editButton = ViewFinder.castView(view, R.id.edit_btn, "field 'editButton'", AppCompatButton.class);
    editButtonView = view;
    // The anonymous listener overrides doClick and calls the target's handler. It captures target,
    // which is why unbind has to detach it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleEditButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.delete_btn, "field 'deleteButton' and method 'handleDeleteButton'");
    target.deleteButton = ViewFinder.castView(view, R.id.delete_btn, "field 'deleteButton'", AppCompatButton.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleDeleteButton();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'handleBackButton'");
    target.backButton = ViewFinder.castView(view, R.id.back_btn, "field 'backButton'", AppCompatButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleBackButton();
      }
    });
    // Display-only views are found and cast in a single expression and get no listener.
    target.fabIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_fav_icon, "field 'fabIcon'"), R.id.img_fav_icon, "field 'fabIcon'", AppCompatImageView.class);
    target.favoritesText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payee_favorites, "field 'favoritesText'"), R.id.payee_favorites, "field 'favoritesText'", CustomTextViewWithTooltip.class);
    target.adSpace = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_ad_space, "field 'adSpace'"), R.id.img_ad_space, "field 'adSpace'", AppCompatImageView.class);
    target.payeeName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payeeName, "field 'payeeName'"), R.id.payeeName, "field 'payeeName'", AppCompatTextView.class);
    target.accountNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNumber, "field 'accountNumber'"), R.id.accountNumber, "field 'accountNumber'", AppCompatTextView.class);
    target.nickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'", AppCompatTextView.class);
    target.deliveryMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.deliveryMethod, "field 'deliveryMethod'"), R.id.deliveryMethod, "field 'deliveryMethod'", AppCompatTextView.class);
    target.addressContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.addressContainer, "field 'addressContainer'"), R.id.addressContainer, "field 'addressContainer'", LinearLayout.class);
    target.zipCodeContainer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zipCodeContainer, "field 'zipCodeContainer'"), R.id.zipCodeContainer, "field 'zipCodeContainer'", LinearLayout.class);
    target.address = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payeeAddress, "field 'address'"), R.id.payeeAddress, "field 'address'", AppCompatTextView.class);
    target.zipCode = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.zipCode, "field 'zipCode'"), R.id.zipCode, "field 'zipCode'", AppCompatTextView.class);
    target.checkBox = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkbox, "field 'checkBox'"), R.id.chkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.favLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.favLayout, "field 'favLayout'"), R.id.favLayout, "field 'favLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the rest of the method runs. A repeat
    // call then fails at once with IllegalStateException instead of clearing a target twice.
    ManagePayeeDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the view object no longer references the
    // layout's widgets after unbind.
    target.toolbar = null;
    target.editButton = null;
    target.deleteButton = null;
    target.backButton = null;
    target.fabIcon = null;
    target.favoritesText = null;
    target.adSpace = null;
    target.payeeName = null;
    target.accountNumber = null;
    target.nickName = null;
    target.deliveryMethod = null;
    target.addressContainer = null;
    target.zipCodeContainer = null;
    target.address = null;
    target.zipCode = null;
    target.checkBox = null;
    target.favLayout = null;

    // Removing each listener drops the button's reference to the anonymous class that holds the
    // target.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
