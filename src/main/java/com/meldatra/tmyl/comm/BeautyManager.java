package com.meldatra.tmyl.comm;

/**
 * The face-beauty engine for video calls. The engine and its resources are not part of this build,
 * so it reports not ready and frames pass through untouched.
 */
public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();
    private final Renderer renderer = new Renderer();
    private final Engine engine = new Engine();
    private final BeautyHelper beautyHelper = new BeautyHelper();

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public Engine getEngine() {
        return engine;
    }

    public BeautyHelper getBeautyHelper() {
        return beautyHelper;
    }

    public static class Engine {
        public boolean isReady() {
            return false;
        }
    }

    public static class BeautyHelper {
        /** Whether the beauty resources are downloaded. */
        public boolean isResourceReady() {
            return false;
        }
    }

    public static class Renderer {
        public void initRenderer() {
        }

        public void onSurfaceCreated() {
        }

        public boolean isReady() {
            return false;
        }

        public void onCameraChange(int cameraFacing, int cameraOrientation) {
        }

        /** Returns the texture to show: the input one, unprocessed. */
        public int processTexture(int textureId, int width, int height) {
            return textureId;
        }
    }
}
