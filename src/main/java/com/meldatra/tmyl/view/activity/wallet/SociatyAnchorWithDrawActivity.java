/*
 * Shows a guild anchor's withdrawal settings: each resume asks WithdrawPresenter for withdraw
 * info, and showWithdrawInfo fills three HTML texts, the stored Alipay and bank accounts and the
 * current withdraw way. The two setting buttons open BindWithdrawActivity with the chosen
 * WithdrawWay. The delegate button first shows a confirmation dialog and then asks the presenter
 * to delegate. A successful delegation reloads the info. The dataLoaded flag, set by the first
 * non-null info, makes later loading and errors keep the shown content instead of switching to the
 * loading or retry view.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.response.WithdrawInfo;
import com.meldatra.tmyl.comm.UIHelper;
import com.meldatra.tmyl.contract.SociatyAnchorWithDrawContract;
import com.meldatra.tmyl.presenter.WithdrawPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

//公会主播提现设置
public class SociatyAnchorWithDrawActivity extends BaseMvpActivity
        implements SociatyAnchorWithDrawContract.IView {

    /**
     * Each view is assigned by SociatyAnchorWithDrawActivity_ViewBinding, which needs the id to
     * exist in the layout. The fields are package-visible so that class can set them and clear
     * them on unbind.
     */
    @BindView(R.id.sawd_text1)
    TextView sawdText1;
    @BindView(R.id.sawd_text2)
    TextView sawdText2;
    @BindView(R.id.sawd_aliplay)
    TextView sawdAliplay;
    @BindView(R.id.sawd_aliplay_account)
    TextView sawdAliplayAccount;
    @BindView(R.id.sawd_aliplay_setting)
    Button sawdAliplaySetting;
    @BindView(R.id.sawd_bankcard)
    TextView sawdBankcard;
    @BindView(R.id.sawd_bankcard_account)
    TextView sawdBankcardAccount;
    @BindView(R.id.sawd_bankcard_setting)
    Button sawdBankcardSetting;
    @BindView(R.id.sawd_text3)
    TextView sawdText3;
    @BindView(R.id.sawd_sociatpay)
    TextView sawdSociatpay;
    @BindView(R.id.sawd_bankcard_delegated)
    Button sawdBankcardDelegated;
    @BindView(R.id.sawd_current_withdraw_way)
    TextView sawdCurrentWithdrawWay;

    /**
     * Set true by the first non-null info and never reset. After that, showLoading and showError
     * leave the content visible and showError only toasts.
     */
    private boolean dataLoaded;

    /**
     * Created in initView; showLoading, showError and showWithdrawInfo all use it, so they rely on
     * initView having run first.
     */
    private LoadingDialog loadingDialog;

    @Override
    public WithdrawPresenter newPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sociatyanchorwithdraw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.sociatyanchor_withdraw_setting);
        // LoadingDialog wraps the activity content. In the retry view, a tap on the whole content
        // view reloads the withdraw info.
        loadingDialog = LoadingDialog.create(this, new LoadingRetryListener() {
            @Override
            public void onErrorViewCreated(View contentView) {
                // The listener goes on the whole error content view, so a tap anywhere on it
                // retries the load.
                contentView.setOnClickListener(view -> reloadInfo(view));
            }

            private void reloadInfo(View view) {
                ((WithdrawPresenter) presenter).loadWithdrawInfo();
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloading on every resume means an account bound in BindWithdrawActivity shows up as
        // soon as this screen returns.
        super.onResume();
        ((WithdrawPresenter) presenter).loadWithdrawInfo();
    }


    /**
     * The setting buttons put the WithdrawWay name, for example "ALI_PAY", under the "type" key of
     * the extras.
     */
    @OnClick({R.id.sawd_aliplay_setting, R.id.sawd_bankcard_setting, R.id.sawd_bankcard_delegated})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.sawd_aliplay_setting:
                bundle = new Bundle();
                bundle.putString("type", WithdrawWay.ALI_PAY.name());
                launchActivity(BindWithdrawActivity.class, bundle);
                break;
            case R.id.sawd_bankcard_setting:
                bundle = new Bundle();
                bundle.putString("type", WithdrawWay.BANK.name());
                launchActivity(BindWithdrawActivity.class, bundle);
                break;
            case R.id.sawd_bankcard_delegated:
                // The message is HTML with red spans. Only the confirm button's callback calls
                // onDelegateConfirmed; cancel does nothing here.
                UIHelper.getDialogHelper().showConfirmDialog(this,
                        getString(R.string.hint),
                        "本人<font color='#f2484d'>放弃</font>直接收款" + "致我个人账户的权利，<font color='#f2484d'>授权</font>我的<font color='#f2484d'>工会代我收取</font>我的应收款项。确认由此产生的所有<font color='#f2484d'>损失，愿意自行承担</font>，其中损失包括但不限于工会收到钱后不结算或者不全额给本人",
                        getString(R.string.cancel),
                        getString(R.string.config_delegated),
                        view0 -> onDelegateConfirmed(view0)
                );
                break;
        }
    }

    private void onDelegateConfirmed(View v) {
        ((WithdrawPresenter) presenter).delegateWithdraw();
    }



    /**
     * Once data has been shown, a reload shows no loading view.
     */
    @Override
    public void showLoading() {
        if (!dataLoaded) {
            loadingDialog.showLoading();
        }
    }

    @Override
    public void showError(String msg) {
        // Before the first load, this shows the retry view; the toast is always shown.
        if (!dataLoaded) {
            loadingDialog.showError();
        }
        UIHelper.getToastHelper().showText(this, msg);
    }

    @Override
    public void showWithdrawInfo(WithdrawInfo withdrawInfo) {
        // A null info shows the error view even after an earlier load. Because dataLoaded is not
        // changed, a later valid result restores the content.
        if (withdrawInfo == null) {
            loadingDialog.showError();
            return;
        }

        dataLoaded = true;
        loadingDialog.showContent();
        // The three texts are parsed as HTML, so tags in them are shown as styled text.
        sawdText1.setText(Html.fromHtml(withdrawInfo.getText1()));
        sawdText2.setText(Html.fromHtml(withdrawInfo.getText2()));
        sawdText3.setText(Html.fromHtml(withdrawInfo.getText3()));
        // An empty or null account leaves the view's current text, whether from the layout or an
        // earlier load.
        if (!TextUtils.isEmpty(withdrawInfo.getAliPayAccount())) {
            sawdAliplayAccount.setText(withdrawInfo.getAliPayAccount());
        }
        if (!TextUtils.isEmpty(withdrawInfo.getBankAccount())) {
            sawdBankcardAccount.setText(withdrawInfo.getBankAccount());
        }
        // A null way shows the "not have" text. Any enum value other than these three leaves the
        // previous text in place.
        if (withdrawInfo.getPayWay() == null) {
            sawdCurrentWithdrawWay.setText(R.string.not_have);
        } else {
            switch (withdrawInfo.getPayWay()) {
                case ALI_PAY:
                    sawdCurrentWithdrawWay.setText(R.string.alipay);
                    break;
                case BANK:
                    sawdCurrentWithdrawWay.setText(R.string.bankcard);
                    break;
                case GH:
                    sawdCurrentWithdrawWay.setText(R.string.sociaty_pay);
                    break;
            }
        }
    }


    @Override
    public void showProgress() {
        // The progress dialog opened here is closed by both showDelegateError and
        // onDelegateSuccess.
        showProgressDialog(R.string.waitting);
    }

    @Override
    public void showDelegateError(String str) {
        dismissProgressDialog();
        UIHelper.getToastHelper().showText(this, str);
    }

    @Override
    public void onDelegateSuccess() {
        // After success, the info is reloaded so the current withdraw way shows the new setting.
        dismissProgressDialog();
        UIHelper.getToastHelper().showTextRes(this, R.string.delegated_success);
        ((WithdrawPresenter) presenter).loadWithdrawInfo();
    }
}
