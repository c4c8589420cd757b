/*
 * Binds school_filter_fragment, a LinearLayout root that holds an action button, a main
 * LinearLayout, a toolbar and many sub-layouts, each wrapped in its own binding class. bind walks
 * the ids in alphabetical order. For each sub-layout it finds the container view and passes it
 * straight to that class's bind, so nested bindings are built one by one as the walk goes on. Only
 * when every id has been found does it cast the root and call the private constructor; the first
 * absent id ends the walk and is thrown by resource name.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of school_filter_fragment. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The only MaterialButton here, and its class is checked at its lookup in bind.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * Built from the view carrying id bodyBinding by SchoolFilterFragmentBodyBindingBinding.bind.
     * Every field whose type ends in BindingBinding follows this pattern and holds a binding
     * object rather than a View.
     */
    @NonNull
    public final SchoolFilterFragmentBodyBindingBinding bodyBinding;

    @NonNull
    public final SchoolFilterFragmentCardBindingBinding cardBinding;

    @NonNull
    public final SchoolFilterFragmentEmptyBindingBinding emptyBinding;

    @NonNull
    public final SchoolFilterFragmentErrorBindingBinding errorBinding;

    @NonNull
    public final SchoolFilterFragmentFooterBindingBinding footerBinding;

    @NonNull
    public final SchoolFilterFragmentHeaderBindingBinding headerBinding;

    @NonNull
    public final SchoolFilterFragmentListBindingBinding listBinding;

    /**
     * A LinearLayout found beneath the root, distinct from rootView, which getRoot returns.
     */
    @NonNull
    public final android.widget.LinearLayout mainLayout;

    @NonNull
    public final SchoolFilterFragmentNavBindingBinding navBinding;

    /**
     * Declared before qmFourthBinding because fields follow the alphabetical order of their ids,
     * not the numbers in their names.
     */
    @NonNull
    public final SchoolFilterFragmentQmFifthBindingBinding qmFifthBinding;

    @NonNull
    public final SchoolFilterFragmentQmFourthBindingBinding qmFourthBinding;

    @NonNull
    public final SchoolFilterFragmentRowFiveBindingBinding rowFiveBinding;

    @NonNull
    public final SchoolFilterFragmentRowFourBindingBinding rowFourBinding;

    @NonNull
    public final SchoolFilterFragmentRowOneBindingBinding rowOneBinding;

    @NonNull
    public final SchoolFilterFragmentRowThreeBindingBinding rowThreeBinding;

    @NonNull
    public final SchoolFilterFragmentRowTwoBindingBinding rowTwoBinding;

    @NonNull
    public final SchoolFilterFragmentSideBindingBinding sideBinding;

    @NonNull
    public final SchoolFilterFragmentSliderBindingBinding sliderBinding;

    @NonNull
    public final SchoolFilterFragmentTmFourthBindingBinding tmFourthBinding;

    @NonNull
    public final SchoolFilterFragmentTmSecondBindingBinding tmSecondBinding;

    @NonNull
    public final SchoolFilterFragmentTmSectionBindingBinding tmSectionBinding;

    @NonNull
    public final SchoolFilterFragmentTmThirdBindingBinding tmThirdBinding;

    /**
     * R.id.toolbar is one project-wide id shared with the other layouts here, but the lookup is
     * scoped to this root, so it finds this layout's toolbar.
     */
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final SchoolFilterFragmentUmFirstBindingBinding umFirstBinding;

    @NonNull
    public final SchoolFilterFragmentUmSecondBindingBinding umSecondBinding;

    @NonNull
    public final SchoolFilterFragmentVmBindingBinding vmBinding;

    @NonNull
    public final SchoolFilterFragmentVmSecondBindingBinding vmSecondBinding;

    @NonNull
    public final SchoolFilterFragmentVmThirdBindingBinding vmThirdBinding;

    /**
     * Private and reached only from bind. Every argument type is distinct except the two
     * LinearLayouts, rootView and mainLayout, so swapping those two is the only reorder the
     * compiler would accept.
     */
    private SchoolFilterFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull SchoolFilterFragmentBodyBindingBinding bodyBinding, @NonNull SchoolFilterFragmentCardBindingBinding cardBinding, @NonNull SchoolFilterFragmentEmptyBindingBinding emptyBinding, @NonNull SchoolFilterFragmentErrorBindingBinding errorBinding, @NonNull SchoolFilterFragmentFooterBindingBinding footerBinding, @NonNull SchoolFilterFragmentHeaderBindingBinding headerBinding, @NonNull SchoolFilterFragmentListBindingBinding listBinding, @NonNull android.widget.LinearLayout mainLayout, @NonNull SchoolFilterFragmentNavBindingBinding navBinding, @NonNull SchoolFilterFragmentQmFifthBindingBinding qmFifthBinding, @NonNull SchoolFilterFragmentQmFourthBindingBinding qmFourthBinding, @NonNull SchoolFilterFragmentRowFiveBindingBinding rowFiveBinding, @NonNull SchoolFilterFragmentRowFourBindingBinding rowFourBinding, @NonNull SchoolFilterFragmentRowOneBindingBinding rowOneBinding, @NonNull SchoolFilterFragmentRowThreeBindingBinding rowThreeBinding, @NonNull SchoolFilterFragmentRowTwoBindingBinding rowTwoBinding, @NonNull SchoolFilterFragmentSideBindingBinding sideBinding, @NonNull SchoolFilterFragmentSliderBindingBinding sliderBinding, @NonNull SchoolFilterFragmentTmFourthBindingBinding tmFourthBinding, @NonNull SchoolFilterFragmentTmSecondBindingBinding tmSecondBinding, @NonNull SchoolFilterFragmentTmSectionBindingBinding tmSectionBinding, @NonNull SchoolFilterFragmentTmThirdBindingBinding tmThirdBinding, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull SchoolFilterFragmentUmFirstBindingBinding umFirstBinding, @NonNull SchoolFilterFragmentUmSecondBindingBinding umSecondBinding, @NonNull SchoolFilterFragmentVmBindingBinding vmBinding, @NonNull SchoolFilterFragmentVmSecondBindingBinding vmSecondBinding, @NonNull SchoolFilterFragmentVmThirdBindingBinding vmThirdBinding) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyBinding = bodyBinding;
        this.cardBinding = cardBinding;
        this.emptyBinding = emptyBinding;
        this.errorBinding = errorBinding;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.listBinding = listBinding;
        this.mainLayout = mainLayout;
        this.navBinding = navBinding;
        this.qmFifthBinding = qmFifthBinding;
        this.qmFourthBinding = qmFourthBinding;
        this.rowFiveBinding = rowFiveBinding;
        this.rowFourBinding = rowFourBinding;
        this.rowOneBinding = rowOneBinding;
        this.rowThreeBinding = rowThreeBinding;
        this.rowTwoBinding = rowTwoBinding;
        this.sideBinding = sideBinding;
        this.sliderBinding = sliderBinding;
        this.tmFourthBinding = tmFourthBinding;
        this.tmSecondBinding = tmSecondBinding;
        this.tmSectionBinding = tmSectionBinding;
        this.tmThirdBinding = tmThirdBinding;
        this.toolbar = toolbar;
        this.umFirstBinding = umFirstBinding;
        this.umSecondBinding = umSecondBinding;
        this.vmBinding = vmBinding;
        this.vmSecondBinding = vmSecondBinding;
        this.vmThirdBinding = vmThirdBinding;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root, which bind needs in order
        // to cast it to LinearLayout. addView below attaches it when asked.
        View root = inflater.inflate(R.layout.school_filter_fragment, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // For example, if only sliderBinding is absent, the lookups before it succeed, their
        // nested bindings are built and then dropped, and the message names sliderBinding.
        missingId: {
            id = R.id.actionButton;
            // actionButton comes first only by alphabetical order, so if it is absent, no later id
            // is checked or reported.
            com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Looked up as plain View and handed to the nested bind, so no class check happens at
            // this assignment.
            id = R.id.bodyBinding;
            // findChildViewById searches below rootView only, so the container with id bodyBinding
            // must be a descendant, not the root itself.
            View bodyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (bodyBindingView == null) {
                break missingId;
            }
            // Any exception thrown inside a nested bind leaves this method as it is, before the
            // missing-id throw at the end is reached.
            SchoolFilterFragmentBodyBindingBinding bodyBinding = SchoolFilterFragmentBodyBindingBinding.bind(bodyBindingView);

            id = R.id.cardBinding;
            View cardBindingView = ViewBindings.findChildViewById(rootView, id);
            if (cardBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentCardBindingBinding cardBinding = SchoolFilterFragmentCardBindingBinding.bind(cardBindingView);

            id = R.id.emptyBinding;
            View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
            if (emptyBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentEmptyBindingBinding emptyBinding = SchoolFilterFragmentEmptyBindingBinding.bind(emptyBindingView);

            id = R.id.errorBinding;
            View errorBindingView = ViewBindings.findChildViewById(rootView, id);
            if (errorBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentErrorBindingBinding errorBinding = SchoolFilterFragmentErrorBindingBinding.bind(errorBindingView);

            id = R.id.footerBinding;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentFooterBindingBinding footerBinding = SchoolFilterFragmentFooterBindingBinding.bind(footerBindingView);

            id = R.id.headerBinding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentHeaderBindingBinding headerBinding = SchoolFilterFragmentHeaderBindingBinding.bind(headerBindingView);

            id = R.id.listBinding;
            View listBindingView = ViewBindings.findChildViewById(rootView, id);
            // A null here means no descendant carries listBinding. This method checks nothing
            // about the views inside that container.
            if (listBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentListBindingBinding listBinding = SchoolFilterFragmentListBindingBinding.bind(listBindingView);

            id = R.id.mainLayout;
            // Checked against LinearLayout at this assignment, so a view of another class throws
            // ClassCastException instead of the missing-view exception.
            android.widget.LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.navBinding;
            View navBindingView = ViewBindings.findChildViewById(rootView, id);
            if (navBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentNavBindingBinding navBinding = SchoolFilterFragmentNavBindingBinding.bind(navBindingView);

            // qmFifthBinding precedes qmFourthBinding, and rowFive precedes rowOne, because the
            // walk is alphabetical by id name. When several are absent, the first in this order is
            // reported.
            id = R.id.qmFifthBinding;
            View qmFifthBindingView = ViewBindings.findChildViewById(rootView, id);
            if (qmFifthBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentQmFifthBindingBinding qmFifthBinding = SchoolFilterFragmentQmFifthBindingBinding.bind(qmFifthBindingView);

            id = R.id.qmFourthBinding;
            View qmFourthBindingView = ViewBindings.findChildViewById(rootView, id);
            if (qmFourthBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentQmFourthBindingBinding qmFourthBinding = SchoolFilterFragmentQmFourthBindingBinding.bind(qmFourthBindingView);

            id = R.id.rowFiveBinding;
            View rowFiveBindingView = ViewBindings.findChildViewById(rootView, id);
            if (rowFiveBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentRowFiveBindingBinding rowFiveBinding = SchoolFilterFragmentRowFiveBindingBinding.bind(rowFiveBindingView);

            id = R.id.rowFourBinding;
            View rowFourBindingView = ViewBindings.findChildViewById(rootView, id);
            if (rowFourBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentRowFourBindingBinding rowFourBinding = SchoolFilterFragmentRowFourBindingBinding.bind(rowFourBindingView);

            id = R.id.rowOneBinding;
            View rowOneBindingView = ViewBindings.findChildViewById(rootView, id);
            if (rowOneBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentRowOneBindingBinding rowOneBinding = SchoolFilterFragmentRowOneBindingBinding.bind(rowOneBindingView);

            id = R.id.rowThreeBinding;
            View rowThreeBindingView = ViewBindings.findChildViewById(rootView, id);
            if (rowThreeBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentRowThreeBindingBinding rowThreeBinding = SchoolFilterFragmentRowThreeBindingBinding.bind(rowThreeBindingView);

            id = R.id.rowTwoBinding;
            View rowTwoBindingView = ViewBindings.findChildViewById(rootView, id);
            if (rowTwoBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentRowTwoBindingBinding rowTwoBinding = SchoolFilterFragmentRowTwoBindingBinding.bind(rowTwoBindingView);

            id = R.id.sideBinding;
            // If two views under the root share the id sideBinding, the first one found in
            // depth-first order is bound.
            View sideBindingView = ViewBindings.findChildViewById(rootView, id);
            if (sideBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentSideBindingBinding sideBinding = SchoolFilterFragmentSideBindingBinding.bind(sideBindingView);

            id = R.id.sliderBinding;
            View sliderBindingView = ViewBindings.findChildViewById(rootView, id);
            if (sliderBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentSliderBindingBinding sliderBinding = SchoolFilterFragmentSliderBindingBinding.bind(sliderBindingView);

            id = R.id.tmFourthBinding;
            View tmFourthBindingView = ViewBindings.findChildViewById(rootView, id);
            if (tmFourthBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentTmFourthBindingBinding tmFourthBinding = SchoolFilterFragmentTmFourthBindingBinding.bind(tmFourthBindingView);

            id = R.id.tmSecondBinding;
            View tmSecondBindingView = ViewBindings.findChildViewById(rootView, id);
            if (tmSecondBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentTmSecondBindingBinding tmSecondBinding = SchoolFilterFragmentTmSecondBindingBinding.bind(tmSecondBindingView);

            // tmSectionBinding sorts between tmSecondBinding and tmThirdBinding, so it is the
            // third tm id searched.
            id = R.id.tmSectionBinding;
            View tmSectionBindingView = ViewBindings.findChildViewById(rootView, id);
            if (tmSectionBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentTmSectionBindingBinding tmSectionBinding = SchoolFilterFragmentTmSectionBindingBinding.bind(tmSectionBindingView);

            id = R.id.tmThirdBinding;
            View tmThirdBindingView = ViewBindings.findChildViewById(rootView, id);
            if (tmThirdBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentTmThirdBindingBinding tmThirdBinding = SchoolFilterFragmentTmThirdBindingBinding.bind(tmThirdBindingView);

            // toolbar sits between the tm and um ids in the alphabetical walk.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.umFirstBinding;
            View umFirstBindingView = ViewBindings.findChildViewById(rootView, id);
            if (umFirstBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentUmFirstBindingBinding umFirstBinding = SchoolFilterFragmentUmFirstBindingBinding.bind(umFirstBindingView);

            id = R.id.umSecondBinding;
            View umSecondBindingView = ViewBindings.findChildViewById(rootView, id);
            if (umSecondBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentUmSecondBindingBinding umSecondBinding = SchoolFilterFragmentUmSecondBindingBinding.bind(umSecondBindingView);

            // vmBinding, vmSecondBinding and vmThirdBinding are separate ids, each with its own
            // binding class.
            id = R.id.vmBinding;
            View vmBindingView = ViewBindings.findChildViewById(rootView, id);
            if (vmBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentVmBindingBinding vmBinding = SchoolFilterFragmentVmBindingBinding.bind(vmBindingView);

            id = R.id.vmSecondBinding;
            View vmSecondBindingView = ViewBindings.findChildViewById(rootView, id);
            if (vmSecondBindingView == null) {
                break missingId;
            }
            SchoolFilterFragmentVmSecondBindingBinding vmSecondBinding = SchoolFilterFragmentVmSecondBindingBinding.bind(vmSecondBindingView);

            id = R.id.vmThirdBinding;
            View vmThirdBindingView = ViewBindings.findChildViewById(rootView, id);
            if (vmThirdBindingView == null) {
                break missingId;
            }
            // Last lookup: past it, every id in the block has been found and every nested binding
            // built.
            SchoolFilterFragmentVmThirdBindingBinding vmThirdBinding = SchoolFilterFragmentVmThirdBindingBinding.bind(vmThirdBindingView);

            // The root is cast only here, after all nested binds have run, so a root that is not a
            // LinearLayout still triggers those nested binds first.
            return new SchoolFilterFragmentBinding((android.widget.LinearLayout) rootView, actionButton, bodyBinding, cardBinding, emptyBinding, errorBinding, footerBinding, headerBinding, listBinding, mainLayout, navBinding, qmFifthBinding, qmFourthBinding, rowFiveBinding, rowFourBinding, rowOneBinding, rowThreeBinding, rowTwoBinding, sideBinding, sliderBinding, tmFourthBinding, tmSecondBinding, tmSectionBinding, tmThirdBinding, toolbar, umFirstBinding, umSecondBinding, vmBinding, vmSecondBinding, vmThirdBinding);
        }
        // The id named here is the alphabetically first one absent, in package:type/entry form
        // from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
