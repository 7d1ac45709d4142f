/*
 * Fixed help screen with a title and one line of text, no button.
 */
package com.brivinor.jieya.ui;

import android.os.Bundle;

public class HelpActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showText("帮助", "记录页列出解压、压缩和访问过的文件。", null);
    }
}
