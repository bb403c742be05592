/*
 * Text field that blocks copying, cutting and pasting, while allowPaste (false by default)
 * controls whether those operations are blocked. The constructor stops text-selection menus and
 * long presses, onTextContextMenuItem rejects clipboard actions, and onTouchEvent uses reflection
 * on each touch-down to turn off the cursor insertion handle. Changing allowPaste takes effect on
 * the next menu action or touch.
 */
package com.welriren.mobilebanking.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.welriren.mobilebanking.views.FloatingExpandableList.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CustomEditText extends AppCompatEditText {
    public boolean allowPaste = false;

    public CustomEditText(final Context context, AttributeSet set) {
        super(context, set);

        // The callback returns false from onCreateActionMode, so the selection action mode is
        // never started, whatever allowPaste is.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());

        setLongClickable(false);
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        // Turns off the keyboard's suggestion features for this field.
        return false;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Returning false reports the action as not handled, so the clipboard operation does not
        // run.
        if (!allowPaste) {
            if (id == android.R.id.pasteAsPlainText) {
                return false;
            }

            switch (id) {
                case android.R.id.copy:
                case android.R.id.cut:
                case android.R.id.paste:
                    return false;
            }
        }

        return super.onTextContextMenuItem(id);
    }

    // Disables the Copy, Paste and Select All context menu
    public class ActionModeCallbackInterceptor implements ActionMode.Callback {

        @Override
        public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode mode) {
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Runs before super.onTouchEvent so the insertion controller is already disabled when the
        // base class handles this touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !allowPaste) {
            try {
                Object mEditor = ReflectionUtils.getFieldValue(TextView.class, "mEditor", CustomEditText.this);
                Field editField = null;
                // The field is searched by name, ignoring case, among the editor's non-public
                // fields, and its value is set to false.
                for (Field field : mEditor.getClass().getDeclaredFields()) {
                    if (!Modifier.isPublic(field.getModifiers()) && field.getName().equalsIgnoreCase("mInsertionControllerEnabled")) {
                        field.setAccessible(true);
                        editField = field;
                        break;
                    }
                }
                // If no field matched, editField is still null, this call throws, and the catch
                // below discards the exception.
                editField.set(mEditor, Boolean.FALSE);
            } catch (Exception e) {
                // reflection is best effort; failures are ignored
            }
        }

        return super.onTouchEvent(event);
    }

    public void setAllowPaste(boolean allowPaste) {
        this.allowPaste = allowPaste;
    }
}
