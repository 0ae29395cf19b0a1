package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/** A new comment or reply; name and e-mail are sent only by guests. */
data class AddCommentBody(
    @SerializedName("content") val content: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("parent_id") var parentId: Int = 0
)
