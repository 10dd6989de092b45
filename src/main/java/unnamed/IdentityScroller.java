/*
 * Reports every requested scroll delta as fully consumed, without moving anything.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

public final class IdentityScroller implements ScrollScope {

    @Override
    public float scrollBy(float delta) {
        return delta;
    }
}
