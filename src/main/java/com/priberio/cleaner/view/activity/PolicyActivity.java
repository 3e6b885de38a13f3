/*
 * Shows the privacy policy screen: inflates its layout, sets the title from string resources, and
 * makes the back button act like the back key.
 */
package com.priberio.cleaner.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.priberio.cleaner.R;
import com.priberio.cleaner.base.BaseActivity;

/**
 * Shows the privacy policy text.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.title_policy));
        findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());
    }
}
