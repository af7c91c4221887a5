/*
 * Decodes and encodes an app's releases as protobuf nano messages. The outer message repeats field
 * 1, and each occurrence is a nested Release read into a fresh object. Release holds seven scalar
 * fields and, like the outer message, writes only the fields not at their default.
 * computeSerializedSize mirrors writeTo so both count the same bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The releases of one app since a given time. */
public final class AppReleasesResponse extends MessageNano {
  public Release[] releases = new Release[0];

  @Override
  public AppReleasesResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 10 is field 1 as a length-delimited value (1 << 3 | 2). readMessage merges the
        // embedded bytes into the new Release appended at the end of the array.
        case 10:
          releases = Arrays.copyOf(releases, releases.length + 1);
          input.readMessage(releases[releases.length - 1] = new Release());
          break;
        default:
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Release element : releases) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Release element : releases) {
      // computeMessageSize counts the tag, the length prefix and the nested message's own size.
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** One release on one track. */
  public static final class Release extends MessageNano {
    public String track = "";
    public String versionName = "";
    public long versionCode;
    public int status;
    public double userFraction;
    public long releaseTimeMillis;
    /** The Android API level the release's APK needs. */
    public int apiLevel;

    @Override
    public Release mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Unknown tags are skipped, so messages carrying fields this class lacks still parse. When
        // skipField returns false, this message ends.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            track = input.readString();
            break;
          case 18:
            versionName = input.readString();
            break;
          case 24:
            versionCode = input.readInt64();
            break;
          case 32:
            status = input.readInt32();
            break;
          // Tag 41 is field 5 with the 64-bit fixed wire type (5 << 3 | 1), which is how a double
          // is encoded. The other scalars here are varints, for example versionCode at tag 24 = 3
          // << 3 | 0.
          case 41:
            userFraction = input.readDouble();
            break;
          case 48:
            releaseTimeMillis = input.readInt64();
            break;
          case 56:
            apiLevel = input.readInt32();
            break;
          default:
            if (!input.skipField(tag)) {
              return this;
            }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Empty strings and zero numbers are omitted. This matches reading, since absent fields keep
      // these same defaults.
      if (!track.isEmpty()) {
        output.writeString(1, track);
      }
      if (!versionName.isEmpty()) {
        output.writeString(2, versionName);
      }
      if (versionCode != 0) {
        output.writeInt64(3, versionCode);
      }
      if (status != 0) {
        output.writeInt32(4, status);
      }
      // A userFraction of 0.0 is skipped. -0.0 also compares equal to 0, so it is skipped too and
      // reads back as 0.0.
      if (userFraction != 0) {
        output.writeDouble(5, userFraction);
      }
      if (releaseTimeMillis != 0) {
        output.writeInt64(6, releaseTimeMillis);
      }
      if (apiLevel != 0) {
        output.writeInt32(7, apiLevel);
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = 0;
      if (!track.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, track);
      }
      if (!versionName.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
      }
      if (versionCode != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, versionCode);
      }
      if (status != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, status);
      }
      if (userFraction != 0) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, userFraction);
      }
      if (releaseTimeMillis != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, releaseTimeMillis);
      }
      if (apiLevel != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, apiLevel);
      }
      return size;
    }
  }
}
