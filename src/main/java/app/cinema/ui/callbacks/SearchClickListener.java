/*
 * Builds search parameters from the search screen and opens the archive with them. Each click
 * starts from new empty parameters and lets the fragment turn each of the seven spinners'
 * selections into filters. It then adds the typed query text, applies the chosen category, and
 * passes the result to the main activity. The fragment's search options must already be loaded,
 * since every option list is read from them.
 */
package app.cinema.ui.callbacks;

import android.view.View;
import android.widget.Spinner;

import ir.zendetro.studio.cinema.model.AgeRange;
import ir.zendetro.studio.cinema.model.Country;
import ir.zendetro.studio.cinema.model.Filter;
import ir.zendetro.studio.cinema.model.Genre;
import ir.zendetro.studio.cinema.model.ImdbScore;
import ir.zendetro.studio.cinema.model.InitialRelease;
import ir.zendetro.studio.cinema.model.SubtitleLang;
import ir.zendetro.studio.cinema.model.TimeVideo;
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.widget.CustomEditText;

import java.util.List;

import taban.p.movies.android.R;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        SearchFragment searchFragment = this.fragment;
        // Starting from a fresh object keeps filters from an earlier search from carrying over
        // into this one.
        searchFragment.searchParams = new GetPostsParams();
        List<Country> countries = searchFragment.searchOptions.getCountries();
        Spinner spinner = (Spinner) searchFragment.getCachedView(R.id.country_spinner);
        // Each spinner must be paired with its own option list, because setFilterFromSpinner maps
        // the selected position back into that list with an offset of one.
        searchFragment.setFilterFromSpinner(countries, spinner);
        List<Genre> genres = searchFragment.searchOptions.getGenres();
        Spinner spinner2 = (Spinner) searchFragment.getCachedView(R.id.genre_spinner);
        searchFragment.setFilterFromSpinner(genres, spinner2);
        List<ImdbScore> imdbRates = searchFragment.searchOptions.getImdbRates();
        Spinner spinner3 = (Spinner) searchFragment.getCachedView(R.id.imdb_score_spinner);
        searchFragment.setFilterFromSpinner(imdbRates, spinner3);
        List<AgeRange> ageRanges = searchFragment.searchOptions.getAgeRanges();
        Spinner spinner4 = (Spinner) searchFragment.getCachedView(R.id.age_range_spinner);
        searchFragment.setFilterFromSpinner(ageRanges, spinner4);
        List<SubtitleLang> subtitles = searchFragment.searchOptions.getSubtitles();
        Spinner spinner5 = (Spinner) searchFragment.getCachedView(R.id.subtitles_spinner);
        searchFragment.setFilterFromSpinner(subtitles, spinner5);
        List<InitialRelease> releaseDates = searchFragment.searchOptions.getReleaseDates();
        Spinner spinner6 = (Spinner) searchFragment.getCachedView(R.id.release_date_spinner);
        searchFragment.setFilterFromSpinner(releaseDates, spinner6);
        List<TimeVideo> videoTimes = searchFragment.searchOptions.getVideoTimes();
        Spinner spinner7 = (Spinner) searchFragment.getCachedView(R.id.video_time_spinner);
        searchFragment.setFilterFromSpinner(videoTimes, spinner7);
        GetPostsParams searchParams = searchFragment.searchParams;
        CustomEditText searchQueryEt = (CustomEditText) searchFragment.getCachedView(R.id.search_query_et);
        // The text is copied into the parameters at click time, so later edits to the field do not
        // change this search.
        searchParams.setSearch(String.valueOf(searchQueryEt.getText()));
        // A term id of 0 marks the "all categories" entry set up in SearchFragment.onCreate, so it drops
        // the category filter instead of adding one.
        if (searchFragment.selectedCategory.getTermId() != 0) {
            // The filter is keyed by the category's taxonomy, so it replaces any spinner filter
            // stored under the same taxonomy key.
            searchFragment.searchParams.getFilters().put(searchFragment.selectedCategory.getTaxonomy(), new Filter(searchFragment.selectedCategory.getTaxonomy(), searchFragment.selectedCategory.getTermId()));
        } else if (searchFragment.searchParams.getFilters().containsKey(searchFragment.selectedCategory.getTaxonomy())) {
            searchFragment.searchParams.getFilters().remove(searchFragment.selectedCategory.getTaxonomy());
        }
        // The cast requires the fragment to be hosted by MainActivity, and any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) searchFragment.requireActivity();
        activity.navigateToArchive(searchFragment.searchParams);
    }
}
