/*
 * Reads the "crashes" section of a configuration response and passes its exit-info "enabled" flag
 * to the diagnostics provider. Parsing runs in a try block that produces either Unit or a Result
 * failure, and that value is then handed to InstabugLogger.logIfFailure with a parsing message.
 * reset does nothing.
 */
package com.instabug.commons.diagnostics.configurations;

import com.instabug.commons.configurations.CommonsConfigurations;
import com.instabug.commons.diagnostics.di.DiagnosticsProvider;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

import extensions.InstabugLogger;

public final class CrashDiagnosticsConfigurations implements CommonsConfigurations {
    private void setExitInfoEnabled(boolean enabled) {
        DiagnosticsProvider.getInstance().setExitInfoEnabled(enabled);
    }

    @Override
    public void onResponseReceived(String response) {
        if (response == null) return;
        Object any;

        try {
            Result.Companion companion = Result.Companion;
            JSONObject object = new JSONObject(response)
                    .optJSONObject("crashes");
            if (object != null) {
                JSONObject exitInfoJson = object.optJSONObject("exit_info");
                // optBoolean returns false when "enabled" is absent, so an exit_info object
                // without that key turns exit info off. A missing crashes or exit_info object
                // leaves the setting unchanged.
                if (exitInfoJson != null) setExitInfoEnabled(exitInfoJson.optBoolean("enabled"));
            }
            // a kotlin.Result is its value at run time (Result's constructor-impl returns it)
            any = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            any = ResultKt.createFailure(throwable);
        }
        InstabugLogger.logIfFailure(any, "Something went wrong parsing crash diagnostics response", false, 2, null);
    }

    @Override
    public void reset() {
    }
}
