// Stand-in for CircleDialog (com.mylhyl.circledialog): a rounded alert with a title, a message and a positive button, shown as a DialogFragment.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

public final class CircleDialog {

    private CircleDialog() {
    }

    /**
     * Only a title, a message and one positive button are drawn here; the library's builder also
     * offers negative and neutral buttons, item lists and input fields, which this stub lacks.
     */
    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final TitleParams titleParams = new TitleParams();
        private final TextParams textParams = new TextParams();
        private String title;
        private String text;
        private String positive;
        private View.OnClickListener positiveListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        private Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // recreated by the system without its builder: nothing to show
                dismissAllowingStateLoss();
                return;
            }
            setCancelable(builder.cancelable);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            if (builder == null) {
                return dialog;
            }
            float density = getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout box = new LinearLayout(requireContext());
            box.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * density);
            box.setBackground(background);
            if (builder.title != null) {
                TextView title = label(builder.title, builder.titleParams.textSize, Color.BLACK, pad);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                box.addView(title);
            }
            if (builder.text != null) {
                box.addView(label(builder.text, builder.textParams.textSize, Color.DKGRAY, pad));
            }
            if (builder.positive != null) {
                View divider = new View(requireContext());
                divider.setBackgroundColor(Color.LTGRAY);
                box.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
                TextView button = label(builder.positive, builder.textParams.textSize, Color.rgb(0x00, 0x7A, 0xFF), pad);
                button.setOnClickListener(v -> {
                    if (builder.positiveListener != null) {
                        builder.positiveListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                });
                box.addView(button);
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (builder != null && getDialog() != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * builder.dialogParams.width);
                getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        private TextView label(String text, int sizePx, int color, int pad) {
            TextView view = new TextView(requireContext());
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
