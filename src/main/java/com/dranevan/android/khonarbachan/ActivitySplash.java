/*
 * Starts the main screen and then finishes itself whether or not that launch throws, so this
 * screen never stays in the back stack.
 */
package com.dranevan.android.khonarbachan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivitySplash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
        } catch (Error e){ } catch (Exception e){ } finally {
            // In finally so the splash closes even when the launch fails.
            finish();
        }
    }
}
