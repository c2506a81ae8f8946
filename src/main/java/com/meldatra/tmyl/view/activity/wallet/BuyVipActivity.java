/*
 * Runs the screen for buying a VIP package: it asks VipPresenter for the package list, shows it in
 * a RecyclerView, and lets the user pick a package and one of six payment channel views. The pay
 * button builds a confirm dialog from the selected package and channel. On confirm, onPayConfirm
 * fills the shared payRequest, checks the optional phone number, and hands the request to wxPay,
 * aliPay or unionPay on the presenter. The presenter reports back through the VipContract.IView
 * callbacks below. Which channel is chosen lives only in the selected state of the channel
 * TextViews, which selectItem and selectPayType write and the pay paths read. A PaySuccessEvent on
 * RxBus, which showPaySuccess itself posts, closes the screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.AppManager;
import com.comm.lib.bus.RxBus;
import com.comm.lib.util.MainHandler;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loading.LoadingDialog;
import com.comm.lib.view.widgets.loading.LoadingRetryListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.PayEnums;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.VipItem;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.VipContract;
import com.meldatra.tmyl.helper.CustomerServiceHelper;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.VipPresenter;
import com.meldatra.tmyl.view.adapter.ComboViewAdapter;
import com.meldatra.tmyl.view.widget.AutoPollRecyclerView;

public class BuyVipActivity extends BaseActivity<VipPresenter> implements BaseQuickAdapter.OnItemClickListener, VipContract.IView {
    /**
     * One request object is reused for every order placed from this screen. payEntry is set once
     * in initView, pid, uid and targetTel are set on each confirm, and the three plugin and backup
     * flags are rewritten by every branch of submitOrder.
     */
    private PayRequest payRequest = new PayRequest();
    private PayEntry payEntry;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until showVipList runs, so the pay button and selectPayType both guard against an
     * adapter that does not exist yet.
     */
    private ComboViewAdapter comboAdapter;
    @BindView(R.id.buyvip_banner_img)
    ImageView buyvipBannerImg;
    @BindView(R.id.buyvip_telfee_recyclerview)
    AutoPollRecyclerView buyvipTelfeeRecyclerview;
    @BindView(R.id.buyvip_backdes)
    TextView buyvipBackdes;
    @BindView(R.id.buyvip_combo_recyclerview)
    RecyclerView buyvipComboRecyclerview;
    @BindView(R.id.buyvip_telphone)
    EditText buyvipTelphone;
    @BindView(R.id.buyvip_wechat)
    TextView buyvipWechat;
    @BindView(R.id.buyvip_wechat_plguin)
    TextView buyvipWechatPlguin;
    @BindView(R.id.buyvip_wechat_plguin2)
    TextView buyvipWechatPlguin2;
    @BindView(R.id.buyvip_alipay)
    TextView buyvipAlipay;
    @BindView(R.id.buyvip_alipay_bak)
    TextView buyvipAlipayBak;
    @BindView(R.id.buyvip_union)
    TextView buyvipUnion;
    @BindView(R.id.buyvip_telphone_parent)
    LinearLayout buyvipTelphoneParent;
    @BindView(R.id.buyvip_privilege_recyclerview)
    RecyclerView buyvipPrivilegeRecyclerview;
    @BindView(R.id.buyvip_pay)
    Button buyvipPay;

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.buyvip);

        // The starting intent must carry extras holding a PayEntry under "pay_entity". It is
        // copied onto payRequest so every order made here carries it.
        payEntry = (PayEntry) getIntent().getExtras().getSerializable("pay_entity");
        payRequest.setPayEntry(payEntry);

        // Tapping the error view that the loading dialog creates issues the same loadVipList call
        // as the first load, so a failed load can be retried in place.
        loadingDialog = LoadingDialog.create(this, new LoadingRetryListener() {
            @Override
            public void onErrorViewCreated(View v) {
                v.setOnClickListener(view -> retryLoad(view));
            }

            private void retryLoad(View view) {
                presenter.loadVipList();
            }
        });

        // The presenter answers through showVipList on success, and through hideLoading or
        // showError for the loading dialog.
        presenter.loadVipList();
    }

    @Override
    protected void registerEvents() {
        // Any PaySuccessEvent closes this screen, including the one this activity posts from
        // showPaySuccess.
        RxBus.subscribe(this, PaySuccessEvent.class, this::onPaySuccess);
    }

    private void onPaySuccess(PaySuccessEvent paySuccessEvent) throws Exception {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyvip;
    }

    @Override
    public void showVipList(ListVipsResponse listVipsResponse) {
        // A fresh adapter is built on each successful load, e.g. after a retry, so any earlier
        // selection state is dropped.
        comboAdapter = new ComboViewAdapter();
        comboAdapter.setOnItemClickListener(this);
        comboAdapter.replaceData(listVipsResponse.getVipItems());
        buyvipComboRecyclerview.setAdapter(comboAdapter);
        // selectItem runs for the first item and for every hot item, and each call clears all
        // selections first, so the last match wins. For [A, B hot, C hot], A, then B, then C are
        // selected, and C stays. With no hot item, A stays. An empty list runs no iteration and
        // selects nothing.
        for (VipItem vipItem : listVipsResponse.getVipItems()) if (vipItem.isHot() || vipItem == listVipsResponse.getVipItems().get(0)) selectItem(vipItem);
    }

    @SingleClick
    @OnClick({R.id.buyvip_pay, R.id.buyvip_backdes, R.id.buyvip_alipay, R.id.buyvip_wechat_plguin, R.id.buyvip_wechat, R.id.buyvip_alipay_bak, R.id.buyvip_customphone, R.id
            .buyvip_union, R.id.buyvip_wechat_plguin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyvip_pay:

                // Ignores the pay button until the package list has loaded.
                if (comboAdapter == null) {
                    return;
                }

                VipItem vipItem = comboAdapter.getSelectedItem();
                String msg = "";
                String type = "";
                // The channel label and price for the confirm text come from whichever channel
                // view is selected. Both plugin views use the same plugin name and plugin price.
                // If no view is selected, both values stay blank.
                if (buyvipWechat.isSelected()) {
                    type = vipItem.getWxName();
                    msg = vipItem.getPrice();
                } else if (buyvipWechatPlguin.isSelected()) {
                    type = vipItem.getWxPluginName();
                    msg = vipItem.getWxPluginPrice();
                } else if (buyvipWechatPlguin2.isSelected()) {
                    type = vipItem.getWxPluginName();
                    msg = vipItem.getWxPluginPrice();
                } else if (buyvipAlipay.isSelected()) {
                    type = vipItem.getAlipayName();
                    msg = vipItem.getAliPayPrice();
                } else if (buyvipAlipayBak.isSelected()) {
                    type = vipItem.getAlipayBakName();
                    msg = vipItem.getAliPayBakPrice();
                } else if (buyvipUnion.isSelected()) {
                    type = vipItem.getUnionName();
                    msg = vipItem.getUnionPayPrice();
                }

                // Only the dialog's confirm button places the order, through onPayConfirm.
                // Cancelling leaves payRequest untouched.
                String content = getString(R.string.orderconfim_content, type, msg, vipItem.getName());
                DialogUtils.dialogs().showConfirmDialog(this, getString(R.string.ordrconfirm), content, getString(R.string.cancel), getString(R.string.confirm),
                        v -> onPayConfirm(v));
                break;
            case R.id.buyvip_backdes:
                openActivity(BackDesActivity.class);
                break;
            case R.id.buyvip_alipay:
                selectPayType(PayEnums.ALI_PAY);
                break;
            case R.id.buyvip_alipay_bak:
                selectPayType(PayEnums.ALI_PAY_BAK);
                break;
            case R.id.buyvip_wechat_plguin:
                selectPayType(PayEnums.WX_PLUGIN_PAY);
                break;
            case R.id.buyvip_wechat_plguin2:
                selectPayType(PayEnums.WX_PLUGIN_PAY2);
                break;
            case R.id.buyvip_wechat:
                selectPayType(PayEnums.WX_PAY);
                break;
            case R.id.buyvip_customphone:
                CustomerServiceHelper.getInstance().openCustomerService(getActivity());
                break;
            case R.id.buyvip_union:
                selectPayType(PayEnums.UNION_PAY);
                break;
        }
    }

    private void onPayConfirm(View view) {
        // Package and user are read when the user confirms, not when the dialog opened, so the
        // currently selected package is the one ordered.
        payRequest.setPid(comboAdapter.getSelectedItem().getId());
        payRequest.setUid(UserManager.getInstance().getUser().getId());

        // validate the optional phone number first, then place the order
        Validator.validate(this::saveTargetTel, this::submitOrder);
    }

    /**
     * A blank or whitespace-only field sets targetTel to null, so a number from an earlier attempt
     * is not resent. A non-blank value is checked against the phone rule with error_phone_invalid
     * as its message, then stored trimmed.
     */
    private void saveTargetTel() throws Exception {
        if (!TextUtils.isEmpty(buyvipTelphone.getText().toString().trim())) {
            TextValidator.phone(buyvipTelphone, true).check(R.string.error_phone_invalid);
            payRequest.setTargetTel(buyvipTelphone.getText().toString().trim());
        } else {
            payRequest.setTargetTel(null);
        }
    }

    /**
     * The branches map the selected view to flags and a presenter call (plugin, plugin2, bak):
     * WeChat false,false,false to wxPay, plugin one true,false,false to wxPay, plugin two
     * true,true,false to wxPay, Alipay false,false,false to aliPay, Alipay backup false,false,true
     * to aliPay, union false,false,false to unionPay. All three flags are set in every branch
     * because payRequest is reused; otherwise a bak=true from a previous attempt would carry over.
     * If no view is selected, nothing is sent.
     */
    private void submitOrder(Boolean targetTel) throws Exception {
        //微信支付
        if (buyvipWechat.isSelected()) {
            payRequest.setPlugin(false);
            payRequest.setPlugin2(false);
            payRequest.setBak(false);
            presenter.wxPay(payRequest);
        }
        //微信插件支付
        else if (buyvipWechatPlguin.isSelected()) {
            payRequest.setPlugin(true);
            payRequest.setPlugin2(false);
            payRequest.setBak(false);
            presenter.wxPay(payRequest);
        }
        //微信插件支付
        else if (buyvipWechatPlguin2.isSelected()) {
            payRequest.setPlugin(true);
            payRequest.setPlugin2(true);
            payRequest.setBak(false);
            presenter.wxPay(payRequest);
        }
        //支付宝支付
        else if (buyvipAlipay.isSelected()) {
            payRequest.setPlugin(false);
            payRequest.setPlugin2(false);
            payRequest.setBak(false);
            presenter.aliPay(payRequest);
        }
        //支付宝支付
        else if (buyvipAlipayBak.isSelected()) {
            payRequest.setPlugin(false);
            payRequest.setPlugin2(false);
            payRequest.setBak(true);
            presenter.aliPay(payRequest);
        }
        //银联支付
        else if (buyvipUnion.isSelected()) {
            payRequest.setPlugin(false);
            payRequest.setPlugin2(false);
            payRequest.setBak(false);
            presenter.unionPay(payRequest);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the package that is already selected is ignored. Otherwise selectItem would
        // reset the user's channel choice to the package's default.
        VipItem vipItem = (VipItem) adapter.getData().get(position);
        if (comboAdapter.getSelectedItem() == vipItem) {
            return;
        }
        selectItem(vipItem);
    }

    /**
     * 隐藏加载图片
     */
    @Override
    public void hideLoading() {
        // Switches the loading dialog from its loading view to the page content.
        loadingDialog.showContent();
    }

    @Override
    public void showError(String message) {
        // Shows the dialog's error view, which retries when tapped, and toasts the message.
        loadingDialog.showError();
        DialogUtils.toasts().showToast(this, message);
    }

    /**
     * Marks only the given package as selected in the adapter data, clears the adapter's pay type,
     * moves and relabels the channel views for that package, then selects the package's default
     * channel.
     */
    private void selectItem(VipItem finalCurrentItem) {
        for (VipItem vipItem: comboAdapter.getData()) {
            vipItem.setSelected(false);
        }
        finalCurrentItem.setSelected(true);

        if (comboAdapter != null) {
            comboAdapter.setPayType(null);
        }

        //处理微信管道显示问题
        ViewGroup wechatParent = (ViewGroup)buyvipWechat.getParent();
        // Removing and re-adding moves the WeChat view either to the top of its parent or to index
        // 4. Index 4 needs at least four other children left in the parent, or addView throws
        // IndexOutOfBoundsException.
        wechatParent.removeView(buyvipWechat);
        if (finalCurrentItem.isWxPluginOnTop()) {
            wechatParent.addView(buyvipWechat, 4);
        } else {
            wechatParent.addView(buyvipWechat, 0);
        }

        // Each package decides which channels appear. Both plugin views share the single
        // isShowWXPlugin flag.
        buyvipWechat.setVisibility(finalCurrentItem.isShowWX() ? View.VISIBLE : View.GONE);
        buyvipWechatPlguin.setVisibility(finalCurrentItem.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        buyvipWechatPlguin2.setVisibility(finalCurrentItem.isShowWXPlugin() ? View.VISIBLE : View.GONE);
        buyvipAlipay.setVisibility(finalCurrentItem.isShowAliPay() ? View.VISIBLE : View.GONE);
        buyvipAlipayBak.setVisibility(finalCurrentItem.isShowAliPayBak()? View.VISIBLE : View.GONE);
        buyvipUnion.setVisibility(finalCurrentItem.isShowUnionPay()? View.VISIBLE : View.GONE);


        String wxPayPre = finalCurrentItem.getWxName();
        // The two plugin views share one name, so the suffixes "1" and "2" tell them apart.
        String wxPluginPayPre = finalCurrentItem.getWxPluginName() + "1";
        String wxPluginPayPre2 = finalCurrentItem.getWxPluginName() + "2";
        String aliPayPre = finalCurrentItem.getAlipayName();
        String aliPayBakPre = finalCurrentItem.getAlipayBakName();
        String unionPayPre = finalCurrentItem.getUnionName();

        // A non-empty description is appended in red parentheses for Html.fromHtml. For example,
        // name "Pay" and description "5% off" become "Pay <font color='#f2484d'>(5% off)</font>",
        // shown as Pay followed by a red "(5% off)". An empty description leaves the name as is.
        wxPayPre += (TextUtils.isEmpty(finalCurrentItem.getWxDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem.getWxDesc() + ")</font>");
        wxPluginPayPre += (TextUtils.isEmpty(finalCurrentItem.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem.getWxPluginDesc() + ")</font>");
        wxPluginPayPre2 += (TextUtils.isEmpty(finalCurrentItem.getWxPluginDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem
                .getWxPluginDesc() + ")</font>");
        aliPayPre += (TextUtils.isEmpty(finalCurrentItem.getAliPayDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem.getAliPayDesc() + ")</font>");
        aliPayBakPre += (TextUtils.isEmpty(finalCurrentItem.getAliPayBakDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem.getAliPayBakDesc() + ")" +
                "</font>");
        unionPayPre += (TextUtils.isEmpty(finalCurrentItem.getUnionPayDesc()) ? "" : " <font color='#f2484d'>(" + finalCurrentItem.getUnionPayDesc() + ")" +
                "</font>");

        buyvipWechat.setText(Html.fromHtml(wxPayPre));
        buyvipWechatPlguin.setText(Html.fromHtml(wxPluginPayPre));
        buyvipWechatPlguin2.setText(Html.fromHtml(wxPluginPayPre2));
        buyvipAlipay.setText(Html.fromHtml(aliPayPre));
        buyvipAlipayBak.setText(Html.fromHtml(aliPayBakPre));
        buyvipUnion.setText(Html.fromHtml(unionPayPre));

        // A default of either plugin type selects the first plugin view, while selectPayType keeps
        // the two apart. Unlike selectPayType, this leaves the adapter's pay type cleared.
        switch (finalCurrentItem.getDefaultSelectPayType()) {
            case WX_PAY:
                buyvipWechat.setSelected(true);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case WX_PLUGIN_PAY:
            case WX_PLUGIN_PAY2:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(true);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case ALI_PAY:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(true);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case ALI_PAY_BAK:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(true);
                buyvipUnion.setSelected(false);
                break;
            case UNION_PAY:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(true);
                break;
        }
    }

    /**
     * Records the choice on the adapter when it exists, then leaves exactly one of the six channel
     * views selected. The pay button and submitOrder read that selected state.
     */
    private void selectPayType(PayEnums selectedPayType) {
        if (comboAdapter != null) {
            comboAdapter.setPayType(selectedPayType);
        }

        switch (selectedPayType) {
            case WX_PAY:
                buyvipWechat.setSelected(true);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case WX_PLUGIN_PAY:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(true);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case WX_PLUGIN_PAY2:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(true);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case ALI_PAY:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(true);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(false);
                break;
            case ALI_PAY_BAK:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(true);
                buyvipUnion.setSelected(false);
                break;
            case UNION_PAY:
                buyvipWechat.setSelected(false);
                buyvipWechatPlguin.setSelected(false);
                buyvipWechatPlguin2.setSelected(false);
                buyvipAlipay.setSelected(false);
                buyvipAlipayBak.setSelected(false);
                buyvipUnion.setSelected(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-polling list, but only when it was bound.
        if (buyvipTelfeeRecyclerview != null) {
            buyvipTelfeeRecyclerview.stop();
        }
    }

    @Override
    public void showServiceDialog() {
        // The service dialog's button runs onBackClicked.
        DialogUtils.payDialogs().showService(this, view -> onBackClicked(view));
    }

    private void onBackClicked(View v) {
        // If the main activity is no longer alive, it is opened before this screen finishes, so
        // finishing does not leave the task without it.
        if (!AppManager.getInstance().isActivityAlive(HybridHelper.getMainActivityClass())) {
            openActivity(HybridHelper.getMainActivityClass());
        }
        finish();
    }

    @Override
    public void showWaiting() {
        // Paired with hideWaiting and showFailToast, which both dismiss this same loading dialog.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showFailToast(String msg) {
        dismissLoadingDialog();

        DialogUtils.toasts().showToast(this, msg);
    }

    @Override
    public void hideWaiting() {
        dismissLoadingDialog();
    }

    @Override
    public void onAlipayResult(AlipayResult.AlipayType alipayType, String msg) {
        DialogUtils.toasts().showToast(this, msg);

        // An ALIPAY_AIBEI result shows an extra hint dialog after the toast. Other result types
        // get only the toast.
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            DialogUtils.payDialogs().showAibeiPayHintDialog(this);
        }
    }

    @Override
    public void showPaySuccess() {
        DialogUtils.toasts().showToastRes(this, R.string.pay_success);

        // The event reaches this activity's own subscription, which finishes the screen, and any
        // other subscribers.
        RxBus.post(new PaySuccessEvent());
    }

    @Override
    public void showPayWeb(String url) {
        // Both web callbacks open the given URL in a hybrid page titled with the pay string and
        // then close this screen.
        HybridHelper.openPage(this, getString(R.string.pay), url, true);
        finish();
    }

    @Override
    public void showPayResultWeb(String url) {
        HybridHelper.openPage(this, getString(R.string.pay), url, true);
        finish();
    }

    @Override
    public void showPluginDialog(String url, String msg) {
        // The URL is captured by the lambda, so confirming downloads the exact URL the presenter
        // sent. onAppInstall follows the same path.
        DialogUtils.dialogs().showConfirmDialog(this, getString(R.string.hint), msg, getString(R.string.install), view -> onPluginInstall(url, view));
    }

    private void onPluginInstall(String url, View view) {
        presenter.downloadInstall(url);
    }

    @Override
    public void showAppDialog(String url, String msg) {
        DialogUtils.dialogs().showConfirmDialog(this, getString(R.string.hint), msg, getString(R.string.install), view -> onAppInstall(url, view));
    }

    private void onAppInstall(String url, View view) {
        presenter.downloadInstall(url);
    }

    @Override
    public void showPluginDownloadingAsync() {
        // Posts the loading dialog through MainHandler instead of showing it directly as
        // showWaiting does. hideWaitingAsync defers the dismissal the same way.
        MainHandler.getInstance().post(this::showPluginDownloading);
    }

    @Override
    public void showMessage(String msg) {
        DialogUtils.toasts().showToast(this, msg);
    }

    private void showPluginDownloading() {
        showLoadingDialog(R.string.plugin_downing);
    }

    @Override
    public void hideWaitingAsync() {
        MainHandler.getInstance().post(this::hideWaitingInternal);
    }

    private void hideWaitingInternal() {
        dismissLoadingDialog();
    }
}
