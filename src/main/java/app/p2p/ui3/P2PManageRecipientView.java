/*
 * Builds the recipient picker screen. It inflates the layout, installs the toolbar as the host
 * activity's action bar, and checks or requests the contacts permission. reloadData merges the
 * model's saved contacts with the device contacts in phoneContacts into one flat listItems list,
 * gives both to a new RecipientListAdapter and reattaches swipe handling. The search view stays
 * disabled from construction until reloadData finishes. Typing feeds the adapter's filter, and the
 * one action button switches between an access-contacts label and a continue label; onActionClick
 * routes the click by that label, and results leave through EventBus posts.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.payments.P2pContactsBaseBinding;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.p2p.ui2.ListItem;
import app.p2p.ui2.RecipientSwipeCallback;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.adapter.RecipientListAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.Objects;


import colors.ColorUtils;

import unnamed.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

public final class P2PManageRecipientView extends BaseView implements IView, SearchView.OnQueryTextListener, SearchView.OnCloseListener, DialogActionListener {

    public static final Logger LOG = Logger.initLogger("P2PManageRecipientView");

    public final View root;
    public final P2pContactsBaseBinding binding;

    /**
     * Device contacts held as plain objects. reloadData may prune entries from this list, copies
     * them into the model's device list and passes this same list object to the adapter.
     */
    public final ArrayList<Object> phoneContacts = new ArrayList<>();
    /**
     * Flat rows for the adapter, cleared and rebuilt on each reloadData call.
     */
    public final ArrayList<ListItem> listItems = new ArrayList<>();
    public boolean isSearching = false;
    /**
     * While this is null, reloadData skips the saved-contacts section entirely.
     */
    public P2PContactsModel contactsModel = null;
    public RecipientListAdapter adapter;

    public String contactQuery;
    /** The position of the row being swiped away. */
    public int listOffset;

    /**
     * Projection for a contacts query: the row id, the display name and the has-phone-number flag.
     */
    public final String[] CONTACT_COLUMNS = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
    };

    /**
     * Resolves to the display-name column followed by COLLATE NOCASE, so names sort without regard
     * to letter case.
     */
    public final String SORT_ORDER = String.format("%1$s COLLATE NOCASE", ContactsContract.Contacts.DISPLAY_NAME);
    /**
     * Points at the prompt row; reloadData assigns a new one each time it adds the prompt.
     */
    public ListItem permissionPrompt;

    /**
     * Set when a button click is not treated as a continue request.
     */
    public boolean permissionRequested = false;

    public int contactCount = 0;

    /**
     * Kept so that the previous helper can be detached before a new one is attached.
     */
    private ItemTouchHelper swipeHelper;

    public P2PManageRecipientView(final LayoutInflater inflater) {
        // The inflater's context must be a P2PManageRecipientActivity, because it is cast to one
        // below. Inflating with no parent and attachToRoot false leaves attaching root to whoever
        // shows this view.
        binding = (P2pContactsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_p2p_manage_recipient, null, false);
        root = binding.getRoot();

        final AppCompatButton button = binding.button;
        button.setVisibility(View.GONE);

        final String title = root.getContext().getResources().getString(R.string.title_activity_manage_recipient);
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(title);

        ((P2PManageRecipientActivity)root.getContext()).setSupportActionBar(toolbar);

        // requireNonNull fails at once if setSupportActionBar produced no action bar.
        Objects.requireNonNull(((P2PManageRecipientActivity)root.getContext()).getSupportActionBar()).setDisplayShowTitleEnabled(true);
        Objects.requireNonNull(((P2PManageRecipientActivity)root.getContext()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((P2PManageRecipientActivity)root.getContext()).getSupportActionBar()).setDisplayShowHomeEnabled(true);

        ViewUtils.setUpToolbar(toolbar, true);

        // Runs before the search listeners and the disable step below; the search view is enabled
        // again only at the end of reloadData.
        loadContacts();

        final SearchView searchView = binding.searchView;

        EditText editText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Colors both the hint and the typed text of the inner search field with the white color
        // resource.
        editText. setHintTextColor(ColorUtils.getColor(root.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.white));
        editText.setTextColor(ColorUtils.getColor(root.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.white));
        searchView.setOnQueryTextListener(this);

        final RecyclerView recipientRV = binding.recyclerView;
        recipientRV.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recipientRV.setHasFixedSize(true);

        searchView.setOnCloseListener(this);

        ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // Each RecipientActionClickListener gets code 0, 1 or 2 to tell apart the close icon, the
        // search view and the button.
        closeButton.setOnClickListener(new RecipientActionClickListener(this, 0));

        // Disable interaction until contacts have been loaded
        setEnabledRecursive(searchView, false);

        searchView.setOnClickListener(new RecipientActionClickListener(this, 1));
        button.setOnClickListener(new RecipientActionClickListener(this, 2));
    }

    /**
     * Works depth-first: it sets the flag on the view and then on every descendant, so a disabled
     * SearchView also blocks its inner text field and icons.
     */
    public static void setEnabledRecursive(final View view, final boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                setEnabledRecursive(child, enabled);
            }
        }
    }

    @Override
    public final boolean onQueryTextChange(final String newText) {
        // Before reloadData has built an adapter there is nothing to filter, so the title and
        // continue button are shown instead. Filter.filter runs asynchronously, so the list
        // updates after this method returns.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        } else {
            updateButtons(true);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String query) { binding.searchView.clearFocus(); return true; }

    @Override
    public final boolean onClose() {
        // The reloadData() call also enables the searchView
        reloadData();

        // If no device contacts remain after the rebuild, the button is offered for contact
        // access.
        if (phoneContacts.size() == 0) {
            final P2pContactsBaseBinding ui = binding;
            ui.button.setVisibility(View.VISIBLE);
            final String buttonText = ErrorLogger.resolveString(root, R.string.p2p_access_contacts);
            ui.button.setText(buttonText);
        }
        // Returning false lets SearchView go on with its default close behavior of clearing and
        // collapsing the field.
        return false;
    }
    @Override
    public final void onPositiveAction() {
        // Forwards the last stored contactQuery with a fixed request code; a null query is posted
        // as is.
        EventBus.getDefault().post(new P2PRequest(3118, contactQuery));
    }
    /**
     * Requests the contacts permission, or loads the device contacts when it is already granted
     */
    @SuppressLint("StaticFieldLeak")
    public final void loadContacts() {
        // The runtime permission is checked on every call, so a permission granted later in
        // settings takes effect the next time this runs.
        boolean hasPermission = false;

        if (root.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }

        final P2pContactsBaseBinding ui = binding;

        if (hasPermission) {
            ui.button.setVisibility(View.GONE);
            // With the permission granted, the button is hidden and loading passes to a LoaderTask
            // given this view and its root.
            new LoaderTask(this, root).execute();
        } else {
            ((P2PManageRecipientActivity)root.getContext()).requestPermissions(
                    new String[]{ Manifest.permission.READ_CONTACTS },
                    123
            );
            // The result comes back to the activity's permission callback under request code 123.
            // The button stays visible meanwhile, so the user can ask again.
            ui.button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the field to its icon, drops focus and hides the soft keyboard through the search
     * view's window token.
     */
    public final void collapseSearch() {
        final P2pContactsBaseBinding ui = binding;
        ui.searchView.setIconified(true);
        SearchView searchView = ui.searchView;
        searchView.clearFocus();
        InputMethodManager imm = (InputMethodManager)root.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Resets the search view and the action button when search is closed
     */
    public final void onSearchClosed() {
        final P2pContactsBaseBinding ui = binding;

        ui.searchView.clearFocus();
        // Unlike collapseSearch, this leaves the field expanded and only clears focus.
        ui.searchView.setIconified(false);

        UiUtils.hideSoftKeyboard2((P2PManageRecipientActivity)root.getContext());

        if (phoneContacts.size() == 0) {
            ui.button.setVisibility(View.VISIBLE);
            final String buttonText = root.getContext().getResources().getString(R.string.p2p_access_contacts);
            ui.button.setText(buttonText);
        } else {
            ui.button.setVisibility(View.GONE);
            ui.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onNegativeAction() {
        // Redraws every row. requireNonNull throws if this is called before reloadData has set an
        // adapter.
        final RecyclerView.Adapter<?> recipientAdapter = binding.recyclerView.getAdapter();
        Objects.requireNonNull(recipientAdapter);
        recipientAdapter.notifyDataSetChanged();
    }

    /**
     * Handles button click behavior
     * @param v active view
     */
    @SuppressWarnings("all")
    public final void onActionClick(final View v) {
        // The clicked view must be an AppCompatButton; any other view fails the cast.
        final AppCompatButton b = (AppCompatButton) v;
        LOG.debug(b.getText().toString());
        // Check if it was a continue request
        if (b.getText().toString().equalsIgnoreCase("continue")) {
            EventBus.getDefault().post(new PayeeRequest(binding.searchView.getQuery().toString(), 40, contactsModel));
        }
        else {
            permissionRequested = true;
            loadContacts();
        }
    }

    /**
     * Builds recycler view data, calls adapter
     */
    public final void reloadData() {
        final P2pContactsBaseBinding ui = binding;

        try {
            // Starts from empty, so repeated calls never duplicate rows.
            listItems.clear();

            // Add Zelle Contact info to List
            if (contactsModel != null && contactsModel.getContactsModelList().size() > 0) {
                if (phoneContacts.size() != 0) {
                    // Drops from phoneContacts every entry the predicate accepts. This changes the
                    // same list that is later merged into the model and given to the adapter.
                    phoneContacts.removeIf(new ContactMatchPredicate(1, this));
                }
                final String zelleContactText = root.getContext().getResources().getString(R.string.lbl_zelle_contact);
                listItems.add(new ListItem(1, zelleContactText));
                for (int i = 0; i < contactsModel.getContactsModelList().size(); i++) {
                    final ContactsModel orderObject = contactsModel.getContactsModelList().get(i);
                    listItems.add(new ListItem(3, orderObject));
                }
            }

            // Add phone contact info to List
            String phoneContactText;
            // With no device contacts, a header and the type 4 permission prompt are added only
            // while the permission is missing. With the permission but zero contacts, the phone
            // section is left out.
            if (phoneContacts.size() == 0) {
                if (root.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    phoneContactText = "Phone Contacts";
                    listItems.add(new ListItem(1, phoneContactText));
                    permissionPrompt = new ListItem(4,
                            "Allow access to your contacts for quick selection and recommendations.");
                    listItems.add(permissionPrompt);
                }
            } else {
                phoneContactText = "Phone Contacts";
                listItems.add(new ListItem(1, phoneContactText));
                // Example: with two saved contacts and three device contacts, the list ends as
                // header, two rows, header, three rows, seven rows in all.
                for (int i = 0; i < phoneContacts.size(); i++) {
                    final Object orderObject = phoneContacts.get(i);
                    listItems.add(new ListItem(3, orderObject));
                }
                // Removing before adding keeps each device contact in the model's list only once,
                // now placed at its end.
                contactsModel.getDeviceContactsList().removeAll(phoneContacts);
                contactsModel.getDeviceContactsList().addAll((ArrayList) phoneContacts);
            }

            // Sets adapter and swipe handling
            adapter = new RecipientListAdapter(listItems, contactsModel, phoneContacts, ui.button, this);
            final RecyclerView recipientRV = ui.recyclerView;
            recipientRV.setAdapter(adapter);

            final RecipientSwipeCallback swipeCallback = new RecipientSwipeCallback(this, 0);
            // Detaching the old helper first means earlier helpers stop reacting to swipes on the
            // same RecyclerView.
            if (swipeHelper != null) {
                swipeHelper.attachToRecyclerView(null);
            }
            swipeHelper = new ItemTouchHelper(swipeCallback);
            swipeHelper.attachToRecyclerView(recipientRV);

            if (phoneContacts.size() == 0) {
                recipientRV.scrollToPosition(0);
            }

            // Contacts are in place, allow searching
            setEnabledRecursive(ui.searchView, true);

        } catch (Exception e) {
            // Exceptions are printed and swallowed. If one is thrown before the last step, the
            // search view keeps whatever enabled state it had.
            e.printStackTrace();
        }
    }

    /**
     * Three states: true shows the title and the continue label. False without the permission
     * shows the access-contacts label and hides the title. False with the permission hides both.
     */
    public final void updateButtons(final boolean showSearchButton) {
        final P2pContactsBaseBinding ui = binding;

        if (showSearchButton) {
            ui.titleText.setVisibility(View.VISIBLE);
            final String buttonText = root.getContext().getResources().getString(R.string.add_a_payee_continue);
            ui.button.setText(buttonText);
            ui.button.setVisibility(View.VISIBLE);
        } else if (root.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ui.button.setVisibility(View.VISIBLE);
            ui.titleText.setVisibility(View.GONE);
            final String buttonText = root.getContext().getResources().getString(R.string.p2p_access_contacts);
            ui.button.setText(buttonText);
        } else {
            ui.titleText.setVisibility(View.GONE);
            ui.button.setVisibility(View.GONE);
        }
    }

}
