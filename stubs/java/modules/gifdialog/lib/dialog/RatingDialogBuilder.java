// Stand-in for the gif dialog library (not served by any registry): the dialog's settings.
package modules.gifdialog.lib.dialog;

import android.app.Activity;

public class RatingDialogBuilder {

    public Activity activity;
    public String title;
    public String message;
    public String positiveBtnColor;
    public String positiveBtnText;
    public String negativeBtnText;
    public String negativeBtnColor;
    public int gifImage;
    public boolean cancelable;
    public Runnable positiveClick;
    public Runnable negativeClick;

    public RatingDialogBuilder(Activity activity) {
        this.activity = activity;
    }
}
