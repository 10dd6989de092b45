package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * An interface to map between a file and Uri.
 */
public interface UriFileMapper {

    /**
     * Maps a file to the Uri that refers to it.
     */
    Uri getUriForFile(File file);

    /**
     * Reverse of getUriForFile.
     */
    File getFileForUri(Uri uri);
}
