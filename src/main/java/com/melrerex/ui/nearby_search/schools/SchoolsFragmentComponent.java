/*
 * SchoolsFragmentBase casts its generated component to this to inject SchoolsFragment once.
 */
package com.melrerex.ui.nearby_search.schools;

public interface SchoolsFragmentComponent {
  void injectSchoolsFragment(SchoolsFragment fragment);
}
