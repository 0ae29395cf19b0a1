/*
 * Builds the detail screen for one movie: onCreateView inflates the layout, reads a Post from the
 * fragment arguments and fills each labelled text view from it. Every list field follows one
 * pattern. When the list is non-empty, its elements are mapped by a matching formatter, joined
 * with ", ", stripped of apostrophes and placed into a format string. When it is empty, the
 * localized unknown text fills the same format instead. The score and view count go straight into
 * their format strings, and the back button gets a listener built around this fragment.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import activity.base.BaseFragment
import app.cinema.ui.callbacks.GenreNameFormatter
import app.cinema.ui.callbacks.CountryNameFormatter
import app.cinema.ui.callbacks.LanguageNameFormatter
import app.cinema.ui.callbacks.TimeVideoNameFormatter
import app.cinema.ui.callbacks.TaxonomyNameFormatter
import app.cinema.ui.callbacks.CategoryNameFormatter
import app.cinema.ui.callbacks.SubtitleLangNameFormatter
import app.cinema.ui.callbacks.AgeRangeNameFormatter
import app.cinema.ui.callbacks.MovieInfoClickListener
import ir.zendetro.studio.cinema.model.Post
import ir.zendetro.studio.cinema.widget.CustomTextView
import taban.p.movies.android.R

class MovieInfoFragment : BaseFragment() {
    var movie: Post? = null

    /**
     * Assigned first thing in onCreateView; like any lateinit property, reading it before then
     * throws.
     */
    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_movie_info, container, false)

        // The cast to the non-null Post type means the caller must have stored a Post under the
        // key "movie" in the arguments.
        movie = arguments?.getSerializable("movie") as Post

        // All text views are filled only inside this block, so without a movie they keep whatever
        // text the layout gives them.
        movie?.let{ m ->
            if (m.genre.isNotEmpty()) {
                // Example: genres formatted as "Drama" and "Children's" join to "Drama,
                // Children's", then the replace removes every apostrophe, giving "Drama,
                // Childrens" for the genreTag placeholder.
                rootView.findViewById<CustomTextView>(R.id.genre_tv).text = getString(
                    R.string.genreTag,
                    m.genre.joinToString(transform = GenreNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                // An empty genre list still shows the label, filled with the localized unknown
                // text, so the row is never blank.
                rootView.findViewById<CustomTextView>(R.id.genre_tv).text = getString(
                    R.string.genreTag,
                    requireContext().getString(R.string.unknown)
                )
            }

            if (m.country.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.country_tv).text = getString(
                    R.string.countryTag,
                    m.country.joinToString(transform = CountryNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.country_tv).text = getString(
                    R.string.countryTag,
                    requireContext().getString(R.string.unknown)
                )
            }

            // There is no empty check here: rateAverage goes straight in as the format argument,
            // so how it appears depends on the cinemaScore string's placeholder.
            rootView.findViewById<CustomTextView>(R.id.cinema_score_tv).text =
                getString(R.string.cinemaScore, m.rateAverage)

            if (m.language.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.language_tv).text = getString(
                    R.string.language,
                    m.language.joinToString(transform = LanguageNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.language_tv).text = getString(
                    R.string.language, requireContext().getString(R.string.unknown)
                )
            }

            if (m.timeVideo.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.movie_time_tv).text = getString(
                    R.string.movieTimeTag,
                    m.timeVideo.joinToString(transform = TimeVideoNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.movie_time_tv).text = getString(
                    R.string.movieTimeTag, requireContext().getString(R.string.unknown)
                )
            }

            // The release date uses TaxonomyNameFormatter as its transform, unlike the other
            // fields, which each have their own formatter.
            if (m.initialRelease.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.release_date_tv).text = getString(
                    R.string.releaseDateTag,
                    m.initialRelease.joinToString(transform = TaxonomyNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.release_date_tv).text = getString(
                    R.string.releaseDateTag,
                    requireContext().getString(R.string.unknown)
                )
            }

            if (m.category.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.movie_cat_tv).text = getString(
                    R.string.movieCatTag,
                    m.category.joinToString(transform = CategoryNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.movie_cat_tv).text = getString(
                    R.string.movieCatTag, requireContext().getString(R.string.unknown)
                )
            }

            if (m.subtitleLang.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.subtitle_tv).text = getString(
                    R.string.subtitleTag,
                    m.subtitleLang.joinToString(transform = SubtitleLangNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.subtitle_tv).text = getString(
                    R.string.subtitleTag, requireContext().getString(R.string.unknown)
                )
            }

            if (m.ageRange.isNotEmpty()) {
                rootView.findViewById<CustomTextView>(R.id.age_range_tv).text = getString(
                    R.string.ageRangeTag,
                    m.ageRange.joinToString(transform = AgeRangeNameFormatter.INSTANCE)
                        .replace("'", "")
                )
            } else {
                rootView.findViewById<CustomTextView>(R.id.age_range_tv).text = getString(
                    R.string.ageRangeTag, requireContext().getString(R.string.unknown)
                )
            }

            // Read through movie rather than m, but it is the same object here, since the let
            // block runs only for a non-null movie.
            rootView.findViewById<CustomTextView>(R.id.views_tv).text = getString(R.string.views, movie?.viewCount)
        }

        // Wired outside the let block, so the back button gets its listener even when no movie is
        // set.
        rootView.findViewById<ImageButton>(R.id.back_btn)
            .setOnClickListener(MovieInfoClickListener(this))

        // Inflated with attachToRoot false, so the view is returned unattached and the fragment
        // system adds it to the container.
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStartContent() {
    }
}
