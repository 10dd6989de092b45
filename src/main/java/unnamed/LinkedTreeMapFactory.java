/*
 * A Gson object constructor that returns a new, empty LinkedTreeMap on every call.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

public final class LinkedTreeMapFactory implements ObjectConstructor {

    @Override
    public Object construct() {
        return new LinkedTreeMap();
    }
}
