package unnamed;

public interface TextSelectionLayout {

    /**
     * Methods named with offset take positions in the text; getLineLeft and getLineRight take a
     * line index.
     */
    float getCenterYForOffset(int offset);

    int getLastVisibleOffset();

    Selection getSelectAllSelection();

    void appendSelectableInfoToBuilder(SelectionInfoBuilder selectionInfoBuilder);

    float getLineLeft(int lineIndex);

    float getLineRight(int lineIndex);

    long getRangeOfLineContaining__jx7JFs(int offset);

    long getSelectableId();

    AnnotatedString getText();

    long getHandlePosition_dBAh8RU(Selection selection, boolean isStartHandle);

    LayoutCoordinates getLayoutCoordinates();

    BoundingBox getBoundingBox(int offset);
}
