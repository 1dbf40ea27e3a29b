/*
 * Plain record of a name, a url and an image string.
 */
package org.zalmedex.mods.fentador.logic.data

data class BonusApp(
    val name: String,
    val url: String,
    val img: String
)
