// Stands in for the face-beauty SDK (its engine, downloaded resources and frame renderer), which cannot be had here:
// it has no engine and no resources, so it never becomes ready and hands each frame back as it came.
package standin.beauty;

public final class BeautySdk {
    private BeautySdk() {
    }

    /** Whether the engine is loaded and licensed. */
    public static boolean isEngineLoaded() {
        return false;
    }

    /** Whether the beauty resources (face models, filters) are on the device. */
    public static boolean hasResources() {
        return false;
    }

    /** Sets up rendering on the current surface; false when there is no engine. */
    public static boolean createRenderer() {
        return false;
    }

    /** The texture holding the beautified frame; here the input texture. */
    public static int render(int textureId, int width, int height, int cameraFacing) {
        return textureId;
    }
}
