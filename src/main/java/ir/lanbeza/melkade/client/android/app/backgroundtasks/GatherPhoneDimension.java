/*
 * Measures the default display's width and height in pixels on a background thread, stores both in
 * the app's private shared preferences, then hands them to an optional callback on the UI thread.
 * setContext must be called before execute, because doInBackground and saveToPreferences both use
 * the context.
 */
package ir.lanbeza.melkade.client.android.app.backgroundtasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import ir.lanbeza.melkade.client.android.app.constants.MSharedPreferences;

public class GatherPhoneDimension extends AsyncTask<Void, Void, Void> {

    Context context;
    int width;
    int height;

    SharedPreferences pref;
    private DeviceInfoCallbacks deviceInfoCallbacks;

    public interface DeviceInfoCallbacks {
        public void onDimensionsReady(int width, int height);
    }

    public void setCallback(DeviceInfoCallbacks callbacks) {
        this.deviceInfoCallbacks = callbacks;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected Void doInBackground(Void... params) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Display.getSize exists only from API 13, so older devices fall back to getWidth and
        // getHeight.
        if (Build.VERSION.SDK_INT < 13) {
            this.width = display.getWidth();
            this.height = display.getHeight();
        } else {
            Point size = new Point();
            display.getSize(size);
            this.width = size.x;
            this.height = size.y;
        }

        // Saving here keeps the preference write, done with the synchronous commit, off the UI
        // thread.
        saveToPreferences();
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The callback is optional. Without one, the dimensions are only saved to preferences.
        if (this.deviceInfoCallbacks != null) {
            this.deviceInfoCallbacks.onDimensionsReady(width, height);
        }
    }

    private void saveToPreferences() {
        this.pref = context.getSharedPreferences(MSharedPreferences.NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(MSharedPreferences.DEVICE_WIDTH, width);
        editor.putInt(MSharedPreferences.DEVICE_HEIGHT, height);
        editor.commit();

    }
}
