/*
 * Keeps the friend picker's row list and the selected users, and turns API friends and selections
 * into output models. Friends become user rows through toSelectableFriend, which attaches the
 * matching disable options. Deselecting or clearing updates the rows' checked flags, the selected
 * list and the select-all row together, then publishes a count and an event through LiveData.
 * toSelectedUser hides or masks fields according to each user's scope. Friend rows start at
 * firstFriendIndex, which must shift whenever a row before it is removed.
 */
package com.kakao.sdk.friend.picker3

import android.os.ResultReceiver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kakao.sdk.friend.api.PickerApi
import com.kakao.sdk.friend.data.FriendItem
import com.kakao.sdk.friend.data.PickerItem
import com.kakao.sdk.friend.data.PickerRow
import com.kakao.sdk.friend.data.PickerState
import com.kakao.sdk.friend.internal.InternalFriendsParams
import com.kakao.sdk.friend.model.DisableSelectOption
import com.kakao.sdk.friend.model.DisableSelectReason
import com.kakao.sdk.friend.model.SelectedUser
import com.kakao.sdk.friend.network.model.PickerFriend
import com.kakao.sdk.friend.network.model.PickerUserScope
import com.kakao.sdk.friend.picker.SingleLiveEvent
import com.kakao.sdk.friend.state.LoadState
import com.kakao.sdk.friend.state.PickerEvent
import java.text.BreakIterator
import java.util.Locale

/**
 * Holds the picker's rows and the current selection of friends.
 */
