/*
 * Drives the top-level search screen: a spinner of search types picks which child search fragment
 * is shown in fragment_container. The constructor fills the spinner from the searchType string
 * array, then, if the fragment has arguments, maps them to an index and shows that child at once.
 * Later spinner selections reach showFragment only when pendingUserSelection is true, which touch,
 * accessibility hover or selectAccountType set just before the selection. This keeps programmatic
 * setSelection calls from swapping fragments on their own.
 */
package com.welriren.mobilebanking.views.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.adapter.FrequencyAdapter;
import com.welriren.mobilebanking.controllers.fragments.search.SearchAccountFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchBillPayFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransferFragment;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.network.TraceHelper;
import app.ui.UiUtils;

import java.util.Arrays;
import java.util.List;

public class SearchFragmentView implements IView {

  /**
   * Filled by ButterKnife.bind in the constructor; null until then.
   */
  @BindView(R.id.search_type_spinner)
  AppCompatSpinner searchTypeSpinner;

  /** The Root view */
  public final View rootView;
  public final SearchTransactionActivity activity;
  public final SearchFragment fragment;
  /**
   * Cleared after one handled selection, so each user gesture causes at most one fragment switch.
   */
  public boolean pendingUserSelection = false;
  /**
   * Records the last position passed to showFragment, including positions that only clear the
   * container.
   */
  public int selectedType;

  public SearchFragmentView(LayoutInflater inflater, ViewGroup container,
      SearchFragment fragment) {
    this.rootView = inflater.inflate(R.layout.search_fragment_view, container, false);
    this.fragment = fragment;

    // The inflated view's context must be a SearchTransactionActivity, otherwise this cast throws.
    activity = (SearchTransactionActivity) rootView.getContext();
    // Binding must precede any use of searchTypeSpinner below.
    ButterKnife.bind(this, rootView);
    if (activity.getSupportActionBar() != null) {
      activity.getSupportActionBar().setTitle(activity.getString(R.string.search_transaction_title));
    }
    int searchType = 0;
    List<String> searchTypeList = Arrays.asList(activity.getResources().getStringArray(R.array.searchType));
    FrequencyAdapter typeAdapter =
        new FrequencyAdapter(activity, searchTypeList, searchType);

    searchTypeSpinner.setAdapter(typeAdapter);
    // The initial selection is made before the listener is attached, so it triggers no fragment
    // change.
    searchTypeSpinner.setSelection(searchType, false);
    final SpinnerInteractionListener listener = new SpinnerInteractionListener();
    searchTypeSpinner.setOnTouchListener(listener);
    searchTypeSpinner.setOnHoverListener(listener);
    searchTypeSpinner.setOnItemSelectedListener(listener);

    Bundle extras = fragment.getArguments();
    if (extras != null) {
      int fragmentIndex = 0;
      String searchTypeString = extras.getString("searchType");
      // The account test comes first: extras with an accountIndex key and searchType "Transfer"
      // give index 1, not 3. An unmatched or missing searchType leaves index 0, which only clears
      // the container.
      if (extras.containsKey("accountIndex") || (searchTypeString != null && (
          searchTypeString.equalsIgnoreCase("Account")))) {
        fragmentIndex = 1;
      } else if (searchTypeString != null && searchTypeString.equalsIgnoreCase("Transfer")) {
        fragmentIndex = 3;
      } else if (searchTypeString != null && searchTypeString.equalsIgnoreCase("BillPay")) {
        fragmentIndex = 2;
      }

      //Force to show a fragment first on creation
      showFragment(fragmentIndex, extras);
      // pendingUserSelection is still false here, so this only moves the spinner to match; the
      // fragment was already placed by the call above.
      searchTypeSpinner.setSelection(fragmentIndex);
    }

  }

  public void showFragment(int position, Bundle extras) {
    Fragment fragment = null;
    selectedType = position;
    // Hides the keyboard before the child fragment changes.
    UiUtils.hideSoftKeyboard2(activity);
    // Positions 1 to 3 build a child fragment with the given extras; 0, 4 and any other value
    // leave fragment null.
    switch (position) {
      case 0:
        break;
      case 1:
        fragment = new SearchAccountFragment();
        fragment.setArguments(extras);
        break;
      case 2:
        fragment = new SearchBillPayFragment();
        fragment.setArguments(extras);
        break;
      case 3:
        fragment = new SearchTransferFragment();
        fragment.setArguments(extras);
        break;
      case 4:
        break;
    }
    FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // With no new fragment, whatever currently sits in fragment_container is removed, so the area
    // ends up empty.
    if (fragment != null) {
      fragmentTransaction.replace(R.id.fragment_container, fragment, "");
    } else {
      Fragment cardFragment = this.fragment.getChildFragmentManager().findFragmentById(R.id.fragment_container);
      if (cardFragment != null) {
        fragmentTransaction.remove(cardFragment);
      }
    }
    fragmentTransaction.commit();
  }

  public void selectAccountType() {
    pendingUserSelection = true;
    searchTypeSpinner.setSelection(1);
  }

  public class SpinnerInteractionListener
      implements AdapterView.OnItemSelectedListener, View.OnTouchListener, View.OnHoverListener {
    @Override
    public boolean onHover(View v, MotionEvent event) {
      AccessibilityManager manager =
          (AccessibilityManager) v.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

      // Only a single-pointer hover while touch exploration is on is treated as a touch; other
      // hovers skip the selection marking.
      if (manager.isTouchExplorationEnabled() && event.getPointerCount() == 1) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_HOVER_MOVE:
            // The event is modified in place, so onTouch and later handlers see the touch action,
            // not the hover action.
            event.setAction(MotionEvent.ACTION_MOVE);
            break;

          case MotionEvent.ACTION_HOVER_ENTER:
            event.setAction(MotionEvent.ACTION_DOWN);
            break;

          case MotionEvent.ACTION_HOVER_EXIT:
            event.setAction(MotionEvent.ACTION_UP);
            break;
        }
        onTouch(v, event);
        // Returning false lets the spinner keep handling the rewritten event.
        return false;
      }
      return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      // Mark the next selection as made by the user
      pendingUserSelection = true;
      // Returning false leaves the touch unconsumed, so the spinner still opens normally.
      return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
      // The finally block makes the exit trace run even if showFragment throws.
      TraceHelper.onItemSelectedEnter(view);
      try {
        if (pendingUserSelection) {
          // Null extras mean a fragment chosen from the spinner starts without arguments, unlike
          // the one shown from the constructor.
          showFragment(i, null);
          pendingUserSelection = false;
        }
      } finally {
        TraceHelper.onItemSelectedExit();
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
  }
}
