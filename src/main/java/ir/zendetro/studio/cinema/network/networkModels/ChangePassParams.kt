/*
 * The current and the new password, sent as current_password and new_password.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class ChangePassParams(
    @SerializedName("current_password") val currentPass: String,
    @SerializedName("new_password") val newPass: String
)
