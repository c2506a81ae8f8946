// Stand-in for the image compressor's CompressResult: the paths of the pictures it produced.
package com.media.compress;

import java.util.ArrayList;
import java.util.List;

public class CompressResult {
    public final List<String> paths = new ArrayList<>();
}
