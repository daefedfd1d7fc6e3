/*
 * Holds one HolderParams submessage in a protobuf-lite message that callers either build through
 * ParamsHolderBuilder or parse from a ByteString. The protobuf runtime drives the class through
 * dynamicMethod, which hands out new instances, builders, the shared parser and the field table.
 * All of these start from DEFAULT_INSTANCE, which the static block creates and registers when the
 * class initializes. Builders copy before each write, and params_ can only be set through
 * ParamsHolderBuilder.setParams.
 */
package crypto.params;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf message holding params.
 */
public final class ParamsHolder extends GeneratedMessageLite<ParamsHolder, ParamsHolder.ParamsHolderBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Private, so instances come only from the runtime, the builder or the static block.
     */
    private ParamsHolder() {
    }

    public static final int PARAMS_FIELD_NUMBER = 1;
    /**
     * Stays null until set; readers should go through getParams rather than the field.
     */
    private HolderParams params_;

    /**
     * Returns the params, or the default instance when unset.
     */

    public HolderParams getParams() {
        // Never returns null. An unset field reads as the HolderParams default, so this getter
        // cannot tell unset from an explicitly stored default.
        return params_ == null ? HolderParams.getDefaultInstance() : params_;
    }

    /**
     * @param value The params to set; must not be null.
     */
    private void setParams(HolderParams value) {
        // Throws NullPointerException on null before the field changes, so a caller can never
        // store null here.
        value.getClass();
        params_ = value;

    }

    public static ParamsHolder parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // DEFAULT_INSTANCE acts as the prototype the runtime parses into a new message; malformed
        // bytes throw InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsHolder();
            }
            case NEW_BUILDER: {
                return new ParamsHolderBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime resolves these names as fields of this class, so renaming params_
                // also requires changing this string.
                Object[] objects = new Object[]{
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
                Parser<ParamsHolder> parser = PARSER;
                // Double-checked locking: the volatile PARSER lets later calls skip the lock, and
                // the second read inside it stops two threads from each creating a parser.
                if (parser == null) {
                    synchronized (ParamsHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ParamsHolder>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, because nothing is checked; the
                // matching SET case therefore stores nothing.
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
     * Builder for {@link ParamsHolder}.
     */
    public static final class ParamsHolderBuilder extends
            GeneratedMessageLite.Builder<ParamsHolder, ParamsHolder.ParamsHolderBuilder>
            implements MessageLiteOrBuilder {
        private ParamsHolderBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The params to set; must not be null.
         */
        public ParamsHolderBuilder setParams(HolderParams value) {
            // Gives the builder its own copy before writing, so messages already built from it
            // keep their old value.
            copyOnWrite();
            instance.setParams(value);
            return this;
        }
    }

    private static final ParamsHolder DEFAULT_INSTANCE;

    static {
        ParamsHolder defaultInstance = new ParamsHolder();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default instance by class; it runs at class
        // initialization, before any parse or builder can need it.
        GeneratedMessageLite.registerDefaultInstance(
                ParamsHolder.class, defaultInstance);
    }

    private static volatile Parser<ParamsHolder> PARSER;


    /**
     * Creates a new builder.
     */
    public static ParamsHolder.ParamsHolderBuilder newBuilder() {
        // createBuilder dispatches to the NEW_BUILDER case of dynamicMethod, which returns a
        // ParamsHolderBuilder, so the cast holds.
        return (ParamsHolder.ParamsHolderBuilder) DEFAULT_INSTANCE.createBuilder();
    }


}
