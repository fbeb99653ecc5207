/*
 * Holds the search text and derives the environment list for the sheet by combining the
 * repository's environments with the query. It filters by case-insensitive substring on the
 * community or company name and then moves active entries to the front. The result is shared
 * eagerly, so collection starts when the view model is created and lasts for viewModelScope.
 */
package com.ixretec.ixretec.ui.switchenvironment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import com.ixretec.ixretec.api.model.Environment
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class SwitchEnvironmentViewModel @Inject constructor(accountRepository: AccountRepository) : ViewModel() {
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query
    /**
     * For example, the query "oak" keeps an environment whose community is "Oakwood" or whose
     * company is "BROOKFIELD OAK". A blank query such as "  " keeps every entry. A null name
     * counts as no match.
     */
    val environments = accountRepository.getEnvironments().combine(query) { environments, search ->
        val filteredEnvironments = if (search.isNotBlank()) {
            environments.filter {
                val communityMatches = it.community?.name?.contains(
                    search,
                    ignoreCase = true
                ) == true
                val companyMatches = it.company.name?.contains(search, ignoreCase = true) == true
                communityMatches || companyMatches
            }
        } else {
            environments
        }
        // partition keeps the original order inside each group, so [A inactive, B active, C
        // active] becomes [B, C, A].
        val (activeEnvironments, nonActiveEnvironments) = filteredEnvironments.partition {
            it.isActive
        }
        activeEnvironments + nonActiveEnvironments
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun updateQuery(query: String) {
        // Assigning the same string again emits nothing, because StateFlow ignores equal values.
        _query.value = query
    }
}
