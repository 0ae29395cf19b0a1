/*
 * Holds a user profile read from JSON, where Gson maps the key "membership" to the memberships
 * list.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Serializable, so the profile and its membership list can be passed as one object.
 */
data class ProfileData(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("nicename")
    val nicename: String,
    @SerializedName("membership")
    val memberships: List<Membership>,
    @SerializedName("username")
    val username: String
):Serializable
