/*
 * A phone number with its verification code and the user's first and last names.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName

data class VerifyPhoneData(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
)
