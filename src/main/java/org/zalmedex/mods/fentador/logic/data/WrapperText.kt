/*
 * Serializable holder for a single mutable rendered text string.
 */
package org.zalmedex.mods.fentador.logic.data

import java.io.Serializable

data class WrapperText(
    var rendered: String
) : Serializable
