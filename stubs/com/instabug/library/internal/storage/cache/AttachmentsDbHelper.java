// Stand-in for the Instabug SDK's AttachmentsDbHelper (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in anr/AnrService.
package com.instabug.library.internal.storage.cache;

import com.instabug.library.model.Attachment;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The table of attachments waiting to be sent, kept in memory for this process.
 */
public final class AttachmentsDbHelper {
    private static final Map<Long, Attachment> rows = new LinkedHashMap<>();
    private static long nextId = 1;

    private AttachmentsDbHelper() {
    }

    /** Adds the attachment as a new row and gives it the row's id. */
    public static synchronized long insert(Attachment attachment) {
        long id = nextId++;
        attachment.setId(id);
        rows.put(id, attachment);
        return id;
    }

    public static synchronized void update(Attachment attachment) {
        if (rows.containsKey(attachment.getId())) rows.put(attachment.getId(), attachment);
    }

    public static synchronized Attachment retrieve(long id) {
        return rows.get(id);
    }

    public static synchronized void delete(long id) {
        rows.remove(id);
    }

    /** Deletes the rows of the attachments with this name whose file lies in the directory. */
    public static synchronized void delete(String name, String directory) {
        for (Iterator<Attachment> it = rows.values().iterator(); it.hasNext(); ) {
            Attachment row = it.next();
            if (name.equals(row.getName()) && row.getLocalPath() != null
                    && new File(row.getLocalPath()).getParent() != null
                    && new File(row.getLocalPath()).getParent().equals(directory)) {
                it.remove();
            }
        }
    }
}
