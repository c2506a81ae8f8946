/*
 * Shows a user's profile details (slogan, id, age, tags and a voice-signature player) from a
 * UserDetailResponse passed in the fragment arguments under "data". ButterKnife binds the views in
 * onCreateView; onViewCreated then reads the arguments and fills the views, so binding must happen
 * before initView runs. One VoicePlayer is shared by the play button, the player's stop callback
 * and onPause. Each of those stop paths resets the same three views: the button image, the static
 * play icon and the animation. The views are unbound in onDestroyView.
 */
package com.meldatra.tmyl.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.lib.util.ScreenUtils;
import com.comm.lib.util.VoicePlayer;
import com.comm.lib.view.base.BaseFragment;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.contract.PUserInfoContract;
import com.meldatra.tmyl.presenter.PUserInfoPresenter;
import com.meldatra.tmyl.utils.ClipboardUtil;

import java.util.List;

public class PUserInfoFragment extends BaseFragment<PUserInfoPresenter>
        implements PUserInfoContract {


    @BindView(R.id.puserinfo_heartsound)
    TextView puserinfoHeartsound;
    @BindView(R.id.puserinfo_userId)
    TextView puserinfoUserId;
    @BindView(R.id.puserinfo_copy)
    TextView puserinfoCopy;
    @BindView(R.id.puserinfo_age)
    TextView puserinfoAge;
    @BindView(R.id.puserinfo_marriage)
    TextView puserinfoMarriage;
    @BindView(R.id.chooselable_lable)
    FlowLayout chooselableLable;
    @BindView(R.id.personhome_lable_empty)
    TextView personhomeLableEmpty;
    @BindView(R.id.onekeymatch_anim)
    LottieAnimationView onekeymatchAnim;
    @BindView(R.id.voice_play_btn)
    ImageView voicePlayBtn;
    @BindView(R.id.voice_play)
    ImageView voicePlay;
    @BindView(R.id.voice_linear)
    LinearLayout voiceLinear;

    /**
     * Read from the "position" argument; nothing in this class reads it after that.
     */
    private int position;
    private UserDetailResponse userDetail;

    /**
     * One player lasts for the whole fragment, so isPlaying reflects playback started by an
     * earlier click.
     */
    private VoicePlayer voicePlayer = new VoicePlayer();

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_puserinfo;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This expects the fragment to be created with an arguments Bundle holding "position" and
        // "data".
        position = getArguments().getInt("position");
        userDetail = (UserDetailResponse) getArguments().getSerializable("data");
        initView();
    }

    private void initView() {
        // With no user detail, none of the views are filled and the voice row keeps its layout
        // default.
        if (userDetail != null) {
            puserinfoHeartsound.setText(userDetail.getMomentSlogan());
            puserinfoUserId.setText(userDetail.getId());
            puserinfoAge.setText(String.valueOf(userDetail.getAge()));
            showTags(userDetail.getTags());

            if (!TextUtils.isEmpty(userDetail.getVoiceSignature())) {
                voiceLinear.setVisibility(View.VISIBLE);
            } else {
                voiceLinear.setVisibility(View.GONE);
            }
        }
    }


    // Repeated clicks are throttled by SingleClickAspect
    @OnClick({R.id.puserinfo_copy, R.id.voice_play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.puserinfo_copy: {
                // Both click cases expect userDetail to have been set from the arguments.
                ClipboardUtil.copy(getActivity(), userDetail.getId());
                DialogUtils.getInstance().showToast(getActivity(), getString(R.string.copyed));
            }
            break;

            case R.id.voice_play_btn: {
                if (TextUtils.isEmpty(userDetail.getVoiceSignature())) {
                    DialogUtils.getInstance().showToastRes(getContext(), R.string.there_is_no_voice_signature_yet);
                } else {
                    // A click while playing stops playback and restores the idle views. Otherwise
                    // the button switches to its end image and playback starts.
                    if (voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                        voicePlayBtn.setImageResource(R.drawable.ic_bg_the_voice_introduced);
                        voicePlay.setVisibility(View.VISIBLE);
                        onekeymatchAnim.setVisibility(View.GONE);
                    } else {
                        voicePlayBtn.setImageResource(R.drawable.ic_bg_the_voice_introduced_end);
                        playVoice();
                    }
                }
            }
            break;
        }
    }

    /**
     * Swaps the static icon for the animation, installs a listener, then starts playback. The
     * listener's onStop resets the views when playback ends, so the UI returns to idle without
     * another click.
     */
    private void playVoice() {
        if (TextUtils.isEmpty(userDetail.getVoiceSignature())) {
            return;
        }

        voicePlay.setVisibility(View.GONE);
        onekeymatchAnim.setVisibility(View.VISIBLE);
        voicePlayer.setPlayListener(new VoicePlayer.PlayListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStop() {
                voicePlayer.stop();
                voicePlayBtn.setImageResource(R.drawable.ic_bg_the_voice_introduced);
                voicePlay.setVisibility(View.VISIBLE);
                onekeymatchAnim.setVisibility(View.GONE);
            }
        });
        voicePlayer.play(userDetail.getVoiceSignature());
    }

    /**
     * Each valid index becomes a TextView chip (15dp by 8dp padding, 12sp black text) added to the
     * flow layout; indices outside the tags array are skipped. A list holding only out-of-range
     * indices therefore shows an empty flow layout instead of the empty-label text. Views are only
     * ever added, so a second call appends to the existing chips.
     */
    private void showTags(List<Integer> tagList) {

        if (tagList != null && tagList.size() > 0) {
            chooselableLable.setVisibility(View.VISIBLE);
            personhomeLableEmpty.setVisibility(View.GONE);
            String[] tags = getResources().getStringArray(R.array.tags);
            for (int i : tagList) {
                if (i >= 0 && i < tags.length) {
                    TextView tvTag = new TextView(getActivity());
                    tvTag.setBackgroundResource(R.drawable.bg_person_lable);
                    tvTag.setPadding(ScreenUtils.dp2px(getActivity(), 15), ScreenUtils.dp2px(getActivity(), 8),
                            ScreenUtils.dp2px(getActivity(), 15), ScreenUtils.dp2px(getActivity(), 8));
                    tvTag.setTextColor(getActivity().getResources().getColor(R.color.black));
                    tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvTag.setText(tags[i]);
                    chooselableLable.addView(tvTag);
                }
            }
        } else {
            chooselableLable.setVisibility(View.GONE);
            personhomeLableEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected PUserInfoPresenter createPresenter() {
        return new PUserInfoPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by BaseFragment is bound here, before onViewCreated runs, so initView
        // finds the fields already set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears every bound field and click listener; it throws if called a second time.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and resets the voice views to the idle state, the same
        // as the stop branch in onViewClicked.
        voicePlayer.stop();
        voicePlayBtn.setImageResource(R.drawable.ic_bg_the_voice_introduced);
        voicePlay.setVisibility(View.VISIBLE);
        onekeymatchAnim.setVisibility(View.GONE);
    }

}
