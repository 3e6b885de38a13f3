/*
 * Connects MainActivity's drawer, two arc gauges and two percent labels to views found by id. It
 * sends taps from ten buttons to the single onViewClicked() method, which tells them apart by view
 * id. Every lookup is required, so a missing id fails while binding rather than later on first
 * use. Each button is held in its own field only so unbind() can detach its listener. unbind() may
 * run once, and it then nulls the activity's fields and these references.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.priberio.cleaner.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets this to null to mark the binding as cleared.
   */
  private MainActivity target;

  /**
   * Button references kept only for unbind(); none of these buttons has a field in the activity,
   * so they are used only as click sources.
   */
  private View btnMenuView;

  private View btnJunkCleanerView;

  private View btnBatterySaverView;

  private View btnCpuCoolerView;

  private View btnAdvancedView;

  private View btnPolicyView;

  private View btnRateView;

  private View btnShareView;

  private View btnHelpView;

  private View btnCleanView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each button: found by id, stored in its own field, then given a listener.
    View view;
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.progressMemory = Utils.findRequiredViewAsType(source, R.id.progressMemory, "field 'progressMemory'", ArcProgress.class);
    target.tvPercentStorage = Utils.findRequiredViewAsType(source, R.id.tvPercentStorage, "field 'tvPercentStorage'", TextView.class);
    target.progressRam = Utils.findRequiredViewAsType(source, R.id.progressRam, "field 'progressRam'", ArcProgress.class);
    target.tvPercentRam = Utils.findRequiredViewAsType(source, R.id.tvPercentRam, "field 'tvPercentRam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onViewClicked'");
    btnMenuView = view;
    // DebouncingOnClickListener ignores further taps until its reset reaches the main thread, so a
    // double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJunkCleaner, "method 'onViewClicked'");
    btnJunkCleanerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBatterySaver, "method 'onViewClicked'");
    btnBatterySaverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCpuCooler, "method 'onViewClicked'");
    btnCpuCoolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdvanced, "method 'onViewClicked'");
    btnAdvancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPolicy, "method 'onViewClicked'");
    btnPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'onViewClicked'");
    btnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'onViewClicked'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnClean is bound last here, although it sits in the middle of the click list; this order
    // does not affect which case runs, since onViewClicked() dispatches by id.
    view = Utils.findRequiredView(source, R.id.btnClean, "method 'onViewClicked'");
    btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds these views.
    target.drawer = null;
    target.progressMemory = null;
    target.tvPercentStorage = null;
    target.progressRam = null;
    target.tvPercentRam = null;

    // Detaching the listeners stops the buttons from calling into the activity after unbinding.
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnJunkCleanerView.setOnClickListener(null);
    btnJunkCleanerView = null;
    btnBatterySaverView.setOnClickListener(null);
    btnBatterySaverView = null;
    btnCpuCoolerView.setOnClickListener(null);
    btnCpuCoolerView = null;
    btnAdvancedView.setOnClickListener(null);
    btnAdvancedView = null;
    btnPolicyView.setOnClickListener(null);
    btnPolicyView = null;
    btnRateView.setOnClickListener(null);
    btnRateView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
  }
}
