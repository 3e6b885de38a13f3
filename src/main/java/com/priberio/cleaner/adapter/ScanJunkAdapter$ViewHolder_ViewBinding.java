/*
 * Binds the title, size text and check image of a ScanJunkAdapter.ViewHolder by id, and releases
 * them in unbind, which may run only once.
 */
package com.priberio.cleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class ScanJunkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanJunkAdapter.ViewHolder target;

  /**
   * Throws if any of the three ids is missing from the source view or has another view class.
   */
  public ScanJunkAdapter$ViewHolder_ViewBinding(ScanJunkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sizeJunk = Utils.findRequiredViewAsType(source, R.id.sizeJunk, "field 'sizeJunk'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanJunkAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sizeJunk = null;
    target.btnCheck = null;
  }
}
