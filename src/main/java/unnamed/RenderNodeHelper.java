/*
 * Static one-call wrappers over android.graphics.RenderNode for a layer named "graphicsLayer".
 * Callers create a node, then set position, transforms, outline, clipping and compositing on it.
 * The reset methods put translation and rotation back to 0 and the pivot back to its default.
 * Boolean results of the node setters are discarded.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    /**
     * Same effect as setLayerClipToBounds with false.
     */
    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void resetLayerTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }

    public static void resetLayerRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static RenderNode createLayer() {
        // The name only labels the node for debugging.
        return new RenderNode("graphicsLayer");
    }

    public static void resetLayerTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0f);
    }

    public static void setLayerAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setLayerAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    /**
     * The arguments are the node's bounds in its parent, in pixels; left and top set its origin.
     */
    public static void setLayerPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    /**
     * The outline shapes the shadow and is the clip used when clipping to the outline is on.
     */
    public static void setLayerOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        // Forces drawing into an offscreen layer; the paint's alpha and blending apply when that
        // layer is composited.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void setLayerClipToBounds(RenderNode renderNode, boolean enabled) {
        renderNode.setClipToBounds(enabled);
    }

    public static void setLayerScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void setLayerClipToOutline(RenderNode renderNode, boolean enabled) {
        renderNode.setClipToOutline(enabled);
    }

    public static void resetLayerRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0.0f);
    }

    /**
     * Marks the content as overlapping, so alpha is applied to the whole node rather than to each
     * draw separately.
     */
    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setLayerPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setLayerPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void resetLayerRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    /**
     * Camera distance sets the strength of perspective for rotations about the X and Y axes.
     */
    public static void setLayerCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void resetLayerPivot(RenderNode renderNode) {
        // After the reset the pivot falls back to the center of the node's bounds.
        renderNode.resetPivot();
    }

    public static void setLayerElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}
