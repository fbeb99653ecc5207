package com.ixretec.ixretec.ui.targeting

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.QuickList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The targeting of a message being written: whom it goes to.
 */
class TargetingViewModel : ViewModel() {

    /** The summary's texts; the screen sets them from its resources. */
    var strings = TargetingStrings("", "", "", "")

    private val quickListState = MutableStateFlow<QuickList?>(null)
    val quickList: Flow<QuickList?> = quickListState
    val targets = MutableStateFlow<List<Target>>(emptyList())

    /** The channel's own targets, or all its members, and how many that are. */
    val summaryTitle: Flow<CharSequence> = quickListState.map { it?.name ?: strings.getAllCommunitiesText }
    val summaryText: Flow<CharSequence> = quickListState.map {
        if (it == null) strings.noConditionsText else String.format(strings.availableOptionsText, it.count, it.accountCount)
    }

    /** Starts the targeting of a message in a channel (its type and id) from the channel's targets. */
    fun initialize(type: String?, id: String, targets: QuickList?) {
        quickListState.value = targets
        this.targets.value = targets?.companies.orEmpty().map { Target.Recipient(it.name.orEmpty(), it.id, "company", null, true) }
    }

    fun reset() {
        quickListState.value = null
        targets.value = emptyList()
    }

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
