/*
 * Wraps a single SessionStateProvider, exposed as webView.
 */
package app.bridge

class WebViewHolder(val webView: SessionStateProvider)
