// Stands in for Play services' FileTeleporter: file contents that go with a feedback report.
package com.google.android.gms.feedback;

public final class FileTeleporter {
  public final byte[] contents;

  public FileTeleporter(byte[] contents) {
    this.contents = contents;
  }
}
