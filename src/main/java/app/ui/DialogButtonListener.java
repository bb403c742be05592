/*
 * Dialog button handler that always dismisses the dialog first and then calls one callback on the
 * optional action listener, chosen by mode. Which button was pressed is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.welriren.mobilebanking.controllers.DialogActionListener;

public final class DialogButtonListener
  implements DialogInterface.OnClickListener
{
  public final int mode;
  public final DialogActionListener actionListener;
  
  public DialogButtonListener(DialogActionListener actionListener, int mode) {
     this.mode = mode;
     this.actionListener = actionListener;
   }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Modes 0, 1 and 3 call onPositiveAction, while mode 2 and any unlisted value call
    // onNegativeAction. With a null listener, only the dismissal happens.
    switch (mode)
    {
    default: 
      dialog.dismiss();
      if (actionListener != null) {
        actionListener.onNegativeAction();
      }
      break;
    case 0: 
      dialog.dismiss();
      if (actionListener != null) {
        actionListener.onPositiveAction();
      }
      break;
    case 2: 
      dialog.dismiss();
      if (actionListener != null) {
        actionListener.onNegativeAction();
      }
      break;
    case 3: 
      dialog.dismiss();
      if (actionListener != null) {
        actionListener.onPositiveAction();
      }
      break;
    case 1: 
      dialog.dismiss();
      if (actionListener != null) {
        actionListener.onPositiveAction();
      }
      break;
    }
  }
}
