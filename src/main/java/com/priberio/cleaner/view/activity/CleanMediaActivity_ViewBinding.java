/*
 * Connects CleanMediaActivity to its layout: the constructor finds each view by id and stores it
 * in the activity's field. For btnBack, btnDelete and btnCheckAll it also installs a click
 * listener that forwards to onViewClicked. unbind reverses this, clearing the fields and listeners
 * so the activity's views are not held after teardown.
 */
package com.priberio.cleaner.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class CleanMediaActivity_ViewBinding implements Unbinder {
  private CleanMediaActivity target;

  private View btnBackView;

  private View btnDeleteView;

  private View btnCheckAllView;

  /**
   * Searches from the window's decor view, so setContentView must run before this constructor.
   */
  public CleanMediaActivity_ViewBinding(CleanMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CleanMediaActivity_ViewBinding(final CleanMediaActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or its view has another type, with the
    // quoted field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
    target.rcMedia = Utils.findRequiredViewAsType(source, R.id.rcMedia, "field 'rcMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", RadioButton.class);
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CleanMediaActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolBar = null;
    target.rcMedia = null;
    target.btnBack = null;
    target.btnDelete = null;
    target.btnCheckAll = null;

    // The clickable views are kept in their own fields so their listeners can be removed here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
  }
}
