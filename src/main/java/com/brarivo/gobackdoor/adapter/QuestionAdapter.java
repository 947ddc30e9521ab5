package com.brarivo.gobackdoor.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.model.QuestionModel;

import java.util.List;

/**
 * FAQ adapter whose arrow toggles the visibility of the answer below each question.
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionModel, BaseViewHolder> {

    private Activity act;
    /**
     * A single flag shared by every row rather than stored per item; each row's toggle reads its
     * own answer's visibility instead.
     */
    private boolean isOpen;

    public QuestionAdapter(Activity act, @LayoutRes int layoutResId, @Nullable List<QuestionModel> data) {
        super(layoutResId, data);
        this.act = act;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionModel individualModel) {

        final TextView tvQuestion = (TextView) helper.getView(R.id.tv_question);
        final TextView tvAnswer = (TextView) helper.getView(R.id.tv_answer);
        final ImageView ivArrow = (ImageView) helper.getView(R.id.iv_arrow);

        String question = individualModel.getQuestion();
        String answer = individualModel.getAnswer();

        tvQuestion.setText(question);
        tvAnswer.setText(answer);
        // Each bind resets the shared flag, the answer's visibility and the arrow icon to closed.
        isOpen = false;
        tvAnswer.setVisibility(View.GONE);
        ivArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_grey_50_24dp);
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap after a bind always opens the answer, since it was just
                // hidden.
                if (tvAnswer.getVisibility() == View.VISIBLE) {
                    ivArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_grey_50_24dp);
                    isOpen = false;
                    tvAnswer.setVisibility(View.GONE);
                } else {
                    ivArrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_grey_50_24dp);
                    isOpen = true;
                    tvAnswer.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
