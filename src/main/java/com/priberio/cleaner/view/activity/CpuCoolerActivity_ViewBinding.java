/*
 * Connects CpuCoolerActivity to its layout: the constructor finds each view by id and assigns it
 * to the activity's field. The four buttons, back and the three clean buttons, also get a click
 * listener that calls onViewClicked with the tapped view. unbind clears every field and listener
 * so the activity's views are not kept after teardown.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class CpuCoolerActivity_ViewBinding implements Unbinder {
  private CpuCoolerActivity target;

  /**
   * The four clickable views are held here as well, so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btnBackView;

  private View btnVideoCleanView;

  private View btnImageCleanView;

  private View btnAudioCleanView;

  /**
   * Searches from the window's decor view, so the layout must already be set; CpuCoolerActivity
   * binds right after setContentView.
   */
  public CpuCoolerActivity_ViewBinding(CpuCoolerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CpuCoolerActivity_ViewBinding(final CpuCoolerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field; a
    // failure stops binding before the later fields are set.
    target.imgCpuScan = Utils.findRequiredViewAsType(source, R.id.img_cpu_scan, "field 'imgCpuScan'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For a clickable view, the view is found once, cast for the field, and the same instance is
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a quick
    // double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
    target.cacheReleased = Utils.findRequiredViewAsType(source, R.id.cacheReleased, "field 'cacheReleased'", TextView.class);
    target.status2 = Utils.findRequiredViewAsType(source, R.id.status2, "field 'status2'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", RelativeLayout.class);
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
    // scrollView must be bound by the time the activity's delayed runnable fires five seconds
    // later, since that runnable reads this field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CpuCoolerActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCpuScan = null;
    target.title = null;
    target.btnBack = null;
    target.toolBar = null;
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

    // Listeners are removed as well as fields, because each listener holds the activity as its
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnVideoCleanView.setOnClickListener(null);
    btnVideoCleanView = null;
    btnImageCleanView.setOnClickListener(null);
    btnImageCleanView = null;
    btnAudioCleanView.setOnClickListener(null);
    btnAudioCleanView = null;
  }
}
