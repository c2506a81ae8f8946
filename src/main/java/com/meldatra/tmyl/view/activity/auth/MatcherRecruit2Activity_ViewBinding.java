/*
 * Binds the inflated layout of MatcherRecruit2Activity to that activity's view fields and sends
 * clicks on six views to its single onViewClicked(View) handler. The constructor does all lookups
 * and listener wiring in one pass over the given root view. unbind then reverses that work exactly
 * once, clearing the activity's fields and detaching every listener. The binding keeps the target
 * and the six clickable views between the two calls, because unbind needs them to undo the wiring.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MatcherRecruit2Activity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose handler receives clicks; set to null by unbind,
     * which is how a second unbind is detected.
     */
    private MatcherRecruit2Activity target;

    /**
     * Kept only so unbind can remove their listeners; three of these views (howacceleratethe,
     * recruitAgreementUrl, submit) are never stored on the activity, so this class holds the only
     * reference to them.
     */
    private View learningVideoView;
    private View matcherRecruitTheTestView;
    private View immediatelyOpenedView;
    private View howAccelerateView;
    private View recruitAgreementUrlView;
    private View submitView;

    /**
     * Each required lookup throws if the id is absent from source, so a layout that lacks any
     * bound view fails here rather than with a null field later; the quoted description names the
     * field or method in that error.
     */
    public MatcherRecruit2Activity_ViewBinding(MatcherRecruit2Activity target, View source) {
        this.target = target;

        target.anchorDescTitle = Utils.findRequiredViewAsType(source, R.id.anchorDescTitle, "field 'anchorDescTitle'", TextView.class);
        target.anchorDescContent = Utils.findRequiredViewAsType(source, R.id.anchorDescContent, "field 'anchorDescContent'", TextView.class);
        // Reused for every clickable view so the same variable can be cast, stored and given a
        // listener in turn.
        View view;
        // Lookup and cast are split because this view is both a field and a click source, and the
        // stored View is needed for unbind.
        view = Utils.findRequiredView(source, R.id.LearningVideo, "field 'LearningVideo' and method 'onViewClicked'");
        target.LearningVideo = Utils.castView(view, R.id.LearningVideo, "field 'LearningVideo'", TextView.class);
        learningVideoView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks after the previous one, across all such listeners, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along so the shared handler can tell the six sources
                // apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.matcherrecruitthetest, "field 'matcherrecruitthetest' and method 'onViewClicked'");
        target.matcherrecruitthetest = Utils.castView(view, R.id.matcherrecruitthetest, "field 'matcherrecruitthetest'", TextView.class);
        matcherRecruitTheTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.immediately_opened, "field 'immediatelyOpened' and method 'onViewClicked'");
        target.immediatelyOpened = Utils.castView(view, R.id.immediately_opened, "field 'immediatelyOpened'", TextView.class);
        immediatelyOpenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only text views: looked up and cast in one call, with no listener and nothing
        // kept for unbind.
        target.welfareDetailsTitle = Utils.findRequiredViewAsType(source, R.id.welfareDetailsTitle, "field 'welfareDetailsTitle'", TextView.class);
        target.welfareDetailsContent = Utils.findRequiredViewAsType(source, R.id.welfareDetailsContent, "field 'welfareDetailsContent'", TextView.class);
        target.recruits1Title = Utils.findRequiredViewAsType(source, R.id.recruits1Title, "field 'recruits1Title'", TextView.class);
        target.recruits1Content = Utils.findRequiredViewAsType(source, R.id.recruits1Content, "field 'recruits1Content'", TextView.class);
        target.recruits2Title = Utils.findRequiredViewAsType(source, R.id.recruits2Title, "field 'recruits2Title'", TextView.class);
        target.recruits2Content = Utils.findRequiredViewAsType(source, R.id.recruits2Content, "field 'recruits2Content'", TextView.class);
        target.becomeDetailTitle = Utils.findRequiredViewAsType(source, R.id.becomeDetailTitle, "field 'becomeDetailTitle'", TextView.class);
        target.becomeDetailContent = Utils.findRequiredViewAsType(source, R.id.becomeDetailContent, "field 'becomeDetailContent'", TextView.class);
        target.tasks1Title = Utils.findRequiredViewAsType(source, R.id.tasks1Title, "field 'tasks1Title'", TextView.class);
        target.tasks1Current = Utils.findRequiredViewAsType(source, R.id.tasks1Current, "field 'tasks1Current'", TextView.class);
        target.tasks2Title = Utils.findRequiredViewAsType(source, R.id.tasks2Title, "field 'tasks2Title'", TextView.class);
        target.tasks2Current = Utils.findRequiredViewAsType(source, R.id.tasks2Current, "field 'tasks2Current'", TextView.class);
        target.tasks3Title = Utils.findRequiredViewAsType(source, R.id.tasks3Title, "field 'tasks3Title'", TextView.class);
        target.tasks3Current = Utils.findRequiredViewAsType(source, R.id.tasks3Current, "field 'tasks3Current'", TextView.class);
        target.tasks1Total = Utils.findRequiredViewAsType(source, R.id.tasks1Total, "field 'tasks1Total'", TextView.class);
        target.tasks2CurrentTotal = Utils.findRequiredViewAsType(source, R.id.tasks2CurrentTotal, "field 'tasks2CurrentTotal'", TextView.class);
        target.tasks3CurrentTotal = Utils.findRequiredViewAsType(source, R.id.tasks3CurrentTotal, "field 'tasks3CurrentTotal'", TextView.class);
        target.openLiveTitle = Utils.findRequiredViewAsType(source, R.id.openLiveTitle, "field 'openLiveTitle'", TextView.class);
        target.openLiveContent = Utils.findRequiredViewAsType(source, R.id.openLiveContent, "field 'openLiveContent'", TextView.class);
        target.bindLoverTitle = Utils.findRequiredViewAsType(source, R.id.bindLoverTitle, "field 'bindLoverTitle'", TextView.class);
        target.bindLoverContent = Utils.findRequiredViewAsType(source, R.id.bindLoverContent, "field 'bindLoverContent'", TextView.class);
        target.teamCheckInTitle = Utils.findRequiredViewAsType(source, R.id.teamCheckInTitle, "field 'teamCheckInTitle'", TextView.class);
        target.teamCheckInContent = Utils.findRequiredViewAsType(source, R.id.teamCheckInContent, "field 'teamCheckInContent'", TextView.class);
        target.tasks1CurrentDesc = Utils.findRequiredViewAsType(source, R.id.tasks1CurrentDesc, "field 'tasks1CurrentDesc'", TextView.class);
        // Click-only views: no activity field, so the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.howacceleratethe, "method 'onViewClicked'");
        howAccelerateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recruitAgreementUrl, "method 'onViewClicked'");
        recruitAgreementUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy lets the fields be cleared after the shared reference has already been
        // dropped.
        MatcherRecruit2Activity target = this.target;
        // A second unbind fails loudly instead of dereferencing the cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity no longer refers to the views after
        // unbinding.
        target.anchorDescTitle = null;
        target.anchorDescContent = null;
        target.LearningVideo = null;
        target.matcherrecruitthetest = null;
        target.immediatelyOpened = null;
        target.welfareDetailsTitle = null;
        target.welfareDetailsContent = null;
        target.recruits1Title = null;
        target.recruits1Content = null;
        target.recruits2Title = null;
        target.recruits2Content = null;
        target.becomeDetailTitle = null;
        target.becomeDetailContent = null;
        target.tasks1Title = null;
        target.tasks1Current = null;
        target.tasks2Title = null;
        target.tasks2Current = null;
        target.tasks3Title = null;
        target.tasks3Current = null;
        target.tasks1Total = null;
        target.tasks2CurrentTotal = null;
        target.tasks3CurrentTotal = null;
        target.openLiveTitle = null;
        target.openLiveContent = null;
        target.bindLoverTitle = null;
        target.bindLoverContent = null;
        target.teamCheckInTitle = null;
        target.teamCheckInContent = null;
        target.tasks1CurrentDesc = null;

        // Each anonymous listener captures target, so removing it breaks the link from the views
        // back to the activity; this needs the stored views, which are then dropped too.
        learningVideoView.setOnClickListener(null);
        learningVideoView = null;
        matcherRecruitTheTestView.setOnClickListener(null);
        matcherRecruitTheTestView = null;
        immediatelyOpenedView.setOnClickListener(null);
        immediatelyOpenedView = null;
        howAccelerateView.setOnClickListener(null);
        howAccelerateView = null;
        recruitAgreementUrlView.setOnClickListener(null);
        recruitAgreementUrlView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
