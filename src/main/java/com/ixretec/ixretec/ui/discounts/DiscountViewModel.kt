package com.ixretec.ixretec.ui.discounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.repositories.DiscountsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.AccountRepository

class DiscountViewModel(
    private val discountsRepo: DiscountsRepository,
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val discountId: String = savedStateHandle.get<String>("discountId")!!
    private val accountFlow: Flow<Account> = Ri.h_2.r(Ri.h_2.z(accountRepository.getAccount()))

    /**
     * Holds null until the repository emits the first discount.
     */
    private val discountState = discountsRepo.getDiscount(discountId).stateIn(viewModelScope, Ri.K_2.a.d(), null)

    init {
        // Runs once per ViewModel instance, so recreating the view does not fetch again.
        viewModelScope.launch {
            discountsRepo.refreshDiscount(discountId)
        }
    }

    val discount: StateFlow<Discount?>
        get() = discountState

    val account: Flow<Account>
        get() = accountFlow

    fun toggleFavorite(discount: Discount) {
        viewModelScope.launch {
            // Decides from the passed discount's isFavorite, not from discountState.
            if (discount.isFavorite) {
                discountsRepo.unMarkFavorite(discount)
            } else {
                discountsRepo.markFavorite(discount)
            }
        }
    }

}
