/*
 * View binding for a web page screen whose root is a RelativeLayout holding a ProgressBar, a
 * Toolbar and a WebView. inflate always inflates detached, adds the root to the parent if asked,
 * and then calls bind. bind finds the three views in order through a recursive id search,
 * recording each id first. It returns a binding only when all three are present, and otherwise
 * logs the first missing resource name and returns null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;

import unnamed.DebugLog;
import unnamed.DeviceUtils;
import unnamed.ViewBinding;

public final class ActivityDefWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityDefWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDefWebBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // Searches are nested: if the progress bar is missing, id stays at R.id.progress_bar and
      // neither the toolbar nor the WebView is searched.
      ProgressBar progressBar = DeviceUtils.findViewByIdRecursive(R.id.progress_bar, view);
      if (progressBar != null) {
        id = R.id.toolbar;
        Toolbar toolbar = DeviceUtils.findViewByIdRecursive(R.id.toolbar, view);
        if (toolbar != null) {
          id = R.id.web_view;
          WebView webView = DeviceUtils.findViewByIdRecursive(R.id.web_view, view);
          if (webView != null) {
            // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
            return new ActivityDefWebBinding((RelativeLayout) view, progressBar, toolbar, webView);
          }
        }
      }
        // This line is reached only when a lookup returned null, because the success path returns
        // inside the block.
        DebugLog.log("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return null;
  }

  @NonNull
  public static ActivityDefWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_def_web, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
