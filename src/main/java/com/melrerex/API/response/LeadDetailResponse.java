/*
 * Pairs a LeadDetail with a status string; both stay null until a setter or a deserializer fills
 * them.
 */
package com.melrerex.API.response;

import com.melrerex.API.models.LeadDetail;

public class LeadDetailResponse {
    LeadDetail detail;
    String status;

    public LeadDetail getDetail() {
        return detail;
    }

    public String getStatus() {
        return status;
    }

    public void setDetail(LeadDetail detail) {
        this.detail = detail;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
