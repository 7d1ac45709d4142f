/*
 * Offers three buttons, each opening HistoryActivity with a different string code in the "type"
 * extra, but only after write access to external storage is granted. A tap without the permission
 * starts a runtime request and is dropped, so the user taps again once access is granted. If the
 * request is denied, a tip dialog offers two paths. It asks again when
 * shouldShowRequestPermissionRationale allows; otherwise it opens this app's page in system
 * settings.
 */
package com.brivinor.jieya.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brivinor.jieya.R;
import com.brivinor.jieya.base.BaseFragment;
import com.brivinor.jieya.ui.HistoryActivity;
import com.brivinor.jieya.weight.CommonTipDialog2;

public class RecordFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code that lets onRequestPermissionsResult pick out results of this fragment's own
     * storage request.
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    private LinearLayout ll_uncompress;
    private LinearLayout ll_compress;
    private LinearLayout ll_visit;
    private CommonTipDialog2 mPermissionTipDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_record;
    }

    @Override
    public void startDo() {
        ll_uncompress = rootView.findViewById(R.id.ll_uncompress);
        ll_compress = rootView.findViewById(R.id.ll_compress);
        ll_visit = rootView.findViewById(R.id.ll_visit);
        ll_uncompress.setOnClickListener(this);
        ll_compress.setOnClickListener(this);
        ll_visit.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Checked before the switch, so every button, listed or not, is blocked until the
        // permission is granted.
        if (!checkPermission()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_compress:
                Intent intent_compress = new Intent(getActivity(), HistoryActivity.class);
                // The code is sent as a String, not an int: ll_uncompress sends "1", ll_compress
                // "2" and ll_visit "3".
                intent_compress.putExtra("type", "2");
                startActivity(intent_compress);
                break;
            case R.id.ll_uncompress:
                Intent intent_uncompress = new Intent(getActivity(), HistoryActivity.class);
                intent_uncompress.putExtra("type", "1");
                startActivity(intent_uncompress);
                break;
            case R.id.ll_visit:
                Intent intent_visit = new Intent(getActivity(), HistoryActivity.class);
                intent_visit.putExtra("type", "3");
                startActivity(intent_visit);
                break;
        }
    }

    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(
                getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions is used, so the result is delivered to
            // onRequestPermissionsResult below.
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_PERMISSION
            );
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // Starts as true, so an empty result array, as given when a request is interrupted, shows
        // no dialog. Example: {GRANTED} keeps it true, while {DENIED} sets it false and opens the
        // tip dialog.
        boolean accepted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                accepted = false;
                break;
            }
        }
        if (!accepted) {
            showPermissionTipDialog();
        }
    }

    private void showPermissionTipDialog() {
        if (mPermissionTipDialog == null) {
            mPermissionTipDialog = new CommonTipDialog2(getActivity());
            mPermissionTipDialog.setTip("App访问设备上的存储内容，需要您授予访问权限，否则部分功能将无法正常使用！");
            mPermissionTipDialog.setOnCancelButtonClickListener("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPermissionTipDialog.dismiss();
                }
            });
            mPermissionTipDialog.setOnOkButtonClickListener("去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPermissionTipDialog.dismiss();
                    // A true result means the system prompt can still be shown, so the permission
                    // is requested again. A false result, as after the user chose not to be asked
                    // again, leaves the settings page as the only way to grant it.
                    boolean showRequestPermission = ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            );
                    if (showRequestPermission) {
                        requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_PERMISSION
                        );
                    } else {
                        startAppDetailActivity(getActivity());
                    }
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!mPermissionTipDialog.isShowing()){
                mPermissionTipDialog.show();
            }
        }
    }

    public void startAppDetailActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts(
                "package",
                context.getPackageName(),
                null
        ));
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity. If the
        // settings screen cannot be opened, the fallback is a toast asking the user to enable
        // storage access manually.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }
}
