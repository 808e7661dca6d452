// Stand-in for agraham's Dialogs library InputDialog (anywheresoftware.b4a.agraham.dialogs): an AlertDialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;


import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * ShowAsync returns at once; a button raises dialog_result(DialogResponse) on ba's module with the
 * returned dialog as sender: POSITIVE, CANCEL (the middle "cancel" button, or Back when cancelable)
 * or NEGATIVE. Input then holds the text entered. Empty button texts hide those buttons.
 */
public class InputDialog {
    private String hint = "";
    private int hintColor;
    private boolean hintColorSet;
    private String input = "";

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintColor(int color) {
        hintColor = color;
        hintColorSet = true;
    }

    public String getInput() {
        return input;
    }

    public Object ShowAsync(String message, String title, String positive, String cancel, String negative,
            final BA ba, Bitmap icon, boolean cancelable) {
        Activity activity = ba.currentActivity();
        final EditText edit = new EditText(activity);
        edit.setText(input);
        edit.setHint(hint);
        if (hintColorSet)
            edit.setHintTextColor(hintColor);
        final AlertDialog[] holder = new AlertDialog[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                input = edit.getText().toString();
                ba.raiseEvent(holder[0], "dialog_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(message).setTitle(title)
                .setView(edit).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(activity.getResources(), icon));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                input = edit.getText().toString();
                ba.raiseEvent(holder[0], "dialog_result", DialogResponse.CANCEL);
            }
        });
        holder[0] = Msgbox.show(b);
        return holder[0];
    }
}
