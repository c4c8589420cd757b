/*
 * Immutable tally of succeeded and failed invitation counts.
 */
package com.melrerex.API.response;

public class ContactsInvitationResponse {

    private final int failed;
    private final int succeeded;

    public ContactsInvitationResponse(int succeeded, int failed) {
        this.succeeded = succeeded;
        this.failed = failed;
    }

    public int failed() {
        return failed;
    }

    /**
     * Only failed is checked, so 0 succeeded and 0 failed still counts as successful.
     */
    public boolean isSuccessful() {
        return failed == 0;
    }

    public int succeeded() {
        return succeeded;
    }
}
