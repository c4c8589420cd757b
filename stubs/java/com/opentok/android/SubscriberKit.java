/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: a subscriber to a stream in a session, shown in a plain view.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    protected SubscriberListener subscriberListener;
    protected Session session;
    protected Stream stream;
    protected BaseVideoRenderer renderer;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        this.renderer = new DefaultVideoRenderer(context);
    }

    public void setSubscriberListener(SubscriberListener listener) {
        this.subscriberListener = listener;
    }

    public Session getSession() {
        return session;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }
}
