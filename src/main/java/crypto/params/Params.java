package crypto.params;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf message with no fields, held as the params of KeyParams and VersionedParams.
 */
public final class Params extends GeneratedMessageLite<Params, Params.ParamsBuilder>
        implements MessageLiteOrBuilder {
    private Params() {
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @java.lang.Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Params();
            }
            case NEW_BUILDER: {
                return new ParamsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Params> parser = PARSER;
                if (parser == null) {
                    synchronized (Params.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Params>(DEFAULT_INSTANCE);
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
     * Builder for {@link Params}.
     */
    public static final class ParamsBuilder extends
            GeneratedMessageLite.Builder<Params, Params.ParamsBuilder>
            implements MessageLiteOrBuilder {
        private ParamsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Params DEFAULT_INSTANCE;

    static {
        Params defaultInstance = new Params();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Params.class, defaultInstance);
    }

    private static volatile Parser<Params> PARSER;
}
