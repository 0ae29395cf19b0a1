package ir.zendetro.studio.cinema.model

import ir.zendetro.studio.cinema.network.networkModels.GetAdsResponse
import java.io.Serializable

/**
 * Everything the splash screen loads, handed to the main screen in one Intent extra.
 */
data class ApplicationData(
    val options: AppOptions,
    val slider: Slider,
    var profileData: ProfileData?,
    val externalPages: ExternalPages,
    val ads: GetAdsResponse?
) : Serializable
