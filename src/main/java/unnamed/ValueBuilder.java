/*
 * Builds an instance holding one long value. getValue reads it from the instance, while clearValue
 * and setValue call ensureMutable before changing it and return this for chaining.
 */
package unnamed;

import com.google.protobuf.v;

public final class ValueBuilder extends AbstractMessageBuilder implements ValueOrBuilder {

    public ValueBuilder() {
        super(v.K());
    }

    public ValueBuilder clearValue() {
        ensureMutable();
        v.M((v) this.instance);
        return this;
    }

    @Override
    public long getValue() {
        return ((v) this.instance).getValue();
    }

    public ValueBuilder setValue(long value) {
        ensureMutable();
        v.L((v) this.instance, value);
        return this;
    }
}
