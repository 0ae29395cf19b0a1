package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

/** The device and its push token ([everd]) for push notifications. */
data class RegisterDeviceData(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("system_version") val systemVersion: String,
    @SerializedName("platform") val platform: String = "Android",
    @SerializedName("device_model") val deviceModel: String,
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("everd") val everd: String
)
