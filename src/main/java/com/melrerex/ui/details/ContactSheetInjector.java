/*
 * Implemented by the component that AbstractHiltFragment.inject() casts to.
 */
package com.melrerex.ui.details;

/**
 * Injects EmailDetailsFragment.
 */
public interface ContactSheetInjector {

       void injectContactSheet(EmailDetailsFragment contactSheet);
}
