// Stand-in for the gif dialog library (not served by any registry): the dialog layout's view
// ids, which are the app's own.
package modules.gifdialog.lib.dialog;

import com.zenmeren.app.R;

public class DialogIds {

    public static final int title = R.id.title;
    public static final int message = R.id.message;
    public static final int negativeBtn = R.id.negativeBtn;
    public static final int positiveBtn = R.id.positiveBtn;
    public static final int gifImageView = R.id.gifImageView;
}
