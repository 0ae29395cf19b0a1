/*
 * Reads the JSON "data" array into sliders, alongside the block's title string.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Slider(
    @SerializedName("data")
    val sliders: List<SliderItem>,
    @SerializedName("title")
    val title: String
):Serializable
