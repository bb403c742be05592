/*
 * Turns inflated payment-screen layouts into their binding objects. A static table maps each known
 * layout resource id to a case number. getDataBinder uses that number to pick a branch. Each
 * branch checks the root view's marker tag, gathers the tagged views with
 * ViewDataBinding.mapBindings, builds the matching binding class from those slots, and marks it
 * fully dirty so its first pass writes every bound value. getDataBinderMappers adds the library's
 * base adapters mapper, and getLayoutId turns a layout tag string back into an id through
 * LayoutIds.ids.
 */
package com.welriren.mobilebanking;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.welriren.mobilebanking.views.CirclePageIndicator;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import layouts.LayoutIds;

import app.binding.payments.AddContactBinding;
import app.binding.payments.ConfirmationBinding;
import app.binding.payments.ContactEditBinding;
import app.binding.payments.EnrollmentBinding;
import app.binding.payments.EnrollmentContainerBaseBinding;
import app.binding.payments.EnrollmentContainerBinding;
import app.binding.payments.IntroBinding;
import app.binding.payments.LandingBinding;
import app.binding.payments.MisnapFailoverBinding;
import app.binding.payments.MisnapHelpBinding;
import app.binding.payments.P2pAccountBinding;
import app.binding.payments.P2pDsaBinding;
import app.binding.payments.P2pDsaTextBinding;
import app.binding.payments.P2pManageRecipientBinding;
import app.binding.payments.P2pSelectRecipientBinding;
import app.binding.payments.P2pSendReviewBinding;
import app.binding.payments.P2pWelcomeBinding;
import app.binding.payments.PaymentReviewInfoBinding;
import app.binding.payments.RatingFeedbackBinding;
import app.binding.payments.ValidateAccountBinding;
import app.binding.payments.ValidateAccountNoticeBaseBinding;

