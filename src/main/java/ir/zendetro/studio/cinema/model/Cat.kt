/*
 * Wraps a category list whose elements Gson parses as untyped values.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Cat (

    @SerializedName("category") val category : List<Any>
) : Serializable
