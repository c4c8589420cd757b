package com.melrerex.ui.leads;

public final class LeadsViewModelName {
    private LeadsViewModelName() {}
    /** Returns the fully qualified name of the ViewModel. */
    public static String getViewModelClassName() {
        // Must match the ViewModel's package and class name; the compiler does not check this
        // string.
        return "com.melrerex.ui.leads.LeadsViewModel";
    }
}
