/*
 * Shows one episode of a season: its artwork, its name, a list of download links and a list of
 * subtitle links. Flags in the shared application options decide whether each list is shown or
 * hidden. onCreate fetches the activity-scoped MainActivityViewModel, and onCreateView then reads
 * the episode and season from the arguments and the options from that view model, so the view
 * model's application data must already hold a value when the view is built. Both lists are built
 * from the same episode links and send clicks back to this fragment, which opens a valid URL in
 * another app or shows an error.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.cinema.adapter.DownloadAdapter
import activity.base.BaseFragment
import app.enums.MessageType
import app.date.loadImage
import app.date.showMessage
import app.auth.viewmodel.MainActivityViewModel

import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Episode
import ir.zendetro.studio.cinema.model.Film
import ir.zendetro.studio.cinema.model.Season
import ir.zendetro.studio.cinema.model.SubtitleLang
import ir.zendetro.studio.cinema.model.Taxonomy

import kotlinx.android.synthetic.main.fragment_episode_detail.view.*

import taban.p.movies.android.R

import unnamed.EpisodeClickListener as EpisodeDetailClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class EpisodeDetailFragment : BaseFragment(), DownloadAdapter.OnDownloadClickListener {

    companion object {
        const val NO_VALUE = 0
    }

    private lateinit var rootView: View
    private lateinit var season: Season
    lateinit var episode: Episode
    private lateinit var mainActivityViewModel: MainActivityViewModel
    @JvmField
    var appData: ApplicationData?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_episode_detail, container, false)

        // Both arguments are required; if either key is missing, the cast of null to a non-null
        // type throws.
        season = arguments?.getSerializable("season") as Season
        episode = arguments?.getSerializable("episode") as Episode

        val movieImg = rootView.movie_img
        val movieCtx = requireContext()
        movieImg.loadImage(movieCtx, season.image)

        val moviePersianTitle = rootView.movie_persian_title
        moviePersianTitle.text = episode.name

        val downloadTitle = rootView.download_title
        downloadTitle.text = getString(R.string.download_title_format, episode.name)

        val subtitleDlTitle = rootView.subtitle_dl_title
        subtitleDlTitle.text = getString(R.string.subtitle_dl_title_format, episode.name)

        val streamBtn = rootView.stream_btn
        // The stream button stays visible as long as the episode has at least one link.
        if (episode.links.isEmpty()) streamBtn.visibility = View.GONE

        // Lets start with Getting Data from MainActivityViewModel
        appData = mainActivityViewModel.applicationData.value

        val toolbarLogo = rootView.toolbar_logo
        // Without a toolbar image in the options, the logo keeps whatever the layout sets; Glide
        // caches both the original and the transformed image on disk.
        appData?.options?.toolbarImage?.let {
            val request = Glide.with(requireContext()).load(it.url).diskCacheStrategy(DiskCacheStrategy.ALL)
            request.into(toolbarLogo)
        }

        // Create Download List of Films
        if (appData!!.options.showDownloadLink){

            // Each episode link becomes one Film row made from its URL and quality, so three links
            // give three download rows.
            val listOfFilm = mutableListOf<Film>()
            for (link in episode.links) {
                listOfFilm.add(Film(link.link, link.quality))
            }

            //Create DownloadAdapter And  ini our RecyclerView
            val downloadAdapter = DownloadAdapter(this.requireContext(), listOfFilm)
            val RecyclerView = rootView.download_rv
            RecyclerView.adapter = downloadAdapter

            //listener on Adapter
            downloadAdapter.setOnDownloadClickListener(this)
        }else{
            val downloadLinkLyt = rootView.download_link_lyt
            downloadLinkLyt.visibility = View.GONE
        }

        // Create Download List of Subtitle
        if (appData!!.options.showSubtitleLink){

            //Getting Subtitles links
            val listOfSubtitles = mutableListOf<Taxonomy>()
            // Subtitle rows come from the same links as the download rows: each SubtitleLang wraps
            // the link's subtitle and takes the link's quality as its name, so both lists have one
            // row per link.
            for (item in episode.links){
                val subtitle = item.subtitle
                val lang = SubtitleLang(subtitle)
                lang.name = item.quality
                listOfSubtitles.add(lang)
            }

            //Create DownloadAdapter And  ini our RecyclerView
            val downloadAdapter = DownloadAdapter(this.requireContext(), listOfSubtitles)
            val RecyclerView = rootView.subtitle_dl_rv
            RecyclerView.adapter = downloadAdapter

            //listener on Adapter
            downloadAdapter.setOnDownloadClickListener(this)

        }else{
            val txt = rootView.subtitle_lyt
            txt.visibility = View.GONE
        }

        // All three buttons share one listener type, told apart by the index passed with this
        // fragment.
        rootView.toolbar_menu_btn.setOnClickListener(EpisodeDetailClickListener(0, this))
        rootView.back_btn.setOnClickListener(EpisodeDetailClickListener(1, this))
        rootView.episode_play_btn.setOnClickListener(EpisodeDetailClickListener(2, this))
        return rootView
    }

    override fun onStartContent() {

    }

    /**
     * Receives clicks from both adapters; a null link is ignored without any feedback.
     */
    override fun onDownloadClick(urlLink: String?) {
        val ctx = requireContext()
        if (urlLink != null) {
            // The link must pass both checks: URLUtil accepts only known schemes such as http or
            // https, and Patterns.WEB_URL must match the whole string, so a bare "movie.mp4" fails
            // the first check and shows the error.
            if (URLUtil.isValidUrl(urlLink) && Patterns.WEB_URL.matcher(urlLink).matches()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
                ctx.startActivity(intent)
            } else {
                // The error is shown through the host activity, which must be an AppCompatActivity
                // for this cast to succeed.
                val message = ctx.getString(R.string.url_validation_error)
                (ctx as AppCompatActivity).showMessage(message, type = MessageType.ERROR)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the activity gives this fragment the same instance the
        // activity uses; it has to be set here because onCreateView reads it.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java) as MainActivityViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
