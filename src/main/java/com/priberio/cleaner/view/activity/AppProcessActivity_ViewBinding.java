/*
 * Binds AppProcessActivity's btnBack, title and rcInstallApp from a root view, and forwards
 * back-button clicks to its no-argument onViewClicked. With the one-argument constructor, the root
 * is the window's decor view, so setContentView must already have run. unbind nulls those fields
 * and detaches the listener, and it throws if called a second time.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class AppProcessActivity_ViewBinding implements Unbinder {
  private AppProcessActivity target;

  private View btnBackView;

  @UiThread
  public AppProcessActivity_ViewBinding(AppProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppProcessActivity_ViewBinding(final AppProcessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcInstallApp = Utils.findRequiredViewAsType(source, R.id.rcInstallApp, "field 'rcInstallApp'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.title = null;
    target.rcInstallApp = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
