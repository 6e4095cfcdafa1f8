/*
 * Builds and shows an AlertDialog with a title, a message and a positive button. When asked, it
 * adds a negative button labelled with the platform's cancel text. The three public overloads fill
 * in defaults, and all of them end in the private show, which returns the dialog it shows. click
 * adapts each ConfirmDialogListener to the dialog's click listener and hands it the button view
 * that was pressed.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A confirm dialog: title, message and an OK button whose listener gets the button; with a
 * cancel button where asked.
 */
public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onClick(View view);
    }

    /**
     * The dialog can be cancelled, and the cancel button, if shown, has no listener.
     */
    public static AlertDialog show(Activity activity, LayoutInflater inflater, String title,
            String message, String okText, boolean showCancel, ConfirmDialogListener listener) {
        return show(activity, inflater, title, message, okText, showCancel, true, listener, null);
    }

    /**
     * The cancel button is always shown here and gets its own listener.
     */
    public static AlertDialog show(Activity activity, LayoutInflater inflater, String title,
            String message, String okText, ConfirmDialogListener okListener,
            ConfirmDialogListener cancelListener) {
        return show(activity, inflater, title, message, okText, true, true, okListener,
                cancelListener);
    }

    /**
     * Lets the caller choose whether the back key or a touch outside may dismiss the dialog; the
     * cancel button has no listener.
     */
    public static AlertDialog show(Activity activity, LayoutInflater inflater, String title,
            String message, String okText, boolean showCancel, boolean cancelable,
            ConfirmDialogListener listener) {
        return show(activity, inflater, title, message, okText, showCancel, cancelable, listener,
                null);
    }

    private static AlertDialog show(Activity activity, LayoutInflater inflater, String title,
            String message, String okText, boolean showCancel, boolean cancelable,
            final ConfirmDialogListener okListener, final ConfirmDialogListener cancelListener) {
        // With cancelable false, the dialog stays up on the back key and on outside touches, so
        // only a button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, click(okListener, DialogInterface.BUTTON_POSITIVE));
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel,
                    click(cancelListener, DialogInterface.BUTTON_NEGATIVE));
        }
        // builder.show creates and shows the dialog in one step. The dialog is returned so callers
        // can dismiss it or read its buttons.
        return builder.show();
    }

    private static DialogInterface.OnClickListener click(final ConfirmDialogListener listener,
            final int button) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null listener leaves the button doing only the dialog's own dismissal.
                if (listener != null) {
                    // The captured button constant picks the button view. It equals which for the
                    // button that carries this listener.
                    listener.onClick(((AlertDialog) dialog).getButton(button));
                }
            }
        };
    }
}
