/*
 * A Dialog on the given context that adds nothing to its base class.
 */
package com.priberio.cleaner.utils;

import android.app.Dialog;
import android.content.Context;

public class RateAppDialog extends Dialog {
    public RateAppDialog(Context context) {
        super(context);
    }
}
