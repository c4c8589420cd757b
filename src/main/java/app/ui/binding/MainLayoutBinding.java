/*
 * Wraps an inflated R.layout.main_layout whose root is a WindowInsetsFrameLayout. inflate produces
 * the view tree and hands its root to bind, which finds each child by id in a fixed order. Plain
 * widgets are cast to their type, while included rows are passed to their own binding class's bind
 * and kept as nested bindings. Only when every lookup succeeds does bind call the private
 * constructor, which just stores the references. The first missing id ends the walk with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the children of R.layout.main_layout. The constructor is private, so instances
 * come only from bind, which builds one only after every child below was found. Every field is
 * therefore non-null.
 */
public final class MainLayoutBinding implements ViewBinding {
  /**
   * Same object as rootFrame; getRoot returns it.
   */
  private final WindowInsetsFrameLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * object as rootView.
   */
  public final WindowInsetsFrameLayout rootFrame;

  /**
   * A nested binding built from the view found under R.id.header; reach that row's own children
   * through its fields.
   */
  public final CheckboxRowBinding header;

  public final AppBarLayout appBar;

  public final CheckboxRowBinding body;

  public final CheckboxRowBinding nav;

  public final CheckboxRowBinding footer;

  public final CheckboxRowBinding side;

  /**
   * Like header, slider and the main dropdown fields hold the binding built from the included view
   * found under their id, not the view itself.
   */
  public final SwitchRowBinding2 slider;

  public final DropdownFieldBinding2 main;

  public final DividerRowBinding2 textSeparator;

  public final CheckboxRowBinding list;

  public final CheckboxRowBinding empty;

  public final CheckboxRowBinding error;

  public final SchoolFilterBinding text;

  public final CheckboxRowBinding checkBox1;

  public final CheckboxRowBinding checkBox2;

  public final RadioItemBinding2 radioButton;

  public final DividerRowBinding2 textSeparator2;

  public final RadioItemBinding2 radioButton2;

  public final DividerRowBinding2 textSeparator3;

  public final CheckboxRowBinding checkBox3;

  public final SchoolFilterBinding text2;

  public final SchoolFilterBinding text3;

  public final DropdownFieldBinding2 main2;

  /**
   * A plain RadioGroup cast, not a nested binding; radioButton and radioButton2 are separate
   * includes found by their own ids from the root.
   */
  public final RadioGroup radioGroup;

  public final DividerRowBinding2 textSeparator4;

  public final CheckboxRowBinding checkBox4;

  public final MaterialButton button;

  public final LinearLayout linearLayout;

  public final CheckboxRowBinding checkBox5;

  public final MaterialToolbar toolbar;

  public final DropdownFieldBinding2 main3;

