package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/** A vote on a comment; [action] is "like" or "dislike". */
data class CommentActionBody(
    @SerializedName("comment_id") val commentId: String,
    @SerializedName("action") val action: String
)
