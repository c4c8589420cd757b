/*
 * Creates the features-list screen for all posts. newInstance stores the "sort_by_top_voted"
 * choice and sets "my_posts" to false in the arguments. createPresenter wires an
 * AllFeaturesPresenter to an interactor over the shared AllFeaturesStore singleton, so every
 * instance of this fragment reads and writes the same list.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import android.os.Bundle;

import com.instabug.featuresrequest.ui.base.FeaturesInteractor;
import com.instabug.featuresrequest.ui.base.featureslist.BaseFeaturesListFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListPresenter;

public class AllFeaturesFragment extends BaseFeaturesListFragment {
    public static AllFeaturesFragment newInstance(boolean isSortByTopVoted) {
        Bundle args = new Bundle();
        args.putBoolean("sort_by_top_voted", isSortByTopVoted);
        args.putBoolean("my_posts", false);
        AllFeaturesFragment fragment = new AllFeaturesFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public FeaturesListPresenter createPresenter() {
        return new AllFeaturesPresenter(this, new FeaturesInteractor(AllFeaturesStore.getInstance()));
    }
}
