/*
 * Reads one avatar URL string per JSON key "24", "48" and "96" into x24, x48 and x96.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReviewerAvatarUrls(
    @SerializedName("24")
    val x24: String,
    @SerializedName("48")
    val x48: String,
    @SerializedName("96")
    val x96: String
):Serializable
