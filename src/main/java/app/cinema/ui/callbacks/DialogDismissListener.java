/*
 * Dismiss listener that clears the movie detail fragment's bottomSheetDialog field, so the
 * fragment stops holding a dialog that has already been dismissed.
 */
package app.cinema.ui.callbacks;

import android.content.DialogInterface;

import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MovieDetailFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.bottomSheetDialog = null;
    }

    public DialogDismissListener(MovieDetailFragment fragment) {
        this.fragment = fragment;
    }
}
