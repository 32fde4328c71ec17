/*
 * Shows a modal dialog with a message and two buttons, and reports the user's choice to a
 * registered callback together with a caller-chosen code. getInstance stores the message and
 * button-text resource ids and the code in the fragment arguments. onCreate copies them into
 * fields, and onCreateView inflates the layout and applies them. When the message contains the
 * R.string.service text, part of it is shown in bold italics. Each button click reports through
 * the callback and then dismisses the dialog.
 */
package ir.lanbeza.melkade.client.android.app.dialogs;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

public class AlertGooglePlayServicesNA extends DialogFragment implements View.OnClickListener {

    /**
     * Receives true for the OK button and false for the cancel button, plus the code given to
     * getInstance, so one listener can tell several alerts apart.
     */
    public interface AlertToInstall {
        public void onAnswered(boolean yes, int code);
    }

    private static final String KEY_CANCEL_BUTTON = "cancelButton";
    private static final String KEY_OK_BUTTON     = "okButton";
    private static final String KEY_MSG           = "msg";
    private static final String KEY_CODE          = "code";

    private final String        LOG_TAG           = "AlertToTurnOnGPS";
    private int                 msg;
    private int                 okButtonText;
    private int                 cancelButtonText;
    /**
     * Echoed back unchanged through onAnswered.
     */
    private int                 code;
    private PersianTextView     okButton;
    private PersianTextView     cancelButton;

    /**
     * Kept only in a field, not in the arguments, so an instance the framework recreates has no
     * callback until setCallback is called again.
     */
    private AlertToInstall      callback;

    public AlertGooglePlayServicesNA() {
    }

    /**
     * Every argument is a resource id except code. Keeping them in the arguments bundle lets them
     * survive the fragment being recreated through the empty constructor.
     */
    public static AlertGooglePlayServicesNA getInstance(int msg, int okButtonText, int cancelButtonText, int code) {
        AlertGooglePlayServicesNA mAlert = new AlertGooglePlayServicesNA();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_OK_BUTTON, okButtonText);
        bundle.putInt(KEY_CANCEL_BUTTON, cancelButtonText);
        bundle.putInt(KEY_MSG, msg);
        bundle.putInt(KEY_CODE, code);
        mAlert.setArguments(bundle);
        return mAlert;
    }

    public void setCallback(AlertToInstall alertToInstall) {
        callback = alertToInstall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the dialog is dismissed, and the fields keep their default of 0.
        if (bundle != null) {
            msg = bundle.getInt(KEY_MSG);
            okButtonText = bundle.getInt(KEY_OK_BUTTON);
            cancelButtonText = bundle.getInt(KEY_CANCEL_BUTTON);
            code = bundle.getInt(KEY_CODE);
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the view is supplied to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog, so only the two buttons end
        // it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.alert_to_install, container);
        okButton = (PersianTextView) view.findViewById(R.id.ok_button);
        okButton.setOnClickListener(this);
        okButton.setText(okButtonText);
        cancelButton = (PersianTextView) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);
        cancelButton.setText(cancelButtonText);
        String msgToShow = getString(msg);
        // Example: if the service text starts at index 10 of the message, the span covers
        // characters 10 to 28, a fixed 18 characters.
        if (msgToShow.contains(getString(R.string.service))) {
            SpannableString notification = new SpannableString(msgToShow);
            notification.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), msgToShow.indexOf(getString(R.string.service)),
                    msgToShow.indexOf(getString(R.string.service)) + 18, 0);
            ((PersianTextView) view.findViewById(R.id.desc)).setText(notification);
        } else {
            ((PersianTextView) view.findViewById(R.id.desc)).setText(msgToShow);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Both buttons report the same code and differ only in the boolean. The callback is
        // skipped when none is set.
        switch (view.getId()) {
        case R.id.cancel_button:
            if (callback != null)
                callback.onAnswered(false, code);
            break;
        case R.id.ok_button:
            if (callback != null)
                callback.onAnswered(true, code);
            break;
        }
        // Runs after any click, so the dialog closes whether or not a callback is set.
        dismiss();
    }

}
