// Stand-in for Android-PickerView's OptionsPickerView: one or two linked scrolling wheels in a dialog; the chosen options go to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout wheels;
    private Wheel wheel1;
    private Wheel wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(titleBar(context));
        }
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The stub always shows the picker in an Android Dialog, whereas the library puts the
        // non-dialog bottom picker into the activity's decor view and uses a dialog only when
        // isDialog is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        window.setLayout(builder.isDialog ? width * 85 / 100 : width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text(context, "取消", 0xFF057DFF);
        TextView title = text(context, builder.titleText, Color.BLACK);
        TextView submit = text(context, "确定", 0xFF057DFF);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        wheels.removeAllViews();
        wheel1 = new Wheel(builder.context);
        wheel2 = options2 == null ? null : new Wheel(builder.context);
        wheel1.setItems(options1, builder.selectOption1);
        if (wheel2 != null) {
            wheel2.setItems(secondOptions(wheel1.selected), 0);
            wheel1.onSelected = () -> wheel2.setItems(secondOptions(wheel1.selected), 0);
        }
    }

    private List<T> secondOptions(int option1) {
        return option1 < options2.size() ? options2.get(option1) : new ArrayList<T>();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the wheels' current options to the OnOptionsSelectListener. */
    public void returnData() {
        returnData(null);
    }

    private void returnData(View clicked) {
        if (builder.listener != null && wheel1 != null) {
            // The third option is always reported as 0 because the stub builds at most two wheels,
            // while the library can fill and report a third linked wheel.
            builder.listener.onOptionsSelect(wheel1.selected, wheel2 == null ? 0 : wheel2.selected, 0, clicked);
        }
    }

    private final class Wheel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final RecyclerView view;
        final LinearLayoutManager manager;
        final int itemHeight;
        final List<String> items = new ArrayList<>();
        int selected;
        Runnable onSelected;

        Wheel(Context context) {
            float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize, context.getResources().getDisplayMetrics());
            itemHeight = (int) (textPx * Math.max(1.2f, builder.lineSpacingMultiplier));
            int half = Math.max(1, builder.itemVisibleCount / 2);
            view = new RecyclerView(context);
            manager = new LinearLayoutManager(context);
            view.setLayoutManager(manager);
            view.setPadding(0, half * itemHeight, 0, half * itemHeight);
            view.setClipToPadding(false);
            final LinearSnapHelper snap = new LinearSnapHelper();
            snap.attachToRecyclerView(view);
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                    View centre = snap.findSnapView(manager);
                    if (state == RecyclerView.SCROLL_STATE_IDLE && centre != null) {
                        select(manager.getPosition(centre));
                    }
                }
            });
            view.setAdapter(this);
            wheels.addView(view, new LinearLayout.LayoutParams(0, (2 * half + 1) * itemHeight, 1));
        }

        void setItems(List<?> options, int select) {
            items.clear();
            if (options != null) {
                for (Object option : options) {
                    items.add(option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option));
                }
            }
            selected = Math.max(0, Math.min(select, items.size() - 1));
            notifyDataSetChanged();
            manager.scrollToPositionWithOffset(selected, 0);
        }

        void select(int position) {
            if (position != selected) {
                selected = position;
                notifyDataSetChanged();
                if (onSelected != null) {
                    onSelected.run();
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(items.get(position));
            text.setTextColor(position == selected ? builder.textColorCenter : builder.textColorOut);
            // Every row except the selected one gets the same fixed alpha of 0.5, whereas the
            // library's alpha gradient fades rows step by step with their distance from the
            // centre.
            text.setAlpha(builder.alphaGradient && position != selected ? 0.5f : 1f);
            text.setOnClickListener(v -> view.smoothScrollBy(0, v.getTop() - view.getPaddingTop()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
