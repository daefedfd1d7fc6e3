/*
 * Stores an int version together with a WrapperParams submessage as a protobuf-lite message,
 * created through VersionedParamsWrapperBuilder or by parsing a ByteString. The runtime reaches
 * all behavior through dynamicMethod: new instances, builders, one shared parser created on first
 * request, and the field table. Each of these is based on DEFAULT_INSTANCE, which the static block
 * builds and registers when the class initializes. The two fields are written only by the
 * builder's setters, and each setter copies the message before changing it.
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
public final class VersionedParamsWrapper extends GeneratedMessageLite<VersionedParamsWrapper, VersionedParamsWrapper.VersionedParamsWrapperBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Private; only the runtime, the builder and the static block create instances.
     */
    private VersionedParamsWrapper() {
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Holds 0 until setVersion runs, because the int field starts at its default.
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

        // No range check, so 0, negative values and Integer.MAX_VALUE are all stored as given.
        version_ = value;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Remains null when never set; getParams hides that from readers.
     */
    private WrapperParams params_;

    /**
     * Returns the params, or the default instance when unset.
     */

    public WrapperParams getParams() {
        // Returns WrapperParams.getDefaultInstance() for an unset field, so the result is never
        // null and unset looks like an empty message.
        return params_ == null ? WrapperParams.getDefaultInstance() : params_;
    }

    /**
     * @param value The params to set; must not be null.
     */
    private void setParams(WrapperParams value) {
        // getClass on null throws NullPointerException, so params_ is never assigned null from a
        // caller.
        value.getClass();
        params_ = value;

    }

    public static VersionedParamsWrapper parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Uses DEFAULT_INSTANCE as the prototype for the parsed message; bad input raises
        // InvalidProtocolBufferException instead of returning a partial result.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedParamsWrapper();
            }
            case NEW_BUILDER: {
                return new VersionedParamsWrapperBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // Each entry names a field of this class that the runtime finds by reflection,
                // listed in field order (version_ then params_). A renamed field needs its string
                // renamed too.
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
                // Double-checked locking on the volatile PARSER: the fast path skips
                // synchronization once set, and the recheck inside the lock makes sure only one
                // parser is ever stored.
                Parser<VersionedParamsWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedParamsWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedParamsWrapper>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always answers 1, meaning initialized, because no fields are checked; the SET
                // case therefore stores nothing.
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
     * Builder for {@link VersionedParamsWrapper}.
     */
    public static final class VersionedParamsWrapperBuilder extends
            GeneratedMessageLite.Builder<VersionedParamsWrapper, VersionedParamsWrapper.VersionedParamsWrapperBuilder>
            implements MessageLiteOrBuilder {
        private VersionedParamsWrapperBuilder() {
            // Starts the builder from the shared default instance, with version 0 and no params.
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The version to set.
         */
        public VersionedParamsWrapperBuilder setVersion(int value) {
            // copyOnWrite gives the builder a private message first, so results built earlier are
            // not changed by this write.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }


        /**
         * @param value The params to set; must not be null.
         */
        public VersionedParamsWrapperBuilder setParams(WrapperParams value) {
            // Copies before writing, like setVersion; passing null throws from instance.setParams
            // after the copy has been made.
            copyOnWrite();
            instance.setParams(value);
            return this;
        }
    }

    private static final VersionedParamsWrapper DEFAULT_INSTANCE;

    static {
        VersionedParamsWrapper defaultInstance = new VersionedParamsWrapper();
        // Assigned and registered during class initialization, before dynamicMethod, parseFrom or
        // newBuilder can reach DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                VersionedParamsWrapper.class, defaultInstance);
    }

    private static volatile Parser<VersionedParamsWrapper> PARSER;


    /**
     * Creates a new builder.
     */
    public static VersionedParamsWrapper.VersionedParamsWrapperBuilder newBuilder() {
        // createBuilder routes to the NEW_BUILDER case of dynamicMethod, which returns a
        // VersionedParamsWrapperBuilder, so the cast holds.
        return (VersionedParamsWrapper.VersionedParamsWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }


}
