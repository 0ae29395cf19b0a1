/*
 * Holds login fields that Gson writes under the JSON keys given in each SerializedName, with
 * platform preset to "Android" unless the caller passes another value.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class LoginData(
    @SerializedName("user")
    val user: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("system_version")
    val systemVersion: String,
    @SerializedName("platform")
    val platform: String = "Android",
    @SerializedName("device_model")
    val deviceModel: String
)
