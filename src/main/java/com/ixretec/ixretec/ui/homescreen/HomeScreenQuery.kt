/*
 * Pairs an environment with a reload flag as one value-compared query.
 */
package com.ixretec.ixretec.ui.homescreen

import com.ixretec.ixretec.api.model.Environment

internal data class HomeScreenQuery(
    val environment: Environment,
    val reload: Boolean
)
