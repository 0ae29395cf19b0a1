/*
 * Wraps an Application object under the JSON key "application".
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

@Suppress("PropertyName")
data class UpdateData(
    @SerializedName("application")
    val application: Application
)
