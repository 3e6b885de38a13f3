/*
 * Connects JunkActivity's view fields to views found by id and sends taps on the clean and back
 * buttons to onViewClicked(). The one-argument constructor searches the activity window's decor
 * view, and the other takes any root view. Every lookup is required, so a layout missing one of
 * these ids fails while binding. The typed lookups also check each view's class. unbind() undoes
 * this once: it nulls the fields, detaches both listeners and drops its own references.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class JunkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null, which marks the binding as cleared.
   */
  private JunkActivity target;

  /**
   * Kept so unbind() can detach the clean button's listener.
   */
  private View cleanButtonView;

  /**
   * Kept so unbind() can detach the back button's listener.
   */
  private View btnBackView;

  public JunkActivity_ViewBinding(JunkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JunkActivity_ViewBinding(final JunkActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerJunk = Utils.findRequiredViewAsType(source, R.id.recyclerJunk, "field 'recyclerJunk'", RecyclerView.class);
    // The clean button is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind().
    view = Utils.findRequiredView(source, R.id.clean_button, "field 'cleanButton' and method 'onViewClicked'");
    target.cleanButton = Utils.castView(view, R.id.clean_button, "field 'cleanButton'", Button.class);
    cleanButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a rapid double tap does not run the delete pass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tvTotalSize, "field 'tvTotalSize'", TextView.class);
    target.cacheReleased = Utils.findRequiredViewAsType(source, R.id.cacheReleased, "field 'cacheReleased'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", RelativeLayout.class);
    target.totalSizeVideo = Utils.findRequiredViewAsType(source, R.id.totalSizeVideo, "field 'totalSizeVideo'", TextView.class);
    target.btnVideoClean = Utils.findRequiredViewAsType(source, R.id.btnVideoClean, "field 'btnVideoClean'", TextView.class);
    target.totalSizeImage = Utils.findRequiredViewAsType(source, R.id.totalSizeImage, "field 'totalSizeImage'", TextView.class);
    target.btnImageClean = Utils.findRequiredViewAsType(source, R.id.btnImageClean, "field 'btnImageClean'", TextView.class);
    target.totalSizeAudio = Utils.findRequiredViewAsType(source, R.id.totalSizeAudio, "field 'totalSizeAudio'", TextView.class);
    target.btnAudioClean = Utils.findRequiredViewAsType(source, R.id.btnAudioClean, "field 'btnAudioClean'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgCpuScan = Utils.findRequiredViewAsType(source, R.id.img_cpu_scan, "field 'imgCpuScan'", ImageView.class);
    target.viewUi = Utils.findRequiredViewAsType(source, R.id.view_ui, "field 'viewUi'", RelativeLayout.class);
    // The back button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JunkActivity target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJunk = null;
    target.cleanButton = null;
    target.title = null;
    target.tvTotalSize = null;
    target.cacheReleased = null;
    target.status2 = null;
    target.status = null;
    target.totalSizeVideo = null;
    target.btnVideoClean = null;
    target.totalSizeImage = null;
    target.btnImageClean = null;
    target.totalSizeAudio = null;
    target.btnAudioClean = null;
    target.scrollView = null;
    target.imgCpuScan = null;
    target.viewUi = null;

    // Listeners are detached so these views no longer call into the activity.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
