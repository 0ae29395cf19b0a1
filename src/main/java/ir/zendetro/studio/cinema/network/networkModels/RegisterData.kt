/*
 * Carries sign-up fields sent as JSON under the snake_case keys in each SerializedName; platform
 * defaults to "Android" and phone to empty, so callers may leave both out.
 */
package ir.zendetro.studio.cinema.network.networkModels

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implementing Serializable lets a whole instance travel as an Intent or Bundle extra.
 */
data class RegisterData(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("system_version")
    val systemVersion: String,
    @SerializedName("platform")
    val platform: String = "Android",
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("phone")
    val phone: String = ""
):Serializable
