/*
 * Shows the category list in a RecyclerView and, when the list is still empty, fills it from the
 * shared view model's search options. onCreate gets MainActivityViewModel before onCreateView
 * runs. onCreateView sets the adapter over the categories list, gives the adapter its click
 * listener and wires the two toolbar buttons. It then subscribes a CategoriesObserver only if the
 * list is empty.
 */
package ir.zendetro.studio.cinema.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.cinema.adapter.CategoryAdapter;
import activity.base.BaseFragment;
import app.cinema.ui.callbacks.CategoriesObserver;
import app.cinema.ui.callbacks.CategoryClickListener;
import app.auth.viewmodel.MainActivityViewModel;

import ir.zendetro.studio.cinema.model.Category;

import java.util.ArrayList;
import java.util.List;

import taban.p.movies.android.R;

import unnamed.CategoriesClickListener;

public final class CategoriesFragment extends BaseFragment {

    public CategoryAdapter adapter;
    public View rootView;
    /**
     * The adapter is given this list object itself. The list belongs to the fragment rather than
     * its view, so a recreated view reuses entries already loaded.
     */
    public List<Category> categories = new ArrayList<>();

    public MainActivityViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
        this.rootView = inflate;
        Context context = requireContext();
        this.adapter = new CategoryAdapter(context, this.categories);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.cats_rv);
        recyclerView.setAdapter(this.adapter);
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            categoryAdapter.listener = new CategoryClickListener(this);
        }
        ((ImageButton) this.rootView.findViewById(R.id.bar_back_btn)).setOnClickListener(new CategoriesClickListener(0, this));
        ((ImageButton) this.rootView.findViewById(R.id.bar_menu_btn)).setOnClickListener(new CategoriesClickListener(1, this));
        // Observing only while the list is empty avoids a second subscription when the view is
        // rebuilt with data. The view lifecycle owner removes the observer when the view is
        // destroyed.
        if (this.categories.size() <= 0) {
            MainActivityViewModel mainActivityViewModel = this.viewModel;
            mainActivityViewModel.searchOptionsLiveData.observe(getViewLifecycleOwner(), new CategoriesObserver<>(this));
        }
        return this.rootView;
    }

    @Override
    public void onStartContent() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to requireActivity(), so it is shared with the host rather than created per
        // fragment.
        ViewModel providers = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        this.viewModel = (MainActivityViewModel) providers;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
