package app.movies.main;

import com.zenmeren.app.R;

/**
 * View ids looked up by the list screens.
 */
public final class ViewIds {
    public static final int lyt_not_found = R.id.lyt_not_found;
    public static final int progressBar = R.id.progressBar;
    public static final int vertical_courses_list = R.id.vertical_courses_list;
}
