/*
 * The e-mail address sent to the server for a password reset.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class ResetPassParams(@SerializedName("email") val email: String)
