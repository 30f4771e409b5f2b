/*
 * Holds check-in values read from JSON. Each field is bound to its key by @SerializedName, so
 * changing an annotation string changes which JSON key fills the field. The getters return the
 * fields unchanged.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CheckInData extends BaseModel implements Identifiable {
    @SerializedName("check_in_type")
    String check_in_type;
    @SerializedName("gaid")
    String gaid;
    @SerializedName("gender")
    String gender;
    @SerializedName("old")
    int old;
    @SerializedName("pairing")
    String pairing;
    @SerializedName("personal_basic_time")
    int personal_basic_time;

    public String getCheckInType() {
        return this.check_in_type;
    }

    public String getGaid() {
        return this.gaid;
    }

    public String getGender() {
        return this.gender;
    }

    public int getOld() {
        return this.old;
    }

    public String getPairing() {
        return this.pairing;
    }

    public int getPersonalBasicTime() {
        return this.personal_basic_time;
    }
}
