/*
 * Binds a CleanActivity to the views of its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it and assigns it to the matching activity field. It routes five
 * click targets to the activity's onViewClicked through debouncing listeners: the clean, back,
 * video, image and audio buttons. The binding keeps the target and those five views so that unbind
 * can null every field and detach each listener. Lookups happen once at construction, so the
 * layout must already be set, and unbind may run only once.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class CleanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CleanActivity target;

  /**
   * The five click targets are kept only so unbind can detach their listeners; of these, only
   * btnClean is also assigned to an activity field.
   */
  private View btnCleanView;

  private View btnBackView;

  private View btnVideoCleanView;

  private View btnImageCleanView;

  private View btnAudioCleanView;

  public CleanActivity_ViewBinding(CleanActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CleanActivity_ViewBinding(final CleanActivity target, View source) {
    this.target = target;

    target.bg_plane = Utils.findRequiredViewAsType(source, R.id.bg_plane, "field 'bg_plane'", ImageView.class);
    target.plane = Utils.findRequiredViewAsType(source, R.id.plane, "field 'plane'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totalSizeVideo = Utils.findRequiredViewAsType(source, R.id.totalSizeVideo, "field 'totalSizeVideo'", TextView.class);
    target.totalSizeImage = Utils.findRequiredViewAsType(source, R.id.totalSizeImage, "field 'totalSizeImage'", TextView.class);
    target.totalSizeAudio = Utils.findRequiredViewAsType(source, R.id.totalSizeAudio, "field 'totalSizeAudio'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cacheReleased = Utils.findRequiredViewAsType(source, R.id.cacheReleased, "field 'cacheReleased'", TextView.class);
    target.layoutScanJunk = Utils.findRequiredViewAsType(source, R.id.layout_scan_junk, "field 'layoutScanJunk'", RelativeLayout.class);
    target.rcListJunk = Utils.findRequiredViewAsType(source, R.id.rcListJunk, "field 'rcListJunk'", RecyclerView.class);
    target.totalSizeJunk = Utils.findRequiredViewAsType(source, R.id.totalSizeJunk, "field 'totalSizeJunk'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    View view;
    // btnClean is both a field and a click target, so one lookup supplies the cast field value and
    // the view for the listener.
    view = Utils.findRequiredView(source, R.id.btnClean, "field 'btnClean' and method 'onViewClicked'");
    target.btnClean = Utils.castView(view, R.id.btnClean, "field 'btnClean'", TextView.class);
    btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vgClean = Utils.findRequiredViewAsType(source, R.id.vg_clean, "field 'vgClean'", RelativeLayout.class);
    // Back and the three media buttons have no activity fields; they only forward clicks to
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVideoClean, "method 'onViewClicked'");
    btnVideoCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnImageClean, "method 'onViewClicked'");
    btnImageCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAudioClean, "method 'onViewClicked'");
    btnAudioCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CleanActivity target = this.target;
    // A second unbind fails here instead of repeating the clearing on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_plane = null;
    target.plane = null;
    target.title = null;
    target.totalSizeVideo = null;
    target.totalSizeImage = null;
    target.totalSizeAudio = null;
    target.scrollView = null;
    target.cacheReleased = null;
    target.layoutScanJunk = null;
    target.rcListJunk = null;
    target.totalSizeJunk = null;
    target.unit = null;
    target.btnClean = null;
    target.vgClean = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // the activity.
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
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
