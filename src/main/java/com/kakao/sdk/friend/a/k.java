/*
 * Checks picker parameters before a friend, chat or tab picker opens, throwing ClientError with
 * BadParameter at the first broken rule. b runs three checks in order: chat filters for member
 * pickers, then every CUSTOM disable option, then the pickable-count range unless skipped. Its
 * argument must be an InternalFriendsParams, InternalChatParams or InternalTabParams; any other
 * type fails on the InternalTabParams cast. a supplies the default filter list that the first
 * check relies on.
 */
package com.kakao.sdk.friend.a;

import android.content.Context;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;
import com.kakao.sdk.friend.internal.InternalChatParams;
import com.kakao.sdk.friend.internal.InternalFriendsParams;
import com.kakao.sdk.friend.internal.InternalTabParams;
import com.kakao.sdk.friend.model.DisableSelectOption;
import com.kakao.sdk.friend.model.DisableSelectReason;
import com.kakao.sdk.friend.model.PickerChatFilter;
import com.kakao.sdk.friend.model.PickerChatSelectionType;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import unnamed.NotNull;

public final class k {
    /**
     * Shared instance; the class holds no other state.
     */
    @NotNull
    public static final k a = new k();

    /**
     * Builds a b from the callback, tab parameters, context, both selection flags and the result
     * receiver, and passes it with two values read from tabParams.f() to l.a.b().b.
     */
    public static final void c(k validator, Context context, boolean multiSelection, boolean searchEnabled,
            InternalTabParams tabParams, ResultReceiver resultReceiver, Function3 callback) {
        l.a.b().b(tabParams.f().d(), tabParams.f().a(),
                new b(callback, tabParams, context, multiSelection, searchEnabled, resultReceiver));
    }

    /**
     * With skipCountCheck true only the range checks are skipped; the filter and CUSTOM checks
     * still run.
     */
    public final void b(Parcelable parcelable, boolean skipCountCheck) {
        boolean isFriendsParams = parcelable instanceof InternalFriendsParams;
        if (!isFriendsParams) {
            boolean isChatParams = parcelable instanceof InternalChatParams;
            // Chat filters are only checked for member pickers, not for whole-chat selection
            if ((!isChatParams || ((InternalChatParams) parcelable).j() != PickerChatSelectionType.CHAT)
                    && (!(parcelable instanceof InternalTabParams)
                    || ((InternalTabParams) parcelable).a().b() != PickerChatSelectionType.CHAT)) {
                // Chat params give their filters through a() and tab params through a().a(); a
                // null or empty list becomes [REGULAR], which passes both checks below.
                List<PickerChatFilter> filters = a(isChatParams ? ((InternalChatParams) parcelable).a()
                        : ((InternalTabParams) parcelable).a().a());
                // A member picker rejects OPEN in any combination of filters.
                if (filters.contains(PickerChatFilter.OPEN)) {
                    throw new ClientError(ClientErrorCause.BadParameter, "Chat member picker can't contain open chat member");
                }
                // Example: [DIRECT] or [MULTI, DIRECT] throws here, while [DIRECT, REGULAR]
                // passes.
                if ((filters.contains(PickerChatFilter.DIRECT) || filters.contains(PickerChatFilter.MULTI))
                        && !filters.contains(PickerChatFilter.REGULAR)) {
                    throw new ClientError(ClientErrorCause.BadParameter, "'DIRECT' or 'MULTI' have to use with 'REGULAR'. because, chat member picker can't contain open chat member");
                }
            }
        }
        // Disable options are checked for all three types, whole-chat selection included; each
        // type exposes them through b().
        for (DisableSelectOption disableSelectOption : isFriendsParams ? ((InternalFriendsParams) parcelable).b()
                : parcelable instanceof InternalChatParams ? ((InternalChatParams) parcelable).b()
                : ((InternalTabParams) parcelable).b()) {
            // Only CUSTOM options carry requirements; options with other reasons pass unchecked.
            if (disableSelectOption.b() == DisableSelectReason.CUSTOM) {
                String message = disableSelectOption.a();
                String trimmedMessage;
                if (message == null) {
                    trimmedMessage = null;
                } else {
                    trimmedMessage = StringsKt.trim(message).toString();
                }
                // A CUSTOM option passes only when its message is non-empty after trimming and its
                // d() collection is non-null and non-empty; a message of three spaces trims to
                // empty and throws.
                if (trimmedMessage != null && trimmedMessage.length() != 0) {
                    Collection collection = disableSelectOption.d();
                    if (collection != null && !collection.isEmpty()) {
                        continue;
                    }
                }
                throw new ClientError(ClientErrorCause.BadParameter, "'uuids' and 'message' must be set for 'CUSTOM' option.");
            }
        }
        if (!skipCountCheck) {
            boolean isChatParams = parcelable instanceof InternalChatParams;
            // Whole-chat selection has no pickable count, so it skips the range checks even when
            // skipCountCheck is false.
            if (!isChatParams || ((InternalChatParams) parcelable).j() != PickerChatSelectionType.CHAT) {
                int minCount;
                // The minimum comes from j() for friends, h() for chat and i() for tab; the
                // maximum below from i(), f() and h().
                if (isFriendsParams) {
                    minCount = ((InternalFriendsParams) parcelable).j();
                } else if (isChatParams) {
                    minCount = ((InternalChatParams) parcelable).h();
                } else {
                    minCount = ((InternalTabParams) parcelable).i();
                }
                int maxCount;
                if (isFriendsParams) {
                    maxCount = ((InternalFriendsParams) parcelable).i();
                } else if (isChatParams) {
                    maxCount = ((InternalChatParams) parcelable).f();
                } else {
                    maxCount = ((InternalTabParams) parcelable).h();
                }
                // The valid range is 1 up to min, min up to max, max at most 100: min 1 with max
                // 100 passes, min 0 throws here, max 101 throws next, min 5 with max 3 throws
                // last.
                if (minCount < 1) {
                    throw new ClientError(ClientErrorCause.BadParameter, "Parameter minPickableCount must be greater than 1.");
                }
                if (maxCount > 100) {
                    throw new ClientError(ClientErrorCause.BadParameter, "Parameter maxPickableCount must be 100 or less.");
                }
                if (minCount > maxCount) {
                    throw new ClientError(ClientErrorCause.BadParameter, "Parameter maxPickableCount must be greater than or equal to parameter minPickableCount");
                }
            }
        }
    }

    /**
     * Returns a new [REGULAR] list for null or empty input and otherwise the given list itself, so
     * the result is never empty.
     */
    public final List<PickerChatFilter> a(List<? extends PickerChatFilter> list) {
        return (list == null || list.isEmpty()) ? CollectionsKt.listOf(PickerChatFilter.REGULAR) : (List<PickerChatFilter>) list;
    }
}
