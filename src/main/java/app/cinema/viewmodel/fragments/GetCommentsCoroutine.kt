/*
 * Publishes a post's comments response, errors included, on commentsResult.
 */
package app.cinema.viewmodel.fragments

suspend fun MovieDetailViewModel.getComments(postId:Int) {
    val response = repository.postsApi.getComments(postId, 1, 3, 0)
    commentsResult.value = response

}
