/*
 * Drives swipe and drag for recipient rows in an ItemTouchHelper, in one of two modes chosen at
 * construction. getMovementFlags reads the foreground view's tag to decide whether a row may be
 * swiped, the draw and clear callbacks move and reset only that foreground view, and onSwiped
 * records the swiped row's position and item-view tag on the owning screen before opening a
 * delete-confirmation dialog with that screen as its last argument. Each callback casts the holder
 * to the mode's adapter ViewHolder type and catches a failed cast, passing a tag string to
 * Logger.initLogger.
 */
package app.p2p.ui2;

import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.adapter.ManageRecipientAdapter$ViewHolder;
import com.welriren.mobilebanking.p2p.presentation.adapter.SelectRecipientAdapter$ViewHolder;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.ui.UiUtils;
import unnamed.ErrorLogger;
import app.p2p.ui3.P2PManageRecipientView;
import app.p2p.ui3.SelectRecipientView;




import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class RecipientSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Owning screen; onSwiped casts it to P2PManageRecipientView in mode 0 and to
     * SelectRecipientView otherwise, outside any try, so a mismatched view throws
     * ClassCastException on the first swipe.
     */
    public final BaseView baseView;
    // 0: manage-recipient list, 1: select-recipient list
    public final int mode;
    /**
     * Any mode other than 0 takes the select-recipient branches.
     */
    public RecipientSwipeCallback(BaseView baseView, int mode) {
        super();
        this.mode = mode;
        this.baseView = baseView;
    }
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the translation that onChildDraw applied to viewForeground once a swipe or drag
        // ends.
        switch(this.mode) {
            case 0:
                try {
                    LinearLayoutCompat linear = ((ManageRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                    ItemTouchHelper.Callback.getDefaultUIUtil().clearView(linear);
                }
                catch (Exception e) {
                    // A holder of another type is skipped, so its view keeps whatever translation
                    // it had.
                    Logger.initLogger("ManageRecipientRecyclerItemTouchHelper");
                }
                break;
            default:
                try {
                    LinearLayoutCompat linear = ((SelectRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                    ItemTouchHelper.Callback.getDefaultUIUtil().clearView(linear);
                }
                catch (Exception e) {
                    Logger.initLogger("RecyclerItemTouchHelper::clearView");
                    e.getMessage();
                }
                break;
        }
    }
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch(this.mode) {
            case 0:
                // Defaults to empty so a missing tag or a failed cast leaves the row drag-only.
                String tagText = "";
        
                try {
                    // Only viewForeground's tag decides whether a row can be swiped; it is
                    // compared ignoring case, so "Zelle_Contact" also qualifies.
                    Object tag = ((ManageRecipientAdapter$ViewHolder)viewHolder).viewForeground.getTag();
                    if (tag != null) {
                        tagText = ((ManageRecipientAdapter$ViewHolder)viewHolder).viewForeground.getTag().toString();
                    }
                } catch (Exception e) {
                    Logger.initLogger("ManageRecipientRecyclerItemTouchHelper");
                }
        
                // Zelle contacts can be swiped; other rows are only draggable
                return !TextUtils.isEmpty(tagText) && tagText.equalsIgnoreCase("zelle_contact") ? ItemTouchHelper.Callback.makeMovementFlags(3, 4) : ItemTouchHelper.Callback.makeMovementFlags(15, 0);

            default:
                tagText = "";
        
                try {
                    Object tag = ((SelectRecipientAdapter$ViewHolder)viewHolder).viewForeground.getTag();
                    if (tag != null) {
                        tagText = ((SelectRecipientAdapter$ViewHolder)viewHolder).viewForeground.getTag().toString();
                    }
                } catch (Exception e) {
                    Logger.initLogger("RecyclerItemTouchHelper");
                }
        
                // With ItemTouchHelper's direction bits, makeMovementFlags(3, 4) allows dragging
                // UP and DOWN (1 + 2) and swiping LEFT (4), while makeMovementFlags(15, 0) allows
                // dragging in all four directions (1 + 2 + 4 + 8) and no swipe.
                return !TextUtils.isEmpty(tagText) && tagText.equalsIgnoreCase("zelle_contact") ? ItemTouchHelper.Callback.makeMovementFlags(3, 4) : ItemTouchHelper.Callback.makeMovementFlags(15, 0);
        }
    }
    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // getDefaultUIUtil().onDraw translates only viewForeground by dX and dY, so the rest of
        // the item view stays in place while the row is dragged or swiped.
        switch(this.mode) {
            case 0:
                try {
                    LinearLayoutCompat object = ((ManageRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                    ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, object, dX, dY, actionState, isCurrentlyActive);
                }
                catch (Exception e) {
                    Logger.initLogger("ManageRecipientRecyclerItemTouchHelper");
                }
                break;

            default:
                try {
                    LinearLayoutCompat object = ((SelectRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                    ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, object, dX, dY, actionState, isCurrentlyActive);
                }
                catch (Exception e) {
                    Logger.initLogger("RecyclerItemTouchHelper::onChildDraw");
                    e.getMessage();
                }
                break;
        }
    }
    @Override
    public final void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only casts the holder and draws nothing over the row; a holder of the wrong type is
        // passed to the logger by tag.
        switch(this.mode) {
            case 0:
                try {
                    LinearLayoutCompat object = ((ManageRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                }
                catch (Exception e) {
                    Logger.initLogger("ManageRecipientRecyclerItemTouchHelper");
                }
                return;
    
            default:
                try {
                    LinearLayoutCompat object = ((SelectRecipientAdapter$ViewHolder)viewHolder).viewForeground;
                }
                catch (Exception e) {
                    Logger.initLogger("RecyclerItemTouchHelper::onChildDrawOver");
                    e.getMessage();
                }
                return;
        }
    }
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A null holder, which ItemTouchHelper passes when a drag or swipe ends, skips the cast;
        // otherwise the cast is the only step.
        switch(this.mode) {
            case 0:
                if (viewHolder != null) {
                    try {
                        ManageRecipientAdapter$ViewHolder holder = (ManageRecipientAdapter$ViewHolder)viewHolder;
                    }
                    catch (Exception e) {
                        Logger.initLogger("ManageRecipientRecyclerItemTouchHelper");
                    }
                }
                break;
    
            default:
                if (viewHolder != null) {
                    try {
                        SelectRecipientAdapter$ViewHolder holder = (SelectRecipientAdapter$ViewHolder)viewHolder;
                    }
                    catch (Exception e) {
                        Logger.initLogger("RecyclerItemTouchHelper::onSelectedChanged");
                        e.getMessage();
                    }
                }
                break;
        }
    }
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        switch(this.mode) {
            case 0:
                // Read before the type check; getAdapterPosition gives RecyclerView.NO_POSITION
                // (-1) when the holder has no position, and that value is stored as it is.
                int position = viewHolder.getAdapterPosition();
                P2PManageRecipientView manageRecipientView = (P2PManageRecipientView)this.baseView;
                // Position and tag are stored and the dialog shown only for a
                // ManageRecipientAdapter$ViewHolder; any other holder gets neither.
                if(viewHolder instanceof ManageRecipientAdapter$ViewHolder) {
                    manageRecipientView.listOffset = position;
                    View view = viewHolder.itemView;
                    // The tag comes from itemView, not from viewForeground as in getMovementFlags;
                    // String.valueOf turns a null tag into "null".
                    manageRecipientView.contactQuery = String.valueOf(view.getTag());
                    view.announceForAccessibility("Delete Recipient");
                    // The dialog texts are read through ErrorLogger.getString with the screen's
                    // root view, whose context must be a BaseActivity or the cast throws; the
                    // screen itself is passed as the dialog's last argument.
                    View root = manageRecipientView.root;
                    UiUtils.showDialog(((BaseActivity)root.getContext()), ErrorLogger.getString(root, R.string.tile_alert_delete_contact), ErrorLogger.getString(root, R.string.msg_alert_delete_contact), ErrorLogger.getString(root, R.string.btn_positive_alert_delete_contact), ErrorLogger.getString(root, R.string.btn_negative_alert_delete_contact), manageRecipientView);
                }
                break;

            default:
                // Same steps as mode 0, storing removedPosition and payeeId on SelectRecipientView
                // and using its rootView.
                position = viewHolder.getAdapterPosition();
                SelectRecipientView selectRecipientView = (SelectRecipientView)this.baseView;
                if(viewHolder instanceof SelectRecipientAdapter$ViewHolder) {
                    selectRecipientView.removedPosition = position;
                    View view = viewHolder.itemView;
                    selectRecipientView.payeeId = String.valueOf(view.getTag());
                    view.announceForAccessibility("Delete Recipient");
                    View root = selectRecipientView.rootView;
                    UiUtils.showDialog(((BaseActivity)root.getContext()), ErrorLogger.getString(root, R.string.tile_alert_delete_contact), ErrorLogger.getString(root, R.string.msg_alert_delete_contact), ErrorLogger.getString(root, R.string.btn_positive_alert_delete_contact), ErrorLogger.getString(root, R.string.btn_negative_alert_delete_contact), selectRecipientView);
                }
        }
    }

    /**
     * Returns true for every move without touching the adapter or its items.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }
}
