package com.priberio.cleaner.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.priberio.cleaner.entity.Media;

import java.util.List;

/**
 * Superclass of every screen: the storage permission, the settings page and the media totals.
 */
public class BaseActivity extends Activity {
    private static final int REQUEST_PERMISSION = 1000;

    /**
     * Follows the storage permission: set by permissionRequest and by the answer to its request.
     */
    protected boolean isGrantted;

    /**
     * Asks for the storage permission when it is missing.
     */
    public void permissionRequest() {
        isGrantted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        if (!isGrantted) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            isGrantted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Opens this app's page in the system settings, where the user grants the permission.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void backInFirstScreen() {
        finish();
    }

    public long coutTotalFileMediaSize(List<Media> mediaList) {
        long totalSize = 0;
        for (Media media : mediaList) {
            totalSize += media.getSize();
        }
        return totalSize;
    }
}
