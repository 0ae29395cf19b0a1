/*
 * Observer that adds the categories from each emitted SearchOptions to the categories fragment's
 * collection. It then asks the fragment's adapter, when one exists, to redraw everything.
 */
package app.cinema.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.view.fragments.CategoriesFragment;

public final class CategoriesObserver<T> implements Observer {
    public final CategoriesFragment fragment;

    @Override
    public void onChanged(Object o) {
        SearchOptions result = (SearchOptions) o;
        // Nothing is cleared first, so each emission is added on top of what earlier emissions
        // already put there.
        fragment.categories.addAll(result.getCategories());
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public CategoriesObserver(CategoriesFragment fragment) {
        this.fragment = fragment;
    }
}
