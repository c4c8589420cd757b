package com.elviza.android.ads;

/**
 * Parts of a placement's mediation answer.
 */
class MediationResponse {

    /**
     * The window over which a placement's impression cap counts.
     */
    enum CapInterval {
        hour,
        day
    }
}
