/*
 * Relays each received broadcast's "SDK invoking state" extra to the listener given at
 * construction; intents without extras are only logged.
 */
package core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.library.util.InstabugSDKLogger;

public class SdkInvokingReceiver extends BroadcastReceiver {
    private InvokingStateListener listener;

    public SdkInvokingReceiver(InvokingStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        InstabugSDKLogger.d("IBG-Core", "SDK invoked broadcast received");
        if (intent.getExtras() != null) {
            // Bundle.getBoolean returns false when the key is absent, so extras lacking it report
            // not invoking.
            boolean isInvoking = intent.getExtras().getBoolean("SDK invoking state");

            listener.onInvokingStateChanged(isInvoking);
        }
    }

    public interface InvokingStateListener {
        void onInvokingStateChanged(boolean isInvoking);
    }
}
