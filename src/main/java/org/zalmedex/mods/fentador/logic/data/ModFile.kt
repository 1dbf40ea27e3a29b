/*
 * Serializable record of one downloadable file: name, title and url.
 */
package org.zalmedex.mods.fentador.logic.data

import java.io.Serializable

data class ModFile(
    val name: String,
    val title: String,
    val url: String
) : Serializable
