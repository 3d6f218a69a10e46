/*
 * Holds the shared constant state behind a card drawable: tints, tint mode, stroke, padding,
 * elevation, rotation and the shape and shadow objects. One constructor starts from fixed defaults
 * around a given shape. The other copies a state so that a new drawable can take over its
 * settings. newDrawable builds a CardDrawable around this state, so all drawables made from one
 * state object read the same fields.
 */
package app.cardview;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import elevation.ElevationOverlay;

public class CardDrawableState extends Drawable.ConstantState {
    /**
     * Starts at 1.0 in both constructors, not 0; the copy constructor then replaces it with the
     * source value.
     */
    public float cornerRadius;
    public ShapeAppearance shapeState;
    public ElevationOverlay shadowState;

    /**
     * Stays null unless set elsewhere; it is the only field the copy constructor duplicates
     * instead of sharing.
     */
    public Rect shadowPadding;
    /**
     * Not set by the first constructor, so it starts at Java's default of 0.0.
     */
    public float elevation;
    public float maxElevation;
    public boolean mutated;
    public ColorStateList backgroundTint;
    public ColorStateList rippleTint;
    public ColorStateList strokeTint;
    public ColorStateList iconTint;
    public PorterDuff.Mode tintMode;
    public float strokeWidth;
    public int alpha;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public float innerPadding;
    public float rotation;
    public Paint.Style paintStyle;


    /**
     * Reports no configuration kinds that would force this state to be rebuilt.
     */
    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    /**
     * The first constructor uses a fill-and-stroke paint, SRC_IN tinting, full alpha (255) and no
     * tints, padding, stroke or rotation. The shadow starts as null.
     */
    public CardDrawableState(ShapeAppearance shapeState) {
        this.backgroundTint = null;
        this.rippleTint = null;
        this.strokeTint = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.cornerRadius = 1.0f;
        this.maxElevation = 1.0f;
        this.alpha = 255;
        this.innerPadding = 0.0F;
        this.strokeWidth = 0.0F;
        this.rotation = 0.0F;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.mutated = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeState = shapeState;
        this.shadowState = null;
    }

    /**
     * The defaults set first are all overwritten below. Tint lists, shape and shadow objects are
     * shared by reference with the source, so changing one of them affects both states.
     */
    public CardDrawableState(CardDrawableState orig) {
        this.backgroundTint = null;
        this.rippleTint = null;
        this.strokeTint = null;
        this.iconTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.cornerRadius = 1.0f;
        this.maxElevation = 1.0f;
        this.alpha = 255;
        this.innerPadding = 0.0F;
        this.strokeWidth = 0.0F;
        this.rotation = 0.0F;
        this.paddingLeft = 0;
        this.paddingTop = 0;
        this.paddingRight = 0;
        this.paddingBottom = 0;
        this.mutated = false;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeState = orig.shapeState;
        this.shadowState = orig.shadowState;
        this.elevation = orig.elevation;
        this.backgroundTint = orig.backgroundTint;
        this.rippleTint = orig.rippleTint;
        this.tintMode = orig.tintMode;
        this.iconTint = orig.iconTint;
        this.alpha = orig.alpha;
        this.cornerRadius = orig.cornerRadius;
        this.paddingRight = orig.paddingRight;
        this.paddingLeft = orig.paddingLeft;
        this.mutated = orig.mutated;
        this.maxElevation = orig.maxElevation;
        this.innerPadding = orig.innerPadding;
        this.strokeWidth = orig.strokeWidth;
        this.rotation = orig.rotation;
        this.paddingTop = orig.paddingTop;
        this.paddingBottom = orig.paddingBottom;
        this.strokeTint = orig.strokeTint;
        this.paintStyle = orig.paintStyle;
        // Gives the copy its own Rect so padding edits on one state leave the other unchanged. A
        // null source keeps it null here.
        if (orig.shadowPadding != null) {
            this.shadowPadding = new Rect(orig.shadowPadding);
        }
    }

    /**
     * Each call returns a new drawable that is flagged dirty before it is returned.
     */
    @Override
    public Drawable newDrawable() {
        CardDrawable drawable = new CardDrawable(this);
        drawable.dirty = true;
        return drawable;
    }
}
