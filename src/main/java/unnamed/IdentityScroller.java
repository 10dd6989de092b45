package unnamed;

public final class IdentityScroller implements Scrollable {

    @Override
    public float scrollBy(float delta) {
        // Returns any delta unchanged, including zero and negative values.
        return delta;
    }
}
