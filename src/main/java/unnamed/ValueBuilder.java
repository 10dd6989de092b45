package unnamed;

public final class ValueBuilder extends AbstractMessageBuilder implements ValueOrBuilder {

    public ValueBuilder() {
        super(com.google.protobuf.v.K());
    }

    public ValueBuilder clearValue() {
        // Each mutator calls ensureMutable before changing the instance; getValue reads without
        // it.
        ensureMutable();
        com.google.protobuf.v.M((com.google.protobuf.v) this.instance);
        return this;
    }

    @Override
    public long getValue() {
        return ((com.google.protobuf.v) this.instance).getValue();
    }

    public ValueBuilder setValue(long value) {
        ensureMutable();
        com.google.protobuf.v.L((com.google.protobuf.v) this.instance, value);
        return this;
    }
}
