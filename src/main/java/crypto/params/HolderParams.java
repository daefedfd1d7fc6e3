package crypto.params;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf message with no fields, held as the params of ParamsHolder.
 */
public final class HolderParams extends GeneratedMessageLite<HolderParams, HolderParams.HolderParamsBuilder>
        implements MessageLiteOrBuilder {
    private HolderParams() {
    }

    public static HolderParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new HolderParams();
            }
            case NEW_BUILDER: {
                return new HolderParamsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<HolderParams> parser = PARSER;
                if (parser == null) {
                    synchronized (HolderParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<HolderParams>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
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
     * Builder for {@link HolderParams}.
     */
    public static final class HolderParamsBuilder extends
            GeneratedMessageLite.Builder<HolderParams, HolderParams.HolderParamsBuilder>
            implements MessageLiteOrBuilder {
        private HolderParamsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final HolderParams DEFAULT_INSTANCE;

    static {
        HolderParams defaultInstance = new HolderParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                HolderParams.class, defaultInstance);
    }

    private static volatile Parser<HolderParams> PARSER;
}
