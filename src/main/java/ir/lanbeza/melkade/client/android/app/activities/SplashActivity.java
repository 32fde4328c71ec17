/*
 * Opens the app with a splash layout, starts background work, and after two seconds replaces
 * itself with the main screen. On create it always queues a device registration request. When no
 * device height is stored, it also queues a task that measures it.
 */
package ir.lanbeza.melkade.client.android.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import ir.lanbeza.melkade.client.android.app.MelkadeApplication;
import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.activities.estate.MainActivity;
import ir.lanbeza.melkade.client.android.app.backgroundtasks.GatherPhoneDimension;
import ir.lanbeza.melkade.client.android.app.connections.ServerConnection;
import ir.lanbeza.melkade.client.android.app.connections.constants.ServerRequestsCode;
import ir.lanbeza.melkade.client.android.app.functions.AsyncTaskExecutor;

public class SplashActivity extends Activity {
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendDeviceInfoIfNeeded();
        setContentView(R.layout.activity_splash);
        gatherDeviceIfNeeded();
        // The handler is tied to the main thread, so the delayed runnable runs on the UI thread.
        // onDestroy removes it, so a splash that is left or recreated opens nothing.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.getIntent(getApplicationContext()));
                // finish() removes the splash, so pressing back from the main screen does not
                // return to it.
                finish();
            }
        },2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void sendDeviceInfoIfNeeded(){
        // Sends the REGISTER_DEVICE request through ServerConnection, which AsyncTaskExecutor runs
        // off the UI thread.
        ServerConnection sc = new ServerConnection(this, ServerRequestsCode.REGISTER_DEVICE);
        AsyncTaskExecutor.executeAsyncTask(sc, (Void[]) null);
    }

    private void gatherDeviceIfNeeded() {
        int deviceHeight = MelkadeApplication.getDeviceHeight(this);
        // -1 is what getDeviceHeight returns when nothing is stored in preferences, so the
        // measurement task runs on launches that lack a stored height.
        if (deviceHeight == -1) {
            GatherPhoneDimension aTask = new GatherPhoneDimension();
            aTask.setContext(this);
            AsyncTaskExecutor.executeAsyncTask(aTask, (Void[]) null);
        }
    }
}
