package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class LinkedTreeMapFactory implements ObjectFactory {

    @Override
    public Object construct() {
        // Each call returns a new, empty map that keeps insertion order.
        return new LinkedTreeMap();
    }
}
