/*
 * Handles the home settings response: a successful body is appended to the fragment's home
 * settings, ads from the application data are woven into the movie adapter's items, and each
 * HomeSetting becomes post request parameters for the view model to load. The fragment owns the
 * shared lists and the adapter, and HomePostsObserver later fills each setting's posts. A server
 * error shows its message, and other response kinds are ignored.
 */
package app.cinema.ui.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.date.showMessage
import ir.zendetro.studio.cinema.model.ApplicationData
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.model.Ad
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.view.activities.MainActivity
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeAdsObserver(val fragment: HomeFragment, val appData: ApplicationData?) : Observer<Any> {
    override fun onChanged(data: Any?) {
        when (data) {
            is NetworkResponse.Success<*> -> {
                // Entries accumulate here: every Success appends its body, and the list is not
                // cleared first.
                fragment.homeSettings.addAll(data.body as Collection<Any>)

                if (appData != null) {
                    val adapter = fragment.movieAdapter

                    // Ads are placed only when both the ads response and the adapter exist;
                    // otherwise the items stay as they are.
                    appData.ads?.let { adsResponse ->
                        adapter?.let {
                            val newAds = adsResponse.ads as MutableList<Ad>

                            val distance = adsResponse.distance

                            if (newAds.isNotEmpty()) {
                                // Put an ad after every `distance` items; ads that did not fit go at the end
                                val newItems = ArrayList<Any>()

                                var adIterator = 0
                                var lastAdIndex = 0

                                adapter.items.forEachIndexed { index, item ->

                                    newItems.add(item)

                                    val index1 = index + 1
                                    // The test reduces to index - lastAdIndex == distance - 1.
                                    // With distance 3 it fires at index 2, lastAdIndex becomes 3,
                                    // and it fires again at index 5, so ads follow the 3rd and 6th
                                    // items.
                                    if ((index1) - (lastAdIndex + 1) == distance - 1) {

                                        // Once the ads run out, lastAdIndex stops moving, so no
                                        // later index can match.
                                        if (adIterator < newAds.size) {
                                            newItems.add(newAds[adIterator])


                                            adIterator++
                                            lastAdIndex = index1
                                        }
                                    }
                                }

                                // The result is built in a separate list and copied back, so the
                                // items are not changed while forEachIndexed walks them.
                                adapter.items.clear()
                                adapter.items.addAll(newItems)


                                if (adIterator <= newAds.size)
                                    newAds.forEachIndexed { index, item ->

                                        if (index > adIterator - 1)
                                            adapter.items.add(item)
                                    }

                            }
                        }
                    }
                }

                val processedSettings = mutableListOf<Any?>()

                for (i in 0 until fragment.homeSettings.size) {
                    val homeSetting: Any? = fragment.homeSettings[i]

                    // Entries that are not HomeSetting are skipped, so processedSettings holds
                    // only their parameters, in list order.
                    if (homeSetting is HomeSetting) {
                        val homeSettingList = fragment.buildPostsParams(homeSetting)

                        processedSettings.add(homeSettingList)

                    }
                }

                fragment.viewModel.apply {
                    // Posts load only when the view model has none yet, so a repeated success does
                    // not reload them. The loading runs on the main thread, where each result is
                    // published.
                    if (posts.value == null)
                        viewModelScope.launch(context = Dispatchers.Main) {
                            loadHomeSettingMovies(processedSettings)
                        }
                }

                // Refreshes after the ad changes even when the posts load was skipped.
                fragment.movieAdapter?.notifyDataSetChanged()
            }

            is NetworkResponse.ServerError<*> -> {
                (fragment.requireActivity() as MainActivity).showMessage(
                    message = (data.body as ErrorResponse?)?.message
                )
            }
        }
    }
}
