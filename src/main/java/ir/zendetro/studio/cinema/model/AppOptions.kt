/*
 * Carries app-wide settings read from JSON by Gson; the var fields can be changed after parsing,
 * while the val fields stay fixed.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * splash and toolbarImage are declared nullable, so code reading them must handle null.
 */
data class AppOptions (

    @SerializedName("show_logo_on_splash") val showLogoOnSplash : Boolean,
    @SerializedName("show_update_dialog") val showUpdateDialog : Boolean,
    @SerializedName("sign_without_pass") var signWithoutPass : Boolean,
    @SerializedName("sms-opt") var smsOpt : Boolean,
    @SerializedName("splash") val splash : Image?,
    @SerializedName("subscription") var subscription : Boolean,
    @SerializedName("image_view") var moviesOrientation : Int,
    @SerializedName("rate_view") var rateView : Int,
    @SerializedName("image_toolbar") var toolbarImage : Image?,
    @SerializedName("show_link_download") var showDownloadLink : Boolean,
    @SerializedName("show_link_subtitle") var showSubtitleLink : Boolean
) : Serializable
