/*
 * Builds its only view in code: a selectable TextView holding the "result" extra, padded by 16dp
 * converted to pixels.
 */
package com.chat.scan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a scanned code that is neither a link nor one of the app's own codes, as plain text the
 * user can select and copy.
 */
public class WKScanOtherResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView resultTv = new TextView(this);
        // 16dp times the screen density, truncated: at a density of 2.75 the padding is 44 pixels.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        resultTv.setPadding(padding, padding, padding, padding);
        resultTv.setTextIsSelectable(true);
        resultTv.setText(getIntent().getStringExtra("result"));
        setContentView(resultTv);
    }
}
