/*
 * Static helpers covering several areas: overflow-checked and saturating integer arithmetic with
 * rounding division, conversion of throwables and account identities to and from protocol-buffer
 * messages, job keys and scheduling parameters, and ListenableFuture plumbing for callbacks,
 * combining, timeouts and executor wrapping. Proto builders are edited through a copy-on-write
 * step before each field write, and finished messages come from build(). Account identities
 * round-trip through toProto and fromProto using the same account-case numbers, with
 * parseBase64Value and toProtoString at either end of that path. The class has no fields, so no
 * method shares state with another.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public class SdkUtils {
    public SdkUtils() {}

    /**
     * Accepts and discards a byte array, giving the same empty instance as the no-argument
     * constructor.
     */
    public SdkUtils(byte[] ignored) {}

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The method always throws and never returns; the RuntimeException return type exists so a
        // caller can write throw before the call to end its branch.
        throw (T) thrown;
    }

    /**
     * Wraps the callback and the future in a CallbackDispatcher and registers it as a listener of
     * the future on the given executor; a null callback fails before anything is registered.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, java.util.concurrent.Executor executor) {
        if (callback == null) {
            throw new NullPointerException();
        }
        future.addListener(new CallbackDispatcher(future, callback), executor);
    }

    /**
     * A CancelPropagator handles propagation itself; for any other future the target is cancelled
     * only if the future is already cancelled at this moment, passing false so a running target is
     * not interrupted.
     */
    public static void propagateCancel(ListenableFuture future, Future target) {
        if (future instanceof CancelPropagator) {
            ((CancelPropagator) future).propagateCancellationTo(target);
            return;
        }
        if ((future != null) && (future.isCancelled())) {
            if (target != null) {
                target.cancel(false);
            }
        }
        return;
    }

    /**
     * Clamps a long into int range instead of wrapping: 3_000_000_000L gives Integer.MAX_VALUE,
     * -3_000_000_000L gives Integer.MIN_VALUE, and 42L gives 42.
     */
    public static int saturatedCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return ((int) value);
    }

    public static int[] toIntArray(Collection collection) {
        if ((collection instanceof PrimitiveCollection)) {
            PrimitiveCollection primitives = (PrimitiveCollection) collection;
            throw null;
        }
        // Elements are copied out through toArray and narrowed with Number.intValue, so a Long of
        // 2^32 + 5 becomes 5 and a Double 3.9 becomes 3; a non-Number element throws
        // ClassCastException, and an empty collection yields an empty array.
        Object[] boxed = collection.toArray();
        int length = boxed.length;
        int[] result = new int[length];
        int index = 0;
        while (index < length) {
            Object element = boxed[index];
            if (element == null) {
                throw new NullPointerException();
            }
            result[index] = ((Number) element).intValue();
            ++index;
        }
        return result;
    }

    /**
     * Raises value to at least minimum, then caps it at 0x3FFFFFFF (1,073,741,823): clamp(-5, 0)
     * is 0 and clamp(2_000_000_000, 0) is 1,073,741,823. If minimum exceeds the cap, the cap wins.
     */
    public static int clamp(int value, int minimum) {
        return Math.min(Math.max(value, minimum), 0x3FFFFFFF);
    }

    /**
     * The message is built only on failure and names the operation and both operands, for example
     * overflow: checkedAdd(9223372036854775807, 1).
     */
    public static void checkOverflow(boolean condition, String methodName, long first, long second) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + first + ", " + second + ")");
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static long checkedAdd(long first, long second) {
        long sum = first + second;
        // Overflow is only possible when both operands share a sign and the sum's sign differs
        // from theirs: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both XOR tests fail, and
        // checkOverflow throws. Operands of opposite sign always pass the first test.
        SdkUtils.checkOverflow((first ^ second) < 0L | (first ^ sum) >= 0L, "checkedAdd", first, second);
        return sum;
    }

    public static long checkedMultiply(long first, long second) {
        // Enough leading zeros in both operands means the product cannot overflow.
        int leadingZeros = Long.numberOfLeadingZeros(first) + Long.numberOfLeadingZeros(~first)
                + Long.numberOfLeadingZeros(second) + Long.numberOfLeadingZeros(~second);
        long product = first * second;
        // For 3 * 5 the four counts are 62, 0, 61 and 0, totalling 123, so 15 is returned without
        // any further checks.
        if (leadingZeros > 65) {
            return product;
        }
        // A total below 64 always means overflow; 64 or 65 falls through to the exact checks
        // below.
        SdkUtils.checkOverflow(leadingZeros >= 64, "checkedMultiply", first, second);
        // A negative first operand times Long.MIN_VALUE overflows even though the division test
        // below would pass: -1 * Long.MIN_VALUE wraps back to Long.MIN_VALUE.
        SdkUtils.checkOverflow(first >= 0L | second != Long.MIN_VALUE, "checkedMultiply", first, second);
        // Dividing the wrapped product back by first recovers second only when no overflow
        // happened; first == 0 short-circuits to avoid dividing by zero.
        SdkUtils.checkOverflow(first == 0L || product / first == second, "checkedMultiply", first, second);
        return product;
    }

    /**
     * A zero remainder returns the truncated quotient for every mode, UNNECESSARY included;
     * otherwise each case either returns the truncated quotient or breaks to step it one unit away
     * from zero.
     */
    public static int divideRounded(int dividend, int divisor, RoundingMode mode) {
        if (mode == null) {
            throw new NullPointerException();
        }
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // signum is -1 when dividend and divisor differ in sign and +1 otherwise, the
            // direction away from zero for the true result: -7 / 2 gives quotient -3, remainder -1
            // and signum -1.
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    SdkUtils.checkRoundingUnnecessary(false);
                    return quotient;
                case DOWN:
                    return quotient;
                // FLOOR steps only for negative results: -7 / 2 becomes -4, while 7 / 2 stays 3.
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                // CEILING steps only for positive results: 7 / 2 becomes 4, while -7 / 2 stays -3.
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRemainder = Math.abs(remainder);
                    // Compares the remainder with what is left of the divisor: negative means
                    // below half, zero exactly half, positive above half. For 7 / 2 it is 1 - (2 -
                    // 1) = 0.
                    int comparedToHalf = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (comparedToHalf == 0) {
                        // At exactly half, HALF_DOWN always keeps the quotient, HALF_UP always
                        // steps, and HALF_EVEN steps only from an odd quotient: 5 / 2 keeps 2, 7 /
                        // 2 goes from 3 to 4.
                        if ((mode != RoundingMode.HALF_UP) && ((quotient & 1 & (((mode != RoundingMode.HALF_EVEN) ? 0 : 1))) == 0)) {
                            return quotient;
                        }
                        break;
                    }
                    if (comparedToHalf > 0) {
                        break;
                    }
                    return quotient;
                }
                default: {
                    throw new AssertionError();
                }
            }
            // Moves one unit away from zero in the sign of the true result.
            quotient += signum;
        }
        return quotient;
    }

    /**
     * Adds in long so the sum cannot wrap before clamping: Integer.MAX_VALUE + 1 stays
     * Integer.MAX_VALUE.
     */
    public static int saturatedAdd(int first, int second) {
        return SdkUtils.saturatedCast(((long) first) + ((long) second));
    }

    /**
     * Copies a throwable's class name, message and stack frames into a ThrowableProto wrapped in
     * an ErrorProto, returning the error builder rather than a built message. Each field write is
     * preceded by copyOnWrite when the builder's instance is not mutable, and a presence bit is
     * set beside each written field.
     */
    public static MessageBuilder throwableToProto(Throwable throwable) {
        MessageBuilder errorBuilder = ErrorProto.defaultInstance.newBuilder();
        MessageBuilder throwableBuilder = ThrowableProto.defaultInstance.newBuilder();
        String className = throwable.getClass().getName();
        if (!throwableBuilder.instance.isMutable()) {
            throwableBuilder.copyOnWrite();
        }
        ThrowableProto throwableProto = (ThrowableProto) throwableBuilder.instance;
        // Calling getClass on the string throws NullPointerException for null before the field is
        // set.
        className.getClass();
        throwableProto.presenceBits |= 1;
        throwableProto.className = className;
        // The message and its presence bit 2 are written only for a non-null message, so a
        // message-less throwable leaves bit 2 clear.
        if (throwable.getMessage() != null) {
            String message = throwable.getMessage();
            if (!throwableBuilder.instance.isMutable()) {
                throwableBuilder.copyOnWrite();
            }
            ThrowableProto withMessage = (ThrowableProto) throwableBuilder.instance;
            message.getClass();
            withMessage.presenceBits |= 2;
            withMessage.message = message;
        }
        StackTraceElement[] stackTrace = null;
        // A NullPointerException from getStackTrace is swallowed, leaving the proto with no
        // frames.
        try {
            stackTrace = throwable.getStackTrace();
        }
        catch (NullPointerException ignored) {
        }

        if (stackTrace != null) {
            int index = 0;
            while (index < stackTrace.length) {
                StackTraceElement element = stackTrace[index];
                MessageBuilder frameBuilder = StackFrameProto.defaultInstance.newBuilder();
                // A null stack element still adds a frame, one with no fields set.
                if (element != null) {
                    String frameClassName = element.getClassName();
                    if (!frameBuilder.instance.isMutable()) {
                        frameBuilder.copyOnWrite();
                    }
                    StackFrameProto frame = (StackFrameProto) frameBuilder.instance;
                    frameClassName.getClass();
                    frame.presenceBits |= 1;
                    frame.className = frameClassName;
                    String methodName = element.getMethodName();
                    if (!frameBuilder.instance.isMutable()) {
                        frameBuilder.copyOnWrite();
                    }
                    frame = (StackFrameProto) frameBuilder.instance;
                    methodName.getClass();
                    frame.presenceBits |= 2;
                    frame.methodName = methodName;
                    int lineNumber = element.getLineNumber();
                    if (!frameBuilder.instance.isMutable()) {
                        frameBuilder.copyOnWrite();
                    }
                    frame = (StackFrameProto) frameBuilder.instance;
                    // The line number is written for every non-null frame, negative values
                    // included, under bit 8; bits 1, 2 and 4 mark class, method and file name.
                    frame.presenceBits |= 8;
                    frame.lineNumber = lineNumber;
                    // The file name may be null in a frame and is then left unset with bit 4
                    // clear.
                    if (element.getFileName() != null) {
                        String fileName = element.getFileName();
                        if (!frameBuilder.instance.isMutable()) {
                            frameBuilder.copyOnWrite();
                        }
                        StackFrameProto withFile = (StackFrameProto) frameBuilder.instance;
                        fileName.getClass();
                        withFile.presenceBits |= 4;
                        withFile.fileName = fileName;
                    }
                }

                if (!throwableBuilder.instance.isMutable()) {
                    throwableBuilder.copyOnWrite();
                }
                ThrowableProto parent = (ThrowableProto) throwableBuilder.instance;
                StackFrameProto builtFrame = (StackFrameProto) frameBuilder.build();
                builtFrame.getClass();
                ProtoList frames = parent.stackFrames;
                // The frame list is replaced with a mutable copy before adding if the current one
                // cannot be modified.
                if (!frames.isModifiable()) {
                    parent.stackFrames = MessageBuilderBase.mutableCopy(frames);
                }
                parent.stackFrames.add(builtFrame);
                ++index;
            }
        }

        if (!errorBuilder.instance.isMutable()) {
            errorBuilder.copyOnWrite();
        }
        ErrorProto error = (ErrorProto) errorBuilder.instance;
        ThrowableProto builtThrowable = (ThrowableProto) throwableBuilder.build();
        builtThrowable.getClass();
        error.throwable = builtThrowable;
        error.presenceBits |= 1;
        return errorBuilder;
    }

    /**
     * Joins with the flag true; the non-cancelling helpers below pass false. Varargs go through
     * FrozenList.of, iterables through FrozenList.copyOf.
     */
    @SafeVarargs
    public static FutureJoiner combineCancellingVarargs(ListenableFuture... futures) {
        return new FutureJoiner(true, FrozenList.of(futures));
    }

    /**
     * Maps by account case: 1 Named, 2 SignedOut, 3 Unknown, 4 Profile, 5 Timed, the same numbers
     * toProto writes. Case 0, an unset account, ends in IllegalStateException.
     */
    public static AccountId fromProto(AccountIdProto proto) {
        int accountCase = proto.accountCase;
        // Position of the account case, counted from 1; 0 means unrecognized.
        int position;
        if (accountCase != 0) {
            if (accountCase != 1) {
                if (accountCase != 2) {
                    if (accountCase != 3) {
                        if (accountCase != 4) {
                            if (accountCase != 5) {
                                position = 0;
                            } else {
                                position = 5;
                            }
                        } else {
                            position = 4;
                        }
                    } else {
                        position = 3;
                    }
                } else {
                    position = 2;
                }
            } else {
                position = 1;
            }
        } else {
            position = 6;
        }
        // Only an account case outside 0 to 5 reaches here; throw null raises
        // NullPointerException.
        if (position == 0) {
            throw null;
        }
        // The pre-decrement shifts position to start at 0, so case 1 lands on 0 and the unset
        // case, stored as 6, lands on 5.
        if (--position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            if (position != 5) {
                                throw new NoWhenBranchMatchedException();
                            }
                            throw new IllegalStateException("Account not set in account representation proto");
                        }
                        // Reads name and timestamp from the Timed message; the ternaries fall back
                        // to default instances, but only case 5 reaches this line. A null name
                        // throws.
                        return new TimedAccountId(
                                Objects.requireNonNull((accountCase == 5 ? (TimedAccountProto) proto.account : TimedAccountProto.defaultInstance).name),
                                (proto.accountCase == 5 ? (TimedAccountProto) proto.account : TimedAccountProto.defaultInstance).timestamp);
                    }
                    return new ProfileAccountId(
                            Objects.requireNonNull((accountCase == 4 ? (ProfileAccountProto) proto.account : ProfileAccountProto.defaultInstance).name));
                }
                return UnknownAccountId.INSTANCE;
            }
            return SignedOutAccountId.INSTANCE;
        }
        return new NamedAccountId(
                Objects.requireNonNull((accountCase == 1 ? (NamedAccountProto) proto.account : NamedAccountProto.defaultInstance).name));
    }

    public static Object resolveWith(AccountLookup lookup, LookupRequest request, Continuation continuation) {
        return lookup.resolve(request, continuation);
    }

    /**
     * The consumer fills a fresh FrozenMap builder, and the map is built only after populate
     * returns.
     */
    public static Map buildMap(AccountMapConsumer consumer) {
        FrozenMap.Builder mapBuilder = new FrozenMap.Builder();
        consumer.populate(mapBuilder);
        return mapBuilder.build();
    }

    /**
     * A null or empty name gives the shared SignedOutAccountId; any other string, a single space
     * included, becomes a NamedAccountId.
     */
    public static AccountId toOptionalState(String accountName) {
        if ((accountName == null) || (accountName.length() == 0)) {
            return SignedOutAccountId.INSTANCE;
        }

        return new NamedAccountId(accountName);
    }

    /**
     * Named, Profile and Timed ids count as signed in, SignedOut and Unknown as signed out; any
     * other subtype, and null, since instanceof fails for it, ends in
     * NoWhenBranchMatchedException.
     */
    public static boolean isSignedOut(AccountId accountId) {
        boolean isNamed = accountId instanceof NamedAccountId;
        boolean result = true;
        if ((!isNamed) && (!(accountId instanceof ProfileAccountId))) {
            if ((accountId instanceof TimedAccountId)) {
                return false;
            }

            if ((accountId instanceof SignedOutAccountId)) {
                return result;
            }

            if ((accountId instanceof UnknownAccountId)) {
                return true;
            }

            throw new NoWhenBranchMatchedException();
        }

        result = false;
        return result;
    }

    /**
     * Uses the same emptiness rule as toOptionalState: null or empty gives SIGNED_OUT, any other
     * string SIGNED_IN.
     */
    public static String toSignedState(String accountName) {
        if ((accountName == null) || (accountName.length() == 0)) {
            return "SIGNED_OUT";
        }

        return "SIGNED_IN";
    }

    // Sets or clears one bit of the first word, adding that word first when a bit is set.
    public static void setBit(MessageBuilder builder, int bit, boolean value) {
        // Clearing a bit when the list is empty returns without adding a word.
        if (((LongListProto) builder.instance).values.size() <= 0) {
            if (!value) {
                return;
            }
            else {
                // Appends zero words until one exists; starting from an empty list this runs once.
                while (((LongListProto) builder.instance).values.size() <= 0) {
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    LongListProto growing = (LongListProto) builder.instance;
                    growing.ensureValuesMutable();
                    growing.values.addLong(0x0000000000000000L);
                }
            }
        }

        long word = ((LongListProto) builder.instance).values.getLong(0);
        // Java masks a long shift count to its low six bits, so bit 3 sets value 8 and bit 64 acts
        // like bit 0. Only word 0 is ever read or written.
        long updated = value ? word | 1L << bit : ~(1L << bit) & word;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        LongListProto list = ((LongListProto) builder.instance);
        list.ensureValuesMutable();
        list.values.setLong(0, updated);
    }

    @SafeVarargs
    public static FutureJoiner combineNonCancellingVarargs(ListenableFuture... futures) {
        return new FutureJoiner(false, FrozenList.of(futures));
    }

    /**
     * Copies the iterable into a FrozenList before joining, with the flag false.
     */
    public static FutureJoiner combineNonCancelling(Iterable futures) {
        return new FutureJoiner(false, FrozenList.copyOf(futures));
    }

    /**
     * Same as combineNonCancelling but with the flag true.
     */
    public static FutureJoiner combineCancelling(Iterable futures) {
        return new FutureJoiner(true, FrozenList.copyOf(futures));
    }

    /**
     * Decodes the Base64 text, parses it as an AccountIdProto, rejects a message that fails
     * checkInitialized, and hands it to fromProto, so the same account-case rules and exceptions
     * apply.
     */
    public static AccountId parseBase64Value(String encoded) throws InvalidProtocolBufferException {
        byte[] bytes = Base64.decode(encoded, 10);
        AccountIdProto defaultInstance = AccountIdProto.defaultInstance;
        int length = bytes.length;
        ExtensionRegistryLite emptyExtensions = ExtensionRegistryLite.getEmptyRegistry();
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
        MessageBuilderBase parsed = MessageBuilderBase.parsePartialFrom(defaultInstance, bytes, 0, length, ExtensionRegistryLite.getEmptyRegistry());
        MessageBuilderBase.checkInitialized(parsed);
        AccountIdProto proto = (AccountIdProto) parsed;
        proto.getClass();
        return SdkUtils.fromProto(proto);
    }

    /**
     * Builds the sub-message for the id's concrete type and stores it with its account case: Named
     * 1, SignedOut 2, Unknown 3, Profile 4, Timed 5, matching fromProto. Any other subtype throws
     * NoWhenBranchMatchedException.
     */
    public static AccountIdProto toProto(AccountId accountId) {
        if (accountId == null) {
            throw new NullPointerException();
        }

        MessageBuilder builder = AccountIdProto.defaultInstance.newBuilder();
        if (builder == null) {
            throw new NullPointerException();
        }

        if ((accountId instanceof NamedAccountId)) {
            MessageBuilder namedBuilder = NamedAccountProto.defaultInstance.newBuilder();
            if (namedBuilder == null) {
                throw new NullPointerException();
            }

            String name = ((NamedAccountId) accountId).name;
            if (!namedBuilder.instance.isMutable()) {
                namedBuilder.copyOnWrite();
            }
            ((NamedAccountProto) namedBuilder.instance).name = name;
            MessageBuilderBase built = namedBuilder.build();
            built.getClass();
            NamedAccountProto named = (NamedAccountProto) built;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            AccountIdProto proto = (AccountIdProto) builder.instance;
            proto.account = named;
            proto.accountCase = 1;
        }
        else if ((accountId instanceof ProfileAccountId)) {
            MessageBuilder profileBuilder = ProfileAccountProto.defaultInstance.newBuilder();
            if (profileBuilder == null) {
                throw new NullPointerException();
            }

            String name = ((ProfileAccountId) accountId).name;
            if (!profileBuilder.instance.isMutable()) {
                profileBuilder.copyOnWrite();
            }
            ((ProfileAccountProto) profileBuilder.instance).name = name;
            MessageBuilderBase built = profileBuilder.build();
            built.getClass();
            ProfileAccountProto profile = (ProfileAccountProto) built;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            AccountIdProto proto = (AccountIdProto) builder.instance;
            proto.account = profile;
            proto.accountCase = 4;
        }
        else if ((accountId instanceof TimedAccountId)) {
            MessageBuilder timedBuilder = TimedAccountProto.defaultInstance.newBuilder();
            if (timedBuilder == null) {
                throw new NullPointerException();
            }

            TimedAccountId timedId = ((TimedAccountId) accountId);
            String name = timedId.name;
            if (!timedBuilder.instance.isMutable()) {
                timedBuilder.copyOnWrite();
            }
            MessageBuilderBase instance = timedBuilder.instance;
            ((TimedAccountProto) instance).name = name;
            long timestamp = timedId.timestamp;
            if (!instance.isMutable()) {
                timedBuilder.copyOnWrite();
            }
            ((TimedAccountProto) timedBuilder.instance).timestamp = timestamp;
            MessageBuilderBase built = timedBuilder.build();
            built.getClass();
            TimedAccountProto timed = (TimedAccountProto) built;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            AccountIdProto proto = (AccountIdProto) builder.instance;
            proto.account = timed;
            proto.accountCase = 5;
        }
        else if ((accountId instanceof SignedOutAccountId)) {
            // SignedOut and Unknown carry no fields, so their messages are built straight from
            // fresh builders.
            MessageBuilder signedOutBuilder = SignedOutProto.defaultInstance.newBuilder();
            if (signedOutBuilder == null) {
                throw new NullPointerException();
            }
            MessageBuilderBase built = signedOutBuilder.build();
            built.getClass();
            SignedOutProto signedOut = (SignedOutProto) built;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            AccountIdProto proto = (AccountIdProto) builder.instance;
            proto.account = signedOut;
            proto.accountCase = 2;
        }
        else {
            if (!(accountId instanceof UnknownAccountId)) {
                throw new NoWhenBranchMatchedException();
            }

            MessageBuilder unknownBuilder = UnknownAccountProto.defaultInstance.newBuilder();
            if (unknownBuilder == null) {
                throw new NullPointerException();
            }
            MessageBuilderBase built = unknownBuilder.build();
            built.getClass();
            UnknownAccountProto unknown = (UnknownAccountProto) built;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            AccountIdProto proto = (AccountIdProto) builder.instance;
            proto.account = unknown;
            proto.accountCase = 3;
        }

        MessageBuilderBase result = builder.build();
        result.getClass();
        return ((AccountIdProto) result);
    }

    /**
     * Serialises the message from toProto through ProtoStrings.encode; a null id throws before
     * encoding.
     */
    public static String toProtoString(AccountId accountId) {
        return ProtoStrings.encode(SdkUtils.toProto(accountId));
    }

    /**
     * Produces GNP_SDK_JOB::<account key>::<jobId>; with no owner and job 7 that is
     * GNP_SDK_JOB::no_account::7. With the feature flag on, the key is the owner id; otherwise it
     * is the hash of the account's class key followed by the hash of the account id, written back
     * to back as decimal digits.
     */
    public static String buildJobKey(OwnerInfo owner, int jobId) {
        String accountKey;
        if (owner == null) {
            accountKey = "no_account";
        }
        else {
            if (FeatureFlags.INSTANCE.current().useOwnerIdForJobKey()) {
                accountKey = String.valueOf(owner.ownerId);
            }
            else {
                Class accountClass = owner.account().getClass();
                int seed = HashSeeds.SEED;
                accountKey = new StringBuilder().append(new ClassKey(accountClass).hashCode()).append(owner.account().id().hashCode()).toString();
            }

            if (accountKey == null) {
                accountKey = "no_account";
            }
        }

        return "GNP_SDK_JOB" + "::" + accountKey + "::" + jobId;
    }

    /**
     * Tags the request, then applies an optional initial delay and, when configured, a backoff
     * policy and delay.
     */
    public static void applyJobParams(JobRequestBuilder request, JobConfig config, Long initialDelayMillis) {
        request.tags.add("GNP_SDK_JOB");
        if (initialDelayMillis != null) {
            long initialDelay = initialDelayMillis;
            TimeUnit delayUnit = TimeUnit.MILLISECONDS;
            if (delayUnit == null) {
                throw new NullPointerException();
            }

            request.spec.initialDelay = delayUnit.toMillis(initialDelay);
            // Rejects a delay that, added to the current wall-clock time, would pass
            // Long.MAX_VALUE.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= request.spec.initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
        }

        int backoffPolicyType = config.backoffPolicyType();
        Long backoffDelayMillis = config.backoffDelayMillis();
        if ((backoffPolicyType != 0) && (backoffDelayMillis != null)) {
            // Backoff type 0 means none and skips this block; type 1 maps to policy 2, and any
            // other nonzero type to policy 1.
            int backoffPolicy = --backoffPolicyType != 0 ? 1 : 2;
            long backoffDelay = backoffDelayMillis;
            TimeUnit backoffUnit = TimeUnit.MILLISECONDS;
            if (backoffUnit == null) {
                throw new NullPointerException();
            }

            request.backoffCriteriaSet = true;
            JobSpec spec = request.spec;
            spec.backoffPolicy = backoffPolicy;
            long backoffDuration = backoffUnit.toMillis(backoffDelay);
            // Out-of-range delays only log a warning; the stored value is clamped to 10,000
            // through 18,000,000 ms, that is 10 seconds to 5 hours, so 2,000 ms becomes 10,000.
            if (backoffDuration > 18000000L) {
                LogInitializer.get();
                Log.w(JobSpec.TAG, "Backoff delay duration exceeds maximum value");
            }

            if (backoffDuration < 10000L) {
                LogInitializer.get();
                Log.w(JobSpec.TAG, "Backoff delay duration less than minimum value");
            }

            spec.backoffDelayDuration = RangesKt.coerceIn(backoffDuration, 10000L, 18000000L);
        }
    }

    /**
     * Runs the job with null as the second argument.
     */
    public static Object invokeWithoutBundle(JobRunner runner, int jobId, Continuation continuation) {
        return runner.runJob(jobId, null, continuation);
    }

    public static Object invokeWithBundle(JobRunner runner, JobConfig config, Bundle extras, Continuation continuation, int defaultsMask) {
        // When the 4 bit of defaultsMask is set, the caller's extras are replaced by a new empty
        // Bundle; other bits are ignored.
        if ((defaultsMask & 4) != 0) {
            extras = new Bundle();
        }

        return runner.scheduleJob(config, null, extras, null, continuation);
    }

    /**
     * Folds the high 32 bits into the low 32 by XOR: (1L << 32) | 5 hashes to 1 ^ 5 = 4.
     */
    public static int longHash(long value) {
        return ((int) (value ^ value >>> 32));
    }

    /**
     * Copies identifier, version, kind and label from the client data into a fresh ProtoSummary
     * builder, then builds it.
     */
    public static ProtoSummary toPrimitiveProto(ClientData data) {
        MessageBuilder builder = ProtoSummary.defaultInstance.newBuilder();
        builder.getClass();
        ProtoSummaryDsl.setIdentifier(data.identifier(), builder);
        ProtoSummaryDsl.setVersion(data.version(), builder);
        ProtoSummaryDsl.setKind(data.kind(), builder);
        ProtoSummaryDsl.setLabel(data.label(), builder);
        return ProtoSummaryDsl.build(builder);
    }

    /**
     * Maps by ordinal, so reordering ReleaseChannel's constants changes the result; any ordinal
     * past 4 throws NoWhenBranchMatchedException.
     */
    public static Channel toChannel(ReleaseChannel channel) {
        switch (channel.ordinal()) {
            case 0: {
                return Channel.PRODUCTION;
            }
            case 1: {
                return Channel.STAGING_QUAL_QA;
            }
            case 2: {
                return Channel.AUTOPUSH;
            }
            case 3: {
                return Channel.AUTOPUSH_QUAL_PLAYGROUND;
            }
            case 4: {
                return Channel.DEV;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Same as addListenersOn with Identity.INSTANCE as the executor.
     */
    public static void addListeners(ListenableFuture future, Consumer onSuccess, Consumer onFailure) {
        SdkUtils.addListenersOn(future, onSuccess, onFailure, Identity.INSTANCE);
    }

    /**
     * Adapts the two consumers into one callback and registers it through addCallback.
     */
    public static void addListenersOn(ListenableFuture future, Consumer onSuccess, Consumer onFailure, Executor executor) {
        SdkUtils.addCallback(future, new ConsumerListener(onSuccess, onFailure), executor);
    }

    /**
     * Calls the action once as is; only on SecurityException is it retried with the Binder calling
     * identity cleared, and the identity is restored in finally even if the retry throws. A second
     * SecurityException propagates.
     */
    public static Object runWithCallingIdentity(CallingIdentityAction action) {
        try {
            return action.call();
        }
        catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return action.call();
            }
            finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }

    /**
     * Completes with Unit.INSTANCE rather than null, so it takes the new ReadyFuture path in
     * immediateFuture, not the shared null-value future.
     */
    public static ListenableFuture immediateNullFuture() {
        return SdkUtils.immediateFuture(Unit.INSTANCE);
    }

    /**
     * Formats the message with String.format only when the check fails.
     */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    public static File uriToFile(Uri uri) {
        try {
            if (!uri.getScheme().equals("file")) {
                throw new InvalidUriException("Scheme must be \'file\'");
            }

            if (!TextUtils.isEmpty(uri.getQuery())) {
                throw new InvalidUriException("Did not expect uri to have query");
            }

            if (!TextUtils.isEmpty(uri.getAuthority())) {
                throw new InvalidUriException("Did not expect uri to have authority");
            }

            return new File(uri.getPath());
        }
        catch (Throwable thrown) {
            // Writing throw before the call lets this branch end without a return statement.
            throw SdkUtils.rethrowUnchecked(thrown);
        }
    }

    /**
     * Retries getFilesDir once after a 100 ms sleep on the calling thread before giving up with
     * IllegalStateException.
     */
    public static File getFilesDirNonNull(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            SystemClock.sleep(100);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }

        return filesDir;
    }

    /**
     * Null is ignored and only IOException from close is swallowed; runtime exceptions still
     * propagate.
     */
    @Deprecated public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        }
        catch (IOException ignored) {
        }
    }

    /**
     * Returns the service itself if it is already a ListeningExecutor; otherwise scheduled
     * services get ScheduledExecutorDecorator and plain ones ExecutorDecorator.
     */
    public static ListeningExecutor listeningDecorator(ExecutorService service) {
        if ((service instanceof ListeningExecutor)) {
            return ((ListeningExecutor) service);
        }

        if ((service instanceof ScheduledExecutorService)) {
            return new ScheduledExecutorDecorator(((ScheduledExecutorService) service));
        }

        return new ExecutorDecorator(service);
    }

    public static ScheduledListeningExecutor listeningScheduledDecorator(ScheduledExecutorService service) {
        if ((service instanceof ScheduledListeningExecutor)) {
            return ((ScheduledListeningExecutor) service);
        }

        return new ScheduledExecutorDecorator(service);
    }

    /**
     * Wraps an executor so a RejectedExecutionException is recorded on the future through
     * setException instead of reaching the caller of execute; Identity.INSTANCE is returned
     * unwrapped, without that redirect.
     */
    public static Executor rejectionPropagatingExecutor(Executor executor, CancelPropagator future) {
        if (executor == null) {
            throw new NullPointerException();
        }

        if (executor == Identity.INSTANCE) {
            return executor;
        }

        return runnable -> {
            try {
                executor.execute(runnable);
                return;
            }
            catch (RejectedExecutionException e) {
                future.setException(e);
                return;
            }
        };
    }

    /**
     * Gathers the futures into a CollectedFuture with the flag true; combineAllAsList below passes
     * false.
     */
    public static ListenableFuture combineAllAsListCancelling(Iterable futures) {
        return new CollectedFuture(FrozenList.copyOf(futures), true);
    }

    /**
     * Returns the shared instance when it exists, else a new one.
     */
    public static ListenableFuture immediateVoidFuture() {
        ImmediateVoidFuture instance = ImmediateVoidFuture.INSTANCE;
        if (instance != null) {
            return instance;
        }

        return new ImmediateVoidFuture();
    }

    /**
     * A null value maps to the shared NULL_VALUE future, any other value to a new ReadyFuture.
     */
    public static ListenableFuture immediateFuture(Object value) {
        if (value == null) {
            return ReadyFuture.NULL_VALUE;
        }

        return new ReadyFuture(value);
    }

    /**
     * A done future is returned unchanged; otherwise a wrapper is registered as a listener of the
     * source on Identity.INSTANCE and returned.
     */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }

        NonCancellationFuture wrapper = new NonCancellationFuture(future);
        future.addListener(wrapper, Identity.INSTANCE);
        return wrapper;
    }

    /**
     * Each submit helper creates the TaskFuture before handing it to the executor, so the future
     * returned is the same object the executor runs.
     */
    public static ListenableFuture submitRunnable(Runnable runnable, Executor executor) {
        TaskFuture task = TaskFuture.fromRunnable(runnable, null);
        executor.execute(task);
        return task;
    }

    public static ListenableFuture submitCallable(Callable callable, Executor executor) {
        TaskFuture task = new TaskFuture(callable);
        executor.execute(task);
        return task;
    }

    public static ListenableFuture submitAsync(FutureSupplier producer, Executor executor) {
        TaskFuture task = new TaskFuture(producer);
        executor.execute(task);
        return task;
    }

    public static ListenableFuture combineAllAsList(Iterable futures) {
        return new CollectedFuture(FrozenList.copyOf(futures), false);
    }

    /**
     * A done future is returned unchanged. Otherwise one TimeoutRunnable is both scheduled to fire
     * after the timeout and added as a listener of the source, so the timer and the source's
     * completion each trigger it; the scheduled handle is kept in deadline.timer.
     */
    public static ListenableFuture withTimeout(ListenableFuture future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        if (future.isDone()) {
            return future;
        }

        DeadlineFuture deadline = new DeadlineFuture(future);
        TimeoutRunnable fire = new TimeoutRunnable(deadline);
        deadline.timer = scheduler.schedule(fire, timeout, unit);
        future.addListener(fire, Identity.INSTANCE);
        return deadline;
    }

    /**
     * Fails fast with IllegalStateException for an unfinished future, then reads the result
     * without being interrupted.
     */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", new Object[]{future}));
        }

        return Futures.getUninterruptibly(future);
    }

}
