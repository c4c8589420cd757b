/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: a publisher of the device's audio and video to a session, with its listeners and statistics.
 * It is published only to a connected session, which the stand-in never has: it gets no stream and no
 * statistics.
 */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    public interface VideoStatsListener {
        void onVideoStats(PublisherKit publisher, PublisherVideoStats[] stats);
    }

    public interface AudioStatsListener {
        void onAudioStats(PublisherKit publisher, PublisherAudioStats[] stats);
    }

    public static class PublisherAudioStats {
        public long audioPacketsLost;
        public long audioPacketsSent;
        public long audioBytesSent;
        public double timeStamp;
    }

    public static class PublisherVideoStats {
        public long videoPacketsLost;
        public long videoPacketsSent;
        public long videoBytesSent;
        public double timeStamp;
    }

    protected PublisherListener publisherListener;
    protected VideoStatsListener videoStatsListener;
    protected AudioStatsListener audioStatsListener;
    protected Session session;
    protected BaseVideoRenderer renderer;
    protected BaseVideoCapturer capturer;

    PublisherKit(Context context, BaseVideoCapturer capturer) {
        this.renderer = new DefaultVideoRenderer(context);
        this.capturer = capturer;
    }

    /** Video is published (the SDK's default; nothing here turns it off). */
    public boolean getPublishVideo() {
        return true;
    }

    public Session getSession() {
        return session;
    }

    /** The publisher's stream in its session: none, as it is never published to a connected session. */
    public Stream getStream() {
        return null;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.publisherListener = listener;
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
        this.videoStatsListener = listener;
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
        this.audioStatsListener = listener;
    }

    public void setStyle(String key, String value) {
        renderer.setStyle(key, value);
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public View getView() {
        return renderer.getView();
    }
}
