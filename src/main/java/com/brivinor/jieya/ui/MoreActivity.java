/*
 * Placeholder screen with a title, one line of text and no button; startMe opens it from any
 * activity.
 */
package com.brivinor.jieya.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MoreActivity extends TextActivity {

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText("更多", "更多功能敬请期待。", null);
    }
}
