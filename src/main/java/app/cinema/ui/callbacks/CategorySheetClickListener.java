/*
 * Opens the category picker on each click. It inflates the sheet layout, gives its list the
 * fragment's shared category adapter, and shows the list in a new bottom sheet dialog stored on
 * the fragment. A dismiss listener clears that field when the sheet closes.
 */
package app.cinema.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import taban.p.movies.android.R;

public final class CategorySheetClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public CategorySheetClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SearchFragment searchFragment = this.fragment;
        View inflate = searchFragment.getLayoutInflater().inflate(R.layout.sheet_category, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.cats_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(searchFragment.categoryAdapter);
        // Each click builds a new dialog and overwrites the field, so the fragment only ever holds
        // the most recent sheet.
        searchFragment.bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(searchFragment.requireContext());
        Dialog dialog = searchFragment.bottomSheetDialog;
        if (dialog != null) {
            dialog.setContentView(inflate);
        }
        Dialog dialog2 = searchFragment.bottomSheetDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        Dialog dialog3 = searchFragment.bottomSheetDialog;
        if (dialog3 != null) {
            // The listener is attached after show(), which still works because it only runs on the
            // later dismiss, where it nulls the field set just above.
            dialog3.setOnDismissListener(new CategorySheetDismissListener(searchFragment));
        }
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = searchFragment.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // Expanding the behavior opens the sheet at full height rather than its peek
                // height, so the whole category list is visible at once.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
