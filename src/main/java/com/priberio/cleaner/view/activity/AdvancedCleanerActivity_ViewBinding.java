/*
 * Connects AdvancedCleanerActivity's annotated fields to views found under a root view, and routes
 * clicks on the five buttons to target.onViewClicked. Lookups use the Utils.findRequired* helpers,
 * which throw if an id is missing or the view has the wrong type, so a layout change surfaces as a
 * crash during binding. unbind undoes this: it nulls the activity's view fields, detaches every
 * listener it set and drops its own references. A second call throws.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class AdvancedCleanerActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value is how unbind detects that bindings were already cleared.
   */
  private AdvancedCleanerActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners. btnUninstall has only
   * this reference, because the activity has no field for it.
   */
  private View btnBackView;

  private View btnVideoCleanView;

  private View btnImageCleanView;

  private View btnAudioCleanView;

  private View btnUninstallView;

  @UiThread
  public AdvancedCleanerActivity_ViewBinding(AdvancedCleanerActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    // AdvancedCleanerActivity.onCreate keeps that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedCleanerActivity_ViewBinding(final AdvancedCleanerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Lookup and cast are separate steps because the same view object is also needed for the
    // listener. The description string names both the field and the method, so a failure message
    // shows which binding broke.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // A DebouncingOnClickListener ignores a click that arrives before it re-enables on the next
    // main-thread pass, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
    target.numApp = Utils.findRequiredViewAsType(source, R.id.numApp, "field 'numApp'", TextView.class);
    target.totalSizeApp = Utils.findRequiredViewAsType(source, R.id.totalSizeApp, "field 'totalSizeApp'", TextView.class);
    target.totalSizeVideo = Utils.findRequiredViewAsType(source, R.id.totalSizeVideo, "field 'totalSizeVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVideoClean, "field 'btnVideoClean' and method 'onViewClicked'");
    target.btnVideoClean = Utils.castView(view, R.id.btnVideoClean, "field 'btnVideoClean'", TextView.class);
    btnVideoCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalSizeImage = Utils.findRequiredViewAsType(source, R.id.totalSizeImage, "field 'totalSizeImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnImageClean, "field 'btnImageClean' and method 'onViewClicked'");
    target.btnImageClean = Utils.castView(view, R.id.btnImageClean, "field 'btnImageClean'", TextView.class);
    btnImageCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalSizeAudio = Utils.findRequiredViewAsType(source, R.id.totalSizeAudio, "field 'totalSizeAudio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAudioClean, "field 'btnAudioClean' and method 'onViewClicked'");
    target.btnAudioClean = Utils.castView(view, R.id.btnAudioClean, "field 'btnAudioClean'", TextView.class);
    btnAudioCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only binding here without a field: it exists just to forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnUninstall, "method 'onViewClicked'");
    btnUninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedCleanerActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btnBack = null;
    target.toolBar = null;
    target.numApp = null;
    target.totalSizeApp = null;
    target.totalSizeVideo = null;
    target.btnVideoClean = null;
    target.totalSizeImage = null;
    target.btnImageClean = null;
    target.totalSizeAudio = null;
    target.btnAudioClean = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the views would otherwise keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnVideoCleanView.setOnClickListener(null);
    btnVideoCleanView = null;
    btnImageCleanView.setOnClickListener(null);
    btnImageCleanView = null;
    btnAudioCleanView.setOnClickListener(null);
    btnAudioCleanView = null;
    btnUninstallView.setOnClickListener(null);
    btnUninstallView = null;
  }
}
