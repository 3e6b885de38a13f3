/*
 * Binds the five views of an AppProcessAdapter.ViewHolder from its row layout by id and releases
 * them again. The constructor fills the holder's fields from the source view. unbind nulls those
 * fields and may run only once per binding.
 */
package com.priberio.cleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class AppProcessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppProcessAdapter.ViewHolder target;

  /**
   * Each lookup throws at once if its id is missing from the source view or the view found has
   * another class, so the row layout must hold all five views.
   */
  public AppProcessAdapter$ViewHolder_ViewBinding(AppProcessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageApp = Utils.findRequiredViewAsType(source, R.id.imageApp, "field 'imageApp'", ImageView.class);
    target.nameApp = Utils.findRequiredViewAsType(source, R.id.nameApp, "field 'nameApp'", TextView.class);
    target.btnUninstall = Utils.findRequiredViewAsType(source, R.id.btnUninstall, "field 'btnUninstall'", TextView.class);
    target.dateInstall = Utils.findRequiredViewAsType(source, R.id.dateInstall, "field 'dateInstall'", TextView.class);
    target.sizeApp = Utils.findRequiredViewAsType(source, R.id.sizeApp, "field 'sizeApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppProcessAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageApp = null;
    target.nameApp = null;
    target.btnUninstall = null;
    target.dateInstall = null;
    target.sizeApp = null;
  }
}
