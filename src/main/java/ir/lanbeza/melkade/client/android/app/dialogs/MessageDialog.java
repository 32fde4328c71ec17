/*
 * Shows a non-cancelable alert with an optional title, a message and one OK button. The title and
 * message resource ids travel in the fragment arguments. When the message contains the
 * R.string.service text, part of it is shown in bold italics. Pressing OK closes the dialog and
 * notifies the callback, if one is set.
 */
package ir.lanbeza.melkade.client.android.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import ir.lanbeza.melkade.client.android.app.R;
import ir.lanbeza.melkade.client.android.app.widgets.PersianTextView;

public class MessageDialog extends DialogFragment {
	
	public interface MessageDialogCallback {
		public void onDismiss();
	}
	
	private static final String TITLE = "title";
	private static final String MESSAGE = "message";
	/**
	 * Captured in onCreate and used later in onCreateDialog to get the layout inflater.
	 */
	private Context context;
	
	public MessageDialogCallback callback;
	
	public static MessageDialog getInstance(int title, int message) {
		MessageDialog result = new MessageDialog();
		Bundle bundle = new Bundle();
		bundle.putInt(TITLE, title);
		bundle.putInt(MESSAGE, message);
		result.setArguments(bundle);
		return result;
	}
			
	public void setCallback(MessageDialogCallback mCallback) {
		callback = mCallback;
	}
	
	public MessageDialog() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setCancelable(false);
		int msg = -1;
		// -1 marks "no title". It stays -1 only when there are no arguments, because getInstance
		// always stores a title.
		int titleId = -1;
		if (getArguments() != null) {
			msg = getArguments().getInt(MESSAGE);
			titleId = getArguments().getInt(TITLE);
		} else {
			dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (titleId != -1) {
			builder.setTitle(titleId);
		}
		String text = getString(msg);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.message_dialog, null);
		builder.setView(view);
		// Bolds a fixed 18 characters from the first occurrence. Example: a match at index 5
		// styles characters 5 to 23.
		int start = text.indexOf(getString(R.string.service));
		if (start != -1) {
			SpannableString str = new SpannableString(text);
			str.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, start + 18, 0);
			((PersianTextView) view.findViewById(R.id.msg)).setText(str);
		} else {
			((PersianTextView) view.findViewById(R.id.msg)).setText(text);
		}
		// The dialog closes by itself when its button is clicked, and then onDismiss is called.
		builder.setPositiveButton(getString(R.string.ok_button), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callback != null) {
					callback.onDismiss();
				}
			}
		});
		return builder.create();
	}

}
