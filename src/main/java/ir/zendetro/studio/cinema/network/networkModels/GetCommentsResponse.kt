/*
 * One page of comments with the total count, and with max_num_pages read into totalPages.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import ir.zendetro.studio.cinema.model.Comment

data class GetCommentsResponse(
    @SerializedName("data") val comments: List<Comment>,
    @SerializedName("count") val count: Int,
    @SerializedName("max_num_pages") val totalPages: Int
)
