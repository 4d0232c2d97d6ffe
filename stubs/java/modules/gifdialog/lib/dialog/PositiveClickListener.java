// Stand-in for the gif dialog library (not served by any registry): the positive button runs
// the builder's positive action, if any, and dismisses the dialog.
package modules.gifdialog.lib.dialog;

import android.app.Dialog;
import android.view.View;

public class PositiveClickListener implements View.OnClickListener {

    private final RatingDialogBuilder builder;
    private final Dialog dialog;

    public PositiveClickListener(RatingDialogBuilder builder, Dialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (builder.positiveClick != null) {
            builder.positiveClick.run();
        }
        dialog.dismiss();
    }
}
