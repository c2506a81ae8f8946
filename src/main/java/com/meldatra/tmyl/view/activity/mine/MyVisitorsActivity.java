/*
 * Hands loading to VisitorPresenter and acts as its view: initView asks it to load, and it answers
 * through onVisitorsLoaded or onVisitorsError. Each visitor becomes a two-line row, with the
 * nickname above the time of the visit. No loading state is shown, because onVisitorsStart does
 * nothing.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.VisitorContract;
import com.meldatra.tmyl.presenter.VisitorPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of one's visitors, opened from the mine tab: who opened one's page, and when.
 */
public class MyVisitorsActivity extends BaseActivity<VisitorPresenter> implements VisitorContract.View {

    /**
     * The presenter returned here is the one initView calls loadVisitors on.
     */
    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_visitors;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_visitors);
        ((ListView) findViewById(R.id.visitors_list)).setEmptyView(findViewById(R.id.visitors_empty));
        // The empty view is set before loading, so it shows until rows arrive.
        presenter.loadVisitors();
    }

    @Override
    public void onVisitorsStart() {
    }

    @Override
    public void onVisitorsLoaded(VisitorUserResponse response) {
        // The keys nickname and time must match the from array of the SimpleAdapter below.
        List<Map<String, String>> rows = new ArrayList<>();
        for (VisitorUserResponse.Visitor visitor : response.getList()) {
            Map<String, String> row = new HashMap<>();
            row.put("nickname", visitor.getNickname());
            row.put("time", visitor.getTime());
            rows.add(row);
        }
        ((TextView) findViewById(R.id.visitors_empty)).setText(R.string.no_visitors);
        ((ListView) findViewById(R.id.visitors_list)).setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"nickname", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onVisitorsError(String message) {
        // An error leaves the list and its empty text unchanged; only the toast reports it.
        ToastHelper.getInstance().showToast(this, message);
    }
}
