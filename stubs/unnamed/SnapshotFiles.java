// Stands in for a bundled library's snapshot file helper (a bundled copy). No job here reaches it.
package unnamed;

import java.io.File;

public final class SnapshotFiles {
    private SnapshotFiles() {}

    /** Deletes the file, or the directory with all it holds; false when something stays. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }
}
