/*
 * Groups eight option lists; unlike nearby models it has no Gson annotations and is not
 * Serializable.
 */
package ir.zendetro.studio.cinema.model

data class SearchOptions(
    val countries: List<Country>,
    val genres: List<Genre>,
    val imdbRates: List<ImdbScore>,
    val ageRanges: List<AgeRange>,
    val subtitles: List<SubtitleLang>,
    val releaseDates: List<InitialRelease>,
    val videoTimes: List<TimeVideo>,
    val categories: List<Category>,
)
