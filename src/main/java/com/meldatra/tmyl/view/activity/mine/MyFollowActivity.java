/*
 * Requests page 0 of the followed users once, on open, and sets an adapter whose rows show a
 * nickname and an unfollow button. Unfollow calls the repo's follow with the user's id, then
 * removes the row from that same adapter only when the reply is false. A failure to load the list
 * is written into the empty view; a failure to unfollow shows as a toast and leaves the row in
 * place.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.FollowRepo;

/**
 * The list of users one follows, opened from the mine tab: the first page in the server's order
 * (newest follow first), each row with an unfollow button.
 */
public class MyFollowActivity extends BaseActivity {
    /**
     * Shared by the list load and by every unfollow call.
     */
    private final FollowRepo repo = new FollowRepo();

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.my_follow);
        ListView list = findViewById(R.id.follow_list);
        TextView empty = findViewById(R.id.follow_empty);
        list.setEmptyView(empty);
        PagerRequest request = new PagerRequest();
        request.setPageNumber(0);
        repo.getMyFollow(request).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<MyFollowResponse>() {
                    @Override
                    public void onSuccess(MyFollowResponse response) {
                        // Set before the adapter, so an empty list shows the no-follows text
                        // instead of the layout's text.
                        empty.setText(R.string.no_follows);
                        // The adapter is built on the reply's own list, and the unfollow step
                        // removes users from this adapter.
                        list.setAdapter(new ArrayAdapter<MyFollowResponse.User>(MyFollowActivity.this, 0, response.getList()) {
                            @Override
                            public View getView(int position, View row, ViewGroup parent) {
                                if (row == null) {
                                    // Rows can come back for reuse, so only a missing row is
                                    // inflated.
                                    row = getLayoutInflater().inflate(R.layout.item_my_follow, parent, false);
                                }
                                MyFollowResponse.User user = getItem(position);
                                ((TextView) row.findViewById(R.id.follow_nickname)).setText(user.getNickname());
                                // Here this is the adapter, passed so the reply can drop the row
                                // from it; the listener is set again on each call because rows are
                                // reused.
                                row.findViewById(R.id.follow_unfollow).setOnClickListener(v -> unfollow(this, user));
                                return row;
                            }
                        });
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        empty.setText(e.getErrorMessage());
                    }
                });
    }

    /** user/v1/follow toggles: on a user followed it answers false (no longer followed), and the row goes. */
    private void unfollow(ArrayAdapter<MyFollowResponse.User> rows, MyFollowResponse.User user) {
        repo.follow(user.getId()).compose(RxUtils.bindToLifecycle(this))
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean followed) {
                        // A true reply means the user is followed after the toggle, so the row
                        // stays.
                        if (!followed) {
                            rows.remove(user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastHelper.getInstance().showToast(MyFollowActivity.this, e.getErrorMessage());
                    }
                });
    }
}
