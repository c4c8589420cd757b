/*
 * Binds the edit_form layout to final fields. Its FrameLayout root holds two text inputs, hint and
 * error texts, a submit button, a container, a scroll view, an action row and an embedded content
 * view. bind walks nine lookups in a fixed order. Once all are found, it wraps the content view in
 * a PromptActionBinding before building the instance, so that view's children are reached through
 * contentBinding. inflate builds the layout and passes its root to bind, and a missing child
 * raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;

public final class EditFormBinding implements ViewBinding {
   public final LinearLayout actionRow;

   public final FrameLayout container;

   /**
    * Holds a separate binding that PromptActionBinding.bind made over the view with id
    * form_content, not that view itself.
    */
   public final PromptActionBinding contentBinding;

   public final EditText inputField;

   public final EditText secondInput;

   public final MaterialButton submitButton;

   private final FrameLayout rootView;

   public final TextView errorView;

   public final TextView hintView;

   public final NonFocusingScrollView scrollView;

   private EditFormBinding(final FrameLayout rootView, final EditText inputField,
         final TextView hintView, final MaterialButton submitButton,
         final FrameLayout container, final TextView errorView,
         final EditText secondInput, final NonFocusingScrollView scrollView,
         final LinearLayout actionRow, final PromptActionBinding contentBinding) {
      this.rootView = rootView;
      this.inputField = inputField;
      this.hintView = hintView;
      this.submitButton = submitButton;
      this.container = container;
      this.errorView = errorView;
      this.secondInput = secondInput;
      this.scrollView = scrollView;
      this.actionRow = actionRow;
      this.contentBinding = contentBinding;
   }

   /**
    * Lookup order: form_input, form_hint, form_submit, form_container, form_error,
    * form_second_input, form_scroll, form_actions, form_content. For instance, if form_scroll is
    * missing, id stays R.id.form_scroll, form_actions and form_content are never searched, and the
    * message names form_scroll.
    */
   public static EditFormBinding bind(final View rootView) {
      // Each lookup stores its id first, so a missing view is reported by its resource name.
      int id;
      missingId: {
         id = R.id.form_input;
         final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (inputField != null) {
            id = R.id.form_hint;
            final TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintView != null) {
               id = R.id.form_submit;
               final MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
               if (submitButton != null) {
                  id = R.id.form_container;
                  final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                  if (container != null) {
                     id = R.id.form_error;
                     final TextView errorView = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (errorView != null) {
                        id = R.id.form_second_input;
                        final EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (secondInput != null) {
                           id = R.id.form_scroll;
                           final NonFocusingScrollView scrollView =
                                 (NonFocusingScrollView) ViewBindings.findChildViewById(rootView, id);
                           if (scrollView != null) {
                              id = R.id.form_actions;
                              final LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                    id);
                              if (actionRow != null) {
                                 id = R.id.form_content;
                                 // Fetched as a plain View because its typed children are exposed
                                 // through the nested binding built next.
                                 final View contentBinding = ViewBindings.findChildViewById(rootView, id);
                                 if (contentBinding != null) {
                                    // Runs only after every other lookup has succeeded. No
                                    // exception is caught here, so anything
                                    // PromptActionBinding.bind throws for its own views propagates
                                    // out of this bind.
                                    final PromptActionBinding contentbindingPromptActionBinding =
                                          PromptActionBinding.bind(contentBinding);
                                    return new EditFormBinding((FrameLayout) rootView, inputField, hintView,
                                          submitButton, container, errorView, secondInput, scrollView,
                                          actionRow, contentbindingPromptActionBinding);
                                 }
                                 // Leaves the block with id on R.id.form_content; every earlier
                                 // null falls out of its if block to the same throw.
                                 break missingId;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static EditFormBinding inflate(final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static EditFormBinding inflate(final LayoutInflater inflater,
         final ViewGroup parent, final boolean attachToParent) {
      // The parent only provides layout params during inflation; it gets the view through addView
      // below when attachToParent is true, which requires a non-null parent.
      final View root = inflater.inflate(R.layout.edit_form, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }
}
