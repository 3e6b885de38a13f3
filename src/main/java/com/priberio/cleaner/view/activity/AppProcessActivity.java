/*
 * Lists installed apps in a RecyclerView and uninstalls one when the adapter calls back through
 * ICallbackListener. onCreate binds the views, sets the title and attaches an adapter built on an
 * empty list. It then posts a load that replaces the adapter's contents 100 ms later. Uninstalling
 * goes through the system uninstall screen with a result requested. On RESULT_OK, the remembered
 * entry is removed and the adapter is refreshed.
 */
package com.priberio.cleaner.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberio.cleaner.R;
import com.priberio.cleaner.adapter.AppProcessAdapter;
import com.priberio.cleaner.base.BaseActivity;
import com.priberio.cleaner.entity.AppProcessInfo;
import com.priberio.cleaner.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class AppProcessActivity extends BaseActivity implements AppProcessAdapter.ICallbackListener {

    private AppProcessAdapter adapter;
    /**
     * Set when an uninstall is launched and read back in onActivityResult; only the most recent
     * request is remembered.
     */
    private AppProcessInfo appProcessInfoToRemove;
    private List<AppProcessInfo> appProcessInfoList;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.rcInstallApp)
    RecyclerView rcInstallApp;
    @BindView(R.id.title)
    TextView title;
    private static final int UNINSTALL_REQUEST_CODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_app);
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
        // Handler() attaches to the current thread's looper, so the listing below runs on the main
        // thread 100 ms after onCreate, once the empty adapter is in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces the list reference, so later removals act on this list rather than the
                // empty one the adapter was built with.
                appProcessInfoList = FileUtils.listApp(getApplicationContext(), true);
                adapter.updateList(appProcessInfoList);
            }
        }, 100);
    }

    private void initView() {
        updateUI();
        initRcInstalled();
        // The adapter must exist before the posted runnable from initData calls
        // adapter.updateList.
        initData();
    }

    private void initRcInstalled() {
        appProcessInfoList = new ArrayList<>();
        adapter = new AppProcessAdapter(this, appProcessInfoList);
        adapter.setCallback(this);
        rcInstallApp.setLayoutManager(new LinearLayoutManager(this));
        rcInstallApp.setAdapter(adapter);
    }

    private void updateUI() {
        title.setText(getString(R.string.title_install_app));

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    private void uninstallApp(AppProcessInfo info) {
        appProcessInfoToRemove = info;
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        // The "package:" URI tells the uninstall action which package to remove.
        intent.setData(Uri.parse("package:" + info.getAppPackage()));
        // EXTRA_RETURN_RESULT asks the uninstaller to report a result code, which is what lets
        // onActivityResult see RESULT_OK.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(intent, UNINSTALL_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed uninstall leaves the list unchanged. remove relies on
        // AppProcessInfo equality and does nothing if the entry is not found.
        if (requestCode == UNINSTALL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            appProcessInfoList.remove(appProcessInfoToRemove);
            adapter.updateList(appProcessInfoList);
        }
    }

    @Override
    public void unInstall(AppProcessInfo processInfo) {
        uninstallApp(processInfo);
    }
}
