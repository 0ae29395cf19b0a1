/*
 * Category click handler that turns the clicked category into an archive query with a single
 * filter keyed by the category's taxonomy. It then navigates to the archive and sets the search
 * query to the term id.
 */
package app.cinema.ui.callbacks;

import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

import app.cinema.adapter.CategoryAdapter;

public final class CategoryClickListener implements CategoryAdapter.OnCategoryClickListener {
    public final CategoriesFragment fragment;

    public CategoryClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Category category, int position) {
        // The host activity must be a MainActivity, because requireActivity is cast to it twice
        // below.
        GetPostsParams params = new GetPostsParams();
        // For example, taxonomy genre with term id 12 gives one filter entry under genre, and the
        // query string passed next is 12.
        params.getFilters().put(category.getTaxonomy(), new Filter(category.getTaxonomy(), category.getTermId()));
        ((MainActivity) fragment.requireActivity()).navigateToArchive(params);
        ((MainActivity) fragment.requireActivity()).applySearchQuery(String.valueOf(category.getTermId()),
                null);
    }
}
