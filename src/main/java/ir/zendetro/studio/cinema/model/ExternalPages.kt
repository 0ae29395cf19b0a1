/*
 * Gson model that maps the snake_case keys about_us and contact_us, plus faq, privacy and terms,
 * onto String properties.
 */
package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExternalPages(
        @SerializedName("about_us")
        val aboutUs: String,
        @SerializedName("contact_us")
        val contactUs: String,
        @SerializedName("faq")
        val faq: String,
        @SerializedName("privacy")
        val privacy: String,
        @SerializedName("terms")
        val terms: String
) : Serializable
