package app.cinema.viewmodel.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import ir.zendetro.studio.cinema.model.CommentActionResponse
import ir.zendetro.studio.cinema.model.DataWrapper
import ir.zendetro.studio.cinema.model.RequestStatus
import ir.zendetro.studio.cinema.network.networkModels.AddCommentBody
import ir.zendetro.studio.cinema.network.networkModels.CommentActionBody
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The requests the comments, favourites and actor screens make through their view models. Each one runs its
 * coroutine body on the main thread, where the results are published; the network calls suspend off it.
 */

/** One page of a post's comments, or of a comment's replies when [parent] is its id. */
fun NewsViewModel.fetchCommentsList(postId: Int, page: Int, parent: Int): LiveData<DataWrapper> {
    // LOADING is set before launching, so observers see it as soon as they subscribe.
    val result = MutableLiveData(DataWrapper(RequestStatus.LOADING))
    // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
    viewModelScope.launch(Dispatchers.Main) { FetchCommentsCoroutine(this@fetchCommentsList, parent, page, postId, result)(this) }
    return result
}

/**
 * These run on IO and start only once the returned LiveData has an active observer.
 */
fun NewsViewModel.sendCommentAction(commentAction: CommentActionBody, position: Int): LiveData<CommentActionResponse> =
    liveData(Dispatchers.IO) { CommentActionCoroutine(this@sendCommentAction, commentAction, position)(this) }

fun NewsViewModel.addComment(postId: Int, body: AddCommentBody) =
    liveData(Dispatchers.IO) { AddCommentCoroutine(this@addComment, postId, body)(this) }

@Suppress("UNCHECKED_CAST")
fun FavoritesViewModel.fetchFavoritesCoroutine(page: Int, result: MutableLiveData<Any>) {
    viewModelScope.launch(Dispatchers.Main) {
        // The unchecked cast means result must only ever hold DataWrapper values.
        FetchFavoritesCoroutine(this@fetchFavoritesCoroutine, page, result as MutableLiveData<DataWrapper>)(this)
    }
}

/** One page of an actor's films. */
fun CategoryViewModel.setup(params: GetPostsParams): LiveData<DataWrapper> {
    val result = MutableLiveData(DataWrapper(RequestStatus.LOADING))
    viewModelScope.launch(Dispatchers.Main) { FetchActorMoviesCoroutine(this@setup, params, result)(this) }
    return result
}
