/*
 * Drives an on-screen KeyboardView that edits whichever EditText has focus in its host activity.
 * The constructor binds the view to a keyboard layout and to a single key listener.
 * registerEditText makes a field suppress the system keyboard and show or hide this one as the
 * field gains or loses focus. The listener reads the focused field on each key, so one keyboard
 * serves every registered field.
 */
package com.jaldelio.utils;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.inputmethodservice.KeyboardView.OnKeyboardActionListener;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * The in-app keyboard of a screen: a KeyboardView filled from a keyboard xml that types into the
 * focused EditText of its host activity.
 */
public class CustomKeyboard {

	/** Key codes of the keys beside the letters, as custom_keyboard.xml gives them. */
	public static final int CodeDelete = Keyboard.KEYCODE_DELETE;
	public static final int CodeLeft = 55002;
	public static final int CodeRight = 55003;
	public static final int CodeAllLeft = 55004;
	public static final int CodeAllRight = 55005;

	private Activity mHostActivity;
	private KeyboardView mKeyboardView;

	private OnKeyboardActionListener mOnKeyboardActionListener = new OnKeyboardActionListener() {

		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			// The target is looked up on each key press; if the focused view is not an EditText,
			// the key is dropped.
			View focusCurrent = mHostActivity.getWindow().getCurrentFocus();
			if (!(focusCurrent instanceof EditText)) {
				return;
			}
			EditText edittext = (EditText) focusCurrent;
			Editable editable = edittext.getText();
			// Only the selection start is used: with a range selected, a typed key is inserted at
			// its start and Delete removes the character before it, leaving the range in place.
			int start = edittext.getSelectionStart();
			if (primaryCode == CodeDelete) {
				if (start > 0) {
					editable.delete(start - 1, start);
				}
			} else if (primaryCode == CodeLeft) {
				if (start > 0) {
					edittext.setSelection(start - 1);
				}
			} else if (primaryCode == CodeRight) {
				if (start < edittext.length()) {
					edittext.setSelection(start + 1);
				}
			} else if (primaryCode == CodeAllLeft) {
				edittext.setSelection(0);
			} else if (primaryCode == CodeAllRight) {
				edittext.setSelection(edittext.length());
			} else {
				// Any code not matched above is inserted as the char of its value, so a new
				// special key needs its own branch or it will be typed as a character.
				editable.insert(start, Character.toString((char) primaryCode));
			}
		}

		@Override
		public void onPress(int primaryCode) {
		}

		@Override
		public void onRelease(int primaryCode) {
		}

		@Override
		public void onText(CharSequence text) {
		}

		@Override
		public void swipeLeft() {
		}

		@Override
		public void swipeRight() {
		}

		@Override
		public void swipeDown() {
		}

		@Override
		public void swipeUp() {
		}
	};

	public CustomKeyboard(Activity host, int viewid, int layoutid) {
		mHostActivity = host;
		mKeyboardView = (KeyboardView) host.findViewById(viewid);
		// The KeyboardView must already be in the host's layout, so the constructor has to run
		// after the host's setContentView.
		mKeyboardView.setKeyboard(new Keyboard(host, layoutid));
		mKeyboardView.setPreviewEnabled(false);
		mKeyboardView.setOnKeyboardActionListener(mOnKeyboardActionListener);
	}

	private void showCustomKeyboard() {
		mKeyboardView.setVisibility(View.VISIBLE);
		mKeyboardView.setEnabled(true);
	}

	public void hideCustomKeyboard() {
		mKeyboardView.setVisibility(View.GONE);
		mKeyboardView.setEnabled(false);
	}

	/**
	 * The field opens this keyboard instead of the system one when it gets focus or a tap, and hides
	 * it when the focus leaves.
	 */
	public void registerEditText(int resid) {
		EditText edittext = (EditText) mHostActivity.findViewById(resid);
		// The system keyboard does not open when the field takes focus, so input comes only from
		// this keyboard.
		edittext.setShowSoftInputOnFocus(false);
		edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					showCustomKeyboard();
				} else {
					hideCustomKeyboard();
				}
			}
		});
		// A tap on a field that already has focus fires no focus change, so this click listener is
		// what shows the keyboard again after it was hidden.
		edittext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showCustomKeyboard();
			}
		});
	}
}
