/*
 * Home section descriptor; posts is a mutable, nullable list of untyped items.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

data class HomeSetting(
        val name: String,
        val type: String,
        val id: String,
        val item_key: String,
        var posts: MutableList<Any>?
) : Serializable
