package com.obnevan.main.mobilelive.ui.activity;

import static org.junit.Assert.assertEquals;

import com.obnevan.main.mobilelive.vo.MLQuestionVO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live question list's tabs, as the question dialog fills them. */
@RunWith(RobolectricTestRunner.class)
public class MLQuestionListAdapterTest {

    @Test
    public void theLiveQnATabLeavesOutAQuestionNotYetAnswered() {
        MLQuestionVO asked = new MLQuestionVO(), answered = new MLQuestionVO();
        asked.setQuestionerId("alice");
        asked.setQuestion("Is the set oven safe?"); // no answer yet
        answered.setQuestionerId("bob");
        answered.setQuestion("Which sizes are there?");
        answered.setAnswer("Three sizes");
        MLQuestionListAdapter adapter = new MLQuestionListAdapter("alice");
        adapter.setQuestionList(Arrays.asList(asked, answered));
        adapter.setFilteredList(false);
        assertEquals(1, adapter.getItemCount());
    }
}
