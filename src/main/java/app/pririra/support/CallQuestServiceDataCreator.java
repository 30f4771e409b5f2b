/*
 * Rebuilds CallQuestServiceData from a Parcel by passing it to that class's Parcel constructor,
 * and supplies arrays of the requested size for the Parcelable framework.
 */
package app.pririra.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.service.callquest.CallQuestServiceData;

public class CallQuestServiceDataCreator implements Parcelable.Creator<CallQuestServiceData> {
    @Override
    public CallQuestServiceData createFromParcel(Parcel source) {
        return new CallQuestServiceData(source);
    }

    @Override
    public CallQuestServiceData[] newArray(int size) {
        // The returned array holds only nulls, which is what Parcelable.Creator expects.
        return new CallQuestServiceData[size];
    }
}
