// Stands in for a bundled metrics library's uploader (reached only through CronetFactory's kind 7,
// which nothing makes): sends a metrics batch.
package unnamed;

public interface StreamzUploader {
  Object upload(byte[] batch);
}
