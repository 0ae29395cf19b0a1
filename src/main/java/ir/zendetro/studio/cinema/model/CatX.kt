/*
 * Wraps a category list whose elements Gson parses as strings.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CatX (

    @SerializedName("category") val category : List<String>
) : Serializable
