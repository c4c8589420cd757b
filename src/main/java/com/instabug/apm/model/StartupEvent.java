/*
 * Names three app startup stages: app creation, activity creation and activity start.
 */
package com.instabug.apm.model;

public enum StartupEvent {
    APP_CREATION, ACTIVITY_CREATION, ACTIVITY_START
}
