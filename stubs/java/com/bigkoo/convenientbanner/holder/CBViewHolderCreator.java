// Stand-in for ConvenientBanner's CBViewHolderCreator: gives the page layout and makes a Holder for it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
