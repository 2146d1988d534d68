/*
 * Lists quiz questions with their correct answers in a RecyclerView, using one
 * view_item_correct_ans row per QuizVO. The list is kept by reference, and setNotifyData swaps it
 * and redraws all rows. Each holder keeps its item view's context so that it can read the answer
 * label from string resources when it binds.
 */
package com.pelmevex.thutamyay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.models.QuizVO;

import java.util.ArrayList;
import java.util.List;

public class QuizAnswerAdapter extends RecyclerView.Adapter<QuizAnswerAdapter.QuizAnswerViewHolder> {

    private List<QuizVO> quizAnsList;

    /**
     * ThuTaMyayApp.getContext() is read during construction, and the resulting inflater serves
     * every row.
     */
    private LayoutInflater inflater = LayoutInflater.from(ThuTaMyayApp.getContext());

    /**
     * A null list becomes an empty one, so getItemCount yields 0 instead of throwing.
     */
    public QuizAnswerAdapter(List<QuizVO> quizAnsList) {
        if (quizAnsList == null)
            this.quizAnsList = new ArrayList<>();
        else
            this.quizAnsList = quizAnsList;
    }

    public void setNotifyData(List<QuizVO> quizAnsList) {
        this.quizAnsList = quizAnsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuizAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_item_correct_ans, parent, false);
        return new QuizAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizAnswerViewHolder holder, int position) {
        if (holder instanceof QuizAnswerViewHolder) {
            holder.setData(quizAnsList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return quizAnsList.size();
    }

    class QuizAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_quiz_question)
        TextView tvQuizQuestion;
        @BindView(R.id.tv_quiz_answer)
        TextView tvQuizAnswer;
        /**
         * This is the item view's context, captured once per holder and used to read the label
         * string on every bind.
         */
        private Context mContext;

        public QuizAnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void setData(QuizVO vo) {
            // A null item leaves the recycled row's previous text in place.
            if (vo != null) {
                tvQuizQuestion.setText(vo.getQuestion());
                // Builds the label, one space and the answer. For an answer of "B", the text reads
                // as the label followed by " B".
                tvQuizAnswer.setText(mContext.getString(R.string.lbl_correct_ans) + " " + vo.getAnswer());
            }
        }
    }
}
