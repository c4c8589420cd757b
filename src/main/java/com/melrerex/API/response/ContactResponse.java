/*
 * Holds a status string and a list of per-contact results, each recording whether the contact was
 * added, updated or sent, along with its ids, email and a message.
 */
package com.melrerex.API.response;

import java.util.ArrayList;

public class ContactResponse {
    private String status;
    private ArrayList<Result> result;

    public ArrayList<Result> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each Result belongs to an enclosing ContactResponse instance. Its
     * fields are package-private, so code in this package can also read them directly rather than
     * only through the accessors.
     */
    public class Result {
        boolean added, updated, sent;
        String cid, userid, email, message;

        public String getCid() {
            return cid;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }

        public String getUserid() {
            return userid;
        }

        public boolean isAdded() {
            return added;
        }

        public boolean isSent() {
            return sent;
        }

        public boolean isUpdated() {
            return updated;
        }

        public void setAdded(boolean added) {
            this.added = added;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSent(boolean sent) {
            this.sent = sent;
        }

        public void setUpdated(boolean updated) {
            this.updated = updated;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
