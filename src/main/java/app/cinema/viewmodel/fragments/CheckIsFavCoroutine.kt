/*
 * Asks the posts API whether a post is a favourite, sending the saved auth token as a Bearer
 * header; only a success writes the returned status to repository.isLoading.
 */
package app.cinema.viewmodel.fragments

import app.enums.PrefKey
import ir.zendetro.studio.cinema.App
import com.haroldadmin.cnradapter.NetworkResponse

suspend fun MovieDetailViewModel.checkIsFav(postId: Int) {
    val token = "Bearer " + App.prefHelper.preferences.getString(PrefKey.AUTH_TOKEN.toString(), "")

    val response = repository.postsApi.checkFavorite(token, postId)

    if (response is NetworkResponse.Success) {
        repository.isLoading.value = response.data.status
    }
}
