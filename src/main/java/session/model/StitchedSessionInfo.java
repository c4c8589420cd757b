/*
 * Extends Session, re-declaring its identity, version, OS and start-time getters, and adds the
 * boolean isStitchedSessionLead for implementations to supply.
 */
package session.model;

import com.instabug.library.model.common.Session;

public interface StitchedSessionInfo extends Session {
    @Override
    String getAppVersion();

    @Override
    String getId();

    @Override
    String getOs();

    @Override
    long getStartNanoTime();

    @Override
    long getStartTimestampMicros();

    @Override
    String getUuid();

    @Override
    String getVersion();

    public boolean isStitchedSessionLead();
}
