package com.meldatra.tmyl.view.activity.mine;

/**
 * The task centre the mine tab and the first-charge offer open: the tree's TaskCenterActivity.
 */
public class TaskCenterV2Activity extends TaskCenterActivity {
}
