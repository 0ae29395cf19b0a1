/*
 * Search screen fragment that holds the state shared with its callback classes: search options,
 * selected category, category adapter, sheet dialog and the parameters built for each search.
 * onCreate gets the activity-scoped view model and sets a default category with term id 0.
 * onCreateView inflates the layout, wires the category and search buttons, creates the category
 * adapter and observes search options. A cache of views by id saves repeated findViewById calls
 * and is cleared in onDestroyView and onStartContent.
 */
package app.cinema.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.model.Taxonomy;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cinema.adapter.CategoryAdapter;
import app.cinema.adapter.TaxonomySpinnerAdapter;
import activity.base.BaseFragment;
import app.auth.viewmodel.MainActivityViewModel;

import taban.p.movies.android.R;

public final class SearchFragment extends BaseFragment {
    public TaxonomySpinnerAdapter ageRangeAdapter;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
    public CategoryAdapter categoryAdapter;
    public List<Category> categoryList;
    public TaxonomySpinnerAdapter countryAdapter;
    public TaxonomySpinnerAdapter genreAdapter;
    public TaxonomySpinnerAdapter imdbScoreAdapter;
    /**
     * Set by the select methods and reset to null once loaded options have been scanned. It stays
     * set when no search options are loaded yet.
     */
    public String selectedCategoryId;
    public Category selectedCategory;
    public String selectedGenreId;
    public GetPostsParams searchParams = new GetPostsParams();
    public SearchOptions searchOptions;
    public TaxonomySpinnerAdapter releaseDateAdapter;
    public View rootView;
    public HashMap viewCache;
    public MainActivityViewModel viewModel;
    public TaxonomySpinnerAdapter subtitlesAdapter;
    public TaxonomySpinnerAdapter videoTimeAdapter;

    /**
     * Looks a view up by id once and serves it from the cache afterwards. If the fragment has no
     * view, null is returned and nothing is cached. A null found by findViewById is stored but
     * counts as a miss, so it is searched for again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        this.rootView = view;
        ((RelativeLayout) view.findViewById(R.id.cats_btn)).setOnClickListener(new CategorySheetClickListener(this));
        this.categoryList = new ArrayList<>();
        Context context = requireContext();
        (this.categoryAdapter = new CategoryAdapter(context, this.categoryList)).listener = new CategoryPickListener(this);
        // The view model must already be set here, which onCreate does before onCreateView runs.
        // Options come from the activity-scoped view model, so they are shared with the activity.
        this.viewModel.searchOptionsLiveData.observe(getViewLifecycleOwner(), new SearchOptionsObserver<>(this));
        ((LinearLayout) this.rootView.findViewById(R.id.search_btn)).setOnClickListener(new SearchClickListener(this));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Clearing drops views of the destroyed layout, which a new view would otherwise still
            // be served from the cache.
            cache.clear();
        }
    }

    @Override
    public void onStartContent() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void setFilterFromSpinner(List<? extends Taxonomy> taxonomies, Spinner spinner) {
        // position 0 is the "all" entry, so list items are offset by one
        if (spinner.getSelectedItemPosition() == 0 && !taxonomies.isEmpty()) {
            if (this.searchParams.getFilters().containsKey(taxonomies.get(0).getTaxonomy())) {
                this.searchParams.getFilters().remove(taxonomies.get(0).getTaxonomy());
            }
        } else if (!taxonomies.isEmpty()) {
            Taxonomy taxonomy = taxonomies.get(spinner.getSelectedItemPosition() - 1);
            this.searchParams.getFilters().put(taxonomy.getTaxonomy(), new Filter(taxonomy.getTaxonomy(), taxonomy.getTermId()));
        }
    }

    public final void selectCategoryById(String categoryId) {
        this.selectedCategoryId = categoryId;
        SearchOptions options = this.searchOptions;
        if (options != null) {
            for (Object o : options.getCategories()) {
                Category category = (Category) o;
                // Integer.parseInt throws NumberFormatException for a non-numeric id. A match
                // updates both the selected category and the name shown on screen.
                if (Integer.parseInt(categoryId) == category.getTermId()) {
                    this.selectedCategory = category;
                    TextView catNameTextView = (CustomTextView) this.rootView.findViewById(R.id.cat_name_tv);
                    catNameTextView.setText(category.getName());
                }
                this.selectedCategoryId = null;
            }
        }
    }

    public final void selectGenreById(String genreId) {
        this.selectedGenreId = genreId;
        SearchOptions options = this.searchOptions;
        if (options != null) {
            int index = 0;
            for (Object o : options.getGenres()) {
                // Positions count from 1 because spinner position 0 is the all entry. For example,
                // the third genre in the list is selected at position 3.
                int position = index + 1;
                int termId = ((Genre) o).getTermId();
                if (termId == Integer.parseInt(genreId)) {
                    ((Spinner) getCachedView(R.id.genre_spinner)).setSelection(position);
                }
                index = position;
            }
            this.selectedGenreId = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // Scoping the view model to the activity means the same instance is shared with the
        // activity and any of its fragments that ask for it.
        ViewModel model = new ViewModelProvider(activity).get(MainActivityViewModel.class);
        this.viewModel = (MainActivityViewModel) model;
        String allCategories = getString(R.string.all_categories);
        // Until the user picks a category, the selection is this placeholder with term id 0 and
        // the all categories label, so a search starts without a category filter.
        this.selectedCategory = new Category(0, "", "", allCategories, 0, "", new java.util.ArrayList<>(), "", 0, 0, 0);
    }
}