  private MainLayoutBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull WindowInsetsFrameLayout rootFrame, @NonNull CheckboxRowBinding header,
      @NonNull AppBarLayout appBar, @NonNull CheckboxRowBinding body,
      @NonNull CheckboxRowBinding nav, @NonNull CheckboxRowBinding footer,
      @NonNull CheckboxRowBinding side, @NonNull SwitchRowBinding2 slider,
      @NonNull DropdownFieldBinding2 main, @NonNull DividerRowBinding2 textSeparator,
      @NonNull CheckboxRowBinding list, @NonNull CheckboxRowBinding empty,
      @NonNull CheckboxRowBinding error, @NonNull SchoolFilterBinding text,
      @NonNull CheckboxRowBinding checkBox1, @NonNull CheckboxRowBinding checkBox2,
      @NonNull RadioItemBinding2 radioButton, @NonNull DividerRowBinding2 textSeparator2,
      @NonNull RadioItemBinding2 radioButton2, @NonNull DividerRowBinding2 textSeparator3,
      @NonNull CheckboxRowBinding checkBox3, @NonNull SchoolFilterBinding text2,
      @NonNull SchoolFilterBinding text3, @NonNull DropdownFieldBinding2 main2,
      @NonNull RadioGroup radioGroup, @NonNull DividerRowBinding2 textSeparator4,
      @NonNull CheckboxRowBinding checkBox4, @NonNull MaterialButton button,
      @NonNull LinearLayout linearLayout, @NonNull CheckboxRowBinding checkBox5,
      @NonNull MaterialToolbar toolbar, @NonNull DropdownFieldBinding2 main3) {
    // The constructor runs no checks of its own; bind has already ensured every argument is
    // non-null before calling it.
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.header = header;
    this.appBar = appBar;
    this.body = body;
    this.nav = nav;
    this.footer = footer;
    this.side = side;
    this.slider = slider;
    this.main = main;
    this.textSeparator = textSeparator;
    this.list = list;
    this.empty = empty;
    this.error = error;
    this.text = text;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.radioButton = radioButton;
    this.textSeparator2 = textSeparator2;
    this.radioButton2 = radioButton2;
    this.textSeparator3 = textSeparator3;
    this.checkBox3 = checkBox3;
    this.text2 = text2;
    this.text3 = text3;
    this.main2 = main2;
    this.radioGroup = radioGroup;
    this.textSeparator4 = textSeparator4;
    this.checkBox4 = checkBox4;
    this.button = button;
    this.linearLayout = linearLayout;
    this.checkBox5 = checkBox5;
    this.toolbar = toolbar;
    this.main3 = main3;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root, not parent, which is the view
    // bind expects; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block with its id set for the error message.
    int id;
    // id is set before each lookup so a break leaves the first missing child's id for the message.
    // Example: if appBar and toolbar are both missing, header is bound, the walk breaks at appBar,
    // and toolbar is never searched.
    missingId: {
      id = R.id.header;
      final CheckboxRowBinding header;
      View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView != null) {
        // The found view becomes the root handed to the include's own binding class, and that
        // binding is what gets stored.
        header = CheckboxRowBinding.bind(headerView);
      } else {
        break missingId;
      }
      id = R.id.appBar;
      final AppBarLayout appBar;
      View appBarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarView != null) {
        // A view under R.id.appBar that is not an AppBarLayout throws ClassCastException here
        // rather than the missing-view error.
        appBar = (AppBarLayout) appBarView;
      } else {
        break missingId;
      }
      id = R.id.body;
      final CheckboxRowBinding body;
      View bodyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyView != null) {
        body = CheckboxRowBinding.bind(bodyView);
      } else {
        break missingId;
      }
      id = R.id.nav;
      final CheckboxRowBinding nav;
      View navView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navView != null) {
        nav = CheckboxRowBinding.bind(navView);
      } else {
        break missingId;
      }
      id = R.id.footer;
      final CheckboxRowBinding footer;
      View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerView != null) {
        footer = CheckboxRowBinding.bind(footerView);
      } else {
        break missingId;
      }
      id = R.id.side;
      final CheckboxRowBinding side;
      View sideView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sideView != null) {
        side = CheckboxRowBinding.bind(sideView);
      } else {
        break missingId;
      }
      id = R.id.slider;
      final SwitchRowBinding2 slider;
      View sliderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderView != null) {
        slider = SwitchRowBinding2.bind(sliderView);
      } else {
        break missingId;
      }
      id = R.id.main;
      final DropdownFieldBinding2 main;
      View mainView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainView != null) {
        main = DropdownFieldBinding2.bind(mainView);
      } else {
        break missingId;
      }
      id = R.id.textSeparator;
      final DividerRowBinding2 textSeparator;
      View textSeparatorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSeparatorView != null) {
        textSeparator = DividerRowBinding2.bind(textSeparatorView);
      } else {
        break missingId;
      }
      id = R.id.list;
      final CheckboxRowBinding list;
      View listView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listView != null) {
        list = CheckboxRowBinding.bind(listView);
      } else {
        break missingId;
      }
      id = R.id.empty;
      final CheckboxRowBinding empty;
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyView != null) {
        empty = CheckboxRowBinding.bind(emptyView);
      } else {
        break missingId;
      }
      id = R.id.error;
      final CheckboxRowBinding error;
      View errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView != null) {
        error = CheckboxRowBinding.bind(errorView);
      } else {
        break missingId;
      }
      id = R.id.text;
      final SchoolFilterBinding text;
      View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
        // The three text children are bound as SchoolFilterBinding includes.
        text = SchoolFilterBinding.bind(textView);
      } else {
        break missingId;
      }
      // The root cast sits between lookups, so a root of another type throws ClassCastException
      // only after header through text were found; a missing id earlier in the walk reports the
      // NullPointerException first.
      final WindowInsetsFrameLayout rootFrame = (WindowInsetsFrameLayout) rootView;
      id = R.id.checkBox1;
      final CheckboxRowBinding checkBox1;
      View checkBox1View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox1View != null) {
        checkBox1 = CheckboxRowBinding.bind(checkBox1View);
      } else {
        break missingId;
      }
      id = R.id.checkBox2;
      final CheckboxRowBinding checkBox2;
      View checkBox2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox2View != null) {
        checkBox2 = CheckboxRowBinding.bind(checkBox2View);
      } else {
        break missingId;
      }
      id = R.id.radioButton;
      final RadioItemBinding2 radioButton;
      View radioButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButtonView != null) {
        radioButton = RadioItemBinding2.bind(radioButtonView);
      } else {
        break missingId;
      }
      id = R.id.textSeparator2;
      final DividerRowBinding2 textSeparator2;
      View textSeparator2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSeparator2View != null) {
        textSeparator2 = DividerRowBinding2.bind(textSeparator2View);
      } else {
        break missingId;
      }
      id = R.id.radioButton2;
      final RadioItemBinding2 radioButton2;
      View radioButton2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton2View != null) {
        radioButton2 = RadioItemBinding2.bind(radioButton2View);
      } else {
        break missingId;
      }
      id = R.id.textSeparator3;
      final DividerRowBinding2 textSeparator3;
      View textSeparator3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSeparator3View != null) {
        textSeparator3 = DividerRowBinding2.bind(textSeparator3View);
      } else {
        break missingId;
      }
      id = R.id.checkBox3;
      final CheckboxRowBinding checkBox3;
      View checkBox3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox3View != null) {
        checkBox3 = CheckboxRowBinding.bind(checkBox3View);
      } else {
        break missingId;
      }
      id = R.id.text2;
      final SchoolFilterBinding text2;
      View text2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2View != null) {
        text2 = SchoolFilterBinding.bind(text2View);
      } else {
        break missingId;
      }
      id = R.id.text3;
      final SchoolFilterBinding text3;
      View text3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3View != null) {
        text3 = SchoolFilterBinding.bind(text3View);
      } else {
        break missingId;
      }
      id = R.id.main2;
      final DropdownFieldBinding2 main2;
      View main2View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (main2View != null) {
        main2 = DropdownFieldBinding2.bind(main2View);
      } else {
        break missingId;
      }
      id = R.id.radioGroup;
      final RadioGroup radioGroup;
      View radioGroupView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroupView != null) {
        // Must be a RadioGroup or subclass; any other widget under R.id.radioGroup throws
        // ClassCastException.
        radioGroup = (RadioGroup) radioGroupView;
      } else {
        break missingId;
      }
      id = R.id.textSeparator4;
      final DividerRowBinding2 textSeparator4;
      View textSeparator4View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textSeparator4View != null) {
        textSeparator4 = DividerRowBinding2.bind(textSeparator4View);
      } else {
        break missingId;
      }
      id = R.id.checkBox4;
      final CheckboxRowBinding checkBox4;
      View checkBox4View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox4View != null) {
        checkBox4 = CheckboxRowBinding.bind(checkBox4View);
      } else {
        break missingId;
      }
      id = R.id.button;
      final MaterialButton button;
      View buttonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonView != null) {
        // Cast to MaterialButton, so a plain Button under R.id.button is rejected with
        // ClassCastException.
        button = (MaterialButton) buttonView;
      } else {
        break missingId;
      }
      id = R.id.linearLayout;
      final LinearLayout linearLayout;
      View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutView != null) {
        linearLayout = (LinearLayout) linearLayoutView;
      } else {
        break missingId;
      }
      id = R.id.checkBox5;
      final CheckboxRowBinding checkBox5;
      View checkBox5View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox5View != null) {
        checkBox5 = CheckboxRowBinding.bind(checkBox5View);
      } else {
        break missingId;
      }
      id = R.id.toolbar;
      final MaterialToolbar toolbar;
      View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarView != null) {
        toolbar = (MaterialToolbar) toolbarView;
      } else {
        break missingId;
      }
      id = R.id.main3;
      final DropdownFieldBinding2 main3;
      View main3View = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (main3View != null) {
        main3 = DropdownFieldBinding2.bind(main3View);
      } else {
        break missingId;
      }
      // rootView is passed twice, once as the root and once as rootFrame, so both fields hold one
      // object.
      return new MainLayoutBinding((WindowInsetsFrameLayout) rootView, rootFrame, header, appBar,
          body, nav, footer, side, slider, main, textSeparator, list, empty, error, text, checkBox1,
          checkBox2, radioButton, textSeparator2, radioButton2, textSeparator3, checkBox3, text2,
          text3, main2, radioGroup, textSeparator4, checkBox4, button, linearLayout, checkBox5,
          toolbar, main3);
    }
    // getResourceName yields the full package:id/name string, so the message identifies the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
