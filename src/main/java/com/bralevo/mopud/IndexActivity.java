package com.bralevo.mopud;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bralevo.mopud.infrastructure.job.VersionJob;
import com.bralevo.mopud.infrastructure.param.VersionParam;
import com.bralevo.mopud.infrastructure.response.VersionResponse;
import com.bralevo.mopud.module.AndroidInjection;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Launcher. Checks the app version with the server, then opens MainFragmentActivity, passing on
 * the "message" extra a push notification opened it with.
 */
public class IndexActivity extends Activity {

    /**
     * True while the app was opened from a push message; MessageFragment clears it.
     */
    public static boolean pushMessage = false;

    @Inject JobManager jobManager;
    @Inject EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidInjection.inject(this);
        pushMessage = getIntent().getBooleanExtra("message", false);
        // Registered before the job is queued, so a quick answer is not missed.
        eventBus.register(this);

        VersionParam param = new VersionParam();
        // "1" is the Android device type, as login and index send it.
        param.setType("1");
        param.setVersion(getVersionName());
        jobManager.addJobInBackground(new VersionJob(param));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * forceupdate 1 stops here with a notice; any other answer goes on into the app.
     */
    public void onEventMainThread(VersionResponse response) {
        if (response.getResponsestatus() == 1 && response.getData() != null && response.getData().getForceupdate() == 1) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.IndexActivity_ForceUpdate)
                    .setCancelable(false)
                    .create().show();
        } else {
            Intent intent = new Intent(this, MainFragmentActivity.class);
            intent.putExtra("message", pushMessage);
            startActivity(intent);
            finish();
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
