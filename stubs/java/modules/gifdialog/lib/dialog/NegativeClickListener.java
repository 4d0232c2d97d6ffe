// Stand-in for the gif dialog library (not served by any registry): the negative button runs
// the builder's negative action, if any, and dismisses the dialog.
package modules.gifdialog.lib.dialog;

import android.app.Dialog;
import android.view.View;

public class NegativeClickListener implements View.OnClickListener {

    private final RatingDialogBuilder builder;
    private final Dialog dialog;

    public NegativeClickListener(RatingDialogBuilder builder, Dialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (builder.negativeClick != null) {
            builder.negativeClick.run();
        }
        dialog.dismiss();
    }
}
