// Stand-in for BlurView (v2 API): draws the part of the root view behind it, blurred, as its own background.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final float SCALE = 8f;
    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius = 16f;
    private boolean capturing;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    /**
     * Unlike the library, which re-blurs whenever the root view is about to draw, this stub
     * captures and blurs only when the BlurView itself redraws, so content that changes behind it
     * shows only after its own invalidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (rootView == null || capturing || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int w = Math.max(1, (int) (getWidth() / SCALE));
        int h = Math.max(1, (int) (getHeight() / SCALE));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas capture = new Canvas(bitmap);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(0, 0, w, h);
            frameClearDrawable.draw(capture);
        }
        int[] mine = new int[2];
        int[] root = new int[2];
        getLocationInWindow(mine);
        rootView.getLocationInWindow(root);
        capture.scale(1 / SCALE, 1 / SCALE);
        capture.translate(root[0] - mine[0], root[1] - mine[1]);
        capturing = true;
        try {
            rootView.draw(capture);
        } finally {
            capturing = false;
        }
        Bitmap blurred = algorithm.blur(bitmap, blurRadius);
        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(blurred, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        super.onDraw(canvas);
    }
}
