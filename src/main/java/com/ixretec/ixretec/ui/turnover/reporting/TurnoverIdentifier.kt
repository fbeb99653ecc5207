package com.ixretec.ixretec.ui.turnover.reporting

import java.io.Serializable

/**
 * Names an open turnover report, which has no id of its own: the scheme and the key of the period
 * it reports on. Serializable, so it can be a navigation argument.
 */
data class TurnoverIdentifier(val schemeId: String, val periodKey: String) : Serializable
