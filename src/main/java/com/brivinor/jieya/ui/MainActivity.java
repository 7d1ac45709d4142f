/*
 * Home screen with two tab fragments stacked in one container, plus buttons opening the picture
 * and document browsers. Tab switches hide one fragment and show the other instead of replacing
 * them. An auto login with any stored account starts on creation.
 */
package com.brivinor.jieya.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brivinor.jieya.R;
import com.brivinor.jieya.fragment.MineFragment;
import com.brivinor.jieya.fragment.RecordFragment;
import com.brivinor.jieya.pay.WelecomeInterface;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private Fragment recordFragment = new RecordFragment();
    private Fragment mineFragment = new MineFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both tabs are added anew, so no old fragments are restored.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        // commitNow adds both fragments before any listener is set, with the mine tab hidden so
        // the record tab shows first.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, recordFragment)
                .add(R.id.fl_content, mineFragment).hide(mineFragment).commitNow();
        findViewById(R.id.btn_picture).setOnClickListener(this);
        findViewById(R.id.btn_doc).setOnClickListener(this);
        findViewById(R.id.tab_record).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
        WelecomeInterface.autoLogin();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_picture) {
            startActivity(new Intent(this, PictureActivity.class));
        } else if (view.getId() == R.id.btn_doc) {
            startActivity(new Intent(this, DocActivity.class));
        } else {
            // Any other clicked view counts as a tab; only tab_mine shows the mine fragment, and
            // every other view brings back the record one.
            boolean mine = view.getId() == R.id.tab_mine;
            getSupportFragmentManager().beginTransaction().hide(mine ? recordFragment : mineFragment)
                    .show(mine ? mineFragment : recordFragment).commit();
        }
    }
}
