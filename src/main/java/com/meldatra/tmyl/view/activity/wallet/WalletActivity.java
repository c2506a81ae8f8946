/*
 * Shows the user's wallet: the coin balance and a withdraw limit. It loads data from
 * WalletPresenter on every resume and on pull-to-refresh. initView decides once, from the current
 * user's role and talent flags, which of the withdraw, exchange, income and right-button entries
 * are visible. Clicks open the pay dialog, the withdraw, exchange and talent screens or the record
 * lists. The latest MyWalletResponse is cached in walletData and passed to WithDrawActivity.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.FormatUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.Role;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.comm.UIHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.WalletPresenter;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.comm.lib.view.base.BaseActivity;

/**
 * 我的钱包
 */

public class WalletActivity extends BaseActivity
        implements WalletContract.IView {


    /**
     * Views are bound by id and used by initView, onViewClicked and showWalletInfo.
     */
    @BindView(R.id.mywallet_amount)
    TextView mywalletAmount;
    @BindView(R.id.wallet_recharge)
    LinearLayout walletRecharge;
    @BindView(R.id.wallet_vip_recharge)
    TextView walletVipRecharge;
    @BindView(R.id.wallet_withdraw)
    LinearLayout walletWithdraw;
    @BindView(R.id.wallet_coin_exchange)
    LinearLayout walletCoinExchange;
    @BindView(R.id.wallet_recharge_detail)
    TextView walletRechargeDetail;
    @BindView(R.id.wallet_income_detail)
    TextView walletIncomeDetail;
    @BindView(R.id.wallet_expend_detail)
    TextView walletExpendDetail;
    @BindView(R.id.wallet_withdraw_detail)
    TextView walletWithdrawDetail;
    @BindView(R.id.wallet_refresh)
    SwipeRefreshLayout walletRefresh;
    @BindView(R.id.wallet_withdraw_max_amount)
    TextView walletWithdrawMaxAmount;
    @BindView(R.id.wallet_right_btn)
    FrameLayout walletRightBtn;


    /**
     * Null until the first showWalletData; a withdraw tap before that passes null in the extras.
     */
    private MyWalletResponse walletData;

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.mywallet);
        walletRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh triggers the same loadWallet call as onResume; the spinner is stopped by
        // showWalletData or showError.
        walletRefresh.setOnRefreshListener(() -> refreshWallet());
        // A NORMAL user loses withdraw, withdraw records and income details, and sees coin
        // exchange and the right button only when isShowTalentIncomeSetting is true. Every other
        // role gets withdraw, records, income and the right button, with exchange hidden.
        // Visibility is set only here, so role changes while the screen is open are not reflected.
        if(UserManager.getInstance().getUser().getRole() == Role.NORMAL){
            walletWithdraw.setVisibility(View.GONE);
            walletWithdrawDetail.setVisibility(View.GONE);
            if(UserManager.getInstance().getUser().isShowTalentIncomeSetting()){
                walletRightBtn.setVisibility(View.VISIBLE);
                walletCoinExchange.setVisibility(View.VISIBLE);
            } else {
                walletRightBtn.setVisibility(View.GONE);
                walletCoinExchange.setVisibility(View.GONE);
            }
            walletIncomeDetail.setVisibility(View.GONE);
        } else {
            walletRightBtn.setVisibility(View.VISIBLE);
            walletWithdraw.setVisibility(View.VISIBLE);
            walletWithdrawDetail.setVisibility(View.VISIBLE);
            walletCoinExchange.setVisibility(View.GONE);
            walletIncomeDetail.setVisibility(View.VISIBLE);
        }
    }

    private void refreshWallet() {
        ((WalletPresenter) presenter).loadWallet();
    }


    @Override
    protected void onResume() {
        super.onResume();
        ((WalletPresenter) presenter).loadWallet();
    }


    @OnClick({R.id.wallet_recharge, R.id.wallet_vip_recharge, R.id.wallet_withdraw, R.id.wallet_coin_exchange,
            R.id.wallet_recharge_detail, R.id.wallet_income_detail, R.id.wallet_expend_detail, R.id.wallet_withdraw_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_recharge:
                //充值
                HybridHelper.showPayDialog(PayEntry.USER_CENTER, null);
                break;
            // VIP recharge first shows an alert; confirming opens the same pay dialog as the plain
            // recharge entry.
            case R.id.wallet_vip_recharge:
                //会员充值
                UIHelper.getAlertHelper().showAlert(getActivity(),getString(R.string.hint),
                        getString(R.string.hint_already_have_vip),
                        getString(R.string.cancel), getString(R.string.confirm),
                        view0 -> onRechargeConfirmed(view0)
                );
                break;
            case R.id.wallet_withdraw:
                //提现
                if(UserManager.getInstance().getUser().getRole() == Role.NORMAL){
                    UIHelper.getToastHelper().showTextRes(this,R.string.error_withdraw_role_limit);
                } else {
                    Bundle bundle0 = new Bundle();
                    bundle0.putSerializable("data",walletData);
                    openActivity(WithDrawActivity.class,bundle0);
                }
                break;
            case R.id.wallet_coin_exchange:
                //金币兑换
                if(!UserManager.getInstance().getUser().isEnableTalentIncome()){
                        UIHelper.getToastHelper().showTextRes(this,R.string.hint_open_talent_first);
                        openActivity(TalentAuthActivity.class);
                    return;
                }
                openActivity(ExchangeCoinActivity.class);
                break;
            case R.id.wallet_recharge_detail:
                //充值记录
                openActivity(RechargeRecordActivity.class);
                break;
            case R.id.wallet_income_detail:
                //收入明细
                IncomeExpendActivity.start(this, ConsumeType.INCOME);
                break;
            case R.id.wallet_expend_detail:
                //支出明细
                IncomeExpendActivity.start(this, ConsumeType.EXPEND);
                break;
            case R.id.wallet_withdraw_detail:
                //提现记录
                openActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    private void onRechargeConfirmed(View v) {
        HybridHelper.showPayDialog(PayEntry.USER_CENTER, null);
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void showError(String msg) {
        // The spinner stops after a one-second delay; the toast is shown at once.
        walletRefresh.postDelayed(() -> stopRefreshAfterError(), 1000);
        UIHelper.getToastHelper().showText(this,msg);
    }

    private void stopRefreshAfterError() {
        // The null check guards against the field being null when the delayed action runs.
        if(walletRefresh != null){
            walletRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showWalletData(MyWalletResponse data) {
        // The response is cached before display, even when it is null, so the withdraw button
        // always passes the latest result.
        this.walletData = data;
        walletRefresh.postDelayed(() -> stopRefreshAfterLoad(), 1000);
        showWalletInfo(data);
    }

    private void stopRefreshAfterLoad() {
        if(walletRefresh != null){
            walletRefresh.setRefreshing(false);
        }
    }


    @SuppressLint("SetTextI18n")
    private void showWalletInfo(MyWalletResponse data) {
        if(data != null){
            // Concatenating with "" makes the text the number's string form, for example 120 gives
            // "120", rather than passing a number to another setText overload.
            mywalletAmount.setText(""+data.getCoins());
            // The limit is hidden for NORMAL users but its text is still set below.
            walletWithdrawMaxAmount.setVisibility(
                    data.getRole() == Role.NORMAL? View.GONE : View.VISIBLE);
            // The amount is turned into a Double, formatted by FormatUtils.formatNumber and
            // inserted into the withdraw_max_amount string.
            walletWithdrawMaxAmount.setText(getString(R.string.withdraw_max_amount, FormatUtils.formatNumber(Double.valueOf(data.getAmount()))));
        }
    }

}
