/*
 * Gson model of a membership with id, name and status strings; the JSON key exp is mapped to
 * expire and kept as a String.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Membership(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("exp")
        val expire: String
) : Serializable
