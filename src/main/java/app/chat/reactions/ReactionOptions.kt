/*
 * Builds reaction choices as a_2 values, each pairing a localized label from stringResource with a
 * fixed string key. The full list is like, love, wow, sad in that order, and the like-only list
 * holds just the like entry.
 */
package app.chat.reactions

import Bc.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sc.c_2

object ReactionOptions {

    /**
     * Composable because stringResource needs composition, so these getters can only be called
     * inside it.
     */
    @Composable
    fun getReactionOptions(): List<a_2> {
        return listOf(getLikeOption(), getLoveOption(), getWowOption(), getSadOption())
    }

    @Composable
    fun getLikeOnlyOptions(): List<a_2> {
        return listOf(getLikeOption())
    }

    @Composable
    fun getLikeOption(): a_2 {
        return a_2(
            stringResource(c_2.w0),
            "like",
        )
    }

    @Composable
    fun getLoveOption(): a_2 {
        return a_2(
            stringResource(c_2.t0),
            "love",
        )
    }

    @Composable
    fun getWowOption(): a_2 {
        return a_2(
            stringResource(c_2.y0),
            "wow",
        )
    }


    @Composable
    fun getSadOption(): a_2 {
        return a_2(
            stringResource(c_2.v0),
            "sad",
        )
    }
}
