/*
 * Fills the search screen once search options arrive. The options are stored on the fragment
 * first. Then, for each of seven filters (genre, country, IMDb score, age range, subtitle, release
 * date and length), it builds a spinner adapter labelled from string resources, keeps it on the
 * fragment and attaches it to its spinner. Next the progress bar is hidden and the options panel
 * shown. Last, the option categories are added to the fragment's category list with the selected
 * category first, the category list is refreshed, and any stored genre or category id is applied
 * again. The fragment must be attached, because every step calls requireContext or getString.
 */
package app.cinema.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.cinema.adapter.TaxonomySpinnerAdapter;
import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.Category;
import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.InitialRelease;
import ir.zendetro.studio.cinema.model.SearchOptions;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.TimeVideo;

import java.util.List;

import taban.p.movies.android.R;

public final class SearchOptionsObserver<T> implements androidx.lifecycle.Observer {
    public final SearchFragment fragment;

    public SearchOptionsObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        SearchOptions searchOptions = (SearchOptions) o;
        SearchFragment fragment = this.fragment;
        // A null options value fails this check before anything on the fragment changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchOptions, "searchOptions");
        // Stored before any adapter is built, so fragment code that reads searchOptions sees this
        // value.
        fragment.searchOptions = searchOptions;
        SearchFragment fragment2 = this.fragment;
        Context requireContext = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Each filter follows the same steps: context, item list, label, adapter kept on the
        // fragment, then that adapter set on the cached spinner. The fragment keeps the adapter so
        // its own code can reach it later.
        List<Genre> genres = searchOptions.getGenres();
        String string = fragment2.getString(R.string.genre);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.genre)");
        fragment2.genreAdapter = new TaxonomySpinnerAdapter(requireContext, genres, string);
        Spinner spinner = (Spinner) fragment2.getCachedView(R.id.genre_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner, "genre_spinner");
        spinner.setAdapter(fragment2.genreAdapter);
        Context requireContext2 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // Country filter, built the same way as the genre filter.
        List<Country> countries = searchOptions.getCountries();
        String string2 = fragment2.getString(R.string.country);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.country)");
        fragment2.countryAdapter = new TaxonomySpinnerAdapter(requireContext2, countries, string2);
        Spinner spinner2 = (Spinner) fragment2.getCachedView(R.id.country_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner2, "country_spinner");
        spinner2.setAdapter(fragment2.countryAdapter);
        Context requireContext3 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        // IMDb score filter, built the same way.
        List<ImdbScore> imdbRates = searchOptions.getImdbRates();
        String string3 = fragment2.getString(R.string.imdb_score);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.imdb_score)");
        fragment2.imdbScoreAdapter = new TaxonomySpinnerAdapter(requireContext3, imdbRates, string3);
        Spinner spinner3 = (Spinner) fragment2.getCachedView(R.id.imdb_score_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner3, "imdb_score_spinner");
        spinner3.setAdapter(fragment2.imdbScoreAdapter);
        Context requireContext4 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
        // Age range filter, built the same way.
        List<AgeRange> ageRanges = searchOptions.getAgeRanges();
        String string4 = fragment2.getString(R.string.age_range);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.age_range)");
        fragment2.ageRangeAdapter = new TaxonomySpinnerAdapter(requireContext4, ageRanges, string4);
        Spinner spinner4 = (Spinner) fragment2.getCachedView(R.id.age_range_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner4, "age_range_spinner");
        spinner4.setAdapter(fragment2.ageRangeAdapter);
        Context requireContext5 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
        // Subtitle language filter, built the same way.
        List<SubtitleLang> subtitles = searchOptions.getSubtitles();
        String string5 = fragment2.getString(R.string.Subtitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.Subtitle)");
        fragment2.subtitlesAdapter = new TaxonomySpinnerAdapter(requireContext5, subtitles, string5);
        Spinner spinner5 = (Spinner) fragment2.getCachedView(R.id.subtitles_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner5, "subtitles_spinner");
        spinner5.setAdapter(fragment2.subtitlesAdapter);
        Context requireContext6 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
        // Release date filter, built the same way.
        List<InitialRelease> releaseDates = searchOptions.getReleaseDates();
        String string6 = fragment2.getString(R.string.release_date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.release_date)");
        fragment2.releaseDateAdapter = new TaxonomySpinnerAdapter(requireContext6, releaseDates, string6);
        Spinner spinner6 = (Spinner) fragment2.getCachedView(R.id.release_date_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner6, "release_date_spinner");
        spinner6.setAdapter(fragment2.releaseDateAdapter);
        Context requireContext7 = fragment2.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
        // Video length filter, the last of the seven spinners.
        List<TimeVideo> videoTimes = searchOptions.getVideoTimes();
        String string7 = fragment2.getString(R.string.movie_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.movie_time)");
        fragment2.videoTimeAdapter = new TaxonomySpinnerAdapter(requireContext7, videoTimes, string7);
        Spinner spinner7 = (Spinner) fragment2.getCachedView(R.id.video_time_spinner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner7, "video_time_spinner");
        spinner7.setAdapter(fragment2.videoTimeAdapter);
        // The panel is revealed only after all seven spinners have adapters, so the user never
        // sees an empty filter.
        ProgressBar progressBar = (ProgressBar) this.fragment.getCachedView(R.id.search_lyt_pb);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "search_lyt_pb");
        progressBar.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) this.fragment.getCachedView(R.id.search_lyt_options);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "search_lyt_options");
        linearLayout.setVisibility(View.VISIBLE);
        // The categories are appended to whatever the list already holds, and nothing here clears
        // it first. A null list ends the call with an UninitializedPropertyAccessException after
        // the spinners are already set.
        List<Category> list = this.fragment.categoryList;
        if (list != null) {
            list.addAll(searchOptions.getCategories());
            SearchFragment searchFragment = this.fragment;
            List<Category> list2 = searchFragment.categoryList;
            if (list2 != null) {
                // With categories A and B and selected category S, the list becomes S, A, B, so
                // the selected category is always first.
                Category category = searchFragment.selectedCategory;
                if (category != null) {
                    list2.add(0, category);
                    RecyclerView.Adapter<?> categoryAdapter = this.fragment.categoryAdapter;
                    if (categoryAdapter != null) {
                        // Refreshed after both the append and the insert, so the list redraws once
                        // with the final order.
                        categoryAdapter.notifyDataSetChanged();
                    }
                    SearchFragment searchFragment2 = this.fragment;
                    // A stored genre id is applied only after every spinner has its adapter and
                    // the category list is filled.
                    String str = searchFragment2.selectedGenreId;
                    if (str != null) {
                        searchFragment2.selectGenreById(str);
                    }
                    SearchFragment searchFragment3 = this.fragment;
                    // A stored category id is applied last, so that selection works on the list
                    // that already starts with the selected category.
                    String str2 = searchFragment3.selectedCategoryId;
                    if (str2 != null) {
                        searchFragment3.selectCategoryById(str2);
                        return;
                    }
                    return;
                }
                // A null selected category throws here after the categories were appended, so the
                // list is left without its first entry and is not refreshed.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedCategory");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("catList");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("catList");
        throw null;
    }
}
