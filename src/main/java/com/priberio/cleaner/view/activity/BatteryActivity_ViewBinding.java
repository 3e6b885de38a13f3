/*
 * Binds a BatteryActivity to the views of its layout with ButterKnife. The constructor looks up
 * each required view by id, casts it to the declared widget type and stores it in the activity's
 * field. It also wires the clean and back buttons to the activity's onViewClicked through
 * debouncing listeners. The binding keeps the target and both clicked views so that unbind can
 * clear every field and detach both listeners. Lookups run against the view hierarchy at
 * construction time, so the layout must already be set, and unbind may run only once.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class BatteryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BatteryActivity target;

  /**
   * Held so unbind can remove the listener installed on the clean button; the back button view
   * below is kept for the same reason.
   */
  private View cleanButtonView;

  private View btnBackView;

  public BatteryActivity_ViewBinding(BatteryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BatteryActivity_ViewBinding(final BatteryActivity target, View source) {
    this.target = target;

    target.recyclerJunk = Utils.findRequiredViewAsType(source, R.id.recyclerJunk, "field 'recyclerJunk'", RecyclerView.class);
    View view;
    // The clean button is both a field and a click target, so it is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.clean_button, "field 'cleanButton' and method 'onViewClicked'");
    target.cleanButton = Utils.castView(view, R.id.clean_button, "field 'cleanButton'", Button.class);
    cleanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgCpuScan = Utils.findRequiredViewAsType(source, R.id.img_cpu_scan, "field 'imgCpuScan'", ImageView.class);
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
    target.frAds = Utils.findRequiredViewAsType(source, R.id.fr_ads, "field 'frAds'", FrameLayout.class);
    // The back button has no field on the activity; it is bound only so its clicks reach
    // onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryActivity target = this.target;
    // A second unbind fails here instead of silently nulling an activity whose bindings were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerJunk = null;
    target.cleanButton = null;
    target.title = null;
    target.imgCpuScan = null;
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
    target.frAds = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    cleanButtonView.setOnClickListener(null);
    cleanButtonView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
