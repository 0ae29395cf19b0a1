/*
 * Shows a grid of posts for a search or archive request and loads further pages while the list is
 * scrolled. onCreate takes the activity's view model first, because onCreateView reads its options
 * to build the adapter. onCreateView reads the request params from the arguments, sets the title,
 * connects the adapter and listeners, and starts the first load. onRetry moves params.page forward
 * and calls loadPosts(false). loadPosts observes the fragment view model's response, adds results
 * to posts, and updates the placeholder and the not-found text; isLoading, hasMore and allPages
 * decide whether another page may be requested.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.adapter.MovieAdapter
import activity.base.BaseFragment
import app.callback.RetryListener
import app.date.showMessage
import app.cinema.client.main.scroll.EndlessScrollListener
import app.cinema.ui.callbacks.ArchiveMovieClickListener
import app.cinema.ui.callbacks.ArchiveSpanSizeLookup
import app.auth.viewmodel.MainActivityViewModel
import app.cinema.viewmodel.fragments.HomeViewModel
import ir.zendetro.studio.cinema.model.RequestStatus as Status
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse
import ir.zendetro.studio.cinema.widget.CustomTextView
import taban.p.movies.android.R
import unnamed.ArchiveSearchListener

class ArchiveFragment : BaseFragment(), RetryListener {

    lateinit var rootView: View
    /**
     * Scoped to the hosting activity, so it is shared with the activity, while viewModel below
     * belongs to this fragment only.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val viewModel: HomeViewModel by viewModels()
    @JvmField
    var params: GetPostsParams? = null
    @JvmField
    var adapter: MovieAdapter? = null
    /**
     * True from the start of loadPosts until a success or error arrives, so onRetry never starts a
     * second request while one is running.
     */
    private var isLoading: Boolean = false

    private var allPages: Int = 0
    /**
     * Set to false once a page comes back empty and never set back, which stops all later page
     * requests.
     */
    private var hasMore = true
    /**
     * A fragment field rather than view state, so fetched posts outlive a recreated view; results
     * are appended here and the adapter is then told its data changed.
     */
    private val posts = mutableListOf<Any>()

    companion object {
        const val startIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_archive, container, false)

        //webservice params
        params = arguments?.getSerializable("params") as GetPostsParams?

        //search title
        if (params?.search!!.isNotEmpty()) {
            rootView.findViewById<CustomTextView>(R.id.archive_title).text =
                getString(R.string.search_result_hint_format, params?.search)
        } else {
            rootView.findViewById<CustomTextView>(R.id.archive_title).text =
                getString(R.string.search_result)
        }

        // Needs mainActivityViewModel, which is set in onCreate before onCreateView runs.
        adapter = MovieAdapter(
            requireContext(),
            mainActivityViewModel.applicationData.value?.options,
            posts
        )
        adapter!!.listener = ArchiveMovieClickListener(this@ArchiveFragment)

        rootView.findViewById<RecyclerView>(R.id.archive_rv).adapter = adapter
        (rootView.findViewById<RecyclerView>(R.id.archive_rv).layoutManager as GridLayoutManager)
            .spanSizeLookup = ArchiveSpanSizeLookup(this@ArchiveFragment)

        rootView.findViewById<ImageButton>(R.id.back_btn)
            .setOnClickListener(ArchiveSearchListener(0, this))
        rootView.findViewById<ImageButton>(R.id.search_btn)
            .setOnClickListener(ArchiveSearchListener(1, this))
        rootView.findViewById<ImageButton>(R.id.menu_btn)
            .setOnClickListener(ArchiveSearchListener(2, this))


        //events
        rootView.findViewById<RecyclerView>(R.id.archive_rv)
            ?.addOnScrollListener(EndlessScrollListener(this))

        //first load when the list is empty
        if (posts.size <= 0) {
            loadPosts(true)
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    //load the next page when the list reaches its end
    override fun onRetry() {
        if (!isLoading) {
            if (hasMore) {
                // allPages stays 0 until a successful response, so no further page is requested
                // before then; page 3 with allPages 3 is the last.
                if (params?.page!! < allPages) {
                    // The page is raised before the request; the error branch of loadPosts lowers
                    // it again.
                    params?.page = params?.page!! + 1
                    loadPosts(false)
                }
            }
        }
    }

    /**
     * Searches rootView, so it throws if called before onCreateView has set it.
     */
    fun findCachedViewById(id: Int): View? = rootView.findViewById(id)

    //load posts with coroutine
    fun loadPosts(isFirstTime: Boolean) {
        isLoading = true
        rootView.findViewById<RecyclerView>(R.id.archive_rv).visibility = View.VISIBLE

        // Only later pages show a placeholder row; the first load has none, and both the success
        // and the error branch remove it only when isFirstTime is false.
        if (!isFirstTime) {
            adapter?.addPlaceholder()
        }

        params?.let {
            viewModel.let { viewModel ->
                viewModel.getPosts(it).observe(viewLifecycleOwner, {
                    when (it.status) {
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            isLoading = false
                            (it.data as GetPostsResponse).let { response ->
                                if (response.data.isNotEmpty()) {
                                    posts.addAll(response.data)
                                    adapter?.notifyDataSetChanged()
                                    // allPages changes only when a page has data, so an empty page
                                    // keeps the previous total.
                                    allPages = response.allPages
                                } else {
                                    // For example, if page 4 comes back empty, hasMore turns false
                                    // and onRetry no longer asks for page 5.
                                    hasMore = false
                                }

                                if (!isFirstTime) {
                                    adapter?.removePlaceholder()
                                }

                                // The not-found text replaces the list only when the first load
                                // returns nothing; later empty pages keep the list as it is.
                                if (isFirstTime && posts.size <= 0) {
                                    rootView
                                        .findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility =
                                        View.VISIBLE

                                    rootView
                                        .findViewById<RecyclerView>(R.id.archive_rv).visibility =
                                        View.GONE

                                } else {
                                    rootView
                                        .findViewById<CustomTextView>(R.id.not_found_archive_tv).visibility =
                                        View.GONE
                                }
                            }
                        }
                        else -> {
                            // In this branch the data is read as an ErrorResponse and its message
                            // is shown through the activity.
                            isLoading = false
                            (requireActivity() as AppCompatActivity).showMessage((it.data as ErrorResponse).message)
                            if (!isFirstTime) {
                                adapter?.removePlaceholder()
                                // The page goes back, so that the next scroll asks for it again.
                                params?.page = params?.page!! - 1
                            }
                        }
                    }
                })

            }
        }
    }

}
