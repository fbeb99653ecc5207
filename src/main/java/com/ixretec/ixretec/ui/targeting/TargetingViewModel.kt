package com.ixretec.ixretec.ui.targeting

import androidx.lifecycle.ViewModel

/**
 * The targeting of a message being written: whom it goes to.
 */
class TargetingViewModel : ViewModel() {

    /**
     * One target a message can go to. A Recipient is a company, household or account found by the
     * targeting search; cacheKey tells which of those it is.
     */
    sealed class Target {
        data class Recipient(
            val name: String,
            val id: String,
            val cacheKey: String,
            val imageId: String?,
            val selected: Boolean
        ) : Target()
    }

    /** The texts the targeting summaries use. */
    data class TargetingStrings(
        val getAllCommunitiesText: String,
        val getAnyText: String,
        val noConditionsText: String,
        val availableOptionsText: String
    )
}
