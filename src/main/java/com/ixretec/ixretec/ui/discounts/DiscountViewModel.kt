/*
 * Backs the screens that show or submit one discount. When saved state has a "discountId", the
 * stored discount is exposed as a StateFlow and refreshed once when the view model is created.
 * Without an id the discount stays null. The class also exposes the account, discount creation and
 * favorite toggling.
 */
package com.ixretec.ixretec.ui.discounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CreateDiscount
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.DiscountSubmission
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.repositories.DiscountsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.AccountRepository

@HiltViewModel
class DiscountViewModel @Inject constructor(
    private val discountsRepo: DiscountsRepository,
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Null on the submit screen, which shows no discount
    private val discountId: String? = savedStateHandle.get<String>("discountId")
    /**
     * Null accounts are skipped, and an account equal to the previous one is not emitted again.
     */
    private val accountFlow: Flow<Account> = accountRepository.getAccount().filterNotNull().distinctUntilChanged()

    /**
     * Collection starts with the first subscriber and lasts for the view model's life; the value
     * is null until the repository emits.
     */
    private val discountState = (discountId?.let { discountsRepo.getDiscount(it) } ?: flowOf(null)).stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        discountId?.let {
            // The refresh runs in the view model scope, so construction does not wait for it.
            viewModelScope.launch {
                discountsRepo.refreshDiscount(it)
            }
        }
    }

    val discount: StateFlow<Discount?>
        get() = discountState

    val account: Flow<Account>
        get() = accountFlow

    /**
     * Submits the discount to the service: loading, then the created submission or the error.
     */
    fun createDiscount(discount: CreateDiscount, serviceId: String): LiveData<Resource<DiscountSubmission>> = liveData {
        emit(Resource.loading())
        emit(discountsRepo.createDiscount(serviceId, discount))
    }

    /**
     * The branch follows the isFavorite flag of the discount passed in: a favorite is unmarked,
     * any other is marked.
     */
    fun toggleFavorite(discount: Discount) {
        viewModelScope.launch {
            if (discount.isFavorite) {
                discountsRepo.unMarkFavorite(discount)
            } else {
                discountsRepo.markFavorite(discount)
            }
        }
    }

}
