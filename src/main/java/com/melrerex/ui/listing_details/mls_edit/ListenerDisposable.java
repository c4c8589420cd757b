/*
 * When an RxJava subscription is disposed, clears the MlsEditCheckableButton's checked-change
 * listener, so later toggles reach no subscriber.
 */
package com.melrerex.ui.listing_details.mls_edit;

import io.reactivex.rxjava3.android.MainThreadDisposable;

class ListenerDisposable extends MainThreadDisposable {

    final MlsEditCheckableButton button;

    ListenerDisposable(MlsEditCheckableButton button) {
        this.button = button;
    }

    @Override
    protected void onDispose() {
        button.setListener(null);
    }
}
