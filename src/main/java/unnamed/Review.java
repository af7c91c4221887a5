/*
 * Holds one app review as a protobuf nano message, with the user's current comment, the
 * developer's reply and the first version of an edited review, each a nested Comment. mergeFrom
 * reads fields until the input ends, writeTo writes only the fields that differ from their
 * defaults, and computeSerializedSize counts the bytes of exactly those fields. A change to one of
 * the three must be mirrored in the other two. The getters read straight from the fields for the
 * screens.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** One user review of an app, with the developer's reply if there is one. */
public final class Review extends MessageNano {
  /**
   * Strings start empty and numbers at zero, and these defaults are what writeTo leaves out, so an
   * empty id is never written.
   */
  public String reviewId = "";
  /** The app the review is of. */
  public long versionId;
  public String authorName = "";
  public long lastModifiedTimeMillis;
  /**
   * The review as it stands now; getStarRating, getComment and getEditedComment all go through it.
   */
  public Comment userComment;
  /** The developer's reply, or null. */
  public Comment developerComment;
  /** The id of the developer's reply, empty when there is none. */
  public String replyToReviewId = "";
  public ReviewStatus status;
  /** The review as first written, when the user has edited it since; else null. */
  public Comment originalComment;
  /** The URL of the author's picture, empty when there is none. */
  public String authorAvatar = "";

  @Override
  public Review mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input is used up.
        case 0:
          return this;
        // Each tag is the field number shifted left three bits with the wire type in the low bits:
        // 10 is field 1 with type 2, a length-delimited string.
        case 10:
          reviewId = input.readString();
          break;
        // 16 is field 2 with type 0, a varint, read as a signed 64-bit value.
        case 16:
          versionId = input.readInt64();
          break;
        case 26:
          authorName = input.readString();
          break;
        case 32:
          lastModifiedTimeMillis = input.readInt64();
          break;
        case 42:
          // Message fields merge into the nested message already there and create one only when it
          // is null.
          input.readMessage(userComment = userComment == null ? new Comment() : userComment);
          break;
        case 50:
          input.readMessage(developerComment = developerComment == null ? new Comment() : developerComment);
          break;
        case 58:
          replyToReviewId = input.readString();
          break;
        case 66:
          input.readMessage(status = status == null ? new ReviewStatus() : status);
          break;
        case 74:
          input.readMessage(originalComment = originalComment == null ? new Comment() : originalComment);
          break;
        case 82:
          authorAvatar = input.readString();
          break;
        // Unknown tags are skipped, so a message with newer fields still parses; skipField returns
        // false for an end-group tag, which ends the read.
        default:
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Field numbers here match the tags in mergeFrom: field n is read at tag n times 8 plus its
    // wire type, so field 7 is read at 58.
    if (!reviewId.isEmpty()) {
      output.writeString(1, reviewId);
    }
    if (versionId != 0) {
      output.writeInt64(2, versionId);
    }
    if (!authorName.isEmpty()) {
      output.writeString(3, authorName);
    }
    if (lastModifiedTimeMillis != 0) {
      output.writeInt64(4, lastModifiedTimeMillis);
    }
    if (userComment != null) {
      output.writeMessage(5, userComment);
    }
    if (developerComment != null) {
      output.writeMessage(6, developerComment);
    }
    if (!replyToReviewId.isEmpty()) {
      output.writeString(7, replyToReviewId);
    }
    if (status != null) {
      output.writeMessage(8, status);
    }
    if (originalComment != null) {
      output.writeMessage(9, originalComment);
    }
    if (!authorAvatar.isEmpty()) {
      output.writeString(10, authorAvatar);
    }
  }

  @Override
  protected int computeSerializedSize() {
    // Must add the same fields under the same conditions as writeTo, since MessageNano sizes its
    // output buffer from this count.
    int size = 0;
    if (!reviewId.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(1, reviewId);
    }
    if (versionId != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, versionId);
    }
    if (!authorName.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(3, authorName);
    }
    if (lastModifiedTimeMillis != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, lastModifiedTimeMillis);
    }
    if (userComment != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, userComment);
    }
    if (developerComment != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, developerComment);
    }
    if (!replyToReviewId.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(7, replyToReviewId);
    }
    if (status != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, status);
    }
    if (originalComment != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, originalComment);
    }
    if (!authorAvatar.isEmpty()) {
      size += CodedOutputByteBufferNano.computeStringSize(10, authorAvatar);
    }
    return size;
  }

  public String getId() {
    return reviewId;
  }

  public String getAuthorName() {
    return authorName;
  }

  public String getAuthorAvatar() {
    return authorAvatar;
  }

  public long getTimestampMillis() {
    return lastModifiedTimeMillis;
  }

  /**
   * Requires userComment to be set, since it reads the stars through it.
   */
  public int getStarRating() {
    return userComment.starRating;
  }

  /** The user's comment as it stands now. */
  public Comment getComment() {
    return userComment;
  }

  public boolean hasReply() {
    return developerComment != null;
  }

  public Comment getReply() {
    return developerComment;
  }

  /** Whether the user edited the review: its first version is kept as its history. */
  public boolean hasHistory() {
    return originalComment != null;
  }

  public Comment getHistoryEntry() {
    return originalComment;
  }

  /**
   * Being edited and having a history are the same test, on originalComment.
   */
  public boolean isEdited() {
    return hasHistory();
  }

  /** The comment as the user last edited it. */
  public Comment getEditedComment() {
    // Returns the same comment as getComment; the first version is in getHistoryEntry.
    return userComment;
  }

  /** The text of a review or of its reply. */
  public static final class Comment extends MessageNano {
    /**
     * As in Review, the defaults are empty strings and zero, and only non-default fields are
     * written; tags 10 to 42 are fields 1 to 5.
     */
    public String text = "";
    public int starRating;
    public String androidVersion = "";
    public long lastModifiedTimeMillis;
    /** Who wrote it: for a reply, the developer. */
    public String authorName = "";

    @Override
    public Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            text = input.readString();
            break;
          case 16:
            // Stars are read as a signed 32-bit varint from field 2.
            starRating = input.readInt32();
            break;
          case 26:
            androidVersion = input.readString();
            break;
          case 32:
            lastModifiedTimeMillis = input.readInt64();
            break;
          case 42:
            authorName = input.readString();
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
      // Each write below is matched by a size term in computeSerializedSize.
      if (!text.isEmpty()) {
        output.writeString(1, text);
      }
      if (starRating != 0) {
        output.writeInt32(2, starRating);
      }
      if (!androidVersion.isEmpty()) {
        output.writeString(3, androidVersion);
      }
      if (lastModifiedTimeMillis != 0) {
        output.writeInt64(4, lastModifiedTimeMillis);
      }
      if (!authorName.isEmpty()) {
        output.writeString(5, authorName);
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = 0;
      if (!text.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, text);
      }
      if (starRating != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, starRating);
      }
      if (!androidVersion.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, androidVersion);
      }
      if (lastModifiedTimeMillis != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, lastModifiedTimeMillis);
      }
      if (!authorName.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, authorName);
      }
      return size;
    }

    public String getText() {
      return text;
    }

    public String getAndroidVersion() {
      return androidVersion;
    }

    public long getTimestampMillis() {
      return lastModifiedTimeMillis;
    }

    public String getAuthorName() {
      return authorName;
    }
  }
}
