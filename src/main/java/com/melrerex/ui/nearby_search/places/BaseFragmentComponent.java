/*
 * Injection target that PlacesFragmentHiltBase casts its generated component to on first attach.
 */
package com.melrerex.ui.nearby_search.places;

public interface BaseFragmentComponent {
    void injectBaseFragment(PlacesHiltFragment fragment);
}
