package com.brarivo.gobackdoor.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarivo.gobackdoor.utils.ActivityCollectorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The base of every screen. Subclasses set their own layout, bind their views and then call
 * {@link #initView()} and {@link #initData()} themselves. Every open screen is kept in
 * {@link ActivityCollectorUtils}, so that logging out can close them all.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtils.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollectorUtils.removeActivity(this);
        super.onDestroy();
    }

    public abstract void initData();

    public abstract void initView();

    public void toNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toNextActivityAndCloseThis(Class<?> cls) {
        toNextActivity(cls);
        finish();
    }

    public void initTitle(TextView tvTitle, String title) {
        tvTitle.setText(title);
    }

    /** A vertical list showing the adapter's rows. */
    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
