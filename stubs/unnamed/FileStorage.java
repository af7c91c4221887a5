// Stands in for a bundled storage library's file store (a bundled copy). No job here reaches it.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public interface FileStorage {
    void write(Uri uri, WriteSpec spec) throws IOException;

    /** Opens the file at the URI with the opener and gives what the opener makes. */
    Object open(Uri uri, ProtoWriteOpener opener) throws IOException;
}
