/*
 * Wraps one page of Post items. max_num_pages becomes allPages and found_posts becomes postsCount.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import ir.zendetro.studio.cinema.model.Post

data class GetPostsResponse(

    @SerializedName("data")
    val data: List<Post>,

    @SerializedName("max_num_pages")
    val allPages: Int,

    @SerializedName("found_posts")
    val postsCount: Int
)
