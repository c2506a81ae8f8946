/*
 * Shown as a dialog-style activity, this screen offers two actions: open the task center, or start
 * a recharge. The recharge path shows a loading indicator and asks the server for the coin list
 * for the pay entry received in the intent. On success it finishes through AppManager and, 100 ms
 * later, opens one of two pay dialogs on whatever activity AppManager reports as current. The
 * payEntry field is read in initView and reused by both the request and the follow-up dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;

import io.reactivex.disposables.Disposable;

public class FirstChargeDialog extends BaseActivity {

    @BindView(R.id.firstcharge_getcoin)
    TextView firstchargeGetcoin;
    @BindView(R.id.firstcharge_recharge_coin)
    TextView firstchargeRechargeCoin;
    @BindView(R.id.firstcharege_layout)
    LinearLayout firstcharege_layout;

    /**
     * Service proxy built once per instance from the shared ApiClient; only requestFirstChargeList
     * uses it.
     */
    private SAPI api = ApiClient.getInstance().create(SAPI.class);
    private PayEntry payEntry;

    @Override
    public void initView(Bundle bundle) {
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // untouched.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only the later call at the end of this method takes effect, so a touch outside the
        // window does finish this screen.
        setFinishOnTouchOutside(false);
        // Null if the launching intent carries no "payEntry" extra; the value is then passed on
        // unchanged to the coin request and to the pay dialog.
        payEntry = (PayEntry) getIntent().getSerializableExtra("payEntry");
        setFinishOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_firstcharge;
    }

    @OnClick({R.id.firstcharge_getcoin, R.id.firstcharge_recharge_coin})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.firstcharge_getcoin:
                // This path makes no request and closes the screen right after starting the task
                // center.
                startActivity(new Intent(this, TaskCenterV2Activity.class));
                finish();
                break;
            case R.id.firstcharge_recharge_coin:
                // The indicator stays up until the request ends, and is dismissed in both
                // onFailure and handleCoinsResponse.
                showLoadingDialog(R.string.waitting);
                requestFirstChargeList();
                break;
        }
    }

    private void requestFirstChargeList() {
        api.getCoinsList(new ListCoinsRequest(payEntry)).compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber() {
            @Override
            public void onSuccess(Object response) {
                handleCoinsResponse((ListCoinsResponse) response);
            }

            @Override
            public void onFailure(ApiException responesThrowable) {
                // On failure only the indicator goes away; this screen stays open, so the recharge
                // button can be tapped again.
                dismissLoadingDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            private void handleCoinsResponse(ListCoinsResponse coinsResponse) {
                dismissLoadingDialog();
                // The runnable reads currentActivity() 100 ms after this call rather than now, so
                // it sees the activity stack after the finish has been requested.
                AppManager.getInstance().finishActivity();
                // Opens the next pay dialog on the activity left after this one closes
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  // Example: if isShowFirstCharge is true, the
                                                  // first-charge product is shown along with the
                                                  // bank-card flags from the same response; if false,
                                                  // the whole response goes to the recharge center
                                                  // dialog.
                                                  if (coinsResponse.isShowFirstCharge()) {
                                                      DialogUtils.dialogs().showFirstFlushPayDialog(AppManager.getInstance().currentActivity(), payEntry, coinsResponse.getFirstChargeProduct(), null, coinsResponse.isShowBankCardPay(), coinsResponse.isBoundBankCard());
                                                  } else {
                                                      DialogUtils.dialogs().showRechargeCenterDiamondDialog(AppManager.getInstance().currentActivity(), payEntry, coinsResponse);
                                                  }
                                              }
                                          }
                        , 100);
            }
        });
    }
}
