/*
 * Shows a list of questions and their answers in a RecyclerView, filtered either to the current
 * user's own questions or to every answered question. The caller stores the full list with
 * setQuestionList, and setFilteredList then builds the subset that getItemCount and binding read.
 * setQuestionList must run before setFilteredList or hasMyQuestion, because both walk
 * questionList. From API 24 the filter uses streams, and below that it uses loop helpers that keep
 * the same items.
 */
package com.obnevan.main.mobilelive.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnevan.R;
import com.obnevan.main.mobilelive.vo.MLQuestionVO;
import com.obnevan.main.mobilelive.vo.MLViewPagerFragmentVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import strings.StringDecoder;

public class MLQuestionListAdapter extends RecyclerView.Adapter {
    /**
     * This is the only list that binding and counting read. It stays null until setFilteredList
     * runs, and getItemCount reports 0 until then.
     */
    private List<MLQuestionVO> filteredList;
    /**
     * The caller's list reference is stored as given, and every filter pass reads it.
     */
    private List<MLQuestionVO> questionList;
    /**
     * Compared with equals against each item's questioner id when building the my-question subset.
     */
    private String userId;

    public MLQuestionListAdapter(String userId) {
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ml_question_list, parent, false);

        return new QuestionItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindQuestionViewHolder((QuestionItemViewHolder) holder, position);
    }

    /**
     * Views are recycled, so both branches set visibility, text and color; otherwise a reused row
     * would keep the answerer name or color of an earlier item. An item with a null or empty
     * answer hides the name and shows placeholder text from decoded strings.
     */
    private void onBindQuestionViewHolder(QuestionItemViewHolder holder, int position) {
        holder.txtQuestion.setText(getStringToHtmlSpanned(filteredList.get(position).getQuestion()));
        if(filteredList.get(position).getAnswer() == null || filteredList.get(position).getAnswer().isEmpty()) {
            holder.txtAnswererName.setVisibility(View.GONE);
            holder.txtAnswer.setText(StringDecoder.decodeString(""));
            holder.txtAnswer.setTextColor(Color.parseColor(MLViewPagerFragmentVO.decodeString("")));
        } else {
            holder.txtAnswererName.setVisibility(View.VISIBLE);
            holder.txtAnswererName.setText(getStringToHtmlSpanned(filteredList.get(position).getAnswererName()));
            holder.txtAnswer.setText(getStringToHtmlSpanned(filteredList.get(position).getAnswer()));
            holder.txtAnswer.setTextColor(Color.parseColor(StringDecoder.decodeString("")));
        }
    }

    private Spanned getStringToHtmlSpanned(String html) {

        // Question, name and answer strings are rendered as HTML, so markup in them is formatted
        // rather than shown as raw text.
        return Html.fromHtml(html);
    }

    @Override
    public int getItemCount() {

        return filteredList == null ? 0 : filteredList.size();
    }

    public void setQuestionList(List<MLQuestionVO> questionList) {

        this.questionList = questionList;
    }

    /**
     * Each call replaces filteredList with a new list and redraws everything. Example: items by A
     * (answered) and B (unanswered) with userId A give [A] in my-question mode and [A] in live
     * mode.
     */
    public void setFilteredList(boolean isMyQuestion) {
        filteredList = new ArrayList<>();
        if(isMyQuestion) {
            // The Stream API needs API 24 (N). Older devices use filterMyQuestion, which keeps the
            // same items in the same order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filteredList = questionList.stream().filter(vo -> vo.getQuestionerId().equals(userId)).collect(Collectors.toList());
            } else {
                filteredList = filterMyQuestion();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filteredList = questionList.stream().filter(vo -> vo.getAnswer() != null && !vo.getAnswer().isEmpty()).collect(Collectors.toList());
            } else {
                filteredList = filterLiveQnA();
            }
        }

        // The whole backing list was swapped, so a full data-set change is reported instead of
        // per-item updates.
        notifyDataSetChanged();
    }

    private List<MLQuestionVO> filterMyQuestion() {
        List<MLQuestionVO> myQuestionList = new ArrayList<>();
        for(MLQuestionVO vo : questionList) {
            if(vo.getQuestionerId().equals(userId)) {
                myQuestionList.add(vo);
            }
        }
        return myQuestionList;
    }

    private List<MLQuestionVO> filterLiveQnA() {
        List<MLQuestionVO> liveQnAList = new ArrayList<>();
        for(MLQuestionVO vo : questionList) {
            if(vo.getAnswer() != null && !vo.getAnswer().isEmpty()) {
                liveQnAList.add(vo);
            }
        }
        return liveQnAList;
    }

    /**
     * Builds a fresh my-question subset only to count it, leaving filteredList untouched.
     */
    public boolean hasMyQuestion() {
        return filterMyQuestion().size() != 0;
    }

    /**
     * Looks up the three text views once per inflated row so binding does not search the view tree
     * again.
     */
    static class QuestionItemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtQuestion;
        public TextView txtAnswererName;
        public TextView txtAnswer;

        public QuestionItemViewHolder(View itemView) {
            super(itemView);
            this.txtQuestion = itemView.findViewById(R.id.txtQuestion);
            this.txtAnswererName = itemView.findViewById(R.id.txtAnswererName);
            this.txtAnswer = itemView.findViewById(R.id.txtAnswer);
        }
    }
}
