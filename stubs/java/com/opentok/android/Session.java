/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android:opentok-android-sdk) video session, which
 * needs the OpenTok cloud (not reachable here; the served 2.15.3 is a wrapper over an engine no registry
 * serves): a session never connects. connect() reports the SDK's own connection failure to the session
 * listener on the main thread; publishing or subscribing without a connection reports that the session
 * is not connected.
 */
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public abstract static class SessionOptions {
        public boolean useTextureViews() {
            return false;
        }
    }

    public static class Builder {
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        /** The stand-in's video views are plain views, texture views or not. */
        public Builder sessionOptions(SessionOptions sessionOptions) {
            return this;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected SessionListener sessionListener;
    protected String sessionId;
    protected Connection connection;
    private Runnable pendingConnect;

    Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    /** Starts connecting with the token; no OpenTok server answers, so the listener hears the connection failure. */
    public void connect(String token) {
        if (pendingConnect != null || connection != null) return;
        pendingConnect = () -> {
            pendingConnect = null;
            onError(new OpentokError(OpentokError.Domain.SessionErrorDomain, OpentokError.ErrorCode.ConnectionFailed,
                    new IOException("Cannot connect to OpenTok session " + sessionId + ": the OpenTok cloud is not reachable")));
        };
        handler.post(pendingConnect);
    }

    /** Stops a connect in progress; a session that never connected tells the listener nothing. */
    public void disconnect() {
        if (pendingConnect != null) {
            handler.removeCallbacks(pendingConnect);
            pendingConnect = null;
        }
    }

    /** Nothing is received while not connected, so there is no video to pause. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void publish(PublisherKit publisher) {
        if (connection == null) notConnected("publish");
    }

    public void unpublish(PublisherKit publisher) {
        if (publisher.session == this) publisher.session = null;
    }

    public void subscribe(SubscriberKit subscriber) {
        if (connection == null) notConnected("subscribe");
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber != null && subscriber.session == this) subscriber.session = null;
    }

    private void notConnected(String what) {
        handler.post(() -> onError(new OpentokError(OpentokError.Domain.SessionErrorDomain,
                OpentokError.ErrorCode.SessionDisconnected, new IllegalStateException("Cannot " + what + ": the session is not connected"))));
    }

    protected void onError(OpentokError error) {
        if (sessionListener != null) sessionListener.onError(this, error);
    }
}
