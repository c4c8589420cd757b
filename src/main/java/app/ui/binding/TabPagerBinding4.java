/*
 * Binds the tab_pager layout: a WindowInsetsFrameLayout root holding an app bar, a
 * MaterialToolbar, a TabLayout, a ViewPager2, a frame container, an ErrorView, an icon, a title, a
 * subtitle and a LinearLayout. inflate builds the tree and passes it to bind. bind resolves the
 * ten children by id, throws on the first missing one, then casts the root and builds the object.
 * Nothing here connects the TabLayout to the ViewPager2; the binding only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class TabPagerBinding4 implements ViewBinding {
    private final WindowInsetsFrameLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final FrameLayout frameContainer;
    /**
     * errorView uses the same R.id.errorView as ListRefreshBinding. The lookup stays within this
     * root, so the two layouts do not interfere with each other.
     */
    @NonNull public final ErrorView errorView;
    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final LinearLayout contentLayout;

    /**
     * Eleven views are stored unchanged. titleText and subtitleText are both TextView, so
     * exchanging those two arguments would compile and silently mix them up.
     */
    private TabPagerBinding4(@NonNull WindowInsetsFrameLayout root,
                             @NonNull AppBarLayout appBar,
                             @NonNull MaterialToolbar toolbar,
                             @NonNull TabLayout tabLayout,
                             @NonNull ViewPager2 viewPager,
                             @NonNull FrameLayout frameContainer,
                             @NonNull ErrorView errorView,
                             @NonNull ImageView iconImage,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull LinearLayout contentLayout){
        this.root=root; this.appBar=appBar; this.toolbar=toolbar; this.tabLayout=tabLayout; this.viewPager=viewPager; this.frameContainer=frameContainer; this.errorView=errorView; this.iconImage=iconImage; this.titleText=titleText; this.subtitleText=subtitleText; this.contentLayout=contentLayout;
    }
    @NonNull public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater){return inflate(inflater,null,false);}
    /**
     * attach true requires a non-null parent, because addView is called on it directly. The
     * one-argument inflate always passes null with attach false, so it never reaches that call.
     */
    @NonNull public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent, boolean attach){View v=inflater.inflate(R.layout.tab_pager,parent,false); if(attach){parent.addView(v);} return bind(v);}
    @NonNull public static TabPagerBinding4 bind(@NonNull View rootView){
        // Checks run appBar, title, subtitle, content, icon, error view, frame, pager, tabs,
        // toolbar. If the pager and the tab layout are both missing, the message names
        // tabsViewPager, because it comes first.
        int id=R.id.appBar; AppBarLayout appBar=ViewBindings.findChildViewById(rootView,id); if(appBar==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsTitle; TextView titleText=ViewBindings.findChildViewById(rootView,id); if(titleText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsSubtitle; TextView subtitleText=ViewBindings.findChildViewById(rootView,id); if(subtitleText==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsContent; LinearLayout contentLayout=ViewBindings.findChildViewById(rootView,id); if(contentLayout==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsIcon; ImageView iconImage=ViewBindings.findChildViewById(rootView,id); if(iconImage==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.errorView; ErrorView errorView=ViewBindings.findChildViewById(rootView,id); if(errorView==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsFrameContainer; FrameLayout frameContainer=ViewBindings.findChildViewById(rootView,id); if(frameContainer==null) throw new NullPointerException(missingView(rootView,id));
        // The local type fixes the expected class: a view with this id that is not a ViewPager2
        // passes the null test but fails with ClassCastException.
        id=R.id.tabsViewPager; ViewPager2 viewPager=ViewBindings.findChildViewById(rootView,id); if(viewPager==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.tabsTabLayout; TabLayout tabLayout=ViewBindings.findChildViewById(rootView,id); if(tabLayout==null) throw new NullPointerException(missingView(rootView,id));
        id=R.id.toolbar; MaterialToolbar toolbar=ViewBindings.findChildViewById(rootView,id); if(toolbar==null) throw new NullPointerException(missingView(rootView,id));
        // Unlike ListRefreshBinding, the root is cast only here at the end, so a wrong root type
        // is reported only after all ten children were found.
        return new TabPagerBinding4((WindowInsetsFrameLayout) rootView, appBar, toolbar, tabLayout, viewPager, frameContainer, errorView, iconImage, titleText, subtitleText, contentLayout);
    }
    /**
     * Builds the exception text from the resource name of the id that was not found; it is only
     * called on that failure path.
     */
    private static String missingView(View v,int id){return "Missing required view with ID: ".concat(v.getResources().getResourceName(id));}
    /**
     * getRoot returns the root already narrowed to WindowInsetsFrameLayout, so callers need no
     * cast to use it.
     */
    @NonNull @Override public WindowInsetsFrameLayout getRoot(){return root;}}