/**
 * Holds no instance state, so every method reads only the static LAYOUT_ID_LOOKUP table or the
 * LayoutIds.ids map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id and valued by the case numbers 1 through 19 used in
   * getDataBinder's switch. The capacity of 19 matches the nineteen entries put in the static
   * block. SparseIntArray.get returns 0 for a missing key, so no entry uses 0: zero means the
   * layout is not handled here.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each value must equal a case label in getDataBinder, and that case must build the binding
    // for this layout. For example, the fragment_p2p_welcome id maps to 15, which builds a
    // P2pWelcomeBinding. Renumbering one side without the other would send a view to the wrong
    // branch, where it fails on the tag check or a cast.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_add_contact, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_confirmation, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_edit_recipient, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_landing, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_manage_recipient, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_review, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_select_recipient, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_misnap_custom_failover, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_misnap_custom_help, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_dsa, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_payment_details, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_select_account, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_validate_account, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_p2p_welcome, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_feedback, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.p2p_carousel_screen, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.p2p_enrollment_base_view, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.p2p_privacy_links, 19);
  }

  /**
   * Returns the other mappers to consult besides this one. There is only the base adapters mapper,
   * so the list is sized for one element.
   */
  @Override
  public final List<DataBinderMapper> getDataBinderMappers() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the data binding library's own mapper together with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * the table. It throws RuntimeException when the root has no tag, and IllegalArgumentException
   * when the tag is not the marker expected for that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(final View view, final int layoutId) {
    // Any layout outside the nineteen listed gives 0 here, skips the whole switch and reaches the
    // final return null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's plain tag holds the marker string each case compares against. It is read once
      // before the switch, so a missing tag fails the same way for every layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch runs on the small case number from the table, not on the raw resource id.
      switch(localizedLayoutId) {
        // Only this exact marker string is accepted. A root carrying any other non-null tag skips
        // the block and reaches the throw after it.
        case 1: {            if ("layout/activity_p2p_0".equals(tag)) {
          // Two slots. Slot 0 is the root LinearLayout, and slot 1 receives the included layout's
          // binding, found through EnrollmentBinding.INCLUDES. No view-id map is passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 2, EnrollmentBinding.INCLUDES, null);
          EnrollmentBinding binding = new EnrollmentBinding(null, view,
              (EnrollmentContainerBaseBinding) bindings[1]);
          // Setting every bit (-1L) marks all bound expressions as changed, so the first pass
          // writes each value instead of skipping ones it considers unchanged.
          binding.dirtyFlags = -1L;
          // Links the included binding back to this parent binding. The null check covers an
          // include that was not found in the hierarchy.
          ViewDataBinding included = binding.containerLayout;
          if (included != null) {
            included.containingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          // Called after the marker tag on slot 0 has been cleared, so the finished root is left
          // without the layout marker as its plain tag.
          binding.setRootTag(view);
          // Runs after the flags and tags are set up, so the first evaluation sees a complete
          // binding.
          binding.invalidateAll();
          return binding;
        }
          // Reached only when a tag is present but is not this layout's marker. The message
          // carries the received tag to show which layout the view came from.
          throw new IllegalArgumentException("The tag for activity_p2p is invalid. Received: " + tag); }
        case 2: {            if ("layout/activity_p2p_add_contact_0".equals(tag)) {
          // Twelve slots, indexed 0 through 11. The constructor takes slots 6, 9, 11, 3, 2, 7, 10
          // and 4. Slot 0 is the root whose tag is cleared below, and slots 1, 5 and 8 are
          // collected but not passed. Each cast must match the type the layout puts at that index,
          // or the branch fails at runtime with ClassCastException.
          Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, AddContactBinding.VIEW_IDS);
          AddContactBinding binding = new AddContactBinding(null, view,
              (AppCompatEditText) bindings[6],
              (AppCompatEditText) bindings[9],
              (AppCompatButton) bindings[11],
              (ScrollView) bindings[3],
              (Toolbar) bindings[2],
              (AppCompatTextView) bindings[7],
              (AppCompatTextView) bindings[10],
              (AppCompatTextView) bindings[4]);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_add_contact is invalid. Received: " + tag); }
        case 3: {            if ("layout/activity_p2p_confirmation_0".equals(tag)) {
          // Fifteen slots. The constructor takes the button in slot 14, the toolbar in slot 2, and
          // all eight text views from slots 6 to 13, in its own parameter order.
          Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, ConfirmationBinding.VIEW_IDS);
          ConfirmationBinding binding = new ConfirmationBinding(null, view,
              (AppCompatButton) bindings[14],
              (Toolbar) bindings[2],
              (AppCompatTextView) bindings[10],
              (AppCompatTextView) bindings[9],
              (AppCompatTextView) bindings[13],
              (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[8],
              (AppCompatTextView) bindings[7],
              (AppCompatTextView) bindings[12],
              (AppCompatTextView) bindings[11]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_confirmation is invalid. Received: " + tag); }
        case 4: {            if ("layout/activity_p2p_edit_recipient_0".equals(tag)) {
          // Also fifteen slots, arranged as in the add-contact case: edit fields in 6 and 9,
          // scroll view in 3, toolbar in 2, and text views in 7, 10 and 4. The button moves to
          // slot 12, and slot 14 adds one more text view.
          Object[] bindings = ViewDataBinding.mapBindings(view, 15, null, ContactEditBinding.VIEW_IDS);
          ContactEditBinding binding = new ContactEditBinding(null, view,
              (AppCompatButton) bindings[12],
              (AppCompatTextView) bindings[14],
              (AppCompatEditText) bindings[6],
              (AppCompatEditText) bindings[9],
              (ScrollView) bindings[3],
              (Toolbar) bindings[2],
              (AppCompatTextView) bindings[7],
              (AppCompatTextView) bindings[10],
              (AppCompatTextView) bindings[4]);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_edit_recipient is invalid. Received: " + tag); }
        case 5: {            if ("layout/activity_p2p_landing_0".equals(tag)) {
          // Thirteen slots. The root in slot 0 is itself passed to the constructor as one of its
          // LinearLayout arguments, so the root is also held by the binding.
          Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, LandingBinding.VIEW_IDS);
          LandingBinding binding = new LandingBinding(null, view,
              (NavigationView) bindings[1],
              (CardView) bindings[6],
              (CardView) bindings[5],
              (ImageButton) bindings[11],
              (ImageButton) bindings[12],
              (LinearLayout) bindings[7],
              (LinearLayout) bindings[0],
              (Toolbar) bindings[4],
              (AppCompatTextView) bindings[10]);
          binding.dirtyFlags = -1L;
          // Tags are cleared through the binding's fields rather than through the raw slot array.
          binding.navigationView.setTag(null);
          binding.contentLayout.setTag(null);
          // Unlike most cases, there is no setRootTag call here. The binding is stored on the root
          // view under the R.id.dataBinding key. Cases 6 and 8 follow the same pattern.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_landing is invalid. Received: " + tag); }
        case 6: {            if ("layout/activity_p2p_manage_recipient_0".equals(tag)) {
          // Eight slots, with the RelativeLayout root in slot 0 passed straight into the
          // constructor. Slot 1 is collected but not used.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, P2pManageRecipientBinding.idIndexMap);
          P2pManageRecipientBinding binding = new P2pManageRecipientBinding(null, view,
              (RelativeLayout) bindings[0],
              (AppCompatButton) bindings[7],
              (ContentLoadingProgressBar) bindings[4],
              (RecyclerView) bindings[5],
              (SearchView) bindings[3],
              (Toolbar) bindings[2],
              (AppCompatTextView) bindings[6]);
          binding.dirtyFlags = -1L;
          // Clears the marker through the binding field before the binding is stored on the root
          // under R.id.dataBinding.
          binding.relativeLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_manage_recipient is invalid. Received: " + tag); }
        case 7: {            if ("layout/activity_p2p_review_0".equals(tag)) {
          // Twenty slots, and the constructor takes thirteen views. Both the CoordinatorLayout
          // root in slot 0 and the RelativeLayout in slot 1 have their tags cleared below, while
          // slots 2, 5, 12, 14 and 15 are collected but not passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 20, null, P2pSendReviewBinding.idIndexMap);
          P2pSendReviewBinding binding = new P2pSendReviewBinding(null, view,
              (AppCompatButton) bindings[19],
              (CustomEditText) bindings[13],
              (AppCompatTextView) bindings[18],
              (ScrollView) bindings[4],
              (Toolbar) bindings[3],
              (AppCompatTextView) bindings[11],
              (AppCompatTextView) bindings[9],
              (AppCompatTextView) bindings[16],
              (AppCompatTextView) bindings[10],
              (AppCompatTextView) bindings[7],
              (AppCompatTextView) bindings[17],
              (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[8]);
          binding.dirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          ((RelativeLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_review is invalid. Received: " + tag); }
        case 8: {            if ("layout/activity_p2p_select_recipient_0".equals(tag)) {
          // Same shape as the manage-recipient case: eight slots, the same view types at the same
          // indexes, and a keyed tag on the root instead of setRootTag.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, P2pSelectRecipientBinding.idIndexMap);
          P2pSelectRecipientBinding binding = new P2pSelectRecipientBinding(null, view,
              (RelativeLayout) bindings[0],
              (AppCompatButton) bindings[7],
              (ContentLoadingProgressBar) bindings[4],
              (RecyclerView) bindings[5],
              (SearchView) bindings[3],
              (Toolbar) bindings[2],
              (AppCompatTextView) bindings[6]);
          binding.dirtyFlags = -1L;
          binding.relativeLayout.setTag(null);
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for activity_p2p_select_recipient is invalid. Received: " + tag); }
        case 9: {            if ("layout/fragment_misnap_custom_failover_0".equals(tag)) {
          // Six slots. The constructor takes three plain Buttons from slots 4, 3 and 5 and the
          // ImageView in slot 1. Slot 2 is collected but not passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, MisnapFailoverBinding.idIndexMap);
          MisnapFailoverBinding binding = new MisnapFailoverBinding(null, view,
              (Button) bindings[4],
              (ImageView) bindings[1],
              (Button) bindings[3],
              (Button) bindings[5]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_misnap_custom_failover is invalid. Received: " + tag); }
        case 10: {            if ("layout/fragment_misnap_custom_help_0".equals(tag)) {
          // Five slots. Buttons come from 3 and 4 and the ImageView from 1, while slot 2 is
          // collected but not passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, MisnapHelpBinding.idIndexMap);
          MisnapHelpBinding binding = new MisnapHelpBinding(null, view,
              (Button) bindings[3],
              (Button) bindings[4],
              (ImageView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_misnap_custom_help is invalid. Received: " + tag); }
        case 11: {            if ("layout/fragment_p2p_dsa_0".equals(tag)) {
          // Seven slots. Slot 0 is the root, and every slot from 1 to 6 goes to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, P2pDsaBinding.idIndexMap);
          P2pDsaBinding binding = new P2pDsaBinding(null, view,
              (AppCompatButton) bindings[4],
              (AppCompatButton) bindings[5],
              (AppCompatButton) bindings[6],
              (AppCompatImageView) bindings[1],
              (LinearLayoutCompat) bindings[3],
              (AppCompatTextView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_p2p_dsa is invalid. Received: " + tag); }
        case 12: {            if ("layout/fragment_p2p_payment_details_0".equals(tag)) {
          // The largest layout here: 65 slots, indexed 0 to 64, with 48 views passed to the
          // constructor. Rows mostly pair a LinearLayout with an AppCompatTextView two slots
          // later, such as 16 with 18 and 19 with 21. The slot between them, like 17 or 20, is not
          // passed. Sixteen non-root slots are left out in all, including 1 and 3.
          Object[] bindings = ViewDataBinding.mapBindings(view, 65, null, PaymentReviewInfoBinding.viewsWithIds);
          PaymentReviewInfoBinding binding = new PaymentReviewInfoBinding(null, view,
              (AppCompatButton) bindings[63],
              (LinearLayout) bindings[39],
              (AppCompatTextView) bindings[41],
              (AppCompatButton) bindings[61],
              (AppCompatTextView) bindings[38],
              (AppCompatTextView) bindings[37],
              (CardView) bindings[12],
              (AppCompatTextView) bindings[15],
              (LinearLayout) bindings[14],
              (AppCompatTextView) bindings[13],
              (AppCompatButton) bindings[64],
              (LinearLayout) bindings[48],
              (AppCompatTextView) bindings[50],
              (LinearLayout) bindings[54],
              (AppCompatTextView) bindings[56],
              (LinearLayout) bindings[45],
              (AppCompatTextView) bindings[47],
              (LinearLayout) bindings[16],
              (AppCompatTextView) bindings[18],
              (LinearLayout) bindings[28],
              (AppCompatTextView) bindings[30],
              (LinearLayout) bindings[25],
              (AppCompatTextView) bindings[27],
              (LinearLayout) bindings[22],
              (AppCompatTextView) bindings[24],
              (LinearLayout) bindings[19],
              (AppCompatTextView) bindings[21],
              (LinearLayout) bindings[31],
              (AppCompatTextView) bindings[33],
              (LinearLayout) bindings[34],
              (AppCompatTextView) bindings[36],
              (CardView) bindings[8],
              (AppCompatTextView) bindings[9],
              (AppCompatTextView) bindings[11],
              (LinearLayout) bindings[10],
              (LinearLayout) bindings[42],
              (AppCompatTextView) bindings[44],
              (LinearLayout) bindings[62],
              (LinearLayout) bindings[51],
              (AppCompatButton) bindings[60],
              (AppCompatTextView) bindings[53],
              (LinearLayout) bindings[57],
              (AppCompatTextView) bindings[59],
              (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[6],
              (AppCompatTextView) bindings[5],
              (AppCompatTextView) bindings[4],
              (AppCompatTextView) bindings[7]);
          // This binding class exposes its flags as mDirtyFlags instead of dirtyFlags. The same
          // all-bits -1L value is written.
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_p2p_payment_details is invalid. Received: " + tag); }
        case 13: {            if ("layout/fragment_p2p_select_account_0".equals(tag)) {
          // Seven slots. Besides the root, only 4, 5 and 6 reach the constructor, with slot 4 cast
          // to the app's CustomSpinner.
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, P2pAccountBinding.viewsWithIds);
          P2pAccountBinding binding = new P2pAccountBinding(null, view,
              (AppCompatButton) bindings[6],
              (CustomSpinner) bindings[4],
              (AppCompatTextView) bindings[5]);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_p2p_select_account is invalid. Received: " + tag); }
        case 14: {            if ("layout/fragment_p2p_validate_account_0".equals(tag)) {
          // Eleven slots with an include. ValidateAccountBinding.INCLUDES and VIEW_IDS are both
          // passed, and slot 2 holds the included binding, cast to
          // ValidateAccountNoticeBaseBinding.
          Object[] bindings = ViewDataBinding.mapBindings(view, 11, ValidateAccountBinding.INCLUDES,
              ValidateAccountBinding.VIEW_IDS);
          ValidateAccountBinding binding = new ValidateAccountBinding(null, view,
              (AppCompatButton) bindings[10],
              (CustomEditText) bindings[7],
              (ValidateAccountNoticeBaseBinding) bindings[2],
              (AppCompatTextView) bindings[9],
              (AppCompatTextView) bindings[8],
              (AppCompatTextView) bindings[5],
              (AppCompatTextView) bindings[6]);
          binding.dirtyFlags = -1L;
          // As in case 1, the included notice binding is linked back to this parent when it was
          // found.
          ViewDataBinding included = binding.noticeLayout;
          if (included != null) {
            included.containingBinding = binding;
          }
          ((CoordinatorLayout) bindings[0]).setTag(null);
          ((RelativeLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_p2p_validate_account is invalid. Received: " + tag); }
        case 15: {            if ("layout/fragment_p2p_welcome_0".equals(tag)) {
          // Four slots: the root plus the ViewPager in 1, the app's CirclePageIndicator in 2 and
          // the button in 3, all passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, P2pWelcomeBinding.VIEW_IDS);
          P2pWelcomeBinding binding = new P2pWelcomeBinding(null, view,
              (AppCompatButton) bindings[3],
              (CirclePageIndicator) bindings[2],
              (ViewPager) bindings[1]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_p2p_welcome is invalid. Received: " + tag); }
        case 16: {            if ("layout/fragment_rating_feedback_0".equals(tag)) {
          // Eight slots. The RatingBar sits in slot 3, and slots 2, 4 and 6 are collected but not
          // passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, RatingFeedbackBinding.VIEW_IDS);
          RatingFeedbackBinding binding = new RatingFeedbackBinding(null, view,
              (AppCompatButton) bindings[5],
              (AppCompatButton) bindings[7],
              (RatingBar) bindings[3],
              (AppCompatTextView) bindings[1]);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for fragment_rating_feedback is invalid. Received: " + tag); }
        case 17: {            if ("layout/p2p_carousel_screen_0".equals(tag)) {
          // Six slots. The image comes from 1 and the text views from 3 and 4, while slots 2 and 5
          // are not passed.
          Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, IntroBinding.VIEW_IDS);
          IntroBinding binding = new IntroBinding(null, view,
              (AppCompatImageView) bindings[1],
              (AppCompatTextView) bindings[3],
              (AppCompatTextView) bindings[4]);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for p2p_carousel_screen is invalid. Received: " + tag); }
        case 18: {            if ("layout/p2p_enrollment_base_view_0".equals(tag)) {
          // Seven slots. The LinearLayout argument comes from slot 1, and tags are cleared below
          // on both the contentLayout field and the root in slot 0.
          Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, EnrollmentContainerBinding.VIEW_IDS);
          EnrollmentContainerBinding binding = new EnrollmentContainerBinding(null, view,
              (LinearLayout) bindings[1],
              (ScrollView) bindings[5],
              (Toolbar) bindings[3]);
          binding.dirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for p2p_enrollment_base_view is invalid. Received: " + tag); }
        case 19: {            if ("layout/p2p_privacy_links_0".equals(tag)) {
          // Three slots: the root LinearLayout and two text views, all used.
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, P2pDsaTextBinding.idIndexMap);
          P2pDsaTextBinding binding = new P2pDsaTextBinding(null, view,
              (AppCompatTextView) bindings[1],
              (AppCompatTextView) bindings[2]);
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
          throw new IllegalArgumentException("The tag for p2p_privacy_links is invalid. Received: " + tag); }
      }
    }
    // Reached only for layouts absent from the table. Every listed layout either returns from its
    // case or throws.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. It returns null for an empty array and for layouts
   * missing from the table. It checks that the first view carries a tag, and after that check
   * returns null in every path.
   */
  @Override
  public final ViewDataBinding getDataBinderForViews(final View[] views, final int layoutId) {
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null tag there throws RuntimeException, as in getDataBinder.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to a layout id through LayoutIds.ids. A null tag and a
   * tag absent from the map both give 0, the same "not handled" value the lookup table uses.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    // The Integer is unboxed only after its null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }


}
