/*
 * Contract to start and stop recording, then read or clear the frame data gathered.
 */
package milatia;

import sessionstate.SessionStateProvider;

public interface MilaTiaController {

    void start();

    void stop();

    SessionStateProvider getFrameData();

    void clearFrameData();

}
