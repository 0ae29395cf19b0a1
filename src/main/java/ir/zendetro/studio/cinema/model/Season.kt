/*
 * Holds a named season with its image, episode count and episode list.
 */
package ir.zendetro.studio.cinema.model

import java.io.Serializable

data class Season(
    val name: String,
    val image: String,
    val episode_count: Int,
    val episode: List<Episode>
):Serializable
