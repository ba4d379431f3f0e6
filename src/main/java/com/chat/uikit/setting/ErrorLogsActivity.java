package com.chat.uikit.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of the app's error logs; its title bar's back closes it.
 */
public class ErrorLogsActivity extends AppCompatActivity {
}
