// Stands in for the push library's stored thread row (a bundled copy).
package unnamed;

public final class ThreadRecord {
  public long id;
  public String key;
  public String groupId;
  public long version;
  public long updateTime;

  /**
   * A copy of the record; mask bit 1 keeps the record's row id and bit 128 its update time, where
   * a clear bit takes the value given.
   */
  public static ThreadRecord copyWith(ThreadRecord record, long id, long updateTime, int mask) {
    ThreadRecord copy = new ThreadRecord();
    copy.key = record.key;
    copy.groupId = record.groupId;
    copy.version = record.version;
    copy.id = (mask & 1) != 0 ? record.id : id;
    copy.updateTime = (mask & 128) != 0 ? record.updateTime : updateTime;
    return copy;
  }
}
