/*
 * Loads posts related to a category by building request params with a single filter keyed by the
 * category's taxonomy, then publishing the repository result on postsResult.
 */
package app.cinema.viewmodel.fragments

import ir.zendetro.studio.cinema.model.Category
import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.network.networkModels.GetPostsParams

suspend fun MovieDetailViewModel.getRelatedMovies(
    category: Category
) {
    val filterHolder = GetPostsParams()
    val filter = Filter(category.taxonomy, category.termId)
    filterHolder.filters[category.taxonomy] = filter

    postsResult.value = repository.fetchPosts(filterHolder)
}
