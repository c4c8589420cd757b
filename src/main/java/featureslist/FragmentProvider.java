package featureslist;

import androidx.fragment.app.Fragment;

/**
 * Gives the fragment of a page of the feature-request pager (FeaturesMainFragment provides them).
 */
public interface FragmentProvider {
    Fragment getFragment(int position);
}
