/*
 * Disposable for a checked-state subscription: disposing clears the button's listener, and
 * RxAndroid runs onDispose on the main thread.
 */
package com.melrerex.ui.cma.new_cma;

import io.reactivex.rxjava3.android.MainThreadDisposable;

class ListenerDisposable extends MainThreadDisposable {
    final CmaCheckableButton button;

    ListenerDisposable(CmaCheckableButton cmaCheckableButton) {
        this.button = cmaCheckableButton;
    }

    @Override
    protected void onDispose() {
        this.button.setListener(null);
    }
}
