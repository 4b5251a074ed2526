package com.belvoro.mxj.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions: the hint says why they are needed, then the system asks, and the
 * CallBack learns whether every permission was granted.
 */
public class PermissionRequestActivity extends FragmentActivity {

    private static final int REQUEST_CODE_PERMISSION = 0x7A;

    public interface CallBack {
        void hasPermission();

        void lossPermission();
    }

    private CallBack callBack;

    /**
     * Calls hasPermission at once when everything is already granted; otherwise shows the hint,
     * asks, and answers in onRequestPermissionsResult. Refusing the hint counts as a refusal.
     */
    public void requestPermission(String hint, final CallBack callBack, String... permissions) {
        final List<String> missing = missingPermissions(this, permissions);
        if (missing.isEmpty()) {
            callBack.hasPermission();
            return;
        }
        this.callBack = callBack;
        new AlertDialog.Builder(this)
                .setMessage(hint)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionRequestActivity.this.callBack = null;
                        callBack.lossPermission();
                    }
                })
                .show();
    }

    /**
     * The permissions among the given ones that are not granted yet (before Android 6 all are
     * granted at install). Shared storage needs no permission from Android 11 on (the app writes
     * into its own folders), so those are skipped there, as the system would never grant them.
     */
    public static List<String> missingPermissions(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return missing;
        }
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission))) {
                continue;
            }
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || callBack == null) {
            return;
        }
        CallBack current = callBack;
        callBack = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                current.lossPermission();
                return;
            }
        }
        if (grantResults.length == 0) {
            current.lossPermission();
        } else {
            current.hasPermission();
        }
    }
}
