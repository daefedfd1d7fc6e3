/*
 * Pairs an int version with a Params submessage in a protobuf-lite message, built through
 * VersionedParamsBuilder or parsed from a ByteString. The runtime calls dynamicMethod to get fresh
 * instances, builders, the lazily created parser and the field table, all derived from
 * DEFAULT_INSTANCE. The static block sets that instance up and registers it at class
 * initialization, ahead of any parse or builder use. Both fields change only through the builder,
 * which copies its message before every write.
 */
package crypto.params;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf message holding a version and its params.
 */
public final class VersionedParams extends GeneratedMessageLite<VersionedParams, VersionedParams.VersionedParamsBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Private; instances come from the runtime, the builder or the static block only.
     */
    private VersionedParams() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Reads as 0 until a builder sets it.
     */
    private int version_;

    /**
     * @return The version.
     */

    public int getVersion() {
        return version_;
    }

    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {

        // Any int is accepted, negative values included; nothing here checks the range.
        version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Null until set; getParams substitutes the default message.
     */
    private Params params_;

    /**
     * Returns the params, or the default instance when unset.
     */

    public Params getParams() {
        // Callers never see null: an unset field returns Params.getDefaultInstance(), which looks
        // the same as an explicitly set default.
        return params_ == null ? Params.getDefaultInstance() : params_;
    }

    /**
     * @param value The params to set; must not be null.
     */
    private void setParams(Params value) {
        // Throws NullPointerException for a null argument before params_ is assigned.
        value.getClass();
        params_ = value;

    }

    public static VersionedParams parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Parses into a new message modeled on DEFAULT_INSTANCE and throws
        // InvalidProtocolBufferException when the bytes do not decode.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedParams();
            }
            case NEW_BUILDER: {
                return new VersionedParamsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime looks up these names by reflection on this class, in this order.
                // Renaming version_ or params_ without updating these strings breaks parsing.
                Object[] objects = new Object[]{
                        "version_",
                        "params_",
                };
                String info =
                        "";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile read avoids locking once the parser exists; rechecking under the
                // class lock keeps concurrent first calls from building two parsers.
                Parser<VersionedParams> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedParams>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports 1 (initialized) unconditionally, since no field is checked;
                // SET_MEMOIZED_IS_INITIALIZED has nothing to record.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    /**
     * Builder for {@link VersionedParams}.
     */
    public static final class VersionedParamsBuilder extends
            GeneratedMessageLite.Builder<VersionedParams, VersionedParams.VersionedParamsBuilder>
            implements MessageLiteOrBuilder {
        private VersionedParamsBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The version to set.
         */
        public VersionedParamsBuilder setVersion(int value) {
            // Copying first detaches the builder's message from anything already built, so that
            // earlier result keeps its version.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }


        /**
         * @param value The params to set; must not be null.
         */
        public VersionedParamsBuilder setParams(Params value) {
            // Same copy-before-write step as setVersion; a null value fails inside
            // instance.setParams after the copy.
            copyOnWrite();
            instance.setParams(value);
            return this;
        }
    }

    private static final VersionedParams DEFAULT_INSTANCE;

    static {
        VersionedParams defaultInstance = new VersionedParams();
        // The default instance must be registered with the runtime before parsing or createBuilder
        // can look it up by class.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VersionedParams.class, defaultInstance);
    }

    private static volatile Parser<VersionedParams> PARSER;


    /**
     * Creates a new builder.
     */
    public static VersionedParams.VersionedParamsBuilder newBuilder() {
        // Goes through dynamicMethod's NEW_BUILDER case, whose return type makes the cast to
        // VersionedParamsBuilder valid.
        return (VersionedParams.VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }


}
