/*
 * Stateless dialog button handler that only dismisses its dialog. INSTANCE is the one shared copy.
 */
package app.ui.callbacks.splash_subplans;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
