package app.cinema.ui.callbacks;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {

    public final SearchFragment fragment;

    public DialogDismissListener2(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clearing the reference means later code sees that no category sheet is open.
        this.fragment.bottomSheetDialog = null;
    }
}