internal class FriendPickerViewModel(
  val dataSource: PickerApi,
  val isReadOnly: Boolean
) : ViewModel() {
  val config = PickerState.getInstance()
  /**
   * Falls back to the list-friends params; if neither is set, the non-null assertion throws when
   * the view model is built.
   */
  val params: InternalFriendsParams = config.friendsParams ?: config.listFriendsParams!!
  val resultReceiver: ResultReceiver? = config.resultReceiver

  val items: MutableList<PickerRow> = mutableListOf()
  val selectedFriends: MutableList<FriendItem.UserItem> = mutableListOf()
  /**
   * Index of the first friend row in items; rows before it, such as a select-all row, are skipped
   * by getFriends.
   */
  var firstFriendIndex = 0
  var allSelected = false

  val isChannelEnabled = config.multiSelect
  val isMultiSelectEnabled = config.multiSelect
  val customTitle = params.title
  val isSingleSelection = params.isSingleSelection
  val hasSelectAllItem = isMultiSelectEnabled && params.selectAllEnabled
  var isSelectionLocked = false
  var locale: Locale? = null

  val itemsLiveData = MutableLiveData<List<PickerRow>>()
  val selectedCountLiveData = MutableLiveData<Int>()
  val stateEvents = SingleLiveEvent<PickerEvent>()
  val resultLiveData = MutableLiveData<LoadState>()

  var searchQuery: String = ""

  private fun createSelectionUpdate(
    item: FriendItem.UserItem,
    shouldRemoveSelectAll: Boolean
  ): PickerEvent.UserSelectionChanged? {
    // Looks the user up by equality; a user with no row yields null instead of an event.
    val position = items.indexOf(item)

    if (position == -1) {
      return null
    }

    // The event also says whether the list still starts with a select-all row, as seen after any
    // removal in deselectUser.
    return PickerEvent.UserSelectionChanged(
      items[position] as FriendItem.UserItem,
      items[0] is PickerItem.SelectAllItem,
      shouldRemoveSelectAll
    )
  }

  /**
   * Sets the flag on both the first and the last matching row, so a user listed twice stays
   * consistent.
   */
  protected fun setUserSelected(user: FriendItem.UserItem, checked: Boolean) {
    val index = items.indexOf(user)
    val lastIndex = items.lastIndexOf(user)

    (items[index] as? FriendItem.UserItem)?.isChecked = checked

    if (index != lastIndex) {
      // The same user can appear twice in the list; update the second entry as well
      (items[lastIndex] as? FriendItem.UserItem)?.isChecked = checked
    }
  }

  protected fun toSelectedUser(
    user: FriendItem.UserItem,
    isSelectionAllowed: Boolean,
    userScopeMap: Map<Long, PickerUserScope>
  ): SelectedUser {
    // The id is exposed only when the scope map has an entry for this user; otherwise it is null.
    val userScope = userScopeMap[user.id]
    val id =
      if (userScope != null) user.id else null
    val nameScope = userScope?.nicknameAllowed ?: false
    val profileImageScope = userScope?.profileImageAllowed ?: false

    val uuid = user.uuid
    // Grapheme clusters are counted with BreakIterator, so a multi-code-point character counts
    // once and is represented by its first code point.
    val nickname = if (isSelectionAllowed || nameScope) {
      user.nickname
    } else {
      // Mask the nickname: keep the first half of its characters (first and last of three)
      val nicknameDisplayName = user.nickname.orEmpty()
      val boundary = BreakIterator.getCharacterInstance().apply { setText(nicknameDisplayName) }
      var count = 0

      while (boundary.next() != BreakIterator.DONE) count++
      if (count <= 1) {
        // Nicknames of zero or one character are returned as they are.
        nicknameDisplayName
      } else {
        val boundary = BreakIterator.getCharacterInstance().apply { setText(nicknameDisplayName) }

        if (count == 3) {
          val chars = mutableListOf(
            String(Character.toChars(nicknameDisplayName.codePointAt(boundary.current())))
          )
          while (boundary.next() != BreakIterator.DONE && boundary.current() < nicknameDisplayName.length) {
            chars.add(String(Character.toChars(nicknameDisplayName.codePointAt(boundary.current()))))
          }
          chars[0] + "*" + chars[2]
        } else {
          val chars = mutableListOf(
            String(Character.toChars(nicknameDisplayName.codePointAt(boundary.current())))
          )
          while (boundary.next() != BreakIterator.DONE && boundary.current() < nicknameDisplayName.length) {
            chars.add(String(Character.toChars(nicknameDisplayName.codePointAt(boundary.current()))))
          }

          buildString {
            repeat(count) {
              // Keeps the first count/2 characters and stars the rest: "abcd" gives "ab**",
              // "abcde" gives "ab***", and a two-character name gives "a*".
              append(if (it < count / 2) chars[it] else "*")
            }
          }
        }
      }
    }
    // The URL is kept only if selection is allowed or the scope permits it, and a blank URL
    // becomes null.
    val profileImageUrl = user.profileImageUrl
      ?.takeIf { isSelectionAllowed || profileImageScope }
      ?.takeUnless { it.isBlank() }
    // Favorite is reported only when the scope explicitly allows it; a missing or false permission
    // gives null.
    val favorite = userScope?.favoriteAllowed
      ?.takeIf { it == true }
      ?.let { user.favorite }

    return SelectedUser(
      id,
      uuid,
      nickname,
      profileImageUrl,
      favorite
    )
  }

  /**
   * True only when tab params are present and the picker is not read-only.
   */
  protected fun isSelectionAllowed(): Boolean = config.tabParams != null && !isReadOnly

  fun clearSelection() {
    selectedFriends.forEach { it.isChecked = false }
    selectedFriends.clear()
    selectedCountLiveData.value = selectedFriends.size

    updateSelectAllState()

    stateEvents.value = PickerEvent.SelectionCleared
  }

  fun deselectUser(user: FriendItem.UserItem) {
    selectedFriends.remove(user)
    selectedCountLiveData.value = selectedFriends.size

    setUserSelected(user, false)
    updateSelectAllState()

    // Once the last selection is gone in multi-select mode, the select-all row at index 0 is
    // dropped and firstFriendIndex moves back one so friend rows stay aligned.
    val shouldRemoveSelectAll = !isSingleSelection && hasSelectAllItem && selectedFriends.isEmpty()

    if (shouldRemoveSelectAll) {
      items.removeAt(0)

      firstFriendIndex--
    }

    stateEvents.value = createSelectionUpdate(user, shouldRemoveSelectAll)
  }

  protected fun updateSelectAllState() {
    val position = items.indexOfFirst { it is PickerItem.SelectAllItem }
    // With disable options configured, only friends with no disable options count as selectable;
    // for example 10 friends, 2 disabled and 8 selected gives all selected.
    val count = if (params.disableSelectOptions.isNullOrEmpty()) {
      getFriends().size
    } else {
      getFriends().count { it.disableSelectOptions == null }
    }
    val isAllSelected = count == selectedFriends.size

    if (position != -1) {
      (items[position] as? PickerItem.SelectAllItem)?.isChecked = isAllSelected

      // allSelected is only refreshed while a select-all row exists.
      allSelected = isAllSelected
    }
  }

  protected fun toSelectableFriend(friend: PickerFriend): FriendItem.UserItem {
    val id = friend.id
    val uuid = friend.uuid
    val nickname = friend.nickname
    val profileImageUrl = friend.profileImageUrl
    val disableSelectOptions = mutableListOf<DisableSelectOption>()
    // Each configured option is attached when its reason matches the friend; a null allowedMsg or
    // isFriend does not count as a match.
    params.disableSelectOptions.forEach { disableSelectOption ->
      if (disableSelectOption.reason == DisableSelectReason.MSG_BLOCKED) {
        if (friend.allowedMsg == false) {
          disableSelectOptions.add(disableSelectOption)
        }
      }
      if (disableSelectOption.reason == DisableSelectReason.REGISTERED) {
        if (friend.registered) {
          disableSelectOptions.add(disableSelectOption)
        }
      }
      if (disableSelectOption.reason == DisableSelectReason.UNREGISTERED) {
        if (!friend.registered) {
          disableSelectOptions.add(disableSelectOption)
        }
      }
      if (disableSelectOption.reason == DisableSelectReason.NOT_FRIEND) {
        if (friend.isFriend == false) {
          disableSelectOptions.add(disableSelectOption)
        }
      }
      if (disableSelectOption.reason == DisableSelectReason.CUSTOM) {
        // Custom options match by label, then by the friend's uuid in that label's list.
        val disabledCustomUsers =
          customDisabledUsers[disableSelectOption.label.orEmpty()].orEmpty()
        if (disabledCustomUsers.contains(friend.uuid)) {
          disableSelectOptions.add(disableSelectOption)
        }
      }
    }

    return FriendItem.UserItem(
      id = id,
      uuid = uuid,
      nickname = nickname,
      profileImageUrl = profileImageUrl,
      disableSelectOptions = if (disableSelectOptions.isEmpty()) {
        // A friend with no matching option gets null, which updateSelectAllState treats as
        // selectable.
        null
      } else {
        disableSelectOptions
      },
      favorite = friend.favorite,
      isRegisteredApp = friend.isRegisteredApp
    )
  }

  open fun getFriends(): List<FriendItem.UserItem> {
    // Returns only user rows from firstFriendIndex onward, so headers or other rows after it are
    // skipped.
    return items.subList(firstFriendIndex, items.size).filterIsInstance<FriendItem.UserItem>()
  }

  /**
   * Maps each custom option's label to its uuids, using an empty label or empty list when missing;
   * for duplicate labels the last option wins.
   */
  private val customDisabledUsers =
    (params.disableSelectOptions
      .filter { it.reason == DisableSelectReason.CUSTOM }
      .associate { it.label.orEmpty() to (it.uuids ?: emptyList()) })
}
