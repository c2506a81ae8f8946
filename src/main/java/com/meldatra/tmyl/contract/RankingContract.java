package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.IBaseView;
import com.meldatra.tmyl.bean.response.RankingResponse;

public interface RankingContract {
    /** The rich list has no follow buttons and no empty state; the anchor list shows no start state. */
    interface View extends IBaseView {
        /**
         * These defaults do nothing, so a screen overrides only the callbacks it uses.
         */
        default void onLoadStart() {
        }

        default void showEmptyState() {
        }

        void showErrorMessage(String error);

        void showRankingList(RankingResponse rankings, boolean refresh);

        /**
         * The type is fully qualified because this interface is itself named View. The argument is
         * the tapped view.
         */
        default void followStart(android.view.View view) {
        }

        default void onFollowError(android.view.View view, String message) {
        }

        default void onFollowSuccess(android.view.View view, int position) {
        }
    }
}
