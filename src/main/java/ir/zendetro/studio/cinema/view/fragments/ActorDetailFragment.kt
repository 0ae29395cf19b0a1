/*
 * Shows one actor's page: name, optional description, cover image, toolbar logo, and a grid of the
 * actor's movies that grows page by page. onCreate takes the activity-scoped
 * MainActivityViewModel, whose application data onCreateView reads while building the views, so
 * onCreate must run first. Movie pages come from this fragment's own view model through setup,
 * filtered by the actor's taxonomy and term, and are appended to the movies list the adapter
 * shares. loading, hasMore, allPages and postsParams.page form the paging state that onRetry
 * checks and loadMovies updates.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.adapter.MovieAdapter
import activity.base.BaseFragment
import app.callback.RetryListener
import app.cinema.client.main.scroll.EndlessScrollListener
import app.date.loadImage
import app.date.showMessage
import app.cinema.ui.callbacks.ActorMovieClickListener
import app.cinema.ui.callbacks.ActorSpanSizeLookup
import app.auth.viewmodel.MainActivityViewModel
import app.cinema.viewmodel.fragments.CategoryViewModel as ActorMoviesViewModel
import app.cinema.viewmodel.fragments.setup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.Cast
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.RequestStatus as Status
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.widget.CustomButton
import ir.zendetro.studio.cinema.widget.CustomTextView
import taban.p.movies.android.R
import unnamed.ActorDetailClickListener

class ActorDetailFragment : BaseFragment(), RetryListener {
    lateinit var rootView: View
    lateinit var mainActivityViewModel: MainActivityViewModel

    @JvmField
    var moviesAdapter: MovieAdapter? = null

    /**
     * True from the start of loadMovies until a SUCCESS or ERROR result arrives, and onRetry sends
     * no request while it is set.
     */
    var loading = false
    /**
     * Total page count from the last non-empty response. It stays 0 until one arrives.
     */
    var allPages = 0

    lateinit var cast: Cast
    var applicationData: ApplicationData? = null

    private val viewModel: ActorMoviesViewModel by viewModels()
    /**
     * Belongs to the fragment instance, not its view, and is the same list the adapter was given.
     * Rows added here show after notifyDataSetChanged, and the items survive a rebuilt view.
     */
    private val movies = mutableListOf<Any>()

    /**
     * Holds the current page and filters. Each loadMovies sends it as it stands, and onRetry and
     * the error branch move its page.
     */
    var postsParams: GetPostsParams? = GetPostsParams()
    var hasMore: Boolean = true


    override fun onStartContent() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_actor_detail, container, false)

        applicationData = mainActivityViewModel.applicationData.value

        // Requires a Cast stored under "actor". A missing or other-typed argument throws here.
        cast = arguments?.getSerializable("actor") as Cast

        rootView.findViewById<CustomTextView>(R.id.actor_name_tv).text = cast.name

        // With a description, its text and layout show and the spacer is hidden. Without one, the
        // spacer takes their place.
        if (cast.description.isNotEmpty()) {
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).text = cast.description
            rootView.findViewById<Space>(R.id.description_fake_space).visibility = View.GONE
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.actor_desc_lyt).visibility = View.VISIBLE
        } else {
            rootView.findViewById<RelativeLayout>(R.id.actor_desc_lyt).visibility = View.GONE
            rootView.findViewById<CustomTextView>(R.id.actor_description_tv).visibility = View.GONE
            rootView.findViewById<Space>(R.id.description_fake_space).visibility = View.VISIBLE
        }

        rootView.findViewById<AppCompatImageView>(R.id.cover_img).loadImage(requireContext(), cast.image)

        // The toolbar logo loads only when application data, its options and a toolbar image all
        // exist. Otherwise the view keeps what the layout gives it.
        applicationData?.options?.let {
            it.toolbarImage?.let { image ->
                Glide.with(requireContext())
                    .load(image.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(rootView.findViewById<AppCompatImageView>(R.id.toolbar_logo))
            }
        }

        moviesAdapter = MovieAdapter(requireContext(), applicationData?.options, movies)
        moviesAdapter!!.listener = ActorMovieClickListener(this)

        // The next line assumes the layout gives this list a GridLayoutManager. Any other manager,
        // or none, makes the cast throw.
        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).adapter = moviesAdapter
        (rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).layoutManager as GridLayoutManager).spanSizeLookup = ActorSpanSizeLookup(this)


        // Each button gets its own ActorDetailClickListener with this fragment and a distinct
        // number: 0 for the expand button, 1 for back, 2 for the menu.
        rootView.findViewById<CustomButton>(R.id.expand_actor_desc_btn).setOnClickListener(ActorDetailClickListener(0, this))
        rootView.findViewById<AppCompatImageButton>(R.id.back_btn).setOnClickListener(ActorDetailClickListener(1, this))
        rootView.findViewById<ImageButton>(R.id.toolbar_menu_btn).setOnClickListener(ActorDetailClickListener(2, this))

        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv)?.addOnScrollListener(EndlessScrollListener(this))
        // Loads the first page only when the list is empty, so a rebuilt view over already loaded
        // movies sends no new request.
        if (movies.size <= 0) loadMovies(true)
        return rootView
    }

    // Called when the list is scrolled to its end: requests the next page if there is one
    override fun onRetry() {
        // Paging guard: skip while a request is in flight, after an empty page cleared hasMore, or
        // once the last page is loaded; allPages is 0 until the first successful response, so page 1
        // alone stops further requests before then.
        if (!loading && hasMore && postsParams?.page!! < allPages) {
            // With allPages 3 and page 1 loaded, two scrolls ask for pages 2 and 3. At page 3 the
            // guard's 3 < 3 fails and paging stops.
            postsParams?.page = postsParams?.page!! + 1
            loadMovies(false)
        }
    }

    private fun loadMovies(firstIteration: Boolean) {
        // Sets the actor filter under its taxonomy key on every call, replacing rather than
        // adding, so every page carries the same filter.
        this.postsParams!!.filters[cast.taxonomy] = Filter(cast.taxonomy, cast.termId)
        loading = true

        // Undoes the hiding done when a first load came back empty.
        rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).visibility = View.VISIBLE

        // A later page shows a placeholder row until its result removes it.
        if (!firstIteration) moviesAdapter?.addPlaceholder()

        postsParams?.let { params ->
            val data = viewModel.setup(params)
            // Observed with viewLifecycleOwner, so results stop arriving once the fragment's view
            // is destroyed.
            data.observe(viewLifecycleOwner, androidx.lifecycle.Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        loading = false
                        val response = result.data as GetPostsResponse
                        // An empty page leaves movies and allPages untouched and only clears
                        // hasMore, which stops onRetry.
                        if (response.data.isNotEmpty()) {
                            movies.addAll(response.data)
                            moviesAdapter?.notifyDataSetChanged()
                            allPages = response.allPages
                        } else hasMore = false
                        if (!firstIteration) moviesAdapter?.removePlaceholder()

                        // The not-found text appears only when the first load returns nothing. A
                        // later empty page just keeps it hidden.
                        if (firstIteration && movies.size <= 0) {
                            rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.VISIBLE
                            rootView.findViewById<RecyclerView>(R.id.actor_movies_rv).visibility = View.GONE
                        } else rootView.findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility = View.GONE
                    }
                    Status.ERROR -> {
                        loading = false
                        (requireActivity() as AppCompatActivity).showMessage((result.data as ErrorResponse).message)
                        if (!firstIteration) moviesAdapter?.removePlaceholder()
                        // The page goes back, so that the next scroll asks for the failed page again.
                        if (!firstIteration) postsParams?.page = postsParams?.page!! - 1
                    }
                    // Nothing is needed here, since loading and any placeholder were already set
                    // before the request.
                    Status.LOADING -> {}
                }
            })
        }
    }
}
