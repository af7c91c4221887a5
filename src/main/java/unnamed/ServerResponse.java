/*
 * Decodes and encodes the protobuf envelope of a server answer. Field 1 holds the error, fields 2
 * and 3 hold the refresh and expiry times as int64, and fields 4 to 19 each hold one kind of
 * payload as a nested message. mergeFrom, writeTo and computeSerializedSize must use the same
 * field numbers. The size must count exactly what writeTo emits, because it sets the length
 * written before this message when it is nested. Nothing here limits a response to one payload;
 * every non-null field is written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import java.io.IOException;

/** The server's answer to every ApiClient call: an error, or the payload of that call with the times its data was fetched and goes stale. */
public final class ServerResponse extends MessageNano {
  /**
   * Null when absent; mergeFrom creates it only when field 1 is read.
   */
  public ServerError error;
  public long refreshTimeMillis;
  public long expiryTimeMillis;
  public DeveloperAccountsResponse developerAccounts;
  public AppIdsResponse appIds;
  public AppIdList pinnedApps;
  public ReleasesTitleList apps;
  public AppStateList appStates;
  public AppReleasesResponse appReleases;
  public RatingsResponse ratings;
  public GetStatsSeriesMobileResponse statsSeries;
  public StatsTableResponse statsTable;
  public ReviewsResponse reviews;
  public ReplyResponse reply;
  public ErrorClustersResponse errorClusters;
  public ErrorClusterStatsResponse errorClusterStats;
  public NotificationPrefsResponse notificationPrefs;
  public ListingExperimentsResponse listingExperiments;
  /**
   * Field 19, the highest number here; its tag 154 is the last case in mergeFrom.
   */
  public OrdersResponse orders;

  @Override
  public ServerResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    // Reads tag after tag until readTag gives 0 at the end of the input or of this nested message.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A tag is field number << 3 plus wire type. 10 is field 1 with type 2, length-delimited,
        // and every message case follows this rule; for example, 154 is 19 << 3 | 2.
        case 10:
          // An already-set message is kept and merged into, so a field that occurs twice combines
          // its contents instead of replacing them.
          input.readMessage(error = error == null ? new ServerError() : error);
          break;
        // 16 is field 2 with type 0, a varint; 24 is field 3 the same way.
        case 16:
          refreshTimeMillis = input.readInt64();
          break;
        case 24:
          expiryTimeMillis = input.readInt64();
          break;
        case 34:
          input.readMessage(developerAccounts = developerAccounts == null ? new DeveloperAccountsResponse() : developerAccounts);
          break;
        case 42:
          input.readMessage(appIds = appIds == null ? new AppIdsResponse() : appIds);
          break;
        case 50:
          input.readMessage(pinnedApps = pinnedApps == null ? new AppIdList() : pinnedApps);
          break;
        case 58:
          input.readMessage(apps = apps == null ? new ReleasesTitleList() : apps);
          break;
        case 66:
          input.readMessage(appStates = appStates == null ? new AppStateList() : appStates);
          break;
        case 74:
          input.readMessage(appReleases = appReleases == null ? new AppReleasesResponse() : appReleases);
          break;
        case 82:
          input.readMessage(ratings = ratings == null ? new RatingsResponse() : ratings);
          break;
        case 90:
          input.readMessage(statsSeries = statsSeries == null ? new GetStatsSeriesMobileResponse() : statsSeries);
          break;
        case 98:
          input.readMessage(statsTable = statsTable == null ? new StatsTableResponse() : statsTable);
          break;
        case 106:
          input.readMessage(reviews = reviews == null ? new ReviewsResponse() : reviews);
          break;
        case 114:
          input.readMessage(reply = reply == null ? new ReplyResponse() : reply);
          break;
        case 122:
          input.readMessage(errorClusters = errorClusters == null ? new ErrorClustersResponse() : errorClusters);
          break;
        // From field 16 up the tag is above 127 and takes two bytes on the wire. readTag returns
        // the decoded number, so the case is still the plain value 130.
        case 130:
          input.readMessage(errorClusterStats = errorClusterStats == null ? new ErrorClusterStatsResponse() : errorClusterStats);
          break;
        case 138:
          input.readMessage(notificationPrefs = notificationPrefs == null ? new NotificationPrefsResponse() : notificationPrefs);
          break;
        case 146:
          input.readMessage(listingExperiments = listingExperiments == null ? new ListingExperimentsResponse() : listingExperiments);
          break;
        case 154:
          input.readMessage(orders = orders == null ? new OrdersResponse() : orders);
          break;
        // Unknown fields are skipped without error; a false from skipField ends reading and keeps
        // what was read so far.
        default:
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in ascending field number, and null messages are left out entirely.
    if (error != null) {
      output.writeMessage(1, error);
    }
    // A zero time is the default and is not written, so it reads back as 0, the same as an absent
    // time.
    if (refreshTimeMillis != 0) {
      output.writeInt64(2, refreshTimeMillis);
    }
    if (expiryTimeMillis != 0) {
      output.writeInt64(3, expiryTimeMillis);
    }
    if (developerAccounts != null) {
      output.writeMessage(4, developerAccounts);
    }
    if (appIds != null) {
      output.writeMessage(5, appIds);
    }
    if (pinnedApps != null) {
      output.writeMessage(6, pinnedApps);
    }
    if (apps != null) {
      output.writeMessage(7, apps);
    }
    if (appStates != null) {
      output.writeMessage(8, appStates);
    }
    if (appReleases != null) {
      output.writeMessage(9, appReleases);
    }
    if (ratings != null) {
      output.writeMessage(10, ratings);
    }
    if (statsSeries != null) {
      output.writeMessage(11, statsSeries);
    }
    if (statsTable != null) {
      output.writeMessage(12, statsTable);
    }
    if (reviews != null) {
      output.writeMessage(13, reviews);
    }
    if (reply != null) {
      output.writeMessage(14, reply);
    }
    if (errorClusters != null) {
      output.writeMessage(15, errorClusters);
    }
    if (errorClusterStats != null) {
      output.writeMessage(16, errorClusterStats);
    }
    if (notificationPrefs != null) {
      output.writeMessage(17, notificationPrefs);
    }
    if (listingExperiments != null) {
      output.writeMessage(18, listingExperiments);
    }
    if (orders != null) {
      output.writeMessage(19, orders);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    // Each condition mirrors the one in writeTo. A new payload field needs a matching case in
    // mergeFrom, a write in writeTo and a term here, or the encoded length will not match the
    // bytes.
    if (error != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, error);
    }
    if (refreshTimeMillis != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, refreshTimeMillis);
    }
    if (expiryTimeMillis != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, expiryTimeMillis);
    }
    if (developerAccounts != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, developerAccounts);
    }
    if (appIds != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, appIds);
    }
    if (pinnedApps != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, pinnedApps);
    }
    if (apps != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, apps);
    }
    if (appStates != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, appStates);
    }
    if (appReleases != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, appReleases);
    }
    if (ratings != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(10, ratings);
    }
    if (statsSeries != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(11, statsSeries);
    }
    if (statsTable != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, statsTable);
    }
    if (reviews != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(13, reviews);
    }
    if (reply != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(14, reply);
    }
    if (errorClusters != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, errorClusters);
    }
    if (errorClusterStats != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(16, errorClusterStats);
    }
    if (notificationPrefs != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(17, notificationPrefs);
    }
    if (listingExperiments != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(18, listingExperiments);
    }
    if (orders != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(19, orders);
    }
    // 0 when nothing is set, so an empty response encodes to no bytes.
    return size;
  }
}
