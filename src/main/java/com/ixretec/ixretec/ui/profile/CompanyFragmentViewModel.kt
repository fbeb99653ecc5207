package com.ixretec.ixretec.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.repository.MemberRepository
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A company's profile and its accounts (the contacts), as stored and refreshed from the server when
 * asked; and whether the profile is to be reloaded when the screen shows again (after the portal page).
 */
@HiltViewModel
class CompanyFragmentViewModel @Inject constructor(private val repo: MemberRepository) : ViewModel() {
    private data class Load(val companyId: String, val refresh: Boolean)

    private val load = MutableLiveData<Load>()
    private var pendingRefresh = false

    /** The company's load: loading, done or failed. */
    val refreshState: LiveData<Resource<MemberCompanyEntity>> = load.switchMap { repo.getCompanyLive(it.companyId, it.refresh) }

    val company: LiveData<FullCompany?> = refreshState.map { it.data }

    val contacts: LiveData<Resource<List<ProfileListItem>>?> = load.switchMap { l ->
        repo.getCompanyAccountsLive(l.companyId, l.refresh).map { r ->
            Resource(r.status, r.data?.map { ProfileListItem(it.id, it.name, it.function, it.image, ProfileListItem.TYPE.ACCOUNT, it.companyId) }, r.error, r.message)
        }
    }

    val isPendingRefresh: Boolean get() = pendingRefresh

    fun setPendingRefresh(pending: Boolean) {
        pendingRefresh = pending
    }

    fun loadCompany(companyId: String, refresh: Boolean) {
        load.value = Load(companyId, refresh)
    }
}
