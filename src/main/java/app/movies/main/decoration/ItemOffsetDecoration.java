/*
 * Pads every grid item by one fixed pixel offset on all four sides.
 */
package app.movies.main.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same offset on every side of each item of a grid.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int offset;

    public ItemOffsetDecoration(Context context, int dimenRes) {
        this.offset = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add the offset. With 8 px, two items sit 16 px apart but only 8
        // px from the list's edge.
        outRect.set(offset, offset, offset, offset);
    }
}
