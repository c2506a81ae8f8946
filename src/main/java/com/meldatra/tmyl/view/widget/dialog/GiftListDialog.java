/*
 * A dialog for choosing how many of a gift to send, holding the count as the text of
 * dialogGiftlistCount. The plus and minus buttons step that number within 1 to 99. Tapping the
 * number opens a drop-down popup of preset amounts, and the popup's shared listener writes the
 * chosen amount straight into the same text and closes the popup. Because the presets go past 99,
 * a count such as 520 can be shown and then only lowered by the buttons. The popup is built on
 * first use and kept in countPopup for later taps.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;

public class GiftListDialog extends Dialog {

    @BindView(R.id.dialog_giftlist_nickname)
    TextView dialogGiftlistNickname;
    @BindView(R.id.dialog_giftlist_view)
    ConvenientBanner dialogGiftlistView;
    @BindView(R.id.dialog_giftlist_balance)
    TextView dialogGiftlistBalance;
    @BindView(R.id.dialog_giftlist_charge)
    TextView dialogGiftlistCharge;
    @BindView(R.id.dialog_giftlist_submit)
    TextView dialogGiftlistSubmit;
    @BindView(R.id.dialog_giftlist_count_reduce)
    ImageView dialogGiftlistCountReduce;
    @BindView(R.id.dialog_giftlist_count)
    TextView dialogGiftlistCount;
    @BindView(R.id.dialog_giftlist_count_add)
    ImageView dialogGiftlistCountAdd;
    @BindView(R.id.dialog_giftlist_count_ll)
    LinearLayout dialogGiftlistCountLl;

    /**
     * Null until the count text is first tapped; after that the same popup is reused.
     */
    private PopupWindow countPopup;

    private View.OnClickListener countClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int count;
            // Maps each preset id to its amount; gift_count_1 and any unlisted id fall to the
            // default of 1.
            switch (v.getId()) {
                case R.id.gift_count_10:
                    count = 10;
                    break;
                case R.id.gift_count_38:
                    count = 38;
                    break;
                case R.id.gift_count_66:
                    count = 66;
                    break;
                case R.id.gift_count_188:
                    count = 188;
                    break;
                case R.id.gift_count_520:
                    count = 520;
                    break;
                case R.id.gift_count_1314:
                    count = 1314;
                    break;
                case R.id.gift_count_3344:
                    count = 3344;
                    break;
                default:
                    count = 1;
                    break;
            }
            // Sets the text without the range checks that onViewClicked applies, so 3344, for
            // example, is stored as is.
            dialogGiftlistCount.setText("" + count);
            if (countPopup != null) {
                countPopup.dismiss();
            }
        }
    };

    /**
     * Protected, so only subclasses and classes in this package can construct it.
     */
    protected GiftListDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.dialog_giftlist_nickname, R.id.dialog_giftlist_count_reduce, R.id.dialog_giftlist_count, R.id.dialog_giftlist_count_add})
    @SingleClick
    public void onViewClicked(View view) {
        // Count stays between 1 and 99 when stepped with the buttons
        int count = Integer.parseInt(dialogGiftlistCount.getText().toString().trim());
        // The text read above must parse as an integer, or NumberFormatException is thrown before
        // any branch runs.
        switch (view.getId()) {
            // A tap on the nickname changes nothing; control goes on to rewrite the same count.
            case R.id.dialog_giftlist_nickname:
                break;
            case R.id.dialog_giftlist_count_reduce:
                if (count <= 1) {
                    return;
                }
                count--;
                break;
            case R.id.dialog_giftlist_count_add:
                // Example: with 520 set from the popup, add returns here and leaves 520, while
                // reduce yields 519.
                if (count >= 99) {
                    return;
                }
                count++;
                break;
            case R.id.dialog_giftlist_count:
                // Opening the popup also rewrites the unchanged count below; the preset listener
                // sets the new value later.
                showCountPopup();
                break;
        }
        dialogGiftlistCount.setText("" + count);
    }

    private void showCountPopup() {
        if (countPopup != null && countPopup.isShowing()) {
            countPopup.dismiss();

        } else if (countPopup == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_gift_count, null);
            // The popup is 60 dp wide, converted to pixels, and wraps its content in height; the
            // last argument makes it focusable.
            countPopup = new PopupWindow(view, ScreenUtils.dp2px(getContext(), 60), LinearLayout.LayoutParams.WRAP_CONTENT, true);

            // Each preset uses the same listener, which writes its count and closes the popup.
            view.findViewById(R.id.gift_count_1).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_10).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_38).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_66).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_188).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_520).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_1314).setOnClickListener(countClickListener);
            view.findViewById(R.id.gift_count_3344).setOnClickListener(countClickListener);

        }
        // Shows the popup dropping down under the count text, anchored to it.
        countPopup.showAsDropDown(dialogGiftlistCount);
    }
}
