package ir.zendetro.studio.cinema.model

import com.google.gson.annotations.SerializedName

/** A subtitle language; [subLink] is the subtitle file of that language. */
class SubtitleLang(@SerializedName("sub_link") val subLink: String = "") : Taxonomy()
