/*
 * Holds one advertisement entry that Gson fills from the image, name and option keys.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Ad (

    @SerializedName("image") val image : Image,
    @SerializedName("name") val name : String,
    @SerializedName("option") val option : Option
) : Serializable
