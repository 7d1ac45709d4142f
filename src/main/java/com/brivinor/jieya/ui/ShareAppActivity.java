/*
 * Share screen whose button sends the app name and a short description as plain text.
 */
package com.brivinor.jieya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivinor.jieya.R;

public class ShareAppActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText("分享应用", "把本应用分享给朋友", "分享").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "：好用的手机解压缩工具");
                // createChooser wraps the send intent, so the user picks a target each time.
                startActivity(Intent.createChooser(send, "分享到"));
            }
        });
    }
}
