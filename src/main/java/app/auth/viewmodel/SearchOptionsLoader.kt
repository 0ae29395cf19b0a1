/*
 * Fetches eight option lists (countries, genres, IMDb scores, age ranges, subtitles, release
 * dates, video times and categories) through the view model's repository API, then combines them
 * into one SearchOptions. The result goes to the view model's live data. If any response is not a
 * Success, nothing is posted and the other results are dropped.
 */
package app.auth.viewmodel

import com.haroldadmin.cnradapter.NetworkResponse
import ir.zendetro.studio.cinema.model.AgeRange
import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Country
import ir.zendetro.studio.cinema.model.Genre
import ir.zendetro.studio.cinema.model.ImdbScore
import ir.zendetro.studio.cinema.model.InitialRelease
import ir.zendetro.studio.cinema.model.SearchOptions
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.TimeVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Uses the view model's profileRepository for the requests and its searchOptionsLiveData for the
 * result.
 */
class SearchOptionsLoader(private val viewModel: MainActivityViewModel) {
    /**
     * The asyncs are launched in the caller's scope, so the caller decides the dispatcher and
     * lifetime of the requests.
     */
    suspend fun load(scope: CoroutineScope) {
        // Each request is started and awaited in turn; options are published only if all succeed
        val countries = scope.async { viewModel.profileRepository.api.getCountries() }.await()
        val genres = scope.async { viewModel.profileRepository.api.getGenres() }.await()
        val imdbRates = scope.async { viewModel.profileRepository.api.getImdbScores() }.await()
        val ageRanges = scope.async { viewModel.profileRepository.api.getAgeRanges() }.await()
        val subtitles = scope.async { viewModel.profileRepository.api.getSubtitles() }.await()
        val releaseDates = scope.async { viewModel.profileRepository.api.getReleaseDates() }.await()
        val videoTimes = scope.async { viewModel.profileRepository.api.getVideoTimes() }.await()
        val categories = scope.async { viewModel.profileRepository.api.getCategories() }.await()

        // Passing these checks smart-casts each response to NetworkResponse.Success, which is what
        // makes its data property reachable below.
        if (
            countries is NetworkResponse.Success &&
            genres is NetworkResponse.Success &&
            imdbRates is NetworkResponse.Success &&
            ageRanges is NetworkResponse.Success &&
            subtitles is NetworkResponse.Success &&
            releaseDates is NetworkResponse.Success &&
            videoTimes is NetworkResponse.Success &&
            categories is NetworkResponse.Success
        ) {
                // Each data value is cast to the list type that the matching SearchOptions
                // parameter expects.
                val options = SearchOptions(
                    countries = countries.data as List<Country>,
                    genres = genres.data as List<Genre>,
                    imdbRates = imdbRates.data as List<ImdbScore>,
                    ageRanges = ageRanges.data as List<AgeRange>,
                    subtitles = subtitles.data as List<SubtitleLang>,
                    releaseDates = releaseDates.data as List<InitialRelease>,
                    videoTimes = videoTimes.data as List<TimeVideo>,
                    categories = categories.data as List<Category>
                )
                // postValue can be called from a background thread. LiveData delivers the value on
                // the main thread, and only the latest value is kept if several posts come before
                // delivery.
                viewModel.searchOptionsLiveData.postValue(options)
            }
        }
    }
