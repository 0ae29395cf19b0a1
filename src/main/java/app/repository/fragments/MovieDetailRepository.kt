/*
 * Extends PostsRepository with a loading flag and the same login-dependent comment submission,
 * using the inherited posts API.
 */
package app.repository.fragments

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.enums.PrefKey
import activity.base.PostsRepository
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import com.haroldadmin.cnradapter.NetworkResponse

class MovieDetailRepository(context: Context) : PostsRepository(context) {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Seeded with false so an observer gets a value as soon as it observes, instead of waiting
        // for the first set.
        isLoading.value = false
    }

    suspend fun addComment(
        postId: Int,
        body: AddCommentBody
    ): NetworkResponse<SimpleResponse, ErrorResponse> =
        if (App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
            postsApi.addComment("Bearer ${App.prefHelper.getString(PrefKey.AUTH_TOKEN.toString(), "")}", postId, body)
        } else {
            postsApi.addGuestComment(postId, body)
        }
}
