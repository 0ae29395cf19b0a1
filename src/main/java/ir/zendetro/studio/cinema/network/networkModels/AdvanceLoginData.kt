package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Sign-in by phone without a password; [code] is the SMS code, filled in on the confirm screen. */
data class AdvanceLoginData(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("system_version") val systemVersion: String,
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("code") var code: String = ""
) : Serializable
