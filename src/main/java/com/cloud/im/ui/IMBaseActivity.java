package com.cloud.im.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the IM SDK's screens.
 */
public class IMBaseActivity extends AppCompatActivity {
}
