/*
 * Appends the posts of one successful PostsResult to the matching HomeSetting in the fragment's
 * list and refreshes the adapter; results that are not a success are dropped.
 */
package app.cinema.ui.callbacks

import androidx.lifecycle.Observer
import ir.zendetro.studio.cinema.model.HomeSetting
import ir.zendetro.studio.cinema.view.fragments.HomeFragment
import com.haroldadmin.cnradapter.NetworkResponse
import app.cinema.viewmodel.fragments.PostsResult

class HomePostsObserver(val fragment: HomeFragment) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        value as PostsResult

        val data = value.response

        val setting = value.homeSetting

        if (data is NetworkResponse.Success) {
            // The setting is found by equality with the one the request was built for.
            val homeItem =
                fragment.homeSettings[fragment.homeSettings.indexOf(setting)] as HomeSetting

            homeItem.posts?.addAll(data.body.data)

            fragment.movieAdapter?.notifyDataSetChanged()
        }
    }
}
