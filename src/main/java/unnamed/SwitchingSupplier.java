/*
 * The zero-argument counterpart of SwitchingProvider: caseIndex, fixed at construction, chooses
 * what get returns, and no result is cached between calls. Several branches start from the default
 * FeatureOptions and set a presence bit together with its matching boolean field, some only when a
 * feature flag is on. Other branches return new helper objects, flag strings, a constant true, the
 * GnpWorker class or the SharedResources.DEFAULT instance. Indices outside 0 to 19 return the
 * current config name.
 */
package unnamed;

import com.google.android.libraries.notifications.platform.entrypoints.job.GnpWorker;

import java.util.concurrent.locks.ReentrantLock;

public final class SwitchingSupplier implements Provider {
    private final int caseIndex;

    public SwitchingSupplier(int i) {
        caseIndex = i;
    }

    /**
     * The boxed true returned by case 4; SwitchingProvider's case 3 also calls it.
     */
    public static final Boolean trueValue() {
        return true;
    }

    /**
     * Reads the name from whatever ConfigInfo.current returns at call time; the default branch of
     * get uses this.
     */
    public static final String getConfigName() {
        return ConfigInfo.current().name;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0: {
                MessageBuilder builder = FeatureOptions.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                if (BaseOptionsFlag.INSTANCE.get().isEnabled()) {
                    // copyOnWrite runs only when the held instance reports itself immutable, so
                    // the field writes that follow go to a mutable instance.
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    FeatureOptions options = (FeatureOptions) builder.instance;
                    // 32 is 1 << 5, the presence bit for flagBit5. When the flag is off, the
                    // default options are built unchanged.
                    options.presenceBits |= 32;
                    options.flagBit5 = true;
                }
                return MessageBuilders.buildFrom(builder);
            }
            case 1:
                // The null cast to char[] only selects which HandlerReference constructor runs; a
                // new reference is made on every call.
                return new HandlerReference((char[]) null);
            case 2:
                return new UiStateStore();
            case 3:
                // The flag is read on every call and cast to String.
                return (String) ConfigStringFlag.INSTANCE.get();
            case 4:
                return trueValue();
            case 5:
                return new ReentrantLock();
            case 6:
                return new CoroutineLock();
            case 7: {
                MessageBuilder builder = FeatureOptions.DEFAULT_INSTANCE.createBuilder();
                // The nested options are built first, then attached, and bit 0 (value 1) of the
                // outer presenceBits marks them present; 2 is 1 << 1 for the nested flagBit1. When
                // the flag is off, the default FeatureOptions is built.
                if (NestedOptionsFlag.isEnabled()) {
                    MessageBuilder nestedBuilder = NestedFeatureOptions.DEFAULT_INSTANCE.createBuilder();
                    if (!nestedBuilder.instance.isMutable()) {
                        nestedBuilder.copyOnWrite();
                    }
                    NestedFeatureOptions nestedOptions = (NestedFeatureOptions) nestedBuilder.instance;
                    nestedOptions.presenceBits |= 2;
                    nestedOptions.flagBit1 = true;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    FeatureOptions options = (FeatureOptions) builder.instance;
                    options.nestedOptions = (NestedFeatureOptions) nestedBuilder.build();
                    options.presenceBits |= 1;
                }
                // This case builds through builder.build and null-checks the result with getClass,
                // while the other FeatureOptions cases use MessageBuilders.buildFrom.
                FeatureOptions builtOptions = (FeatureOptions) builder.build();
                builtOptions.getClass();
                return builtOptions;
            }
            case 8: {
                MessageBuilder builder = FeatureOptions.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                if (ExtraOptionsFlag.isEnabled()) {
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    FeatureOptions options = (FeatureOptions) builder.instance;
                    // 64 is 1 << 6 for flagBit6 and 128 is 1 << 7 for flagBit7, so with the flag
                    // on presenceBits gains 192 in total.
                    options.presenceBits |= 64;
                    options.flagBit6 = true;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    FeatureOptions updatedOptions = (FeatureOptions) builder.instance;
                    updatedOptions.presenceBits |= 128;
                    updatedOptions.flagBit7 = true;
                }
                return MessageBuilders.buildFrom(builder);
            }
            case 9:
                return new Clock();
            case 10:
                return GnpWorker.class;
            case 11: {
                MessageBuilder builder = FeatureOptions.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                FeatureOptions options = (FeatureOptions) builder.instance;
                // 256 is 1 << 8 for flagBit8, and unlike cases 0, 7 and 8 this bit is set with no
                // flag check.
                options.presenceBits |= 256;
                options.flagBit8 = true;
                return MessageBuilders.buildFrom(builder);
            }
            case 12:
                return (String) ClientStringFlag.INSTANCE.get();
            case 13:
                return new RequestQueue();
            case 14: {
                MessageBuilder builder = FeatureOptions.DEFAULT_INSTANCE.createBuilder();
                builder.getClass();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                FeatureOptions options = (FeatureOptions) builder.instance;
                // 2048 is 1 << 11 for flagBit11, also set with no flag check.
                options.presenceBits |= 2048;
                options.flagBit11 = true;
                return MessageBuilders.buildFrom(builder);
            }
            case 15:
                return new CallbackRegistry();
            case 16:
                return new EventBuffer();
            case 17:
                // Autoboxing gives Boolean.TRUE, the same value case 4 returns through trueValue.
                return true;
            case 18:
                // The null cast to byte[] only selects a ConfigLoader constructor overload.
                return new ConfigLoader((byte[]) null);
            case 19: {
                SharedResource resource = SharedResources.DEFAULT;
                // getClass null-checks the shared instance, which is returned as is rather than
                // copied.
                resource.getClass();
                return resource;
            }
            default:
                return getConfigName();
        }
    }
}
