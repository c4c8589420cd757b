/*
 * Records frame durations into a SessionStateProvider between start and stop. start acts only when
 * not already started: it sets the threshold, replaces frameData with a new instance and starts
 * the tracker. stop halts the tracker but keeps frameData readable until clearFrameData drops it,
 * and after that a(long) ignores frames.
 */
package milatia;

import com.instabug.apm.configuration.c_2;
import com.instabug.apm.di.l_2;

import sessionjson.SessionJsonTracker;
import sessionstate.SessionStateProvider;

public class MilaTiaRecorder implements MilaTiaController, com.instabug.apm.handler.milatia.b_2 {
    private SessionStateProvider frameData;

    private float threshold;
    private final SessionJsonTracker frameTracker;

    private boolean started;
    private final c_2 apmConfig = l_2.P0();

    public MilaTiaRecorder() {
        // l_2.j0 is called once, with this recorder and apmConfig.t(), and the tracker it returns
        // is reused across every start and stop.
        frameTracker = l_2.j0(
                this,
                apmConfig.t());
        started = false;
    }

    @Override
    public void start() {
        if (!started) {
            // The threshold is re-read from apmConfig.z() on each start, so a changed value
            // applies from the next stop and start.
            threshold = apmConfig.z();
            started = true;
            frameData = new SessionStateProvider();
            frameTracker.start();
        }
    }

    @Override
    public void stop() {
        if (started) {
            started = false;
            frameTracker.stop();
        }
    }

    @Override
    public SessionStateProvider getFrameData() {
        return frameData;
    }

    @Override
    public void clearFrameData() {
        frameData = null;
    }

    // every frame is recorded; frames above the threshold are also recorded as slow
    @Override
    public void a(long elapsedMicros) {
        if (frameData != null) {
            frameData.recordFrame(elapsedMicros);
            // elapsedMicros is widened to float for this compare; with a threshold of 16000, a
            // 20000 frame counts as slow and a 16000 frame does not.
            if (elapsedMicros > threshold) {
                frameData.recordSlowFrame(elapsedMicros);
            }
        }
    }
}
