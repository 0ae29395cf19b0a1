/*
 * Sends a comment through the authenticated endpoint when the saved login flag is set, and through
 * the guest endpoint otherwise.
 */
package app.repository.fragments

import android.content.Context
import app.enums.PrefKey
import app.network.ApiProvider
import app.network.ApiService
import ir.zendetro.studio.cinema.App
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.ErrorResponse
import ir.zendetro.studio.cinema.network.networkModels.SimpleResponse
import com.haroldadmin.cnradapter.NetworkResponse

class CommentsRepository(context: Context) {
    var api: ApiService = ApiProvider(context).apiService

    /**
     * A missing login flag reads as false, so the guest endpoint is used.
     */
    suspend fun addComment(
        postId: Int,
        body: AddCommentBody
    ): NetworkResponse<SimpleResponse, ErrorResponse> =
        if (App.prefHelper.getBoolean(PrefKey.IS_LOGIN.toString(), false)) {
            // The saved auth token is sent with the Bearer prefix.
            api.addComment("Bearer ${App.prefHelper.getString(PrefKey.AUTH_TOKEN.toString(), "")}", postId, body)
        } else {
            api.addGuestComment(postId, body)
        }
}
