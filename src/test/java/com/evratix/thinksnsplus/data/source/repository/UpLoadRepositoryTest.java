/*
 * Writes a small text file into the app's cache, uploads it, finds it in the user's own file list
 * and deletes it. The same UploadTaskResult id is used for the delete, after which a search for
 * the same keyword comes back empty.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.appendix.AppendixBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

public class UpLoadRepositoryTest extends ApiTestCase {

    @Test
    public void uploadListAndDelete() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "培训笔记".getBytes("UTF-8"));
        UpLoadRepository repository = UpLoadRepository_Factory.newInstance(serviceManager);

        UploadTaskResult result = repository.doUpLoadImageTaskWithCompress(RuntimeEnvironment.getApplication(), file.getPath(),
                "public", false, null).toBlocking().first();

        assertTrue(result.getNode().startsWith("public:"));
        // The keyword "notes" matches the file name, so the just-uploaded file is the first row.
        List<AppendixBean> mine = repository.getMineAppendixList(0, 20, "notes").toBlocking().first();
        assertEquals("notes.txt", mine.get(0).getName());
        assertEquals("12", mine.get(0).getSize());
        repository.deleteAppendixes(Collections.singletonList(result.getId())).toBlocking().first();
        assertTrue(repository.getMineAppendixList(0, 20, "notes").toBlocking().first().isEmpty());
    }
}
