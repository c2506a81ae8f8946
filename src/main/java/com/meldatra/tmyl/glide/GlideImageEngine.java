package com.meldatra.tmyl.glide;

import io.rong.imkit.KitImageEngine;

/**
 * The image engine the IM screens use.
 */
public class GlideImageEngine implements KitImageEngine {
}
