/*
 * Shows one anchor ranking list, either monthly or all-time, chosen by the "type" argument.
 * onViewCreated fills the shared RankingRequest, wraps the refresh layout with loading, empty and
 * error views, and adds a header that holds the first three places. initData starts the first
 * load; the presenter answers through showRankingList or showErrorMessage, and each successful
 * refresh sends entries 1–3 to the header and the rest to the list adapter. Follow taps go through
 * the presenter, which reports back through followStart, onFollowSuccess and onFollowError with
 * the tapped view.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.StringUtils;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.RankingContract;
import com.meldatra.tmyl.presenter.RankingPresenter;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.AnchorRinkingSubAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AnchorRinkingSubFragment extends BaseFragment implements RankingContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.anchorrinkingsub_refresh)
    SmartRefreshLayout anchorrinkingsubRefresh;
    @BindView(R.id.anchorrinkingsub_recyclerview)
    RecyclerView anchorrinkingsubRecyclerview;

    private LoadingDialog statusLayout;
    private AnchorRinkingSubAdapter adapter;
    /**
     * One request object serves every load; its rank type and role are set once in onViewCreated,
     * and each loadRanking call receives this same instance.
     */
    private RankingRequest request = new RankingRequest();

    private View headerView;
    private CircleImageView headImage1;
    private CircleImageView headImage2;
    private CircleImageView headImage3;
    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private ImageView followView1;
    private ImageView followView2;
    private ImageView followView3;
    private TextView incomeView1;
    private TextView incomeView2;
    private TextView incomeView3;
    private TextView charmView1;
    private TextView charmView2;
    private TextView charmView3;
    /**
     * The header entries from the last refresh that had results; a slot is null when that refresh
     * returned fewer entries. The header's click handlers read these.
     */
    private RankingUser topUser1;
    private RankingUser topUser2;
    private RankingUser topUser3;

    @Override
    protected BasePresenter createPresenter() {
        // Every call site casts presenter to RankingPresenter, so createUserPresenter must keep
        // returning one.
        return createUserPresenter();
    }

    protected RankingPresenter createUserPresenter() {
        return new RankingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchorrinkingsub;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "type" argument must be the exact name of a RankType constant: valueOf throws
        // IllegalArgumentException for any other name and NullPointerException when the argument
        // is missing.
        request.setRankType(RankType.valueOf(getArguments().getString("type")));
        request.setRole(Role.ANCHOR);
        // Both the error view and the empty view retry with a refreshing load (true), which
        // replaces the header and the list.
        statusLayout = LoadingDialog.wrap(anchorrinkingsubRefresh, new LoadingRetryListener() {
            @Override
            public void onErrorViewCreated(View retryView) {
                retryView.setOnClickListener(v -> ((RankingPresenter) presenter).loadRanking(true, request));
            }

            @Override
            public void onEmptyViewCreated(View retryView) {
                retryView.setOnClickListener(v -> ((RankingPresenter) presenter).loadRanking(true, request));
            }
        });
        // onLoadMore would ask for the next page with false, but load-more is turned off just
        // below, so gestures only trigger the refresh path.
        anchorrinkingsubRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((RankingPresenter) presenter).loadRanking(true, request);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((RankingPresenter) presenter).loadRanking(false, request);
            }
        });
        anchorrinkingsubRefresh.setEnableLoadMore(false);
        // The adapter has to exist before initHeaderView runs, because that method ends by adding
        // the header to it.
        adapter = new AnchorRinkingSubAdapter(R.layout.item_ranking_anchor, request.getRankType());
        anchorrinkingsubRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHeaderView();
        adapter.setOnItemChildClickListener(this);
        anchorrinkingsubRecyclerview.setAdapter(adapter);
    }

    private void initHeaderView() {
        // Inflated with no parent; the adapter attaches it as the list header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_ranking_anchor, null);
        headImage1 = headerView.findViewById(R.id.anchorrinkingsub_head1);
        headImage2 = headerView.findViewById(R.id.anchorrinkingsub_head2);
        headImage3 = headerView.findViewById(R.id.anchorrinkingsub_head3);
        nameView1 = headerView.findViewById(R.id.anchorrinkingsub_name1);
        nameView2 = headerView.findViewById(R.id.anchorrinkingsub_name2);
        nameView3 = headerView.findViewById(R.id.anchorrinkingsub_name3);
        followView1 = headerView.findViewById(R.id.anchorrinkingsub_follow1);
        followView2 = headerView.findViewById(R.id.anchorrinkingsub_follow2);
        followView3 = headerView.findViewById(R.id.anchorrinkingsub_follow3);
        incomeView1 = headerView.findViewById(R.id.anchorrinkingsub_income1);
        incomeView2 = headerView.findViewById(R.id.anchorrinkingsub_income2);
        incomeView3 = headerView.findViewById(R.id.anchorrinkingsub_income3);
        charmView1 = headerView.findViewById(R.id.anchorrinkingsub_charm1);
        charmView2 = headerView.findViewById(R.id.anchorrinkingsub_charm2);
        charmView3 = headerView.findViewById(R.id.anchorrinkingsub_charm3);
        // These are the same views as followView1–3; onClick tells the slots apart by view id.
        headerView.findViewById(R.id.anchorrinkingsub_follow1).setOnClickListener(this);
        headerView.findViewById(R.id.anchorrinkingsub_follow2).setOnClickListener(this);
        headerView.findViewById(R.id.anchorrinkingsub_follow3).setOnClickListener(this);
        headImage1.setOnClickListener(this);
        headImage2.setOnClickListener(this);
        headImage3.setOnClickListener(this);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load is a refresh (true), so its result goes through the branch that fills the
        // header.
        super.initData(savedInstanceState);
        ((RankingPresenter) presenter).loadRanking(true, request);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The index goes straight into the adapter data, which holds ranking entries from the
        // fourth place onward.
        final RankingUser rankingUser = this.adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_ranking_anchor_head:
                openUserHome(rankingUser);
                break;
            case R.id.item_ranking_anchor_follow:
                ((RankingPresenter) presenter).followUser(view, rankingUser.getUser().getId(), position);
                break;
        }
    }

    @Override
    public void showEmptyState() {
        // The loading view is only shown over an empty list, so rows already on screen stay
        // visible while a reload is running.
        if (adapter.getData().size() == 0) {
            statusLayout.showLoading();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // Both spinners are stopped whatever kind of load failed, and the error text is shown as a
        // message every time.
        anchorrinkingsubRefresh.finishRefresh();
        anchorrinkingsubRefresh.finishLoadMore();
        // The full-page error view replaces the list only when there is nothing to show.
        if (adapter.getData().size() == 0) {
            statusLayout.showError();
        }
        DialogUtils.getInstance().showText(getActivity(), error);
    }

    @Override
    public void showRankingList(RankingResponse rankings, boolean refresh) {
        if (refresh) {
            anchorrinkingsubRefresh.finishRefresh();
            if (rankings.getLists() == null || rankings.getLists().size() == 0) {
                statusLayout.showEmpty();
            } else {
                statusLayout.showContent();
                // Example: with 5 entries, entries 0–2 fill the header and subList(3, 5) puts
                // entries 3 and 4 in the list. With 2 entries, the list is emptied and topUser3
                // becomes null, so taps on the third head do nothing.
                bindTopThree(rankings.getLists());
                // the first three entries are shown in the header
                if (rankings.getLists().size() > 3) {
                    adapter.replaceData(rankings.getLists().subList(3, rankings.getLists().size()));
                } else {
                    adapter.replaceData(new ArrayList<>());
                }
            }
        } else {
            anchorrinkingsubRefresh.finishLoadMore();
            // A page with no entries shows the "no more data" text instead of appending.
            if (rankings.getLists().size() == 0) {
                DialogUtils.getInstance().showTextRes(getActivity(), R.string.no_more_data);
            } else {
                adapter.addData(rankings.getLists());
            }
        }
    }

    @Override
    public void followStart(View view) {
        // The follow button is disabled while the request is running so repeated taps do not send
        // duplicate follows; onFollowSuccess and onFollowError enable it again.
        view.setClickable(false);
    }

    @Override
    public void onFollowError(View view, String message) {
        view.setClickable(true);
        DialogUtils.getInstance().showText(getActivity(), message);
    }

    @Override
    public void onFollowSuccess(View view, int position) {
        view.setClickable(true);
        // position is the data index passed to followUser from onItemChildClick; its follow flag
        // is flipped and the whole list is redrawn.
        this.adapter.getData().get(position).setFollow(!this.adapter.getData().get(position).getFollow());
        adapter.notifyDataSetChanged();
    }

    private void bindTopThree(List<RankingUser> topThree) {
        if (topThree == null) {
            return;
        }
        // Reads up to three entries from the start of the full list; each missing place leaves its
        // slot null and its views unchanged.
        topUser1 = topThree.size() > 0 ? topThree.get(0) : null;
        topUser2 = topThree.size() > 1 ? topThree.get(1) : null;
        topUser3 = topThree.size() > 2 ? topThree.get(2) : null;
        if (topUser1 != null) {
            ImageLoader.load(topUser1.getUser().getAvatar(), headImage1);
            followView1.setVisibility(topUser1.getFollow() ? View.GONE : View.VISIBLE);
            nameView1.setText(topUser1.getUser().getNickname());
            // The income label follows the page's rank type. The first place uses the
            // rinking_charm string and the other two use rinking_gap, and all three are filled
            // from getDifferCoins.
            incomeView1.setText(Html.fromHtml(getString(request.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, StringUtils.toHtml(formatCoins(topUser1.getCoins())))));
            charmView1.setText(Html.fromHtml(getString(R.string.rinking_charm, StringUtils.toHtml(formatCoins(topUser1.getDifferCoins())))));
        }
        if (topUser2 != null) {
            ImageLoader.load(topUser2.getUser().getAvatar(), headImage2);
            followView2.setVisibility(topUser2.getFollow() ? View.GONE : View.VISIBLE);
            nameView2.setText(topUser2.getUser().getNickname());
            incomeView2.setText(Html.fromHtml(getString(request.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, StringUtils.toHtml(formatCoins(topUser2.getCoins())))));
            charmView2.setText(Html.fromHtml(getString(R.string.rinking_gap, StringUtils.toHtml(formatCoins(topUser2.getDifferCoins())))));
        }
        if (topUser3 != null) {
            ImageLoader.load(topUser3.getUser().getAvatar(), headImage3);
            followView3.setVisibility(topUser3.getFollow() ? View.GONE : View.VISIBLE);
            nameView3.setText(topUser3.getUser().getNickname());
            incomeView3.setText(Html.fromHtml(getString(request.getRankType() == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome, StringUtils.toHtml(formatCoins(topUser3.getCoins())))));
            charmView3.setText(Html.fromHtml(getString(R.string.rinking_gap, StringUtils.toHtml(formatCoins(topUser3.getDifferCoins())))));
        }
    }

    private void openUserHome(RankingUser rankingUser) {
        if (rankingUser == null) {
            return;
        }
        // Does nothing when the slot is null, so header taps on an empty place are ignored.
        V3PersonHomeActivity.start(getActivity(), rankingUser.getUser().getId(), -1);
    }

    /**
     * Values under 10000 are printed as they are, e.g. 9999 gives "9999". Larger values are
     * divided by 10000 and printed with one decimal and a W suffix, e.g. 12345 gives 1.2345 and
     * then "1.2W", and 15000 gives "1.5W". String.format uses the default locale, so the decimal
     * separator can differ.
     */
    private String formatCoins(long coins) {
        if (coins < 10000) {
            return coins + "";
        }
        return String.format("%.1fW", coins / 10000f);
    }

    @Override
    public void onClick(View v) {
        // Header heads open that place's home page, and header follow buttons pass the tapped view
        // and that place's user to followTopUser.
        switch (v.getId()) {
            case R.id.anchorrinkingsub_head1:
                openUserHome(topUser1);
                break;
            case R.id.anchorrinkingsub_head2:
                openUserHome(topUser2);
                break;
            case R.id.anchorrinkingsub_head3:
                openUserHome(topUser3);
                break;
            case R.id.anchorrinkingsub_follow1:
                ((RankingPresenter) presenter).followTopUser(v, topUser1);
                break;
            case R.id.anchorrinkingsub_follow2:
                ((RankingPresenter) presenter).followTopUser(v, topUser2);
                break;
            case R.id.anchorrinkingsub_follow3:
                ((RankingPresenter) presenter).followTopUser(v, topUser3);
                break;
        }
    }
}
