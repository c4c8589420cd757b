/*
 * Maps a JSON body with results and total onto a list of OfficeResult entries, using Gson
 * @SerializedName to rename client_id, office_id, brokercode and officename to Java fields. There
 * are only getters, so values come from deserialization.
 */
package com.melrerex.API.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficesResponse {
    @SerializedName("results")
    private List<OfficeResult> offices;

    @SerializedName("total")
    private int total;

    public List<OfficeResult> getOffices() {
        return offices;
    }

    public int getTotal() {
        return total;
    }

    /**
     * This is an inner, non-static class, so each OfficeResult instance is tied to an enclosing
     * OfficesResponse.
     */
    public class OfficeResult {
        @SerializedName("client_id")
        private int clientId;
        @SerializedName("office_id")
        private int officeId;
        @SerializedName("brokercode")
        private String officeKey;
        @SerializedName("officename")
        private String officeName;

        public int getClientId() {
            return clientId;
        }

        public int getOfficeId() {
            return officeId;
        }

        public String getOfficeKey() {
            return officeKey;
        }

        public String getOfficeName() {
            return officeName;
        }
    }
}
