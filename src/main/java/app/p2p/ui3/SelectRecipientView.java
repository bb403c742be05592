/*
 * Runs the recipient-picker screen: it inflates the layout, sets up the toolbar, search box and
 * list, and asks for READ_CONTACTS, starting a LoaderTask once the permission is granted.
 * rebuildList turns contactsModel's saved payees and the deviceContacts list into header and
 * contact rows in listItems and installs a fresh RecipientListAdapter, which the search box then
 * filters. The bottom button switches between a continue action, which posts a PayeeRequest with
 * the typed query, and a contacts-access action, which asks for the permission again. A confirmed
 * delete posts a P2PRequest with payeeId, and removeContact drops the matching payee from
 * contactsModel and rebuilds the list.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.payments.P2pSelectRecipientBaseBinding;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.p2p.ui2.ListItem;
import app.p2p.ui2.RecipientSwipeCallback;
import app.ui.AppUtils;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.adapter.RecipientListAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class SelectRecipientView extends BaseView implements IView, androidx.appcompat.widget.SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnCloseListener, DialogActionListener
{
    public static final Logger LOG = Logger.initLogger("SelectRecipientView");

    public final P2pSelectRecipientBaseBinding binding;
    public final View rootView;

    /**
     * Null until the first rebuildList; onQueryTextChange reads null as meaning there is no list
     * yet.
     */
    public RecipientListAdapter adapter;

    /**
     * Set from outside this class; rebuildList leaves out the saved-payee section when it is null
     * or its list is null or empty.
     */
    public P2PContactsModel contactsModel;

    /**
     * Refers to the type 4 permission-prompt row from the most recent rebuild that added one.
     */
    public ListItem permissionItem;
    /**
     * Numeric payee id held as a string; removeContact parses it with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException there.
     */
    public String payeeId;
    /**
     * deviceContacts holds the phone contacts to show and listItems the rows given to the adapter;
     * both are changed in place, and each new RecipientListAdapter receives these same list
     * objects.
     */
    public final ArrayList deviceContacts = new ArrayList();
    public final ArrayList listItems = new ArrayList();

    public boolean contactsLoaded = false;

    // Contacts query columns and sort order
    public final String[] projection = {"_id", "display_name", "has_phone_number"};
    /**
     * Evaluates to "display_name COLLATE NOCASE", an SQL ordering that sorts contact names without
     * regard to letter case.
     */
    public final String sortOrder = String.format("%1$s COLLATE NOCASE", "display_name");

    /**
     * Set to true when the contacts-access button is pressed.
     */
    public boolean permissionRequested = false;
    private ItemTouchHelper swipeHelper;
    /**
     * Row index of the item being removed; removeContact acts only when it is above 0, and row 0
     * is a header whenever rebuildList adds any rows.
     */
    public int removedPosition = 0;

    public SelectRecipientView(LayoutInflater layoutInflater)
    {
        // Inflated with no parent, and the context is cast to SelectRecipientActivity below, so
        // this view must be built inside that activity.
        binding = (P2pSelectRecipientBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_p2p_select_recipient, null, false);

        this.rootView = binding.getRoot();
        final RecyclerView recyclerView = binding.recyclerView;
        final SearchView searchView = binding.searchView;
        // The bottom button starts hidden; checkContactsPermission shows it again when the
        // permission is missing.
        binding.button.setVisibility(View.GONE);

        final String titleStr = this.rootView.getContext().getResources().getString(R.string.title_activity_select_recipient);
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(titleStr);
        try
        {
            ((SelectRecipientActivity) (this.rootView.getContext())).setSupportActionBar(toolbar);

            Objects.requireNonNull(((SelectRecipientActivity) (this.rootView.getContext())).getSupportActionBar()).setDisplayShowTitleEnabled(true);
            Objects.requireNonNull(((SelectRecipientActivity) (this.rootView.getContext())).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((SelectRecipientActivity) (this.rootView.getContext())).getSupportActionBar()).setDisplayShowHomeEnabled(true);
            androidx.core.view.ViewCompat.setAccessibilityHeading(toolbar, true);
            // When the permission is already granted, this starts the contact loader before the
            // search box is set up.
            checkContactsPermission();

            // The search view's inner text field gets white hint and text colours.
            final TextView searchEditText = ((EditText) (searchView.findViewById(androidx.appcompat.R.id.search_src_text)));
            searchEditText.setHintTextColor(androidx.core.content.ContextCompat.getColor(this.rootView.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.white));
            searchEditText.setTextColor(androidx.core.content.ContextCompat.getColor(this.rootView.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.white));
            searchView.setOnQueryTextListener(this);

            LinearLayoutManager linearLayout = new LinearLayoutManager(this.rootView.getContext());
            recyclerView.setLayoutManager(linearLayout);
            recyclerView.setHasFixedSize(true);
            searchView.setOnCloseListener(this);
            final ImageView closeBtn = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            // Click codes are 0 for the search close icon, 1 for the search view and 2 for the
            // bottom button; P2PContactClickListener picks its action from them.
            closeBtn.setOnClickListener(new P2PContactClickListener(this, 0));

            // Search starts disabled along with every child view, and rebuildList enables it again
            // after installing an adapter.
            setEnabledRecursive(searchView, false);

            searchView.setOnClickListener(new P2PContactClickListener(this, 1));
            binding.button.setOnClickListener(new P2PContactClickListener(this, 2));
        }
        catch (final Exception e)
        {
            Map entries = AppUtils.errorMap;
        }
    }

    /**
     * Sets the enabled flag on the view and, depth first, on every descendant when it is a
     * ViewGroup; a plain View only has its own flag set.
     */
    public static void setEnabledRecursive(final View view, boolean enabled)
    {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public final boolean onQueryTextChange(String query)
    {
        // With no adapter yet there is nothing to filter, so the continue button is shown instead;
        // returning true tells SearchView the change was handled.
        RecipientListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.getFilter().filter(query);
        } else {
            setBottomButton(true);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query)
    {
        // Submitting only drops focus, because filtering already runs on each text change.
        binding.searchView.clearFocus();
        return true;
    }

    @Override
    public final boolean onClose()
    {
        // Rebuilding restores the full list after the search closes; returning false lets
        // SearchView carry out its default close behaviour.
        rebuildList();
        if (deviceContacts.size() == 0) {
            binding.button.setVisibility(View.VISIBLE);
            String accessLabel = ErrorLogger.getString(rootView, R.string.p2p_access_contacts);
            binding.button.setText(accessLabel);
        }
        return false;
    }

    @Override // com.welriren.mobilebanking.controllers.DialogActionListener
    public final void onPositiveAction()
    {
        // Runs for any positive dialog answer shown with this view as listener and posts request
        // code 3118 with the current payeeId.
        EventBus.getDefault().post(new P2PRequest(3118, payeeId));
    }

    public final void checkContactsPermission()
    {
        View rootView = this.rootView;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value requests it with request code 123 and shows the access button, while a grant
        // hides the button and starts a LoaderTask for this view.
        int permission = rootView.getContext().checkSelfPermission("android.permission.READ_CONTACTS");
        if (permission != 0) {
            Activity activity = (SelectRecipientActivity) rootView.getContext();
            String[] permissions = {"android.permission.READ_CONTACTS"};
            activity.requestPermissions(permissions, 123);
            binding.button.setVisibility(View.VISIBLE);
        } else {
            binding.button.setVisibility(View.GONE);
            new LoaderTask(this, rootView).execute(new Void[0]);
        }
    }

    /**
     * Collapses the search box to its icon, clears its focus and hides the soft keyboard through
     * the search view's window token.
     */
    public final void collapseSearch()
    {
        binding.searchView.setIconified(true);
        SearchView searchView = binding.searchView;
        searchView.clearFocus();
        ((InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Opens the search box without focus or keyboard, then shows the access button when no phone
     * contacts are loaded, or hides both the button and the title when some are.
     */
    public final void updateContactsButton()
    {
        SearchView searchView = binding.searchView;
        searchView.clearFocus();
        searchView.setIconified(false);
        UiUtils.hideSoftKeyboard2((SelectRecipientActivity) (this.rootView.getContext()));
        android.content.res.Resources res = this.rootView.getContext().getResources();
        if (this.deviceContacts.isEmpty()) {
            binding.button.setVisibility(View.VISIBLE);
            String accessLabel = res.getString(R.string.p2p_access_contacts);
            binding.button.setText(accessLabel);
        } else {
            binding.button.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override // com.welriren.mobilebanking.controllers.DialogActionListener
    public final void onNegativeAction()
    {
        // Rebinds every row from the current data; throws NullPointerException when no adapter has
        // been set yet.
        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
    }

    public final void onButtonClick(View v)
    {
        // The action follows the button's current label: a label equal to "continue" ignoring case
        // posts a PayeeRequest with the search query, code 40 and contactsModel, and any other
        // label sets permissionRequested and checks the permission again.
        String buttonText = ((AppCompatButton) v).getText().toString();
        if (buttonText.equalsIgnoreCase("continue"))
        {
            SearchView searchView = binding.searchView;
            EventBus.getDefault().post(new PayeeRequest(searchView.getQuery().toString(), 40, this.contactsModel));
        } else {
            this.permissionRequested = true;
            checkContactsPermission();
        }
    }

    public final void removeContact()
    {
        if (this.removedPosition > 0) {
            // The removal of the row at removedPosition is reported first, and then every saved
            // payee whose id equals payeeId parsed as an int is removed; for payeeId "42", all
            // entries with id 42 go.
            Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyItemRangeRemoved(removedPosition, 1);
            Iterator<ContactsModel> iterator = contactsModel.getContactsModelList().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getPayeeId().intValue() == Integer.parseInt(payeeId)) {
                    iterator.remove();
                }
            }
            binding.recyclerView.getAdapter().notifyItemRangeChanged(removedPosition, listItems.size());
            // rebuildList then installs a new adapter, so the list matches the trimmed
            // contactsModel.
            rebuildList();
        }
    }

    public final void rebuildList()
    {
        try {
            // Rows are rebuilt from scratch: a header plus one row per saved payee when
            // contactsModel has any, then a phone-contacts header followed by one row per device
            // contact, or by the permission prompt when none are loaded and the permission is
            // missing.
            listItems.clear();
            if (contactsModel != null && contactsModel.getContactsModelList() != null
                    && !contactsModel.getContactsModelList().isEmpty()) {
                if (!deviceContacts.isEmpty()) {
                    // When saved payees exist, device contacts matched by ContactMatchPredicate
                    // mode 2 for this view are removed first.
                    deviceContacts.removeIf(new ContactMatchPredicate(2, this));
                }
                String zelleLabel = rootView.getContext().getResources().getString(R.string.lbl_zelle_contact);
                listItems.add(new ListItem(1, zelleLabel));
                for (int i = 0; i < contactsModel.getContactsModelList().size(); i++) {
                    ContactsModel model = contactsModel.getContactsModelList().get(i);
                    listItems.add(new ListItem(3, model));
                }
            }
            if (deviceContacts.isEmpty()) {
                // With no device contacts and the permission already granted, no phone section is
                // added.
                if (rootView.getContext().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                    listItems.add(new ListItem(1, "Phone Contacts"));
                    listItems.add(permissionItem = new ListItem(4,
                            "Allow access to your contacts for quick selection and recommendations."));
                }
            } else {
                listItems.add(new ListItem(1, "Phone Contacts"));
                for (int i = 0; i < deviceContacts.size(); i++) {
                    Object contact = deviceContacts.get(i);
                    listItems.add(new ListItem(3, contact));
                }
                if (contactsModel != null) {
                    // Appends each device contact not already in contactsModel's device list,
                    // compared by equals; with device contacts [A, B] and a stored list [B], the
                    // stored list becomes [B, A].
                    ArrayList missing = new ArrayList(deviceContacts);
                    missing.removeAll(contactsModel.getDeviceContactsList());
                    contactsModel.getDeviceContactsList().addAll(missing);
                }
            }
            RecyclerView recyclerView = binding.recyclerView;
            // A new adapter is built on every call from the same listItems and deviceContacts
            // lists.
            recyclerView.setAdapter(adapter = new RecipientListAdapter(listItems, contactsModel, deviceContacts, binding.button, this));
            // Attaches a RecipientSwipeCallback-based handler to the list on the first rebuild.
            if (swipeHelper == null) {
                swipeHelper = new ItemTouchHelper(new RecipientSwipeCallback(this, 1));
                swipeHelper.attachToRecyclerView(recyclerView);
            }
            if (deviceContacts.isEmpty()) {
                recyclerView.scrollToPosition(0);
            }
            // Enables again the search box that the constructor disabled, now that an adapter
            // exists to filter.
            setEnabledRecursive(binding.searchView, true);
        } catch (Exception e) {
            Map entries = AppUtils.errorMap;
        }
    }

    /**
     * Passing true shows the title and the continue label; passing false shows the contacts-access
     * label when the permission is missing, or hides both the button and the title when it is
     * granted.
     */
    public final void setBottomButton(boolean show)
    {
        View rootView = this.rootView;
        if (show) {
            binding.titleText.setVisibility(View.VISIBLE);
            String continueLabel = rootView.getContext().getResources().getString(R.string.add_a_payee_continue);
            binding.button.setText(continueLabel);
            binding.button.setVisibility(View.VISIBLE);
        } else if (rootView.getContext().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
            binding.button.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            String accessLabel = rootView.getContext().getResources().getString(R.string.p2p_access_contacts);
            binding.button.setText(accessLabel);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
        }
    }
}
