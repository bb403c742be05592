/*
 * Binds the web screen's toolbar, WebView, exit text and title text from an inflated view tree,
 * and routes exit-text taps to onExitClick. unbind undoes this and may be called only once.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class MNTMBWebView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  public MNTMBWebView target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  public View exitView;

  public MNTMBWebView_ViewBinding(final MNTMBWebView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'", WebView.class);
    View view = ViewFinder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onExitClick'");
    target.tvExit = ViewFinder.castView(view, R.id.tv_exit, "field 'tvExit'", AppCompatTextView.class);
    exitView = view;
    // Each click that reaches doClick is forwarded to the target's onExitClick.
    exitView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View view) {
        target.onExitClick();
      }
    });
    target.tvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_Title, "field 'tvTitle'"), R.id.tv_Title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    MNTMBWebView target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.tvExit = null;
    target.tvTitle = null;

    // Removing the listener stops the view from calling onExitClick on a target that has been
    // unbound.
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
