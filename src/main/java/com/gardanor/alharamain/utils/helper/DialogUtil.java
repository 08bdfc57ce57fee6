/*
 * Builds the app's dialogs from layouts. The two SuccessDialog overloads and the reply, save-place
 * and save-bookmark builders return an unshown Dialog for the caller to show. showARDialog and
 * showAlertDialog show themselves immediately, and the progress dialogs show and return theirs so
 * the caller can dismiss them. Several builders read the selected masjid from LocalRepo and switch
 * buttons and titles to the Makkah styling for MASJED_HARAM. The input dialogs reject empty text
 * with a field error and pass non-empty text to the caller's listener, and the methods that cast
 * the Context need an Activity.
 */
package com.gardanor.alharamain.utils.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.employment.NoticeDetailsActivity;
import com.gardanor.alharamain.ui.places.MapActivity;
import com.gardanor.alharamain.ui.quran.PDFActivity;

public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * Shown before returning; the caller keeps the returned dialog to dismiss it when its work
     * ends.
     */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean isCancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Same as the String overload, but resolves the message from a string resource ID.
     */
    public static ProgressDialog showProgressDialog(Context context, int messageRes, boolean isCancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(messageRes));
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * The message resource becomes the title; Yes runs the caller's listener, and AlertDialog
     * dismisses itself after either button is clicked.
     */
    public static void showAlertDialog(Context context, int messageRes, DialogInterface.OnClickListener yesListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(messageRes));
        builder.setPositiveButton(context.getString(R.string.text_yes), yesListener);
        // No does nothing beyond closing the dialog.
        builder.setNegativeButton(context.getString(R.string.text_no), (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Returns an unshown, non-cancelable dialog, so back presses and outside taps do nothing; the
     * one listener is set on both the action and close buttons and must dismiss the dialog itself.
     */
    public static Dialog SuccessDialog(int message, int btn, Activity activity, View.OnClickListener clickListener) {
        LocalRepo localRepo = new LocalRepoImpl(activity);
        Rect displayRectanle = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);

        // Inflated with a null parent, so the root's layout params from XML are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_success_dialog, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnAction = (Button) view.findViewById(R.id.btn_action);
        ImageButton btnClose = (ImageButton) view.findViewById(R.id.btn_close);

        // message and btn are string resource IDs that setText(int) resolves.
        tvMessage.setText(message);
        btnAction.setText(btn);

        btnAction.setOnClickListener(clickListener);
        btnClose.setOnClickListener(clickListener);
        // Only the Haram masjid gets the Makkah button background; any other selection keeps the
        // layout default.
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            btnAction.setBackgroundResource(R.drawable.makka_no_borders);
        }
        Dialog dialog = new Dialog(activity);
        // The no-title feature must be requested before setContentView, otherwise the window
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Same as the resource overload except the message is given as text.
     */
    public static Dialog SuccessDialog(String message, int btn, Activity activity, View.OnClickListener clickListener) {
        LocalRepo localRepo = new LocalRepoImpl(activity);
        Rect displayRectanle = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);

        View view = LayoutInflater.from(activity).inflate(R.layout.view_success_dialog, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnAction = (Button) view.findViewById(R.id.btn_action);
        ImageButton btnClose = (ImageButton) view.findViewById(R.id.btn_close);

        tvMessage.setText(message);
        btnAction.setText(btn);

        btnAction.setOnClickListener(clickListener);
        btnClose.setOnClickListener(clickListener);
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            btnAction.setBackgroundResource(R.drawable.makka_no_borders);
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * The submit listener receives the typed reply, but the dialog stays open, so the caller
     * decides when to dismiss it; it is cancelable, so back closes it.
     */
    public static Dialog showReplyDialog(Context context, NoticeDetailsActivity.ReplayListenter replayListener) {
        Rect displayRectanle = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cancel_vet_order, null);
        // Minimum width is 90% of the visible window frame, e.g. a visible width of 1080 px gives
        // 972 px.
        view.setMinimumWidth((int) (displayRectanle.width() * 0.9f));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        EditText etCancelReason = view.findViewById(R.id.et_cancel_reason);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> {
            boolean isValied = true;
            // Empty input shows the required error on the field and skips the listener; text of
            // only spaces is not empty and passes.
            if (etCancelReason.getText().toString().isEmpty()) {
                etCancelReason.setError(context.getString(R.string.required));
                isValied = false;
            }
            if (isValied) {
                replayListener.onReplay(etCancelReason.getText().toString());
            }
        });
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Naming dialog for a place, sharing its layout with the bookmark dialog; submit passes
     * non-empty text to onSave and leaves the dialog open, while close dismisses it.
     */
    public static Dialog showSavePlaceDialog(Context context, MapActivity.SavePlaceListener saveListener) {
        LocalRepo localRepo = new LocalRepoImpl(context);
        Rect displayRectanle = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_save_place, null);
        view.setMinimumWidth((int) (displayRectanle.width() * 0.9f));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        EditText etCancelReason = view.findViewById(R.id.et_cancel_reason);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        ImageButton btnClose = view.findViewById(R.id.btn_close);

        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            // setTextColor takes this constant as a colour value, not a resource ID.
            tvTitle.setTextColor(Constants.colorPrimaryMakka);
            btnSubmit.setBackgroundResource(R.drawable.makka_no_borders);
        }
        btnSubmit.setOnClickListener(v -> {
            boolean isValied = true;
            if (etCancelReason.getText().toString().isEmpty()) {
                etCancelReason.setError(context.getString(R.string.required));
                isValied = false;
            }
            if (isValied) {
                saveListener.onSave(etCancelReason.getText().toString());
            }
        });
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Reuses the save-place layout, with the title and hint switched to the bookmark strings.
     */
    public static Dialog showSaveBookmarkDialog(Context context, PDFActivity.SaveBookmarkListener saveListener) {
        LocalRepo localRepo = new LocalRepoImpl(context);
        Rect displayRectanle = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_save_place, null);
        view.setMinimumWidth((int) (displayRectanle.width() * 0.9f));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        EditText etCancelReason = view.findViewById(R.id.et_cancel_reason);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        ImageButton btnClose = view.findViewById(R.id.btn_close);
        tvTitle.setText(R.string.save_bookmark);
        etCancelReason.setHint(R.string.add_bookmark);
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            tvTitle.setTextColor(Constants.colorPrimaryMakka);

            btnSubmit.setBackgroundResource(R.drawable.makka_no_borders);
        }
        btnSubmit.setOnClickListener(v -> {
            boolean isValied = true;
            if (etCancelReason.getText().toString().isEmpty()) {
                etCancelReason.setError(context.getString(R.string.required));
                isValied = false;
                // The keyboard is hidden only on the empty-input path.
                hideSoftKeyboard(((Activity) context), etCancelReason);
            }
            if (isValied) {
                saveListener.onSave(etCancelReason.getText().toString());
                // Unlike the reply and save-place dialogs, this one closes itself after a
                // successful save.
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * When nothing has focus, a new unattached View stands in so there is a non-null view to take
     * a window token from.
     */
    private static void hideKeyboard(Activity mActivity) {
        InputMethodManager inputManager = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = mActivity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(mActivity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Shows at once and returns nothing; both buttons only dismiss, so the caller gets no result.
     */
    public static void showARDialog(Context context) {
        Rect displayRectanle = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectanle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_ar_dialog, null);
        view.setMinimumWidth((int) (displayRectanle.width() * 0.9f));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Button btnYes = view.findViewById(R.id.btn_action);
        // In this layout btn_close is a TextView rather than the ImageButton used by the other
        // dialogs.
        TextView btnClose = view.findViewById(R.id.btn_close);
        btnYes.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private static void hideSoftKeyboard(Activity activity, EditText editText) {
        // Uses the field's own window token, which belongs to the dialog window rather than the
        // activity's.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
