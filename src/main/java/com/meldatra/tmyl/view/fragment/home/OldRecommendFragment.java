/*
 * Shows a paged list of recommended users under a header holding a banner carousel and up to four
 * shortcut entries, and drives its loads through the presenter. Loads come from lazyLoad,
 * pull-to-refresh, load-more, taps on the loading overlay's empty or error view, and gender-change
 * bus events. Every load except load-more first resets the presenter page, and all loads reuse the
 * one shared filterRequest. The onHomeList callbacks move the wrapped loading overlay between
 * loading, content, empty and error states, and the filtering flag forces the overlay during a
 * filter change even when rows exist. Row taps start an accost, open chat or open a profile
 * depending on the user's gender and the row's accost flag, and bus events edit rows by adapter
 * position.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.bus.RxBus;
import com.comm.lib.util.MainHandler;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.HomeUserResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.vo.AD;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.comm.OneKeyMatchState;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.HomeContract;
import com.meldatra.tmyl.presenter.HomeRecommendPresenter;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.home.ChatTribeActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.moment.MomentActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.BannerImageHolder;
import com.meldatra.tmyl.view.adapter.OldRecommendAdapter;

public class OldRecommendFragment extends BaseFragment<HomeRecommendPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, HomeContract.View {

    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;
    @BindView(R.id.recommend_refresh)
    SmartRefreshLayout recommendRefresh;
    @BindView(R.id.search)
    ImageView search;

    /**
     * Header views live in the inflated header layout, not the fragment layout, so they are looked
     * up in onViewCreated rather than bound.
     */
    private ConvenientBanner bannerView;
    private TextView gameButton;
    private TextView hundredResponsesButton;
    private TextView momentButton;
    private TextView tribeButton;

    private OldRecommendAdapter adapter;
    private View headerView;
    /**
     * When true, the next onFragmentVisible skips the anchor's hundred-responses request; it is
     * reset to false on every visibility callback, so at most one callback is skipped.
     */
    private boolean ignoreNextResume;

    private LoadingDialog loadingDialog;
    /**
     * Set by a gender change and cleared at the top of onHomeListLoaded; while true,
     * onHomeListStart shows the overlay over existing rows and onHomeListError shows the error
     * view instead of just stopping spinners.
     */
    private boolean filtering;

    /**
     * One request object is shared by every load, so a gender stored here also applies to later
     * refreshes and load-more pages.
     */
    private HomeWithFilterRequest filterRequest = new HomeWithFilterRequest();

    /**
     * Kept so a new hundred-responses result does not open a second dialog while this one is still
     * showing.
     */
    private Dialog hundredResponseDialog;

    /**
     * Called through the generated binding's click listener on the search icon.
     */
    @SingleClick
    @OnClick(R.id.search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                openActivity(SearchUserActivity.class);
                break;
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Anchor users get a hundred-responses request each time the tab becomes visible, passing
        // true where the header button passes false.
        if (!ignoreNextResume) {
            if (UserManager.getInstance().getUser().isAnchor() && presenter != null) {
                presenter.requestHundredResponses(new HundredResponsesRequest(), true);
            }
        }
        ignoreNextResume = false;
        ((MainActivity) getActivity()).setHomeTabActive(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty view and the error view both retry the same way: reset to the first page and
        // load with the current filter.
        loadingDialog = LoadingDialog.wrap(recommendRefresh, new LoadingRetryListener() {
            @Override
            public void onEmptyViewCreated(View noDataView) {
                noDataView.setOnClickListener(v -> retryFromLoading(v));
            }

            private void retryFromLoading(View v) {
                presenter.resetPage();
                presenter.loadHomeList(filterRequest, true);
            }

            @Override
            public void onErrorViewCreated(View errorView) {
                errorView.setOnClickListener(v -> retryFromError(v));
            }

            private void retryFromError(View v) {
                presenter.resetPage();
                presenter.loadHomeList(filterRequest, true);
            }
        });

        // Load-more keeps the presenter's page so results append, while refresh resets it so the
        // list is replaced.
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadHomeList(filterRequest, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.resetPage();
                presenter.loadHomeList(filterRequest, true);
            }
        });

        adapter = new OldRecommendAdapter(R.layout.item_recommend_old);
        adapter.openLoadAnimation();
        // Inflated with no parent because the adapter attaches it as a header view.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_banner_recommend_old, null);
        bannerView = headerView.findViewById(R.id.recommend_banner);
        gameButton = headerView.findViewById(R.id.recommend_game);
        hundredResponsesButton = headerView.findViewById(R.id.recommend_yhby);
        momentButton = headerView.findViewById(R.id.recommend_htgc);
        tribeButton = headerView.findViewById(R.id.recommend_ltbl);
        // four header entries share the screen width
        int width = ScreenUtils.getScreenWidth(getActivity()) / 4;
        // Integer division drops the remainder, for example a 1081 px screen gives 270 px per
        // entry.
        gameButton.getLayoutParams().width = width;
        hundredResponsesButton.getLayoutParams().width = width;
        momentButton.getLayoutParams().width = width;
        tribeButton.getLayoutParams().width = width;
        // The game entry is hidden while the one-key match state is active.
        if (OneKeyMatchState.isActive()) {
            gameButton.setVisibility(View.GONE);
        } else {
            gameButton.setVisibility(View.VISIBLE);
        }
        // These three start hidden and are shown only when onHomeListLoaded finds their server
        // flags set.
        hundredResponsesButton.setVisibility(View.GONE);
        momentButton.setVisibility(View.GONE);
        tribeButton.setVisibility(View.GONE);
        gameButton.setOnClickListener(onClickListener);
        hundredResponsesButton.setOnClickListener(onClickListener);
        momentButton.setOnClickListener(onClickListener);
        tribeButton.setOnClickListener(onClickListener);
        adapter.addHeaderView(headerView);
        recommendRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recommendRecyclerview.setAdapter(adapter);
    }

    @Override
    protected HomeRecommendPresenter createPresenter() {
        return new HomeRecommendPresenter();
    }

    @Override
    protected void registerEvents() {
        // Subscriptions are tied to this fragment, so each handler runs against this fragment's
        // adapter and filter.
        RxBus.subscribe(this,HomeUserBlockEvent.class,o -> onUserBlocked(o));
        RxBus.subscribe(this,EnbaleAccostEvent.class,event -> onAccostEnabled(event));
        RxBus.subscribe(this,Gender.class,gender -> onGenderChanged(gender));
    }

    private void onUserBlocked(HomeUserBlockEvent event) throws Exception {
        // Negative positions are skipped; a valid position indexes adapter data, so an
        // out-of-range value would throw.
        if (event.getPosition() >= 0){
            adapter.remove(event.getPosition());
        }
    }

    private void onAccostEnabled(EnbaleAccostEvent event) throws Exception {
        if (event.getPosition() >= 0){
            // Only the flag on that row changes, but notifyDataSetChanged rebinds every row so its
            // button is redrawn.
            adapter.getData().get(event.getPosition()).setEnableAccost(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void onGenderChanged(Gender gender) throws Exception {
        // The event is ignored until the fragment is initialized. Otherwise it stores the gender
        // in the shared filter, sets filtering so the overlay covers existing rows, and reloads
        // from the first page.
        if (isInitialized()){
            filtering = true;
            filterRequest.setGender(gender);
            presenter.resetPage();
            presenter.loadHomeList(filterRequest, true);
        }
    }

    @Override
    public void lazyLoad(Bundle bundle) {
        // The first list load happens here, after lazyLoad, rather than in onViewCreated.
        super.lazyLoad(bundle);
        presenter.resetPage();
        presenter.loadHomeList(filterRequest, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's position is passed along with the user id.
        V3PersonHomeActivity.start(getActivity(), this.adapter.getData().get(position).getId(), position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Male users get an accost request for rows still open to it. The position travels with
        // the request so onAccostSuccess can update that row. Male users on rows already accosted
        // open a chat instead, and all other users open the profile.
        if (view.getId() == R.id.item_recommend_btn) {
            if ((UserManager.getInstance().getUser().getGender() == Gender.MALE) && (this.adapter.getData().get(position).isEnableAccost())) {
                presenter.accost(new AccostRequest(this.adapter.getData().get(position).getId()), position);
            } else {
                if (UserManager.getInstance().getUser().getGender() == Gender.MALE) {
                    HomeUserResponse item = this.adapter.getItem(position);
                    CallManager.getInstance().startChat(getActivity(), item.getId(), item.getNickname(), item.getAvatar(), ChatSource.OTHER);
                } else {
                    V3PersonHomeActivity.start(getActivity(), this.adapter.getData().get(position).getId(), position);
                }
            }
        }
    }

    /**
     * One listener serves all four header entries and dispatches on view id.
     */
    private View.OnClickListener onClickListener = v -> onRecommendClick(v);
    private void onRecommendClick(View view){
        switch (view.getId()){
            case R.id.recommend_game:
                // 配对游戏
                openActivity(MatchGameActivity.class);
                break;
            case R.id.recommend_yhby:
                // 一呼百应
                presenter.requestHundredResponses(new HundredResponsesRequest(), false);
                break;
            case R.id.recommend_ltbl:
                // The tribe screen is started with the string resource ltbl.
                ChatTribeActivity.start(getActivity(), getString(R.string.ltbl));
                break;
            case R.id.recommend_htgc:
                // 话题广场
                openActivity(MomentActivity.class);
                break;
        }
    }

    @Override
    public void onBannerLoaded(BannerResponse response) {
        // The banner is shown only for a non-null, non-empty list and is hidden otherwise. Page
        // indicators and auto-turning every 3000 ms are added only when there is more than one
        // page.
        if (response != null && response.getBanners() != null && response.getBanners().size() != 0){
            bannerView.setVisibility(View.VISIBLE);
            bannerView.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View view) {
                    return new BannerImageHolder(view);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.vb_image;
                }
            }, response.getBanners());
            bannerView.setOnItemClickListener((pos) -> onBannerClick(response, pos));
            if (response.getBanners().size() > 1) {
                bannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                bannerView.startTurning(3000);
            }
        }else{
            bannerView.setVisibility(View.GONE);
        }
    }

    private void onBannerClick(BannerResponse response, int pos){
        // WEB_VIEW banners open through an ACTION_VIEW intent and DEFAULT banners open as an
        // in-app hybrid page. Any other browser type does nothing on click.
        AD ad = response.getBanners().get(pos);
        if (ad.getBrowserType() == BrowserType.WEB_VIEW) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
        } else if (ad.getBrowserType() == BrowserType.DEFAULT) {
            HybridHelper.openPage(getActivity(), null, ad.getUrl(), true);
        }
    }

    @Override
    public void onHomeListStart() {
        // On pull-to-refresh or load-more with rows present, the overlay stays hidden and only the
        // refresh header or footer shows progress.
        if (adapter.getData().size() == 0 || filtering) {
            loadingDialog.showLoading();
        }
    }

    @Override
    public void onHomeListError(String msg) {
        // With rows present and no filter change, the rows stay and only the spinners stop.
        // Otherwise the error view replaces the list and a tap on it retries. The message toast
        // appears in both cases.
        if (adapter.getData().size() != 0 && !filtering) {
            recommendRefresh.finishRefresh();
            recommendRefresh.finishLoadMore();
        } else {
            loadingDialog.showError();
        }
        DialogUtils.getToaster().showMessage(getActivity(), msg);

    }

    @Override
    public void onHomeListLoaded(ListHomeWithFilterResponse response, boolean refresh) {
        // Cleared before anything else, so a filter change counts as finished once any list result
        // arrives.
        filtering = false;
        // The hundred-responses entry needs both the server flag and a user who does not hide all
        // prices.
        if (response.isEnableHundredResponse() && !UserManager.getInstance().getUser().isHideAllPrice()) {
            hundredResponsesButton.setVisibility(View.VISIBLE);
        } else {
            hundredResponsesButton.setVisibility(View.GONE);
        }
        if (response.isEnableTopicSquare()) {
            momentButton.setVisibility(View.VISIBLE);
        } else {
            momentButton.setVisibility(View.GONE);
        }
        if (response.isEnableChatTribe()) {
            tribeButton.setVisibility(View.VISIBLE);
        } else {
            tribeButton.setVisibility(View.GONE);
        }
        // A refresh with no rows shows the empty view, whose tap reloads from the first page.
        // Otherwise the rows replace the current data.
        if (refresh) {
            recommendRefresh.finishRefresh();
            if (response.getData() == null || response.getData().size() == 0) {
                loadingDialog.showEmpty();
            } else {
                // Load-more is enabled only when a full page came back: 20 or more rows leaves it
                // on, while 13 rows turns it off because no further page is expected.
                recommendRefresh.setEnableLoadMore(response.getData().size() >= 20);

                if (filtering) {
                    MainHandler.getInstance().postDelayed(() -> finishLoading(), 1000);
                } else {
                    loadingDialog.showContent();
                }

                adapter.replaceData(response.getData());
            }
        } else {
            // A load-more result is appended. An empty page shows a toast and leaves the existing
            // rows unchanged.
            recommendRefresh.finishLoadMore();
            if (response.getData() == null || response.getData().size() == 0) {
                DialogUtils.getToaster().showMessageRes(getActivity(), R.string.no_more_data);
            } else {
                adapter.addData(response.getData());
            }
        }
    }

    private void finishLoading() {
        loadingDialog.showContent();
    }

    @Override
    public void onHundredResponsesStart(boolean qd) {
        // A true flag means a background request, so no waiting dialog is shown.
        if (!qd) {
            showLoadingDialog(R.string.waitting);
        }
    }

    @Override
    public void onHundredResponsesError(String msg) {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessage(getContext(), msg);
    }

    @Override
    public void onHundredResponsesLoaded(HundredResponseVO model, boolean showDetail) {
        // On the detail path the dialog opens only for a non-null model with the feature enabled
        // and getEnable false. On the other path any non-null model opens it. Both paths skip
        // opening while an earlier dialog is still showing.
        dismissLoadingDialog();
        if (showDetail) {
            if (model != null && model.isEnableHundredResponse() && !model.getEnable()) {
                if (hundredResponseDialog != null && hundredResponseDialog.isShowing()) {
                    // ignore
                } else {
                    hundredResponseDialog = DialogUtils.getDialogHelper().showResonateWithManyDialog(getActivity(), model);
                }
            }
        } else {
            if (model != null) {
                if (hundredResponseDialog != null && hundredResponseDialog.isShowing()) {
                    // ignore
                } else {
                    hundredResponseDialog = DialogUtils.getDialogHelper().showResonateWithManyDialog(getActivity(), model);
                }
            }
        }
    }

    @Override
    public void onAccostStart() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onAccostError(String msg) {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessage(getContext(), msg);
    }

    @Override
    public void onAccostSuccess(boolean success, int position) {
        dismissLoadingDialog();
        // The row at the position passed with the accost request is marked as no longer
        // accostable, so its next button tap opens chat for male users.
        adapter.getData().get(position).setEnableAccost(false);
        adapter.notifyDataSetChanged();
        DialogUtils.getToaster().showMessageRes(getContext(), R.string.successfullyStrikeUpAConversation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }
}
