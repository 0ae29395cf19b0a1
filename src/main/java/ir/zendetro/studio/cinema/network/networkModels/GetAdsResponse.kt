/*
 * The list of ads with a distance value; it is Serializable because ApplicationData carries it.
 */
package ir.zendetro.studio.cinema.network.networkModels

import com.google.gson.annotations.SerializedName
import ir.zendetro.studio.cinema.model.Ad
import java.io.Serializable

data class GetAdsResponse(
    @SerializedName("ads") val ads: List<Ad>,
    @SerializedName("distance") val distance: Int
) : Serializable
