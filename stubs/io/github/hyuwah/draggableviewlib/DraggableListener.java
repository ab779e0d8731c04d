/*
 * Stand-in for DraggableListener of the DraggableView library (io.github.hyuwah), which is not
 * served: called when a dragged view has moved.
 */
package io.github.hyuwah.draggableviewlib;

import android.view.View;

public interface DraggableListener {
    void onPositionChanged(View view);
}
