/*
 * Clears the search fragment's bottom sheet dialog reference when the category sheet closes, so
 * the fragment stops holding the dismissed dialog.
 */
package app.cinema.ui.callbacks;

import android.content.DialogInterface;

public final class CategorySheetDismissListener implements DialogInterface.OnDismissListener {

    public final SearchFragment fragment;

    public CategorySheetDismissListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.bottomSheetDialog = null;
    }
}
