/*
 * Single callback through which the application component injects fields into a HARApplication.
 */
package com.melrerex;

public interface ApplicationInjector {
    void injectApplication(HARApplication application);
}
