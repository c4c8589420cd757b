/*
 * Callback taking one double per web vital: FID, CLS and LCP.
 */
package vitals;

public interface WebVitalsListener {
    void onFid(double d);

    void onCls(double d);

    void onLCP(double d);
}
