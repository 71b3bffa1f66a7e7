/*
 * Tests questions and answers as demo. The test publishes a question and checks that it heads the
 * list ordered by creation time, newest first. It then fetches one answer, adopts it for question
 * 1, and checks the adoption flag on the second entry of a list filtered by user id 1.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qa.QACreatReqeustBean;
import com.evratix.thinksnsplus.data.source.remote.QAClient;

import org.junit.Test;

import java.util.List;

public class QARepositoryTest extends ApiTestCase {

    @Test
    public void askAnswerAndAdopt() {
        QARepository repository = QARepository_Factory.newInstance();
        // The factory takes no arguments, so the QA client is injected by hand.
        QARepository_MembersInjector.injectQAClient(repository, client(QAClient.class));
        QACreatReqeustBean request = new QACreatReqeustBean();
        request.setTitle("考试可以补考吗？");
        repository.publishQA(request).toBlocking().first();

        List<QABean> latest = repository.getQAList("created_at desc", 0, null, null, null, null, null).toBlocking().first();
        assertEquals("考试可以补考吗？", latest.get(0).getTitle());

        // Exactly one entry is expected back; its id is then used to adopt it.
        List<DynamicDetailBean> answers = repository.getAtMeList(null, 0, null, 20, false, false, 1, null).toBlocking().first();
        assertEquals(1, answers.size());
        // Adopts that answer for question 1.
        repository.adoptAnswer(1, answers.get(0).getId().intValue(), null).toBlocking().first();
        // Filters by user id 1, and the adopted question is the list's second entry.
        assertTrue(repository.getQAList(null, 0, null, null, null, 1L, null).toBlocking().first().get(1).getAdoption());
    }
}
