/*
 * Requests page 0 of the user's fans once, on open, and shows each fan's nickname in a plain
 * one-line row. The empty view also serves as a status line: a successful fetch sets the no-fans
 * text, which shows only when the list is empty, and a failed fetch sets the server's message. No
 * later pages are requested.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.model.FansRepo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of one's fans, opened from the mine tab: the nicknames of the first page of users who
 * follow one.
 */
public class MyFansActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_fans);
        ListView list = findViewById(R.id.follow_list);
        TextView empty = findViewById(R.id.follow_empty);
        // Until an adapter is set, the empty view shows the layout's own text while the reply is
        // pending.
        list.setEmptyView(empty);
        PagerRequest request = new PagerRequest();
        // Page numbering starts at 0, and only this first page is fetched.
        request.setPageNumber(0);
        new FansRepo().getMyFans(request).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<MyFansResponse>() {
                    @Override
                    public void onSuccess(MyFansResponse response) {
                        // Only nicknames are kept, in the server's order, so row i shows the i-th
                        // fan of the reply.
                        List<String> names = new ArrayList<>();
                        for (MyFansResponse.Fan fan : response.getList()) {
                            names.add(fan.getNickname());
                        }
                        // Set before the adapter, so an empty reply shows the no-fans text instead
                        // of the layout's text.
                        empty.setText(R.string.no_fans);
                        list.setAdapter(new ArrayAdapter<>(MyFansActivity.this, android.R.layout.simple_list_item_1, names));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        empty.setText(e.getErrorMessage());
                    }
                });
    }
}
