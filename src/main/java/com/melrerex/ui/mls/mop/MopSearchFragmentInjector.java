/*
 * Declares one method that injects members into a given MopSearchFragment.
 */
package com.melrerex.ui.mls.mop;

public interface MopSearchFragmentInjector {
   void injectMopSearchFragment(MopSearchFragment fragment);
}
