/*
 * Shows the app name and installed version name, with no button.
 */
package com.brivinor.jieya.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brivinor.jieya.R;

public class AboutMeActivity extends TextActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Version stays empty if the package lookup throws, so the text then ends right after the
        // label.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
        }
        showText("关于我们", getString(R.string.app_name) + "\n版本 " + version, null);
    }
}
