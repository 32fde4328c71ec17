/*
 * Shows a non-cancelable dialog holding a loading layout and a message. The message is either
 * passed to getInstance or, when no arguments exist, the R.string.loading text. The caller has to
 * dismiss the dialog itself.
 */
package ir.lanbeza.melkade.client.android.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.lanbeza.melkade.client.android.app.R;

public class LoadingDialog extends DialogFragment {
  private static final String MESSAGE = "message";

  /**
   * Leaves the arguments null, which makes onCreateDialog fall back to the loading string.
   */
  public static LoadingDialog getInstance() {
    return new LoadingDialog();
  }

  public static LoadingDialog getInstance(final String message) {
    LoadingDialog result = new LoadingDialog();
    Bundle bundle = new Bundle();
    bundle.putString(MESSAGE, message);
    result.setArguments(bundle);
    return result;
  }

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    String messageText = null;
    // If arguments exist but the message passed in was null, the text view receives null instead
    // of the default.
    if (getArguments() != null) {
      messageText = getArguments().getString(MESSAGE);
    } else {
      messageText = getString(R.string.loading);
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.loading_dialog, null);
    builder.setView(view);
    ((TextView) view.findViewById(R.id.posting_message)).setText(messageText);
    // Back presses do not close it, so it stays until the code that showed it dismisses it.
    setCancelable(false);
    return builder.create();
  }
}
