package app.cinema.viewmodel.fragments

suspend fun MovieDetailViewModel.getComments(postId:Int) {
    // Requests only three comments per page.
    val response = repository.postsApi.getComments(postId, perPage = 3)
    comments.value = response

}
