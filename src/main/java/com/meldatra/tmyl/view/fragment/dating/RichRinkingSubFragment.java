/*
 * Shows one coin ranking board: the first three users go into a list header, the remaining users
 * become list rows, and the viewer's own rank fills a bottom bar. onViewCreated builds and wires
 * the views, initData starts a refresh load, and the presenter answers through onLoadStart,
 * showErrorMessage and showRankingList. Every load reuses the single rankingRequest, whose rank
 * type comes from the fragment's "type" argument and also decides whether coin labels use the
 * month or the total wording.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.meldatra.tmyl.view.adapter.RichRinkingSubAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RichRinkingSubFragment extends BaseFragment implements RankingContract.View {
    @BindView(R.id.richrinkingsub_recyclerview)
    RecyclerView richrinkingsubRecyclerview;

    @BindView(R.id.richrinkingsub_refresh)
    SmartRefreshLayout richrinkingsubRefresh;

    @BindView(R.id.richrinking_my_ranking_num)
    TextView richrinkingMyRankingNum;

    @BindView(R.id.richrinking_my_head)
    CircleImageView richrinkingMyHead;

    @BindView(R.id.richrinking_my_nickname)
    TextView richrinkingMyNickname;

    @BindView(R.id.richrinking_my_consume)
    TextView richrinkingMyConsume;

    @BindView(R.id.richrinking_my_gap)
    TextView richrinkingMyGap;

    @BindView(R.id.richrinking_bottonview)
    RelativeLayout richrinkingBottonview;

    @BindView(R.id.richrinkingsub_rel)
    RelativeLayout richrinkingsubRel;

    /**
     * Wraps richrinkingsubRel to switch between loading, error, empty and content states; it is
     * assigned in onViewCreated, so the presenter callbacks rely on that having run.
     */
    private LoadingDialog stateLayout;

    /**
     * Shared by every load: refreshes, retries from the error or empty view, and load-more all
     * pass this same object, with rank type and role set once in onViewCreated.
     */
    private RankingRequest rankingRequest = new RankingRequest();

    private RichRinkingSubAdapter adapter;

    //头部数据
    private View headerView;
    private CircleImageView headAvatar1;
    private CircleImageView headAvatar2;
    private CircleImageView headAvatar3;
    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private ImageView followIcon1;
    private ImageView followIcon2;
    private ImageView followIcon3;
    private TextView incomeView1;
    private TextView incomeView2;
    private TextView incomeView3;
    private TextView charmView1;
    private TextView charmView2;
    private TextView charmView3;

    /**
     * Top three users of the latest refresh; a slot is null when that refresh returned fewer
     * users.
     */
    private RankingUser firstRankUser;
    private RankingUser secondRankUser;
    private RankingUser thirdRankUser;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "type" argument must match a RankType constant name exactly; RankType.valueOf throws
        // for an unknown name and for a missing argument.
        rankingRequest.setRankType(RankType.valueOf(getArguments().getString("type")));
        rankingRequest.setRole(Role.NORMAL);

        // Tapping the error or empty view reloads with isRefresh true, so a success rebuilds the
        // header, rows and bottom bar.
        stateLayout = LoadingDialog.wrap(richrinkingsubRel, new LoadingRetryListener() {
            @Override
            public void onErrorViewCreated(View errorView) {
                errorView.setOnClickListener(v -> {
                    ((RankingPresenter) presenter).loadRanking(true, rankingRequest);
                });
            }

            @Override
            public void onEmptyViewCreated(View emptyView) {
                emptyView.setOnClickListener(v -> {
                    ((RankingPresenter) presenter).loadRanking(true, rankingRequest);
                });
            }
        });

        richrinkingsubRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ((RankingPresenter) presenter).loadRanking(false, rankingRequest);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((RankingPresenter) presenter).loadRanking(true, rankingRequest);
            }
        });
        // Load-more stays disabled, so only pull-to-refresh and the retry taps start loads from
        // the UI; onLoadMore is wired but idle until this is switched on.
        richrinkingsubRefresh.setEnableLoadMore(false);

        // The adapter must exist before initHeaderView runs, because that method adds the header
        // to it; it gets the same rank type as the request.
        adapter = new RichRinkingSubAdapter(R.layout.item_ranking_anchor, rankingRequest.getRankType());
        richrinkingsubRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        initHeaderView();

        richrinkingsubRecyclerview.setAdapter(adapter);
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_ranking_anchor, null);
        headAvatar1 = headerView.findViewById(R.id.anchorrinkingsub_head1);
        headAvatar2 = headerView.findViewById(R.id.anchorrinkingsub_head2);
        headAvatar3 = headerView.findViewById(R.id.anchorrinkingsub_head3);

        nameView1 = headerView.findViewById(R.id.anchorrinkingsub_name1);
        nameView2 = headerView.findViewById(R.id.anchorrinkingsub_name2);
        nameView3 = headerView.findViewById(R.id.anchorrinkingsub_name3);

        followIcon1 = headerView.findViewById(R.id.anchorrinkingsub_follow1);
        followIcon2 = headerView.findViewById(R.id.anchorrinkingsub_follow2);
        followIcon3 = headerView.findViewById(R.id.anchorrinkingsub_follow3);

        incomeView1 = headerView.findViewById(R.id.anchorrinkingsub_income1);
        incomeView2 = headerView.findViewById(R.id.anchorrinkingsub_income2);
        incomeView3 = headerView.findViewById(R.id.anchorrinkingsub_income3);

        charmView1 = headerView.findViewById(R.id.anchorrinkingsub_charm1);
        charmView2 = headerView.findViewById(R.id.anchorrinkingsub_charm2);
        charmView3 = headerView.findViewById(R.id.anchorrinkingsub_charm3);

        // The header is added once; later refreshes only rewrite the text and images of the views
        // held in the fields above.
        adapter.addHeaderView(headerView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_richrinkingsub;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load is a refresh: only a refresh fills the header and the bottom bar, while a
        // non-refresh load only appends rows.
        super.initData(savedInstanceState);
        ((RankingPresenter) presenter).loadRanking(true, rankingRequest);
    }

    @Override
    public void onLoadStart() {
        // Counts only the rows below the top three, so the loading state also shows when the last
        // refresh returned three or fewer users; with rows present, a reload shows no loading
        // state.
        if (adapter.getData().size() == 0) {
            stateLayout.showLoading();
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        richrinkingsubRefresh.finishRefresh();
        richrinkingsubRefresh.finishLoadMore();
        // A failure keeps existing rows on screen and only shows the error view over an empty
        // list; both spinners are finished first and the toast appears in every case.
        if (adapter.getData().size() == 0) {
            stateLayout.showError();
        }
        DialogUtils.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void showRankingList(RankingResponse data, boolean isRefresh) {
        // A refresh rewrites the bottom bar before checking the list, so the viewer's rank is
        // updated even when the board comes back empty.
        if (isRefresh) {
            setMyRankInfo(data.getMyRank());
            richrinkingsubRefresh.finishRefresh();
            if (data.getLists() == null || data.getLists().size() == 0) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
                setTopThree(data.getLists());
                // Example: ten users give the header indexes 0 to 2 and the adapter the seven
                // users at indexes 3 to 9; with three or fewer, the rows are cleared and only the
                // header shows them.
                if (data.getLists().size() > 3) {
                    adapter.replaceData(data.getLists().subList(3, data.getLists().size()));
                } else {
                    adapter.replaceData(new ArrayList<>());
                }
            }
        } else {
            richrinkingsubRefresh.finishLoadMore();
            // A later page is appended whole, without splitting off a top three; an empty page
            // only shows the no-more-data toast.
            if (data.getLists().size() == 0) {
                DialogUtils.getInstance().showToastRes(getActivity(), R.string.no_more_data);
            } else {
                adapter.addData(data.getLists());
            }
        }
    }

    private void setMyRankInfo(RankingUser rankingUser) {
        // Without a rank for the viewer the bottom bar keeps whatever it showed before.
        if (rankingUser == null) {
            return;
        }

        richrinkingMyRankingNum.setText(rankingUser.getIndex());
        ImageLoader.load(rankingUser.getUser().getAvatar(), richrinkingMyHead);
        richrinkingMyNickname.setText(rankingUser.getUser().getNickname());
        int monthConsumeStr = R.string.rinking_monthconsume;
        int totalConsumeStr = R.string.rinking_totalconsume;    
        // The format string is chosen by rank type, month wording for MONTH and total wording for
        // any other type, then filled with the formatted coins and parsed as HTML.
        richrinkingMyConsume.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? 
                monthConsumeStr : totalConsumeStr, StringUtils.toHtml(formatCoins(rankingUser.getCoins())))));

        // The gap line formats getDifferCoins the same way, through formatCoins and Html.fromHtml.
        richrinkingMyGap.setText(Html.fromHtml(getString(R.string.rinking_gap, StringUtils.toHtml(formatCoins(rankingUser.getDifferCoins())))));
    }

    private void setTopThree(List<RankingUser> users) {
        if (users == null) {
            return;
        }

        // Size checks keep get within range: a two-user list sets the first two slots and leaves
        // thirdRankUser null.
        firstRankUser = users.size() > 0 ? users.get(0) : null;
        secondRankUser = users.size() > 1 ? users.get(1) : null;
        thirdRankUser = users.size() > 2 ? users.get(2) : null;

        int monthConsumeStr = R.string.rinking_monthconsume;
        int totalConsumeStr = R.string.rinking_totalconsume;
        
        // Each header slot is written only when its user exists; views for an absent slot are not
        // reset here.
        if (firstRankUser != null) {
            ImageLoader.load(firstRankUser.getUser().getAvatar(), headAvatar1);
            nameView1.setText(firstRankUser.getUser().getNickname());

            incomeView1.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? 
                    monthConsumeStr : totalConsumeStr, StringUtils.toHtml(formatCoins(firstRankUser.getCoins())))));
            
            charmView1.setText(Html.fromHtml(getString(R.string.rinking_charm, StringUtils.toHtml(formatCoins(firstRankUser.getDifferCoins())))));
        }

        if (secondRankUser != null) {
            ImageLoader.load(secondRankUser.getUser().getAvatar(), headAvatar2);
            nameView2.setText(secondRankUser.getUser().getNickname());

            incomeView2.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? 
                    monthConsumeStr : totalConsumeStr, StringUtils.toHtml(formatCoins(secondRankUser.getCoins())))));

            charmView2.setText(Html.fromHtml(getString(R.string.rinking_gap, StringUtils.toHtml(formatCoins(secondRankUser.getDifferCoins())))));
        }

        if (thirdRankUser != null) {
            ImageLoader.load(thirdRankUser.getUser().getAvatar(), headAvatar3);
            nameView3.setText(thirdRankUser.getUser().getNickname());

            incomeView3.setText(Html.fromHtml(getString(rankingRequest.getRankType() == RankType.MONTH ? 
                    monthConsumeStr : totalConsumeStr, StringUtils.toHtml(formatCoins(thirdRankUser.getCoins())))));

            charmView3.setText(Html.fromHtml(getString(R.string.rinking_gap, StringUtils.toHtml(formatCoins(thirdRankUser.getDifferCoins())))));
        }
    }

    /**
     * Below 10000 the number is printed as is, otherwise in units of ten thousand with one decimal
     * and a W suffix: 9999 gives "9999", while 12345 / 10000 = 1.2345 prints "1.2W". Negative
     * values are all below 10000, so they stay plain.
     */
    private String formatCoins(long coins) {
        if (coins < 10000) {
            return coins + "";
        } else {
            // String.format uses the default locale here, so the decimal separator can be a comma
            // on some devices.
            return String.format("%.1fW", coins / 10000f);
        }
    }

    /**
     * Delegates to createRankingPresenter; every load call casts presenter to RankingPresenter, so
     * whatever these methods return must be one or the casts throw ClassCastException.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createRankingPresenter();
    }

    protected RankingPresenter createRankingPresenter() {
        return new RankingPresenter();
    }
}
