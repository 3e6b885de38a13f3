/*
 * Binds the five views of a MediaAdapter.ViewHolder (icon, name, date, size and radio button) from
 * its row layout by id, and releases them. The constructor fills the holder's fields from the
 * source view. unbind nulls those fields and may run only once.
 */
package com.priberio.cleaner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priberio.cleaner.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing from the source view or the view found has another
   * class.
   */
  public MediaAdapter$ViewHolder_ViewBinding(MediaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconMedia = Utils.findRequiredViewAsType(source, R.id.iconMedia, "field 'iconMedia'", ImageView.class);
    target.nameMedia = Utils.findRequiredViewAsType(source, R.id.nameMedia, "field 'nameMedia'", TextView.class);
    target.dateMedia = Utils.findRequiredViewAsType(source, R.id.dateMedia, "field 'dateMedia'", TextView.class);
    target.sizeMedia = Utils.findRequiredViewAsType(source, R.id.sizeMedia, "field 'sizeMedia'", TextView.class);
    target.rdCheck = Utils.findRequiredViewAsType(source, R.id.rdCheck, "field 'rdCheck'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAdapter.ViewHolder target = this.target;
    // A repeated unbind ends here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconMedia = null;
    target.nameMedia = null;
    target.dateMedia = null;
    target.sizeMedia = null;
    target.rdCheck = null;
  }
}
