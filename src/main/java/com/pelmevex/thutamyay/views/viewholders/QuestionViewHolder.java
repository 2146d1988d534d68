/*
 * Binds one question row: setQuestionData fills the text, a status dot and an optional photo, and
 * keeps the QuestionVO so later taps know which item they refer to. A row tap asks the controller
 * to open the answer only when CheckConnection reports a connection, and otherwise shows a toast.
 * A photo tap passes the image string to the controller.
 */
package com.pelmevex.thutamyay.views.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmevex.thutamyay.R;
import com.pelmevex.thutamyay.controllers.ControllerActionItem;
import com.pelmevex.thutamyay.data.models.QuestionVO;
import com.pelmevex.thutamyay.utils.CheckConnection;

public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    @BindView(R.id.tv_ques_item)
    TextView tvQuesItem;

    @BindView(R.id.tv_date_value)
    TextView tvDate;

    @BindView(R.id.iv_mark)
    ImageView ivMark;

    @BindView(R.id.iv_question_photo)
    ImageView ivQuePhoto;

    private ControllerActionItem mControllerActionIem;
    private QuestionVO questionVO;

    public QuestionViewHolder(View itemView,ControllerActionItem controllerActionItem) {
        super(itemView);

        context = itemView.getContext();
        mControllerActionIem = controllerActionItem;
        // Fills the @BindView fields through QuestionViewHolder_ViewBinding, which also wires the
        // photo click to onClickImage; the fields are null before this call.
        ButterKnife.bind(this, itemView);

        itemView.setClickable(true);
        itemView.setOnClickListener(this);
    }

    public void setQuestionData(QuestionVO que) {
        // A null question leaves every view showing what the previous item bound.
        if (que != null) {
            questionVO = que;
                // An answer flag of 0 gets a yellow dot and any other value gets gray.
                if(que.getAnsFlag() == 0){
                    ivMark.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_yellow));
                }else{
                    ivMark.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_gray));
                }


            tvQuesItem.setText(que.getQuestion());
            tvDate.setText(que.getDatePerioid());
            // TextUtils.isEmpty treats null and an empty string alike, and GONE removes the
            // photo's space from the layout.
            if(TextUtils.isEmpty(que.getQustionImage())){
                ivQuePhoto.setVisibility(View.GONE);
            }else{
                ivQuePhoto.setVisibility(View.VISIBLE);
                Glide.with(ivQuePhoto.getContext()).load(que.getQustionImage()).into(ivQuePhoto);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(CheckConnection.checkOnline(context)){
            // Uses the stored question's id, so setQuestionData must have run with a non-null
            // question before a tap.
            mControllerActionIem.onTapNavigateToAnswer(questionVO.getId());
        }else{
            Toast.makeText(context, "Please Check network connection!", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.iv_question_photo)
    public void onClickImage() {
        // Unlike a row tap, this sends the image string without checking the connection first.
        mControllerActionIem.onTapQuestionImage(questionVO.getQustionImage());
    }
}
