/*
 * Carries one comment as Gson reads it from JSON, with IDs, karma, approval and dates kept as
 * strings and avatar links held in a nested ReviewerAvatarUrls object.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so each must be passed when built in code; likeCount and
 * dislikeCount are the only var fields, and hasReplies is read from the key replay.
 */
data class Comment(
    @SerializedName("comment_agent")
    val commentAgent: String,
    @SerializedName("comment_approved")
    val commentApproved: String,
    @SerializedName("comment_author")
    val commentAuthor: String,
    @SerializedName("comment_author_email")
    val commentAuthorEmail: String,
    @SerializedName("comment_author_IP")
    val commentAuthorIP: String,
    @SerializedName("comment_author_url")
    val commentAuthorUrl: String,
    @SerializedName("comment_content")
    val commentContent: String,
    @SerializedName("comment_date")
    val commentDate: String,
    @SerializedName("comment_date_gmt")
    val commentDateGmt: String,
    @SerializedName("comment_ID")
    val commentID: String,
    @SerializedName("comment_karma")
    val commentKarma: String,
    @SerializedName("comment_parent")
    val commentParent: String,
    @SerializedName("comment_post_ID")
    val commentPostID: String,
    @SerializedName("comment_type")
    val commentType: String,
    @SerializedName("reviewer_avatar_urls")
    val reviewerAvatarUrls: ReviewerAvatarUrls,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("like")
    var likeCount: Int,
    @SerializedName("dislike")
    var dislikeCount: Int,
    @SerializedName("replay")
    val hasReplies:Boolean
) : Serializable
