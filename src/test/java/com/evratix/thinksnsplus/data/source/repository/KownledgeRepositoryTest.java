/*
 * Tests demo's exams: all three come back newest first, and a title keyword narrows the list to
 * the matching exam.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.data.beans.exams.ExamsBean;

import org.junit.Test;

import java.util.List;

public class KownledgeRepositoryTest extends ApiTestCase {

    @Test
    public void myExamsNewestFirstAndByKeyword() {
        KownledgeRepository repository = KownledgeRepository_Factory.newInstance(serviceManager);
        List<ExamsBean> exams = repository.getMineExams(null, 20, null).toBlocking().first();
        // A limit of 20 is above the three exams, so none is cut off.
        assertEquals(3, exams.size());
        assertEquals("产品知识考试", exams.get(0).getTitle());
        assertEquals("安全生产考试", repository.getMineExams(null, 20, "安全").toBlocking().first().get(0).getTitle());
    }
}
