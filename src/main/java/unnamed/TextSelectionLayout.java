package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionLayoutBuilder;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Describes one selectable text layout to a selection system: its text and id, geometry per offset
 * and per line, the last visible offset, handle positions and select-all, and a way to add its own
 * selectable info to a shared SelectionLayoutBuilder.
 */
public interface TextSelectionLayout {

    float getCenterYForOffset(int offset);

    int getLastVisibleOffset();

    Selection getSelectAllSelection();

    void appendSelectableInfoToBuilder(SelectionLayoutBuilder selectionInfoBuilder);

    float getLineLeft(int lineIndex);

    float getLineRight(int lineIndex);

    long getRangeOfLineContaining(int offset);

    long getSelectableId();

    AnnotatedString getText();

    long getHandlePosition(Selection selection, boolean isStartHandle);

    LayoutCoordinates getLayoutCoordinates();

    Rect getBoundingBox(int offset);
}
