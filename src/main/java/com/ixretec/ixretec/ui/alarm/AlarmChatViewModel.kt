/*
 * Backs an alarm chat screen: the chat id from saved state drives channel and message loading from
 * the chat repository, and the current account flow is combined with those streams to derive the
 * message list, participant list and button states. The `chatId` LiveData feeds every derived
 * stream through `switchMap`, so a new id reloads everything. Action methods launch coroutines
 * that call the repository with the current `chatId`, and most assert it is non-null, so they must
 * only run after the id is set.
 */
package com.ixretec.ixretec.ui.alarm

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import chatlist.DaySeparator
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatChannel
import com.ixretec.ixretec.api.model.ChatMessage
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.storage.UserPreferences
import app.repository.AccountRepository
import app.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AlarmChatViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val accountRepository: AccountRepository,
  private val repo: ChatRepository,
  private val dataStore: DataStore<UserPreferences>
) : ViewModel() {
  /**
   * Read from the saved-state key "chatId"; `markAsRead`, `onMyWay`, `saveReply` and `closeAlarm`
   * all use `chatId.value!!`.
   */
  val chatId = savedStateHandle.getLiveData<String>("chatId")

  val channelLive = chatId.switchMap { input -> repo.getChannel(input, false) }
  private val channelFlow = channelLive.asFlow()
  /**
   * Null accounts and repeated equal accounts are dropped, so the combined streams below emit
   * nothing until an account exists.
   */
  private val accountFlow = accountRepository.getAccount().filterNotNull().distinctUntilChanged()

  /**
   * Yields an empty list while the channel resource has no data or no participants.
   */
  val profileItems = channelLive.map { resource ->
    resource.data?.participants?.map {
      ProfileListItem.fromAccount(it, null)
    } ?: listOf()
  }


  private val chatMessagesFlow = chatId.switchMap { repo.getChatMessages(it, true) }.asFlow().filterNotNull()

  /**
   * Rebuilds the dated list on every message or account emission and keeps the source status. An
   * ERROR resource must carry an error because of the `!!`, and equal consecutive results are
   * suppressed.
   */
  val chatMessagesWithDays =
    chatMessagesFlow.combine(accountFlow) { resource, account ->
      val data = resource.data?.let { buildMessagesWithDays(it, account) } ?: listOf()
      when (resource.status) {
        Resource.Status.SUCCESS -> Resource.success(data)
        Resource.Status.ERROR -> Resource.error(resource.error!!, data)
        Resource.Status.LOADING -> Resource.loading(data)
      }
    }.distinctUntilChanged().asLiveData(viewModelScope.coroutineContext)


  val shouldShowOnMyWayButton = channelFlow.combine(accountFlow) { res, account ->
    shouldShowOnMyWay(account, res.data)
  }.asLiveData(viewModelScope.coroutineContext)

  val isChannelClosed = channelLive.map {
    it.data?.isClosed ?: false
  }

  /**
   * True only when the signed-in account owns the channel and the channel is still open; false
   * while the channel has no data.
   */
  val canCloseChannel = channelFlow.combine(accountFlow) { res, account ->
    res.data?.let { it.account.id == account.id && !it.isClosed } ?: false
  }.asLiveData(viewModelScope.coroutineContext)

  /**
   * Requires both values, an account that is not the channel's owner, an open channel and an
   * account missing from `onMyWay`. A null `isClosed` or a null `onMyWay` list yields false.
   */
  private fun shouldShowOnMyWay(
    account: Account?, chatChannel: ChatChannel?
  ) = account != null &&
    chatChannel != null &&
    account?.id != (chatChannel?.account?.id ?: true) &&
    !(chatChannel?.isClosed ?: true) &&
    !(chatChannel?.onMyWay?.any { it.id == account?.id } ?: true)

  /**
   * Also sets `isMine` on every input message, so callers see the flags on the messages they
   * passed in.
   */
  private fun buildMessagesWithDays(
    messages: List<ChatMessage>,
    myAccount: Account
  ): MutableList<ContentComparable> {
    val messagesCC = mutableListOf<ContentComparable>()

    messages.forEach { message -> message.isMine = message.account.id == myAccount.id }

    messages.forEach { msg ->

      if (messagesCC.isNotEmpty()) {
        val lastMsg = messagesCC.last()
        if (lastMsg is ChatMessage) {
          val lastMsgCal = Calendar.getInstance()
          lastMsgCal.time = lastMsg.createdAt
          val currentMsgCal = Calendar.getInstance()
          currentMsgCal.time = msg.createdAt
          // A DaySeparator goes between two consecutive messages whose YEAR or DAY_OF_YEAR differs. It is
          // dated with the earlier message's day, so messages from the 3rd and the 4th give [msg3,
          // sep(3rd), msg4].
          if (lastMsgCal.get(Calendar.DAY_OF_YEAR) != currentMsgCal.get(Calendar.DAY_OF_YEAR) ||
            lastMsgCal.get(Calendar.YEAR) != currentMsgCal.get(Calendar.YEAR)
          ) {
            // The Messages belongs to different days
            messagesCC.add(DaySeparator(lastMsg.createdAt))
          }
        }
      }

      // A message equal to one already in the list is added only once.
      if (!messagesCC.contains(msg)) {
        messagesCC.add(msg)
      }

    }

    return messagesCC
  }

  fun markAsRead() {
    viewModelScope.launch(viewModelScope.coroutineContext) {
      repo.markAsRead(chatId.value!!)
    }
  }

  fun onMyWay() {
    viewModelScope.launch(viewModelScope.coroutineContext) {
      // Does nothing when the first account emitted is null.
      accountRepository.getAccount().first()?.let {
        repo.onMyWay(chatId.value!!, it)
      }
    }
  }


  /**
   * Saves the current chat id, which may be null, as the opened alarm channel.
   * `clearOpenAlarmPreferences` resets it.
   */
  fun saveOpenAlarmPreferences() {
    viewModelScope.launch {
      dataStore.updateData { preferences ->
        preferences.copy(openedAlarmChannelId = chatId.value)
      }
    }
  }

  fun saveReply(text: String) {
    // Blank or whitespace-only text sends nothing, and a null first account fails the `!!`.
    if (text.isBlank().not()) {
      viewModelScope.launch(viewModelScope.coroutineContext) {
        val account = accountRepository.getAccount().first()!!
        repo.saveReply(chatId.value!!, text, account)
      }
    }
  }

  fun clearOpenAlarmPreferences() {
    viewModelScope.launch {
      dataStore.updateData { preferences -> preferences.copy(openedAlarmChannelId = null) }
    }
  }

  fun closeAlarm() {
    viewModelScope.launch(viewModelScope.coroutineContext) { repo.closeChannel(chatId.value!!) }
  }
}
