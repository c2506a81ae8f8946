package com.meldatra.tmyl.comm;

import standin.beauty.BeautySdk;

/**
 * The face-beauty engine for video calls: frames pass through the beauty SDK once its renderer is
 * ready, and untouched until then.
 */
public class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();
    /**
     * There is one renderer, engine and helper per process, created along with the singleton.
     */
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
            // Engine readiness is the SDK's load state and is separate from renderer readiness.
            return BeautySdk.isEngineLoaded();
        }
    }

    public static class BeautyHelper {
        /** Whether the beauty resources are downloaded. */
        public boolean isResourceReady() {
            return BeautySdk.hasResources();
        }
    }

    public static class Renderer {
        private boolean ready;
        private int cameraFacing;

        /** A new call's renderer: not ready until its surface is set up. */
        public void initRenderer() {
            ready = false;
        }

        public void onSurfaceCreated() {
            // ready follows whether the SDK created the renderer; on failure, processTexture keeps
            // returning the input texture.
            ready = BeautySdk.createRenderer();
        }

        public boolean isReady() {
            return ready;
        }

        public void onCameraChange(int cameraFacing, int cameraOrientation) {
            // Only the facing is stored, and it is passed to render with every frame.
            this.cameraFacing = cameraFacing;
        }

        /** Returns the texture to show: the beautified one once ready, else the input one. */
        public int processTexture(int textureId, int width, int height) {
            return ready ? BeautySdk.render(textureId, width, height, cameraFacing) : textureId;
        }
    }
}
