/*
 * Serializable holder for the download_files list that a Mod carries.
 */
package org.zalmedex.mods.fentador.logic.data

import java.io.Serializable

data class WrapperFiles(
    val download_files: List<ModFile>
) : Serializable
