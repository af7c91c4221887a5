/*
 * Implements a single Function whose behaviour is picked by the integer given at construction.
 * Mode 0 turns an ErrorDetails proto into a NotificationChannel, and mode 2 goes the other way
 * through ProtoUtils.fromChannel. Mode 3 parses bytes into a MessageProto. The other modes pull
 * out a field, build an owner map, forward an event to Primes or return true.
 * NotificationChannelHelper uses mode 0 when creating channels. Callers must pass the input type
 * that the chosen mode casts to, or a ClassCastException follows.
 */
package unnamed;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

import com.google.android.gms.auth.aang.GetAccountsResponse;
import com.google.android.libraries.internal.growth.growthkit.internal.debug.TestingToolsBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

// Each instance performs one of several conversions, selected by functionId.
public final class NotificationChannelMapper implements Function {
    /**
     * Fixed by the constructor; any value above 19 falls to the default branch.
     */
    private final int functionId;

    public NotificationChannelMapper(int i) {
        this.functionId = i;
    }

    @Override
    public final Object apply(Object obj) {
        Boolean valueOf;
        int i = this.functionId;
        int i2 = 0;
        switch (i) {
            case 0:
                ErrorDetails errorDetails = (ErrorDetails) obj;
                String str = errorDetails.scope;
                String str2 = errorDetails.packageName;
                int p = Logs.importanceForNumber(errorDetails.retryCount);
                // A result of 0 is replaced by 1, so it takes the i3 == 0 path below, which logs a
                // warning and uses -1000.
                if (p == 0) {
                    p = 1;
                }
                // Maps the proto importance value to an Android importance level.
                int i3 = p - 1;
                // Worked through: i3 2 gives 0, 3 gives 1, 4 gives 2, 5 keeps 3, and 6 gives 4,
                // the Android NotificationManager levels from IMPORTANCE_NONE to IMPORTANCE_HIGH.
                // i3 0, 1 and anything from 7 up give -1000 (IMPORTANCE_UNSPECIFIED), and only 0
                // logs a warning.
                if (i3 != 0) {
                    if (i3 != 2) {
                        i2 = 3;
                        if (i3 == 3) {
                            i2 = 1;
                        } else if (i3 == 4) {
                            i2 = 2;
                        } else if (i3 != 5) {
                            if (i3 == 6) {
                                i2 = 4;
                            } else {
                                i2 = -1000;
                            }
                        }
                    }
                } else {
                    ProtoUtils.logger.atWarning().with(LogKeys.TAG, "pushmessaging.protoutl").withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/ProtoUtils", "protoImportanceToAndroid", 73, "ProtoUtils.java").log("UNKNOWN importance specified.");
                    i2 = -1000;
                }
                // The constructor takes id, user-visible name and importance in that order, so
                // scope becomes the channel id and packageName its name, matching what fromChannel
                // writes back.
                NotificationChannel notificationChannel = new NotificationChannel(str, str2, i2);
                // statusCode is a presence bitmask: bit 4 marks a description, 16 a sound URI and
                // 32 a group. A field without its bit leaves the channel's default in place.
                if ((errorDetails.statusCode & 4) != 0) {
                    notificationChannel.setDescription(errorDetails.clientId);
                }
                if ((errorDetails.statusCode & 16) != 0) {
                    // Usage 5 is AudioAttributes.USAGE_NOTIFICATION, so the custom sound is played
                    // as a notification sound.
                    notificationChannel.setSound(Uri.parse(errorDetails.callbackUrl), new AudioAttributes.Builder().setUsage(5).build());
                }
                if ((errorDetails.statusCode & 32) != 0) {
                    notificationChannel.setGroup(errorDetails.redirectUri);
                }
                return notificationChannel;
            case 1:
                return ((TokenInfo) obj).token_;
            case 2:
                // Reverse of mode 0: builds an ErrorDetails from an existing channel.
                return ProtoUtils.fromChannel((NotificationChannel) obj);
            case 3:
                byte[] bArr = (byte[]) obj;
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.getEmptyRegistry();
                    // Parses the whole array with an empty extension registry, and
                    // checkInitialized checks the parsed message before it is returned.
                    MessageBuilderBase parsePartialFrom = MessageBuilderBase.parsePartialFrom(MessageProto.DEFAULT_INSTANCE, bArr, 0, bArr.length, emptyRegistry);
                    MessageBuilderBase.checkInitialized(parsePartialFrom);
                    return (MessageProto) parsePartialFrom;
                } catch (InvalidProtocolBufferException e) {
                    // The checked parse exception is wrapped unchecked because apply declares no
                    // checked exceptions.
                    throw new IllegalArgumentException(e);
                }
            case 4:
                return ((ChannelEvent) obj).event;
            case 5:
                // Cases 5 to 8 forward the event to the Primes singleton's timers and memory and return
                // null.
                Primes.getInstance().snapshotMemory((ChannelEvent) obj);
                return null;
            case 6:
                Primes.getInstance().startTimer((ChannelEvent) obj);
                return null;
            case 7:
                Primes.getInstance().stopTimer((ChannelEvent) obj);
                return null;
            case 8:
                Primes.getInstance().cancelTimer((ChannelEvent) obj);
                return null;
            case 9:
                FrozenList ownersList = (FrozenList) obj;
                FrozenMap.Builder ownersMap = new FrozenMap.Builder();
                // A null list yields an empty map rather than an error; null entries are logged
                // and skipped.
                if (ownersList != null) {
                    int size = ownersList.size();
                    for (int i4 = 0; i4 < size; i4++) {
                        OwnerData ownerData = (OwnerData) ownersList.get(i4);
                        if (ownerData == null) {
                            AccountManagerHelper.logger.atWarning().with(LogKeys.TAG, "flutter").withInjectedLogSite("com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin", "transformOwnersToMap", 766, "SSOAuthPlugin.java").log("Null owner returned by getOwners");
                        } else {
                            HashMap newHashMap = new HashMap<>();
                            newHashMap.put("id", ownerData.id);
                            newHashMap.put("displayName", ownerData.displayName);
                            newHashMap.put("givenName", ownerData.givenName);
                            newHashMap.put("familyName", ownerData.familyName);
                            String str3 = ownerData.email;
                            newHashMap.put("email", str3);
                            newHashMap.put("photoUrl", ownerData.photoUrl);
                            // Each owner's six fields are keyed by its email, the same value also
                            // stored under "email".
                            ownersMap.put(str3, newHashMap);
                        }
                    }
                }
                return ownersMap.build();
            case 10:
                return (String) ((Map.Entry) obj).getKey();
            case 11:
                // Modes 11 and 12 behave identically, reducing a GetAccountsResponse to its
                // account names.
                return AccountUtils.toNames(((GetAccountsResponse) obj).accounts);
            case 12:
                return AccountUtils.toNames(((GetAccountsResponse) obj).accounts);
            case 13:
                return ((ResultWrapper2) obj).value;
            case 14:
                // Modes 14 to 19 and every id not listed return Boolean true regardless of the
                // input.
                ToolsState toolsState = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            case 15:
                ToolsState toolsState2 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            case 16:
                ToolsState toolsState3 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            case 17:
                ToolsState toolsState4 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            case 18:
                ToolsState toolsState5 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            case 19:
                ToolsState toolsState6 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
            default:
                ToolsState toolsState7 = TestingToolsBroadcastReceiver.toolsState;
                valueOf = true;
                return valueOf;
        }
    }
}
