/*
 * Adapts a list of QuestionVO items for a RecyclerView whose rows are QuestionViewHolder instances
 * built from view_item_question. Each holder is given the current ControllerActionItem when it is
 * created, and binding passes it the item at its position. setQuestionData replaces the list and
 * redraws every row.
 */
package com.pelmevex.thutamyay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.QuestionVO;
import com.pelmevex.thutamyay.views.viewholders.QuestionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionViewHolder> {

    private List<QuestionVO> questionList;
    private ControllerActionItem controllerActionItem;
    /**
     * A null list becomes an empty one, so the adapter shows zero rows. The controller is stored
     * as passed.
     */
    public QuestionsAdapter(List<QuestionVO> questionList,ControllerActionItem controllerActionItem) {
        this.controllerActionItem=controllerActionItem;
        if(questionList==null)
            this.questionList=new ArrayList<>();
        else {
            this.questionList = questionList;
        }

    }
    /** Rows made from now on report to this controller. */
    public void setController(ControllerActionItem controller) {
        this.controllerActionItem = controller;
    }

    public void setQuestionData(List<QuestionVO> questionList){
        this.questionList=questionList;
        notifyDataSetChanged();
    }
    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate from the parent's context, unlike the adapters that use the
        // application-level inflater.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_item_question, parent, false);

        // The controller in use at this moment goes into the holder, which is the only hand-off
        // point between the adapter and its rows.
        return new QuestionViewHolder(view,controllerActionItem);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // The holder fills its own views from the item at this position.
        holder.setQuestionData(questionList.get(position));

    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }


}
