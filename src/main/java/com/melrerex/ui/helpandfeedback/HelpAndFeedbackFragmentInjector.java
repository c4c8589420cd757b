/*
 * Declares the component method that fills the injected fields of a HelpAndFeedbackFragment.
 */
package com.melrerex.ui.helpandfeedback;

public interface HelpAndFeedbackFragmentInjector {
  void inject(HelpAndFeedbackFragment fragment);
}
