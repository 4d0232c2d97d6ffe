// Stand-in for the gif dialog library (not served by any registry): the dialog layout, which
// is the app's own.
package modules.gifdialog.lib.dialog;

import com.zenmeren.app.R;

public class DialogLayouts {

    public static final int fancygifdialog = R.layout.fancygifdialog;
}
