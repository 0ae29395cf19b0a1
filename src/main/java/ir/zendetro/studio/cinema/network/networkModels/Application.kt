/*
 * Gson builds this update record from JSON, mapping each snake_case key such as force_update to
 * its camelCase property through SerializedName.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class Application(

    @SerializedName("force_update")
    val forceUpdate: Boolean,

    @SerializedName("last_version_code")
    val lastVersionCode: Int,

    @SerializedName("last_version_name")
    val lastVersionName: String,

    @SerializedName("update_link")
    val updateLink: String
)
