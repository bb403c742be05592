/*
 * Action mode callback whose onCreateActionMode returns false, which makes Android abort the
 * action mode, so the mode and its menu never appear. The other callbacks do nothing.
 */
package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class NoOpActionModeCallback
  implements ActionMode.Callback
{
  @Override
  public final boolean onActionItemClicked(ActionMode mode, MenuItem item)
  {
    return false;
  }
  
  @Override
  public final boolean onCreateActionMode(ActionMode mode, Menu menu)
  {
    return false;
  }
  
  @Override
  public final void onDestroyActionMode(ActionMode mode) {}
  
  @Override
  public final boolean onPrepareActionMode(ActionMode mode, Menu menu)
  {
    return false;
  }
}
