/*
 * Drives a minimal BaseActivity and BaseFragment through Robolectric lifecycles, recording each
 * hook in the shared calls list. The activity test checks the order initView, initData,
 * registerEvents, that the presenter is attached before initView, that the toolbar title is set
 * and ActivityStack tracks the activity, and that destroy detaches the presenter, drops it from
 * the stack and ends its RxBus subscription. The fragment test checks that initData and lazyLoad
 * follow onViewCreated once, and that onFragmentVisible runs on the first show and again after a
 * pause and resume.
 */
package com.comm.lib.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    /**
     * Static so the nested screen classes, which Robolectric creates itself, can record into it;
     * each test clears it before asserting.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Presenter extends BasePresenter<Object, BaseModel> {
        @Override
        protected BaseModel createModel() {
            // These lifecycle checks need no model.
            return null;
        }
    }

    public static class Screen extends BaseActivity<Presenter> {
        @Override
        public int getLayoutId() {
            return R.layout.comm_toolbar;
        }

        @Override
        public Presenter createPresenter() {
            return new Presenter();
        }

        @Override
        public void initView(Bundle b) {
            // Records whether the presenter already has this activity as its view when initView
            // runs.
            calls.add("initView:" + (presenter.getView() == this));
            setToolbarTitle("Wallet");
        }

        @Override
        public void initData(Bundle b) {
            calls.add("initData");
        }

        @Override
        protected void registerEvents() {
            calls.add("registerEvents");
            // Subscribed with this activity as owner, so a post after destroy shows whether
            // BaseActivity unsubscribed it.
            RxBus.subscribe(this, String.class, calls::add);
        }
    }

    public static class Page extends BaseFragment<Presenter> {
        @Override
        public int getLayoutId() {
            return R.layout.comm_toolbar;
        }

        @Override
        public void onViewCreated(View view, Bundle b) {
            // The entry is added after super, yet onViewCreated is recorded before initData, so
            // the base class runs initData only after this method returns.
            super.onViewCreated(view, b);
            calls.add("onViewCreated");
        }

        @Override
        public void initData(Bundle b) {
            calls.add("initData");
        }

        @Override
        public void lazyLoad(Bundle b) {
            calls.add("lazyLoad");
        }

        @Override
        public void onFragmentVisible() {
            calls.add("visible");
        }
    }

    @Test
    public void activityRunsHooksInOrderAndCleansUpOnDestroy() {
        calls.clear();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertEquals("[initView:true, initData, registerEvents]", calls.toString());
        assertEquals("Wallet", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertSame(screen, ActivityStack.getInstance().getTopActivity());

        // Kept before destroy, because the check afterwards needs the presenter the activity held.
        Presenter presenter = screen.presenter;
        controller.pause().stop().destroy();
        assertNull(presenter.getView());
        assertNull(ActivityStack.getInstance().getTopActivity());
        // Would add a fourth entry if the subscription outlived destroy.
        RxBus.post("after destroy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, calls.size());
    }

    @Test
    public void fragmentInitsAfterOnViewCreatedAndLoadsOnce() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // Cleared after setup so the activity's own three hooks are not counted.
        calls.clear();
        Page page = new Page();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The pause and resume gives the second "visible", while lazyLoad stays at one call.
        controller.pause().resume();
        assertEquals("[onViewCreated, initData, lazyLoad, visible, visible]", calls.toString());
    }
}
