/*
 * Binds the list_refresh layout: a WindowInsetsFrameLayout root holding an app bar, a toolbar, a
 * content frame, a swipe-to-refresh layout, a RecyclerView, an empty-state container and an
 * ErrorView. Calls go inflate then bind, or bind alone on a view inflated elsewhere. bind resolves
 * all seven children by id before the constructor runs, so an object with a missing reference is
 * never built. The root is exposed twice, through getRoot and through the public rootWrapper
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListRefreshBinding implements ViewBinding {
    private final WindowInsetsFrameLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final LinearLayout emptyContainer;
    /**
     * rootWrapper is not looked up by id; bind passes the cast root view for it, so it is the same
     * object as root.
     */
    @NonNull public final WindowInsetsFrameLayout rootWrapper;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final ErrorView errorView;

    private ListRefreshBinding(@NonNull WindowInsetsFrameLayout root,
                               @NonNull AppBarLayout appBar,
                               @NonNull Toolbar toolbar,
                               @NonNull FrameLayout contentFrame,
                               @NonNull LinearLayout emptyContainer,
                               @NonNull WindowInsetsFrameLayout rootWrapper,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull ErrorView errorView){
        this.root=root; this.appBar=appBar; this.toolbar=toolbar; this.contentFrame=contentFrame; this.emptyContainer=emptyContainer; this.rootWrapper=rootWrapper; this.recyclerView=recyclerView; this.refreshLayout=refreshLayout; this.errorView=errorView;
    }

    /**
     * The one-argument form inflates without a parent, so the root gets no parent-derived layout
     * parameters and is not attached anywhere.
     */
    @NonNull public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater){return inflate(inflater,null,false);}
    @NonNull public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attach){View v=inflater.inflate(R.layout.list_refresh,parent,false); if(attach){parent.addView(v);} return bind(v);}
    /**
     * The first missing id wins: if neither listRecyclerView nor toolbar is present, the exception
     * names listRecyclerView, because it is checked first.
     */
    @NonNull public static ListRefreshBinding bind(@NonNull View rootView){
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id); if (appBar==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.listContentFrame; FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id); if(contentFrame==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.errorView; ErrorView errorView = ViewBindings.findChildViewById(rootView, id); if(errorView==null) throw new NullPointerException(missingView(rootView,id));
        // The cast sits midway through the lookups, so a root of the wrong type fails with
        // ClassCastException before emptyContainer, recyclerView, refreshLayout and toolbar are
        // ever checked.
        WindowInsetsFrameLayout wrapper = (WindowInsetsFrameLayout) rootView; // root wrapper
        id = R.id.listEmptyContainer; LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id); if (emptyContainer==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.listRecyclerView; RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id); if (recyclerView==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.listRefreshLayout; SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id); if (refreshLayout==null) throw new NullPointerException(missingView(rootView,id));
        id = R.id.toolbar; Toolbar toolbar = ViewBindings.findChildViewById(rootView, id); if (toolbar==null) throw new NullPointerException(missingView(rootView,id));
        // wrapper is passed twice, as root and as rootWrapper. Arguments are matched by position,
        // so this list must follow the constructor's parameter order exactly.
        return new ListRefreshBinding(wrapper, appBar, toolbar, contentFrame, emptyContainer, wrapper, recyclerView, refreshLayout, errorView);
    }
    /**
     * Runs only on the failure path, turning the numeric id into its resource name for the
     * exception text.
     */
    private static String missingView(View v,int id){ return "Missing required view with ID: ".concat(v.getResources().getResourceName(id));}
    /**
     * getRoot returns the narrowed WindowInsetsFrameLayout type, so callers can use the
     * insets-aware root without casting.
     */
    @NonNull @Override public WindowInsetsFrameLayout getRoot(){return root;}}
