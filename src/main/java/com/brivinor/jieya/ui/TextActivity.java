/*
 * Base for simple screens: showText sets the shared layout, title and body text, then returns the
 * button for the caller to wire. The button is hidden when no label is given.
 */
package com.brivinor.jieya.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivinor.jieya.R;

public class TextActivity extends Activity {

    protected Button showText(String title, String text, String button) {
        setContentView(R.layout.activity_text);
        setTitle(title);
        ((TextView) findViewById(R.id.tv_text)).setText(text);
        Button btn = findViewById(R.id.btn);
        btn.setText(button);
        btn.setVisibility(button == null ? View.GONE : View.VISIBLE);
        return btn;
    }
}
