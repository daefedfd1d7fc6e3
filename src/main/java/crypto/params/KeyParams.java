/*
 * A protobuf-lite message that holds one nested Params value as field 1; it is built through the
 * Builder and parsed from a ByteString. The static block creates and registers DEFAULT_INSTANCE,
 * and newBuilder, parseFrom and the parser all start from it, so that block must run before any of
 * them. The runtime calls dynamicMethod to get fresh instances, builders, the message schema and
 * the shared parser.
 */
package crypto.params;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyParams extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
                KeyParams, KeyParams.Builder> implements
        com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
    private KeyParams() {
    }

    public static KeyParams parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        // Parsing uses DEFAULT_INSTANCE as the prototype, and malformed input surfaces as
        // InvalidProtocolBufferException.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyParams.Builder newBuilder() {
        return (KeyParams.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final int PARAMS_FIELD_NUMBER = 1;
    private Params params_;


    /**
     * 设置参数，value 不能为 null
     */
    private void setParams(Params value) {
        // Calling getClass throws NullPointerException for a null value before params_ is
        // assigned, so this setter never stores null.
        value.getClass();
        params_ = value;

    }

    /**
     * 未设置时返回默认实例
     */
    public Params getParams() {
        return params_ == null ? Params.getDefaultInstance() : params_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                                        Object arg1) {
        // Each MethodToInvoke kind the runtime asks for is answered here, and any other kind falls
        // through to the UnsupportedOperationException at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyParams();
            }
            case NEW_BUILDER: {
                return new KeyParams.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The objects array names the Java field that backs the message field, and the
                // runtime combines it with the info string to build the schema.
                Object[] objects = new Object[]{
                        "params_",
                };
                String info =
                        "";
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.crypto.tink.shaded.protobuf.Parser<KeyParams> parser = PARSER;
                // The volatile PARSER is read once without a lock and checked again under the
                // class lock, so at most one parser is created and then shared.
                if (parser == null) {
                    synchronized (KeyParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returning 1 tells the runtime the message always counts as initialized, so
                // storing the memoized result has nothing to do.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    KeyParams, KeyParams.Builder>
            implements
            com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder {
        // Construct using KeyParams.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * 设置参数，value 不能为 null
         */
        public KeyParams.Builder setParams(Params value) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from it keep their old params.
            copyOnWrite();
            instance.setParams(value);
            return this;
        }

    }

    private static final KeyParams DEFAULT_INSTANCE;

    static {
        // The instance is registered with the runtime by class so that lookups of the default for
        // KeyParams find this object.
        DEFAULT_INSTANCE = new KeyParams();
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                KeyParams.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeyParams> PARSER;
}
