/*
 * Shows the user's favorite movies in a grid and loads them page by page. The fragment owns the
 * favorites list and passes it to MovieAdapter, so new pages appear by appending to that list and
 * notifying the adapter. The list also outlives the view, so a rebuilt view reuses the loaded
 * items instead of fetching them again. loadFavorites asks FavoritesViewModel for currentPage and
 * updates the paging state when the result arrives. onRetry advances the page and starts the next
 * load only when no load is running and more pages remain.
 */
package ir.zendetro.studio.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.cinema.adapter.MovieAdapter
import activity.base.BaseFragment
import app.callback.RetryListener
import app.cinema.client.main.scroll.EndlessScrollListener
import app.cinema.viewmodel.fragments.fetchFavoritesCoroutine
import app.date.showMessage
import androidx.appcompat.app.AppCompatActivity
import app.cinema.ui.callbacks.FavMovieClickListener
import app.cinema.ui.callbacks.FavSpanSizeLookup
import app.auth.viewmodel.MainActivityViewModel
import app.cinema.viewmodel.fragments.FavoritesViewModel

import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.GetPostsResponse

import kotlinx.android.synthetic.main.fragment_fav.view.*

import taban.p.movies.android.R

import unnamed.FavClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FavFragment : BaseFragment(), RetryListener {
    private lateinit var rootView: View
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private val viewModel: FavoritesViewModel by viewModels()
    @JvmField
    var adapter: MovieAdapter? = null
    /**
     * Shared with the adapter by reference; it is only ever appended to and never cleared.
     */
    private var favorites = mutableListOf<Any>()
    /**
     * isLoading blocks overlapping loads, hasMorePages turns false after an empty page, and
     * totalPages stays 0 until the first successful response, so onRetry does nothing before then.
     */
    private var isLoading = false
    private var hasMorePages = true
    private var totalPages = 0
    private var currentPage = 1
    @JvmField
    var appData: ApplicationData?=null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_fav, container, false)

        // Lets start with Getting Data from MainActivityViewModel
        appData = mainActivityViewModel.applicationData.value

        val decorImage = rootView.toolbar_logo

        appData?.options?.toolbarImage?.let {
            val request = Glide.with(requireContext()).load(it.url).diskCacheStrategy(DiskCacheStrategy.ALL)
            request.into(decorImage)
        }

        //Create Movie Adapter
        adapter = MovieAdapter(requireContext(), appData?.options, favorites)

        adapter!!.setOnItemClickListener(FavMovieClickListener(this))
        val favoritesRv = rootView.favorites_rv
        favoritesRv.adapter = adapter
        favoritesRv.setHasFixedSize(true)

        // The grid manager comes from the layout; this cast throws if the layout sets another
        // type.
        val layoutManager = favoritesRv.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = FavSpanSizeLookup(this)

        rootView.back_btn.setOnClickListener(FavClickListener(0, this))
        rootView.toolbar_menu_btn.setOnClickListener(FavClickListener(1, this))

        val recyclerViewOnScrollListener = EndlessScrollListener(this)
        favoritesRv.addOnScrollListener(recyclerViewOnScrollListener)
        // Only an empty list triggers the first-page load, so coming back to this fragment with
        // items already loaded shows them without a new request.
        if (favorites.size <= 0) {
            loadFavorites(true)
        }

        return rootView
    }

    override fun onStartContent() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java) as MainActivityViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadFavorites(loadFirstPage: Boolean) {
        isLoading = true
        rootView.favorites_rv.visibility = View.VISIBLE
        if (!loadFirstPage) {
            // A placeholder row is added only for later pages and is removed in the same case
            // below, which keeps adds and removes paired.
            adapter?.addPlaceholder()
        }

        // Each call observes a fresh LiveData tied to the view's lifecycle, so its observer is
        // dropped when the view is destroyed.
        val result = MutableLiveData<Any>()
        viewModel.fetchFavoritesCoroutine(currentPage, result)
        result.observe(viewLifecycleOwner, object : Observer<Any> {
            override fun onChanged(data: Any?) {
                // Any status other than SUCCESS or ERROR leaves every field unchanged, including
                // isLoading.
                data as DataWrapper
                if (data.status == RequestStatus.SUCCESS) {
                    isLoading = false
                    val response = data.data as GetPostsResponse
                    // An empty page ends paging without touching totalPages; a non-empty page
                    // appends its items and refreshes totalPages from allPages.
                    if (!response.data.isEmpty()) {
                        favorites.addAll(response.data)
                        adapter?.notifyDataSetChanged()
                        totalPages = response.allPages
                    } else {
                        hasMorePages = false
                    }
                    if (!loadFirstPage) {
                        adapter?.removePlaceholder()
                    }
                    // The not-found text appears only when the first page comes back empty; a
                    // later empty page leaves the grid as it is.
                    if (loadFirstPage && favorites.size <= 0) {
                        rootView.not_found_tv.visibility = View.VISIBLE
                        rootView.favorites_rv.visibility = View.GONE
                    } else {
                        rootView.not_found_tv.visibility = View.GONE
                    }
                } else if (data.status == RequestStatus.ERROR) {
                    // A failed first page keeps currentPage at 1 and never added a placeholder, so
                    // only later pages need undoing.
                    val response = data.data as ErrorResponse
                    (requireActivity() as AppCompatActivity).showMessage(response.message)
                    isLoading = false
                    if (!loadFirstPage) {
                        adapter?.removePlaceholder()
                        // The page goes back, so that the next scroll asks for it again.
                        currentPage--
                    }
                }

            }

        })
    }

    override fun onRetry() {
        // For example, with totalPages 3 and currentPage 1, the call moves to page 2 and loads it.
        // The call does nothing while a load is running, after an empty page, or once currentPage
        // is past totalPages.
        if (!isLoading && hasMorePages && currentPage <= totalPages) {
            currentPage++
            loadFavorites(false)
        }
    }

}
