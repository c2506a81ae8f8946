/*
 * Searches users by the typed text. The toolbar's right button runs search, which ignores blank
 * input and sends the trimmed query. On success it rebuilds the list from the response; a failure
 * shows the server message as a toast. Each row is a map holding the nickname and id, shown on two
 * lines, and a tap reads the id back from that map to open the user's home.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.model.SearchUserModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home tab's user search screen: users found by id or nickname, a tap opens the user's page; an empty query is not sent. */
public class SearchUserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_search_user);
        // Searches run only from this button; typing alone sends nothing.
        setRightText(R.string.home_search_user, v -> search());
        ListView list = findViewById(R.id.search_list);
        list.setEmptyView(findViewById(R.id.search_empty));
        // The item at each position is the map built in showUsers, so "id" is the key stored
        // there.
        list.setOnItemClickListener((parent, view, position, id) ->
                HybridHelper.openUserHome(this, ((Map<?, ?>) parent.getItemAtPosition(position)).get("id").toString(), -1));
    }

    private void search() {
        String text = ((EditText) findViewById(R.id.search_input)).getText().toString().trim();
        // Whitespace-only input trims to empty and sends nothing, leaving the previous results on
        // screen.
        if (text.isEmpty()) {
            return;
        }
        new SearchUserModel().searchUser(text).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse response) {
                        showUsers(response.getList());
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(SearchUserActivity.this, e.getErrorMessage());
                    }
                });
    }

    /**
     * Sets a new adapter on each search, so results never pile up across queries. The empty text
     * is set only here, so "no results" appears only after a search has returned.
     */
    private void showUsers(List<SearchResponse.User> users) {
        List<Map<String, String>> rows = new ArrayList<>();
        // One map per user, with the keys the adapter binds: nickname to the first text line, id
        // to the second.
        for (SearchResponse.User user : users) {
            Map<String, String> row = new HashMap<>();
            row.put("nickname", user.getNickname());
            row.put("id", user.getId());
            rows.add(row);
        }
        ((TextView) findViewById(R.id.search_empty)).setText(R.string.home_search_none);
        ((ListView) findViewById(R.id.search_list)).setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"nickname", "id"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
