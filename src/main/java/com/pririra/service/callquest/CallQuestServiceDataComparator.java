/*
 * Sorts entries by name with String.compareTo, which is case-sensitive; a null name throws
 * NullPointerException.
 */
package com.pririra.service.callquest;

import java.util.Comparator;

public class CallQuestServiceDataComparator implements Comparator<CallQuestServiceData> {
    @Override
    public int compare(CallQuestServiceData a, CallQuestServiceData b) {
        return a.getName().compareTo(b.getName());
    }
}
