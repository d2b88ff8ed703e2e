/*
 * Shows a borderless, transparent loading dialog with a frame animation and forwards its cancel
 * and dismiss events to an optional listener. setListener should be called before the dialog can
 * close, since events with no listener are dropped.
 */
package com.rendalia.filetransfer.modules.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ImageView;

import com.rendalia.filetransfer.R;
import com.rendalia.filetransfer.utils.Logger;

public class LoadingDialogFragment extends DialogFragment {

    private DialogDismissListener listener;

    public void setListener(DialogDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog connecting = new Dialog(getContext());
        connecting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, so it ends only through a cancel such as back
        // press or an explicit dismiss.
        connecting.setCanceledOnTouchOutside(false);
        connecting.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        connecting.setContentView(R.layout.ft_loading_bird_dialog);
        ImageView loadingImage = (ImageView)connecting.findViewById(R.id.image_loading_bird);
        // The image's drawable in the layout must be an AnimationDrawable, otherwise this cast
        // fails; start makes the frames play.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.start();
        return connecting;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass call comes first so the fragment's own handling runs before the listener
        // is told.
        super.onCancel(dialog);
        Logger.debug("server", "onCancel");
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }
}
