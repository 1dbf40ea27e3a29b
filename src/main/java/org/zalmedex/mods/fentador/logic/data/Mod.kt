/*
 * Serializable Gson model that maps the JSON title, featured media url and meta_box onto name,
 * image and files; favorite defaults to false.
 */
package org.zalmedex.mods.fentador.logic.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Mod(
    val id: Int,
    @SerializedName("title")
    val name: WrapperText,
    var content: WrapperText,
    @SerializedName("jetpack_featured_media_url")
    val image: String,
    @SerializedName("meta_box")
    val files: WrapperFiles,
    var favorite: Boolean = false
) : Serializable
