/*
 * Binds the single_text layout, whose root is itself a TextView, so no child lookup is done and
 * both root and text refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding4 implements ViewBinding {
  private final TextView root;

  public final TextView text;

  private SingleTextBinding4(TextView root, TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static SingleTextBinding4 bind(View rootView) {
    // A null view is rejected up front with the message rootView, since there is no id lookup here
    // to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    TextView textView2 = (TextView) rootView;
    return new SingleTextBinding4((TextView) rootView, textView2);
  }

  public static SingleTextBinding4 inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static SingleTextBinding4 inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
