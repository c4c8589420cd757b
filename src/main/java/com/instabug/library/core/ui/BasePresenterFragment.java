package com.instabug.library.core.ui;

/**
 * The SDK's fragment with a presenter (InstabugBaseFragment: layout, views, presenter, theme), as the
 * survey's welcome page extends it, plus the two members its view contract (BaseView) asks of it:
 * finishing the screen, and clearing the view's state (the page keeps none of its own).
 */
public abstract class BasePresenterFragment<P extends BaseContract.Presenter> extends InstabugBaseFragment<P> {

    public void finishView() {
        finishActivity();
    }

    public void clearViewState() {
    }
}
