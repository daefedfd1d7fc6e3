package crypto.params;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf message with no fields, held as the params of VersionedParamsWrapper.
 */
public final class WrapperParams extends GeneratedMessageLite<WrapperParams, WrapperParams.WrapperParamsBuilder>
        implements MessageLiteOrBuilder {
    private WrapperParams() {
    }

    public static WrapperParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WrapperParams();
            }
            case NEW_BUILDER: {
                return new WrapperParamsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<WrapperParams> parser = PARSER;
                if (parser == null) {
                    synchronized (WrapperParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<WrapperParams>(DEFAULT_INSTANCE);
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
     * Builder for {@link WrapperParams}.
     */
    public static final class WrapperParamsBuilder extends
            GeneratedMessageLite.Builder<WrapperParams, WrapperParams.WrapperParamsBuilder>
            implements MessageLiteOrBuilder {
        private WrapperParamsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final WrapperParams DEFAULT_INSTANCE;

    static {
        WrapperParams defaultInstance = new WrapperParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                WrapperParams.class, defaultInstance);
    }

    private static volatile Parser<WrapperParams> PARSER;
}
