/*
 * Handles a tap on a category row by selecting that category in the search fragment and then
 * closing the bottom sheet that showed the list.
 */
package app.cinema.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.cinema.adapter.CategoryAdapter.OnCategoryClickListener;
import ir.zendetro.studio.cinema.model.Category;

public final class CategoryPickListener implements OnCategoryClickListener {
    public final SearchFragment fragment;

    public CategoryPickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Category category, int position) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.fragment.selectCategoryById(String.valueOf(category.getTermId()));
        androidx.appcompat.app.AppCompatDialog dialog = this.fragment.bottomSheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
