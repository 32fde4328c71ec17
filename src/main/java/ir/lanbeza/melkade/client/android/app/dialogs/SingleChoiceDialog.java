/*
 * Shows a list dialog where the user picks one entry from an array resource, with one entry
 * pre-checked, and reports the pick to a listener. getInstance stores the title, button text,
 * items resource, checked index and a caller-chosen dialog id in the fragment arguments. onAttach
 * reads them into fields before onCreateDialog builds the dialog. Tapping an entry reports its
 * index and the dialog id, and the neutral button closes the dialog without reporting anything.
 */
package ir.lanbeza.melkade.client.android.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

public class SingleChoiceDialog extends DialogFragment {

  private final String LOG_TAG = "SingleChoiceDialog";

  public interface SingleChoiceDialogListener {
    public void onItemSelected(int selectedItem, int dialogId);
  }

  private static final String KEY_TITLE = "title";
  private static final String KEY_BUTTON = "button";
  private static final String KEY_ITEMS = "items";
  private static final String KEY_SELECTED_ITEM = "selectedItem";
  private static final String KEY_DIALOG_ID = "dialogId";
  /**
   * Index of the entry pre-checked by the short factory.
   */
  private static final int DEFAULT_ITEM = 0;

  private int titleRes;

  private int buttonTxtRes;

  private int itemsRes;

  private int selectedItem;

  /**
   * Returned with each selection so one listener can serve several dialogs. It is -1 when the
   * three-argument factory is used.
   */
  private int dialogId;

  private SingleChoiceDialogListener listener;

  public SingleChoiceDialog() {
  }

  public void setListener(SingleChoiceDialogListener listener) {
    this.listener = listener;
  }

  public static SingleChoiceDialog getInstance(int title, int button, int items) {
    // Uses dialog id -1 and pre-checks the first entry.
    return getInstance(-1, title, button, items, DEFAULT_ITEM);
  }

  /**
   * defaultItem is the zero-based index of the entry shown checked. Its range depends on the size
   * of the items array.
   */
  public static SingleChoiceDialog getInstance(int dialogId, int title, int button, int items, int defaultItem) {
    SingleChoiceDialog mDialog = new SingleChoiceDialog();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_TITLE, title);
    bundle.putInt(KEY_BUTTON, button);
    bundle.putInt(KEY_ITEMS, items);
    bundle.putInt(KEY_SELECTED_ITEM, defaultItem);
    bundle.putInt(KEY_DIALOG_ID, dialogId);
    mDialog.setArguments(bundle);
    return mDialog;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Bundle bundle = getArguments();
    if (bundle == null) {
      dismiss();
    }
    // Arguments are read in onAttach, so the fields are set before onCreateDialog runs.
    titleRes = bundle.getInt(KEY_TITLE);
    selectedItem = bundle.getInt(KEY_SELECTED_ITEM);
    itemsRes = bundle.getInt(KEY_ITEMS);
    buttonTxtRes = bundle.getInt(KEY_BUTTON);
    dialogId = bundle.getInt(KEY_DIALOG_ID);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Log.i(LOG_TAG, "selected Item : " + selectedItem);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(titleRes).setSingleChoiceItems(itemsRes, selectedItem, new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
          // which is the zero-based position of the tapped entry in the items array. The dialog
          // closes only inside this branch, so it stays open when no listener is set.
          listener.onItemSelected(which, dialogId);
          dismiss();
        }
      }
    }).setNeutralButton(buttonTxtRes, new DialogInterface.OnClickListener() {

      // The empty handler still closes the dialog, since AlertDialog buttons dismiss it on click,
      // and no selection is reported.
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    return builder.create();
  }

}
