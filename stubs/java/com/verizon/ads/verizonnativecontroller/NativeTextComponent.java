/*
 * Stand-in for the Verizon Ads SDK (VAS, com.verizon.ads; not served here): only what the ad SDK's
 * yahoo/YahooMediator and its listeners call. No Verizon ad server can be reached: every request
 * answers no fill.
 */
package com.verizon.ads.verizonnativecontroller;

import android.content.Context;
import android.view.View;
import com.verizon.ads.Component;

/** A text part of a native ad, shown in its own view. */
public interface NativeTextComponent extends Component {

    View getView(Context context);

    String getText();

    void setTextSize(int unit, float size);
}
