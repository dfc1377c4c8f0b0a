/*
 * Shows one gallery photo that can be pinch-zoomed, double-tap zoomed, panned, and swiped to move
 * between photos. The whole transform is kept as one uniform scale plus a translation (dx, dy),
 * and applyTransform rebuilds the image matrix from these after every change. centerImage fits the
 * drawable inside the view and sets the zoom limits as multiples of that fit, while fixTranslation
 * keeps the scaled image from being panned past its allowed range. Each touch event goes first to
 * the scale and gesture detectors and then to a one-finger drag. A long horizontal swipe at fit
 * scale passes the neighbouring position to the swipe interface, within the range given by
 * setGallerySize and setImagePosition.
 */
package ro.privavel.customviews.gallery.zoomable;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ro.privavel.customviews.gallery.interfaces.GalleryDialogInterface;

@SuppressLint("AppCompatCustomView")
public class ZoomableImageView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Current zoom factor. The min, mid and max limits below are overwritten by centerImage, so
     * these defaults only hold until an image is centered.
     */
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 5f;
    private float midScale = 3f;

    /**
     * View-pixel offset of the scaled image's top-left corner, passed straight to postTranslate.
     */
    private float dx = 0f, dy = 0f;
    /**
     * Pointer position from the previous event, used to turn each move into a delta.
     */
    private float lastX, lastY;
    private Matrix matrix = new Matrix();

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * Inset subtracted from both sides of the view when fitting and clamping.
     */
    private int marginPx = 0;

    /**
     * Minimum horizontal travel, in raw pixels, from finger down to finger up for a swipe to
     * change photo.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private float swipeStartX;
    private boolean isDragging = false;

    private int mGallerySize;
    private int mPhotoPosition;

    private GalleryDialogInterface dialogSwipeInterface;

    /**
     * Set by the first layout that centers a drawable; resetImage clears it so the next layout
     * centers again.
     */
    private boolean isImageInitialized = false;

    public ZoomableImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A layout's src arrives from the super constructor, before the fields exist; the first
        // layout centers it then.
        if (matrix != null) resetImage();
    }

    /**
     * Centers at once and also clears the flag, so a call made before the view has a size is
     * redone by onLayout. With a width of 0 the fit scale would come out as 0.
     */
    public void resetImage() {
        isImageInitialized = false;
        centerImage();
        invalidate();
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float prevScale = scale;
                // The scale is clamped before the factor is derived, so at a limit the factor is 1
                // and the offset does not move.
                scale *= detector.getScaleFactor();
                scale = Math.max(minScale, Math.min(scale, maxScale));

                // Keeps the pinch focus fixed on screen. With dx 0, focus 100 and scale going 1 to
                // 2, dx becomes (0-100)*2+100 = -100, and image point 100 still lands at 100*2-100
                // = 100.
                float factor = scale / prevScale;
                dx = (dx - detector.getFocusX()) * factor + detector.getFocusX();
                dy = (dy - detector.getFocusY()) * factor + detector.getFocusY();

                fixTranslation();
                applyTransform();
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // Toggles between the two levels: below midScale it zooms to mid, otherwise it
                // returns to fit.
                float targetScale = (scale < midScale) ? midScale : minScale;
                float focusX = e.getX();
                float focusY = e.getY();
                float factor = targetScale / scale;

                // Same focus-keeping formula as in onScale, aimed at the target scale. animateTo
                // clamps every frame, so this target may be adjusted on the way.
                float targetDx = (dx - focusX) * factor + focusX;
                float targetDy = (dy - focusY) * factor + focusY;

                animateTo(targetScale, targetDx, targetDy);
                return true;
            }
        });
    }

    public void setImagePosition(int position){
        this.mPhotoPosition = position;
    }

    public void setGallerySize(int size){
        this.mGallerySize = size;
    }

    public void setGallerySwipeInterface(GalleryDialogInterface dialogSwipeInterface) {
        this.dialogSwipeInterface = dialogSwipeInterface;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!isImageInitialized && getDrawable() != null) {
            centerImage();
            isImageInitialized = true;
        }
    }

    private void centerImage() {
        if (getDrawable() == null)
            return;

        int viewWidth = getWidth() - 2 * marginPx;
        int viewHeight = getHeight() - 2 * marginPx;

        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();

        float imageWidth = (float) drawableWidth;
        float imageHeight = (float) drawableHeight;

        // calculam cat trebuie sa scalam imaginea din inaltime , latime , pana ce va intra perfect
        // in ecranul disponibil

        float scaleToShow = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);

        // The fit scale becomes the zoom floor, so pinching out never shrinks the image below full
        // fit; a double tap goes to three times that, and the ceiling is five times that.
        minScale = scaleToShow;
        // Any earlier zoom is dropped, and the image always starts at full fit.
        scale = minScale;
        midScale = minScale * 3f;
        maxScale = minScale * 5f;

        // Calculam translatia pentru a centra imaginea in view
        dx = (getWidth() - imageWidth * scaleToShow) / 2f;
        // Centering uses the full view size, not the inset size. For a 1080x1920 view and a
        // 2000x1000 image, the scale is min(0.54, 1.92) = 0.54, giving dx 0 and dy (1920-540)/2 =
        // 690.
        dy = (getHeight() - imageHeight * scaleToShow) / 2f;

        applyTransform();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag logic, so pinches and double taps are
        // tracked even while a drag is active.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                if (pointerCount == 1 && !scaleDetector.isInProgress()) {
                    isDragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                    // Recorded only on down, so the swipe distance covers the whole gesture and
                    // not the last move.
                    swipeStartX = event.getX();
                }
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger stops panning for the rest of the gesture. Only a new
                // ACTION_DOWN sets dragging again, so lifting a finger does not resume it.
                isDragging = false;
            }
            case MotionEvent.ACTION_MOVE -> {
                if (isDragging && pointerCount == 1) {
                    float deltaX = event.getX() - lastX;
                    float deltaY = event.getY() - lastY;

                    lastX = event.getX();
                    lastY = event.getY();

                    // Pans by the finger delta, then clamps before drawing.
                    dx += deltaX;
                    dy += deltaY;
                    fixTranslation();
                    applyTransform();
                }
            }
            case MotionEvent.ACTION_CANCEL -> {
                isDragging = false;
            }
            case MotionEvent.ACTION_UP -> {
                // A swipe only counts at fit scale, within 0.01. When zoomed in, the same drag
                // just pans.
                if (Math.abs(scale - minScale) < 0.01f && event.getPointerCount() == 1) {
                    float swipeDeltaX = event.getX() - swipeStartX;
                    if (Math.abs(swipeDeltaX) > SWIPE_THRESHOLD) {
                        // Moving right goes to the previous photo and moving left to the next.
                        if (swipeDeltaX > 0) {
                            loadImageFromPosition(mPhotoPosition - 1);
                        } else {
                            loadImageFromPosition(mPhotoPosition + 1);
                        }
                    }
                }
                isDragging = false;
            }
        }

        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    void loadImageFromPosition(int newimageposition) {
        // Positions outside 0 to size-1 are ignored, so swiping past the first or last photo does
        // nothing.
        if (newimageposition < mGallerySize && newimageposition >= 0) {
            dialogSwipeInterface.actionSwipe(newimageposition);
        }
    }

    // compensam mutatiile
    private void fixTranslation() {
        if (getDrawable() == null)
            return;

        float drawableWidth = getDrawable().getIntrinsicWidth() * scale;
        float drawableHeight = getDrawable().getIntrinsicHeight() * scale;

        float viewWidth = (float) (getWidth() - 2 * marginPx);  // daca folosim 0 , imaginea va merge pana la marginile ecranului
        float viewHeight = (float) (getHeight() - 2 * marginPx);

        // Mergem dreapta sau stanga maxim50 % pentru a vedea ce se afla in colturi
        float maxTranslationX = Math.max(0, (drawableWidth - viewWidth) / 2f);
        float maxTranslationY = Math.max(0, (drawableHeight - viewHeight) / 2f);

        float centerX = (getWidth() - drawableWidth) / 2f;
        float centerY = (getHeight() - drawableHeight) / 2f;

        // Allows offsets within the overflow range around the centered position. For a scaled
        // width of 2000 in a 1000 view, max is 500 and center is -500, so dx ranges from -1000 to
        // 0, which puts either the left or the right image edge at the view edge.
        dx = clamp(dx, centerX - maxTranslationX, centerX + maxTranslationX);
        dy = clamp(dy, centerY - maxTranslationY, centerY + maxTranslationY);
    }

    private float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private void applyTransform() {
        // Translating after scaling keeps dx and dy in view pixels instead of scaled image pixels.
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    public void animateTo(float targetScale, float targetDx, float targetDy) {
        // Start values are captured once, and every frame interpolates linearly from them.
        final float startScale = scale;
        final float startDx = dx;
        final float startDy = dy;

        // A 0 to 1 fraction over 300 ms with deceleration drives all three values together.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            scale = startScale + (targetScale - startScale) * t;
            dx = startDx + (targetDx - startDx) * t;
            dy = startDy + (targetDy - startDy) * t;

            // Asiguram limitele la fiecare pas al animației
            fixTranslation();
            applyTransform();
        });

        animator.start();
    }

    /**
     * Repeats centerImage's fit and centering math but animates to it, leaving the zoom limits
     * unchanged.
     */
    public void animateZoomOutToFit() {
        if (getDrawable() == null) return;

        int viewWidth = getWidth() - 2 * marginPx;
        int viewHeight = getHeight() - 2 * marginPx;

        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();

        float imageWidth = (float) drawableWidth;
        float imageHeight = (float) drawableHeight;

        float targetScale = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);

        float targetDx = (getWidth() - imageWidth * targetScale) / 2f;
        float targetDy = (getHeight() - imageHeight * targetScale) / 2f;

        animateTo(targetScale, targetDx, targetDy);
    }

}
