package com.ixretec.ixretec.ui.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.MemberRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** A member's account card: the account named by the accountId argument, stored and then fetched anew. */
@HiltViewModel
class AccountCardViewModel @Inject constructor(savedStateHandle: SavedStateHandle, repository: MemberRepository) : ViewModel() {
    val account = repository.getAccountLive(savedStateHandle.get<String>("accountId")!!, true)
}
