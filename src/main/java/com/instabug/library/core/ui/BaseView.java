package com.instabug.library.core.ui;

/**
 * The survey screens' view contract: the SDK's view contract, plus clearing what the view shows and
 * finishing the view (the screens' presenters call both).
 */
public interface BaseView extends BaseContract.View {
    void clearViewState();

    void finishView();
}
