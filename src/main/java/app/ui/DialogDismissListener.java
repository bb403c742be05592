/*
 * Click handler that dismisses its dialog inside a trace begun with the clicked view. The finally
 * block ends the trace even if dismiss throws, and every mode value takes the same path.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.network.TraceHelper;

public final class DialogDismissListener
  implements View.OnClickListener
{
  public final int mode;
  public final Dialog dialog;
  
  public DialogDismissListener(Dialog dialog, int mode)
  {
    this.mode = mode;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View v)
  {
    int i = mode;
    TraceHelper.beginTrace(v);
    switch (i)
    {
      default: 
        try
        {
          dialog.dismiss();
        }
        finally
        {
          TraceHelper.endTrace();
        }
      }
  }
}
