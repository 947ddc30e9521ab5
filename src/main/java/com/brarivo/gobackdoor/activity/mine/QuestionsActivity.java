/*
 * Shows a fixed frequently-asked-questions screen made of four sections of question-and-answer
 * pairs, each in its own RecyclerView, with a back row that closes the screen. onCreate sets the
 * layout, binds the views through the generated ViewBinder, then calls initData, which is empty,
 * and initView. initView builds the four lists, gives each RecyclerView its own QuestionAdapter
 * and LinearLayoutManager, and turns off nested scrolling. The bound fields are null until
 * ButterKnife.bind has run, so initView has to come after it.
 */
package com.brarivo.gobackdoor.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarivo.gobackdoor.R;
import com.brarivo.gobackdoor.adapter.QuestionAdapter;
import com.brarivo.gobackdoor.base.BaseActivity;
import com.brarivo.gobackdoor.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

//常见问题
public class QuestionsActivity extends BaseActivity {

    /**
     * The bound fields are package-private because the generated binder in the same package
     * assigns them directly; making one private would stop that binder from compiling.
     */
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_new)
    RecyclerView recyclerviewNew;
    @Bind(R.id.recyclerview_deposit)
    RecyclerView recyclerviewDeposit;
    @Bind(R.id.recyclerview_withdraw )
    RecyclerView recyclerviewWithdraw;
    @Bind(R.id.recyclerview_orders)
    RecyclerView recyclerviewOrders;
    private QuestionAdapter questionAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, since the binder looks up each
        // required id in the views this call inflates.
        setContentView(R.layout.activity_mine_commom_questions);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The screen's title is set in code.
        tvTitle.setText("常见问题");
        // Each section is a list of QuestionModel, each built from a question followed by its
        // answer. Entries appear in the order they are added, so this first section shows three
        // rows.
        List<QuestionModel> questionNewModels=new ArrayList();
        QuestionModel questionModelNew1=new QuestionModel("后门是什么？","平台致力于打造一款集合购物、资讯阅读、自主商品推广的综合性软件，以移动应用为载体，" +
                "实现多个平台的联动，为大家提供更多实惠、有益、便利的信息体验。");
        questionNewModels.add(questionModelNew1);
        QuestionModel questionModelNew2=new QuestionModel("后门为什么会给您返利？","为了培养用户在后门平台购物的习惯，平台会把商品佣金分给客户，给予用户一定的奖励，奖励存进用户的余额，可提现");
        questionNewModels.add(questionModelNew2);
        QuestionModel questionModelNew3=new QuestionModel("邀请好友有什么好处？","邀请好友，能让您的活跃指数增加，每天的收益相应的也会增加哦");
        questionNewModels.add(questionModelNew3);


        // The deposit section holds four entries and so shows four rows.
        List<QuestionModel> questionDepositModels=new ArrayList();
        QuestionModel questionModelDeposit1=new QuestionModel("后门存款是什么？","后门存款是 您购物花掉的钱 和 平台搞活动赠送的钱哦，后门存款不可提现，可作为本金，" +
                "根据您的活跃指数每天为您产生一定金额的收益，用花掉的钱赚钱哦");
        questionDepositModels.add(questionModelDeposit1);
        QuestionModel questionModelDeposit2=new QuestionModel("怎么提高活跃指数？","活跃指数是系统根据您个人使用情况自动调整的。" +
                "影响活跃指数的因素比较多，主要因素包括您购买的商品佣金、分享行为、后门的使用情况等");
        questionDepositModels.add(questionModelDeposit2);
        QuestionModel questionModelDeposit3=new QuestionModel("怎么赚取后门存款？","通过后门购买的商品，实付款金额都可存进后门存款哦，花多少，存多少~，联系客服，提供用户ID和订单编号，即可存入，部分订单收货后才可存入");
        questionDepositModels.add(questionModelDeposit3);
        QuestionModel questionModelDeposit4=new QuestionModel("什么是累计收益？","累计收益是从您注册开始的所有收益。可用余额是指在累计收益的基础上扣除您的提现金额后的实际金额。");
        questionDepositModels.add(questionModelDeposit4);




        // The withdrawal section and the orders section below each hold two entries.
        List<QuestionModel> questionWithdrawModels=new ArrayList();
        QuestionModel questionModelwithdraw1=new QuestionModel("可提现到哪些账户？","目前可提现到支付宝，后续会开放更多平台，敬请期待哦");
        questionWithdrawModels.add(questionModelwithdraw1);
        QuestionModel questionModelwithdraw2=new QuestionModel("提现多久到账？","提现申请提交后，次日开始计算，2个工作日内处理完成（双休日、节假日延后）");
        questionWithdrawModels.add(questionModelwithdraw2);


        List<QuestionModel> ordersModels=new ArrayList();
        QuestionModel questionModelOrders1=new QuestionModel("为什么付了款没有存入？","付款后半个小时左右存入，部分订单确认收货后存入");
        ordersModels.add(questionModelOrders1);
        QuestionModel questionModelOrders2=new QuestionModel("退货了还能存入吗？","退货的订单为无效订单，对应的存款和收益也会扣除");
        ordersModels.add(questionModelOrders2);
        // All four adapters use the same row layout, individual_question, and each one gets its
        // own section's list.
        QuestionAdapter mQuestionNewAdapter = new QuestionAdapter(this, R.layout.individual_question, questionNewModels);
        QuestionAdapter mQuestionDepositAdapter = new QuestionAdapter(this, R.layout.individual_question, questionDepositModels);
        QuestionAdapter mQuestionWithdrawAdapter = new QuestionAdapter(this, R.layout.individual_question, questionWithdrawModels);
        QuestionAdapter mOrdersAdapter = new QuestionAdapter(this, R.layout.individual_question, ordersModels);
        // Four separate layout managers are needed because a LayoutManager can be attached to only
        // one RecyclerView at a time. Passing the same instance to a second list throws an
        // exception.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(QuestionsActivity.this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(QuestionsActivity.this);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(QuestionsActivity.this);
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(QuestionsActivity.this);
        recyclerviewNew.setLayoutManager(mLayoutManager);
        recyclerviewNew.setAdapter(mQuestionNewAdapter);
        recyclerviewDeposit.setLayoutManager(mLayoutManager1);
        recyclerviewDeposit.setAdapter(mQuestionDepositAdapter);
        recyclerviewWithdraw.setLayoutManager(mLayoutManager2);
        recyclerviewWithdraw.setAdapter(mQuestionWithdrawAdapter);
        recyclerviewOrders.setLayoutManager(mLayoutManager3);
        recyclerviewOrders.setAdapter(mOrdersAdapter);

        // With nested scrolling off, a list does not pass its scroll gestures on to an enclosing
        // scrolling parent. The four lists are set the same way, so they all behave alike when
        // scrolled.
        recyclerviewNew.setNestedScrollingEnabled(false);
        recyclerviewDeposit.setNestedScrollingEnabled(false);
        recyclerviewWithdraw.setNestedScrollingEnabled(false);
        recyclerviewOrders.setNestedScrollingEnabled(false);
    }

    /**
     * The listener for this click is created by the generated binder, which also debounces it.
     * Finishing the activity returns the user to the previous screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

}
