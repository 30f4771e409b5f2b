/*
 * Groups request bodies serialized by Gson: an empty one, and an agreement carrying an agree flag,
 * a p_id and a package name under their JSON keys.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class Requests {
    public static class PlainRequest extends BaseModel {

    }


    public static class AgreementRequest extends BaseModel {
        @SerializedName("agree_yn")
        boolean agree;

        @SerializedName("p_id")
        String p_id;

        @SerializedName("package_name")
        String package_name;

        /**
         * Setters return this so calls chain, e.g. new
         * AgreementRequest().setAgree(true).setPId(id).
         */
        public AgreementRequest setAgree(boolean agree) {
            this.agree = agree;

            return this;
        }

        public AgreementRequest setPId(String p_id) {
            this.p_id = p_id;

            return this;
        }

        public AgreementRequest setPackageName(String package_name) {
            this.package_name = package_name;

            return this;
        }
    }

}
