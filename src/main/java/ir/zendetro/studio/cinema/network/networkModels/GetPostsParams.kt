/*
 * Mutable query state: string-keyed filters, optional ordering and setting, search text, and a
 * page that starts at 1. Filter and HomeSetting must be serializable for it to serialize.
 */
package ir.zendetro.studio.cinema.network.networkModels

import ir.zendetro.studio.cinema.model.Filter
import ir.zendetro.studio.cinema.model.HomeSetting
import java.io.Serializable

data class GetPostsParams(
    var filters: MutableMap<String, Filter> = mutableMapOf(),
    var orderBy: String? = null,
    var search: String = "",
    var page: Int = 1,
    var setting: HomeSetting?=null
):Serializable
